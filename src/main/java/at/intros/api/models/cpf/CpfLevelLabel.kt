package at.intros.api.models.cpf

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable so CpfData's levelLabels list can serialize with it.
 */
data class CpfLevelLabel(
        @c_2("level") val level: Int,
        @c_2("label") val label: String?
) : Serializable
