/*
 * Lets the user rate a meeting with one of three ratings and tick the extended feedback items that
 * belong to that rating, then hands the result to a MeetingRatingSender. Construction sets the
 * layout, reads the user's stored rating and the other party's type ids from the meeting, sizes
 * the window and styles the views. It then asks the caller, through loadFeedbackItems, to fetch
 * items. The caller answers by calling setItems, which swaps the first container for the item
 * list. selectedRating, items and selectedItems are shared by every handler, and each change runs
 * refreshFilteredItems to restyle the buttons and refilter the list.
 */
package feedback

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.R
import app.ui.binding.FeedbackDialogBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.meeting.Meeting
import com.zenredor.App
import feedback.MeetingRatingSender
import androidx.core.content.ContextCompat

class MeetingFeedbackDialog(

    private val context: Context,
    private val accentColor: Int,
    private val backgroundColor: Int,
    private val iconColor: Int,
    private val textColor: Int,
    private val meeting: Meeting,
    private val defaultRating: Int,
    private val userID: String,
    private val titleText: String,
    private val descriptionText: String,
    private val ratingButtonsGoodText: String,
    private val ratingButtonsDidntHappenText: String,
    private val ratingButtonsBadText: String,
    private val buttonSubmitText: String,
    private val buttonSkipText: String,
    private val sendMeetingRating: MeetingRatingSender,
    private val loadFeedbackItems: (Collection<Int>) -> Unit

) : Dialog(context) {

    /**
     * Holds -1 until initFromMeeting runs. If -1 is still left there, the dialog styles and
     * filters as if the rating were 2.
     */
    private var selectedRating = -1
    /**
     * Passed to loadFeedbackItems when the dialog is built.
     */
    private var otherPartyTypeIds: Collection<Int> = emptyList()
    private var defaultColor = -1
    private var selectedColor = -1
    /**
     * Every item from the last non-empty setItems call. selectedItems holds the user's ticks and
     * is emptied whenever the rating changes.
     */
    private val items = ArrayList<ExtendedFeedbackItem>()
    private val selectedItems = ArrayList<ExtendedFeedbackItem>()

    private var binding = FeedbackDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * initFromMeeting must run before initViews, since updateState reads selectedRating and the
     * highlight colour. showContent comes last, so loading is requested only after the views are
     * styled.
     */
    init {
        setContentView(binding.root)
        initFromMeeting()
        configureWindow()
        initViews()
        showContent()
    }

    private fun initFromMeeting() {
        // A stored rating of -1 falls back to defaultRating. For example, a stored -1 with
        // defaultRating 0 opens on didn't happen.
        selectedRating = meeting.getFeedback(userID)
            .takeIf { it != -1 }
            ?: defaultRating

        // Type ids that do not parse as Int are dropped, so ["3", "x"] becomes [3].
        otherPartyTypeIds = meeting.getOtherPartyTypeIds(userID).mapNotNull { it.toIntOrNull() }
        defaultColor = ContextCompat.getColor(context, R.color.defaultColor)
        selectedColor = ContextCompat.getColor(context, R.color.selectedColor)
    }

    private fun initViews() {
        applyTypefaces()
        bindTexts()
        applyButtonStyles()
        setupRecyclerView()
        setClickListeners()

        updateState()
    }

    private fun applyButtonStyles(): FeedbackDialogBinding {

        ViewStyler.setViewsTint(
            iconColor,
            binding.iconLeft,
            binding.itemsContainer,
            binding.itemsRecycler
        )

        binding.backgroundView.setBackgroundColor(backgroundColor)
        binding.titleText.setTextColor(textColor)
        binding.descriptionText.setTextColor(textColor)

        // Skip and submit are tinted with the accent colour and use the background colour for
        // their text.
        ViewStyler.setViewsTint(
            accentColor,
            binding.skipButton,
            binding.submitButton
        )

        ViewStyler.setButtonsTextColor(
            backgroundColor,
            binding.skipButton,
            binding.submitButton
        )

        binding.titleText.setTextColor(textColor)

        return binding
    }

    private fun applyTypefaces(): FeedbackDialogBinding {
        TypefaceApplier.applyTypeface(
            App.instance.regularTypeface,
            binding.titleText,
            binding.skipButton,
            binding.submitButton,
            binding.ratingButtons.badButton,
            binding.ratingButtons.didntHappenButton,
            binding.ratingButtons.goodButton,
        )

        TypefaceApplier.applyTypeface(
            App.instance.boldTypeface,
            binding.descriptionText,
        )

        return binding
    }

    private fun bindTexts(): FeedbackDialogBinding {
        binding.titleText.text = titleText
        binding.descriptionText.text = descriptionText
        binding.ratingButtons.goodButton.text = ratingButtonsGoodText
        binding.ratingButtons.didntHappenButton.text = ratingButtonsDidntHappenText
        binding.ratingButtons.badButton.text = ratingButtonsBadText
        binding.submitButton.text = buttonSubmitText
        binding.skipButton.text = buttonSkipText
        return binding
    }

    private fun setupRecyclerView(): RecyclerView? {
        return binding.itemsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter calls back into this dialog for clicks and to ask whether an item is
            // selected, so selection state lives only in selectedItems.
            adapter = ExtendedFeedbackAdapter(
                accentColor,
                backgroundColor,
                ::onExtendedFeedbackItemClicked,
                ::isExtendedFeedbackItemSelected
            )
        }
    }

    private fun onExtendedFeedbackItemClicked(item: ExtendedFeedbackItem) {
        // Toggles membership using ExtendedFeedbackItem's equals, then refilters so the adapter
        // redraws the tick.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }

        refreshFilteredItems()
    }

    private fun isExtendedFeedbackItemSelected(item: ExtendedFeedbackItem) = item in selectedItems

    private fun setClickListeners(): FeedbackDialogBinding {
        // Good sets rating 2, didn't happen sets 0 and bad sets 1. Skip dismisses without sending
        // anything.
        binding.ratingButtons.goodButton.setOnClickListener {
            selectRatingTwo()
        }

        binding.ratingButtons.didntHappenButton.setOnClickListener {
            selectRatingZero()
        }

        binding.ratingButtons.badButton.setOnClickListener {
            selectRatingOne()
        }

        binding.skipButton.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            submitRating()
        }

        return binding
    }

    private fun selectRatingTwo() {
        // Tapping the rating already chosen does nothing, so ticked items survive. A new rating
        // clears them, because items are listed per rating.
        if (selectedRating != 2) {
            selectedItems.clear()
            selectedRating = 2
            refreshFilteredItems()
        }
    }

    private fun selectRatingZero() {
        if (selectedRating != 0) {
            selectedItems.clear()
            selectedRating = 0
            refreshFilteredItems()
        }
    }

    private fun selectRatingOne() {
        if (selectedRating != 1) {
            selectedItems.clear()
            selectedRating = 1
            refreshFilteredItems()
        }
    }

    private fun updateState() {
        // The chosen rating's button is reset to the plain text colour with its drawable filters
        // cleared, and the other two get selectedColor. For example, rating 1 resets bad and tints
        // good and didn't happen. Any value other than 0 or 1 takes the rating-2 path.
        when (selectedRating) {
            0 -> applyRatingZeroState()
            1 -> applyRatingOneState()
            else -> applyRatingTwoState()
        }
    }

    private fun applyRatingZeroState() {
        resetDidntHappenButton()
        highlightGoodButton()
        highlightBadButton()
    }

    private fun applyRatingOneState() {
        resetBadButton()
        highlightGoodButton()
        highlightDidntHappenButton()
    }

    private fun applyRatingTwoState() {
        resetGoodButton()
        highlightDidntHappenButton()
        highlightBadButton()
    }

    private fun resetGoodButton(): TextView {
        return binding.ratingButtons.goodButton.apply {
          ViewStyler.clearDrawableColorFilters(this)
            setTextColor(textColor)
        }
    }

    private fun highlightGoodButton(): TextView {
        return binding.ratingButtons.goodButton.apply {
            ViewStyler.setTextViewsBackgroundTint(selectedColor, this)
            setTextColor(selectedColor)
        }
    }

    private fun resetDidntHappenButton(): TextView {
        return binding.ratingButtons.didntHappenButton.apply {
            ViewStyler.clearDrawableColorFilters(this)
            setTextColor(textColor)
        }
    }

    private fun highlightDidntHappenButton(): TextView {
        return binding.ratingButtons.didntHappenButton.apply {
            ViewStyler.setTextViewsBackgroundTint(selectedColor, this)
            setTextColor(selectedColor)
        }
    }

    private fun resetBadButton(): TextView {
        return binding.ratingButtons.badButton.apply {
            ViewStyler.clearDrawableColorFilters(this)
            setTextColor(textColor)
        }
    }

    private fun highlightBadButton(): TextView {
        return binding.ratingButtons.badButton.apply {
            ViewStyler.setTextViewsBackgroundTint(selectedColor, this)
            setTextColor(selectedColor)
        }
    }

    private fun submitRating() {
        // A null meeting id is sent as an empty string. The ids and the full item objects are
        // passed in the same order, and then the dialog closes.
        sendMeetingRating(
            meeting.getMeetingId()?.toString() ?: "",
            selectedRating,
            selectedItems.map { it.extendedFeedbackId },
            selectedItems
        )
        dismiss()
    }

    private fun configureWindow(): Window? {
        // Makes the dialog full width, content height and centred. A null window leaves it
        // unchanged.
        return window?.apply {
            setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT)
            attributes = this@MeetingFeedbackDialog.window?.attributes?.apply { gravity = android.view.Gravity.CENTER }
        }
    }

    fun setItems(items: List<ExtendedFeedbackItem>): FeedbackDialogBinding {
        // Always switches to the item list, even for an empty list. In that case items and
        // selectedItems keep their previous contents.
        binding.itemsContainer.isVisible = true
        binding.contentContainer.isVisible = false

        if (items.isNotEmpty()) {
            this.items.clear()
            this.items.addAll(items)

            // Pre-ticks the items the user chose earlier for this meeting, but only active ones.
            // They are added to any current selection.
            val selectedIds = meeting.getExtendedFeedbackIds(userID)
            selectedItems += items.filter { item ->
                selectedIds.contains(item.extendedFeedbackId) && item.isActive
            }
        }

        refreshFilteredItems()
        return binding
    }

    private fun refreshFilteredItems(): FeedbackDialogBinding {
        // Restyles the buttons, then hands the adapter only the active items whose feedbackScore
        // equals the rating, with -1 treated as 2. For example, rating 0 lists only active items
        // with score 0. If the adapter is not an ExtendedFeedbackAdapter, the list is left as it
        // is.
        updateState()

        (binding.itemsRecycler.adapter as? ExtendedFeedbackAdapter)?.setItems(
            items.filter { item ->
                item.isActive && item.feedbackScore == when (selectedRating) {
                    -1 -> 2
                    else -> selectedRating
                }
            }
        )
        return binding
    }

    private fun showContent(): FeedbackDialogBinding {
        // The content container stays visible until setItems swaps it for the item list.
        binding.contentContainer.isVisible = true
        binding.itemsContainer.isVisible = false
        // Requests items for the ids read in initFromMeeting. The list is filled only when
        // setItems is called.
        loadFeedbackItems(otherPartyTypeIds)
        return binding
    }
}
