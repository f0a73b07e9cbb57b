/*
 * Converts API chat items into ChatItemEntity objects. The list version converts each element with
 * the single-item mapper and keeps the list order.
 */
package app.leads

import at.intros.api.models.ChatItem
import chat.ChatItemEntity

fun ChatItem.toChatModel(): ChatItemEntity {
    // Fields are passed by position in constructor order, except lastMessageIsRead, which is
    // passed by name.
    return ChatItemEntity(this.thingId, this.chatId,
        this.dateCreated,
        this.lastMessage,
        this.lastMessageDate,
        this.name,
        this.pictureUrl,
        this.newMessagesCount,
        lastMessageIsRead = this.lastMessageIsRead
    )
}

fun List<ChatItem>.toChatModels(): List<ChatItemEntity> {
   return this.map { it.toChatModel() }
}
