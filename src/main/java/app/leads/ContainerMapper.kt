/*
 * Extension functions that turn API container models into the app's own entities, with no shared
 * state. toContainerData copies a Container field by field and converts its extensions through
 * toExtensionData; the list variant applies it to each element. toAppConfig flattens the nested,
 * nullable container config into one ContainerTheme, so a missing level yields null fields rather
 * than an error. toHelpLinks copies help links one to one.
 */
package app.leads

import app.container.model.ContainerEntity
import app.container.model.ContainerHelpLinks
import app.container.model.ContainerTheme
import app.container.model.ExtensionEntity
import at.intros.api.models.ContactSharing
import at.intros.api.models.Container
import at.intros.api.models.container.Extension
import at.intros.api.models.containerConfig.ConfigHelpLinks
import at.intros.api.models.containerConfig.ContainerConfigData

/**
 * Integer flags become true only when exactly 1; any other value maps to false. displayName falls
 * back to name only when displayName is null, so a blank displayName is kept as is.
 */
fun Container.toContainerData(): ContainerEntity = ContainerEntity(
    id = id,
    allowVirtualMeetingRoom = allowVirtualMeetingRoom == 1,
    allowVirtualMeetingStartBefore = allowVirtualMeetingStartBefore,
    color = color,
    dateEnd = dateEnd,
    dateFormat = dateFormat,
    dateStart = dateStart,
    defaultAccess = defaultAccess,
    extensions = extensions?.map { it.toExtensionData() },
    externalVenueId = externalVenueId,
    format = format,
    isHasSessions = hasSessions == 1,
    homeFeedBannerUrl = homeFeedBannerUrl,
    name = name,
    displayName = displayName ?: name,
    pictureUrl = pictureUrl,
    sponsorLogo = sponsorLogo,
    thumbnailUrl = thumbnailUrl,
    timeFormat = timeFormat,
    missingAccessDialogTitle = missingAccessDialogTitle,
    missingAccessDialogText = missingAccessDialogText,
    loginButtonText = loginButtonText,
    buyTicketButtonText = buyTicketButtonText,
    buyTicketUrl = buyTicketUrl
)

/**
 * Keeps order and size, so an empty input gives an empty list.
 */
fun List<Container>.toContainerDataList(): List<ContainerEntity> = map { it.toContainerData() }

/**
 * Arguments are positional, so their order must match the ExtensionEntity constructor parameters
 * exactly; reordering either side silently swaps values of the same type. Only a scanSystem of
 * exactly "system" becomes true, and null or any other string becomes false.
 */
fun Extension.toExtensionData() = ExtensionEntity(
    id,
    category,
    hash,
    icon,
    iconUrl,
    isMobileEnabled,
    isPublic,
    isWebEnabled,
    layout,
    name,
    nameTranslations,
    permissibleTypeIds,
    publicUrl,
    scanFormats,
    scanSystem == "system",
    sortOrder,
    sortPriority,
    subcategory,
    type,
    url,
)

/**
 * Every style, crowd-connected and general value is read through safe calls, so a null
 * containerConfig nulls all of them at once. showPoweredByGrip is the only non-null default here
 * and falls back to false. privacyUrl comes from the caller, not from the config. In
 * contactSharingOptions, CONNECTIONS_ONLY becomes "connection" rather than "connections_only", and
 * every other option becomes its lowercased enum name.
 */
fun ContainerConfigData.toAppConfig(
    privacyUrl: String
) = ContainerTheme(
    containerBackground = containerConfig?.configStyle?.homePageBackgroundColor,
    themeColor = containerConfig?.configStyle?.themePrimaryBgColor,
    accentColor = containerConfig?.configStyle?.themePrimaryColorHighContrast20,
    secondaryColor = containerConfig?.configStyle?.themePrimaryColorLowContrast10,
    strongWarningColor = containerConfig?.configStyle?.themePrimaryColorOpacity30,
    warningColor = containerConfig?.configStyle?.themePrimaryColorOpacity75,
    themeTextColor = containerConfig?.configStyle?.themePrimaryTextColor,
    navBarColor = containerConfig?.configStyle?.themeNavBgColor,
    navigationColor = containerConfig?.configStyle?.themeNavBgColorHighContrast10,
    navigationBlockColor = containerConfig?.configStyle?.themeNavBgColorHighContrast20,
    navigationTextColor = containerConfig?.configStyle?.themeNavTextIconColor,
    navigationTextLowContrastColor = containerConfig?.configStyle?.themeNavTextIconColorOpacity50,
    cardContainerColor = containerConfig?.configStyle?.themeContentBgColor,
    cardColor = containerConfig?.configStyle?.themeContentBgColorHighContrast10,
    cardColorLow = containerConfig?.configStyle?.themeContentBgColorHighContrast10Opacity50,
    cardButtonColor = containerConfig?.configStyle?.themeContentBgColorHighContrast20,
    cardTextColor = containerConfig?.configStyle?.themeContentTextIconColor,
    cardTextColorLow = containerConfig?.configStyle?.themeContentTextIconColorOpacity50,
    containerBackgroundColor = containerConfig?.configStyle?.themeMainBgColor,
    containerBackgroundColorHover = containerConfig?.configStyle?.themeMainBgColorHighContrast10,
    containerTextColor = containerConfig?.configStyle?.themeMainTextIconColor,
    crowdConnectedKey = containerConfig?.configGeneral?.crowdConnected?.key,
    crowdConnectedSecret = containerConfig?.configGeneral?.crowdConnected?.secret,
    crowdConnectedToken = containerConfig?.configGeneral?.crowdConnected?.token,
    showPoweredByGrip = application?.style?.showPoweredByGrip ?: false,
    virtualMeetingRoomProvider = containerConfig?.configGeneral?.virtualMeetingRoomProvider,
    contactSharingOptions = containerConfig?.configGeneral?.contactSharingOptions?.map { if (it == ContactSharing.CONNECTIONS_ONLY) "connection" else it.name.lowercase() },
    privacyUrl = privacyUrl,
    homeFeedBannerUrlMobile = containerConfig?.configStyle?.homeFeedBannerUrlMobile,
    homeFeedBackgroundUrlMobile = containerConfig?.configStyle?.homeFeedBackgroundUrlMobile
)

/**
 * A straight field copy, in which null values pass through unchanged.
 */
fun ConfigHelpLinks.toHelpLinks() = ContainerHelpLinks(
    locationCode = locationCode,
    contactUsTitle = contactUsTitle,
    contactUsUrl = contactUsUrl,
    acceptableUsePolicyUrl = acceptableUsePolicyUrl
)
