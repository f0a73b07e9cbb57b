package app.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.container2.ContainerRepository
import translations.TranslationsRepository
import translations.Translation

class PersonalMessageViewModel(
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
) : ViewModel() {
    /**
     * asLiveData collects the container flow only while the LiveData has active observers.
     */
    val containerData = containerRepository.container.asLiveData()
    val translationsData: LiveData<Translation> =
        translationsRepository.getTranslations()
}
