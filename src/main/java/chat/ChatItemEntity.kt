/*
 * Holds one chat row's ids, timestamps, last message, name, picture and read counters.
 */
package chat

data class ChatItemEntity(
    val thingId: Int?,
    val chatId: String?,
    val dateCreated: Long?,
    val lastMessage: String?,
    val lastMessageDate: Long?,
    val name: String?,
    val pictureUrl: String?,
    var newMessagesCount: Int?,
    var lastMessageIsRead: Int?,
)
