/*
 * Shows feedback items as tappable labels in a RecyclerView. setItems copies the given list into
 * the adapter's own list and refreshes every row. onCreateViewHolder hands the constructor's click
 * and selection callbacks to each holder, and bind sets the label, the click and the background
 * tint. Selection is not stored here: isFeedbackItemSelected is asked again on each bind, so a row
 * changes its tint only when it is rebound.
 */
package feedback

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExtendedFeedbackItemBinding
import app.ui.util.applyTypeface
import app.ui.util.getLayoutInflater
import app.ui.util.tintBackgroundWithNullableColor
import at.intros.api.models.ExtendedFeedbackItem
import com.zenredor.App

class ExtendedFeedbackAdapter(
	private val selectedColor: Int,
	private val textColor: Int,
	private val onExtendedFeedbackClicked: (ExtendedFeedbackItem) -> Unit,
	private val isFeedbackItemSelected: (ExtendedFeedbackItem) -> Boolean
) : RecyclerView.Adapter<ExtendedFeedbackAdapter.ExtendedFeedbackViewHolder>() {

	/**
	 * Owned by the adapter; later changes to the list passed to setItems do not reach it.
	 */
	private val extendedFeedbackItems = ArrayList<ExtendedFeedbackItem>()

	override fun onBindViewHolder(holder: ExtendedFeedbackViewHolder, position: Int) {
		holder.bind(extendedFeedbackItems[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtendedFeedbackViewHolder {
		val itemBinding = ExtendedFeedbackItemBinding.inflate(
			parent.getLayoutInflater(),
			parent,
			false
		)

		return ExtendedFeedbackViewHolder(
			binding = itemBinding,
			onClicked = onExtendedFeedbackClicked,
			isSelectedCheck = isFeedbackItemSelected
		)
	}

	fun setItems(extendedFeedbackItems: List<ExtendedFeedbackItem>) {
		this.extendedFeedbackItems.clear()
		this.extendedFeedbackItems += extendedFeedbackItems
		// Rebinds all rows, which also re-runs the selection check for each item.
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int = extendedFeedbackItems.size

	inner class ExtendedFeedbackViewHolder(
		private val binding: ExtendedFeedbackItemBinding,
		private val onClicked: (ExtendedFeedbackItem) -> Unit,
		private val isSelectedCheck: (ExtendedFeedbackItem) -> Boolean
	) : RecyclerView.ViewHolder(binding.root) {
		init {
			App.instance.regularTypeface.let { typeface ->
				applyTypeface(typeface, binding.label)
			}
		}

		fun bind(extendedFeedbackItem: ExtendedFeedbackItem) = binding.label.apply {
			text = extendedFeedbackItem.label
			// Set on every bind so a recycled row reports the item it now shows.
			binding.root.setOnClickListener { onClicked(extendedFeedbackItem) }
			setTextColor(textColor)
			tintBackgroundWithNullableColor(
				defaultColor = selectedColor,
				overrideColor = if (isSelectedCheck(extendedFeedbackItem)) {
					selectedColor
				} else null,
				alpha = 0.7f
			)
		}
	}
}
