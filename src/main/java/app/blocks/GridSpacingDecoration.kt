package app.blocks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * spanCount must be positive; zero makes the modulo below throw.
 */
class GridSpacingDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return

        val column = position % spanCount
        when (spanCount) {
            3 -> {
                // Three columns: each column gives up 2/3 of the spacing in total
                when (column) {
                    // Spacing 30 gives 0/20, 10/10, 20/0: every gap is 30 and each column loses
                    // 20.
                    0 -> { outRect.left = 0; outRect.right = spacing * 2 / 3 }
                    1 -> { outRect.left = spacing / 3; outRect.right = spacing / 3 }
                    2 -> { outRect.left = spacing * 2 / 3; outRect.right = 0 }
                }
            }
            4 -> {
                // Four columns: each column gives up 3/4 of the spacing in total
                when (column) {
                    0 -> { outRect.left = 0; outRect.right = spacing * 3 / 4 }
                    1 -> { outRect.left = spacing / 4; outRect.right = spacing * 2 / 4 }
                    2 -> { outRect.left = spacing * 2 / 4; outRect.right = spacing / 4 }
                    3 -> { outRect.left = spacing * 3 / 4; outRect.right = 0 }
                }
            }
            else -> {
                // Other span counts: half the spacing on each inner side
                outRect.left = if (column == 0) 0 else spacing / 2
                outRect.right = if (column == spanCount - 1) 0 else spacing / 2
            }
        }

        // Vertical spacing
        outRect.top = if (position < spanCount) 0 else spacing
        // Only the first row has no top offset; spacing between rows comes from the top side
        // alone.
        outRect.bottom = 0
    }
}
