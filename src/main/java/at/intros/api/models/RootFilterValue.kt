package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A filter category: its key, display names, classifier and the values (loaded lazily for large
 * categories).
 */
data class RootFilterValue(
        @SerializedName("key") val key: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("def_name") val defName: String? = null,
        @SerializedName("classifier") val classifier: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("is_default") val isDefaultFilter: Boolean = false,
        @SerializedName("values") val values: ArrayList<FilterValue>? = null
) : Serializable {

    // A category whose values form a tree (nodes open further levels).
    val isFilterTypeTree: Boolean
        get() = TYPE_TREE.equals(type, ignoreCase = true)

    // The session start-date category of the agenda.
    val isKeyDateStart: Boolean
        get() = KEY_DATE_START == key

    // A category built locally for the schedule list (status and day).
    val isScheduleFilterType: Boolean
        get() = CLASSIFIER_SCHEDULE == classifier

    companion object {
        const val TYPE_TREE = "tree"
        const val KEY_DATE_START = "date_start"
        const val CLASSIFIER_SCHEDULE = "schedule_filters"
    }
}
