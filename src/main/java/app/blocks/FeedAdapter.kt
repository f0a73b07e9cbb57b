/*
 * Renders a feed in a RecyclerView where each entry is either a String holding a banner image URL
 * or a BlockEntity whose type, style, layout and item count pick one of nine row layouts.
 * getItemViewType maps each entry to a type code, onCreateViewHolder inflates the matching binding
 * and sets up fonts and click listeners once, and onBindViewHolder fills in colours, text, nested
 * lists and images every time a row is shown. Every block row except the link grid stores its
 * entity under the R.id.block tag, and expanded sections store their item under R.id.blockItem.
 * The click listeners set up when a holder is created read these tags, so they always see the data
 * of the latest bind. Callers supply data through setItems, setTranslations and setDimensions, and
 * each of these rebinds every row.
 */
package app.blocks

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed2.ItemKind
import app.feed2.meetingStatus
import com.zenredor.R
import translations.Translation
import app.ui.binding.BannerLogoItemBinding
import app.ui.binding.BlockItemBinding
import app.ui.binding.CarouselBlockBinding
import app.ui.binding.CollapsedBlockBinding
import app.ui.binding.ExpandedBlockBinding
import app.ui.binding.StaticBannerBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.DimenUtils
import app.ui.util.applyTypeface
import app.ui.util.layoutInflater
import app.ui.util.parseColorOrDefault
import app.ui.util.removeAllItemDecorations
import app.ui.util.setSpannedTextOrHide
import app.ui.util.setTextOrHide
import app.ui.util.tintBackgroundDrawable
import at.intros.api.models.meeting.MeetingStatus
import com.zenredor.App
import kotlin.math.roundToInt

/**
 * onBlockClicked receives eight block fields in a fixed order. onBlockItemClicked receives a
 * single item from an expanded section or a nested carousel or grid. formattedTime builds the
 * subtitle for session and meeting items, and its Spanned result goes through
 * setSpannedTextOrHide.
 */
