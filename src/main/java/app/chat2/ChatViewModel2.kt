/*
 * Backs a one-to-one chat screen. It loads the message list, chat partner, connection and status
 * for one user id, sends and restores messages, answers connection requests with "yes" or "no",
 * and confirms or cancels meetings. Each action runs in a coroutine, either in viewModelScope or
 * in a liveData builder on Dispatchers.IO. Results go to private MutableLiveData through
 * postValue, so they can be set from any thread. The connection LiveData holds the connection
 * together with whatever chat partner is stored at that moment, so the user half is null until
 * loadChatPartner has posted one.
 */
package app.chat2

import app.analytics.CdpTrackingActionUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.application.ApplicationCallback
import at.intros.api.models.ChatMessage
import at.intros.api.models.Connection
import at.intros.api.models.User
import at.intros.api.models.meeting.Meeting
import chat.ChatRepository
import chat.ChatUseCase
import app.container2.ContainerRepository
import app.dateformat.ScheduleDateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.login.UserRepository
import app.meetings.MeetingRepository
import app.thing.service.ThingRepository
import translations.TranslationsRepository

class ChatViewModel2 constructor(
    private val chatUseCase: ChatUseCase,
    private val thingRepository: ThingRepository,
    containerRepository: ContainerRepository,
    userRepository: UserRepository,
    applicationCallback: ApplicationCallback,
    private val chatRepository: ChatRepository,
    private val meetingRepository: MeetingRepository,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val timeDateUseCase: ScheduleDateFormatter,
    translationsRepository: TranslationsRepository,
) : ViewModel() {
    /**
     * These are the repositories' own LiveData, exposed unchanged. userLive supplies the sender id
     * in sendMessage, and containerLive supplies the virtual-room flag in formatMeetingStart.
     */
    val translationsLive = translationsRepository.translationsLive
    val callbackLive = applicationCallback.networkState
    val containerLive = containerRepository.container
    val userLive = userRepository.userLive

    private val _answerSuccess = MutableLiveData<Boolean>()
    val answerSuccessLive: LiveData<Boolean> = _answerSuccess
    private val _messages = MutableLiveData<List<ChatMessage>>()
    val messagesLive: LiveData<List<ChatMessage>> = _messages
    private val _chatPartner = MutableLiveData<User>()
    val chatPartnerLive: LiveData<User> = _chatPartner
    private val _connection = MutableLiveData<Pair<Connection, User?>>()
    val connectionLive: LiveData<Pair<Connection, User?>> = _connection
    private val _sentMessage = MutableLiveData<NewChatMessageModel>()
    val sentMessageLive: LiveData<NewChatMessageModel> = _sentMessage
    private val _pendingMessage = MutableLiveData<ChatMessage>()
    val pendingMessageLive: LiveData<ChatMessage> = _pendingMessage
    /**
     * Holds whatever chatUseCase.fetchStatus returns, null included.
     */
    private val _status = MutableLiveData<Any?>()
    val statusLive: LiveData<Any?> = _status
    private val _errors = MutableLiveData<String>()
    val errorLive: LiveData<String> = _errors
    private val _loading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = _loading

    // Appends newly arrived messages to the current list in place.
    private fun loadNewMessages(userId: Long): Job = viewModelScope.launch {
        val newMessages = chatRepository.loadMessages(userId)
        // If the repository returns null or an empty list, nothing is posted and the current list
        // stays as it is.
        if (!newMessages.isNullOrEmpty()) {
            // The stored list object is changed and posted again, so observers get the same
            // reference with the new messages at its end. New messages are added only when that
            // list is an ArrayList. If no list has been loaded yet, the value is null, so null is
            // posted.
            _messages.postValue(_messages.value?.also { current ->
                (current as? ArrayList<ChatMessage>)?.addAll(newMessages)
            })
        }
    }

    private fun markRead(userId: Long): Job = viewModelScope.launch {
        chatRepository.markRead(userId)
    }

    private fun onAnswerSuccess(answered: Boolean) {
        _answerSuccess.postValue(answered)
    }

    /**
     * loadChatPartner and loadChat each launch their own coroutine and return at once, so tracking
     * runs without waiting for either load to finish.
     */
    private fun onRequestAccepted(userId: Long): Job = viewModelScope.launch {
        loadChatPartner(userId)
        loadChat(userId)
        cdpTrackingActionUseCase.trackChatSent(userId)
    }

    private fun onConnectionChanged(connection: Connection) {
        // The partner is read when the connection arrives, so it is null if no partner has been
        // posted yet.
        _connection.postValue(Pair(connection, _chatPartner.value))
    }

    private fun onError(error: String) {
        _errors.postValue(error)
    }

    private fun trackMeetingCanceled(meetingId: String): Job = viewModelScope.launch {
        cdpTrackingActionUseCase.trackMeetingNo(meetingId)
    }

    private fun trackMeetingConfirmed(meetingId: String): Job = viewModelScope.launch {
        cdpTrackingActionUseCase.trackMeetingYes(meetingId)
    }

    fun sendMessage(text: String, userId: Long): Job = viewModelScope.launch {
        // If no user is loaded, the sender id falls back to 0.
        val senderId = userLive.value?.id ?: 0L
        val result = chatRepository.sendMessage(userId, text)
        // The repository's send result is stored in the model along with the text and both ids.
        // Tracking follows whatever that result is.
        _sentMessage.postValue(NewChatMessageModel(text, senderId, userId, result))
        cdpTrackingActionUseCase.trackChatSent(userId)
    }

    /**
     * The loading flag is set before the call and cleared after emitting. The first callback
     * launches the confirmation tracking and the second does nothing. Any result other than true,
     * null included, emits false.
     */
    fun confirmMeeting(meetingId: String): LiveData<Boolean> = liveData(Dispatchers.IO) {
        _loading.postValue(true)
        val result = meetingRepository.confirmMeeting(meetingId, { trackMeetingConfirmed(meetingId) }, {})
        emit(result == true)
        _loading.postValue(false)
    }

    // Reloads new messages each time the repository reports one.
    fun observeNewMessages(userId: Long): Job = viewModelScope.launch {
        // Each notification launches a separate load coroutine, so several loads can run at the
        // same time.
        chatRepository.observeNewMessages { loadNewMessages(userId) }
    }

    fun formatMeetingStart(meeting: Meeting): String {
        val container = containerLive.value
        // A missing container counts as virtual rooms not allowed.
        return timeDateUseCase.formatMeetingStartZone(meeting, container?.allowVirtualMeetingRoom == true)
    }

    fun loadChat(userId: Long): Job = viewModelScope.launch {
        // Unlike loadNewMessages, this replaces the whole list. Messages are marked read only
        // after the new list is posted.
        val list = chatRepository.loadChats(userId)
        _messages.postValue(list)
        markRead(userId)
    }

    fun loadChatPartner(userId: Long?): Job = viewModelScope.launch {
        // A null id or a null user leaves the current partner unchanged. The repository's callback
        // is ignored.
        if (userId == null) return@launch
        val user = thingRepository.loadUser(userId) { _, _ -> }
        if (user != null) {
            _chatPartner.postValue(user)
        }
    }

    fun loadConnection(userId: Long): Job = viewModelScope.launch {
        val connection = thingRepository.loadConnection(userId) { }
        // When no connection comes back, the previous pair stays in place.
        if (connection != null) {
            _connection.postValue(Pair(connection, chatPartnerLive.value))
        }
    }

    fun loadStatus(userId: Long): Job = viewModelScope.launch {
        _status.postValue(chatUseCase.fetchStatus(userId))
    }

    fun fetchUser(userId: Long?): LiveData<User?> = liveData(Dispatchers.IO) {
        // With a null id, the returned LiveData never emits.
        if (userId == null) return@liveData
        emit(thingRepository.loadUser(userId) { _, _ -> })
    }

    fun hideLoading() {
        _loading.postValue(false)
    }

    // Shows and stores the message only when the identifier belongs to this user.
    fun restorePendingMessage(identifierId: String, userId: Long, message: String?): Job = viewModelScope.launch {
        val resolvedUserId = chatRepository.findUserId(identifierId)
        // Example: if findUserId returns 42, userId is 42 and message is "hi", the message is
        // shown and saved. If it returns 7, nothing is shown. In both cases markRead still runs.
        if (resolvedUserId != null && resolvedUserId == userId && message != null) {
            _pendingMessage.postValue(ChatMessage(withUserId = resolvedUserId, message = message))
            saveMessage(resolvedUserId, message)
        }
        markRead(userId)
    }

    fun showPendingMessage(userId: Long, message: String?): Job = viewModelScope.launch {
        // Unlike restorePendingMessage, there is no identifier check and nothing is saved. A null
        // message is posted as is.
        _pendingMessage.postValue(ChatMessage(withUserId = userId, message = message))
    }

    /**
     * Same flow as confirmMeeting, with cancellation tracking in the first callback.
     */
    fun cancelMeeting(meetingId: String): LiveData<Boolean> = liveData(Dispatchers.IO) {
        _loading.postValue(true)
        val result = meetingRepository.cancelMeeting(meetingId, { trackMeetingCanceled(meetingId) }, {})
        emit(result == true)
        _loading.postValue(false)
    }

    fun acceptRequestWithMessage(userId: Long?, message: String): Job = viewModelScope.launch {
        if (userId != null) {
            // On success, this reloads the partner and the chat and tracks the chat. Connection
            // and error callbacks update their LiveData. A null id does nothing.
            thingRepository.requestAnswerWithMessage(
                userId, "yes", message,
                { onRequestAccepted(userId) },
                ::onConnectionChanged,
                ::onError
            )
        }
    }

    fun markRequested(userId: Long): Job = viewModelScope.launch {
        chatUseCase.markRequested(userId)
    }

    fun acceptRequest(userId: Long?): Job = viewModelScope.launch {
        if (userId != null) {
            // acceptRequest and declineRequest differ only in the "yes" or "no" answer. onAnswer
            // posts the answered flag to answerSuccessLive.
            thingRepository.requestAnswer(
                userId, "yes",
                onAnswer = ::onAnswerSuccess,
                onConnection = ::onConnectionChanged,
                onError = ::onError
            )
        }
    }

    fun declineRequest(userId: Long?): Job = viewModelScope.launch {
        if (userId != null) {
            thingRepository.requestAnswer(
                userId, "no",
                onAnswer = ::onAnswerSuccess,
                onConnection = ::onConnectionChanged,
                onError = ::onError
            )
        }
    }

    fun saveMessage(userId: Long, message: String): Job = viewModelScope.launch {
        // restorePendingMessage also calls this after the user id check passes.
        chatRepository.saveMessage(userId, message)
    }
}
