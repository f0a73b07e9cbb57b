package at.intros.api.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * connection defaults to 0 and message to null, so no arguments are required.
 */
data class Answer(
    @c_2("connection")
    val connection: Int = 0,
    @c_2("message")
    val message: String? = null
)
