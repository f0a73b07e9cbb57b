package tabs

import android.widget.ImageView
import android.widget.TextView
import android.graphics.Color

/**
 * The items of the main tab bar.
 */
object ScheduleTabs {

    enum class ScheduleAction {
        HOME,
        CHAT,
        SCHEDULE,
        NOTIFICATIONS,
        MORE,
    }

    /**
     * The item at position (title and icon) takes the active colour; the others grey.
     */
    fun updateBadges(position: Int, views: List<Pair<TextView, ImageView>>, activeColor: Int) {
        val inactiveColor = Color.GRAY
        views.forEachIndexed { index, (title, icon) ->
            val color = if (index == position) activeColor else inactiveColor
            title.setTextColor(color)
            icon.setColorFilter(color)
        }
    }
}
