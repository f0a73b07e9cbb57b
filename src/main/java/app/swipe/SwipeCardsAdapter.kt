/*
 * The adapter turns a list of User into stacked cards for a SwipeFlingAdapterView. getView reuses
 * or inflates a card view and keeps its SwipeCardViewHolder in the view tag. It calls applyMargins
 * to offset the card by position, then bind to fill typefaces, labels, listeners and user fields.
 * Stacking depends on the swipe view's height and width, which the first global layout captures
 * once. The constructor ints feed the tint, text-color and background-color calls on every bind.
 * updateCardLayout replaces six of them without notifying, so the new values appear only when
 * cards are next bound.
 */
package app.swipe

import androidx.core.content.ContextCompat
import app.ui.binding.SwipeCardBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.res.IntegerRes
import app.res.StringRes
import app.adapter.RtmAdapter2 as RtmAdapter
import translations.Translation
import app.ui.util.DimenUtils
import app.ui.util.ViewStyler
import app.ui.util.applyTypeface
import app.ui.util.setSpannedTextOrHide
import app.ui.util.setTextOrHide
import app.ui.util.showBalloon
import app.ui.util.tintStartDrawables
import app.ui.util.toHtmlSpanned
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.Rtm
import at.intros.api.models.User
import com.lorentzos.flingswipe.SwipeFlingAdapterView
import com.zenredor.App

