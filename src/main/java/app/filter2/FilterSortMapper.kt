/*
 * Builds a sort option from a root filter's key and display name.
 */
package app.filter2

import at.intros.api.models.RootFilterValue
import at.intros.api.models.SortOption

object FilterSortMapper {
    fun toSortOption(filter: RootFilterValue): SortOption {
        return SortOption("id_temp_" + filter.key, filter.key, filter.name)
    }
}
