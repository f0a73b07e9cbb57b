/*
 * Adds spacing around items of a RecyclerView laid out by a LinearLayoutManager, along its scroll
 * axis only. The first item gets edgeSpacing on its leading side, the last item gets it on its
 * trailing side, and each inner side gets half of spacing. Two neighbours therefore share one full
 * gap: with spacing 16, each side gets 8 and the gap is 16.
 */
package app.blocks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // Views that are being removed or animated have no adapter position, so outRect is left as
        // passed in.
        if (pos == RecyclerView.NO_POSITION) return

        val itemCount = parent.adapter?.itemCount ?: 0
        // Any other layout manager gets no offsets at all.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // Vertical spacing
            when (pos) {
                0 -> {
                    outRect.top = edgeSpacing
                    outRect.bottom = spacing / 2
                }
                // With a single item, pos 0 matches the first branch, so that item gets
                // edgeSpacing on top but only spacing / 2 at the bottom.
                itemCount - 1 -> {
                    outRect.top = spacing / 2
                    outRect.bottom = edgeSpacing
                }
                else -> {
                    outRect.top = spacing / 2
                    outRect.bottom = spacing / 2
                }
            }
            // The cross axis always gets zero offset.
            outRect.left = 0
            outRect.right = 0
        } else {
            // Horizontal spacing
            when (pos) {
                0 -> {
                    outRect.left = edgeSpacing
                    outRect.right = spacing / 2
                }
                itemCount - 1 -> {
                    outRect.left = spacing / 2
                    outRect.right = edgeSpacing
                }
                else -> {
                    outRect.left = spacing / 2
                    outRect.right = spacing / 2
                }
            }
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
