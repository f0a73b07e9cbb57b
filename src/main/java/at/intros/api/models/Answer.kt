/*
 * Gson model pairing a connection number with an optional message, using constructor defaults 0
 * and null.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("connection")
    val connection: Int = 0,
    @SerializedName("message")
    val message: String? = null
)
