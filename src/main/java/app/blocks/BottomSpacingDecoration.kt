package app.blocks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Bottom-spacing decoration for the last item in a RecyclerView.
 */
class BottomSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the last adapter position gets spacing; with no adapter the comparison is against
        // null and no item matches.
        val position = parent.getChildAdapterPosition(view)
        // Add bottom spacing for last item
        if (position == parent.adapter?.itemCount?.minus(1)) {
            outRect.bottom = spacing
        }
    }
}
