/*
 * Request body carrying the text of one chat message.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

data class PostChatMessage(
    @SerializedName("message") val message: String,
)
