package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * The {success, data: [...]} envelope the API wraps lists in.
 */
data class BaseArrayModel<T>(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: List<T>? = null,
)
