/*
 * Serves profile lookups, answers, connections and list pages from the REST API. Every request
 * goes through call, which runs it on ioCoroutineContext. Many methods read the event id or the
 * current user's id from userRepository on each use rather than keeping them. Responses arrive as
 * NetworkResponse: a success yields its data, while an error becomes null or a default, and where
 * an error callback is given it receives the message. Several methods also hand their result to a
 * callback before returning it, so callers can use either one.
 */
package app.thing.service

import app.api.RestApi
import app.login.UserRepository
import app.login.model.ActivationResult
import at.intros.api.NetworkResponse
import at.intros.api.models.Connection
import at.intros.api.models.NativeListModel
import at.intros.api.models.ThingContactInfo
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingLimitInfo
import at.intros.api.models.postmodels.PostAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * [ThingRepository] over the REST API, in the event the current user has selected.
 */
class ThingRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ThingRepository {

    /**
     * Read anew for each request. With no id result or no current container it falls back to 0,
     * and the request is still sent with that id.
     */
    private suspend fun eventId(): Long = userRepository.getIdResult()?.currentContainerId ?: 0L

    /**
     * Runs the request block, including any eventId() lookup inside it, on ioCoroutineContext. The
     * caller resumes in its own context afterwards.
     */
    private suspend fun <T> call(block: suspend () -> NetworkResponse<T>): NetworkResponse<T> =
        withContext(ioCoroutineContext) { block() }

    /**
     * The error message may be null; callbacks get an empty string instead.
     */
    private fun NetworkResponse.Error.text(): String = message.orEmpty()

    /**
     * An HTTP error reports ERROR and a connection failure reports ERROR_NETWORK to onResult, and
     * both return null. A success returns the profile without calling onResult.
     */
    override suspend fun loadUser(userId: Long, onResult: (ActivationResult, String) -> Unit): User? =
        when (val result = call { restApi.getThing(eventId(), userId) }) {
            is NetworkResponse.Success -> result.data
            is NetworkResponse.Error.HttpError -> null.also { onResult(ActivationResult.ERROR, result.text()) }
            is NetworkResponse.Error.NetworkError -> null.also { onResult(ActivationResult.ERROR_NETWORK, result.text()) }
        }

    /**
     * Passes a no-op to loadUser, so a failure returns null with no callback, and onUser runs only
     * on success.
     */
    override suspend fun getUser(userId: Long, onUser: (Long?, Boolean?) -> Unit): User? =
        loadUser(userId) { _, _ -> }?.also { onUser(it.id, it.isCanSwipe) }

    override suspend fun loadConnection(userId: Long, onError: (String) -> Unit): Connection? {
        // Like the event id, the current user's id falls back to 0 when it is unknown.
        val myId = userRepository.getIdResult()?.id ?: 0L
        return when (val result = call { restApi.getConnectionToUser(eventId(), myId, userId) }) {
            is NetworkResponse.Success -> result.data
            is NetworkResponse.Error -> null.also { onError(result.text()) }
        }
    }

    /**
     * onConnection runs on every outcome and gets null on failure; the error message is discarded.
     */
    override suspend fun getConnection(thingId: Long, onConnection: (Connection?) -> Unit): Connection? =
        loadConnection(thingId) { }.also(onConnection)

    override suspend fun getContactInfo(thingId: Long, onContact: (ThingContactInfo?) -> Unit): ThingContactInfo? {
        // Any error response becomes null with no message, and onContact still runs with that
        // null.
        val info = (call { restApi.getContactInfo(thingId, eventId()) } as? NetworkResponse.Success)?.data
        onContact(info)
        return info
    }

    /**
     * Shared by every answering method. The PostAnswer body carries the decision and, for some
     * callers, a message or an access mode.
     */
    private suspend fun answer(userId: Long, body: PostAnswer): NetworkResponse<Connection> =
        call { restApi.answerThing(eventId(), userId, body) }

