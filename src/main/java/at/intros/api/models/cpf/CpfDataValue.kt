/*
 * One selectable value of a profile field, with its id, an integer active flag and text that may
 * be null.
 */
package at.intros.api.models.cpf

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CpfDataValue(
        @SerializedName("metadata_value_id") val metadataValueId: Int,
        @SerializedName("active") val active: Int,
        @SerializedName("value") val value: String?
) : Serializable
