/*
 * Maps action strings to ShowAction entries, each holding its string in type.
 */
package app.feed2

enum class ShowAction(val type: String) {

    SHOW_MATCH("show_match"),
    SHOW_EVENT_AGENDA("show_event_agenda"),
    SHOW_SCHEDULE("show_schedule"),
    /**
     * The stored string is plural, show_meetings_pending, unlike the constant name.
     */
    SHOW_MEETING_PENDING("show_meetings_pending"),
    SHOW_MEETING_SCHEDULED("show_meetings_scheduled"),
    SHOW_CHAT_LIST("show_chat_list"),
    SHOW_INTERESTED_IN_YOU_LIST("show_interested_in_you_list"),
    SHOW_SKIPPED_LIST("show_skipped_list"),
    SHOW_INTERESTED_LIST("show_interested_list"),
    SHOW_LIST("show_list"),
    SHOW_FLOOR_PLAN("show_floorplan"),
    SHOW_URL("show_url"),
    SHOW_SCANNER("show_scanner"),
    SHOW_SCAN_ID("show_scan_id"),
    SHOW_SCANNED_LIST("show_scanned_list"),
    SHOW_SCANNED_BY_LIST("show_scanned_by_list"),
    SHOW_TEAMS("show_teams"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match; null or unknown strings return null, and since all strings
         * differ at most one entry matches.
         */
        fun findByType(type: String?) = entries.find { it.type == type }

        /**
         * Same lookup as findByType under a second name.
         */
        fun fromValue(type: String?) = findByType(type)
    }
}
