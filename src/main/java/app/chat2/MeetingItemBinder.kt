package app.chat2

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import translations.Translation
import app.ui.binding.MeetingCardBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.toPx
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingStatus
import com.zenredor.App

class MeetingItemBinder(
    private val meeting: Meeting,
    private val backgroundColor: Int,
    private val textColor: Int,
    private val primaryColor: Int,
    private val secondaryColor: Int,
    private val binding: MeetingCardBinding,
    private val meetingDataSource: Translation?,
    private val onAcceptMeetingClicked: ((String) -> Unit),
    private val onDeclineMeetingClicked: ((String) -> Unit),
    private val onRescheduleMeetingClicked: ((Meeting) -> Unit),
    private val onMeetingInfoClicked: ((Meeting) -> Unit),
    private val formatDateForChat : (Meeting) -> String,
    private val showProgressBar: LiveData<Boolean>,
    private val isUserRequestor: (Meeting) -> Boolean,
) {


    init {
        TypefaceApplier.applyTypeface(
            App.instance.regularTypeface,
            binding.statusText,
            binding.locationText,
            binding.dateText
        )
        TypefaceApplier.applyTypeface(
            App.instance.boldTypeface,
            binding.acceptButton,
            binding.declineButton,
            binding.rescheduleButton
        )
    }

    private fun bindDetails(): MeetingCardBinding {
        val b = binding
        b.locationText.text = meeting.location
        b.dateText.text = formatDateForChat(meeting)

        if (meeting.status == MeetingStatus.MEETING_PENDING.value) {
            bindRequestorButtons()

        } else if (meeting.status == MeetingStatus.MEETING_ACCEPTED.value) {
            b.statusText.text = meetingDataSource?.acceptedText
        }
        return b
    }

    private fun applyColors(): MeetingCardBinding {
        val b = binding
        b.root.setBackgroundColor(backgroundColor)
        ViewStyler.setImageViewsDrawableTint(textColor, b.meetingIcon)
        ViewStyler.setTextViewsColor(textColor, b.dateText, b.locationText, b.statusText)
        ViewStyler.setButtonsTextColor(secondaryColor, b.declineButton, b.acceptButton, b.rescheduleButton)
        ViewStyler.setViewsBackgroundColor(primaryColor, b.declineButton, b.acceptButton, b.rescheduleButton)
        ViewStyler.setViewsBackgroundColor(textColor, b.firstDivider, b.secondDivider)
        ViewStyler.setViewsBackgroundColor(secondaryColor, b.accentView)
        return b
    }

    private fun bindTexts(isUserRequestor: Boolean): MeetingCardBinding {
        val b = binding
        b.acceptButton.text = meetingDataSource?.acceptLabel ?: ""
        b.declineButton.text = meetingDataSource?.declineLabel ?: ""
        b.rescheduleButton.text = (if (isUserRequestor) meetingDataSource?.rescheduleLabel else meetingDataSource?.infoLabel) ?: ""
        return b
    }

    private fun setClickListeners(): MeetingCardBinding {
        val b = binding
        b.acceptButton.setOnClickListener { view: View ->
            meeting.myUserMeetingStatus = MeetingStatus.MEETING_ACCEPTED.value
            bindDetails()
            b.actionsContainer.visibility = View.GONE
            onAcceptMeetingClicked(meeting.meetingId.toString())
        }
        b.declineButton.setOnClickListener { view: View ->
            onDeclineMeetingClicked(meeting.meetingId.toString())
        }
        b.rescheduleButton.setOnClickListener { view: View ->
            onRescheduleMeetingClicked(meeting)
        }
        b.root.setOnClickListener { view: View ->
            onMeetingInfoClicked(meeting)
        }
        return b
    }

    private fun bindRequestorButtons(): MeetingCardBinding {
        val b = binding
        bindTexts(isUserRequestor(meeting))
        if (isUserRequestor(meeting)) {
            b.actionsContainer.visibility = View.VISIBLE
            b.statusText.text = meetingDataSource?.pendingText ?: ""
            b.acceptButton.visibility = View.GONE
            b.rescheduleButton.visibility = View.VISIBLE
        } else {
            b.actionsContainer.visibility = View.VISIBLE
            b.statusText.text = meetingDataSource?.requestorText
            b.acceptButton.visibility = View.VISIBLE
            b.rescheduleButton.visibility = View.GONE
        }
        return b
    }

    private fun observeProgressBar(): Unit? {
        val lifeCycleW = binding.root.findViewTreeLifecycleOwner() ?: return null
        showProgressBar.observe(lifeCycleW) { isVisible ->
            binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.actionButtons.visibility = if (!isVisible) View.VISIBLE else View.GONE
        }
        return Unit
    }


    private fun setupViews(): MeetingCardBinding {
        val b = binding
        applyColors()
        observeProgressBar()
        setClickListeners()
        bindDetails()
        return b
    }

    fun show(): View {
        setupViews()
        val b = binding
        b.root.translationY = -88.toPx().toFloat()
        b.root.animate().translationY(0f).setDuration(500).start()
        return b.root
    }
}
