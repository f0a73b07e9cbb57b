package app.blocks

import java.util.Date

/**
 * One row of a home-feed block (a person, session, meeting, link or banner) as stored in the
 * UserFeedBlockItems table (columns in DAO order). itemId is the person, session or meeting the row
 * opens; thingId the person a row belongs to. The accessors are the names the adapters and the
 * feed read them under.
 */
data class BlockItem(
    val id: Long = 0L,
    val blockId: Long = 0L,
    val itemId: Long = 0L,
    val name: String? = null,
    val headline: String? = null,
    val thumbnailUrl: String? = null,
    val pictureUrl: String? = null,
    val mobilePictureUrl: String? = null,
    val typeId: Int? = null,
    val promoted: Int? = null,
    val promotionLevel: String? = null,
    val contentType: String? = null,
    val contentContext: String? = null,
    val primaryAction: String? = null,
    val secondaryAction: String? = null,
    val itemQuickAction: String? = null,
    val itemQuickActionIcon: String? = null,
    val title: String? = null,
    val type: String? = null,
    val status: String? = null,
    val meetingStatus: String? = null,
    val thingId: Long = 0L,
    val requestorId: String? = null,
    val requestor: String? = null,
    val recipientId: String? = null,
    val recipient: String? = null,
    val isRequestor: Boolean? = null,
    val dateRangeFormatted: String? = null,
    val location: String? = null,
    val locationName: String? = null,
    val attendeeCount: Int = 0,
    val dateStart: Date? = null,
    val dateEnd: Date? = null,
    val timezone: String? = null,
    val color: String? = null,
    val blockColor: String? = null,
    val url: String? = null,
    val nativeListUrl: String? = null,
    val scanId: String? = null,
    val buttonText: String? = null,
    val buttonTextColor: String? = null,
    val description: String? = null,
    val descriptionTextColor: String? = null,
    val groupStyle: String? = null,
    val extensionId: Int? = null,
) {
    val imageUrl: String? get() = pictureUrl
    val profileImageUrl: String? get() = pictureUrl ?: thumbnailUrl
    val iconUrl: String? get() = thumbnailUrl
    val linkTitle: String? get() = title
    val heading: String? get() = title
    val subtitle: String? get() = headline

    fun id() = itemId
    fun title() = name
    fun subtitle() = headline
    fun sessionTitle() = title
    fun imageUrl() = pictureUrl
    fun type() = type
    fun category() = contentType
    fun subType() = groupStyle
    fun status() = meetingStatus
    fun colorHex() = color
    fun meetingColor() = color
    fun isOrganizer() = isRequestor
    fun inviteeName() = recipient
    fun inviterName() = requestor
    fun count() = attendeeCount
    fun location() = location
    fun locationAlt() = locationName
    fun startDate() = dateStart
    fun endDate() = dateEnd
    fun timezoneId() = timezone

    // A carousel banner row as the feed screen reads it (UserFeedFragment.handleCarouselBanner):
    // the action, the title (the opened screen's title), the schedule filter, the block and the
    // extension id; the meeting's two participants; the person the row belongs to.
    val action: String? get() = primaryAction
    val targetId: String? get() = title
    val scheduleDate: String? get() = contentContext
    val extraId: Long get() = blockId
    val listLimit: Int? get() = extensionId
    val userId: String? get() = requestorId
    val otherUserId: String? get() = recipientId
    val parentId: Long get() = thingId

    // The slots of the block action a link or banner row fills (see UserFeedFragment.handleAction).
    fun targetType() = primaryAction
    fun style() = contentContext
    fun targetId() = url
    fun targetTitle() = scanId
    fun link() = title
    fun blockId() = blockId
    fun extraData() = extensionId

    companion object {
        /**
         * A row built from the server's feed (app/leads/UserfeedConverter), under the names the
         * converter gives the columns.
         */
        operator fun invoke(
            sectionId: Long = 0L,
            blockId: Long = 0L,
            thingId: Long = 0L,
            displayName: String? = null,
            displayHeadline: String? = null,
            blockImage: String? = null,
            displayImage: String? = null,
            desktopImage2: String? = null,
            itemType: Int? = null,
            itemPromoted: Int? = null,
            itemPromotedLevel: String? = null,
            contentType: String? = null,
            contentContext: String? = null,
            primaryAction: String? = null,
            secondaryAction: String? = null,
            itemQuickAction: String? = null,
            itemQuickActionIcon: String? = null,
            headerTitle: String? = null,
            subContentType: String? = null,
            listItemStatus: String? = null,
            listItemMeetingStatus: String? = null,
            listItemThingId: Long = 0L,
            requestorId: String? = null,
            requestor: String? = null,
            recipientId: String? = null,
            recipient: String? = null,
            isRecipient: Boolean? = null,
            meetingTime: String? = null,
            location: String? = null,
            locationName: String? = null,
            attendeesCount: Int = 0,
            dateStart: Date? = null,
            dateEnd: Date? = null,
            timeZone: String? = null,
            blockColor: String? = null,
            parentBlockColor: String? = null,
            contentUrl: String? = null,
            nativeListUrl: String? = null,
            scanId: String? = null,
            buttonText: String? = null,
            blockTextColor: String? = null,
            blockText: String? = null,
            descriptionTextColor: String? = null,
            displayStyle: String? = null,
            userFeedItemExtensionId: Int? = null,
        ) = BlockItem(
            id = sectionId, blockId, thingId, displayName, displayHeadline, blockImage, displayImage, desktopImage2,
            itemType, itemPromoted, itemPromotedLevel, contentType, contentContext, primaryAction, secondaryAction,
            itemQuickAction, itemQuickActionIcon, headerTitle, subContentType, listItemStatus, listItemMeetingStatus,
            listItemThingId, requestorId, requestor, recipientId, recipient, isRecipient, meetingTime, location,
            locationName, attendeesCount, dateStart, dateEnd, timeZone, blockColor, parentBlockColor, contentUrl,
            nativeListUrl, scanId, buttonText, blockTextColor, blockText, descriptionTextColor, displayStyle,
            userFeedItemExtensionId,
        )
    }
}
