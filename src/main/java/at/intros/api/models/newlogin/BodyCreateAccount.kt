/*
 * Request body for creating an account: e-mail, password, display name and badge code, all
 * required.
 */
package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

data class BodyCreateAccount(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("name") val name: String,
    @SerializedName("badge_code") val badgeCode: String,
)
