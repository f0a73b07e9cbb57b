/*
 * Shows a list of notifications in a RecyclerView. setNotifications copies the entries into the
 * adapter's own list, and onBindViewHolder hands each entry to its holder's bind and tags the row
 * view with it. The row's click listener reads that tag back to call onNotificationClicked. Each
 * bind fills the message, icon, date, picture and arrow, then tints the row from colours and an
 * icon size held on the adapter, which setDimensions replaces before redrawing every row.
 */
package app.notifications2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.App
import com.zenredor.R
import databinding.NotificationItemBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.notification.NotificationEntity
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.tintBackgroundWithNullableColor

class NotificationsAdapter(
    private val onNotificationClicked: (NotificationEntity) -> Unit,
    private val formatNotificationsDate: (Long, Boolean) -> CharSequence
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    /**
     * Colours and icon size stay 0 until setDimensions is called, so rows bound before then are
     * styled with 0.
     */
    private var textColor: Int = 0
    private var secondaryTextColor: Int = 0
    private var backgroundColor: Int = 0
    private var iconSize: Int = 0

    /**
     * The adapter owns this list, and setNotifications copies into it rather than keeping the
     * caller's list.
     */
    private var notifications = ArrayList<NotificationEntity>()

    inner class NotificationViewHolder(
        val binding: NotificationItemBinding,
        private val onNotificationClicked: (NotificationEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            val typeface = App.instance.regularTypeface
            TypefaceApplier.applyTypeface(typeface, binding.message, binding.date)
            // The entity is read from the view's tag at click time, so a click reaches whatever
            // was bound last to this row; a missing or wrongly typed tag drops the click.
            binding.root.setOnClickListener { view ->
                val notification = view.getTag(R.id.notification_id)
                if (notification !is NotificationEntity) {
                    return@setOnClickListener
                }
                onNotificationClicked.invoke(notification)
            }
        }

        private fun bindTitle(notification: NotificationEntity) {
            // Only the first match of the meeting name in the message is made bold: for the
            // message "Lunch with Team moved" and the name "Team", the span covers characters 11
            // to 15, and a name not found in the message leaves the text unstyled.
            val highlight = notification.actionParameters?.get("meeting_thing_name") as String?
            if (highlight.isNullOrEmpty()) {
                binding.message.text = notification.message
                return
            }

            val spannable = SpannableStringBuilder(notification.message)
            val name = notification.actionParameters!!.get("meeting_thing_name") as String?
            if (name != null) {
                val message = notification.message
                if (message != null && message.indexOf(name) >= 0) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        message.indexOf(name),
                        message.indexOf(name) + name.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            binding.message.text = spannable
        }

        private fun bindArrowVisibility(notification: NotificationEntity) {
            // The arrow shows when there is an action, any action parameters, or a view_website
            // action with a URL; bind later overwrites this visibility.
            val hasAction = notification.action.isNullOrEmpty().not()
            val hasActionParameters = notification.actionParameters.isNullOrEmpty().not()

            val isViewWebsite = "view_website".equals(notification.action, ignoreCase = true)
            val hasUrl = isViewWebsite && notification.url.isNullOrEmpty().not()

            val shouldShowArrow = hasAction || hasActionParameters || hasUrl

            binding.arrow.visibility = if (shouldShowArrow) View.VISIBLE else View.GONE
        }

        private fun bindIcon(notification: NotificationEntity) {
            val icon: ImageView = binding.icon
            // Action matching ignores case; only unrecognised actions look at reason, choosing the
            // cancel icon for meeting_cancelled or meeting_declined (also ignoring case) and the
            // add icon otherwise.
            when (notification.action?.lowercase()) {
                null, "", "view_home" -> icon.setImageResource(R.drawable.ic_meeting_states)
                "view_chat" -> icon.setImageResource(R.drawable.ic_chat)
                else -> {
                    val isCancelledOrDeclined = notification.reason.equals("meeting_cancelled", ignoreCase = true) ||
                            notification.reason.equals("meeting_declined", ignoreCase = true)
                    if (isCancelledOrDeclined) {
                        icon.setImageResource(R.drawable.ic_meeting_states_cancel)
                    } else {
                        icon.setImageResource(R.drawable.ic_meeting_add)
                    }
                }
            }
        }

        private fun applyStyle(notification: NotificationEntity): NotificationItemBinding {
            // Unread notifications that have an action pass a null mixColor, while all others mix
            // with the background colour itself.
            itemView.tintBackgroundWithNullableColor(
                color = backgroundColor,
                mixColor = if (!notification.isRead() && notification.hasAction()) null else backgroundColor
            )

            ViewStyler.setTextViewsColor(textColor, binding.message, binding.date)
            ViewStyler.setImageViewsDrawableTint(textColor, binding.icon, binding.arrow)

            binding.background.setBackgroundColor(backgroundColor)
            return binding
        }

        private fun bindDetails(notification: NotificationEntity) {
            val dateCreated = notification.dateCreated
            // DateUtils.WEEK_IN_MILLIS is 604,800,000 ms, so a creation time six days back gives
            // true and eight days back gives false; a time in the future also gives true because
            // the difference is negative.
            val isLessThanAWeekAgo = (System.currentTimeMillis() - dateCreated) < DateUtils.WEEK_IN_MILLIS
            binding.date.text = formatNotificationsDate.invoke(dateCreated, isLessThanAWeekAgo)

            ImageLoader.loadIconBinding(
                binding.notificationImage,
                notification.pictureUrl,
                ImageSize.LargeIcon,
                secondaryTextColor,
                iconSize
            )
        }

        // applyStyle runs after the content binders, and the last line sets the arrow's final
        // visibility from hasAction alone.
        fun bind(notification: NotificationEntity) {
            bindTitle(notification)
            bindIcon(notification)
            bindDetails(notification)
            bindArrowVisibility(notification)
            applyStyle(notification)
            binding.arrow.visibility = if (notification.hasAction()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder reads the adapter's colours on each bind, so setDimensions reaches rows made earlier.
        return NotificationViewHolder(
            binding,
            onNotificationClicked
        )
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        holder.bind(notification)
        // The row keeps this entity as its tag until it is rebound, and the click listener set up
        // in the holder's init reads it.
        holder.binding.root.setTag(R.id.notification_id, notification)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    /**
     * Stores all four values and redraws every row, since holders read these fields on each bind.
     */
    fun setDimensions(backgroundColor: Int, iconSize: Int, textColor: Int, secondaryTextColor: Int) {
        this.backgroundColor = backgroundColor
        this.iconSize = iconSize
        this.textColor = textColor
        this.secondaryTextColor = secondaryTextColor
        notifyDataSetChanged()
    }

    /**
     * Clears and then copies, so the adapter keeps no reference to the caller's list;
     * notifyDataSetChanged rebinds all rows.
     */
    fun setNotifications(notifications: List<NotificationEntity>) {
        this.notifications.clear()
        this.notifications.addAll(notifications)
        notifyDataSetChanged()
    }
}
