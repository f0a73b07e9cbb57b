/*
 * Request body for registering a guest. Its email field nests a BodyEmail object, so the JSON
 * holds an email object inside email.
 */
package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

data class BodyRegisterGuest(
    @SerializedName("employee_id") val employeeId: Long,
    @SerializedName("badge_type") val badgeType: Int,
    @SerializedName("email") val email: BodyEmail,
    @SerializedName("name") val name: String,
    @SerializedName("gender") val gender: Int,
)
