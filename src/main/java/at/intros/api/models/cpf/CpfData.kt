package at.intros.api.models.cpf

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Flags are compared with 1 only; any other value, such as 2, reads as false.
 */
open class CpfData(
        @c_2("metadata_id") val metadataId: Int = 0,
        @c_2("can_edit") private val canEdit: Int = 0,
        @c_2("active") private val active: Int = 0,
        @c_2("is_freeform") val isFreeform: Int = 0,
        @c_2("can_pick_multiple") val canPickMultiple: Int = 0,
        @c_2("can_allow_freeform") val canAllowFreeform: Int = 0,
        @c_2("min_cpf_values") val minCpfValues: Int?,
        @c_2("max_cpf_values") val maxCpfValues: Int?,
        @c_2("level_labels") val levelLabels: List<CpfLevelLabel> = listOf(),
        @c_2("value_type") val valueType: String?,
        @c_2("names") val localeToNamesMap: Map<String, String> = mapOf()
) : Serializable {
    /**
     * Not a constructor field, so it stays null until assigned after construction.
     */
    var metadataValues: List<CpfDataValue>? = null

    fun canEdit(): Boolean = canEdit == 1

    fun isActive(): Boolean = active == 1
}
