/*
 * Declares the user-action trackers; most calls take the subject's id and an optional utm string.
 * Only trackSessionAdded and trackSessionRemoved have bodies.
 */
package app.analytics

/** The user's actions sent to analytics (implemented by CdpEventTracker). */
interface CdpTrackingActionUseCase {
    suspend fun trackSessionJoin(id: Long, utm: String)
    suspend fun trackChatSent(id: Long)
    suspend fun trackUnJoinSession(id: Long, utm: String)
    /**
     * Forwards to trackSessionJoin with the same id and utm, so unless an implementation overrides
     * it, both names send the same event; trackSessionRemoved does the same with
     * trackUnJoinSession.
     */
    suspend fun trackSessionAdded(id: Long, utm: String) = trackSessionJoin(id, utm)
    suspend fun trackSessionRemoved(id: Long, utm: String) = trackUnJoinSession(id, utm)
    suspend fun trackMeetingCreated(utm: String)
    suspend fun trackMeetingUpdate(utm: String)
    suspend fun trackSessionFeedback()
    suspend fun trackMeetingFeedback(extendedQuestions: Boolean)
    suspend fun trackMeetingNo(utm: String)
    suspend fun trackMeetingYes(utm: String)
    /**
     * action may be null, and each key of events maps to a list whose entries may themselves be
     * null.
     */
    suspend fun trackFilterApplied(action: ActionDestination?, events: Map<String, List<Any?>>, utm: String?)
    suspend fun trackYesEvent(id: Long, utm: String?, extendedQuestions: Boolean)
    suspend fun trackNoEvent(id: Long, utm: String?, extendedQuestions: Boolean)
    suspend fun trackUndoYes(id: Long, utm: String?)
    suspend fun trackUndoNo(id: Long, utm: String?)
    suspend fun trackBlockEvent(id: Long, utm: String?)
    suspend fun trackFlagEvent(id: Long, utm: String?)
    /** A session action (a link, the stream, the polls) the user took on a session page. */
    suspend fun track(url: String, userId: Long, userName: String, sessionId: Long, sessionName: String, action: String)
    suspend fun trackLinkCpfClick(utm: String, subjectId: Long, subjectName: String, objectId: Long, objectName: String, cpfKey: String)
}