class FeedAdapter(
    private val onBlockClicked: (String?, String?, String?, String?, String?, String?, Long?, Int?) -> Unit,
    private val onBlockItemClicked: (BlockItem) -> Unit,
    private val formattedTime: (BlockItem) -> Spanned?
) : RecyclerView.Adapter<FeedAdapter.FeedViewHolder>() {

    companion object {
        /**
         * Sets the gap between neighbouring cells in the profile and banner carousels and in the
         * company grid. The link grid uses 6 dp instead.
         */
        private const val SPACING_DP = 8

        /**
         * These codes are returned by getItemViewType and switched on in onCreateViewHolder, so
         * the two must stay in step. Any other value, such as the -1 returned for unknown entries,
         * makes onCreateViewHolder throw.
         */
        private const val BannerType = 0
        private const val CollapsedType = 1
        private const val ExpandedType = 2
        private const val UserType = 3
        private const val CompanyType = 4
        private const val LinkType = 5
        private const val StaticBannerType = 6
        private const val SmallCarouselBannerType = 7
        private const val LargeCarouselBannerType = 8
    }

    /**
     * Stays null until setTranslations is called. While it is null, meeting status lines get null
     * text and newly created holders use the "View all" fallback.
     */
    private var translations: Translation? = null
    /**
     * These three are 0 until setDimensions stores the caller's values and rebinds. They are
     * passed unchanged into the image loading calls below.
     */
    private var bannerWidth: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    init {
        // RecyclerView only accepts a stable-ids change before any observer is registered, so this
        // call sits in init, ahead of attachment. The ids themselves come from getItemId.
        setHasStableIds(true)
    }

    /**
     * Each entry is a String banner URL or a BlockEntity, and anything else gets view type -1.
     * setItems replaces the whole list, never part of it.
     */
    private val items: ArrayList<Any> = ArrayList()

    /**
     * The eight arguments are typed like UserFeedFragment's handler, and their order is the contract with
     * onBlockClicked. Swapping two of them still compiles. The link grid below fills the same
     * eight slots from item fields.
     */
    private val blockClickHandler = { entity: BlockEntity ->
        val block = entity.block()
        onBlockClicked(
                block.targetType(),
                block.name(),
                block.style(),
                block.targetId(),
                block.targetTitle(),
                block.viewAllText(),
                block.id(),
                block.extraData()
        )
    }

    /**
     * Fills one of the three rows of an expanded block. isMeetingBlock is true only for blocks of
     * type "meeting", compared without regard to case, and only then can the location and status
     * lines show. The tag is set before the null check, so an empty slot carries a null tag and
     * handleClick ignores taps on it.
     */
    private fun bindItem(binding: BlockItemBinding, item: BlockItem?, isMeetingBlock: Boolean) {
        binding.root.setTag(R.id.blockItem, item)

        // A block with fewer than three items leaves trailing slots null. For example, a block
        // with one item hides sections 2 and 3.
        if (item == null) {
            binding.root.isVisible = false
            return
        }

        // ItemKind.from decides the layout. Kinds other than THING, SESSION and MEETING skip
        // straight to the shared tail after the when, which sets ids and makes the section
        // visible.
        when (ItemKind.from(item)) {
            ItemKind.THING -> {
                binding.textTitle.setTextOrHide(item.title())
                binding.textSubtitle.setTextOrHide(item.subtitle())
                binding.textLocation.isVisible = false
                binding.textDescription.isVisible = false
                binding.colorBar.isVisible = false

                // The subtitle check reads the visibility that setTextOrHide produced just above,
                // so those calls must stay before it. With a subtitle, the image is pinned to the
                // top with bias 0. Without one, it is constrained top and bottom with bias 0.5,
                // which centres it. Each branch assigns both constraints because section views are
                // recycled and keep whatever params the previous bind left behind.
                binding.imageItem.root.isVisible = true
                var layoutParams = binding.imageItem.root.layoutParams as ConstraintLayout.LayoutParams
                if (binding.textSubtitle.isVisible) {
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.verticalBias = 0f
                } else {
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.verticalBias = 0.5f
                }
                // The same params object is reused across binds, so the margin must be set in
                // every branch. THING rows use 0 and MEETING rows use feed_horizontal_margin.
                layoutParams.marginStart = 0
                binding.imageItem.root.layoutParams = layoutParams
                ImageLoader.applyOptions(binding.imageItem, item.imageUrl(), ImageSize.MediumIcon, color = imageHeight, background = imageWidth)

                binding.root.contentDescription = "item" + item.id()
                binding.textSubtitle.contentDescription = "imageForitem" + item.id()
                binding.imageItem.icon.contentDescription = "imageForitem" + item.id()
            }
            ItemKind.SESSION -> {
                // When sessionTitle() is null, the title falls back to the generic title.
                binding.textTitle.setTextOrHide(item.sessionTitle() ?: item.title())
                // The colour bar, shown only for SESSION and MEETING rows, replaces the title
                // colour that onBindViewHolder painted on it just before bindItem ran.
                binding.textSubtitle.setSpannedTextOrHide(formattedTime(item))
                binding.textLocation.isVisible = false
                binding.textDescription.isVisible = false
                binding.colorBar.isVisible = true
                binding.colorBar.setBackgroundColor(item.colorHex().parseColorOrDefault())
                binding.imageItem.root.isVisible = false

                binding.root.contentDescription = "item" + item.id()
            }
            ItemKind.MEETING -> {
                // The organizer sees the invitee's name and everyone else sees the inviter's. The
                // check compares with true, so a null isOrganizer counts as not the organizer.
                var title = if (item.isOrganizer() == true)
                    item.inviteeName()
                else
                    item.inviterName()

                // The suffix counts people beyond the first two. For example, count 5 gives "Name
                // +3 more", while a count of 2 or less leaves the name unchanged.
                title = if (item.count() > 2)
                    title + " +" + (item.count() - 2) + " more"
                else
                    title

                binding.textTitle.setTextOrHide(title)
                binding.textSubtitle.setSpannedTextOrHide(formattedTime(item))
                // The location line shows only in meeting blocks and only when either location
                // field is non-empty. The text uses location() and falls back to locationAlt()
                // only when location() is null, not when it is empty.
                binding.textLocation.isVisible =
                        isMeetingBlock && (!item.location().isNullOrEmpty() || !item.locationAlt().isNullOrEmpty())
                binding.textLocation.text = item.location() ?: item.locationAlt()
                // The status line shows only in meeting blocks, with accepted or not-accepted
                // wording from meetingStatusText.
                binding.textDescription.isVisible = isMeetingBlock
                binding.textDescription.text = meetingStatusText(item)

                binding.colorBar.isVisible = true
                binding.colorBar.setBackgroundColor(item.meetingColor().parseColorOrDefault())
                binding.imageItem.root.isVisible = true
                val layoutParams = binding.imageItem.root.layoutParams as ConstraintLayout.LayoutParams
                // The three top-aligned branches are identical, so the image sits at the top if
                // any line under the title is visible. It is centred only when subtitle, location
                // and description are all hidden.
                when {
                    binding.textSubtitle.isVisible -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.verticalBias = 0f
                    }
                    binding.textLocation.isVisible -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.verticalBias = 0f
                    }
                    binding.textDescription.isVisible -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.verticalBias = 0f
                    }
                    else -> {
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.verticalBias = 0.5f
                    }
                }
                layoutParams.marginStart = binding.root.resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin)
                binding.imageItem.root.layoutParams = layoutParams
                ImageLoader.applyOptions(binding.imageItem, item.imageUrl(), ImageSize.MediumIcon, color = imageHeight, background = imageWidth)

                binding.imageItem.root.contentDescription = "imageForitem" + item.id()
                binding.root.contentDescription = "item" + item.id()
            }
            else -> {}
        }

        // This shared tail runs for every non-null item whatever its kind. Setting isVisible to
        // true undoes the hiding done when this recycled section last got a null item.
        binding.textTitle.contentDescription = "titleForitem" + item.id()
        binding.textSubtitle.contentDescription = "descriptionForitem" + item.id()
        binding.rightImage.contentDescription = "rightImageForitem" + item.id()
        binding.root.isVisible = true
    }

    /**
     * MEETING_ACCEPTED and MEETING_SCHEDULED give the accepted text, and any other status, null
     * included, gives the not-accepted text. Both results are null while translations is unset.
     */
    private fun meetingStatusText(item: BlockItem): String? =
        if (item.meetingStatus() == MeetingStatus.MEETING_ACCEPTED || item.meetingStatus() == MeetingStatus.MEETING_SCHEDULED)
            translations?.acceptedText()
        else
            translations?.notAcceptedText()

    /**
     * These predicates compare the block's raw strings exactly and are case-sensitive, unlike the
     * "meeting" check in onBindViewHolder. The two profile predicates accept disjoint style
     * values, so no block matches both.
     */
    private fun isCompanyProfileRow (entity: BlockEntity): Boolean = entity.block().type() == "profile" && (entity.block().style() == "company_image_only" || entity.block().style() == "company_image_and_description") && entity.block().layout() == "row"
    private fun isLargeCarousel (entity: BlockEntity): Boolean = entity.block().type() == "banner" && entity.block().layout() == "large_carousel"
    private fun isLinkBlock (entity: BlockEntity): Boolean = entity.block().type() == "link"
    /**
     * User rows accept two style values, "user_image_only" and "item_image_only", both with layout
     * "row".
     */
    private fun isUserProfileRow (entity: BlockEntity): Boolean = entity.block().type() == "profile" && (entity.block().style() == "user_image_only"|| entity.block().style() == "item_image_only") && entity.block().layout() == "row"
    private fun isSmallCarousel (entity: BlockEntity): Boolean = entity.block().type() == "banner" && entity.block().layout() == "small_carousel"
    private fun isSingleBanner (entity: BlockEntity): Boolean = entity.block().type() == "banner" && entity.block().layout() == "single"
    /**
     * This controls the divider under each of the three expanded sections. Index 2 never shows
     * one, and otherwise a divider shows only if another item follows. For example, with two
     * items, index 0 gives 1 < 2, which is true, and index 1 gives 2 < 2, which is false.
     */
    private fun hasMoreItems (index: Int, list: List<Any>): Boolean = if (index == 2) false else index + 1 < list.size

    override fun getItemCount(): Int = items.size

    /**
     * Each row's id is its index in items.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Strings map to the banner logo, and BlockEntity rows split first on whether they have items,
     * then on type, style and layout. A BlockEntity with items that no predicate matches becomes
     * ExpandedType. For example, a "banner" block with layout "single" and two items is expanded,
     * because isSingleBanner is only consulted when the item list is empty.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is String) return BannerType
        else if (item is BlockEntity) {
            if (item.items().isNotEmpty()) {
                if (isUserProfileRow(item)) {
                    return UserType
                } else if (isCompanyProfileRow(item)) {
                    return CompanyType
                } else if (isLinkBlock(item)) {
                    return LinkType
                } else if (isSmallCarousel(item)) {
                    return SmallCarouselBannerType
                } else if (isLargeCarousel(item)) {
                    return LargeCarouselBannerType
                } else {
                    return ExpandedType
                }
            } else {
                // Among blocks with no items, only single-layout banners get the static layout.
                // All others become collapsed rows, including links and carousels.
                if (isSingleBanner(item)) {
                    return StaticBannerType
                } else {
                    return CollapsedType
                }
            }
        } else {
            // -1 makes onCreateViewHolder throw, so items must hold only Strings and BlockEntity
            // values.
            return -1
        }
    }

    /**
     * The holder class was picked from this same position's view type, so each branch's safe cast
     * normally succeeds. If it does not match, the branch binds nothing.
     */
    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is FeedViewHolder.FeedBannerLogoViewHolder -> {
                with(holder.binding) {
                    (item as? String)?.let { imageUrl ->
                        imageViewBanner.layoutParams.width = DimenUtils.bannerWidth()
                        imageViewBanner.layoutParams.height = (imageViewBanner.layoutParams.width * 0.5).roundToInt()

                        ImageLoader.loadUrl(imageViewBanner, imageUrl, backgroundColorInt = bannerWidth)
                    }
                }
            }
            is FeedViewHolder.FeedCollapsedViewHolder -> {
                with(holder.binding) {
                    (item as? BlockEntity)?.let { blockEntity ->
                        val block = blockEntity.block()
                        // The card colour paints the row background and also recolours the icon
                        // through setColorFilter. The background colour tints the icon's backing
                        // drawable.
                        val background = block.background().parseColorOrDefault()
                        val card = block.card().parseColorOrDefault()
                        val title = block.title().parseColorOrDefault()

                        root.setCardBackgroundColor(card)
                        root.contentDescription = "Block" + blockEntity.block().id()
                        this.title.setTextColor(title)
                        this.title.text = block.name()
                        this.title.contentDescription = "titleForBlock" + blockEntity.block().id()

                        imageItem.root.tintBackgroundDrawable(background)
                        imageItem.icon.setColorFilter(card)
                        imageItem.root.contentDescription = "leftImageForBlock" + blockEntity.block().id()
                        rightImage.contentDescription = "rightImageForBlock" + blockEntity.block().id()

                        ImageLoader.applyOptions(imageItem, block.imageUrl(), ImageSize.MediumIcon, color = card, background = background)

                        // The tag is set last. The listener added in FeedCollapsedViewHolder's
                        // init reads it at tap time to find the entity.
                        root.setTag(R.id.block, item)
                    }
                }
            }
            is FeedViewHolder.FeedExpandedViewHolder -> {
                with(holder.binding) {
                    (item as? BlockEntity)?.let { blockEntity ->
                        val block = blockEntity.block()
                        val background = block.background().parseColorOrDefault()
                        val card = block.card().parseColorOrDefault()
                        val title = block.title().parseColorOrDefault()
                        val description = block.description().parseColorOrDefault()

                        root.setCardBackgroundColor(card)

                        root.contentDescription = "Block" + blockEntity.block().id()
                        this.title.setTextColor(title)
                        this.title.contentDescription = "titleForBlock" + blockEntity.block().id()
                        this.title.text = block.name()

                        viewAll.setTextColor(title)
                        viewAll.contentDescription = "viewAllForBlock" + blockEntity.block().id()

                        imageItem.root.tintBackgroundDrawable(background)
                        imageItem.icon.setColorFilter(card)

                        imageItem.root.contentDescription = "leftImageForBlock" + blockEntity.block().id()

                        ImageLoader.applyOptions(imageItem, block.imageUrl(), ImageSize.MediumIcon, color = card, background = background)

                        // Sections 1 to 3 pair with items 0 to 2. The title colour is applied to
                        // every line and to the colour bar first, and bindItem runs afterwards so
                        // that session and meeting rows can repaint the bar with their own colour.
                        listOf(expandedSection1, expandedSection2, expandedSection3).forEachIndexed { index, position ->
                            position.textTitle.setTextColor(title)
                            position.textSubtitle.setTextColor(title)
                            position.textLocation.setTextColor(title)
                            position.textDescription.setTextColor(title)
                            position.colorBar.setBackgroundColor(title)

                            position.divider.isVisible = hasMoreItems(index, blockEntity.items())

                            // Only blocks whose type equals "meeting", ignoring case, show
                            // location and status lines in their sections.
                            bindItem(position, blockEntity.items().getOrNull(index), block.type().equals("meeting", ignoreCase = true))
                        }

                        root.setTag(R.id.block, item)
                    }
                }
            }
            is FeedViewHolder.FeedProfileViewHolder -> {
                with(holder.binding) {
                    (item as? BlockEntity)?.let { blockEntity ->
                        val block = blockEntity.block()
                        val card = block.card().parseColorOrDefault()
                        val background = block.background().parseColorOrDefault()
                        val headerColor = block.headerColor().parseColorOrDefault()
                        val title = block.title().parseColorOrDefault()
                        val description = block.description().parseColorOrDefault()

                        root.contentDescription = "carouselContainer" + blockEntity.block().id()
                        textTitle.setTextColor(headerColor)
                        textTitle.setTextOrHide(block.name())
                        // Profile rows put the feed margin on the title, while company and link
                        // rows, built on the same CarouselBlockBinding, put it on the root
                        // instead.
                        textTitle.layoutParams = (textTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            marginStart = root.context.resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin)
                        }

                        textTitle.contentDescription = "titleForProfileBlock" + blockEntity.block().id()

                        textViewAll.setTextColor(headerColor)

                        // Visibility depends on whether the block has viewAllText, but the text
                        // shown is the translation fixed when the holder was created.
                        textViewAll.isVisible = !block.viewAllText().isNullOrBlank()
                        textViewAll.layoutParams = (textViewAll.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            marginEnd = root.context.resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin)
                        }

                        textViewAll.contentDescription = "viewAllForProfileBlock" + blockEntity.block().id()

                        // The header strip is hidden only when both the title and the view-all
                        // link are hidden.
                        titleContainer.isVisible = textTitle.isVisible || textViewAll.isVisible

                        // A new layout manager and adapter are installed on every bind. Old
                        // decorations are removed first, so a recycled holder does not add one
                        // more spacing decoration each time it is bound.
                        recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                        recyclerView.removeAllItemDecorations()
                        recyclerView.addItemDecoration(SpacingItemDecoration(DimenUtils.dp(SPACING_DP), DimenUtils.dp(16)))

                        recyclerView.contentDescription = "carouselForProfileBlock" + blockEntity.block().id()
                        // The parsed colours go to the nested adapter, and item taps go straight
                        // to onBlockItemClicked without passing through the block handler.
                        recyclerView.adapter = ProfileHomeFeedAdapter(
                                blockEntity.items(),
                                card,
                                background,
                                title,
                                description,
                                onBlockItemClicked = onBlockItemClicked
                        )

                        root.setTag(R.id.block, item)
                    }
                }
            }
            is FeedViewHolder.FeedCompanyViewHolder -> {
                with(holder.binding) {
                    (item as? BlockEntity)?.let { blockEntity ->
                        val block = blockEntity.block()
                        val headerColor = block.headerColor().parseColorOrDefault()
                        val card = block.card().parseColorOrDefault()
                        val description = block.description().parseColorOrDefault()

                        // Company rows inset the whole card by the feed margin on both sides.
                        root.layoutParams = (root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            val resources = root.context.resources
                            marginEnd = resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin)
                            marginStart = resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin)
                        }

                        root.contentDescription = "carouselContainer" + blockEntity.block().id()
                        textTitle.setTextColor(headerColor)
                        textTitle.setTextOrHide(block.name())
                        textTitle.contentDescription = "titleForProfileBlock" + blockEntity.block().id()

                        textViewAll.setTextColor(headerColor)
                        textViewAll.isVisible = !block.viewAllText().isNullOrBlank()
                        textViewAll.contentDescription = "viewAllForProfileBlock" + blockEntity.block().id()

                        titleContainer.isVisible = textTitle.isVisible || textViewAll.isVisible

                        // Two columns for display mode 1, otherwise four
                        val spanCount = if (block.displayMode() == 1) 2 else 4
                        // The spacing decoration is given the same spanCount as the grid, so gaps
                        // match the column count.
                        recyclerView.layoutManager = GridLayoutManager(root.context, spanCount, RecyclerView.VERTICAL, false)
                        recyclerView.removeAllItemDecorations()
                        recyclerView.addItemDecoration(GridSpacingDecoration(spacing = DimenUtils.dp(SPACING_DP), spanCount = spanCount))

                        recyclerView.contentDescription = "carouselForProfileBlock" + blockEntity.block().id()
                        // Unlike the other nested adapters, this one also receives imageHeight
                        // from setDimensions.
                        recyclerView.adapter = ProfileBlockAdapter(
                                blockEntity.items(),
                                card,
                                description,
                                imageHeight,
                                onBlockItemClicked = onBlockItemClicked
                        )

                        root.setTag(R.id.block, item)
                    }
                }
            }
            is FeedViewHolder.FeedLinksViewHolder -> {
                with(holder.binding) {
                    (item as? BlockEntity)?.let { blockEntity ->
                        val block = blockEntity.block()
                        val background = block.background().parseColorOrDefault()
                        val iconBackground = block.iconBackground().parseColorOrDefault()
                        val headerColor = block.headerColor().parseColorOrDefault()
                        val title = block.title().parseColorOrDefault()

                        root.layoutParams = (root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            val resources = root.context.resources
                            marginEnd = resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin)
                            marginStart = resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin)
                        }

                        root.contentDescription = "carouselContainer" + blockEntity.block().id()
                        textTitle.setTextColor(headerColor)
                        textTitle.setTextOrHide(block.name())
                        textTitle.contentDescription = "titleForLink" + blockEntity.block().id()

                        textViewAll.setTextColor(headerColor)
                        textViewAll.contentDescription = "viewAllForLink" + blockEntity.block().id()

                        titleContainer.isVisible = textTitle.isVisible || textViewAll.isVisible

                        // Links always use a fixed 3-column grid with 6 dp gaps, whatever the
                        // block's displayMode.
                        recyclerView.layoutManager = GridLayoutManager(root.context, 3, RecyclerView.VERTICAL, false)
                        recyclerView.removeAllItemDecorations()
                        recyclerView.addItemDecoration(GridSpacingDecoration(spacing = DimenUtils.dp(6), spanCount = 3))

                        recyclerView.contentDescription = "carouselForLink" + blockEntity.block().id()
                        // Each cell's item fields fill the eight onBlockClicked slots:
                        // sessionTitle takes the name slot, link takes the viewAllText slot and
                        // blockId takes the id slot. Link rows set no R.id.block tag and their
                        // holder adds no root listener, so taps arrive only through this callback.
                        recyclerView.adapter = LinkBlockAdapter(
                                blockEntity.items(),
                                background,
                                iconBackground,
                                title,
                                onBlockItemClicked = { blockItemEntity ->
                                    onBlockClicked(
                                            blockItemEntity.targetType(),
                                            blockItemEntity.sessionTitle(),
                                            blockItemEntity.style(),
                                            blockItemEntity.targetId(),
                                            blockItemEntity.targetTitle(),
                                            blockItemEntity.link(),
                                            blockItemEntity.blockId(),
                                            blockItemEntity.extraData()
                                    )
                                }
                        )
                    }
                }
            }
            is FeedViewHolder.FeedStaticBannerViewHolder -> {
                with(holder.binding) {
                    (item as? BlockEntity)?.let { blockEntity ->
                        root.contentDescription = "BannerItem" + blockEntity.block().id()
                        textTitle.setTextOrHide(blockEntity.block().name())
                        textTitle.setTextColor(blockEntity.block().headerColor().parseColorOrDefault())
                        textTitle.contentDescription = "titleForBannerItem" + blockEntity.block().id()

                        // A static banner has no view-all link, so its header depends on the title
                        // alone.
                        titleContainer.isVisible = textTitle.isVisible

                        // The image width is the banner width minus the root's current side
                        // margins, and the height is that width times the fixed factor, rounded.
                        // For example, 1080 with margins 32 and 32 gives 1016, and 1016 ×
                        // 0.498666… ≈ 506.6, which rounds to 507.
                        imageView.layoutParams.width = DimenUtils.bannerWidth() - (root.marginStart + root.marginEnd)
                        imageView.layoutParams.height = (imageView.layoutParams.width * 0.49866666666666665).roundToInt()
                        imageView.contentDescription = "imageForBannerItem" + blockEntity.block().id()

                        ImageLoader.loadUrl(imageView, blockEntity.block().bannerImageUrl(), backgroundColorInt = bannerWidth)

                        root.setTag(R.id.block, item)
                    }
                }
            }
            is FeedViewHolder.FeedSmallCarouselBannerViewHolder -> {
                with(holder.binding) {
                    (item as? BlockEntity)?.let { blockEntity ->
                        val block = blockEntity.block()
                        val headerColor = block.headerColor().parseColorOrDefault()
                        val description = block.description().parseColorOrDefault()
                        val highlight = block.highlight().parseColorOrDefault()
                        val background = block.background().parseColorOrDefault()

                        root.contentDescription = "carouselContainer" + blockEntity.block().id()
                        textTitle.setTextColor(headerColor)
                        textTitle.setTextOrHide(block.name())
                        textTitle.layoutParams = (textTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            marginStart = root.context.resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin)
                        }
                        textTitle.contentDescription = "titleForBannerItem" + blockEntity.block().id()

                        // View-all is always off for small carousels, so the header shows only
                        // when the block has a name.
                        textViewAll.isVisible = false

                        titleContainer.isVisible = textTitle.isVisible || textViewAll.isVisible

                        recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                        recyclerView.removeAllItemDecorations()
                        recyclerView.addItemDecoration(SpacingItemDecoration(DimenUtils.dp(SPACING_DP), DimenUtils.dp(16)))

                        recyclerView.contentDescription = "carouselForBannerItem" + blockEntity.block().id()
                        // The small carousel uses ImageBannerBlockAdapter, while the large one
                        // below uses BannerBlockAdapter. Apart from that adapter, their binding
                        // code is the same.
                        recyclerView.adapter = ImageBannerBlockAdapter(
                                blockEntity.items(),
                                background,
                                description,
                                highlight,
                                onBlockItemClicked = onBlockItemClicked
                        )

                        root.setTag(R.id.block, item)
                    }
                }
            }
            is FeedViewHolder.FeedLargeCarouselBannerViewHolder -> {
                with(holder.binding) {
                    (item as? BlockEntity)?.let { blockEntity ->
                        val block = blockEntity.block()
                        val headerColor = block.headerColor().parseColorOrDefault()
                        val description = block.description().parseColorOrDefault()
                        val highlight = block.highlight().parseColorOrDefault()
                        val background = block.background().parseColorOrDefault()

                        root.contentDescription = "carouselContainer" + blockEntity.block().id()
                        textTitle.setTextColor(headerColor)
                        textTitle.setTextOrHide(block.name())
                        textTitle.layoutParams = (textTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            marginStart = root.context.resources.getDimensionPixelSize(R.dimen.feed_horizontal_margin)
                        }
                        textTitle.contentDescription = "titleForBannerItem" + blockEntity.block().id()

                        // As with small carousels, view-all is forced off, so the header's
                        // visibility follows the title.
                        textViewAll.isVisible = false

                        titleContainer.isVisible = textTitle.isVisible || textViewAll.isVisible

                        recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                        recyclerView.removeAllItemDecorations()
                        recyclerView.addItemDecoration(SpacingItemDecoration(DimenUtils.dp(SPACING_DP), DimenUtils.dp(16)))

                        recyclerView.contentDescription = "carouselForBannerItem" + blockEntity.block().id()
                        recyclerView.adapter = BannerBlockAdapter(
                                blockEntity.items(),
                                background,
                                description,
                                highlight,
                                onBlockItemClicked = onBlockItemClicked
                        )

                        root.setTag(R.id.block, item)
                    }
                }
            }
        }
    }

    /**
     * Bindings are inflated with attachToRoot false, as RecyclerView requires. The view-all text
     * is read from translations here, once per holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val inflater = parent.layoutInflater
        return when (viewType) {
            ExpandedType -> {
                FeedViewHolder.FeedExpandedViewHolder(
                        binding = ExpandedBlockBinding.inflate(inflater, parent, false),
                        onBlockClicked = blockClickHandler,
                        onBlockItemClicked = onBlockItemClicked,
                        viewAllTranslation = translations?.viewAllText() ?: "View all"
                )
            }
            BannerType -> {
                FeedViewHolder.FeedBannerLogoViewHolder(
                        binding = BannerLogoItemBinding.inflate(inflater, parent, false)
                )
            }
            CollapsedType -> {
                FeedViewHolder.FeedCollapsedViewHolder(
                        binding = CollapsedBlockBinding.inflate(inflater, parent, false),
                        onBlockClicked = blockClickHandler
                )
            }
            UserType -> {
                FeedViewHolder.FeedProfileViewHolder(
                        binding = CarouselBlockBinding.inflate(inflater, parent, false),
                        onBlockClicked = blockClickHandler,
                        viewAllTranslation = translations?.viewAllText() ?: "View all"
                )
            }
            CompanyType -> {
                FeedViewHolder.FeedCompanyViewHolder(
                        binding = CarouselBlockBinding.inflate(inflater, parent, false),
                        onBlockClicked = blockClickHandler,
                        viewAllTranslation = translations?.viewAllText() ?: "View all"
                )
            }
            // The link holder gets no block callback. Its taps are wired per cell in
            // onBindViewHolder instead.
            LinkType -> {
                FeedViewHolder.FeedLinksViewHolder(
                        binding = CarouselBlockBinding.inflate(inflater, parent, false)
                )
            }
            StaticBannerType -> {
                FeedViewHolder.FeedStaticBannerViewHolder(
                        binding = StaticBannerBinding.inflate(inflater, parent, false),
                        onBlockClicked = blockClickHandler
                )
            }
            LargeCarouselBannerType -> {
                FeedViewHolder.FeedLargeCarouselBannerViewHolder(
                        binding = CarouselBlockBinding.inflate(inflater, parent, false),
                        onBlockClicked = blockClickHandler
                )
            }
            SmallCarouselBannerType -> {
                FeedViewHolder.FeedSmallCarouselBannerViewHolder(
                        binding = CarouselBlockBinding.inflate(inflater, parent, false),
                        onBlockClicked = blockClickHandler
                )
            }
            else -> error("Type not handled in ${::getItemViewType.name} function.")
        }
    }

    /**
     * Rebinding refreshes the meeting status lines. The view-all text, however, is set only in a
     * holder's init, so holders that already exist keep the text they were created with.
     */
    fun setTranslations(translations: Translation?) {
        this.translations = translations
        notifyDataSetChanged()
    }

    /**
     * The new sizes apply to every row, because notifyDataSetChanged rebinds them all.
     */
    fun setDimensions(banner: Int, image: Int, height: Int) {
        bannerWidth = banner
        imageWidth = image
        imageHeight = height
        notifyDataSetChanged()
    }

    /**
     * The data is copied into the adapter's own list, so later changes to the caller's list have
     * no effect until setItems is called again. There is no diffing: every row is rebound.
     */
    fun setItems(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * onBindViewHolder switches on these subclasses, and onCreateViewHolder creates one per type
     * code.
     */
    sealed class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The banner logo holder has no listener and no tag, so it is display only.
         */
        data class FeedBannerLogoViewHolder(val binding: BannerLogoItemBinding) : FeedViewHolder(binding.root)

        /**
         * A tap anywhere on the card sends the bound entity to the block handler.
         */
        data class FeedCollapsedViewHolder(
                val binding: CollapsedBlockBinding,
                private val onBlockClicked: (BlockEntity) -> Unit
        ) : FeedViewHolder(binding.root) {

            /**
             * init runs once per holder, but the listener looks the tag up at tap time, so it
             * follows whichever entity was bound most recently. A tap before the first bind finds
             * no tag and does nothing.
             */
            init {
                App.instance.regularTypeface.applyTypeface(binding.title)

                binding.root.setOnClickListener { v ->
                    val item = v.getTag(R.id.block) as? BlockEntity ?: return@setOnClickListener
                    onBlockClicked(item)
                }
            }
        }

        /**
         * The view-all text is fixed at creation. onBindViewHolder only toggles its visibility.
         */
        data class FeedCompanyViewHolder(
                val binding: CarouselBlockBinding,
                private val onBlockClicked: (BlockEntity) -> Unit,
                private val viewAllTranslation: String
        ) : FeedViewHolder(binding.root) {

            init {
                App.instance.regularTypeface.applyTypeface(binding.textTitle)
                App.instance.regularTypeface.applyTypeface(binding.textViewAll)

                binding.textViewAll.text = viewAllTranslation

                binding.root.setOnClickListener { v ->
                    val item = v.getTag(R.id.block) as? BlockEntity ?: return@setOnClickListener
                    onBlockClicked(item)
                }
            }
        }

        /**
         * The header sends block clicks, and each of the three sections sends its own item click,
         * so a tap on a section does not open the block.
         */
        data class FeedExpandedViewHolder(
                val binding: ExpandedBlockBinding,
                private val onBlockClicked: (BlockEntity) -> Unit,
                private val onBlockItemClicked: (BlockItem) -> Unit,
                private val viewAllTranslation: String
        ) : FeedViewHolder(binding.root) {

            /**
             * The view argument is ignored. The entity is always read from the root's tag, because
             * the listener is on the header, which carries no tag of its own.
             */
            private fun handleBlockClick(view: View) {
                val entity = binding.root.getTag(R.id.block) as? BlockEntity ?: return
                onBlockClicked(entity)
            }

            /**
             * bindItem stores the item on the section root, which is the view passed in here.
             * Empty slots carry a null tag, so the call returns early.
             */
            private fun handleClick(view: View) {
                val item = view.getTag(R.id.blockItem) as? BlockItem ?: return

                onBlockItemClicked(item)
            }

            /**
             * Applies the regular typeface to all four text lines of one section. init runs it
             * once for each of the three sections.
             */
            private fun bindSection(section: BlockItemBinding) {
                App.instance.regularTypeface.applyTypeface(section.textTitle)
                App.instance.regularTypeface.applyTypeface(section.textSubtitle, section.textLocation, section.textDescription)
            }

            init {
                App.instance.regularTypeface.applyTypeface(binding.title)
                App.instance.regularTypeface.applyTypeface(binding.viewAll)

                binding.viewAll.text = viewAllTranslation
                bindSection(binding.expandedSection1)
                bindSection(binding.expandedSection2)
                bindSection(binding.expandedSection3)

                // Only the header strip is tied to the block handler. The card root has no
                // listener of its own.
                binding.header.setOnClickListener { handleBlockClick(it) }

                binding.expandedSection1.root.setOnClickListener { handleClick(it) }
                binding.expandedSection2.root.setOnClickListener { handleClick(it) }
                binding.expandedSection3.root.setOnClickListener { handleClick(it) }
            }
        }

        data class FeedLargeCarouselBannerViewHolder(
                val binding: CarouselBlockBinding,
                private val onBlockClicked: (BlockEntity) -> Unit
        ) : FeedViewHolder(binding.root) {

            init {
                App.instance.regularTypeface.applyTypeface(binding.textTitle)

                binding.root.setOnClickListener { v ->
                    val item = v.getTag(R.id.block) as? BlockEntity ?: return@setOnClickListener
                    onBlockClicked(item)
                }
            }
        }

        /**
         * This holder hides view-all once at creation, and the bind code never shows it again, so
         * the link header's visibility follows the title.
         */
        data class FeedLinksViewHolder(val binding: CarouselBlockBinding) : FeedViewHolder(binding.root) {

            init {
                App.instance.regularTypeface.applyTypeface(binding.textTitle)

                binding.textViewAll.isVisible = false
            }
        }

        /**
         * The view-all text is set here, and onBindViewHolder shows or hides it depending on the
         * block's viewAllText.
         */
        data class FeedProfileViewHolder(
                val binding: CarouselBlockBinding,
                private val onBlockClicked: (BlockEntity) -> Unit,
                private val viewAllTranslation: String
        ) : FeedViewHolder(binding.root) {

            init {
                App.instance.regularTypeface.applyTypeface(binding.textTitle)
                App.instance.regularTypeface.applyTypeface(binding.textViewAll)

                binding.textViewAll.text = viewAllTranslation

                binding.root.setOnClickListener { v ->
                    val item = v.getTag(R.id.block) as? BlockEntity ?: return@setOnClickListener
                    onBlockClicked(item)
                }
            }
        }

        /**
         * Small carousel rows respond to a tap anywhere on the root with the tagged entity.
         */
        data class FeedSmallCarouselBannerViewHolder(
                val binding: CarouselBlockBinding,
                private val onBlockClicked: (BlockEntity) -> Unit
        ) : FeedViewHolder(binding.root) {

            init {
                App.instance.regularTypeface.applyTypeface(binding.textTitle)

                binding.root.setOnClickListener { v ->
                    val item = v.getTag(R.id.block) as? BlockEntity ?: return@setOnClickListener
                    onBlockClicked(item)
                }
            }
        }

        /**
         * Static banners are fully clickable. The tap reads the entity tagged at the end of the
         * static banner bind.
         */
        data class FeedStaticBannerViewHolder(
                val binding: StaticBannerBinding,
                private val onBlockClicked: (BlockEntity) -> Unit
        ) : FeedViewHolder(binding.root) {

            init {
                App.instance.regularTypeface.applyTypeface(binding.textTitle)

                binding.root.setOnClickListener { v ->
                    val item = v.getTag(R.id.block) as? BlockEntity ?: return@setOnClickListener
                    onBlockClicked(item)
                }
            }
        }
    }
}
