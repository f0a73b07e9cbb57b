package app.thing.service

import app.login.model.ActivationResult
import at.intros.api.models.Connection
import at.intros.api.models.ThingContactInfo
import at.intros.api.models.User
import kotlinx.coroutines.Job

/**
 * What a profile screen does with another profile: load it with its contact details and connection,
 * and answer it, join it or connect to it.
 */
interface ThingService2 {
    suspend fun loadContactAndConnection(
        thingId: Long, isCanSwipe: Boolean?, isUser: Boolean,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection?) -> Unit, onContact: (ThingContactInfo?) -> Unit,
    )

    suspend fun requestJoin(
        thingId: Long, isCanSwipe: Boolean?, accessMode: String,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection?) -> Unit, onContact: (ThingContactInfo?) -> Unit,
    )

    suspend fun checkContainerAccess(
        user: User, onStatus: (Pair<Boolean, String>) -> Unit, noAccessLabel: String, labelFor: (String) -> String,
    )

    suspend fun fetchUserAndConnect(
        userId: Long, onUser: (Long?, Boolean?) -> Unit, onConnectionResult: (ContactResult) -> Unit,
        onConnection: (Connection?) -> Unit, onContact: (ThingContactInfo?) -> Unit,
    ): User?

    suspend fun connectAndReport(
        userId: Long, mode: String, quickEvent: Boolean, onResult: (Long, Boolean) -> Unit, onConnection: (Connection?) -> Unit,
    ): Unit?

    suspend fun joinWithMode(
        thingId: Long, answer: String?, isCanSwipe: Boolean?, accessMode: String,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection?) -> Unit, onContact: (ThingContactInfo?) -> Unit,
    )

    suspend fun connectWithStatus(
        userId: Long, status: String, onResult: (Connection?, Boolean, Long) -> Unit, onConnection: (Connection?) -> Unit,
    )

    /** Loads the profile's contact details and connection; onError gets a message when they can't be loaded. */
    suspend fun loadThing(
        thingId: Long, isCanSwipe: Boolean?, isUser: Boolean,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    )

    /** Loads the profile, then its contact details and connection (as a pair for onResult). */
    suspend fun loadUser(
        thingId: Long, onActivation: (ActivationResult, String) -> Unit, onResult: (Pair<*, *>) -> Unit,
        onLoaded: () -> Unit, onError: (String) -> Unit,
    ): User?

    suspend fun answerQuestion(thingId: Long, answer: String, onInfo: (String) -> Unit, onError: (String) -> Unit)

    suspend fun sendMessage(
        thingId: Long, notify: Boolean, message: String,
        onConnection: (Connection, Boolean, Long) -> Job, onAnswered: (Boolean) -> Unit, onError: (String) -> Unit,
    )

    suspend fun answerThing(
        thingId: Long, answer: String, notify: Boolean,
        onResult: (Boolean) -> Unit, onSuccess: (ContactResult) -> Unit, onError: (String) -> Unit,
    )

    suspend fun respondToInterest(
        thingId: Long, answer: String, notify: Boolean, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    )

    /** The label of the way the user can meet at a hybrid event (or noAccessLabel), handed to onLabel. */
    suspend fun updateUser(user: User, labelFor: (String) -> String, noAccessLabel: String, onLabel: (String) -> Unit)

    /** A swipe: answers the profile, then onDone; onConnection gets the connection that resulted. */
    suspend fun swipe(
        thingId: Long, decision: String, notify: Boolean, source: String?,
        onDone: () -> Unit, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    )
}
