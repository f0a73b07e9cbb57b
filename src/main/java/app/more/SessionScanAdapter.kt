/*
 * Lists SessionScanItem rows with name, time and date, colored by the background and highlight
 * colors fixed at construction. The time and date strings come from the caller's formatTime and
 * formatDate. setSessions copies the items and rebinds all rows. onBindViewHolder tags each row
 * root with its item, and the holder's click handler reads that tag to call onSessionScanClicked.
 */
package app.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.ui.binding.SessionScanBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import at.intros.api.models.SessionScanItem
import com.zenredor.App

class SessionScanAdapter(
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val highlightColor: Int,
    private val formatTime: (SessionScanItem) -> String,
    private val formatDate: (SessionScanItem) -> String,
    private val onSessionScanClicked: (SessionScanItem) -> Unit
) : RecyclerView.Adapter<SessionScanAdapter.SessionViewHolder>() {

    private val sessions = ArrayList<SessionScanItem>()

    inner class SessionViewHolder(val binding: SessionScanBinding)
        : RecyclerView.ViewHolder(binding.root) {
        init {
            // Installed once per holder, so the clicked item must come from the row's current tag,
            // not from a captured value.
            binding.root.setOnClickListener(this@SessionViewHolder::onItemClick)
            TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.nameText)
        }

        private fun onItemClick(view: View) {
            // A missing or wrongly typed tag casts to null, and the click does nothing.
            val sessionScan = view.getTag(ResourceIds.sessionScanItemTag) as? SessionScanItem
            if (sessionScan != null) {
                onSessionScanClicked(sessionScan)
            }
        }

        fun bind(sessionScan: SessionScanItem) = binding.apply {
            val onBoldBackView = arrayOf(indicatorImage)
            val textviews = arrayOf(nameText, timeText, dateText)

            root.setBackgroundColor(backgroundColor)

            ViewStyler.setTextViewsColor(highlightColor, *textviews)
            ViewStyler.setImageViewsDrawableTint(highlightColor, *onBoldBackView)
            divider.setBackgroundColor(highlightColor)

            nameText.text = sessionScan.name
            timeText.text = formatTime(sessionScan)
            dateText.text = formatDate(sessionScan)
        }
    }

    override fun onBindViewHolder(holder: SessionViewHolder, i: Int) {
        val sessionScan = sessions[i]
        holder.bind(sessionScan)
        // Tagging after bind keeps a recycled row's tag in step with the item it now displays.
        holder.binding.root.setTag(ResourceIds.sessionScanItemTag, sessionScan)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): SessionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SessionScanBinding.inflate(inflater, parent, false)
        return SessionViewHolder(binding)
    }

    /**
     * Items are copied into the adapter's own list, and the whole list is rebound with no per-item
     * change events.
     */
    fun setSessions(sessions: List<SessionScanItem>) {
        this.sessions.clear()
        this.sessions.addAll(sessions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sessions.size
    }
}
