package app.filters

import translations.Translation

/* The meeting-list filter screen's names for shared texts and helpers. */

/** The filter screen's title: the schedule's filter button text. */
internal fun Translation.filtersTitle() = scheduleButtonFilters ?: filterByLabel

/** Runs block with the values and their root key when both are there; otherwise gives null. */
internal inline fun <A : Any, B : Any, R> A?.combine(key: B?, block: (A, B) -> R): R? =
    if (this != null && key != null) block(this, key) else null

/** The meeting list's filter sheet: the schedule filter sheet, reporting applied filters as a result. */
@androidx.compose.runtime.Composable
internal fun ScheduleFilterBottomSheet(onDismiss: () -> Unit, onResultClick: () -> Any?) =
    filter.ScheduleFilterFragmentBottomSheet(onDismiss = onDismiss, onApplyFilters = { onResultClick() })

/** The network state (true while online) under the name this screen reads. */
internal fun app.application.ApplicationCallback.appState() = networkState
