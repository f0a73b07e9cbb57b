/*
 * Turns a list of userfeed items into block entities, each holding a list of block items.
 * buildBlocks makes two passes over the input. The first pass keeps, as one block each, items
 * whose content type matches no ItemType entry and single banners. The second pass groups profile,
 * carousel banner and link items by block id and merges the children of items that share an id.
 * buildBlock copies an item's header fields into BlockContent and gets its children from
 * buildItems, which uses buildFirstItem for carousels and buildListItem for each list entry; link
 * groups instead collect one summary item per link from buildItemFromBlock.
 */
package app.leads

import app.blocks.BlockContent
import app.blocks.BlockEntity
import app.blocks.BlockItem
import at.intros.api.models.userfeed.UserfeedItem
import at.intros.api.models.userfeed.UserfeedListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * sectionId is copied into every block's content. useDeviceTimezone only affects the meeting text
 * of list items, and userId only affects isRecipient.
 */
fun List<UserfeedItem>.buildBlocks(
    sectionId: Long,
    useDeviceTimezone: Boolean,
    userId: Long
): List<BlockEntity> {
    var blocks = mutableListOf<BlockEntity>()

    // items of an unknown content type and single banners stay standalone blocks
    for (item in this) {
        // An item skipped here is handled, if at all, by the second pass. For example, a banner
        // whose group style is small_carousel is skipped here and merged below.
        if (hasContentType(item.contentType)
            && !(item.contentType.equals("banner", true)
                    && item.groupStyle.equals("single", true))) {
            continue
        }

        blocks.add(buildBlock(item, sectionId, useDeviceTimezone, userId))
    }

    // rearange blocks
    val profileBlocksMap = hashMapOf<Long, BlockEntity>()
    val bannerBlocksMap = hashMapOf<Long, BlockEntity>()
    val linkBlocksMap = hashMapOf<Long, BlockEntity>()

    for (item in this) {
        val type = ItemType.fromType(item.contentType)
        when(type) {
            ItemType.PROFILE -> {
                var block = buildBlock(item, sectionId, useDeviceTimezone, userId)
                val blockId = block.content.blockId

                // Merging keeps the newest item's content and appends its children after those
                // already collected. For example, two profile items with block id 7, holding 2 and
                // 3 list entries, yield one block with 5 items and the second item's title.
                profileBlocksMap[blockId]?.let {
                    val previousBlock = block.copy(items = it.items + block.items)
                    block = previousBlock
                }

                profileBlocksMap[blockId] = block
            }
            ItemType.BANNER -> {
                // Single banners already became standalone blocks in the first pass, so they are
                // skipped here and not added twice.
                if(!item.groupStyle.equals("small_carousel", true)
                    && !item.groupStyle.equals("large_carousel", true))
                    continue

                // With isCarousel set, each banner contributes exactly one child, built from its
                // header and first list entry. A merged carousel therefore has one item per banner
                // with that block id.
                var block = buildBlock(item, sectionId, useDeviceTimezone, userId, true)
                val blockId = block.content.blockId

                bannerBlocksMap[blockId]?.let {
                    val previousBlock = block.copy(items = it.items + block.items)
                    block = previousBlock
                }

                bannerBlocksMap[blockId] = block
            }
            ItemType.LINK -> {
                val block = buildBlock(item, sectionId, useDeviceTimezone, userId)
                val blockId = block.content.blockId

                // Link blocks drop their list entries. Each link adds one summary item, appended
                // after those of earlier links with the same id, while the stored content is
                // always the latest link's.
                linkBlocksMap[blockId]?.let {
                    val previousBlock = block.copy(
                        items = it.items + buildItemFromBlock(block, blockId)
                    )
                    linkBlocksMap[blockId] = previousBlock
                } ?: run {
                    linkBlocksMap[blockId] = block.copy(
                        items = listOf(buildItemFromBlock(block, blockId))
                    )
                }
            }
            else -> {}
        }
    }

    // add to blocks array
    profileBlocksMap.values.forEach {
        blocks.add(it)
    }
    bannerBlocksMap.values.forEach {
        blocks.add(it)
    }
    linkBlocksMap.values.forEach {
        blocks.add(it)
    }

    // Standalone blocks come first, in input order, then profiles, banners and links. Within each
    // of these groups, order follows HashMap iteration rather than input order.
    return blocks
}

/**
 * Matches exactly, case included; the lookup succeeds only when some ItemType entry's type equals
 * contentType.
 */
private fun hasContentType(contentType: String?): Boolean {
    return ItemType.entries.firstOrNull {
        it.type == contentType
    } != null
}

/**
 * isCarousel defaults to false, which gives one child per list entry instead of a single
 * header-based child.
 */
