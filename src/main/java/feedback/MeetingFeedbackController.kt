package feedback

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.res.ColorRes
import app.res.DrawableIds
import translations.Translation
import app.ui.binding.ExpandedCardBinding
import app.ui.util.ViewStyler
import app.ui.util.applyTypeface
import app.ui.util.safeLet as combine
import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.meeting.Meeting
import com.zenredor.App
import java.util.Date

/**
 * Controller responsible for managing the meeting feedback interface.
 * Provides methods to bind meeting data, handle rating interactions,
 * and show feedback dialogs.
 *
 * @param context The context used to resolve colors
 * @param binding The expanded card binding to manage
 * @param currentUserId The ID of the current user
 * @param labels Translation data for UI elements
 * @param isFirstTimeRating Callback to check if user is rating for the first time
 * @param loadFeedbackItems Callback passed on to the meeting rating dialog
 * @param setNotFirstTimeRating Callback to mark that user has rated before
 * @param onRatingSelected Optional callback for when a rating is selected directly
 * @param sendRating Optional callback passed on to the meeting rating dialog
 */
class MeetingFeedbackController(
	private val context: Context,
	private val binding: ExpandedCardBinding,
	private val currentUserId: String?,
	private val labels: Translation?,
	private val isFirstTimeRating: () -> Boolean,
	private val loadFeedbackItems: (Collection<Int>) -> Unit,
	private val setNotFirstTimeRating: () -> Unit,
	private val onRatingSelected: ((Int) -> Unit)? = null,
	private val sendRating: ((String, Int, List<Int>, List<ExtendedFeedbackItem>) -> Unit)? = null
) {
	companion object

	private var meeting: Meeting? = null
	private var useAlternateTexts = false

	private var defaultTextColor = Color.WHITE
	private var selectedTextColor = Color.WHITE

	private var dateYear = 0
	private var dateMonth = 0
	private var dateDay = 0
	private var dateHour = 0

	private var ratingDialog: MeetingFeedbackDialog? = null

	/**
	 * Colours are resolved once at construction and read later by applyState.
	 */
	init {
		loadColors()
		setup()
	}

	private fun ExpandedCardBinding.bindTexts() = apply {
		countText.text = labels?.meetingWithUserText()
		titleText.text = labels?.feedbackTitleText()
		headerInclude.goodButton.text = labels?.ratingGoodText()
		headerInclude.didntHappenButton.text = labels?.ratingDidntHappenText()
		headerInclude.badButton.text = labels?.ratingBadText()
		timeText.text = labels?.feedbackTimeText()
		subtitleText.text = labels?.feedbackSubtitleText()
	}

	private fun ExpandedCardBinding.applyFonts() = apply {
		val regularTypeface = App.holder.appComponent.regularTypeface

		applyTypeface(
			regularTypeface,
			countText,
			headerInclude.badButton,
			headerInclude.didntHappenButton,
			headerInclude.goodButton
		)

		applyTypeface(
			App.holder.appComponent.boldTypeface,
			titleText
		)
	}

	private fun ExpandedCardBinding.setClickListeners() = apply {
		// Resolves to the private onRatingSelected(Int) method, not the nullable constructor
		// callback. Codes used throughout: good 2, bad 1, didn't happen 0.
		headerInclude.goodButton.setOnClickListener { onRatingSelected(2) }
		headerInclude.badButton.setOnClickListener { onRatingSelected(1) }
		headerInclude.didntHappenButton.setOnClickListener { onRatingSelected(0) }
		// -1 opens the dialog without a new choice because it lies outside the rating codes 0..2.
		existingFeedbackContainer.setOnClickListener { showMeetingRatingDialog(-1) }
	}

	private fun setup() {
		binding.applyFonts()
		binding.bindTexts()
		binding.setClickListeners()
	}

	private fun ExpandedCardBinding.updateVisibility(meeting: Meeting) = root.apply {
		// Any failure while building the end time gives null instead of throwing.
		val endDate = runCatching { Date(meeting.dateEndMillis) }.getOrNull()
		isVisible = meeting.isAccepted && System.currentTimeMillis().inAllowedRatingTime(endDate?.time)
	}

	private fun ExpandedCardBinding.setRecipientText(meeting: Meeting) = countText.apply {
		// The recipient's name is only shown when the recipient is not the current user
		val recipient = meeting.recipient
			.takeIf { meeting.recipientId?.toString() != currentUserId }

		// When the recipient is the current user or has no name, the requestor's name is shown
		// instead.
		val userName = recipient ?: meeting.requestor

		text = if (userName != null) {
			labels?.meetingWithUserText()?.replace("[user_name]", userName)
		} else {
			// Example: "Meeting with [user_name]" becomes "Meeting". The label must contain
			// exactly " with [user_name]", or the placeholder stays visible.
			labels?.meetingWithUserText()?.replace(" with [user_name]", "")
		}
	}

	private fun ExpandedCardBinding.updateFeedbackContainer(
		i: Int,
		meeting: Meeting
	) = apply {
		// A code in 0..2 means feedback already exists: show it and hide the rating buttons. Any
		// other code shows the buttons.
		existingFeedbackContainer.isVisible = i in 0..2
		buttonsAndTitleContainer.isVisible = i !in 0..2

		if (i in 0..2) {
			bindFeedbackItems(i, meeting)
		}
	}

	private fun ExpandedCardBinding.bindFeedbackItems(
		i: Int,
		meeting: Meeting
	) = apply {
		when (i) {
			0 -> {
				statusText.text = labels?.ratingDidntHappenText()
				iconImage.setImageResource(DrawableIds.ratingZeroIcon)
			}

			1 -> {
				statusText.text = labels?.ratingBadText()
				iconImage.setImageResource(DrawableIds.ratingOneIcon)
			}

			2 -> {
				statusText.text = labels?.ratingGoodText()
				iconImage.setImageResource(DrawableIds.ratingTwoIcon)
			}
		}

		// Example: ["Late", "Short"] joins to "Late, Short". An empty list hides both the date and
		// subtitle texts.
		meeting.getExtendedFeedbackStrings(currentUserId).let { extendedFeedbackList ->
			val all = with(StringBuilder()) {
				extendedFeedbackList.forEachIndexed { index, type ->
					append(type)
					if (index < extendedFeedbackList.size - 1) {
						append(", ")
					}
				}
				return@with toString()
			}

			if (all.isNotEmpty()) {
				dateText.text = all
				dateText.visibility = View.VISIBLE
				subtitleText.visibility = View.VISIBLE
			} else {
				dateText.visibility = View.GONE
				subtitleText.visibility = View.GONE
			}
		}
	}

	/**
	 * The result is read after setNotFirstTimeRating has run, so it reflects the state that call
	 * leaves behind.
	 */
	private fun showRatingDialog(): Boolean {
		if (isFirstTimeRating()) {
			// The prompt is only built when the callback exists. Its buttons call that callback
			// directly, bypassing applyState.
			onRatingSelected?.let {
				RatingPromptDialog(
					context = binding.root.context,
					titleText = labels?.ratingDialogTitleText().orEmpty(),
					descriptionText = (if (useAlternateTexts) labels?.ratingDialogAlternateDescriptionText() else labels?.ratingDialogDescriptionText()).orEmpty(),
					ratingButtonsGoodText = labels?.ratingGoodText().orEmpty(),
					ratingButtonsDidntHappenText = labels?.ratingDidntHappenText().orEmpty(),
					ratingButtonsBadText = labels?.ratingBadText().orEmpty(),
					cancelButtonText = labels?.cancelText().orEmpty(),
					onRatingButtonClicked = it
				)
			}?.show()

			setNotFirstTimeRating()
		}

		return !isFirstTimeRating()
	}

	private fun onRatingSelected(i: Int) {
		// With no meeting bound, a tap rates directly. Once bind has stored a meeting, every tap
		// opens the full rating dialog instead.
		when (meeting) {
			null -> {
				if (showRatingDialog()) {
					i.applyState()
					onRatingSelected?.invoke(i)
				}
			}

			else -> showMeetingRatingDialog(i)
		}
	}

	/**
	 * Stores the values passed on to the meeting rating dialog.
	 */
	fun setDateValues(year: Int, month: Int, day: Int, hour: Int) {
		// These are read only when a rating dialog is created, so call this before
		// showMeetingRatingDialog. Until then all four are 0.
		dateYear = year
		dateMonth = month
		dateDay = day
		dateHour = hour
	}

	/**
	 * Submits feedback items to the last created meeting rating dialog.
	 *
	 * @param extendedFeedbackItems List of feedback items to display
	 * @return The result of the dialog update, or null if no dialog was created
	 */
	fun submitFeedbackItems(extendedFeedbackItems: List<ExtendedFeedbackItem>) =
		ratingDialog?.setItems(items = extendedFeedbackItems)

	/** The items of the open rating dialog, as the meeting detail screen hands them on. */
	fun setFeedbackItems(extendedFeedbackItems: List<ExtendedFeedbackItem>) = submitFeedbackItems(extendedFeedbackItems)

	/** The four theme colours the rating dialog is built with (see setDateValues). */
	fun setColors(accentColor: Int, backgroundColor: Int, iconColor: Int, textColor: Int) =
		setDateValues(accentColor, backgroundColor, iconColor, textColor)

	/** Opens the rating dialog preset to the given rating. */
	fun showRatingDialog(i: Int) = showMeetingRatingDialog(i)

	private fun createRatingDialog(
		i: Int,
		meeting: Meeting,
		sendRating: (String, Int, List<Int>, List<ExtendedFeedbackItem>) -> Unit
	) =
		MeetingFeedbackDialog(
			context = binding.root.context,
			initYear = dateYear,
			initMonth = dateMonth,
			initDay = dateDay,
			initHour = dateHour,
			meeting = meeting,
			feedbackIndex = i,
			currentUserId = currentUserId.orEmpty(),
			title = labels?.ratingDialogTitleText().orEmpty(),
			description = (if (useAlternateTexts) labels?.ratingDialogAlternateDescriptionText() else labels?.ratingDialogDescriptionText()).orEmpty(),
			goodText = labels?.ratingGoodText().orEmpty(),
			didntHappenText = labels?.ratingDidntHappenText().orEmpty(),
			badText = labels?.ratingBadText().orEmpty(),
			dialogTitleText = labels?.feedbackDialogTitleText().orEmpty(),
			dialogDescriptionText = labels?.feedbackDialogDescriptionText().orEmpty(),
			sendRating = sendRating,
			loadFeedbackItems = loadFeedbackItems
		)

	fun showMeetingRatingDialog(i: Int) = binding.apply {
		// When combine yields no dialog, ratingDialog is still overwritten with null, so
		// submitFeedbackItems does nothing until the next dialog.
		val dialog = combine(meeting, sendRating) { currentMeeting, ratingSender ->
			createRatingDialog(i, currentMeeting, ratingSender)
		}
		ratingDialog = dialog
		dialog?.show()
	}

	/**
	 * The chosen button keeps the default colour and the other two take the selected colour. Any
	 * code outside 0..2 resets all three. First is bad, second is didn't happen, third is good.
	 */
	private fun Int.applyState() = when (this) {
		2 -> highlightOptionTwo()
		1 -> highlightOptionOne()
		0 -> highlightOptionZero()
		else -> resetState()
	}

	private fun resetState() {
		resetThirdTextColor()
		resetFirstTextColor()
		resetSecondTextColor()
	}

	private fun highlightOptionTwo() {
		resetThirdTextColor()
		highlightSecondText()
		highlightFirstText()
	}

	private fun highlightOptionOne() {
		resetFirstTextColor()
		highlightThirdText()
		highlightSecondText()
	}

	private fun highlightFirstText() = binding.headerInclude.badButton.apply {
		ViewStyler.setTextViewsBackgroundTint(selectedTextColor, this)

		setTextColor(selectedTextColor)
	}

	private fun highlightSecondText() = binding.headerInclude.didntHappenButton.apply {
		ViewStyler.setTextViewsBackgroundTint(selectedTextColor, this)

		setTextColor(selectedTextColor)
	}

	private fun highlightThirdText() = binding.headerInclude.goodButton.apply {
		ViewStyler.setTextViewsBackgroundTint(selectedTextColor, this)

		setTextColor(selectedTextColor)
	}

	private fun highlightOptionZero() {
		resetSecondTextColor()
		highlightThirdText()
		highlightFirstText()
	}

	private fun resetFirstTextColor() = binding.headerInclude.badButton.apply {
		ViewStyler.clearDrawableColorFilters(this)
		setTextColor(defaultTextColor)
	}

	private fun resetThirdTextColor() = binding.headerInclude.goodButton.apply {
		ViewStyler.clearDrawableColorFilters(this)
		setTextColor(defaultTextColor)
	}

	private fun resetSecondTextColor() = binding.headerInclude.didntHappenButton.apply {
		ViewStyler.clearDrawableColorFilters(this)
		setTextColor(defaultTextColor)
	}

	private fun loadColors() {
		defaultTextColor = ContextCompat.getColor(context, ColorRes.defaultText)
		selectedTextColor = ContextCompat.getColor(context, ColorRes.selectedText)
	}

	/**
	 * Binds meeting data to the expanded card.
	 *
	 * @param meeting The meeting to bind; the card is hidden unless it has ended and was accepted
	 * @return The updated binding
	 */
	fun bind(meeting: Meeting?) = binding.apply {
		// Only ended, accepted meetings are stored. Otherwise the card is hidden, but the
		// previously stored meeting and useAlternateTexts stay, so showMeetingRatingDialog still
		// uses that meeting.
		val endedMeeting = meeting?.takeIf { it.hasEnded() && it.isAccepted }
		if (endedMeeting != null) {
			this@MeetingFeedbackController.meeting = endedMeeting
			this@MeetingFeedbackController.useAlternateTexts = true

			binding.updateVisibility(endedMeeting)
			binding.setRecipientText(endedMeeting)
			// The current user's feedback code decides between the existing-feedback view and the
			// rating buttons.
			binding.updateFeedbackContainer(endedMeeting.getFeedback(this@MeetingFeedbackController.currentUserId), endedMeeting)

			root.visibility = View.VISIBLE
			titleText.visibility = View.VISIBLE
		} else {
			root.visibility = View.GONE
		}
	}
}
