/*
 * Pairs a level number with its display label, which may be null.
 */
package at.intros.api.models.cpf

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CpfLevelLabel(
        @SerializedName("level") val level: Int,
        @SerializedName("label") val label: String?
) : Serializable
