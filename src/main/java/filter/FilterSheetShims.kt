package filter

import translations.Translation

/*
 * The schedule filter sheet's texts, joined to the server's translation keys. Texts the server has
 * no key for fall back to null (the sheet then shows its own default or nothing).
 */

internal val Translation.filterHeader get() = scheduleButtonFilters ?: globalSearchFiltersSidebarHeader
internal val Translation.filterSubheader get() = scheduleFilterScreenSelected
internal val Translation.applyButtonText get() = scheduleFilterScreenShowResults ?: globalSearchFiltersSidebarApply
internal val Translation.clearButtonText get() = scheduleFilterScreenClear ?: filtersClear
internal val Translation.resetButtonText get() = scheduleClearFilters ?: filtersClear
internal val Translation.backButtonText get() = utilClose
internal val Translation.searchHint get() = listFiltersSearchHintGeneric
internal val Translation.selectAllText get() = utilViewAll
internal val Translation.emptyFiltersText get() = emptyFilterScreenTitleText
