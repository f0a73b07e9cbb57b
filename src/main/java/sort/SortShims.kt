package sort

import androidx.lifecycle.asFlow
import app.container2.ContainerRepository
import app.filter2.DefaultSortRepository
import app.filter2.NativeListSortRepository
import at.intros.api.models.SortOption
import translations.Translation

/** The chosen sort option as the sort screen reads it. */
internal val NativeListSortRepository.selectedSortOption get() = getSelectedSortOption()

/** A null option (one without a key) clears the choice. */
internal fun NativeListSortRepository.selectSortOption(option: SortOption?) {
    if (option != null) selectSortOption(option) else clearSelectedSortOption()
}

/** The selected event as a flow, for the sort screen's colours. */
internal fun ContainerRepository.getContainerFlow() = container.asFlow()

/** The fixed Name and Group options every list offers. */
internal val DefaultSortRepository.Companion.nameSortOption get() = defaultNameSortOption
internal val DefaultSortRepository.Companion.groupSortOption get() = defaultGroupSortOption

internal fun SortOption.getKey() = key
internal fun SortOption.getName() = name

// The sort screen's texts.
internal fun Translation.sortTitle() = sortByLabel ?: sortLabel
internal fun Translation.applySortText() = applyLabel
