/*
 * Turns a root filter into a label such as "3 items" (count 3, suffix "items"), or null when
 * countSelector returns null.
 */
package app.filters2

import at.intros.api.models.RootFilterValue

internal class CountLabelFormatter(
    private val countSelector: (RootFilterValue) -> Int?,
    private val suffix: String
) : Function1<RootFilterValue, String?> {
    override fun invoke(rootFilter: RootFilterValue): String? =
        countSelector(rootFilter)?.let { "$it $suffix" }
}
