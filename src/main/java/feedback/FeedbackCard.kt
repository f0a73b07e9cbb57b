/*
 * Shows a feedback card for a past session that the user attends or that is mandatory, and opens
 * FeedbackPopupDialog when a rating icon or the existing-feedback row is tapped. The constructor
 * applies typefaces, static texts, text colours and click listeners once. setStyle later stores
 * the colours and retints the icons. bind then either hides the card or fills it for one session.
 * bind stores the session's rating in feedbackState, which decides which container shows and which
 * rating the existing-feedback row reopens the dialog with. The colour fields hold 0 until
 * setStyle runs, so anything drawn before that uses 0.
 */
package feedback

import translations.Translation
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProfileHeaderBinding
import com.zenredor.R
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import at.intros.api.models.EventProgramItem
import at.intros.api.models.isInPast
import com.zenredor.App
import java.util.Date

class FeedbackCard(
    private val binding: ProfileHeaderBinding,
    private val content: Translation?,
    private val onRatingsButtonClicked: (Int) -> Unit
) {
    /**
     * Rating of the last session that passed bind's checks. 2, 1 and 0 count as a given rating,
     * and any other value shows the feedbackNotLeft prompt instead.
     */
    private var feedbackState: Int = 0
    /**
     * This and the colours below stay 0 until setStyle runs. showDialog passes whatever they hold
     * when the user taps.
     */
    private var activeColor: Int = 0
    private var inactiveColor: Int = 0
    private var goodRatingColor: Int = 0
    private var neutralRatingColor: Int = 0
    private var badRatingColor: Int = 0
    private var iconTintColor: Int = 0
    private var labelTintColor: Int = 0

    /**
     * These colours are read when bind tints icons and when the dialog opens. The icons are tinted
     * here too, as the session may have been bound before the theme came.
     */
    fun setStyle(
        activeColor: Int,
        inactiveColor: Int,
        goodRatingColor: Int,
        neutralRatingColor: Int,
        badRatingColor: Int,
        iconTintColor: Int,
        labelTintColor: Int
    ) {
        this.activeColor = activeColor
        this.inactiveColor = inactiveColor
        this.goodRatingColor = goodRatingColor
        this.neutralRatingColor = neutralRatingColor
        this.badRatingColor = badRatingColor
        this.iconTintColor = iconTintColor
        this.labelTintColor = labelTintColor
        tintAllIcons()
    }


    /**
     * Only an event that is attended or mandatory and already in the past gets shown. A null
     * event, or one failing either check, hides the whole card and leaves feedbackState and texts
     * from any earlier bind as they were. The steps in the else branch depend on their order:
     * bindSessionName tints the icons neutral, and updateContainerVisibility then retints them
     * when no rating exists.
     */
    fun bind(event: EventProgramItem?): ProfileHeaderBinding {
        val safeEvent = event?.takeIf { it.isAttending || it.isMandatory }
        val currentSession = safeEvent?.takeIf { it.isInPast }
        if (currentSession == null) {
            binding.root.visibility = View.GONE
        } else {
            feedbackState = currentSession.feedback
            updateVisibility(currentSession)
            bindSessionName(currentSession)
            updateContainerVisibility()
            binding.root.visibility = View.VISIBLE
        }

        return binding
    }

    /**
     * Runs after the property initialisers, so the colour fields are still 0 when applyTextColors
     * reads them. Each step returns this so the calls can be chained.
     */
    init {
        applyTypefaces()
            .bindTexts()
            .applyTextColors()
            .setClickListeners()
    }

    private fun setClickListeners(): FeedbackCard {
        // feedbackState is read when the row is tapped, not when the listener is set, so the
        // dialog opens with the latest bound rating.
        binding.existingFeedbackContainer.setOnClickListener { openDialog(feedbackState) }
        // Each icon passes a fixed rating to the dialog, matching the values bindCurrentState maps
        // to labels.
        binding.footerInclude.optionTwoIcon.setOnClickListener { openDialog(2) }
        binding.footerInclude.optionOneIcon.setOnClickListener { openDialog(1) }
        binding.footerInclude.optionZeroIcon.setOnClickListener { openDialog(0) }
        return this
    }

    private fun openDialog(rating: Int) {
        showDialog(rating)
    }

    private fun applyTypefaces(): FeedbackCard {
        TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.noteText)
        TypefaceApplier.applyTypeface(App.instance.boldTypeface, binding.titleText)

        return this
    }

    private fun bindTexts(): FeedbackCard {
        binding.noteText.text = content?.noteText()
        binding.titleText.text = content?.cardTitle()
        binding.nameText.text = content?.cardName()
        binding.subtitleText.text = content?.cardSubtitle()
        return this
    }

    /**
     * Treats dateEnd as seconds and converts it to milliseconds. If building the Date throws, null
     * is passed to DateVisibility.isVisible together with the current time. The result sets the
     * root's visibility.
     */
    private fun updateVisibility(event: EventProgramItem): ConstraintLayout? {
       return binding.root.apply {
            val dateMillis = runCatching { Date(event.dateEnd * 1000L) }.getOrNull()?.time
            val shouldBeVisible = DateVisibility.isVisible(System.currentTimeMillis(), dateMillis)
            visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
        }
    }

    private fun bindSessionName(event: EventProgramItem): FeedbackCard {
        // Fills the [session_name] placeholder with the event name, or with an empty string when
        // the name is null. This overwrites the note text set in bindTexts, and with no content
        // the note becomes null.
        val sessionText = content?.sessionNameTemplate()?.replace("[session_name]", event.name ?: "")
        binding.noteText.text = sessionText
        with(binding.footerInclude) {
            // Every icon starts with the neutral colour for the newly bound session.
            ViewStyler.setViewsTint(
                neutralRatingColor,
                optionTwoIcon,
                optionZeroIcon,
                optionOneIcon
            )
        }

        return this
    }

    private fun applyTextColors(): FeedbackCard {
        // Note, name and rating-label texts take the icon tint colour; title and subtitle take the
        // label tint colour.
        ViewStyler.setTextViewsColor(iconTintColor, binding.noteText, binding.nameText, binding.emailText)
        ViewStyler.setTextViewsColor(labelTintColor, binding.titleText, binding.subtitleText)
        return this
    }

    private fun setGoodBackground(): ImageView {
        // All three rating backgrounds go on avatarImage, so each call replaces the previous one.
        return binding.avatarImage.apply {
            setBackgroundResource(R.drawable.rating_good_background)
        }
    }

    private fun setNeutralBackground(): ImageView {
        return binding.avatarImage.apply {
            setBackgroundResource(R.drawable.rating_neutral_background)
        }
    }

    private fun setBadBackground(): ImageView {
        return binding.avatarImage.apply {
            setBackgroundResource(R.drawable.rating_bad_background)
        }
    }

    /**
     * Reached when no rating exists, replacing the neutral tint from bindSessionName, and from setStyle.
     */
    private fun tintAllIcons() {
        // Every icon gets iconTintColor, whatever the rating.
        tintThirdIcon()
        tintSecondIcon()
        tintFirstIcon()
    }

    private fun tintThirdIcon(): ImageView {
        return binding.footerInclude.optionTwoIcon.apply {
            ViewStyler.setImageViewsDrawableTint(iconTintColor, this)
        }
    }

    private fun tintSecondIcon(): ImageView {
        return binding.footerInclude.optionZeroIcon.apply {
            ViewStyler.setImageViewsDrawableTint(iconTintColor, this)
        }
    }

    private fun tintFirstIcon(): ImageView {
        return binding.footerInclude.optionOneIcon.apply {
            ViewStyler.setImageViewsDrawableTint(iconTintColor, this)
        }
    }

    private fun updateContainerVisibility(): FeedbackCard {
        // Example: feedbackState 1 shows existingFeedbackContainer with the bad label and
        // background and hides feedbackNotLeft. feedbackState 3 or -1 does the reverse and retints
        // the icons.
        val contentVisibility = feedbackState == 2
                || feedbackState == 1
                || feedbackState == 0
        binding.existingFeedbackContainer.visibility = if (contentVisibility) View.VISIBLE else View.GONE
        binding.feedbackNotLeft.visibility = if (contentVisibility) View.GONE else View.VISIBLE
        when (contentVisibility) {
            false -> tintAllIcons()
            true -> bindCurrentState()
        }
        return this
    }

    // Ratings: 2 = good, 1 = bad, 0 = didn't happen
    private fun bindCurrentState() {
        // Only reached for 0, 1 or 2, so the else branch handles 0.
        when (feedbackState) {
            2 -> bindGoodState()
            1 -> bindBadState()
            else -> bindNeutralState()
        }
    }

    private fun bindGoodState() {
        binding.emailText.text = content?.goodLabel()
        setGoodBackground()
    }

    private fun bindNeutralState() {
        binding.emailText.text = content?.didntHappenLabel()
        setNeutralBackground()
    }

    private fun bindBadState() {
        binding.emailText.text = content?.badLabel()
        setBadBackground()
    }

    private fun showDialog(rating: Int) {
        // Labels missing from content become empty strings. The colours are the values held at
        // this moment. The card's rating callback is handed through unchanged, so nothing here
        // updates feedbackState after a rating; only the next bind does.
        FeedbackPopupDialog(
            binding.root.context,
            rating,
            content?.dialogTitle() ?: "",
            content?.dialogDescription() ?: "",
            content?.goodLabel() ?: "",
            content?.didntHappenLabel() ?: "",
            content?.badLabel() ?: "",
            content?.skipLabel() ?: "",
            content?.submitLabel() ?: "",
            goodRatingColor,
            neutralRatingColor,
            iconTintColor,
            labelTintColor,
            activeColor,
            inactiveColor,
            onRatingsButtonClicked
        ).show()
    }
}
