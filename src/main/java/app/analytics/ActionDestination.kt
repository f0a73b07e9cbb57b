/*
 * Each constant carries the lowercase string that CdpSender.send copies into the payload as the
 * event's action. That string, not the constant's name, is what the analytics server receives.
 * CdpAction is another name for this enum.
 */
package app.analytics

/** Where in the app an analytics event happened (the event's "action"). */
enum class ActionDestination(val destination: String) {
    ACTION_DESTINATION_FEEDBACK("feedback"),
    ACTION_DESTINATION_LINK_CPF("link_cpf"),
    ACTION_DESTINATION_MEETING("meeting"),
    ACTION_DESTINATION_PROFILE("profile"),
    ACTION_DESTINATION_SESSION("session"),
    ACTION_DESTINATION_THING("thing"),
    ACTION_DESTINATION_SCREEN("screen"),
    ACTION_DESTINATION_APP("app"),
    ACTION_DESTINATION_TEAM("team"),
    ACTION_DESTINATION_BANNER("banner"),
    ACTION_DESTINATION_EVENT_AGENDA_FILTER("event_agenda_filter"),
    ACTION_DESTINATION_NATIVE_LIST_FILTER("native_list_filter"),
}
