/*
 * Edits one qualification answer through LeadsQualificationsUseCase, checking each new answer
 * against the original and last saved answers held in the translations value. The repository data
 * and network state are exposed as fields taken straight from their sources.
 */
package app.lead.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.application.ApplicationCallback
import app.container2.ContainerRepository
import app.leads2.LeadsQualificationsUseCase
import app.login.UserRepository
import translations.TranslationsRepository
import kotlinx.coroutines.launch

class LeadQualificationsEditViewModel(
    userRepository: UserRepository,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    private val leadQualificationsUseCase: LeadsQualificationsUseCase,
    applicationCallback: ApplicationCallback,
) : ViewModel() {

    private val userNameData = userRepository.getUserName().asLiveData()
    val containerData = containerRepository.container
    val translationsData = translationsRepository.translations
    private val appCallbackData = applicationCallback.networkState

    fun getSelectedQualifications() = leadQualificationsUseCase.getSavedAnswersForKey()
    /**
     * Reads the LiveData's current value once; it returns false while that value is unset or null.
     */
    fun hasSelection() = (leadQualificationsUseCase.getHasAnswersLiveData().value == true)
    fun isValidAnswer(value: String) = leadQualificationsUseCase.containsAnswer(value)

    /**
     * If translationsData has no value, both comparisons are against null. A non-null answer then
     * always takes the else branch and always triggers refreshItems.
     */
    fun onAnswerChanged(answer: String) {
        val translation = translationsData.value
        // Giving back the original answer clears the current key instead of selecting anything.
        // Any other answer replaces all current selections with just this one.
        if (answer == translation?.originalAnswer) leadQualificationsUseCase.clearCurrentKey()
        else {
            leadQualificationsUseCase.clearCurrentSelections()
            leadQualificationsUseCase.selectAnswer(answer)
            observeQualifications()
        }
        val lastAnswer = translationsData.value?.lastSavedAnswer
        // refreshItems runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before it finishes.
        if (answer != lastAnswer) viewModelScope.launch {
            leadQualificationsUseCase.refreshItems()
        }
    }

    fun observeQualifications() {
        // The callback handed to refreshSelections does nothing with each answer it receives.
        leadQualificationsUseCase.refreshSelections { ignoreAnswer(it) }
    }

    private fun ignoreAnswer(answer: String) {}
}
