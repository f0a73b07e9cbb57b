/*
 * Gson model for a received newMessage payload, which is null when the key is absent.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class AmplifyMessage(
    @SerializedName("newMessage")
    val newMessage: NewMessage? = null
)
