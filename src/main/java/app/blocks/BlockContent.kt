package app.blocks

/**
 * One home-feed block as stored in the UserFeedBlocks table (columns in DAO order). The short
 * accessors are the names the feed adapter reads them under.
 */
data class BlockContent(
    val blockId: Long,
    val containerId: Long,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val buttonText: String?,
    val thumbnailUrl: String?,
    val pictureUrl: String?,
    val mobilePictureUrl: String?,
    val videoUrl: String?,
    val blockColor: String?,
    val blockBackgroundColor: String?,
    val buttonColor: String?,
    val buttonTextColor: String?,
    val titleTextColor: String?,
    val subtitleTextColor: String?,
    val descriptionTextColor: String?,
    val iconColor: String?,
    val noDataDisplay: String?,
    val errorDataDisplay: String?,
    val contentType: String?,
    val contentContext: String?,
    val primaryAction: String?,
    val secondaryAction: String?,
    val quickAction: String?,
    val quickActionIcon: String?,
    val showSummaryCount: Int?,
    val refreshInterval: String?,
    val sponsorLevel: Int?,
    val nativeListUrl: String?,
    val displayStyle: String?,
    val groupStyle: String?,
    val columnOrder: Int?,
    val rowOrder: Int,
    val pageOrder: Int?,
    val url: String?,
    val scanId: String?,
    val dateFormat: String?,
    val timeFormat: String?,
    val extensionId: Int?,
) {
    /** The event (container) the block belongs to. */
    val sectionId: Long get() = containerId

    fun id() = blockId

    // The slots of the block action (see UserFeedFragment.handleAction): action, url, scan id,
    // extension id.
    fun targetType() = primaryAction
    fun targetId() = url
    fun targetTitle() = scanId
    fun extraData() = extensionId
    fun name() = title
    fun type() = contentType
    fun style() = displayStyle
    fun layout() = groupStyle
    fun viewAllText() = buttonText
    fun imageUrl() = thumbnailUrl
    fun bannerImageUrl() = mobilePictureUrl ?: pictureUrl
    fun displayMode() = columnOrder

    // colours
    fun card() = blockColor
    fun background() = blockBackgroundColor
    fun title() = titleTextColor
    fun headerColor() = subtitleTextColor
    fun description() = descriptionTextColor
    fun iconBackground() = iconColor
    fun highlight() = buttonColor
}
