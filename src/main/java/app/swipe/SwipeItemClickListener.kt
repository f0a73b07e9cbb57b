package app.swipe

import at.intros.api.models.User
import com.lorentzos.flingswipe.SwipeFlingAdapterView

/**
 * A tap on a card opens that person.
 */
class SwipeItemClickListener(
    private val onClick: (User) -> Unit
) : SwipeFlingAdapterView.OnItemClickListener {

    override fun onItemClicked(itemPosition: Int, dataObject: Any?) {
        (dataObject as? User)?.let(onClick)
    }
}
