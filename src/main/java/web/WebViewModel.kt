package web

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.application.ApplicationCallback
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import translations.Translation
import translations.TranslationsRepository

/**
 * The web viewer's data: a page URL goes to the web view as it is; a PDF is downloaded into the
 * cache and handed over as a file.
 */
class WebViewModel(
    context: Context,
    applicationCallback: ApplicationCallback,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
) : ViewModel() {

    private val cacheDir: File = context.cacheDir
    private val client = OkHttpClient()

    /** Before any texts are loaded, an empty set (the screen's own wording shows). */
    val translation: LiveData<Translation> = translationsRepository.translations.map { it ?: Translation() }
    val container: LiveData<ContainerEntity?> = containerRepository.container

    /** Each change of the connection (to online or offline) reloads the page. */
    val online: LiveData<Boolean> = applicationCallback.networkState.distinctUntilChanged()

    private val urlLiveData = MutableLiveData<String>()
    val url: LiveData<String> = urlLiveData

    private val pdfLiveData = MutableLiveData<File>()
    val pdfFile: LiveData<File> = pdfLiveData

    private var lastUrl: String? = null

    fun fetchPage(url: String?) {
        url ?: return
        lastUrl = url
        if (!isPdf(url)) {
            urlLiveData.value = url
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val file = File(cacheDir, "web_view_document.pdf")
            // A failed download leaves the page as it was.
            runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body ?: return@use null
                    if (!response.isSuccessful) return@use null
                    file.outputStream().use { body.byteStream().copyTo(it) }
                    file
                }
            }.getOrNull()?.let { pdfLiveData.postValue(it) }
        }
    }

    /**
     * Loads the last page again. A PDF is already on screen once its file arrived (showing it is
     * what asks for the storage permission whose grant calls this), so it is not fetched again.
     */
    fun reload() {
        lastUrl?.takeIf { !isPdf(it) }?.let { urlLiveData.value = it }
    }

    private fun isPdf(url: String) = url.substringBefore('?').endsWith(".pdf", ignoreCase = true)
}
