package app.container.model

/**
 * An event's theme and general configuration, stored inline in the Container row (columns
 * home_page_background_color to home_page_background_url_mobile, in this order). Colours are the
 * server's colour strings, unparsed.
 */
data class ContainerTheme(
    val containerBackground: String? = null,
    val themeColor: String? = null,
    val accentColor: String? = null,
    val secondaryColor: String? = null,
    val strongWarningColor: String? = null,
    val warningColor: String? = null,
    val themeTextColor: String? = null,
    val navBarColor: String? = null,
    val navigationColor: String? = null,
    val navigationBlockColor: String? = null,
    val navigationTextColor: String? = null,
    val navigationTextLowContrastColor: String? = null,
    val cardContainerColor: String? = null,
    val cardColor: String? = null,
    val cardColorLow: String? = null,
    val cardButtonColor: String? = null,
    val cardTextColor: String? = null,
    val cardTextColorLow: String? = null,
    val containerBackgroundColor: String? = null,
    val containerBackgroundColorHover: String? = null,
    val containerTextColor: String? = null,
    val crowdConnectedKey: String? = null,
    val crowdConnectedSecret: String? = null,
    val crowdConnectedToken: String? = null,
    val showPoweredByGrip: Boolean = false,
    val virtualMeetingRoomProvider: String? = null,
    val contactSharingOptions: List<String>? = null,
    val privacyUrl: String? = null,
    val homeFeedBannerUrlMobile: String? = null,
    val homeFeedBackgroundUrlMobile: String? = null
)
