/*
 * Gson model of one custom lead-qualification question; every property is nullable, so JSON keys
 * that are absent stay null.
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class LeadQualificationsCustomFields(
	@SerializedName("_id")
	val id: String? = null,
	@SerializedName("key")
	val key: String? = null,
	@SerializedName("can_pick_multiple")
	val canPickMultiple: Boolean? = null,
	@SerializedName("input_style")
	val inputStyle: String? = null,
	@SerializedName("question")
	val question: String? = null,
	@SerializedName("values")
	val values: List<LeadQualificationsCustomFieldValues>? = null

) {
	/**
	 * This is true only when inputStyle is non-null and contains "+". A null style gives false,
	 * not null.
	 */
	val isFreeFormInsideSelection get() = inputStyle?.contains("+") == true
}
