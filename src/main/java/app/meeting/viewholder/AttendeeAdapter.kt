/*
 * Shows meeting attendees in a RecyclerView, each row giving the name with a status label, a
 * headline, a picture and colors. The caller supplies rows through setAttendees and the look
 * through setStyle, and both redraw every row. The view holder is an inner class, so at bind time
 * it reads the adapter's current style fields rather than copies of them. The bound Attendee is
 * stored as a tag on the row's root view, and the click listener, set once per holder, reads that
 * tag back to tell the caller which attendee was tapped.
 */
package app.meeting.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.ui.binding.AttendeeItemBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import at.intros.api.models.Attendee
import com.zenredor.App

class AttendeeAdapter(
    private val onAttendeeClicked: Function1<Attendee?, Unit?>,
    private val meetingStatusAccepted: String,
    private val meetingStatusDeclined: String,
    private val meetingStatusPending: String
) : RecyclerView.Adapter<AttendeeAdapter.AttendeeViewHolder>() {
    /**
     * Style values stay 0 until setStyle is called; holders read them on every bind, so a change
     * shows from the next bind on.
     */
    private var backgroundColor = 0
    private var imageWidth = 0
    private var textSize = 0
    private var imageHeight = 0
    /**
     * The adapter's own copy of the rows; entries may be null in type, but bindAttendee needs each
     * one to be non-null.
     */
    private val attendees: MutableList<Attendee?> = ArrayList()

    fun setStyle(backgroundColor: Int, imageWidth: Int, textSize: Int, imageHeight: Int) {
        this.backgroundColor = backgroundColor
        this.imageWidth = imageWidth
        this.textSize = textSize
        this.imageHeight = imageHeight
        // Rebinds all rows so holders that are already bound pick up the new style.
        notifyDataSetChanged()
    }

    fun setAttendees(attendeeList: List<Attendee?>) {
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter until setAttendees is called again.
        attendees.clear()
        attendees.addAll(attendeeList)
        notifyDataSetChanged()
    }

    fun bindAttendee(holder: AttendeeViewHolder, position: Int) {
        val attendee: Attendee? = attendees[position]
        // A null entry at this position throws here.
        holder.bind(attendee!!)
        // The tag is rewritten on each bind, so a click on a recycled row reports the attendee the
        // row shows now, not an earlier one.
        holder.getBinding().getRoot().setTag(ResourceIds.attendeeTag, attendee)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeViewHolder {
        val binding =
            AttendeeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return AttendeeViewHolder(
            binding, onAttendeeClicked, meetingStatusAccepted,
            meetingStatusDeclined, meetingStatusPending
        )
    }

    override fun getItemCount(): Int {
        return attendees.size
    }

    override fun onBindViewHolder(holder: AttendeeViewHolder, position: Int) {
        bindAttendee(holder, position)
    }

    inner class AttendeeViewHolder(
        private val binding: AttendeeItemBinding,
        private val onAttendeeClicked: Function1<Attendee?, Unit?>,
        private val statusAccepted: String,
        private val statusDeclined: String,
        private val statusPending: String
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        init {

            //Apply Font
            val fontManager = App.instance.regularTypeface
            TypefaceApplier.applyTypeface(
                fontManager, binding.itemParticipantName,
                binding.itemParticipantInfo
            )
            // Set once per holder rather than on each bind; the listener finds its attendee
            // through the root view's tag, not through a captured value.
            binding.getRoot()
                .setOnClickListener(View.OnClickListener { v: View ->
                    this@AttendeeViewHolder.onItemClick(
                        v
                    )
                })
        }

        private fun onItemClick(v: View) {
            val tag = v.getTag(ResourceIds.attendeeTag)
            // A row clicked before any bind has no Attendee tag and the click is ignored.
            if (tag is Attendee) {
                onAttendeeClicked.invoke(tag)
            }
        }

        fun getBinding(): AttendeeItemBinding {
            return binding
        }

        /**
         * Builds the name line: name N with status "declined" becomes "N (" + statusDeclined +
         * ")"; any status other than "accepted" or "declined", null included, shows the pending
         * label.
         */
        fun bind(attendee: Attendee): AttendeeItemBinding {
            binding.itemParticipantName.setText(
                String.format(
                    "%s (%s)", attendee.name, when (attendee.status) {
                        "accepted" -> {
                            statusAccepted
                        }
                        "declined" -> {
                            statusDeclined
                        }
                        else -> {
                            statusPending
                        }
                    }
                )
            )
            loadPicture(attendee)
            // A missing headline is set as empty text, so a reused view does not keep the previous
            // row's headline.
            binding.itemParticipantInfo.setText(attendee.headline ?: "")
            applyColors()
            setContentDescriptions(attendee.thingId)
            return binding
        }

        private fun loadPicture(attendee: Attendee) {
            // The size arguments come from the adapter's current imageHeight and imageWidth, which
            // are 0 until setStyle runs.
            val imageUrl = attendee.pictureUrl
            ImageLoader
                .loadIconBinding(binding.itemParticipantImage, imageUrl, ImageSize.LargeIcon, imageHeight, imageWidth)
        }

        private fun applyColors(): AttendeeItemBinding {
            binding.getRoot().setBackgroundColor(backgroundColor)
            // The value held in textSize is passed both as the arrow's tint and as the color of
            // both text views.
            ViewStyler.setImageViewsDrawableTint(textSize, binding.itemParticipantArrow)
            ViewStyler.setTextViewsColor(textSize, binding.itemParticipantName, binding.itemParticipantInfo)
            return binding
        }

        /**
         * Each description is a fixed prefix plus the thingId, so rows of different attendees get
         * different texts; a null thingId is written as the text "null" by the string template.
         */
        private fun setContentDescriptions(thingId: String?): AttendeeItemBinding {
            binding.getRoot().setContentDescription("Participant$thingId")
            binding.itemParticipantImage.getRoot().setContentDescription("imageForParticipant$thingId")
            binding.itemParticipantName.setContentDescription("nameForParticipant$thingId")
            binding.itemParticipantInfo.setContentDescription("infoForParticipant$thingId")
            binding.itemParticipantArrow.setContentDescription("arrowIconForParticipant$thingId")
            return binding
        }
    }
}
