/*
 * Enumerates the filter-flow screens as a sealed set of singleton objects, each carrying a
 * distinct integer code from 0 to 6, so a when over them can be exhaustive.
 */
package app.filters2

sealed class FilterDestination(val code: Int) {
    data object RootFilterScreen : FilterDestination(0)
    data object FilterScreen : FilterDestination(1)
    data object SearchFilterScreen : FilterDestination(2)
    data object SearchTextTooSmall : FilterDestination(3)
    data object EmptySearchFilterScreen : FilterDestination(4)
    data object EmptyFilterScreen : FilterDestination(5)
    data object BaseWhiteScreen : FilterDestination(6)
}
