/*
 * Backs the qualification selection screen by passing LiveData and actions from
 * LeadsQualificationsUseCase through to the UI. Toggling an answer, committing and adding free
 * text each set otherFieldError to true afterwards. When confirming hits an empty "other" field,
 * the use case's callback passes the key on, and it reaches observers through otherFieldOutput.
 * confirm takes the caller's success callback and runs it as the use case decides.
 */
package app.lead.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import at.intros.api.models.FilterValue
import app.application.ApplicationCallback
import app.container2.ContainerRepository
import app.leads2.LeadsQualificationsUseCase
import app.login.UserRepository
import translations.TranslationsRepository

class LeadQualificationsViewModel(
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

    val qualificationsData = leadQualificationsUseCase.getSelectionsLiveData()

    fun getSelectedQualifications() = leadQualificationsUseCase.getSavedAnswersForKey()

    fun getTitle() = leadQualificationsUseCase.getCurrentKey()
    fun getSummary() = leadQualificationsUseCase.getFreeTextOrNull()
    fun getQualificationStatus() = leadQualificationsUseCase.getUnfilledOtherFieldsLiveData()
    fun getLoading() = leadQualificationsUseCase.getChangedLiveData()
    fun hasSelection() = (leadQualificationsUseCase.getHasAnswersLiveData().value == true)
    /**
     * A FilterValue whose value is null counts as not selected.
     */
    fun isSelected(value: FilterValue) =
        value.value?.let { leadQualificationsUseCase.isAnswerSelected(it) } ?: false

    /**
     * Returns null, with nothing selected, when value.value is null, and Unit otherwise.
     * otherFieldError is set to true in both cases.
     */
    fun toggleFilter(value: FilterValue): Unit? {
        val result = value.value?.let { leadQualificationsUseCase.selectAnswer(it) }
        markOtherFieldEmpty()
        return result
    }

    fun onConfirmClicked() {
        leadQualificationsUseCase.commitAnswers()
        markOtherFieldEmpty()
    }

    fun confirmQualifications(onSuccessConfirm: () -> Unit) {
        leadQualificationsUseCase.confirm(onSuccessConfirm) {
            onLeadQualificationsMultiSelectionOtherFieldEmpty(it)
        }
    }

    fun cancelQualifications() {
        leadQualificationsUseCase.cancelQualifications()
    }

    /**
     * Starts false, and nothing in this class sets it back to false.
     */
    val otherFieldError = MutableLiveData<Boolean>(false)
    private val otherFieldInput = MutableLiveData<String>()
    /**
     * Read-only view of otherFieldInput, so only this class can write the key.
     */
    val otherFieldOutput: LiveData<String> = otherFieldInput

    /**
     * Writes only when the value is not already true, so observers are not notified again for a
     * repeated true. Because it assigns value directly, it must be called on the main thread.
     */
    private fun markOtherFieldEmpty() {
        if (otherFieldError.value != true) {
            otherFieldError.value = true
        }
    }

    /**
     * Observers first see the key at once from the direct assignment, which needs the main thread.
     * The earlier postValue then delivers the same key again on a later main-thread pass.
     */
    fun onLeadQualificationsMultiSelectionOtherFieldEmpty(leadQualificationKey: String) {
        otherFieldInput.postValue(leadQualificationKey)
        otherFieldInput.value = leadQualificationKey
    }

    fun addCustomQualification(text: String) {
        leadQualificationsUseCase.setFreeText(text)
        markOtherFieldEmpty()
    }
}
