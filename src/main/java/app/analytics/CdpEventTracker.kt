/*
 * Turns user actions such as session joins, chats, meeting and feedback answers, filter use and
 * link clicks into CDPAnalyticsEventPayload objects and hands each one to
 * cdpTrackingRepository.trackEvent, together with the account's gripCdpToken prefixed by "Basic:
 * ". Each public track method only picks an action destination, an event name and a utm source,
 * then delegates to one of four private senders: trackEventWithUser, trackFilterEvents,
 * trackFeedbackEvent or trackThingEvent. Each sender reads the current user and account again on
 * every call, and it drops the event without error if any of the four ids or the token is null.
 * The three payload builders fill the same header fields and differ only in how they build the
 * event properties map.
 */
package app.analytics

import app.analytics.ActionDestination.*
import app.analytics.EventName.*
import app.application.ApplicationRepository
import app.dateformat.TimeFormatter
import app.device.DeviceIdentity
import prefs.DeviceInfo
import app.login.UserRepository
import at.intros.api.models.CDPAnalyticsEventPayload
import java.util.UUID

/**
 * calendarUseCase supplies the tracking timestamp through format(). versionName is used only to
 * build the client tag "android_<versionName>" that every payload carries.
 */
class CdpEventTracker(
    private val cdpTrackingRepository: CalendarRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: TimeFormatter,
    private val versionName: String,
) : CdpTrackingActionUseCase {

    /**
     * Sends one event whose pair id is the given id as a string and whose props come from
     * createUtmParams with no extended flag, so the props hold at most utm_source.
     */
    private suspend fun trackEventWithUser(
        action: ActionDestination?,
        eventName: EventName?,
        id: Long?,
        utm: String?
    ) {
        val user = userRepository.userId()
        val userId = user?.shortId()?.toInt()

        val user_id = user?.id()

        val application = applicationRepository.account()
        val accountId = application?.applicationId
        val token = application?.gripCdpToken

        // The null test goes through a list, so the compiler cannot smart-cast the four values;
        // that is why the call below needs !!. The !! cannot throw, because this line has already
        // returned on any null.
        val elements = listOf(user_id, userId, accountId, token)
        if (elements.any { it == null }) return

        val event = buildEventPayload(
            accountId!!,
            user_id!!,
            userId!!,
            action?.destination,
            eventName?.event,
            id?.toString(),
            utm,
            null
        )

        // Nothing is sent when any id or the token was missing, so the caller gets no signal that
        // the event was dropped.
        cdpTrackingRepository.trackEvent("Basic: $token", event)
    }

    override suspend fun trackSessionJoin(id: Long, utm: String) {
        trackEventWithUser(
            action = ACTION_DESTINATION_SESSION,
            eventName = EVENT_NAME_JOIN,
            id,
            utm
        )
    }

    /**
     * Chat sends always use the THING destination and a fixed utm of "chat". For id 42 this gives
     * pair id "42" and props {utm_source: "chat"}.
     */
    override suspend fun trackChatSent(id: Long) {
        trackEventWithUser(
            action = ACTION_DESTINATION_THING,
            eventName = EVENT_NAME_SEND_CHAT,
            id = id,
            utm = "chat"
        )
    }

    override suspend fun trackUnJoinSession(id: Long, utm: String) {
        trackEventWithUser(
            action = ACTION_DESTINATION_SESSION,
            eventName = EVENT_NAME_UN_JOIN,
            id,
            utm
        )
    }

    /**
     * Adds each key only when its argument is non-null and turns the boolean into 1 or 0. For
     * example, ("meeting", true) gives {utm_source: "meeting", extended_feedback: 1}, and (null,
     * null) gives an empty map.
     */
    private fun createUtmParams(utm: String?, extendedQuestions: Boolean?): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        utm?.let { utm -> params["utm_source"] = utm }
        extendedQuestions?.let { questions ->
            params["extended_feedback"] = if (questions) 1 else 0
        }

        return params
    }

    /**
     * The meeting create, update, yes and no events pass neither extendedQuestions nor params, so
     * they take the buildEventPayload branch with a null pair id and props of only {utm_source:
     * utm}.
     */
    override suspend fun trackMeetingCreated(utm: String) {
        trackFeedbackEvent(
            action = ACTION_DESTINATION_MEETING,
            eventName = EVENT_NAME_CREATE,
            utm = utm
        )
    }

    override suspend fun trackMeetingUpdate(utm: String) {
        trackFeedbackEvent(
            action = ACTION_DESTINATION_MEETING,
            eventName = EVENT_NAME_UPDATE,
            utm = utm
        )
    }

    /**
     * Session feedback always reports extended_feedback as 0, whereas meeting feedback reports the
     * caller's flag.
     */
    override suspend fun trackSessionFeedback() {
        trackFeedbackEvent(
            action = ACTION_DESTINATION_FEEDBACK,
            eventName = EVENT_NAME_CREATE,
            utm = "session",
            extendedQuestions = false
        )
    }

    override suspend fun trackMeetingFeedback(extendedQuestions: Boolean) {
        trackFeedbackEvent(
            action = ACTION_DESTINATION_FEEDBACK,
            eventName = EVENT_NAME_CREATE,
            utm = "meeting",
            extendedQuestions = extendedQuestions
        )
    }

    override suspend fun trackMeetingNo(utm: String) {
        trackFeedbackEvent(
            action = ACTION_DESTINATION_MEETING,
            eventName = EVENT_NAME_NO,
            utm = utm
        )
    }

    override suspend fun trackMeetingYes(utm: String) {
        trackFeedbackEvent(
            action = ACTION_DESTINATION_MEETING,
            eventName = EVENT_NAME_YES,
            utm = utm
        )
    }

    /**
     * Builds a payload for the generic path. The positional constructor arguments must stay in
     * this order, because the constructor is called without named arguments.
     */
    private fun buildEventPayload(
        accountId: String,
        user_id: Long,
        userId: Int,
        action: String?,
        eventName: String?,
        pairId: String?,
        utm: String? = null,
        qualityQuestions: Boolean? = null
    ): CDPAnalyticsEventPayload {
        // Each payload gets a new random message id, so two calls with identical inputs still
        // produce distinct ids.
        val messageId = UUID.randomUUID().toString()
        // toInt throws NumberFormatException if applicationId is not a decimal Int, and that
        // exception propagates out of the suspend tracking call.
        val accountId = accountId.toInt()
        val userIdNew = user_id.toString()
        val trackTime = calendarUseCase.format()
        val platformVersionName = DeviceInfo.platformVersion()
        val sdkVersion = DeviceInfo.sdkLevel()
        val deviceId = DeviceIdentity.id()

        // The qualityQuestions flag is written here under the extended_feedback key.
        // buildFeedbackPayload uses with_message instead for the same kind of flag.
        val eventProps = createUtmParams(utm, qualityQuestions)
        return CDPAnalyticsEventPayload(
            messageId,
            accountId,
            userIdNew,
            pairId,
            action,
            userId,
            eventName,
            eventProps,
            trackTime,
            platformVersionName,
            sdkVersion,
            deviceId,
            "android_$versionName"
        )
    }

    /**
     * Wraps one filter entry as {filter: name, values: list}. The values list is passed through
     * unchanged, including any null elements.
     */
    private fun createFilterParams(
        filter: String,
        filterValues: List<Any?>
    ): HashMap<String, Any?> {
        return hashMapOf("filter" to filter, "values" to filterValues)
    }

    /**
     * Unlike createUtmParams, this always sets utm_source, because utm is non-null here. It writes
     * the flag as with_message, for example ("recommendations", true) gives {utm_source:
     * "recommendations", with_message: 1}.
     */
    private fun createFeedbackParams(
        utm: String,
        qualityQuestions: Boolean?
    ): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["utm_source"] = utm
        qualityQuestions?.let { questions ->
            params["with_message"] = if (questions) 1 else 0
        }
        return params
    }

    /**
     * Used both for filter events and for the click events that carry a custom params map. The
     * pair id is always null here.
     */
    private fun buildFilterPayload(
        accountId: String,
        user_id: Long,
        userId: Int,
        action: String?,
        eventName: String?,
        utm: String?,
        params: Map<String, Any?>?
    ): CDPAnalyticsEventPayload {
        val messageId = UUID.randomUUID().toString()
        val accountId = accountId.toInt()
        val userIdNew = user_id.toString()
        val trackTime = calendarUseCase.format()
        val platformVersionName = DeviceInfo.platformVersion()
        val sdkVersion = DeviceInfo.sdkLevel()
        val deviceId = DeviceIdentity.id()

        // A null params map with a null utm yields null event props; utm goes into the props.
        val eventProps = utm?.let { params.orEmpty() + ("utm_source" to it) } ?: params
        return CDPAnalyticsEventPayload(
            messageId,
            accountId,
            userIdNew,
            null,
            action,
            userId,
            eventName,
            eventProps,
            trackTime,
            platformVersionName,
            sdkVersion,
            deviceId,
            "android_$versionName"
        )
    }

    /**
     * Sends one separate event per entry of events, in the map's iteration order. For {"city":
     * ["A","B"], "tag": []} with utm "list", it sends two events with props {filter: "city",
     * values: ["A","B"], utm_source: "list"} and {filter: "tag", values: [], utm_source: "list"}.
     * An empty map sends nothing, but the user and account are still read.
     */
    private suspend fun trackFilterEvents(
        action: ActionDestination?,
        eventName: EventName?,
        utm: String?,
        events: Map<String, List<Any?>>
    ) {
        val user = userRepository.userId()
        val userId = user?.shortId()?.toInt()

        val user_id = user?.id()

        val application = applicationRepository.account()
        val accountId = application?.applicationId
        val token = application?.gripCdpToken

        val elements = listOf(user_id, userId, accountId, token)
        if (elements.any { it == null }) return

        events.forEach { (filter, filterValues) ->
            val properties = createFilterParams(filter, filterValues)
            val event = buildFilterPayload(
                accountId!!,
                user_id!!,
                userId!!,
                action?.destination,
                eventName?.event,
                utm,
                properties
            )

            cdpTrackingRepository.trackEvent("Basic: $token", event)
        }
    }

    /**
     * The caller chooses the action destination, and the event name is always
     * EVENT_NAME_APPLY_FILTERS.
     */
    override suspend fun trackFilterApplied(
        action: ActionDestination?,
        events: Map<String, List<Any?>>,
        utm: String?
    ) {
        trackFilterEvents(
            action = action,
            eventName = EVENT_NAME_APPLY_FILTERS,
            utm = utm,
            events = events
        )
    }

    /**
     * Only the track and trackLinkCpfClick methods pass params. Every other caller takes the
     * buildEventPayload branch, where props come from utm and extendedQuestions.
     */
    private suspend fun trackFeedbackEvent(
        action: ActionDestination?,
        eventName: EventName?,
        utm: String? = null,
        extendedQuestions: Boolean? = null,
        params:  Map<String, Any>? = null
    ) {
        val user = userRepository.userId()
        val userId = user?.shortId()?.toInt()

        val user_id = user?.id()

        val application = applicationRepository.account()
        val accountId = application?.applicationId
        val token = application?.gripCdpToken

        val elements = listOf(user_id, userId, accountId, token)
        if (elements.any { it == null }) return

        // When params is given, that map is sent as the props, with utm_source added. In that
        // branch extendedQuestions is ignored.
        val event = if (params != null) {
            buildFilterPayload(
                accountId!!,
                user_id!!,
                userId!!,
                action?.destination,
                eventName?.event,
                utm,  params
            )
        } else {
            buildEventPayload(
                accountId!!,
                user_id!!,
                userId!!,
                action?.destination,
                eventName?.event,
                null,
                utm,
                qualityQuestions = extendedQuestions
            )
        }

        cdpTrackingRepository.trackEvent("Basic: $token", event)
    }

    /**
     * Every event sent through here uses the THING destination, and the given id becomes the pair
     * id.
     */
    private suspend fun trackThingEvent(
        eventName: EventName?,
        id: Long? = null,
        utm: String? = null,
        extendedQuestions: Boolean? = null
    ) {
        val user = userRepository.userId()
        val userId = user?.shortId()?.toInt()

        val user_id = user?.id()

        val application = applicationRepository.account()
        val accountId = application?.applicationId
        val token = application?.gripCdpToken

        val elements = listOf(user_id, userId, accountId, token)
        if (elements.any { it == null }) return

        // A null utm falls back to "recommendations", so utm_source is always present in these
        // props.
        val event = buildFeedbackPayload(
            accountId!!,
            user_id!!,
            userId!!,
            ACTION_DESTINATION_THING.destination,
            eventName?.event,
            id?.toString(),
            utm = utm ?: "recommendations",
            qualityQuestions = extendedQuestions
        )

        cdpTrackingRepository.trackEvent("Basic: $token", event)
    }

    /**
     * For trackYesEvent(5, null, true) the payload has pair id "5" and props {utm_source:
     * "recommendations", with_message: 1}. trackNoEvent differs only in the event name.
     */
    override suspend fun trackYesEvent(id: Long, utm: String?, extendedQuestions: Boolean) {
        trackThingEvent(EVENT_NAME_YES, id, utm = utm, extendedQuestions = extendedQuestions)
    }

    override suspend fun trackNoEvent(id: Long, utm: String?, extendedQuestions: Boolean) {
        trackThingEvent(EVENT_NAME_NO, id, utm = utm, extendedQuestions = extendedQuestions)
    }

    /**
     * The undo, block and flag events pass no extendedQuestions, so their props hold only
     * utm_source.
     */
    override suspend fun trackUndoYes(id: Long, utm: String?) {
        trackThingEvent(EVENT_NAME_UNDO_YES, id, utm = utm)
    }

    override suspend fun trackUndoNo(id: Long, utm: String?) {
        trackThingEvent(EVENT_NAME_UNDO_NO, id, utm = utm)
    }

    override suspend fun trackBlockEvent(id: Long, utm: String?) {
        trackThingEvent(EVENT_NAME_BLOCK, id, utm = utm)
    }

    override suspend fun trackFlagEvent(id: Long, utm: String?) {
        trackThingEvent(EVENT_NAME_FLAG, id, utm = utm)
    }

    /**
     * Builds the header fields the same way as buildEventPayload, but its props come from
     * createFeedbackParams, which requires a non-null utm.
     */
    private fun buildFeedbackPayload(
        accountId: String,
        user_id: Long,
        userId: Int,
        action: String?,
        eventName: String?,
        pairId: String?,
        utm: String,
        qualityQuestions: Boolean?
    ): CDPAnalyticsEventPayload {
        val messageId = UUID.randomUUID().toString()
        val accountId = accountId.toInt()
        val userIdNew = user_id.toString()
        val trackTime = calendarUseCase.format()
        val platformVersionName = DeviceInfo.platformVersion()
        val sdkVersion = DeviceInfo.sdkLevel()
        val deviceId = DeviceIdentity.id()

        val eventProps = createFeedbackParams(utm, qualityQuestions)
        return CDPAnalyticsEventPayload(
            messageId,
            accountId,
            userIdNew,
            pairId,
            action,
            userId,
            eventName,
            eventProps,
            trackTime,
            platformVersionName,
            sdkVersion,
            deviceId,
            "android_$versionName"
        )
    }

    /**
     * Builds nested subject and object maps. Here "source" is whatever is passed as utm and is
     * separate from the utm_source key that buildFilterPayload adds later.
     */
    private fun createThingData(
        subjectId: Long,
        subjectName: String,
        objectId: Long,
        objectName: String,
        cpfKey: String,
        utm: String,
    ): Map<String, Any> {
        return mapOf(
            "subject_thing_data" to mapOf(
                "id" to subjectId,
                "name" to subjectName
            ),
            "object_thing_data" to mapOf(
                "id" to objectId,
                "name" to objectName
            ),
            "cpf_key" to cpfKey,
            "source" to utm
        )
    }

    /**
     * The action is the source; the session and the user the props, with the url opened.
     */
    override suspend fun track(url: String, userId: Long, userName: String, sessionId: Long, sessionName: String, action: String) {
        // With action "share", the props become {url, subject_thing_data: {id, name},
        // object_session_data: {id, name}, utm_source: "share"}.
        trackFeedbackEvent(
            action = ACTION_DESTINATION_SESSION,
            eventName = EVENT_NAME_CLICK,
            utm = action,
            params = mapOf(
                "url" to url,
                "subject_thing_data" to mapOf("id" to userId, "name" to userName),
                "object_session_data" to mapOf("id" to sessionId, "name" to sessionName)
            )
        )
    }

    override suspend fun trackLinkCpfClick(
        utm: String,
        subjectId: Long,
        subjectName: String,
        objectId: Long,
        objectName: String,
        cpfKey: String,
    ) {
        // The props end up with both keys: "source" holds the PROFILE destination string, and
        // utm_source holds the caller's utm, which buildFilterPayload adds on top of the map from
        // createThingData.
        trackFeedbackEvent(
            action = ACTION_DESTINATION_LINK_CPF,
            eventName = EVENT_NAME_CLICK,
            utm = utm,
            params = createThingData(
                subjectId,
                subjectName,
                objectId,
                objectName,
                cpfKey,
                utm = ACTION_DESTINATION_PROFILE.destination
            )
        )
    }
}
