/*
 * Each constant's string is what CdpSender.send writes as the payload's event name, paired with an
 * ActionDestination string. CalendarWeekUseCaseImpl, for instance, sends "shown" or "click"
 * together with "banner".
 */
package app.analytics

/** What happened (the event's name). */
enum class EventName(val event: String) {
    EVENT_NAME_APPLY_FILTERS("apply_filters"),
    EVENT_NAME_BLOCK("block"),
    EVENT_NAME_CLICK("click"),
    EVENT_NAME_CREATE("create"),
    EVENT_NAME_FLAG("flag"),
    EVENT_NAME_JOIN("join"),
    EVENT_NAME_NO("no"),
    EVENT_NAME_SEND_CHAT("send_chat"),
    EVENT_NAME_UNDO_NO("undo_no"),
    EVENT_NAME_UNDO_YES("undo_yes"),
    EVENT_NAME_UN_JOIN("un_join"),
    EVENT_NAME_UPDATE("update"),
    EVENT_NAME_YES("yes"),
    EVENT_NAME_VIEW("view"),
    EVENT_NAME_OPEN("open"),
    EVENT_NAME_RESUME("resume"),
    EVENT_NAME_LOGOUT("logout"),
    EVENT_NAME_LOGIN("login"),
    EVENT_NAME_SHOWN("shown"),
}
