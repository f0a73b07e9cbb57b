/*
 * Exposes the repository's translations LiveData unchanged as locationState for the opt-in screen.
 */
package ui.locationoptin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import translations.TranslationsRepository
import translations.Translation

class LocationOptInViewModel(translationsRepository: TranslationsRepository) :
    ViewModel() {

    val locationState: LiveData<Translation> = translationsRepository.translations

}
