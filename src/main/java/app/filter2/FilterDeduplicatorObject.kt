package app.filter2

import at.intros.api.models.RootFilterValue

/** deduplicateFilters as the agenda's filter repository calls it (missing categories dropped). */
object FilterDeduplicator {
    fun deduplicateFilters(list: List<RootFilterValue?>): List<RootFilterValue>? =
        app.filter2.deduplicateFilters(list.filterNotNull())
}

/** A copy with these values, whatever kind of list holds them. */
internal fun RootFilterValue.copy(values: MutableList<at.intros.api.models.FilterValue>?): RootFilterValue =
    copy(values = values?.let { ArrayList(it) })
