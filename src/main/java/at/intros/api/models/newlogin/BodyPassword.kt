/*
 * Request body carrying one password under the JSON key password.
 */
package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

data class BodyPassword(
    @SerializedName("password") val Password: String,
)