    /**
     * The common path of joinConfirmed and joinUnconfirmed, which differ only in isCanSwipe. First
     * onConnection gets the answer's connection (null if the answer failed), then the contact
     * details load through onContact, then onUpdated gets both. The contact details load even when
     * the answer failed.
     */
    private suspend fun join(
        thingId: Long, answer: String, accessMode: String, isCanSwipe: Boolean,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection?) -> Unit, onContact: (ThingContactInfo?) -> Unit,
    ) {
        val connection = (answer(thingId, PostAnswer(answer, accessMode = accessMode)) as? NetworkResponse.Success)?.data
        onConnection(connection)
        val info = getContactInfo(thingId, onContact)
        onUpdated(ContactResult(info, connection, isCanSwipe, true))
    }

    override suspend fun joinConfirmed(
        thingId: Long, answer: String, accessMode: String,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection?) -> Unit, onContact: (ThingContactInfo?) -> Unit,
    ) = join(thingId, answer, accessMode, true, onUpdated, onConnection, onContact)

    override suspend fun joinUnconfirmed(
        thingId: Long, answer: String, accessMode: String,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection?) -> Unit, onContact: (ThingContactInfo?) -> Unit,
    ) = join(thingId, answer, accessMode, false, onUpdated, onConnection, onContact)

    /**
     * A failed answer returns null and still calls onConnection; reserve below does the same with
     * "no".
     */
    override suspend fun connect(userId: Long, onConnection: (Connection?) -> Unit): Connection? =
        (answer(userId, PostAnswer("yes")) as? NetworkResponse.Success)?.data.also(onConnection)

    override suspend fun reserve(userId: Long, onConnection: (Connection?) -> Unit): Connection? =
        (answer(userId, PostAnswer("no")) as? NetworkResponse.Success)?.data.also(onConnection)

    override suspend fun requestAnswer(
        userId: Long, answer: String,
        onAnswer: (Boolean) -> Unit, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    ) {
        when (val result = answer(userId, PostAnswer(answer))) {
            is NetworkResponse.Success -> {
                // onConnection runs before onAnswer. The answer flag is true only for the exact
                // text "yes", so "Yes" gives false.
                onConnection(result.data)
                onAnswer(answer == "yes")
            }
            is NetworkResponse.Error -> onError(result.text())
        }
    }

    override suspend fun requestAnswerWithMessage(
        userId: Long, answer: String, message: String,
        onSuccess: () -> Unit, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    ) {
        // The message travels in the answer body; as in requestAnswer, onConnection runs before
        // onSuccess.
        when (val result = answer(userId, PostAnswer(answer, message))) {
            is NetworkResponse.Success -> {
                onConnection(result.data)
                onSuccess()
            }
            is NetworkResponse.Error -> onError(result.text())
        }
    }

    /**
     * On failure, onError runs and a default-constructed MeetingLimitInfo is returned, so callers
     * always get a value.
     */
    override suspend fun getMeetingLimitInfo(receiverId: String?, onError: (String) -> Unit): MeetingLimitInfo =
        when (val result = call { restApi.getMeetingLimitInfo(eventId(), receiverId) }) {
            is NetworkResponse.Success -> result.data
            is NetworkResponse.Error -> MeetingLimitInfo().also { onError(result.text()) }
        }

    /**
     * Does nothing without an id result, a current event or a user id. Both swipe records are
     * removed one after the other. Neither response is checked, so a failed first removal does not
     * stop the second.
     */
    override suspend fun resetThing(thingId: Long) {
        val ids = userRepository.getIdResult() ?: return
        val eventId = ids.currentContainerId ?: return
        val myId = ids.id ?: return
        call { restApi.removeInterestedSwipe(eventId, myId, thingId) }
        call { restApi.removeSkippedSwipe(eventId, myId, thingId) }
    }

    override suspend fun remove(thingId: Long, onError: (String) -> Unit) {
        // Returns without a call when the user id is unknown; only an error response reaches
        // onError.
        val myId = userRepository.getIdResult()?.id ?: return
        (call { restApi.blockUser(myId, thingId) } as? NetworkResponse.Error)?.let { onError(it.text()) }
    }

    /**
     * onDone runs only on success, with the same id and notify flag. Errors and an unknown user id
     * pass silently, and the Job that onDone returns is not used.
     */
    override suspend fun disconnect(thingId: Long, notify: Boolean, onDone: (Long, Boolean) -> Job) {
        val myId = userRepository.getIdResult()?.id ?: return
        if (call { restApi.deleteConnection(myId, thingId) } is NetworkResponse.Success) onDone(thingId, notify)
    }
    /**
     * Needs neither an event id nor a user id; exactly one of the two callbacks runs.
     */
    override suspend fun flag(thingId: Long, onSuccess: () -> Unit, onError: (String) -> Unit) =
        when (val result = call { restApi.flagUser(thingId) }) {
            is NetworkResponse.Success -> onSuccess()
            is NetworkResponse.Error -> onError(result.text())
        }

    /**
     * A null search is sent as empty text. Any error becomes null with no message.
     */
    override suspend fun things(
        thingId: Long, groupIds: List<Long>?, search: String?, recommendation: String?, sort: String?, page: Int,
    ): List<NativeListModel.NativeListUser>? =
        (call { restApi.getNativeList(eventId(), thingId, groupIds, sort, search.orEmpty(), recommendation, page) }
            as? NetworkResponse.Success)?.data

    override suspend fun featuredThings(query: String?, onError: (String) -> Unit): List<NativeListModel.NativeListUser>? {
        // The query must parse as a number, such as "12". Otherwise null is returned, with no
        // request and no onError. Only page 1 is fetched, unsorted and unfiltered, and only its
        // promoted entries are kept.
        val typeId = query?.toLongOrNull() ?: return null
        return when (val result = call { restApi.getNativeList(eventId(), typeId, null, null, "", null, 1) }) {
            is NetworkResponse.Success -> ArrayList(result.data.filter { it.isPromoted })
            is NetworkResponse.Error -> null.also { onError(result.text()) }
        }
    }

    /**
     * The search runs on the device over the loaded page. With the query "an", a page holding
     * "Anna" and "Ben" yields only Anna. A blank or null query keeps everyone, while users with no
     * name are dropped when a query is set. A filtered page can therefore be shorter than the
     * server's page.
     */
    override suspend fun loadPage(listType: String, query: String?, page: Int, onError: (String) -> Unit): MutableList<User>? {
        val ids = userRepository.getIdResult() ?: return null
        val eventId = ids.currentContainerId ?: return null
        return when (val result = call { restApi.getInterestedProfileList(eventId.toString(), ids.id ?: 0L, listType, page) }) {
            is NetworkResponse.Success -> result.data
                .filterTo(ArrayList()) { user -> query.isNullOrBlank() || user.name?.contains(query, ignoreCase = true) == true }
            is NetworkResponse.Error -> null.also { onError(result.text()) }
        }
    }

    override suspend fun sessionAttendees(
        sessionId: String?, startIndex: Int, count: Int, search: String?, groupIds: List<Long>?, sort: String?, recommendation: String?,
    ): List<NativeListModel.NativeListUser>? {
        // A session id that is not a number returns null without a request. Group ids are narrowed
        // to Int for the API, and any error becomes null.
        val id = sessionId?.toLongOrNull() ?: return null
        return (call { restApi.getSessionAttendeeList(id, startIndex, count, search.orEmpty(), null, groupIds?.map { it.toInt() }, sort, recommendation) }
            as? NetworkResponse.Success)?.data
    }
}
