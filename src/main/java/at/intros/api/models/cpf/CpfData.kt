/*
 * Models one custom profile field's settings as read from JSON. Integer flags for edit and active
 * state become Booleans through the two methods. The list of values is set separately after
 * construction.
 */
package at.intros.api.models.cpf

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CpfData(
        @SerializedName("metadata_id") val metadataId: Int = 0,
        @SerializedName("can_edit") private val canEdit: Int = 0,
        @SerializedName("active") private val active: Int = 0,
        @SerializedName("is_freeform") val isFreeform: Int = 0,
        @SerializedName("can_pick_multiple") val canPickMultiple: Int = 0,
        @SerializedName("can_allow_freeform") val canAllowFreeform: Int = 0,
        @SerializedName("min_cpf_values") val minCpfValues: Int?,
        @SerializedName("max_cpf_values") val maxCpfValues: Int?,
        @SerializedName("level_labels") val levelLabels: List<CpfLevelLabel> = listOf(),
        @SerializedName("value_type") val valueType: String?,
        @SerializedName("names") val localeToNamesMap: Map<String, String> = mapOf()
) : Serializable {
    /**
     * Not in the constructor, so it stays null until a caller assigns the field's values.
     */
    var metadataValues: List<CpfDataValue>? = null

    /**
     * Only exactly 1 counts as true. 0, 2 or any other number gives false. isActive follows the
     * same rule.
     */
    fun canEdit(): Boolean = canEdit == 1

    fun isActive(): Boolean = active == 1
}