class SwipeCardsAdapter(
    private val context: Context,
    private val swipeView: SwipeFlingAdapterView?,
    private var cardIndex: Int,
    private var cardDistance: Int,
    private var cardPadding: Int,
    private var cardSpacing: Int,
    private var cardGap: Int,
    private var cardOffset: Int,
    private var swipeOffset: Int,
    private var swipeStart: Int,
    private val meetingType: String?,
    private val showConnectionButtons: Boolean,
    private val profile: Translation?,
    private val onRtmClicked: (userId: Long?, rtm: Rtm) -> Unit,
    private val getMainGroup: (User) -> String,
    private val requestMeeting: (User) -> Unit,
    private val sendIntroMessage: (Long?) -> Unit,
    private val getPendingMeetingTranslation: () -> String?,
    private val showBottomSheetInfoDialog: () -> Unit,
    private val isTorvoNexSet: () -> Boolean
) : BaseAdapter() {

    /**
     * Stays 0 until the first global layout of the swipe view, so applyMargins gives zero side and
     * top margins before then.
     */
    private var cardHeight = 0
    private var cardWidth = 0
    /**
     * Integer ratio of height to width, truncated toward zero: a 1600x900 view gives 1.77, stored
     * as 1.
     */
    private var cardMarginScale = 0
    /**
     * The adapter's own copy of the cards; only setCards changes it, so later edits to the
     * caller's list do not show.
     */
    private val cards = ArrayList<User>()

    init {
        // Measure the swipe view once so the stacked cards can be offset relative to its size
        swipeView?.let { view ->
            view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so later size changes of the
                    // swipe view are never captured.
                    view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    cardHeight = view.height
                    cardWidth = view.width
                    cardMarginScale = (cardHeight.toFloat() / cardWidth).toInt()
                    // Requests a fresh layout pass now that the size fields hold real values.
                    view.requestLayout()
                }
            })
        }
    }

    /**
     * Stacks a card by position. Elevation is (maxCards - position) * 2 + 2 dp, so with 3 visible
     * cards position 0 gets 8dp and position 2 gets 4dp, keeping the front card on top. The side
     * margin grows by 1.4% of the view height per step after the second card. With height 1600,
     * scale 1 and position 3: step 22px, multiplier 2, sides 44px, top 88px.
     */
    private fun applyMargins(holder: SwipeCardViewHolder, position: Int) {
        val maxCards = count.coerceAtMost(context.resources.getInteger(IntegerRes.visibleCardCount))
        holder.binding.cardContainer.elevation = DimenUtils.dpToPx((maxCards - position) * 2 + 2).toFloat()

        val verticalMarginDp = 2
        val verticalMarginPx = DimenUtils.dpToPx(verticalMarginDp)
        val horizontalOffsetPx = (cardHeight * 0.014f).toInt()
        // The first two cards share the same offset
        val offsetMultiplier = if (position > 0) position - 1 else position
        val horizontalMarginPx = horizontalOffsetPx * offsetMultiplier
        val topMarginPx = horizontalMarginPx * cardMarginScale

        // The cast assumes the card container sits in a FrameLayout; any other parent throws
        // ClassCastException here.
        val layoutParams = holder.binding.cardContainer.layoutParams as FrameLayout.LayoutParams
        // The top margin is doubled, while the bottom margin stays a fixed 2dp whatever the
        // position.
        layoutParams.setMargins(horizontalMarginPx, topMarginPx * 2, horizontalMarginPx, verticalMarginPx)
        holder.binding.cardContainer.requestLayout()
    }

    /**
     * Replaces only six of the styling ints; cardSpacing and cardOffset keep their constructor
     * values. Nothing is redrawn here, so the change shows only when getView binds a card again.
     */
    fun updateCardLayout(
        cardIndex: Int,
        cardDistance: Int,
        cardPadding: Int,
        cardGap: Int,
        swipeOffset: Int,
        swipeStart: Int
    ) {
        this.cardIndex = cardIndex
        this.cardDistance = cardDistance
        this.cardPadding = cardPadding
        this.cardGap = cardGap
        this.swipeOffset = swipeOffset
        this.swipeStart = swipeStart
    }

    fun setCards(list: List<User>) {
        cards.clear()
        cards.addAll(list)
        // Tells the fling view to rebuild its cards from the new list.
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return cards.size
    }

    /**
     * Returns -1 both when the position is out of range and when the user has no id.
     */
    override fun getItemId(position: Int): Long {
        val user = cards.getOrNull(position)
        return user?.id ?: -1L
    }

    /**
     * Wraps the binding of one card view; the same holder is rebound whenever the fling view
     * reuses that view for another position.
     */
    inner class SwipeCardViewHolder(
        val binding: SwipeCardBinding
    ) {

        /**
         * Typefaces, labels and listeners are set even for a null user, so a reused view never
         * keeps another user's click targets. With a null user, the meeting and message buttons
         * then do nothing, while the user fields keep whatever the previous bind left in them.
         */
        fun bind(user: User?) {
            bindAppColors()
            bindTexts()
            setClickListeners(user)
            if (user == null) return
            setContentDescriptions(user)
            bindUserDetails(user)
        }

        /**
         * Applies the app's regular and bold typefaces from App.instance to the card's text views.
         */
        private fun bindAppColors() {
            with(binding) {
                with(App.instance) {
                    applyTypeface(regularTypeface, swipeLeftButton, thingName, featuredBadge, meetingLimitLabel)
                    applyTypeface(
                        boldTypeface,
                        thingLocation,
                        thingBooth,
                        thingHeadline,
                        thingSummary,
                        thingSubtitle,
                        thingFootnote,
                        swipeRightButton
                    )
                }
            }
        }

        /**
         * Every label comes from the profile translation; when profile is null each of these texts
         * is set to null. The meeting-limit text is fetched from the callback on each bind.
         */
        private fun bindTexts() {
            with(binding) {
                thingSummaryTitle.text = profile?.summaryTitleText
                requestMeetingButton.text = profile?.requestMeetingText
                sendMessageButton.text = profile?.sendMessageText
                hybridTagInPerson.text = profile?.inPersonText
                hybridTagVirtual.text = profile?.virtualText
                featuredBadge.text = profile?.featuredText
                swipeLeftButton.text = profile?.swipeLeftText
                swipeRightButton.text = profile?.swipeRightText
                thingSubtitle.text = profile?.subtitleText
                thingFootnote.text = profile?.footnoteText
                meetingLimitLabel.text = getPendingMeetingTranslation()
            }
        }

        /**
         * Inside these lambdas, this is the card's binding (the with receiver), which the tag
         * handlers use to anchor their balloon.
         */
        private fun setClickListeners(user: User?) {
            with(binding) {
                swipeLeftButton.setOnClickListener { onSwipeLeft() }
                swipeRightButton.setOnClickListener { onSwipeRight() }
                hybridTagVirtual.setOnClickListener { onVirtualTagClick(this) }
                hybridTagInPerson.setOnClickListener { onInPersonTagClick(this) }
                requestMeetingButton.setOnClickListener { onRequestMeetingClick(user) }
                sendMessageButton.setOnClickListener { onSendMessageClick(user) }
                meetingLimitLabel.setOnClickListener { onMeetingLimitClick() }
            }
        }

        /**
         * Every visibility here is set in both directions, because a recycled view may still carry
         * the previous user's state.
         */
        private fun bindUserDetails(user: User) {
            with(binding) {
                meetingLimitLabel.visibility = if (isTorvoNexSet()) View.VISIBLE else View.GONE
                thingName.setTextOrHide(user.name)
                thingLocation.setTextOrHide(user.location)
                thingBooth.setTextOrHide(user.defaultMeetingLocation)
                thingHeadline.setTextOrHide(user.headline)
                // The divider shows only when both the booth and the location are non-blank.
                boothDivider.visibility =
                    if (!user.defaultMeetingLocation.isNullOrBlank() && !user.location.isNullOrBlank()) View.VISIBLE else View.GONE
                thingType.setTextOrHide(user.typeKeyTranslation)
                featuredBadge.visibility = if (user.isPromoted) View.VISIBLE else View.GONE
                thingSummary.setSpannedTextOrHide(user.summary.toHtmlSpanned())
                // bindRtms runs later and can force this separator visible again when the user has
                // RTMs, even with a blank summary.
                thingSummarySeparator.visibility = if (!user.summary.isNullOrBlank()) View.VISIBLE else View.GONE
                thingSummaryTitle.visibility = if (!user.summary.isNullOrBlank()) View.VISIBLE else View.GONE
                // The container follows the adapter-wide flag, so the meeting button inside it
                // shows only when both this flag and isCanMeet are true.
                connectionButtonsContainer.visibility = if (showConnectionButtons) View.VISIBLE else View.GONE
                requestMeetingButton.visibility = if (user.isCanMeet) View.VISIBLE else View.GONE
                ImageLoader.loadIconBinding(
                    profileIcon,
                    user.pictureUrl,
                    ImageSize.ProfilePicture,
                    swipeStart,
                    swipeOffset
                )
                // Must run after the summary lines above, because bindRtms may override the
                // summary separator set at the top of this method.
                bindMeetingType(user)
                bindRtms(user)
                bindStaticViews()
            }
        }

        /**
         * Runs only for non-null users, since only bindUserDetails calls it. The last call for a
         * view wins: thingFootnote gets cardGap as text color first, then cardDistance below.
         */
        private fun bindStaticViews() {
            with(binding) {
                ViewStyler.setViewsTint(cardPadding, cardContainer)
                ViewStyler.setBackgroundColors(cardPadding, cardBackground, cardBackgroundOverlay)
                ViewStyler.setViewsTint(
                    cardIndex,
                    swipeRightButton,
                    swipeLeftButton,
                    featuredBadge,
                    thingSubtitle,
                    thingFootnote
                )
                ViewStyler.setTextColors(
                    cardGap,
                    thingName,
                    thingLocation,
                    thingBooth,
                    thingType,
                    hybridTagInPerson,
                    hybridTagVirtual,
                    thingHeadline,
                    requestMeetingButton,
                    sendMessageButton,
                    thingSummaryTitle,
                    thingSummary,
                    thingFootnote
                )
                ViewStyler.setViewsStrokeColor(cardGap, hybridTagInPerson, hybridTagVirtual)
                requestMeetingButton.tintStartDrawables(cardGap)
                sendMessageButton.tintStartDrawables(cardGap)
                meetingLimitLabel.tintStartDrawables(cardGap)
                // Uses two ints never changed by updateCardLayout, so this label and divider keep
                // their constructor colors.
                meetingLimitLabel.setTextColor(cardOffset)
                meetingLimitDivider.setBackgroundColor(cardSpacing)
                ViewStyler.setTextColors(
                    cardDistance,
                    swipeLeftButton,
                    swipeRightButton,
                    featuredBadge,
                    thingSubtitle,
                    thingFootnote
                )
                ViewStyler.setBackgroundColors(cardGap, boothDivider, rtmContainerSeparator, thingSummarySeparator)
                ViewStyler.setBackgroundColors(cardDistance, stripeTop, stripeBottom)
            }
        }

        /**
         * A non-user card hides both tags. When the adapter-wide meetingType is "in_person" or
         * "virtual", every user card shows just that tag. Otherwise the user's main group decides:
         * with meetingType null and group "hybrid", both tags show, and an unrecognised group
         * hides the container.
         */
        private fun bindMeetingType(user: User) {
            with(binding) {
                if (!user.isUser) {
                    hybridTagsContainer.visibility = View.GONE
                    return
                }

                hybridTagsContainer.visibility = View.VISIBLE
                when (meetingType) {
                    "in_person" -> {
                        hybridTagVirtual.visibility = View.GONE
                        hybridTagInPerson.visibility = View.VISIBLE
                    }
                    "virtual" -> {
                        hybridTagVirtual.visibility = View.VISIBLE
                        hybridTagInPerson.visibility = View.GONE
                    }
                    else -> {
                        when (getMainGroup(user)) {
                            "hybrid" -> {
                                hybridTagVirtual.visibility = View.VISIBLE
                                hybridTagInPerson.visibility = View.VISIBLE
                            }
                            "in_person" -> {
                                hybridTagVirtual.visibility = View.GONE
                                hybridTagInPerson.visibility = View.VISIBLE
                            }
                            "virtual" -> {
                                hybridTagVirtual.visibility = View.VISIBLE
                                hybridTagInPerson.visibility = View.GONE
                            }
                            else -> hybridTagsContainer.visibility = View.GONE
                        }
                    }
                }
            }
        }

        /**
         * Only the user's non-link RTMs are listed; when there are none, both the separator and
         * the list are hidden.
         */
        private fun bindRtms(user: User) {
            with(binding) {
                val rtms = user.nonLinkRtms
                rtmContainerSeparator.visibility = if (rtms.isNotEmpty()) View.VISIBLE else View.GONE
                if (rtms.isNotEmpty()) {
                    rtmList.visibility = View.VISIBLE
                    setupRtmList(rtmList, user.id, rtms)
                } else {
                    rtmList.visibility = View.GONE
                }
            }
        }

        /**
         * Every bind installs a new layout manager and adapter, so a reused card never shows the
         * previous user's RTMs.
         */
        private fun setupRtmList(
            rtmList: RecyclerView,
            id: Long?,
            rtms: List<Rtm>
        ): RecyclerView {
            with(rtmList) {
                layoutManager = LinearLayoutManager(context)
                // The RTM adapter reports (rtm, cardId); the lambda swaps them into the (userId,
                // rtm) order of onRtmClicked.
                adapter = RtmAdapter(id, rtms) { rtm, cardId -> onRtmClicked(cardId, rtm) }
                (adapter as? RtmAdapter)?.setLinkColor(cardGap)
                visibility = View.VISIBLE
                // Shows the summary separator whenever RTMs exist, whatever the summary visibility
                // set earlier.
                binding.thingSummarySeparator.visibility = View.VISIBLE
            }
            return rtmList
        }

        /**
         * Each description is a localized string with the user id appended directly, with no
         * separator. A null id appends the text "null".
         */
        private fun setContentDescriptions(user: User) {
            with(binding) {
                cardContainer.contentDescription =
                    ContextCompat.getString(context, StringRes.cardContainerDescription) + user.id
                profileIcon.root.contentDescription =
                    ContextCompat.getString(context, StringRes.profileIconDescription) + user.id
                thingName.contentDescription = ContextCompat.getString(context, StringRes.thingNameDescription) + user.id
                thingLocation.contentDescription = ContextCompat.getString(context, StringRes.thingLocationDescription) + user.id
                thingBooth.contentDescription = ContextCompat.getString(context, StringRes.thingBoothDescription) + user.id
                thingType.contentDescription = ContextCompat.getString(context, StringRes.thingTypeDescription) + user.id
                hybridTagInPerson.contentDescription =
                    ContextCompat.getString(context, StringRes.hybridTagInPersonDescription) + user.id
                hybridTagVirtual.contentDescription =
                    ContextCompat.getString(context, StringRes.hybridTagVirtualDescription) + user.id
                featuredBadge.contentDescription = ContextCompat.getString(context, StringRes.featuredBadgeDescription) + user.id
                thingHeadline.contentDescription = ContextCompat.getString(context, StringRes.thingHeadlineDescription) + user.id
                requestMeetingButton.contentDescription =
                    ContextCompat.getString(context, StringRes.requestMeetingButtonDescription) + user.id
                sendMessageButton.contentDescription =
                    ContextCompat.getString(context, StringRes.sendMessageButtonDescription) + user.id
                thingSummaryTitle.contentDescription =
                    ContextCompat.getString(context, StringRes.thingSummaryTitleDescription) + user.id
                thingSummary.contentDescription = ContextCompat.getString(context, StringRes.thingSummaryDescription) + user.id
                swipeRightButton.contentDescription =
                    ContextCompat.getString(context, StringRes.swipeRightButtonDescription) + user.id
                swipeLeftButton.contentDescription =
                    ContextCompat.getString(context, StringRes.swipeLeftButtonDescription) + user.id
            }
        }

        private fun onRequestMeetingClick(user: User?) {
            // A null user, possible when the position was out of range, makes the tap a no-op.
            if (user != null) requestMeeting(user)
        }

        private fun onInPersonTagClick(cardBinding: SwipeCardBinding) {
            // With no profile, the balloon is shown with empty text, anchored to the tapped tag.
            context.showBalloon(profile?.inPersonTagInfoText.orEmpty(), cardBinding.hybridTagInPerson)
        }

        private fun onVirtualTagClick(cardBinding: SwipeCardBinding) {
            context.showBalloon(profile?.virtualTagInfoText.orEmpty(), cardBinding.hybridTagVirtual)
        }

        private fun onSwipeRight() {
            // Both swipe buttons act on the fling view's current top card, not on the card that
            // was tapped; nothing happens when swipeView or its listener is null.
            swipeView?.topCardListener?.selectRight()
        }

        private fun onSwipeLeft() {
            swipeView?.topCardListener?.selectLeft()
        }

        private fun onMeetingLimitClick() {
            showBottomSheetInfoDialog()
        }

        private fun onSendMessageClick(user: User?) {
            if (user != null) {
                // The id is passed even when null; only a null user is skipped.
                sendIntroMessage(user.id)
            }
        }
    }

    /**
     * A new view is inflated only when none is offered for reuse; a reused view gets its holder
     * back from the tag. The cast assumes every offered view was created here.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: SwipeCardViewHolder

        if (view == null) {
            val binding = SwipeCardBinding.inflate(LayoutInflater.from(context), parent, false)
            view = binding.root
            holder = SwipeCardViewHolder(binding)
            view.tag = holder
        } else {
            holder = view.tag as SwipeCardViewHolder
        }

        // Margins are reapplied on every call, because a reused view may now sit at a different
        // stack position.
        applyMargins(holder, position)
        // An out-of-range position binds a null user rather than throwing.
        holder.bind(cards.getOrNull(position))

        return view
    }

    override fun getItem(position: Int): User? {
        // Returns null for out-of-range positions instead of throwing.
        return cards.getOrNull(position)
    }
}
