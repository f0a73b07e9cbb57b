package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.api.RestApi
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.UserSearchItem
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import translations.TranslationsRepository

/**
 * The global search of the main screen: people and sessions of the current event matching a
 * query, page by page.
 */
class SearchViewModel(
    private val restApi: RestApi,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
) : ViewModel() {

    val theme: LiveData<ContainerEntity?> = containerRepository.container

    private val translations = translationsRepository.translations

    private val toast = MutableLiveData<String>()
    val toastMessage: LiveData<String> = toast

    /** True once the event is known; a query typed before that runs again then. */
    val searchActive: LiveData<Boolean?> = theme.map { it != null }

    fun search(query: String): LiveData<PagingData<Any>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { GlobalSearchPagingSource(query) }
            .liveData
            .cachedIn(viewModelScope)

    fun formatDate(item: SessionSearchItem): String = format("EEE, dd MMM", item.dateStart, item.timezone)

    fun formatTime(item: SessionSearchItem): String =
        format("HH:mm", item.dateStart, item.timezone) + " - " + format("HH:mm", item.dateEnd, item.timezone)

    /** Dates are epoch seconds, shown in the session's time zone when it has one. */
    private fun format(pattern: String, seconds: Long, timezone: String?): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply {
            timezone?.takeIf { it.isNotEmpty() }?.let { timeZone = TimeZone.getTimeZone(it) }
        }.format(Date(seconds * 1000))

    /**
     * The server takes only a limit, so page n asks for n pages' worth and keeps the last page of
     * them; a short answer is the last page.
     */
    private inner class GlobalSearchPagingSource(private val query: String) : PagingSource<Int, Any>() {

        override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            val page = params.key ?: 1
            val eventId = theme.value?.id ?: return LoadResult.Page(emptyList(), null, null)
            return when (val response = restApi.globalSearch(eventId, query, page * PAGE_SIZE)) {
                is NetworkResponse.Success -> {
                    val all = response.data.mapNotNull(::toSearchItem)
                    val items = all.drop((page - 1) * PAGE_SIZE)
                    LoadResult.Page(items, null, if (all.size >= page * PAGE_SIZE) page + 1 else null)
                }
                is NetworkResponse.Error -> {
                    toast.postValue(translations.value?.networkError ?: response.message ?: "")
                    LoadResult.Error(IllegalStateException(response.message))
                }
            }
        }
    }

    /** A result with a session id is a session, any other one a person. */
    private fun toSearchItem(raw: Any?): Any? {
        val json = gson.toJsonTree(raw ?: return null).takeIf { it.isJsonObject }?.asJsonObject ?: return null
        return if (json.has("session_id")) gson.fromJson(json, SessionSearchItem::class.java)
        else gson.fromJson(json, UserSearchItem::class.java)
    }

    companion object {
        private const val PAGE_SIZE = 20
        private val gson = Gson()
    }
}
