/*
 * Binds the list for picking an event. setItems copies the events in, while setSelectedId and
 * applyColors set what each bind reads, and the setters call notifyDataSetChanged so visible rows
 * rebind. A tap on a real row hands its event to the listener.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.container.model.ContainerEntity
import app.ui.binding.ContainerItemBinding
import app.ui.util.ViewStyler

/**
 * The events to switch to; the selected one is marked. With no events, one row shows the empty
 * title and message.
 */
class ContainerAdapter(
    private val listener: ContainerSelectListener
) : RecyclerView.Adapter<ContainerAdapter.ContainerViewHolder>() {

    /**
     * Held as a copy: setItems clears it and adds the given events, so later changes to the
     * caller's list do not show until setItems runs again.
     */
    private val items = ArrayList<ContainerEntity>()
    private var selectedId: Long? = null
    private var emptyTitle: String? = null
    private var emptyMessage: String? = null
    /**
     * These colour ints start at 0, which Android draws as transparent, until applyColors sets
     * them.
     */
    private var itemBackground = 0
    private var itemTextColor = 0
    private var itemSubtitleTextColor = 0
    private var accentColor = 0

    fun applyColors(
        listBackground: Int,
        itemBackground: Int,
        itemTextColor: Int,
        itemSubtitleTextColor: Int,
        progressColor: Int,
        accentColor: Int
    ) {
        this.itemBackground = itemBackground
        this.itemTextColor = itemTextColor
        this.itemSubtitleTextColor = itemSubtitleTextColor
        this.accentColor = accentColor
        notifyDataSetChanged()
    }

    /**
     * Redraws only when the list is empty, because only the placeholder row shows this text.
     */
    fun setEmptyTitle(title: String?) {
        emptyTitle = title
        if (items.isEmpty()) notifyDataSetChanged()
    }

    fun setEmptyMessage(message: String?) {
        emptyMessage = message
        if (items.isEmpty()) notifyDataSetChanged()
    }

    fun setSelectedId(id: Long) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun setItems(containers: ArrayList<ContainerEntity>) {
        items.clear()
        items.addAll(containers)
        notifyDataSetChanged()
    }

    /**
     * An empty list still yields one row for the placeholder: 0 events give 1 row, 3 events give
     * 3.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder =
        ContainerViewHolder(ContainerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        // getOrNull returns null at position 0 of an empty list, which selects the placeholder
        // branch in bind.
        holder.bind(items.getOrNull(position))
    }

    inner class ContainerViewHolder(private val binding: ContainerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(container: ContainerEntity?) = binding.apply {
            // Colours are set on every bind because a holder may be reused for another row.
            root.setBackgroundColor(itemBackground)
            containerName.setTextColor(itemTextColor)
            containerSubtitle.setTextColor(itemSubtitleTextColor)
            ViewStyler.setImageViewsDrawableTint(accentColor, selectedIcon)
            if (container == null) {
                containerName.text = emptyTitle
                containerSubtitle.text = emptyMessage
                selectedIcon.visibility = View.GONE
                // The listener is cleared so a reused holder does not keep the previous event's
                // tap.
                root.setOnClickListener(null)
            } else {
                containerName.text = container.displayName ?: container.name
                containerSubtitle.text = container.format
                // INVISIBLE keeps the icon's space so names line up across rows, while the
                // placeholder hides it with GONE.
                selectedIcon.visibility = if (container.id == selectedId) View.VISIBLE else View.INVISIBLE
                root.setOnClickListener { listener.onContainerSelected(container) }
            }
        }
    }
}
