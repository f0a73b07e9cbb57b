package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** Where in the app a banner ad is shown. */
enum class AdLocation {
    @SerializedName("lists") LISTS,
    @SerializedName("event_agenda") EVENT_AGENDA,
    @SerializedName("more_tab") MORE_TAB,
}
