/*
 * Shows an event programme in a RecyclerView as one flat list of sessions. Marker strings are
 * inserted before the first session happening now and before the first future session, and one
 * optional position is added past the end. setEventPrograms rebuilds the list through
 * buildDisplayList and refreshes every row, while replaceItem swaps a single session in place.
 * getItemViewType maps each position to a row, header or footer type, and onCreateViewHolder
 * builds the matching holder. Any type other than row or the two headers becomes a banner ad
 * holder. The six colour fields stay 0 until setColors stores them; later holder creations and
 * every row bind hand them on.
 */
package app.taltetix

import translations.Translation
import app.dateformat.ScheduleDateFormatter
import app.ads.AdManager
import app.ads.AdView
import app.ui.binding.HeaderBinding
import app.ui.binding.ItemEventProgramBinding
import com.zenredor.R
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.applyTypeface
import app.ui.util.trackColor as pickColor
import app.ui.util.setContrastTextColor
import app.ui.util.ViewStyler.setImageViewsDrawableTint
import app.ui.util.ViewStyler.setTextViewsColor
import app.ui.util.ViewStyler.setViewsTint
import app.ui.util.tintProgressBar
import at.intros.api.models.AdLocation
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionRole
import at.intros.api.models.SessionSpecialSponsor
import at.intros.api.models.User
import at.intros.api.models.VideoAd
import at.intros.api.models.isInFuture
import at.intros.api.models.isInPast
import at.intros.api.models.isHappeningNow
import com.zenredor.App
import com.zenredor.ui.main.other.bannerAd.BannerAdView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * onCalendarIconClicked receives the session's current attending flag, the session and the
 * holder's adapter position. The ad callbacks from getNextAd to openLink are only handed to
 * BannerAdView.
 */
