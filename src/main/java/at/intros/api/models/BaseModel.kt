package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * The {success, data} envelope the API wraps single objects in.
 */
data class BaseModel<T>(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: T? = null,
)
