/*
 * Shows a list of dates in a RecyclerView and highlights one selected position. setDates replaces
 * the backing list and resets the selection to 0. selectPosition, or a tap on a row, changes
 * selectedPosition, and onBindViewHolder compares each position with it to choose the selected or
 * unselected text color. A tap records the position and then passes it to the callback, while only
 * setDates and selectPosition call notifyDataSetChanged to redraw. getDate, getPosition and
 * getSelectedDate read from the same list.
 */
package app.taltetix

import app.ui.binding.CalendarItemBinding
import app.ui.util.applyTypeface
import app.ui.util.ViewStyler.setTextViewsColor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarAdapter(private val selectedColor: Int,
                      private val unselectedColor: Int,
                      private val onCalendarItemClicked: (position: Int) -> Unit) : RecyclerView.Adapter<CalendarAdapter.CalendarDateViewHolder>() {

    private val dates = ArrayList<Date>()

    private var selectedPosition = 0

    inner class CalendarDateViewHolder(
        private val selectedColor: Int,
        private val unselectedColor: Int,
        private val onCalendarItemClicked: (position: Int) -> Unit,
        private val binding: CalendarItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The pattern puts the day of month and the short weekday on two lines, for example
         * "5\nMon" in an English locale, and each holder gets its own formatter.
         */
        private val dateFormat = SimpleDateFormat("d\nEEE", Locale.getDefault())

        init {
            App.instance.boldTypeface.let { applyTypeface(it, binding.dateText) }
            binding.root.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the holder's item is removed or not yet
                // laid out, so such a tap is dropped before it touches the selection.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = position
                onCalendarItemClicked(position)
            }
        }

        fun bind(date: Date, selected: Boolean): CalendarItemBinding {
            binding.dateText.text = dateFormat.format(date)
            setTextViewsColor(
                    if (selected) {
                        selectedColor
                    } else {
                        unselectedColor
                    },
                    binding.dateText)
            return binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDateViewHolder {
        return CalendarDateViewHolder(
            selectedColor,
            unselectedColor,
            onCalendarItemClicked,
            CalendarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list don't show, and it
     * returns that internal list.
     */
    fun setDates(dates: List<Date>): ArrayList<Date> {
        this.dates.clear()
        this.dates.addAll(dates)
        selectedPosition = 0
        notifyDataSetChanged()
        return this.dates
    }

     fun selectPosition(position: Int) {
        // Negative positions become 0, so -3 selects the first row, and a full rebind repaints
        // both the old and the new selection.
        selectedPosition = position.coerceAtLeast(0)
        notifyDataSetChanged()
    }

    fun getDate(position: Int): Date {
         // Positions outside the list, including -1 from getPosition, return the current time
         // instead of throwing.
         return if(position >= 0 && position < dates.size)
            dates[position]
         else
             Date()
    }

    fun getPosition(date: Date): Int {
        // Date.equals compares milliseconds, so only an identical instant matches, and a date not
        // in the list returns -1.
        return dates.indexOf(date)
    }

    fun getSelectedDate(): Date? {
        // An empty list gives null; otherwise the date at the current selection.
        return if (dates.isEmpty()) {
            null
        } else {
            dates[selectedPosition]
        }
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: CalendarDateViewHolder, position: Int) {
        val date = dates[position]
        holder.bind(date, position == selectedPosition)
    }


}
