package data.filter

import Q2.W_2
import Q2.X_2
import at.intros.api.models.FilterValue

class FilterPagingSource(
    private val filterRepository: FilterRepository,
    private val filterName: String,
    private val pageSize: Int,
    private var lastValue: String?,
    private var onFiltersError: (Exception) -> Unit,
    private val initialList: List<FilterValue>? = null
) : W_2<Int, FilterValue>() {

    /**
     * Page 1 uses initialList when it is non-empty. Other pages, or an empty initialList, go to
     * the repository, and a null result becomes an empty list. Exceptions are returned through
     * a_2, not thrown.
     */
    override suspend fun f(params: W_2.a_2<Int>): W_2.b_2<Int, FilterValue> {
        return try {
            val page = params.a() ?: 1
            val iterator =
                if (initialList.isNullOrEmpty() || page != 1) {
                    filterRepository.getFilters(
                        filterName,
                        pageSize,
                        lastValue,
                        onFiltersError
                    )
                } else {
                    initialList
                } ?: arrayListOf()

            // With pageSize 50, 50 or 100 items keep the last item's value, while 30 items reset
            // it to null.
            lastValue = if (iterator.size > 1 && iterator.size % pageSize == 0) {
                iterator.last().value
            } else {
                null
            }

            W_2.b_2.c_2(
                iterator,
                if (page > 1) page - 1 else null,
                if (iterator.isNotEmpty() && iterator.size == pageSize) page + 1 else null
            )
        } catch (e: Exception) {
            W_2.b_2.a_2(e)
        }
    }

    override fun d(state: X_2<Int, FilterValue>): Int? {
        return state.c()?.let { anchorPosition ->
            state.b(anchorPosition)?.m()?.plus(1)
                ?: state.b(anchorPosition)?.l()?.minus(1)
        }
    }
}
