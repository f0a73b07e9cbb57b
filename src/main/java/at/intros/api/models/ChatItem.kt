package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A conversation of the chat list as the server sends it. */
data class ChatItem(
    @SerializedName("thing_id") val thingId: Int? = null,
    @SerializedName("chat_id") val chatId: String? = null,
    @SerializedName("date_created") val dateCreated: Long? = null,
    @SerializedName("last_message") val lastMessage: String? = null,
    @SerializedName("last_message_date") val lastMessageDate: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("new_messages_count") val newMessagesCount: Int? = null,
    @SerializedName("last_message_is_read") val lastMessageIsRead: Int? = null,
)
