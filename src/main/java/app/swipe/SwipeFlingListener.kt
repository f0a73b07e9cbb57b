package app.swipe

import at.intros.api.models.User
import com.lorentzos.flingswipe.SwipeFlingAdapterView

/**
 * Forwards the card stack's fling events. The cards belong to SwipeViewModel, which drops a card
 * once its decision is sent, so the stack does not remove it itself.
 */
class SwipeFlingListener(
    private val onLeft: (User) -> Unit,
    private val onRight: (User) -> Unit,
    private val onAdapterAboutToEmpty: () -> Unit,
    private val onScroll: (Float) -> Unit
) : SwipeFlingAdapterView.onFlingListener {

    override fun removeFirstObjectInAdapter() {
    }

    override fun onLeftCardExit(dataObject: Any?) {
        (dataObject as? User)?.let(onLeft)
    }

    override fun onRightCardExit(dataObject: Any?) {
        (dataObject as? User)?.let(onRight)
    }

    override fun onAdapterAboutToEmpty(itemsInAdapter: Int) {
        onAdapterAboutToEmpty()
    }

    override fun onScroll(scrollProgressPercent: Float) {
        onScroll.invoke(scrollProgressPercent)
    }
}