private fun buildBlock(
    item: UserfeedItem,
    sectionId: Long,
    useDeviceTimezone: Boolean,
    userId: Long,
    isCarousel: Boolean = false
): BlockEntity {
    // The arguments map to BlockContent by position, so their order must match its constructor.
    return BlockEntity(
        BlockContent(
            item.blockId,
            sectionId,
            item.title,
            item.subtitle,
            item.description,
            item.buttonText,
            item.thumbnailUrl,
            item.pictureUrl,
            item.mobilePictureUrl,
            item.videoUrl,
            item.blockColor,
            item.blockBackgroundColor,
            item.buttonColor,
            item.buttonTextColor,
            item.titleTextColor,
            item.subtitleTextColor,
            item.descriptionTextColor,
            item.iconColor,
            item.noDataDisplay,
            item.errorDataDisplay,
            item.contentType,
            item.contentContext,
            item.primaryAction,
            item.secondaryAction,
            item.quickAction,
            item.quickActionIcon,
            item.showSummaryCount,
            item.refreshInterval,
            item.sponsorLevel,
            item.nativeListUrl,
            item.displayStyle,
            item.groupStyle,
            item.columnOrder,
            item.rowOrder,
            item.pageOrder,
            item.url,
            item.scanId,
            item.dateFormat,
            item.timeFormat,
            item.extensionId,
        ),
        items = buildItems(
            item.items,
            item,
            isCarousel,
            useDeviceTimezone,
            userId
        )
    )
}

/**
 * Header fields come from the item and list fields from its first list entry. When there is no
 * first entry, those fields are null, attendeesCount is 0 and listItemThingId is 0. thingId takes
 * pageOrder, or 0 when it is missing, and meeting time and dates stay null.
 */
private fun buildFirstItem(
    item: UserfeedItem,
    userId: Long
): BlockItem {
    return BlockItem(
        sectionId = 0L,
        blockId = item.blockId.toLong(),
        thingId = item.pageOrder?.toLong() ?: 0L,
        displayName = item.items?.firstOrNull()?.name,
        displayHeadline = item.description,
        blockImage = item.thumbnailUrl,
        displayImage = item.pictureUrl,
        desktopImage2 = item.mobilePictureUrl,
        itemType = item.items?.firstOrNull()?.typeId,
        itemPromoted = item.items?.firstOrNull()?.promoted,
        itemPromotedLevel = item.items?.firstOrNull()?.promotionLevel,
        // header attributes
        contentType = item.contentType,
        contentContext = item.contentContext,
        primaryAction = item.primaryAction,
        secondaryAction = item.secondaryAction,
        itemQuickAction = item.items?.firstOrNull()?.itemQuickAction,
        itemQuickActionIcon = item.items?.firstOrNull()?.itemQuickActionIcon,
        headerTitle = item.title,
        subContentType = item.contentType,
        // list thing attributes
        listItemStatus = item.items?.firstOrNull()?.status,
        listItemMeetingStatus = item.items?.firstOrNull()?.meetingStatus,
        listItemThingId = item.items?.firstOrNull()?.thingId ?: 0L,
        requestorId = item.items?.firstOrNull()?.requestorId,
        requestor = item.items?.firstOrNull()?.requestor,
        recipientId = item.items?.firstOrNull()?.recipientId,
        recipient = item.items?.firstOrNull()?.recipient,
        isRecipient = item.items?.firstOrNull()?.requestorId?.let {
            // The flag is true when the first entry's requestorId equals userId as text, false
            // otherwise, and null when requestorId is missing.
            it == userId.toString()
        },
        meetingTime = null,
        location = item.items?.firstOrNull()?.location,
        locationName = item.items?.firstOrNull()?.locationName,
        attendeesCount = item.items?.firstOrNull()?.attendees?.size ?: 0,
        dateStart = null,
        dateEnd = null,
        timeZone = item.items?.firstOrNull()?.timezone,
        // block attributes
        blockColor = item.blockColor,
        contentUrl = item.url,
        nativeListUrl = item.nativeListUrl,
        scanId = item.scanId,
        buttonText = item.buttonText,
        blockTextColor = item.buttonTextColor,
        blockText = item.description,
        descriptionTextColor = item.descriptionTextColor,
        displayStyle = item.groupStyle,
        userFeedItemExtensionId = item.extensionId
    )
}

private fun buildItems(
    listItems: List<UserfeedListItem>?,
    item: UserfeedItem,
    isCarousel: Boolean,
    useDeviceTimezone: Boolean,
    userId: Long
): List<BlockItem> {
    val items = mutableListOf<BlockItem>()

    // A carousel yields one item even when listItems is null or empty. Otherwise a null list
    // yields an empty result.
    if (isCarousel) {
        items.add(buildFirstItem(item, userId))
    } else {
        listItems?.forEach {
            items.add(buildListItem(it, item, useDeviceTimezone, userId))
        }
    }

    return items
}

