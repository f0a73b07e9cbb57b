/*
 * Tests a filter value against the selected list as it stands at call time, since selected.element
 * is read on each call.
 */
package app.filters2

import at.intros.api.models.FilterValue
import kotlin.jvm.internal.Ref

internal class FilterPredicate(
    private val predicate: (MutableList<String>, FilterValue) -> Boolean,
    private val selected: Ref.ObjectRef<MutableList<String>>
) : Function1<FilterValue, Boolean> {
    override fun invoke(filterValue: FilterValue): Boolean =
        predicate(selected.element, filterValue)
}
