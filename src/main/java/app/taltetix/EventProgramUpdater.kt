package app.taltetix

import at.intros.api.models.EventProgramItem

/**
 * What the agenda screen does with either session list (EventProgramAdapter in session mode,
 * EventProgramAdapter2 otherwise): colours, the items, and one item after an attend toggle.
 */
interface EventProgramUpdater {
    fun setColors(
        backgroundColor: Int,
        textIconColor: Int,
        itemBgColor: Int,
        itemTextColor: Int,
        highlightBgColor: Int,
        highlightTextColor: Int
    )

    fun setEventPrograms(eventProgramList: List<EventProgramItem>, withFooter: Boolean)

    /** Puts the changed item at its position; each adapter writes one of the two forms. */
    fun updateItem(item: EventProgramItem, position: Int): Unit? = replaceItem(item, position)

    fun replaceItem(item: EventProgramItem, position: Int): Unit? = updateItem(item, position)
}
