/*
 * Wraps the "custom_fields" JSON list; a missing key leaves customFields null.
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class LeadQualificationsModel(
	@SerializedName("custom_fields")
	val customFields: List<LeadQualificationsCustomFields>? = null
)
