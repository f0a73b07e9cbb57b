/*
 * Declares the suspend Retrofit endpoints for chat: listing conversations, reading and posting
 * messages, marking a chat read and refreshing the chat token. Every method returns a Retrofit
 * Response, so an HTTP error code arrives as an unsuccessful response rather than an exception,
 * and callers check isSuccessful before reading the body.
 */
package at.intros.api.service

import at.intros.api.models.BaseArrayModel
import chat.ChatItemEntity
import at.intros.api.models.BaseModel
import at.intros.api.models.ChatMessage
import at.intros.api.models.newlogin.ChatToken
import at.intros.api.models.postmodels.PostChatMessage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Conversations and their messages (main API base URL). */
interface ChatService {
    /** One row per conversation of the signed-in user: the other person, the last message, unread count. */
    @GET("users/{userId}/chats")
    suspend fun getChatList(@Path("userId") userId: Long, @Query("search") searchText: String): Response<BaseArrayModel<ChatItemEntity>>

    /**
     * Reads events/{eventId}/chats, with chatEventId filling that segment. It yields ChatMessage
     * rows rather than the ChatItemEntity rows of getChatList.
     */
    @GET("events/{eventId}/chats")
    suspend fun getChatListWithPurgedCache(
        @Path("eventId") chatEventId: Long,
        @Query("present_id") presentId: String,
        @Query("timeout") timeout: Int,
    ): Response<BaseArrayModel<ChatMessage>>

    /**
     * When lastId is null, Retrofit leaves last_id out of the URL entirely.
     */
    @GET("chats/{chatId}/messages")
    suspend fun getChatMessages(@Path("chatId") chatId: Long, @Query("last_id") lastId: Long?): Response<BaseArrayModel<ChatMessage>>

    /**
     * The reply wraps a list of ChatMessage in BaseModel, not a single message.
     */
    @POST("chats/{chatId}/messages")
    suspend fun postChatMessages(@Path("chatId") chatId: Long, @Body body: PostChatMessage): Response<BaseModel<List<ChatMessage>>>

    @POST("chats/{chatId}/read")
    suspend fun markChatAsRead(@Path("chatId") chatId: Long): Response<BaseModel<Unit>>

    @POST("chats/token")
    suspend fun refreshChatToken(): Response<BaseModel<ChatToken>>
}
