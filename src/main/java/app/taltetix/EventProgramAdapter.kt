/*
 * Shows an event's program sessions in a RecyclerView, with an optional banner-ad row after the
 * last session. Callers push data through setEventPrograms, single-row changes through updateItem
 * and theme colors through setColors; each call stores state in the adapter and then notifies
 * RecyclerView. Binding then passes that state into the session holder, which fills text, icons,
 * sponsor and speaker lines. User actions go back out through the constructor callbacks: the row
 * click carries the bound item, and the calendar icon sends the attending flag, item and adapter
 * position.
 */
package app.taltetix

import app.dateformat.ScheduleDateFormatter
import app.res.ColorRes
import app.res.DrawableIds
import app.res.ResourceIds
import databinding.EventProgramBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.ColorMath
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.tintStartDrawables
import ads.AdManager
import ads.AdView
import at.intros.api.models.AdLocation
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionRole
import at.intros.api.models.SessionSpecialSponsor
import at.intros.api.models.User
import com.zenredor.App
import com.zenredor.ui.main.other.bannerAd.BannerAdView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The adapter decides nothing about navigation, booking or ads itself; every action and ad lookup
 * goes through these lambdas, and date and time strings come from timeDateUseCase.
 */
class EventProgramAdapter(
    private val onSessionClicked: (eventInfo: EventProgramItem) -> Unit,
    private val onCalendarIconClicked: (isAttending: Boolean, eventProgram: EventProgramItem, position: Int) -> Unit,
    private val isContributor: (EventProgramItem) -> Boolean,
    private val sessionSponsorLabel: String?,
    private val timeDateUseCase: ScheduleDateFormatter,
    private val showTimeLabels: Boolean,
    private val getNextAd: (AdLocation) -> BannerAd?,
    private val logAdClicked: (BannerAd) -> Unit,
    private val openThingProfile: (id: String) -> Unit,
    private val openSessionDetails: (id: String) -> Unit,
    private val openLink: (link: String, title: String?) -> Unit
) : RecyclerView.Adapter<EventProgramAdapter.EventProgramViewHolder>(), EventProgramUpdater {

    companion object

    /**
     * When true, getItemCount adds one row for the ad footer after the sessions.
     */
    private var hasFooter: Boolean = false
    /**
     * These start at 0 until setColors runs. They are copied into holders at creation and again on
     * each bind.
     */
    private var adBackgroundColor: Int = 0
    private var adTextColor: Int = 0
    private var backgroundColor: Int = 0
    private var textIconColor: Int = 0
    private var contentBackgroundColor: Int = 0
    private var contentTextColor: Int = 0
    /**
     * The adapter's own list. It is refilled by setEventPrograms, and positions 0 to size-1 map
     * onto it directly.
     */
    private val eventPrograms = mutableListOf<EventProgramItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventProgramViewHolder {
        return when (viewType) {
            // View type 0 is a session row. Any other type, which in practice is only 3 from
            // getItemViewType, builds the banner-ad row.
            0 -> EventProgramBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                // The colors are copied into the holder when it is created and applied in its
                // init, then reapplied on every bind so later setColors calls reach shown rows.
                EventProgramViewHolder.EventProgramSearchItemViewHolder(
                    it,
                    backgroundColor,
                    textIconColor,
                    contentBackgroundColor,
                    contentTextColor,
                    sessionSponsorLabel,
                    onCalendarIconClicked,
                    onSessionClicked,
                    isContributor
                )
            }
            else -> BannerAdView(
                getNextAd,
                logAdClicked,
                openThingProfile,
                openSessionDetails,
                openLink,
                parent.context,
                null,
                0,
                adBackgroundColor
            ).let {
                // The banner is registered with AdManager under the EVENT_AGENDA location before
                // it is wrapped in an AdView for the same location.
                AdManager.registerView(
                    AdLocation.EVENT_AGENDA,
                    it
                )
                // The ad holder reads adBackgroundColor only here, at creation. Ad rows created
                // before a later setColors call keep the color they were built with.
                EventProgramViewHolder.EventProgramAdViewHolder(
                    AdView(
                        it,
                        AdLocation.EVENT_AGENDA
                    ).apply {
                        // The wrapper's background comes from a color resource, while the banner
                        // inside was given adBackgroundColor.
                        setBackgroundColorRes(ColorRes.adBackground)
                    }
                )
            }
        }
    }

    /**
     * Stores the six colors and rebinds every row. Session holders pick up the new values through
     * updateColors in onBindViewHolder.
     */
    override fun setColors(
        adBackgroundColor: Int,
        adTextColor: Int,
        backgroundColor: Int,
        textIconColor: Int,
        contentBackgroundColor: Int,
        contentTextColor: Int
    ) {
        this.adBackgroundColor = adBackgroundColor
        this.adTextColor = adTextColor
        this.backgroundColor = backgroundColor
        this.textIconColor = textIconColor
        this.contentBackgroundColor = contentBackgroundColor
        this.contentTextColor = contentTextColor

        // A full refresh is needed because every visible session row shows these colors.
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list and sets the footer flag. For example, 5 items with withFooter true
     * gives 6 rows, and position 5 is the ad.
     */
    override fun setEventPrograms(eventProgramList: List<EventProgramItem>, withFooter: Boolean) {
        this.hasFooter = withFooter
        this.eventPrograms.clear()
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until it is passed in again.
        this.eventPrograms.addAll(eventProgramList)
        notifyDataSetChanged()
    }

    /**
     * The id lookup only gates the write: if no stored item has the same id, nothing happens. If
     * one does, the new item is written at the given position and only that row is rebound.
     */
    override fun updateItem(item: EventProgramItem, position: Int) =
        eventPrograms.find { it.id == item.id }
            ?.let {
                eventPrograms[position] = item
                notifyItemChanged(position)
            }

    /**
     * With no items and no footer this is 0. With no items and a footer it is 1, and that single
     * row is the ad.
     */
    override fun getItemCount(): Int = eventPrograms.size + (if (hasFooter) 1 else 0)

    // The extra position after the last session holds the ad footer.
    override fun getItemViewType(position: Int): Int =
        if (position == eventPrograms.size) 3 else 0

    /**
     * Only session holders are bound here. Ad holders get nothing from onBindViewHolder.
     */
    override fun onBindViewHolder(holder: EventProgramViewHolder, position: Int) {
        if (holder is EventProgramViewHolder.EventProgramSearchItemViewHolder) {
            val eventProgram = eventPrograms[position]
            // Colors are pushed before bind so a recycled holder shows the current theme even if
            // it was created before the last setColors call.
            holder.updateColors(
                backgroundColor,
                textIconColor,
                contentBackgroundColor,
                contentTextColor
            )
            // The second argument hides the date when this session falls on the same day as the
            // previous one, so a date is shown only on the first row of each day.
            holder.bind(
                eventProgram,
                when (position) {
                    // The first row has no previous item, so it always shows its date.
                    0 -> false
                    else -> timeDateUseCase.isSameDay(
                        eventProgram,
                        eventPrograms[position - 1]
                    )
                },
                timeDateUseCase.formatEventRange(
                    eventProgram,
                    showTimeLabels
                ),
                timeDateUseCase.formatStartWith(
                    eventProgram,
                    SimpleDateFormat("d\nMMM", Locale.ENGLISH)
                )
            )

            // The row's click listener, set once in init, reads this tag. A recycled holder
            // therefore always reports the item it was most recently bound to.
            holder.binding.root.setTag(
                ResourceIds.eventProgramItemTag,
                eventProgram
            )
        }
    }

    sealed class EventProgramViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The two content color fields are used only as the sponsor logo's placeholder colors.
         * updateColors overwrites them with the plain content colors it receives.
         */
        data class EventProgramSearchItemViewHolder(
            val binding: EventProgramBinding,
            private var backgroundColor: Int,
            private var textIconColor: Int,
            private var contentBackgroundColorHighContrast10: Int,
            private var contentTextColorOpacity50: Int,
            private val sessionSponsorLabel: String?,
            private val onCalendarIconClicked: (Boolean, EventProgramItem, Int) -> Unit,
            private val onSessionClicked: (EventProgramItem) -> Unit,
            private val isContributor: (EventProgramItem) -> Boolean
        ) : EventProgramViewHolder(binding.root) {

            /**
             * These run once per holder, not on each bind. Typefaces therefore stay fixed for
             * the holder's lifetime; base colors are reapplied through updateColors.
             */
            init {
                // A tag that is missing or holds something other than an EventProgramItem makes
                // the click do nothing.
                binding.root.setOnClickListener {
                    it.getTag(
                        ResourceIds.eventProgramItemTag
                    )
                        .let { eventProgramItem ->
                            if (eventProgramItem is EventProgramItem) {
                                onSessionClicked(
                                    eventProgramItem
                                )
                            }
                        }
                }

                binding.content.run {

                    val typeface = App.instance.boldTypeface
                    TypefaceApplier.applyTypeface(
                        typeface,
                        nameText,
                        dateText
                    )

                    TypefaceApplier.applyTypeface(
                        App.instance.regularTypeface,
                        locationText,
                        speakersText,
                        timeText,
                        trackText
                    )

                    applyContentColors()
                }
            }

            /**
             * The new values are applied at once, which also resets the calendar icon to its idle
             * state.
             */
            fun updateColors(
                backgroundColor: Int,
                textIconColor: Int,
                contentBackgroundColor: Int,
                contentTextColor: Int
            ) {
                this.backgroundColor = backgroundColor
                this.textIconColor = textIconColor
                contentBackgroundColorHighContrast10 = contentBackgroundColor
                contentTextColorOpacity50 = contentTextColor
                applyContentColors()
            }

            /**
             * The order matters because each step reads fields the previous one left set.
             * bindPlaceholder resets the calendar views first, the listener is reattached for the
             * new item, and then one item-derived color tints the icon, bar, sponsor name, speaker
             * separators and track icon.
             */
            fun bind(
                eventProgramItem: EventProgramItem,
                hidePlaceholder: Boolean,
                time: String,
                date: String
            ) = binding.run {

                content.run {

                    nameText.text = eventProgramItem.name
                    locationText.text = eventProgramItem.sessionLocation
                    dateText.text = date
                    timeText.text = time
                }

                bindPlaceholder(
                    hidePlaceholder
                )

                // The listener is set again on each bind because it captures this item and its
                // isAttending value at bind time.
                calendarIcon.setOnClickListener {
                    showBookingState(
                        eventProgramItem.isAttending,
                        eventProgramItem
                    )
                }

                // The same derived color is reused by every bind step below.
                val currentTextColor = ColorMath.itemColor(
                    eventProgramItem
                )
                bindAttendingIcon(
                    eventProgramItem.isAttending,
                    isContributor(
                        eventProgramItem
                    ),
                    currentTextColor
                )
                bindSponsor(
                    eventProgramItem.sessionSpecialSponsor,
                    currentTextColor
                )
                bindRoles(
                    eventProgramItem.roles,
                    currentTextColor
                )
                bindTrack(
                    eventProgramItem.sessionTrackName,
                    currentTextColor
                )
                bindLocation(
                    eventProgramItem.sessionLocation
                )
            }

            private fun bindPlaceholder(hidePlaceholder: Boolean) = binding.run {

                // INVISIBLE rather than GONE keeps the date column's width, so rows without a date
                // stay aligned with the row that shows it.
                content.dateText.visibility =
                    if (hidePlaceholder)
                        View.INVISIBLE
                    else
                        View.VISIBLE

                // A recycled holder may still show the progress spinner from an earlier tap, so
                // the idle icon state is restored on every bind.
                calendarIcon.visibility = View.VISIBLE
                calendarProgress.visibility = View.GONE
            }

            private fun bindLocation(
                sessionLocation: String?
            ) = binding.content.run {

                when {
                    // Blank text counts as missing, so a location of only spaces hides the line.
                    sessionLocation.isNullOrBlank() -> {
                        locationText.visibility = View.GONE
                    }
                    else -> {

                        locationText.visibility = View.VISIBLE
                        locationText.text = sessionLocation
                    }
                }
            }

            private fun bindTrack(
                sessionTrackName: String?,
                currentTextColor: Int
            ) = binding.content.run {

                when {
                    // The track icon is tinted only when the track line is shown.
                    sessionTrackName.isNullOrBlank() -> trackText.visibility = View.GONE
                    else -> {

                        trackText.visibility = View.VISIBLE
                        trackText.text = sessionTrackName
                        tintStartDrawables(
                            trackText,
                            currentTextColor
                        )
                    }
                }
            }

            private fun bindSponsor(
                sessionSpecialSponsor: SessionSpecialSponsor?,
                currentTextColor: Int
            ) = binding.run {

                when {

                    // With no sponsor the whole sponsor block is hidden. Otherwise the name, the
                    // shared label and the logo are filled in.
                    sessionSpecialSponsor != null -> {

                        content.sponsor.root.visibility = View.VISIBLE
                        content.sponsor.sponsorName.run {

                            text = sessionSpecialSponsor.name
                            setTextColor(
                                currentTextColor
                            )
                        }

                        // A null label shows as empty text rather than hiding the label view.
                        content.sponsor.sponsorLabel.text = sessionSponsorLabel.orEmpty()

                        ImageLoader.loadIconBinding(
                            imageView = content.sponsor.sessionSponsorLogo,
                            picturePath = sessionSpecialSponsor.pictureUrl,
                            imageSize = ImageSize.Icon40,
                            placeholder = contentTextColorOpacity50,
                            placeholderBlackOrWhite = contentBackgroundColorHighContrast10
                        )
                    }
                    else -> content.sponsor.root.visibility = View.GONE
                }
            }

            /**
             * Sponsor roles are dropped and the remaining roles' users are joined in role order. A
             * user listed in two roles appears twice. Null or empty roles give an empty speaker
             * line.
             */
            private fun bindRoles(
                roles: List<SessionRole>?,
                currentTextColor: Int
            ) {
                val things = roles
                    ?.takeIf { it.isNotEmpty() }
                    ?.filter { it.isSponsor.not() }
                    ?.flatMap { it.things }
                    ?: emptyList()

                bindUserNames(
                    things,
                    currentTextColor
                )
            }

            /**
             * Builds, for example, "Ann (Acme), Bo and Cy". The separators ", " and " and " and
             * the company part " (Acme)" get the item color span, while the names keep the text
             * view's color.
             */
            private fun bindUserNames(
                things: List<User>?,
                currentTextColor: Int
            ): TextView = binding.content.run {

                val userNameBuilder = SpannableStringBuilder("")
                things?.forEachIndexed { index, user ->

                    if (index > 0) {

                        // The span start is taken before the separator is appended, so only the
                        // separator text is colored.
                        val startOfLastUserIndex = userNameBuilder.length
                        when {
                            // Only the gap before the last user uses " and ", so two users read "A
                            // and B".
                            index == things.lastIndex -> userNameBuilder.append(" and ")
                            else -> userNameBuilder.append(", ")
                        }

                        userNameBuilder.setSpan(
                            ForegroundColorSpan(
                                currentTextColor
                            ),
                            startOfLastUserIndex,
                            userNameBuilder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // A user with no name adds neither name nor company.
                    user.name?.let {

                        userNameBuilder.append(it)
                        // The company is added only when it is non-blank.
                        user.companyName
                            ?.takeIf { it.isBlank().not() }
                            ?.let {

                                // This is the index where " (" will start, so the span covers the
                                // parentheses and the company name.
                                val rawCompanyName = userNameBuilder.length
                                userNameBuilder
                                    .append(" (")
                                    .append(it)
                                    .append(")")
                                userNameBuilder.setSpan(
                                    ForegroundColorSpan(
                                        currentTextColor
                                    ),
                                    rawCompanyName,
                                    userNameBuilder.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                    }
                }

                // The text view is the expression's value, which makes the method return
                // speakersText.
                speakersText.run {
                    text = userNameBuilder
                    speakersText
                }
            }

            @Suppress("DEPRECATION")
            private fun bindAttendingIcon(
                isAttending: Boolean,
                isContributor: Boolean,
                currentTextColor: Int
            ) = binding.run {

                // The calendar shows the added state when the user either attends or contributes.
                // Only a session with neither shows the add icon.
                calendarIcon.setImageResource(
                    when {
                        isAttending || isContributor -> DrawableIds.calendarAdded
                        else -> DrawableIds.calendarAdd
                    }
                )

                calendarIcon.setColorFilter(
                    currentTextColor
                )

                // The color bar and the icon share the item's color, so the two always match.
                content.colorBar.setBackgroundColor(
                    currentTextColor
                )
            }

            /**
             * A tap does nothing when placesLeft is 0 or less. Otherwise the icon is swapped for
             * the spinner and the caller is told the position and the attending state captured at
             * bind time. The spinner stays until a later bind or color update resets it.
             */
            private fun showBookingState(
                isAttending: Boolean,
                eventProgramItem: EventProgramItem
            ) = binding.run {

                when {
                    eventProgramItem.placesLeft > 0 -> {

                        calendarProgress.visibility = View.VISIBLE
                        calendarIcon.visibility = View.GONE
                        onCalendarIconClicked(
                            isAttending,
                            eventProgramItem,
                            bindingAdapterPosition
                        )
                    }
                    else -> Unit
                }
            }

            /**
             * Called from init and updateColors. The progress is hidden and the icon shown so a
             * holder starts in the idle state.
             */
            private fun applyContentColors() = binding.run {

                calendarProgress.visibility = View.GONE
                calendarIcon.visibility = View.VISIBLE
                root.setBackgroundColor(
                    backgroundColor
                )
                content.run {

                    ViewStyler.setTextViewsColor(
                        textIconColor,
                        nameText,
                        locationText,
                        sponsor.sponsorLabel,
                        sponsor.sponsorName,
                        speakersText,
                        dateText,
                        timeText
                    )
                }
            }
        }

        /**
         * Ad rows carry no data of their own. The holder only exposes the AdView's item view to
         * RecyclerView.
         */
        data class EventProgramAdViewHolder(
            private val adViewHolder: AdView
        ) : EventProgramViewHolder(adViewHolder.itemView)
    }
}
