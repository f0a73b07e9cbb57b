package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.NetworkInfo2
import app.application.ApplicationCallback
import translations.Translation
import translations.TranslationsRepository

/**
 * Shared view model exposing translations and network state to base fragments.
 */
class AppViewModel(
    applicationCallback: ApplicationCallback,
    private val networkInfo: NetworkInfo2,
    translationsRepository: TranslationsRepository
) : ViewModel() {

    // Expose translations from the repository as LiveData
    val translations: LiveData<Translation> = translationsRepository.getTranslations()

    // Expose network state updates from ApplicationCallback
    val networkState: LiveData<Boolean> = applicationCallback.networkState

    /**
     * Refreshes the network state.
     */
    fun refreshNetworkInfo() {
        // Translations and network state are fetched once at construction; this only asks the
        // network info to refresh, and any new state arrives through networkState.
        networkInfo.refresh()
    }
}
