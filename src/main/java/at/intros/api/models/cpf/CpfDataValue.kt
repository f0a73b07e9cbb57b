package at.intros.api.models.cpf

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable because CpfData, also Serializable, holds a list of these.
 */
data class CpfDataValue(
        @c_2("metadata_value_id") val metadataValueId: Int,
        @c_2("active") val active: Int,
        @c_2("value") val value: String?
) : Serializable
