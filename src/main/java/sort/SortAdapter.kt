/*
 * Shows sort options as a list of checkbox rows and passes a tapped row's option to the
 * constructor callback. setSortOptions replaces the items and the selection, and setColors sets
 * the row colors; both then redraw every row. The holder is an inner class, so each bind reads the
 * adapter's current selection and colors.
 */
package sort

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.SortOption
import com.zenredor.App
import app.ui.binding.SortItemBinding
import app.ui.util.TypefaceApplier
import app.ui.util.setCheckBoxTint

class SortAdapter(
    private val onSortItemClicked: (SortOption) -> Unit,
) : RecyclerView.Adapter<SortAdapter.SortItemViewHolder>() {
    /**
     * Null means no explicit choice; bind then checks the row whose key is null.
     */
    private var selectedOption: SortOption? = null
    /**
     * Both colors stay 0 until setColors runs, so holders created before that get real colors only
     * on the next bind.
     */
    private var backgroundColor: Int = 0
    private var accentColor: Int = 0
    /**
     * The adapter keeps its own list, and its order is the display order.
     */
    private val sortItems = arrayListOf<SortOption>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SortItemViewHolder {
        val binding = SortItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortItemViewHolder(binding, onSortItemClicked)
    }

    override fun onBindViewHolder(
        holder: SortItemViewHolder,
        position: Int,
    ) {
        holder.bind(sortItems[position])
    }

    override fun getItemCount() = sortItems.size

    fun setColors(
        backgroundColor: Int,
        accentColor: Int,
    ) {
        this.backgroundColor = backgroundColor
        this.accentColor = accentColor
        // A full refresh is needed because every visible row must be recolored.
        notifyDataSetChanged()
    }

    fun setSortOptions(
        selectedOption: SortOption?,
        sortItems: List<SortOption>,
    ) {
        // The entries are copied into sortItems, so later changes to the caller's list don't reach
        // the adapter until the next call.
        this.sortItems.clear()
        this.sortItems.addAll(sortItems)
        this.selectedOption = selectedOption
        notifyDataSetChanged()
    }

    inner class SortItemViewHolder(
        private val binding: SortItemBinding,
        private val onSortItemClicked: (SortOption) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Colors are read when a holder is created and again on each bind, so setColors
         * recolors existing holders.
         */
        init {
            TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.filterValueCheckbox)
            binding.root.setBackgroundColor(backgroundColor)
            binding.filterValueCheckbox.setCheckBoxTint(accentColor)
            binding.filterValueCheckbox.setTextColor(accentColor)
            binding.divider.setBackgroundColor(accentColor)
        }

        private fun bindClickListener(option: SortOption) {
            // The listener is replaced on each bind, so a recycled row reports the option it now
            // shows.
            binding.root.setOnClickListener {
                onSortItemClicked(option)
            }
        }

        fun bind(filter: SortOption) {
            binding.root.setBackgroundColor(backgroundColor)
            binding.filterValueCheckbox.setCheckBoxTint(accentColor)
            binding.filterValueCheckbox.setTextColor(accentColor)
            binding.divider.setBackgroundColor(accentColor)
            // Reset first, because a recycled holder may still be checked from an earlier row.
            binding.filterValueCheckbox.isChecked = false
            binding.filterValueCheckbox.text = filter.getName()
            // With no selection, the option without a key counts as selected
            if (selectedOption != null && filter == selectedOption) {
                // Matching uses equals. SortViewModel stores null for a keyless option, so the
                // branch below checks that keyless row.
                binding.filterValueCheckbox.isChecked = true
            } else if (selectedOption == null && filter.getKey() == null) {
                binding.filterValueCheckbox.isChecked = true
            }
            bindClickListener(filter)
        }
    }
}