private fun buildListItem(
    listItem: UserfeedListItem,
    parent: UserfeedItem,
    useDeviceTimezone: Boolean,
    userId: Long
): BlockItem {
    // Both formatters are created per call, so no SimpleDateFormat instance is shared between
    // calls; month names use the default locale.
    val dateFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    val dateFormatterDate = SimpleDateFormat("(dd MMMM)", Locale.getDefault())
    // dateStart and dateEnd are read as seconds and multiplied by 1000 to get epoch milliseconds.
    val startDate = listItem.dateStart?.let { Date(it.toLong() * 1000) }
    val endDate = listItem.dateEnd?.let { Date(it.toLong() * 1000) }

    // list item start and end date
    val text = if (startDate != null && endDate != null) {
        // Text is built only when both dates exist. For example, times 09:30 and 10:15 give "09:30
        // - 10:15 " followed by the start's day and month in parentheses. Any exception inside
        // runCatching leaves the text null.
        runCatching {
            // The device zone is used when useDeviceTimezone is set or the entry's zone is null or
            // empty; otherwise the entry's zone ID is used.
            val timeZone = listItem.timezone?.let {
                if (useDeviceTimezone || it.isEmpty()) {
                    TimeZone.getDefault().id
                } else {
                    listItem.timezone
                }
            } ?: TimeZone.getDefault().id

            // TimeZone.getTimeZone returns GMT for an ID it does not recognise. Both formatters
            // get the same zone, so the times and the day agree.
            dateFormatter.timeZone = TimeZone.getTimeZone(timeZone)
            dateFormatterDate.timeZone = TimeZone.getTimeZone(timeZone)

            "${dateFormatter.format(startDate)} - ${dateFormatter.format(endDate)} " +
                    dateFormatterDate.format(startDate)
        }.getOrNull()
    } else {
        null
    }

    // Name, headline and picture prefer thingDetails over the entry's own fields. thingId falls
    // back from thingDetails.id, to id parsed as a number, to thingId, to 0. For example, with no
    // details, id "abc" and thingId 42, the result is 42.
    val thingDetails = listItem.thingDetails
    return BlockItem(
        blockId = 0L,
        sectionId = 0L,
        // list thing attributes
        thingId = thingDetails?.id ?: listItem.id?.toLongOrNull() ?: listItem.thingId ?: 0L,
        displayName = thingDetails?.name ?: listItem.name,
        displayHeadline = thingDetails?.headline ?: listItem.headline,
        displayImage = thingDetails?.pictureUrl ?: listItem.pictureUrl,
        itemType = listItem.typeId,
        itemPromoted = listItem.promoted,
        itemPromotedLevel = listItem.promotionLevel,
        // header attributes
        contentType = listItem.contentType,
        contentContext = parent.contentContext,
        primaryAction = listItem.primaryAction,
        secondaryAction = listItem.secondaryAction,
        itemQuickAction = listItem.itemQuickAction,
        itemQuickActionIcon = listItem.itemQuickActionIcon,
        headerTitle = listItem.title,
        subContentType = listItem.type,
        // list thing attributes
        listItemStatus = listItem.status,
        listItemMeetingStatus = listItem.meetingStatus,
        listItemThingId = listItem.thingId ?: 0L,
        requestorId = listItem.requestorId,
        requestor = listItem.requestor,
        recipientId = listItem.recipientId,
        recipient = listItem.recipient,
        isRecipient = listItem.requestorId?.let {
            // The flag is true when requestorId equals userId as text. meetingTime gets the
            // formatted text, while dateStart and dateEnd keep the raw Date values.
            // contentContext, parentBlockColor and userFeedItemExtensionId come from the parent.
            it == userId.toString()
        },
        meetingTime = text,
        location = listItem.location,
        locationName = listItem.locationName,
        attendeesCount = listItem.attendees?.size ?: 0,
        dateStart = startDate,
        dateEnd = endDate,
        timeZone = listItem.timezone,
        // block attributes
        blockColor = listItem.color,
        parentBlockColor = parent.blockColor,
        userFeedItemExtensionId = parent.extensionId
    )
}

/**
 * Builds a link's summary item. blockId is the passed id and thingId carries the content's
 * sectionId. The title, images, primary action, context, URLs, scan id and extension id come from
 * the block content, and every other field is left unset.
 */
private fun buildItemFromBlock(
    block: BlockEntity,
    blockId: Long
): BlockItem {
    val content = block.content
    return BlockItem(
        sectionId = 0L,
        blockId = blockId,
        thingId = content.sectionId,
        headerTitle = content.title,
        blockImage = content.thumbnailUrl,
        displayImage = content.pictureUrl,
        desktopImage2 = content.mobilePictureUrl,
        primaryAction = content.primaryAction,
        contentContext = content.contentContext,
        contentUrl = content.url,
        scanId = content.scanId,
        nativeListUrl = content.nativeListUrl,
        userFeedItemExtensionId = content.extensionId
    )
}
