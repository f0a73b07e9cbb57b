/*
 * Holds the otp_token string, which is null when no value is set.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class OtpTokenResponse(
    @SerializedName(value = "otp_token") val otpToken: String? = null
)
