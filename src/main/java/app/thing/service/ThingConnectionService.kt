/*
 * Implements ThingService2 by forwarding each call to ThingRepository or ContainerRepository and
 * reporting results through caller-supplied callbacks. Several methods reuse
 * loadContactAndConnection, which fetches contact info and then the connection and combines both
 * into one ContactResult. Join calls pick the confirmed or unconfirmed repository path from the
 * can-swipe flag. The container check runs on the injected context and derives an access label
 * from the selected container and the user's groups. Apart from the two repositories and that
 * context, no state is kept between calls.
 */
package app.thing.service

import app.container2.ContainerRepository
import app.login.model.ActivationResult
import at.intros.api.models.Connection
import at.intros.api.models.ThingContactInfo
import at.intros.api.models.ThingGroup
import at.intros.api.models.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Of all the methods, only checkContainerAccess switches to ioCoroutineContext; a caller may pass
 * a context other than the default Dispatchers.IO.
 */
class ThingConnectionService(
    private val containerRepository: ContainerRepository,
    private val thingRepository: ThingRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ThingService2 {

    companion object {
        /**
         * A group's access value must be one of these to decide the label; any other value makes
         * the search move on to the next group.
         */
        private val accessModes = listOf("hybrid", "in_person", "virtual")
    }

    private fun isKnownMode(mode: String): Boolean = accessModes.contains(mode)

    private fun fallbackLabel(mode: String, labelFor: (String) -> String): String {
        return labelFor(mode)
    }

    /**
     * Returns the label of the first group that is not speed networking and has a known access
     * mode, otherwise the label for the container's mode. For example, a speed-networking "hybrid"
     * group followed by a group with null access yields labelFor("virtual").
     */
    private fun findGroupLabel(mode: String, groups: List<ThingGroup>, labelFor: (String) -> String): String? {
        for (item in groups) {
            // Speed-networking groups never decide the access label.
            if (item.isSpeedNetworkingGroup?.equals(1) == true) {
                continue
            }
            // A null flag above counts as a normal group, and missing access is treated as
            // "virtual", which is a known mode, so such a group ends the search.
            val groupMode = (item.access ?: "virtual")
            if (isKnownMode(groupMode)) {
                return labelFor(groupMode)
            }
        }
        return fallbackLabel(mode, labelFor)
    }

    private fun resolveLabel(user: User, mode: String, labelFor: (String) -> String): String {
        // A null or empty group list skips the search and uses the container's mode directly.
        val groups = user.groups?.ifEmpty { null }
            ?: return fallbackLabel(mode, labelFor)

        return findGroupLabel(mode, groups, labelFor) ?: fallbackLabel(mode, labelFor)
    }

    override suspend fun loadContactAndConnection(
        thingId: Long,
        isCanSwipe: Boolean?,
        isUser: Boolean,
        onUpdated: (ContactResult) -> Unit,
        onConnection: (Connection?) -> Unit,
        onContact: (ThingContactInfo?) -> Unit,
    ) {
        // Contact info is fetched before the connection, and onUpdated fires only after both
        // repository calls have returned.
        val info = thingRepository.getContactInfo(thingId, onContact)
        val connection = thingRepository.getConnection(thingId, onConnection)
        onUpdated(ContactResult(info, connection, isCanSwipe, isUser))
    }

    override suspend fun requestJoin(
        thingId: Long,
        isCanSwipe: Boolean?,
        accessMode: String,
        onUpdated: (ContactResult) -> Unit,
        onConnection: (Connection?) -> Unit,
        onContact: (ThingContactInfo?) -> Unit,
    ) {
        // A null or false flag takes the unconfirmed path; the answer sent is always "yes".
        if (isCanSwipe == true) {
            thingRepository.joinConfirmed(thingId, "yes", accessMode, onUpdated, onConnection, onContact)
        } else {
            thingRepository.joinUnconfirmed(thingId, "yes", accessMode, onUpdated, onConnection, onContact)
        }
    }

    override suspend fun checkContainerAccess(
        user: User,
        onStatus: (Pair<Boolean, String>) -> Unit,
        noAccessLabel: String,
        labelFor: (String) -> String,
    ) {
        withContext(ioCoroutineContext) {
            val container = containerRepository.getSelectedContainer()
            if (container == null) {
                onStatus(false to noAccessLabel)
                return@withContext
            }

            // A mode exists only for a user whose container has format exactly "hybrid" and a
            // non-empty default access. A "virtual" container with default "hybrid" therefore
            // reports false with noAccessLabel.
            val mode = container.defaultAccess?.takeIf {
                user.isUser && it.isNotEmpty() && container.format == "hybrid"
            }

            if (mode != null) {
                onStatus(true to resolveLabel(user, mode, labelFor))
            } else {
                onStatus(false to noAccessLabel)
            }
        }
    }

    override suspend fun fetchUserAndConnect(
        userId: Long,
        onUser: (Long?, Boolean?) -> Unit,
        onConnectionResult: (ContactResult) -> Unit,
        onConnection: (Connection?) -> Unit,
        onContact: (ThingContactInfo?) -> Unit,
    ): User? {
        // Contact and connection load only when a user comes back, with thingId taken as the user
        // id; the user is returned either way.
        val user = thingRepository.getUser(userId, onUser)
        if (user != null) {
            loadContactAndConnection(
                userId,
                user.isCanSwipe,
                user.isUser,
                onConnectionResult,
                onConnection,
                onContact,
            )
        }
        return user
    }

    override suspend fun connectAndReport(
        userId: Long,
        mode: String,
        quickEvent: Boolean,
        onResult: (Long, Boolean) -> Unit,
        onConnection: (Connection?) -> Unit,
    ): Unit? {
        // If connect yields null, onResult is skipped and null is returned; otherwise Unit is
        // returned after onResult runs.
        return thingRepository.connect(userId, onConnection)?.let {
            onResult(userId, quickEvent)
        }
    }

    override suspend fun joinWithMode(
        thingId: Long,
        answer: String?,
        isCanSwipe: Boolean?,
        accessMode: String,
        onUpdated: (ContactResult) -> Unit,
        onConnection: (Connection?) -> Unit,
        onContact: (ThingContactInfo?) -> Unit,
    ) {
        if (isCanSwipe == true) {
            // answer must be non-null here, or the !! throws a NullPointerException before any
            // repository call.
            thingRepository.joinConfirmed(thingId, answer!!, accessMode, onUpdated, onConnection, onContact)
        } else {
            thingRepository.joinUnconfirmed(thingId, answer!!, accessMode, onUpdated, onConnection, onContact)
        }
    }

    override suspend fun connectWithStatus(
        userId: Long,
        status: String,
        onResult: (Connection?, Boolean, Long) -> Unit,
        onConnection: (Connection?) -> Unit,
    ) {
        // Only the exact status "yes" connects; any other value reserves, and the Boolean passed
        // to onResult tells which path produced the connection.
        if (status == "yes") {
            thingRepository.connect(userId, onConnection)?.let {
                onResult(it, true, userId)
            }
        } else {
            thingRepository.reserve(userId, onConnection)?.let {
                onResult(it, false, userId)
            }
        }
    }

    /**
     * A null connection is reported through onError with an empty message instead of onConnection,
     * and contact updates are discarded.
     */
    override suspend fun loadThing(
        thingId: Long, isCanSwipe: Boolean?, isUser: Boolean,
        onUpdated: (ContactResult) -> Unit, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    ) = loadContactAndConnection(thingId, isCanSwipe, isUser, onUpdated, { connection ->
        if (connection != null) onConnection(connection) else onError("")
    }, {})

    override suspend fun loadUser(
        thingId: Long, onActivation: (ActivationResult, String) -> Unit, onResult: (Pair<*, *>) -> Unit,
        onLoaded: () -> Unit, onError: (String) -> Unit,
    ): User? {
        // When no user loads, the method returns null before fetching anything else, and onLoaded
        // is not called.
        val user = thingRepository.loadUser(thingId, onActivation) ?: return null
        val info = thingRepository.getContactInfo(thingId) {}
        val connection = thingRepository.loadConnection(thingId, onError)
        onResult(info to connection)
        onLoaded()
        return user
    }

    /**
     * onInfo receives the submitted answer rather than anything the repository reports, and
     * connection updates are ignored.
     */
    override suspend fun answerQuestion(thingId: Long, answer: String, onInfo: (String) -> Unit, onError: (String) -> Unit) =
        thingRepository.requestAnswer(thingId, answer, { onInfo(answer) }, {}, onError)

    /**
     * The answer is always "yes", onAnswered always receives true, and each connection is passed
     * on with true and thingId.
     */
    override suspend fun sendMessage(
        thingId: Long, notify: Boolean, message: String,
        onConnection: (Connection, Boolean, Long) -> Job, onAnswered: (Boolean) -> Unit, onError: (String) -> Unit,
    ) = thingRepository.requestAnswerWithMessage(thingId, "yes", message, { onAnswered(true) }, { connection ->
        onConnection(connection, true, thingId)
    }, onError)

    override suspend fun answerThing(
        thingId: Long, answer: String, notify: Boolean,
        onResult: (Boolean) -> Unit, onSuccess: (ContactResult) -> Unit, onError: (String) -> Unit,
    ) {
        // After the answer, the person (whose can-swipe flag the profile's buttons read), contact details and connection are loaded again.
        var answeredYes: Boolean? = null
        // answeredYes is set only if the repository calls this callback before requestAnswer
        // returns; otherwise the method returns without reloading or calling onResult.
        thingRepository.requestAnswer(thingId, answer, { answeredYes = it }, {}, onError)
        val yes = answeredYes ?: return
        // Reload results reach the caller only through onSuccess; the user, connection and contact
        // callbacks are no-ops.
        fetchUserAndConnect(thingId, { _, _ -> }, onSuccess, {}, {})
        onResult(yes)
    }

    override suspend fun respondToInterest(
        thingId: Long, answer: String, notify: Boolean, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    ) = thingRepository.requestAnswer(thingId, answer, {}, onConnection, onError)

    /**
     * Only the label goes to onLabel; the access flag from checkContainerAccess is dropped.
     */
    override suspend fun updateUser(user: User, labelFor: (String) -> String, noAccessLabel: String, onLabel: (String) -> Unit) =
        checkContainerAccess(user, { onLabel(it.second) }, noAccessLabel, labelFor)

    /**
     * The decision is sent as the answer, and onDone ignores whatever value the repository passes
     * to its callback.
     */
    override suspend fun swipe(
        thingId: Long, decision: String, notify: Boolean, source: String?,
        onDone: () -> Unit, onConnection: (Connection) -> Unit, onError: (String) -> Unit,
    ) = thingRepository.requestAnswer(thingId, decision, { onDone() }, onConnection, onError)
}
