package app.thing.service

import app.login.model.ActivationResult
import at.intros.api.models.Connection
import at.intros.api.models.NativeListModel
import at.intros.api.models.ThingContactInfo
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingLimitInfo
import kotlinx.coroutines.Job

/**
 * Other profiles ("things") of the current event as the server holds them: loading them, the current
 * user's answers to them and the connections that result.
 */
interface ThingRepository {
    /** The profile, or null; on failure onResult gets ERROR or ERROR_NETWORK with the message. */
    suspend fun loadUser(userId: Long, onResult: (ActivationResult, String) -> Unit): User?

    /** The profile, or null; onUser gets its id and whether it can be swiped. */
    suspend fun getUser(userId: Long, onUser: (Long?, Boolean?) -> Unit): User?

    suspend fun loadConnection(userId: Long, onError: (String) -> Unit): Connection?

    /** The connection, also handed to onConnection (null when it could not be loaded). */
    suspend fun getConnection(thingId: Long, onConnection: (Connection?) -> Unit): Connection?

    /** The contact details, also handed to onContact (null when hidden or not loaded). */
    suspend fun getContactInfo(thingId: Long, onContact: (ThingContactInfo?) -> Unit): ThingContactInfo?

    suspend fun joinConfirmed(
        thingId: Long, answer: String, accessMode: String,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection?) -> Unit, onContact: (ThingContactInfo?) -> Unit,
    )

    suspend fun joinUnconfirmed(
        thingId: Long, answer: String, accessMode: String,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection?) -> Unit, onContact: (ThingContactInfo?) -> Unit,
    )

    /** Answers "yes"; the new connection, or null when the answer failed. */
    suspend fun connect(userId: Long, onConnection: (Connection?) -> Unit): Connection?

    /** Answers "no"; the new connection, or null when the answer failed. */
    suspend fun reserve(userId: Long, onConnection: (Connection?) -> Unit): Connection?

    /** onAnswer gets whether the answer was "yes", after onConnection got the new connection. */
    suspend fun requestAnswer(
        userId: Long, answer: String,
        onAnswer: (Boolean) -> Unit, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    )

    suspend fun requestAnswerWithMessage(
        userId: Long, answer: String, message: String,
        onSuccess: () -> Unit, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    )

    /** The event's meeting-request limit for the current user; unlimited when it can't be loaded. */
    suspend fun getMeetingLimitInfo(receiverId: String? = null, onError: (String) -> Unit = {}): MeetingLimitInfo

    /** Takes back the current user's answer to the profile. */
    suspend fun resetThing(thingId: Long)

    /** Blocks the profile (the profile screen's "block"): the connection ends and the profile leaves the lists. */
    suspend fun remove(thingId: Long, onError: (String) -> Unit)

    /** Ends the connection, then hands the profile id and notify on to onDone. */
    suspend fun disconnect(thingId: Long, notify: Boolean, onDone: (Long, Boolean) -> Job)
    /** Reports (flags) the profile to the event organiser; onSuccess runs when the server took the report. */
    suspend fun flag(thingId: Long, onSuccess: () -> Unit, onError: (String) -> Unit)

    /** A page (from 1) of the event's list of the type thingId, filtered, searched and sorted. */
    suspend fun things(
        thingId: Long, groupIds: List<Long>?, search: String?, recommendation: String?, sort: String?, page: Int,
    ): List<NativeListModel.NativeListUser>?

    /** The promoted profiles of the list named by query (its type id), shown above it. */
    suspend fun featuredThings(query: String?, onError: (String) -> Unit): List<NativeListModel.NativeListUser>?

    /** A page (from 1) of the current user's interest list listType (interested, interested_in_you, skipped). */
    suspend fun loadPage(listType: String, query: String?, page: Int, onError: (String) -> Unit): MutableList<User>?

    /** count attendees of the session from startIndex on. */
    suspend fun sessionAttendees(
        sessionId: String?, startIndex: Int, count: Int, search: String?, groupIds: List<Long>?, sort: String?, recommendation: String?,
    ): List<NativeListModel.NativeListUser>?
}
