package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

/** Whether a new password is accepted, and why not. */
data class PasswordCheck(
    @SerializedName("is_password_valid") val isPasswordValid: Boolean? = null,
    @SerializedName("error_message") val errorMessage: String? = null,
)
