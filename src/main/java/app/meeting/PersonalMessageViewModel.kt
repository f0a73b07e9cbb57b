/*
 * Exposes the container and translation LiveData straight from the repositories without
 * transforming them; the fragment observes both streams.
 */
package app.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.container2.ContainerRepository
import translations.TranslationsRepository
import translations.Translation

class PersonalMessageViewModel(
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
) : ViewModel() {
    val containerData = containerRepository.container
    val translationsData: LiveData<Translation?> =
        translationsRepository.translations
}
