package app.api

import at.intros.api.commons.execute
import at.intros.api.commons.executeBase
import at.intros.api.commons.executeBaseArray
import at.intros.api.models.BodyUserMetadataSingleValue
import at.intros.api.models.newlogin.BodyCreateAccount
import at.intros.api.models.newlogin.BodyEmail
import at.intros.api.service.ApiService
import at.intros.api.service.ChatService
import at.intros.api.service.ContainerService
import at.intros.api.service.MeetingService
import at.intros.api.service.ThingService
import at.intros.api.service.TranslationsService
import at.intros.api.service.UserService

/**
 * Each endpoint is a single service call passed to one of the shared execute helpers, so new
 * methods should pick the helper that matches the other calls of the same kind.
 */
class IntrosApiClient(private val context: ApiClient.ApiConfig, private val apiClient: ApiClient.ApiErrorCallback) : RestApi {

    private val apiService: ApiService
    private val translationsService: TranslationsService
    private val thingService: ThingService
    private val containerService: ContainerService
    private val meetingService: MeetingService

    override suspend fun verifyEmail(address: String) = executeBase {
        getUserService().verifyEmail(BodyEmail(address))
    }

    override suspend fun calendarSync(id: Long) = executeBase {
        getThingService().calendarSync(id)
    }

    override suspend fun createAccount(email: String, password: String, name: String) = executeBase {
        getUserService().createAccount(BodyCreateAccount(email, password, name))
    }

    override suspend fun deleteConnection(id: Long, otherId: Long?) = executeBase {
        getThingService().deleteConnection(id, otherId)
    }

    override suspend fun deleteUser() = executeBase {
        getThingService().deleteUser()
    }

    /**
     * Both translation downloads use execute, unlike the other calls, which use executeBase or
     * executeBaseArray.
     */
    override suspend fun downloadDefaultTranslations(language: String, version: String) = execute {
        getTranslationsService().downloadDefaultTranslations(language, version)
    }

    override suspend fun downloadPreferredTranslations(language: String, version: String, locale: String) = execute {
        getTranslationsService().downloadPreferredTranslations(language, version, locale)
    }

    override suspend fun markChatAsRead(chatId: Long) = executeBase {
        getChatService().markChatAsRead(chatId)
    }

    override suspend fun setUserMetadataSingleValue(userId: Long, metaId: Long, valueId: Long, text: String) = executeBase {
        // Only the text travels in the request body; the three ids are passed as separate
        // arguments.
        getThingService().setUserMetadataSingleValueNew(userId, metaId, valueId, BodyUserMetadataSingleValue(text))
    }

    override suspend fun guestLogin(email: String, password: String?) = executeBase {
        // A null password is sent as an empty string, so a guest login without a password still
        // passes a credential built from the email.
        val auth = accessBasicAuth(email, password ?: "")
        getUserService().guestLogin(auth)
    }

    /**
     * Every list query here (filters, chats, messages) goes through executeBaseArray.
     */
    override suspend fun getAvailableEventProgramFiltersWithSearchText(containerId: Long, searchText: String, category: String) = executeBaseArray {
        getContainerService().getAvailableEventProgramFiltersWithSearchText(containerId, searchText, category)
    }

    override suspend fun getAvailableNativeListFiltersWithSearchText(containerId: Long, searchText: String, category: String, type: String, sort: String) = executeBaseArray {
        getContainerService().getAvailableNativeListFiltersWithSearchText(containerId, searchText, category, type, sort)
    }

    override suspend fun getAvailableSessionAttendeeListFiltersWithSearchText(id: Long, searchText: String, category: String, type: String) = executeBaseArray {
        getContainerService().getAvailableSessionAttendeeListFiltersWithSearchText(id, searchText, category, type)
    }

    override suspend fun getChatList(userId: Long, searchText: String) = executeBaseArray {
        getChatService().getChatList(userId, searchText)
    }

    /**
     * lastId is nullable and passed through unchanged, so callers decide what a missing value
     * means to the chat service.
     */
    override suspend fun getChatMessages(chatId: Long, lastId: Long?) = executeBaseArray {
        getChatService().getChatMessages(chatId, lastId)
    }
}
