/*
 * Formats a filter's count as "count suffix" for the currently selected list, returning null when
 * countOf gives null.
 */
package app.filters2

import at.intros.api.models.FilterValue
import kotlin.jvm.internal.Ref

internal class FilterCountFormatter(
    private val countOf: (MutableList<String>, FilterValue) -> Int?,
    private val selected: Ref.ObjectRef<MutableList<String>>,
    private val suffix: String
) : Function1<FilterValue, String?> {
    override fun invoke(filter: FilterValue): String? =
        countOf(selected.element, filter)?.let { "$it $suffix" }
}