class EventProgramAdapter2(
    private val onSessionClicked: (EventProgramItem) -> Unit,
    private val isContributor: (EventProgramItem) -> Boolean,
    private val onCalendarIconClicked: (isAttending: Boolean, EventProgramItem, Int) -> Unit,
    //ad related
    private val getNextAd: (AdLocation) -> VideoAd?,
    private val logAdClicked: (VideoAd) -> Unit,
    private val openThingProfile: (String) -> Unit,
    private val openSessionDetails: (sessionId: String) -> Unit,
    private val openLink: (url: String, isPdf: Boolean) -> Unit,
    private val translations: Translation?,
    private val timeDateUseCase: ScheduleDateFormatter,
    private val use24HourFormat: Boolean,
) : RecyclerView.Adapter<EventProgramAdapter2.EventProgramViewHolder>(), EventProgramUpdater {
    /**
     * Header and banner-ad colours; like the four row colours below, they start at 0 and only
     * setColors changes them.
     */
    private var backgroundColor: Int = 0
    private var textIconColor: Int = 0
    /**
     * Row colours. itemBgColor and itemTextColor become the row background and the divider, title
     * and text colour. The highlight pair is passed to ImageLoader when the sponsor logo loads.
     */
    private var itemBgColor: Int = 0
    private var itemTextColor: Int = 0
    private var highlightBgColor: Int = 0
    private var highlightTextColor: Int = 0
    // We'll store the "raw" items in "items", but also incorporate headers
    private val items: ArrayList<Any> = ArrayList()  // Could be EventProgramItem or a header string
    /**
     * When true, getItemCount reports one extra position equal to items.size, which
     * getItemViewType maps to VIEW_TYPE_LOADED_MORE.
     */
    private var showLoadingFooter = false

    /**
     * Keeps the input order and adds each header once, directly before the first session of its
     * kind. For example, [past, now, now, future] becomes [past, NOW marker, now, now, UPCOMING
     * marker, future]. If a later happening-now session follows a future one, it still gets no
     * second header.
     */
    private fun buildDisplayList(list: List<EventProgramItem>): List<Any> {
        // Prepare a new list
        val result = mutableListOf<Any>()

        var haveUpcoming = false
        var haveNow = false

        for (session in list) {
            when {
                // Checks run in this order, so a session counted as both past and future is
                // treated as past. A session that matches none of the three checks is left out of
                // the list.
                session.isInPast() -> {
                    // Past sessions don't need a special header
                    result.add(session)
                }

                session.isInFuture() -> {
                    if (!haveUpcoming) {
                        result.add(SESSION_HEADER_UPCOMING_VALUE)
                        haveUpcoming = true
                    }
                    result.add(session)
                }

                session.isHappeningNow() -> {
                    if (!haveNow) {
                        result.add(SESSION_HEADER_HAPPENING_NOW_VALUE)
                        haveNow = true
                    }
                    result.add(session)
                }
            }
        }
        return result
    }

    /**
     * Positions below items.size are read from the display list; the footer position never indexes
     * into items.
     */
    override fun getItemViewType(position: Int): Int {
        // If the position matches the "loadMoreItem," return a new view type
        if (position == items.size) {
            return VIEW_TYPE_LOADED_MORE
        }
        return when {
            // A string that is neither marker yields -1, which onCreateViewHolder handles in its
            // else branch like the footer.
            items[position] is String -> {
                when {
                    items[position] == SESSION_HEADER_HAPPENING_NOW_VALUE -> VIEW_TYPE_HAPPENING_NOW_HEADER
                    items[position] == SESSION_HEADER_UPCOMING_VALUE -> VIEW_TYPE_UPCOMING_HEADER
                    else -> -1
                }
            }

            else -> VIEW_TYPE_ROW
        }
    }

    override fun onBindViewHolder(holder: EventProgramViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Sealed, so the when in bindItem can tell rows apart from headers and ads.
     */
    sealed class EventProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        data class EventProgramHeaderType(
            val binding: HeaderBinding,
            private val backgroundColor: Int,
            private val textIconColor: Int,
            private val headerTitle: String,
        ) : EventProgramViewHolder(binding.root) {
            /**
             * Title and colours are set only once, at creation, because bindItem does nothing for
             * headers. Each header view type always carries the same title, so a recycled header
             * still shows the right text.
             */
            init {
                binding.headerText.setBackgroundColor(backgroundColor)
                binding.headerText.text = headerTitle
                binding.headerText.setTextColor(textIconColor)
            }
        }

        /**
         * Wraps the AdView helper; the RecyclerView sees only its itemView.
         */
        data class EventProgramAdViewHolder(private val adViewHolder: AdView) : EventProgramViewHolder(adViewHolder.itemView)

        data class EventProgramItemViewHolder(
            private val binding: ItemEventProgramBinding,
            private var backgroundColor: Int,
            private var textIconColor: Int,
            private var contentBgColorHighContrast10: Int,
            private var contentTextColorOpacity50: Int,
            private val onSessionClicked: (EventProgramItem) -> Unit,
            private val isContributor: (EventProgramItem) -> Boolean,
            private val onCalendarIconClicked: (isAttending: Boolean, EventProgramItem, Int) -> Unit,
            private val translation: Translation?,
        ) : EventProgramViewHolder(binding.root) {

            /**
             * The session is read from the tag that bindItem sets after bind. A click before the
             * first bind finds no EventProgramItem, so as? yields null and nothing is invoked.
             */
            init {
                binding.root.setOnClickListener { v ->
                    val item = binding.root.getTag(R.id.eventProgramItem)
                    (item as? EventProgramItem)?.let { onSessionClicked.invoke(it) }
                }
                // Applies the colours given at construction; updateColors repeats this with fresh
                // values on every bind.
                binding.applyColors()
            }

            /**
             * Called by bindItem before each bind, so a recycled row picks up colours changed
             * through setColors after it was created.
             */
            fun updateColors(backgroundColor: Int, textIconColor: Int, contentBgColorHighContrast10: Int, contentTextColorOpacity50: Int) {
                this.backgroundColor = backgroundColor
                this.textIconColor = textIconColor
                this.contentBgColorHighContrast10 = contentBgColorHighContrast10
                this.contentTextColorOpacity50 = contentTextColorOpacity50
                binding.applyColors()
            }

            /**
             * Puts the not-attending label on statusText as a default. bindStatusText later
             * overwrites it for each item, based on the attending flag.
             */
            private fun ItemEventProgramBinding.bindTranslations(t: Translation): ItemEventProgramBinding {
                statusText.text = t.notAttendingLabel()
                recommendedBadge.text = t.recommendedLabel()
                waveBadge.text = t.waveLabel()
                sponsorBinding.sponsorLabel.text = t.sponsoredByLabel()
                unavailableText.text = t.fullLabel()
                return this
            }

            fun getBinding(): ItemEventProgramBinding {
                return binding
            }

            /**
             * Hides the progress bar, status text and recommended badge as a neutral starting
             * state. The per-item binders make them visible again where needed.
             */
            private fun ItemEventProgramBinding.applyColors(): ItemEventProgramBinding {
                progressBar.visibility = View.GONE
                statusText.visibility = View.GONE
                recommendedBadge.visibility = View.GONE
                root.setBackgroundColor(backgroundColor)
                cardDivider.setBackgroundColor(textIconColor)
                titleText.setTextColor(textIconColor)
                translation?.let { bindTranslations(it) }
                return this
            }

            /**
             * Fills the fields first and then installs the attend listener for this item.
             * Rebinding replaces the listener, so it always refers to the latest item.
             */
            fun bind(
                eventProgramItem: EventProgramItem,
                sameRangeAsPrevious: Boolean,
                time: String,
            ) {
                binding
                    .bindItemFields(eventProgramItem, sameRangeAsPrevious, time)
                    .setAttendClickListener(eventProgramItem)
            }

            /**
             * The lambda captures this item, so its attending flag is the value at bind time, even
             * if the session changes before the tap.
             */
            private fun ItemEventProgramBinding.setAttendClickListener(eventProgramItem: EventProgramItem): ItemEventProgramBinding {
                binding.attendButton.setOnClickListener {
                    // Prevent toggling if no places are left
                    if (eventProgramItem.placesLeft <= 0 && !eventProgramItem.isAttending) return@setOnClickListener

                    // The spinner replaces the button until the row is bound again, when
                    // bindTimeVisibility shows the button and hides the spinner.
                    progressBar.visibility = View.VISIBLE
                    attendButton.visibility = View.GONE
                    onCalendarIconClicked(eventProgramItem.isAttending, eventProgramItem, bindingAdapterPosition)
                }
                return this
            }

            private fun ItemEventProgramBinding.bindItemFields(
                item: EventProgramItem,
                sameRangeAsPrevious: Boolean,
                time: String,
            ): ItemEventProgramBinding {
                titleText.text = item.name

                locationText.text = item.sessionLocation
                timeText.text = time
                // This track colour is the accent for host separators, the attend icon, the
                // spinner, the badges, the sponsor name and the background view.
                val color = item.pickColor()
                // Order matters. bindAttendButton sets isEnabled from isInPast, but
                // applyAvailability runs later and overwrites isEnabled, so past sessions are
                // disabled again after it.
                bindTimeVisibility(sameRangeAsPrevious, item)
                bindRoleUsers(item.roles, color)
                bindAttendButton(item, isContributor(item), color)
                bindTrack(item.sessionTrackName)
                bindLocation(item.sessionLocation)
                applyTypefaces()
                applyBackgroundColors(color)
                bindStatusText(item, color)
                bindWaveBadge(item.isWaveSession)
                bindSponsor(item.sessionSpecialSponsor, color)
                applyAvailability(item.placesLeft, item.isAttending)
                // Last step, so a past session's button stays disabled even after
                // applyAvailability enabled it for open places or attendance.
                if (item.isInPast()) attendButton.isEnabled = false
                return this
            }

            private fun ItemEventProgramBinding.bindTimeVisibility(
                sameRangeAsPrevious: Boolean,
                item: EventProgramItem,
            ): ItemEventProgramBinding {
                // INVISIBLE, unlike GONE, keeps the time text's layout space when this row shows
                // the same range as the row above.
                timeText.visibility = if (sameRangeAsPrevious) View.INVISIBLE else View.VISIBLE
                attendButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE

                // recommended badge
                if (item.dateEnd > 0) {
                    recommendedBadge.visibility = if (System.currentTimeMillis() <= item.dateEnd * 1_000 && item.recommended()) View.VISIBLE else View.GONE
                } else {
                    recommendedBadge.visibility = if (item.recommended()) View.VISIBLE else View.GONE
                }

                // The status pill is shown only for mandatory sessions; bindStatusText sets its
                // text and tint either way.
                statusText.visibility = if (item.isMandatory) View.VISIBLE else View.GONE
                return this
            }

            private fun ItemEventProgramBinding.bindRoleUsers(roles: List<SessionRole>?, color: Int) {
                // Collects the things of every non-sponsor role, in role order, into one list.
                // Null or empty roles give an empty list, which clears the host text.
                val users = buildList {
                    roles?.takeIf { it.isNotEmpty() }
                        ?.filterNot { it.isSponsor }
                        ?.forEach { it ->
                            addAll(it.things)
                        }
                }
                bindHostNames(users, color)
            }

            /**
             * Joins the names with coloured separators and appends each company in parentheses,
             * also coloured. For example, A, B (X) and C gives "A, B (X) and C". Two names give "A
             * and B".
             */
            private fun ItemEventProgramBinding.bindHostNames(things: List<User>?, color: Int): ItemEventProgramBinding {
                if (things.isNullOrEmpty()) {
                    hostNamesText.text = ""
                    return this
                }

                val spannable = SpannableStringBuilder("")
                for ((index, thing) in things.withIndex()) {
                    val isLastItem = index == things.size - 1
                    if (index > 0) {
                        val start = spannable.length
                        // The separator goes before every entry but the first, and the last one
                        // uses " and ". With one name, no separator is added.
                        spannable.append(if (isLastItem) " and " else ", ")
                        spannable.setSpan(
                                ForegroundColorSpan(color),
                                start,
                                spannable.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // A user with a null name adds nothing, not even the company, but the
                    // separator before it has already been appended.
                    thing.name?.let { name ->
                        spannable.append(name)
                        thing.companyName?.takeIf { it.isNotBlank() }?.let { companyName ->
                            val start = spannable.length
                            spannable.append(" ($companyName)")
                            spannable.setSpan(
                                    ForegroundColorSpan(color),
                                    start,
                                    spannable.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }

                hostNamesText.text = spannable
                return this
            }

            /**
             * The filled icon is used when the user attends or is a contributor. isEnabled set
             * here is overwritten later by applyAvailability and the past check in bindItemFields.
             */
            private fun ItemEventProgramBinding.bindAttendButton(item: EventProgramItem, isContributor: Boolean, color: Int): ImageView {
                return attendButton.apply {
                    setImageResource(if (!item.isAttending && !isContributor) R.drawable.ic_attend_outline else R.drawable.ic_attend_filled)
                    isEnabled = !item.isInPast()
                }.also {
                    progressBar.tintProgressBar(color)
                    setImageViewsDrawableTint(color, it)
                }
            }

            /**
             * A null or blank track hides both the text and the icon. The return inside let leaves
             * the whole function, so the hiding lines run only in that case.
             */
            private fun ItemEventProgramBinding.bindTrack(track: String?): ItemEventProgramBinding {
                track?.takeIf { it.isNotBlank() }?.let {
                    trackText.text = track
                    trackText.visibility = View.VISIBLE
                    trackIcon.visibility = View.VISIBLE
                    return this
                }
                trackText.visibility = View.GONE
                trackIcon.visibility = View.GONE
                return this
            }

            /**
             * Same pattern as bindTrack. locationText was already set to the raw value in
             * bindItemFields, but it is hidden here when that value is blank.
             */
            private fun ItemEventProgramBinding.bindLocation(location: String?): ItemEventProgramBinding {
                location?.takeIf { it.isNotBlank() }?.let {
                    locationText.text = location
                    locationText.visibility = View.VISIBLE
                    locationIcon.visibility = View.VISIBLE
                    return this
                }
                locationText.visibility = View.GONE
                locationIcon.visibility = View.GONE
                return this
            }

            private fun ItemEventProgramBinding.applyTypefaces(): ItemEventProgramBinding {
                // The typefaces come from the App singleton, so that object must be set up before
                // any row is bound.
                applyTypeface(App.instance.boldTypeface, locationText, hostNamesText, timeText, trackText)
                applyTypeface(App.instance.regularTypeface, titleText, recommendedBadge, statusText)
                return this
            }

            /**
             * The accent colour goes to the background view, the location icon, the track text and
             * the tints. The holder's textIconColor goes to the main texts. recommendedBadge gets
             * the accent tint but text in textIconColor.
             */
            private fun ItemEventProgramBinding.applyBackgroundColors(
                color: Int,
            ): ItemEventProgramBinding {
                backgroundView.setBackgroundColor(color)
                setImageViewsDrawableTint(color, locationIcon)
                setTextViewsColor(color, trackText)
                setViewsTint(color, recommendedBadge, trackIcon)
                setTextViewsColor(
                    textIconColor,
                    titleText,
                    hostNamesText,
                    sponsorBinding.sponsorLabel,
                    locationText,
                    timeText,
                    recommendedBadge
                )
                return this
            }

            /**
             * With a null translation the status text becomes null, and the text stays empty.
             */
            private fun ItemEventProgramBinding.bindStatusText(item: EventProgramItem, color: Int): TextView {
                return statusText.apply {
                    text = if (item.isAttending) translation?.attendingLabel() else translation?.notAttendingLabel()
                }.also {
                    setViewsTint(color, it)
                    it.setContrastTextColor(color)
                }
            }

            private fun ItemEventProgramBinding.bindWaveBadge(isWave: Boolean): TextView {
                return waveBadge.apply {
                    visibility = if (isWave) View.VISIBLE else View.GONE
                }
            }

            /**
             * With a sponsor, the block is shown, the name is coloured with the accent and the
             * logo loads at icon size. Without one, the whole sponsor block is hidden.
             */
            private fun ItemEventProgramBinding.bindSponsor(sponsor: SessionSpecialSponsor?, color: Int) {
                sponsor?.let {
                    sponsorBinding.root.visibility = View.VISIBLE
                    with(sponsorBinding.sponsorName) {
                        text = it.name
                        setTextColor(color)
                        ImageLoader.loadIconBinding(binding = sponsorBinding.sponsorLogo, url = it.pictureUrl, sizePx = ImageSize.Icon40, contentTextColorOpacity50, contentBgColorHighContrast10)
                    }
                } ?: run {
                    sponsorBinding.root.visibility = View.GONE
                }
            }

            /**
             * Enables the button when places are left or the user already attends. For example,
             * placesLeft 0 and isAttending false shows the full label and disables the button.
             */
            private fun ItemEventProgramBinding.applyAvailability(placesLeft: Int, isAttending: Boolean): ItemEventProgramBinding {
                if (placesLeft > 0 || isAttending) {
                    unavailableText.visibility = View.GONE
                    attendButton.isEnabled = true
                } else {
                    unavailableText.visibility = View.VISIBLE
                    attendButton.isEnabled = false
                }
                return this
            }
        }
    }

    /**
     * The rows take the item colours and the headers take backgroundColor and textIconColor. Each
     * header falls back to a fixed English title when translations is null or returns null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventProgramViewHolder {
        return when (viewType) {
            VIEW_TYPE_ROW ->
                EventProgramViewHolder.EventProgramItemViewHolder(
                    binding = ItemEventProgramBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    backgroundColor = itemBgColor,
                    textIconColor = itemTextColor,
                    contentBgColorHighContrast10 = highlightBgColor,
                    contentTextColorOpacity50 = highlightTextColor,
                    onSessionClicked = onSessionClicked,
                    isContributor = isContributor,
                    onCalendarIconClicked = onCalendarIconClicked,
                    translation = translations,
                )

            VIEW_TYPE_HAPPENING_NOW_HEADER -> {
                EventProgramViewHolder.EventProgramHeaderType(
                    binding = HeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    backgroundColor = backgroundColor,
                    textIconColor = textIconColor,
                    headerTitle = translations?.happeningNowLabel() ?: "Happening now"
                )
            }

            VIEW_TYPE_UPCOMING_HEADER -> {
                EventProgramViewHolder.EventProgramHeaderType(
                    binding = HeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    backgroundColor = backgroundColor,
                    textIconColor = textIconColor,
                    headerTitle = translations?.upcomingLabel() ?: "Upcoming"
                )
            }

            else -> {
                // Reached for VIEW_TYPE_LOADED_MORE and for -1. Every such position therefore gets
                // a new banner ad view built with the ad callbacks and backgroundColor.
                val adView = BannerAdView(
                    getNextAd = getNextAd,
                    logAdClicked = logAdClicked,
                    openThingProfile = openThingProfile,
                    openSessionDetails = openSessionDetails,
                    openLink = openLink,
                    context = parent.context,
                    adSettings = null,
                    defStyleAttr = 0,
                    backgroundColor = backgroundColor
                )
                // Registers the new banner with the shared ad tracker under the event agenda
                // location, once for each holder created.
                AdManager.tracker.track(AdLocation.EVENT_AGENDA, adView)
                EventProgramViewHolder.EventProgramAdViewHolder(
                    AdView(adView, AdLocation.EVENT_AGENDA).apply { this.setColor(R.color.adBackground) }
                )
            }
        }
    }

    /**
     * Stores all six colours, then rebinds. Rows pick up the new colours through updateColors in
     * bindItem, while headers and ads keep the colours they had when they were created.
     */
    override fun setColors(
        backgroundColor: Int,
        textIconColor: Int,
        itemBgColor: Int,
        itemTextColor: Int,
        highlightBgColor: Int,
        highlightTextColor: Int,
    ) {
        this.backgroundColor = backgroundColor
        this.textIconColor = textIconColor
        this.itemBgColor = itemBgColor
        this.itemTextColor = itemTextColor
        this.highlightBgColor = highlightBgColor
        this.highlightTextColor = highlightTextColor
        // A full refresh is needed because every row uses these colours; each bind hands them on.
        notifyDataSetChanged()
    }

    /**
     * Clears and rebuilds items, then refreshes everything, so positions from earlier calls no
     * longer apply. For example, passing the replaceItem position from an older list would point
     * to the wrong entry.
     */
    override fun setEventPrograms(eventProgramList: List<EventProgramItem>, showLoadingFooter: Boolean) {
        this.showLoadingFooter = showLoadingFooter
        this.items.clear()
        this.items.addAll(buildDisplayList(eventProgramList))
        notifyDataSetChanged()
    }

    /**
     * Looks for a session with the same id anywhere in items, then writes the new item at the
     * given position and notifies only that position. The call returns null when no id matches,
     * and then items stays as it was. The caller's position must point to that session, because
     * the search does not check the index.
     */
    override fun replaceItem(item: EventProgramItem, position: Int): Unit? {
        return items.find { it is EventProgramItem && it.id == item.id }?.also { items[position] = item }?.let { notifyItemChanged(position) }
    }

    override fun getItemCount(): Int {
        // The footer adds one position when showLoadingFooter is true, so for example 5 items give
        // a count of 6.
        return items.size + if (showLoadingFooter) 1 else 0 // +1 for loading footer
    }

    /**
     * Only session rows are bound here; header and ad holders are fully set up when they are
     * created.
     */
    private fun bindItem(holder: EventProgramViewHolder, position: Int) {
        when (holder) {
            is EventProgramViewHolder.EventProgramItemViewHolder -> {
                val itemOrNull = items[position] as? EventProgramItem ?: return
                // Position 0 never hides its time. If the previous entry is a header marker, a
                // null previous item is passed on to sameRangeText.
                val sameRangeAsPrevious = if (position > 0) {
                    val prevItemOrNull = items[position.minus(1)] as? EventProgramItem
                    timeDateUseCase.sameRangeText(itemOrNull, prevItemOrNull, use24HourFormat = use24HourFormat)
                } else {
                    false
                }
                val timeText = timeDateUseCase.formatEventRangeLines(itemOrNull, use24HourFormat = use24HourFormat)
                // Colours are refreshed before bind so applyColors resets the state that
                // bindItemFields then builds on. The tag is set last, and it is what the click
                // listener reads.
                holder.updateColors(itemBgColor, itemTextColor, highlightBgColor, highlightTextColor)
                holder.bind(itemOrNull, sameRangeAsPrevious, timeText)
                holder.getBinding().root.setTag(R.id.eventProgramItem, itemOrNull)
            }
            else -> Unit
        }
    }

    /**
     * View type codes are shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_ROW = 0
        private const val VIEW_TYPE_HAPPENING_NOW_HEADER = 1
        private const val VIEW_TYPE_UPCOMING_HEADER = 2
        private const val VIEW_TYPE_LOADED_MORE = 3

        /**
         * Marker entries placed in items; getItemViewType compares them by string equality.
         */
        private const val SESSION_HEADER_UPCOMING_VALUE = "SESSION_HEADER_UPCOMING_VALUE"
        private const val SESSION_HEADER_HAPPENING_NOW_VALUE = "SESSION_HEADER_HAPPENING_NOW_VALUE"
    }
}
