package at.intros.api.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class AmplifyMessage(
    @c_2("newMessage")
    val newMessage: NewMessage? = null
)
