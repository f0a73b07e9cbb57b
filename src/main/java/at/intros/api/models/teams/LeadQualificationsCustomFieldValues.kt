/*
 * Gson model pairing a custom field's "_id" with its value; either may be absent.
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class LeadQualificationsCustomFieldValues(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("value")
    val value: String? = null
)
