package tabs

/** Which screens the main tabs hold, as the event is set up. */
enum class TabType {
    HOME_FEED,
    REGULAR,
    MUST_MEET_BASIC,
    MUST_MEET_EXTENDED,
}
