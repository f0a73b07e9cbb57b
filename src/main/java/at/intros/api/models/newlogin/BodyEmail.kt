/*
 * Request body that carries exactly one e-mail address.
 */
package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

data class BodyEmail(
    @SerializedName("email") val email: String,
)
