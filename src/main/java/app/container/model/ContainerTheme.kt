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
) {
    // The colours and images screens read under their own names, taken from the server's theme
    // fields above (call and property forms).
    /** the main colour of the event's bars and buttons. */
    val primaryColor: String? get() = themeColor
    fun primaryColor(): String? = themeColor
    /** screen background. */
    val backgroundColor: String? get() = containerBackgroundColor
    fun backgroundColor(): String? = containerBackgroundColor
    /** titles on the screen background. */
    val titleTextColor: String? get() = containerTextColor
    fun titleTextColor(): String? = containerTextColor
    /** text on the screen background. */
    val textColor: String? get() = containerTextColor
    fun textColor(): String? = containerTextColor
    /** text and icons in the top bar. */
    val fontColor: String? get() = navigationTextColor
    fun fontColor(): String? = navigationTextColor
    /* icon backgrounds in the top bar: tintColor is each package's own (home's HomeBindings, the profile's ProfileNames). */
    /** text of a screen's header. */
    val headerTextColor: String? get() = navigationTextColor
    fun headerTextColor(): String? = navigationTextColor
    /** a screen's header. */
    val headerBackgroundColor: String? get() = navBarColor
    fun headerBackgroundColor(): String? = navBarColor
    /** icons on cards. */
    val iconTintColor: String? get() = cardTextColor
    fun iconTintColor(): String? = cardTextColor
    /** icon backgrounds on cards. */
    val iconBackgroundColor: String? get() = cardColor
    fun iconBackgroundColor(): String? = cardColor
    /** titles on cards; the call form is the notification rows' background (NotificationListFragment). */
    val titleColor: String? get() = cardTextColor
    fun titleColor(): String? = cardContainerColor
    /** subtitles on cards; the call form is the background of a notification's picture. */
    val subtitleColor: String? get() = cardTextColorLow
    fun subtitleColor(): String? = cardColor
    /** icons in lists. */
    val iconColor: String? get() = cardTextColor
    fun iconColor(): String? = cardTextColor
    /** dividers in lists. */
    val dividerColor: String? get() = cardColorLow
    fun dividerColor(): String? = cardColorLow
    /** list content background. */
    val contentBackgroundColor: String? get() = cardContainerColor
    fun contentBackgroundColor(): String? = cardContainerColor
    /** list rows set off from the content. */
    val contentBgColorHighContrast: String? get() = cardColor
    fun contentBgColorHighContrast(): String? = cardColor
    /** faint text in lists. */
    val contentTextColorOpacity50: String? get() = cardTextColorLow
    fun contentTextColorOpacity50(): String? = cardTextColorLow
    /** text on main-colour buttons. */
    val buttonTextColor: String? get() = themeTextColor
    fun buttonTextColor(): String? = themeTextColor
    /** badges. */
    val badgeColor: String? get() = accentColor
    fun badgeColor(): String? = accentColor
    /** text on badges. */
    val badgeTextColor: String? get() = themeTextColor
    fun badgeTextColor(): String? = themeTextColor
    /** highlighted (and disabled) states. */
    val highlightColor: String? get() = secondaryColor
    fun highlightColor(): String? = secondaryColor
    /** errors. */
    val errorColor: String? get() = strongWarningColor
    fun errorColor(): String? = strongWarningColor
    /** success states. */
    val successColor: String? get() = accentColor
    fun successColor(): String? = accentColor
    /** the home feed's header image. */
    val backgroundImageUrl: String? get() = homeFeedBackgroundUrlMobile
    fun backgroundImageUrl(): String? = homeFeedBackgroundUrlMobile

    fun accentColor(): String? = accentColor
    fun secondaryColor(): String? = secondaryColor

    /** The about-the-app link shows where the event shows the vendor's mark. */
    val showAboutLink: Boolean get() = showPoweredByGrip

    // Colours the people screens (chat, swipe, lists, profiles, leads) read under their own names.
    /** text and icons on the screen background. */
    val foregroundColor: String? get() = containerTextColor
    fun foregroundColor(): String? = containerTextColor
    /** separators between rows. */
    val separatorColor: String? get() = cardColorLow
    fun separatorColor(): String? = cardColorLow
    /** secondary text on cards and rows. */
    val secondaryTextColor: String? get() = cardTextColorLow
    fun secondaryTextColor(): String? = cardTextColorLow
    /** primary text. */
    val primaryTextColor: String? get() = containerTextColor
    fun primaryTextColor(): String? = containerTextColor
    /** text in input fields. */
    val inputTextColor: String? get() = cardTextColor
    fun inputTextColor(): String? = cardTextColor
    /** search bars and empty states. */
    val secondaryBackgroundColor: String? get() = cardContainerColor
    fun secondaryBackgroundColor(): String? = cardContainerColor
    /** list rows. */
    val listBackgroundColor: String? get() = cardColor
    fun listBackgroundColor(): String? = cardColor
    /** start of a header gradient. */
    val gradientStartColor: String? get() = themeColor
    fun gradientStartColor(): String? = themeColor
    /** faint text and hints (lead qualification's placeholders and "How we are connected"). */
    val gradientEndColor: String? get() = cardTextColorLow
    fun gradientEndColor(): String? = cardTextColorLow
    /** buttons (the property form is each package's own: ThemeColorShims, ProfileNames). */
    fun buttonColor(): String? = cardButtonColor
    /** borders of fields. */
    val borderColor: String? get() = cardColorLow
    fun borderColor(): String? = cardColorLow
    /** bars. */
    val barBackgroundColor: String? get() = navBarColor
    fun barBackgroundColor(): String? = navBarColor
    /** the top bar. */
    val toolbarColor: String? get() = navBarColor
    fun toolbarColor(): String? = navBarColor
    /** text in the top bar. */
    val toolbarTextColor: String? get() = navigationTextColor
    fun toolbarTextColor(): String? = navigationTextColor
    /** progress indicators. */
    val progressColor: String? get() = accentColor
    fun progressColor(): String? = accentColor
    /** text on the accent colour. */
    val onAccentColor: String? get() = themeTextColor
    fun onAccentColor(): String? = themeTextColor
    /** text on the accent colour. */
    val accentTextColor: String? get() = themeTextColor
    fun accentTextColor(): String? = themeTextColor
    /** faint text on cards (the lead details' dates, question labels and history). */
    val accentSecondaryColor: String? get() = cardTextColorLow
    fun accentSecondaryColor(): String? = cardTextColorLow
    /** a list's background. */
    val listBackground: String? get() = cardContainerColor
    fun listBackground(): String? = cardContainerColor
    /** input fields. */
    val inputBackground: String? get() = cardColor
    fun inputBackground(): String? = cardColor
    /** info highlights. */
    val infoAccentColor: String? get() = warningColor
    fun infoAccentColor(): String? = warningColor
    /** third accent (the call form is each package's own: the agenda's, My schedule's shims). */
    val tertiaryColor: String? get() = warningColor
    /** an enabled button (lead qualification's save). */
    val buttonTopColor: String? get() = themeColor
    fun buttonTopColor(): String? = themeColor
    /** a button that is not enabled yet: the main colour at 75 %. */
    val buttonBottomColor: String? get() = warningColor
    fun buttonBottomColor(): String? = warningColor
    /** the text of a button on the divider colour (not yet answered). */
    val buttonStrokeColor: String? get() = cardTextColor
    fun buttonStrokeColor(): String? = cardTextColor
    /** faded text. */
    val textOpacityColor: String? get() = cardTextColorLow
    fun textOpacityColor(): String? = cardTextColorLow
    /** bottom sheets (the content colour: the rows under them are cards). */
    val sheetBackgroundColor: String? get() = cardContainerColor
    fun sheetBackgroundColor(): String? = cardContainerColor
    /** placeholder text. */
    val placeholderTextColor: String? get() = cardTextColorLow
    fun placeholderTextColor(): String? = cardTextColorLow
    /** placeholder backgrounds. */
    val placeholderBackgroundColor: String? get() = cardColorLow
    fun placeholderBackgroundColor(): String? = cardColorLow
    /** the text on the lead notes' filled buttons (their fill is the text colour). */
    val outlineColor: String? get() = cardColor
    fun outlineColor(): String? = cardColor
    /** subtitles in lists. */
    val listSubtitleColor: String? get() = cardTextColorLow
    fun listSubtitleColor(): String? = cardTextColorLow
    /** links in lists. */
    val listHyperlinkColor: String? get() = accentColor
    fun listHyperlinkColor(): String? = accentColor
    /** dividers in lists. */
    val listDividerColor: String? get() = cardColorLow
    fun listDividerColor(): String? = cardColorLow
    /** borders in lists. */
    val listBorderColor: String? get() = cardColorLow
    fun listBorderColor(): String? = cardColorLow
    /** row titles. */
    val itemTitleColor: String? get() = cardTextColor
    fun itemTitleColor(): String? = cardTextColor
    /** row text. */
    val itemTextColor: String? get() = cardTextColor
    fun itemTextColor(): String? = cardTextColor
    /** row subtitles. */
    val itemSubtitleColor: String? get() = cardTextColorLow
    fun itemSubtitleColor(): String? = cardTextColorLow
    /** rows. */
    val itemBackgroundColor: String? get() = cardColor
    fun itemBackgroundColor(): String? = cardColor
    /** rows. */
    val itemBackground: String? get() = cardColor
    fun itemBackground(): String? = cardColor
    /** start of a header. */
    val headerStartColor: String? get() = themeColor
    fun headerStartColor(): String? = themeColor
    /** title and back icon on a header. */
    val headerCenterColor: String? get() = themeTextColor
    fun headerCenterColor(): String? = themeTextColor
    /** headers. */
    val headerBackground: String? get() = navBarColor
    fun headerBackground(): String? = navBarColor
    /** top of a card. */
    val cardTopColor: String? get() = cardColor
    fun cardTopColor(): String? = cardColor
    /** second card colour. */
    val cardSecondaryColor: String? get() = cardColorLow
    fun cardSecondaryColor(): String? = cardColorLow
    /** body text. */
    val bodyColor: String? get() = containerTextColor
    fun bodyColor(): String? = containerTextColor
    /** hint text of input fields. */
    val hintColor: String? get() = cardTextColorLow
    fun hintColor(): String? = cardTextColorLow
    /** the background of a page. */
    val pageBackgroundColor: String? get() = containerBackgroundColor
}
