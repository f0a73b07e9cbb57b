/*
 * Shows a list of meetings in a RecyclerView, one row each, with a time range, a date, the
 * location and a coloured status label. onCreateViewHolder inflates a MediaItemBinding and hands
 * it the adapter's click callback. onBindViewHolder skips null entries, fills the row, then stores
 * the meeting as a view tag, which the click listener reads back to call onItemClicked.
 * selectedPosition is state shared by every row: it is passed to the colour helpers, and changing
 * it rebinds all rows. Epoch milliseconds are turned into seconds before they reach the formatting
 * callbacks.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.res.StringRes
import app.ui.binding.MediaItemBinding
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import app.ui.util.tintStartDrawables
import at.intros.api.models.meeting.Meeting
import java.util.TimeZone

class MeetingAdapter(
    private val meetings: List<Meeting?>,
    private val onItemClicked: (Meeting) -> Unit,
    private val isRequestor: (Int?) -> Boolean,
    private val formatTime: (epochSeconds: Long, timezone: String) -> String,
    private val formatHomeFeedMeetingListDate: (epochSeconds: Long, timezone: String) -> String,
    private val endedAcceptedLabel: String?,
    private val acceptedLabel: String?,
    private val endedLabel: String?,
    private val declinedLabel: String?,
    private val pendingLabel: String?,
    private val endedDeclinedLabel: String?,
    private val ignoreTimezone: Boolean
) : RecyclerView.Adapter<MeetingAdapter.MeetingViewHolder>() {

    /**
     * Starts at 0 and is passed unchanged as an Int to ViewStyler and tintStartDrawables in
     * applyColors; the setter calls notifyDataSetChanged so every visible row is restyled with the
     * new value.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {}

    /**
     * Declared inner so it can read the adapter's formatting callbacks, labels, ignoreTimezone and
     * selectedPosition.
     */
    inner class MeetingViewHolder(
        val binding: MediaItemBinding,
        private val onItemClicked: (Meeting) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and finds the meeting through the view tag
            // rather than capturing it, so a recycled holder reports whichever meeting
            // onBindViewHolder tagged last.
            binding.root.setOnClickListener { handleClick(it) }
        }

        private fun handleClick(view: View) {
            // A missing tag or one that is not a Meeting makes the click do nothing.
            val meeting = view.getTag(ResourceIds.meetingTag) as? Meeting ?: return
            onItemClicked(meeting)
            // After the callback runs, the content description is set again to the same text bind
            // writes: the description string followed by the meeting id.
            binding.root.contentDescription =
                "${ContextCompat.getString(binding.root.context, StringRes.meetingItemDescription)}${meeting.meetingId}"
        }

        private fun formatTime(millis: Long, timezone: String): String {
            // Integer division drops the sub-second part, e.g. 1_700_000_123_456 ms becomes
            // 1_700_000_123 s.
            return this@MeetingAdapter.formatTime(millis / 1000, timezone)
        }

        private fun formatHomeFeedDate(millis: Long, timezone: String): String {
            return this@MeetingAdapter.formatHomeFeedMeetingListDate(millis / 1000, timezone)
        }

        private fun bindDetails(meeting: Meeting): MediaItemBinding {
            val itemBinding = binding
            // The meeting's own timezone is used only when it is non-null and ignoreTimezone is
            // false; otherwise the device default zone id is used.
            val tz = when {
                meeting.timezone == null -> null
                ignoreTimezone -> null
                else -> meeting.timezone
            }
            val finalTimezone = tz ?: TimeZone.getDefault().id
            val startStr = formatTime(meeting.dateStartMillis, finalTimezone)
            val endStr = formatTime(meeting.dateEndMillis, finalTimezone)
            val dateStr = formatHomeFeedDate(meeting.dateStartMillis, finalTimezone)
            // Start and end share one timezone, e.g. "09:00" and "10:30" give the badge text
            // "09:00 - 10:30".
            itemBinding.badge.text = String.format("%s - %s", startStr, endStr)
            itemBinding.footer.text = dateStr
            itemBinding.title.text = meeting.location
            return itemBinding
        }

        private fun applyColors(): MediaItemBinding {
            // The same selectedPosition value drives the colour of all three text views, the
            // thumbnail tint and the title's start drawables.
            ViewStyler.setTextViewsColor(selectedPosition, binding.footer, binding.badge, binding.title)
            ViewStyler.setImageViewsDrawableTint(selectedPosition, binding.thumbnail)
            binding.title.tintStartDrawables(selectedPosition)
            return binding
        }

        /**
         * Colours arrive as hex strings and go through parseColorOrDefault; a null label clears
         * the subtitle text.
         */
        private fun applyStatus(label: String?, backgroundColor: String, textColor: String): TextView {
            return binding.subtitle.apply {
                text = label
                ViewStyler.setViewsTint(backgroundColor.parseColorOrDefault(), this)
                setTextColor(textColor.parseColorOrDefault())
            }
        }

        /**
         * hasEnded picks the label set first. Accepted is tested before declined, so a meeting
         * flagged as both shows as accepted. A meeting that is neither shows endedLabel in red
         * once ended, or pendingLabel in amber with dark text before that.
         */
        private fun bindStatus(meeting: Meeting): TextView {
            return when (meeting.hasEnded()) {
                true -> when {
                    meeting.isAccepted -> applyStatus(endedAcceptedLabel, "#007E33", "#FFFFFF")
                    meeting.isDeclined -> applyStatus(endedDeclinedLabel, "#CC0000", "#FFFFFF")
                    else -> applyStatus(endedLabel, "#CC0000", "#FFFFFF")
                }
                false -> when {
                    meeting.isAccepted -> applyStatus(acceptedLabel, "#007E33", "#FFFFFF")
                    meeting.isDeclined -> applyStatus(declinedLabel, "#CC0000", "#FFFFFF")
                    else -> applyStatus(pendingLabel, "#FFBB33", "#3F3F3F")
                }
            }
        }

        /**
         * Fills the details, then the content description, the selection colours and finally the
         * status; it returns the holder's own binding.
         */
        fun bind(meeting: Meeting): MediaItemBinding {
            bindDetails(meeting)
            binding.root.contentDescription =
                "${ContextCompat.getString(binding.root.context, StringRes.meetingItemDescription)}${meeting.meetingId}"
            applyColors()
            bindStatus(meeting)
            return binding
        }
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        val meeting = meetings[position]
        if (meeting != null) {
            holder.bind(meeting)
            // The tag is set after bind, and handleClick reads it to know which meeting was
            // tapped.
            holder.binding.root.setTag(ResourceIds.meetingTag, meeting)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder {
        return MeetingViewHolder(
            MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked
        )
    }

    /**
     * The count includes null entries, which get a row that bind never fills.
     */
    override fun getItemCount(): Int = meetings.size
}
