/*
 * Shows a themed dialog that lists meeting options (locations, dates or timeslots) in a vertical
 * list, with a title and an accent-tinted container. The init block builds the whole view once. It
 * hands the adapter this dialog's own selection handlers instead of the caller's click callbacks.
 * As a result, every pick reports to the caller, runs the delay hook and then closes the dialog,
 * in that order.
 */
package app.meeting

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.MeetingDate
import app.meeting.viewholder.MeetingOptionsAdapter
import app.res.StyleIds
import app.ui.binding.DialogMeetingOptionsBinding
import app.ui.util.tintBackgroundDrawable

class MeetingOptionsDialog(
    context: Context,
    private val optionType: String,
    dialogTitle: String,
    private val accentColor: Int,
    private val textColor: Int,
    private val isLastSelected: (Int) -> Boolean,
    private val onLocationClicked: (Location, Int) -> Unit,
    private val onDateClicked: (MeetingDate, Int) -> Unit,
    private val onTimeClicked: (Timeslot, Int) -> Unit,
    private val getFormattedTime: (Timeslot) -> String?,
    private val getFormattedMeetingDate: (MeetingDate) -> String?,
    private val delay: () -> Unit,
    private val options: List<Any>
) : Dialog(context, StyleIds.dialogTheme) {
    init {
        DialogMeetingOptionsBinding
            .inflate(LayoutInflater.from(context))
            .apply {
                optionsList.layoutManager = LinearLayoutManager(context)
                // The adapter gets the private handlers below rather than onLocationClicked,
                // onDateClicked or onTimeClicked directly, so no selection can skip the delay and
                // dismiss steps; the other arguments are passed through unchanged.
                optionsList.adapter = MeetingOptionsAdapter(
                    optionType = optionType,
                    accentColor = accentColor,
                    textColor = textColor,
                    isLastSelected = isLastSelected,
                    onLocationClicked = this@MeetingOptionsDialog::onLocationSelected,
                    onDateClicked = this@MeetingOptionsDialog::onDateSelected,
                    onTimeClicked = this@MeetingOptionsDialog::onTimeSelected,
                    getFormattedTime = getFormattedTime,
                    getFormattedMeetingDate = getFormattedMeetingDate
                )
                (optionsList.adapter as? MeetingOptionsAdapter)?.setItems(options)
                titleText.text = dialogTitle
                titleText.setTextColor(textColor)
                container.tintBackgroundDrawable(accentColor)
                // Inside apply, root is the binding's root view, and setContentView is the
                // Dialog's own method.
                setContentView(root)
            }
    }

    /**
     * The caller's callback runs first, then delay, then dismiss. The dialog stays showing until
     * delay returns on the calling thread.
     */
    private fun onDateSelected(date: MeetingDate, position: Int) {
        onDateClicked(date, position)
        delay()
        dismiss()
    }

    private fun onLocationSelected(location: Location, position: Int) {
        onLocationClicked(location, position)
        delay()
        dismiss()
    }

    private fun onTimeSelected(timeslot: Timeslot, position: Int) {
        onTimeClicked(timeslot, position)
        delay()
        dismiss()
    }
}
