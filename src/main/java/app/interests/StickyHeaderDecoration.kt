/*
 * Pins the current section header over the top of a RecyclerView. On each draw pass, onDrawOver
 * finds the nearest header at or above the first visible item and builds a view for it through
 * createHeaderView. It then measures that view, lays it out at the origin and draws it through a
 * canvas translation. currentHeader and currentHeaderPosition keep the result until the next pass,
 * and the scan for a following header skips the pinned position.
 */
package app.interests

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section at the top of the list, pushed up by the next header.
 */
class StickyHeaderDecoration(
    private val recyclerView: RecyclerView,
    private val isHeader: (position: Int) -> Boolean,
    private val createHeaderView: (parent: RecyclerView, position: Int) -> View?
) : RecyclerView.ItemDecoration() {

    private var currentHeader: View? = null
    private var currentHeaderPosition: Int = RecyclerView.NO_POSITION


    /**
     * Walks backwards from position and returns the first index isHeader accepts, so with headers
     * at 0 and 5, position 7 gives 5. It returns NO_POSITION when there is no adapter or no header
     * at or above position.
     */
    private fun findHeaderPosition(
        position: Int
    ): Int {
        val adapter = recyclerView.adapter ?: return RecyclerView.NO_POSITION
        for (i in position downTo 0) {
            if (i < adapter.itemCount && isHeader(i)) {
                return i
            }
        }
        return RecyclerView.NO_POSITION
    }

    
    /**
     * A missing layoutParams counts as WRAP_CONTENT. The parent height is passed as UNSPECIFIED,
     * so the header takes its own wanted height rather than being clipped to the list.
     */
    private fun measureAndLayout(parent: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            header.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            header.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        header.measure(childWidthSpec, childHeightSpec)
        // Laid out at the origin; onDrawOver positions it with a canvas translation.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }
    
    /**
     * Rejects NO_POSITION, a missing adapter and out-of-range indices, so createHeaderView only
     * ever receives a valid adapter position.
     */
    private fun createHeaderViewAt(
        position: Int,
        parent: RecyclerView
    ): View? {
        if (position == RecyclerView.NO_POSITION) return null
        val adapter = parent.adapter ?: return null
        if (position < 0 || position >= adapter.itemCount) return null
        return createHeaderView(parent, position)
    }
    
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // An empty list has no child, so nothing is drawn and the stored header is left as it is.
        val firstChild = parent.getChildAt(0) ?: return
        val firstVisiblePosition = parent.getChildAdapterPosition(firstChild)
        
        // A first child with no adapter position, such as a view that is being removed, clears the
        // pinned header.
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            if (currentHeader != null) {
                currentHeader = null
                currentHeaderPosition = RecyclerView.NO_POSITION
            }
            return
        }
        
        val correctHeaderPosition = findHeaderPosition(firstVisiblePosition)
        
        if (correctHeaderPosition != RecyclerView.NO_POSITION) {
            currentHeaderPosition = correctHeaderPosition
            // A fresh view is created, measured and laid out on every draw pass; no view is reused
            // between passes.
            currentHeader = createHeaderViewAt(correctHeaderPosition, parent)
            currentHeader?.let { header -> measureAndLayout(parent, header) }
        } else {
            if (currentHeader != null) {
                currentHeader = null
                currentHeaderPosition = RecyclerView.NO_POSITION
            }
        }
        
        val header = currentHeader ?: return
        
        // The first header below the pinned one ends the scan. If its top is within the header's
        // height, the pinned header moves up by the overlap, so a top of 30 and a height of 80
        // give an offset of -50.
        var pushOffset = 0f
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position == currentHeaderPosition || !isHeader(position)) {
                continue
            }
            if (child.top > header.height) {
                break
            } else {
                pushOffset = (child.top - header.height).toFloat()
                break
            }
        }
        // Restoring in finally keeps the translation from reaching later drawing on the same
        // canvas, even if draw throws.
        val saveCount = c.save()
        c.translate(0f, pushOffset)
        try {
            header.draw(c)
        } finally {
            c.restoreToCount(saveCount)
        }
    }
}
