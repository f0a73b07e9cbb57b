/*
 * Callers set only the fields they change, since every property starts as null. Whether a null
 * field is left out of the JSON or sent as null depends on the Gson instance that serializes this
 * object.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

/** The profile fields the user edits, sent as one PATCH body. */
class PostMe {
    @SerializedName("first_name") var firstName: String? = null
    @SerializedName("last_name") var lastName: String? = null
    @SerializedName("headline") var headline: String? = null
    @SerializedName("job_title") var jobTitle: String? = null
    @SerializedName("company_name") var companyName: String? = null
    @SerializedName("location") var location: String? = null
    @SerializedName("summary") var summary: String? = null
}
