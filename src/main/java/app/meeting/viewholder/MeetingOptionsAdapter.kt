/*
 * Shows one list of meeting options as one TextView row per item and reports taps to
 * MeetingOptionsDialog's callbacks. The dialog fills the list through setItems. Each row's text
 * and tap callback are chosen by the item's runtime type, so one adapter serves dates, timeslots
 * and locations. A row is bold when isLastSelected returns true for its position.
 */
package app.meeting.viewholder

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.MeetingDate

/**
 * The rows of MeetingOptionsDialog: dates, timeslots or locations in the text colour on the
 * dialog's accent-coloured card, the last selected one bold. A tap reports the item and its position.
 */
class MeetingOptionsAdapter(
    private val optionType: String,
    private val accentColor: Int,
    private val textColor: Int,
    private val isLastSelected: (Int) -> Boolean,
    private val onLocationClicked: (Location, Int) -> Unit,
    private val onDateClicked: (MeetingDate, Int) -> Unit,
    private val onTimeClicked: (Timeslot, Int) -> Unit,
    private val getFormattedTime: (Timeslot) -> String?,
    private val getFormattedMeetingDate: (MeetingDate) -> String?
) : RecyclerView.Adapter<MeetingOptionsAdapter.OptionViewHolder>() {

    /**
     * The list mixes types, so it is held as Any?; an item that is not a MeetingDate, Timeslot or
     * Location shows its toString and ignores taps.
     */
    private val items = ArrayList<Any?>()

    fun setItems(options: List<*>) {
        items.clear()
        items.addAll(options)
        // Every row is bound again, so the bold selection is redrawn from isLastSelected after
        // each new list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 16dp converted to pixels for the screen's density: at density 3 this is 48px.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics
            ).toInt()
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        return OptionViewHolder(text)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]
        // Checked only when the row is bound, so the bold moves to a new selection only when the
        // dialog rebinds the rows.
        val selected = isLastSelected(position)
        holder.text.text = when (item) {
            is MeetingDate -> getFormattedMeetingDate(item)
            is Timeslot -> getFormattedTime(item)
            is Location -> item.locationName
            else -> item?.toString()
        }
        holder.text.setTextColor(textColor)
        holder.text.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.text.tag = optionType
        holder.text.setOnClickListener {
            // The position is read at tap time rather than taken from the bind, so a row that has
            // moved since reports its current index; a row being removed gives NO_POSITION and the
            // tap is dropped.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            when (val clicked = items[index]) {
                is MeetingDate -> onDateClicked(clicked, index)
                is Timeslot -> onTimeClicked(clicked, index)
                is Location -> onLocationClicked(clicked, index)
            }
        }
    }

    class OptionViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
