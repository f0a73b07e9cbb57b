/*
 * Gson maps each listed JSON string to its constant; with Gson's enum adapter, a string that is
 * not listed becomes null.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** Profile fields the event does not let the user edit. */
enum class LockedFields {
    /**
     * The serialized names, not the constant names, fix the JSON form.
     */
    @SerializedName("first_name") FIRST_NAME,
    @SerializedName("last_name") LAST_NAME,
    @SerializedName("email") EMAIL,
    @SerializedName("headline") HEADLINE,
    @SerializedName("job_title") JOB_TITLE,
    @SerializedName("company_name") COMPANY_NAME,
    @SerializedName("location") LOCATION,
    @SerializedName("summary") SUMMARY,
    @SerializedName("picture_url") PICTURE_URL,
    @SerializedName("profile_number") PROFILE_NUMBER,
}
