/*
 * Gson request body holding one phone number under phone_number.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

data class PostPhoneNumber(
        @SerializedName("phone_number")
        val phoneNumber: String
)
