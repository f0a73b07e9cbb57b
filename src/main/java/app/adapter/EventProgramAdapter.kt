/*
 * Shows a fixed list of event program items as session rows, reusing the global search session
 * view holder. Each item is converted to a SessionSearchItem at bind time and shown with the
 * caller's time and date formatters and the program title as prefix. The bound row view also
 * carries the session as a tag and an accessibility description. Colors reach a holder only in
 * onCreateViewHolder, from the fields that setStyles writes; setStyles then calls
 * notifyDataSetChanged.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSearchItem
import app.leads.toSessionSearchItem
import app.res.ResourceIds
import app.res.StringRes
import app.ui.binding.SearchSessionItemBinding
import ui.search.SearchAdapter

internal class EventProgramAdapter(
    private val eventProgramItems: List<EventProgramItem>,
    private val programTitle: String?,
    private val onItemClicked: (SessionSearchItem) -> Unit,
    private val formatTime: (SessionSearchItem) -> String?,
    private val formatDate: (SessionSearchItem) -> String?
) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder.GlobalSearchSessionViewHolder>() {

    /**
     * All four colors stay 0, a fully transparent ARGB value, until setStyles runs.
     */
    private var headerColor: Int = 0
    private var backgroundColor: Int = 0
    private var textColor: Int = 0
    private var textOpacityColor: Int = 0



    fun setStyles(headerColor: Int, backgroundColor: Int, textColor: Int, textOpacityColor: Int) {
        this.headerColor = headerColor
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.textOpacityColor = textOpacityColor

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAdapter.SearchViewHolder.GlobalSearchSessionViewHolder =
        SearchSessionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                // headerColor is handed to the holder as its contentBgColorHighContrast10 and
                // textOpacityColor as its contentTextColorOpacity50, using whatever the fields
                // hold when this holder is built.
                SearchAdapter.SearchViewHolder.GlobalSearchSessionViewHolder(
                    binding = it,
                    contentBgColor = backgroundColor,
                    contentBgColorHighContrast10 = headerColor,
                    contentTextColorOpacity50 = textOpacityColor,
                    textColor = textColor,
                    onSessionClicked = onItemClicked
                )
            }

    override fun onBindViewHolder(holder: SearchAdapter.SearchViewHolder.GlobalSearchSessionViewHolder, position: Int) {
        // The position indexes eventProgramItems directly, which matches getItemCount. If the
        // conversion returns null, nothing is bound and the row keeps its previous content. A null
        // time or date becomes an empty string.
        eventProgramItems[position]?.let {
            it.toSessionSearchItem()
        }?.let { session ->
            holder.bind(
                sponsorBannerEnabled = true,
                session = session,
                time = formatTime.invoke(session) ?: "",
                date = formatDate.invoke(session) ?: "",
                prefix = programTitle
            )
            // The tag stores the bound session on the row view; the description is the localized
            // prefix followed by the id, e.g. prefix "Session " and id 42 give "Session 42".
            holder.binding.root.apply {
                setTag(ResourceIds.sessionTag, session)
                contentDescription = ContextCompat.getString(context, StringRes.sessionContentDescription) + session.id
            }
        }
    }

    override fun getItemCount(): Int = eventProgramItems.size
}
