/*
 * Holds the state of a lead qualification form and passes user actions to the qualifications use
 * case and the lead sync repository. Each private mutable LiveData is exposed through a read-only
 * LiveData. refreshLeads loads the questions for a thing. setQualificationAnswers and saveAnswer
 * record the answers, and saveLeadQualifications submits them. When a submission fails, the key it
 * reports becomes the selected key and the use case's changed flag is set back to true. The lead
 * score is published through one backing field from three paths: loadLeadScore,
 * loadLeadQualifications and refreshLeads.
 */
package app.lead.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.application.ApplicationCallback
import app.container2.ContainerRepository
import app.leads2.LeadQualificationsQuestionsModel
import app.leads2.LeadSyncRepository
import app.leads2.LeadsQualificationsUseCase
import app.login.UserRepository
import app.thing.service.ThingRepository
import translations.TranslationsRepository
import at.intros.api.models.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LeadQualificationsViewModel2(
    userRepository: UserRepository,
    private val thingRepository: ThingRepository,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    private val leadQualificationsUseCase: LeadsQualificationsUseCase,
    private val leadsUseCase: LeadSyncRepository,
    applicationCallback: ApplicationCallback
) : ViewModel() {

    private val userState = userRepository.getUserFlow().asLiveData()
    val containerState = containerRepository.container
    val translationsState = translationsRepository.getTranslationsStateFlow()
    val callbackState = applicationCallback.networkState

    /**
     * Carries the User published by loadUser, not a loading flag.
     */
    private val loadingMutable = MutableLiveData<User>()
    val loadingState: LiveData<User> = loadingMutable

    private val selectedKeyMutable = MutableLiveData<String?>()
    val selectedKeyState: LiveData<String?> = selectedKeyMutable

    /**
     * Stays -1 until some path posts a score.
     */
    private val leadScoreMutable = MutableLiveData(-1)
    val leadScoreState: LiveData<Int> = leadScoreMutable

    /**
     * Set true by loadLeadScore and set back to false by delayLoadingDone 3000 ms after that call.
     */
    private val userMutable = MutableLiveData(false)
    val userLiveState: LiveData<Boolean> = userMutable

    private val successStateMutable = MutableLiveData(false)
    private val successState: LiveData<Boolean> = successStateMutable

    /**
     * stopLoading and startLoading only flip the use case's changed flag, which filterState reads
     * back through getFilterStateLive.
     */
    private fun stopLoading() {
        leadQualificationsUseCase.setChanged(changed = false)
    }

    private fun startLoading() {
        leadQualificationsUseCase.setChanged(changed = true)
    }

    val qualificationsState = leadQualificationsUseCase.getToggleStateLiveData()

    val scoreState = leadQualificationsUseCase.getQualificationItemsLiveData()

    private val filterState = leadQualificationsUseCase.getChangedLiveData()

    fun setQualificationAnswers(key: String, multiSelection: Boolean, possibleAnswers: List<String>) =
        leadQualificationsUseCase.setQuestion(
            key,
            multiSelection,
            possibleAnswers
        )

    /**
     * Runs the same check as containsAnswer.
     */
    fun isQualificationEnabled(leadQualification: LeadQualificationsQuestionsModel): Boolean =
        leadQualificationsUseCase.isOtherAnswerSelected(leadQualification.questionKey)

    /**
     * Publishes the given lead score and sends it for the thing
     */
    fun loadLeadScore(leadScore: Int, thingId: Long): Job = viewModelScope.launch {
        // The score is posted and the flag below is set directly, so observers on the main thread
        // see userLiveState turn true before the new leadScoreState arrives.
        onLeadScoreChanged(leadScore)
        userMutable.value = true
        // Both lambdas do nothing, so this method does not reflect the outcome of the fetch.
        leadsUseCase.fetchLeadsPage(leadScore, thingId, {}, {})
    }

    /**
     * Besides direct calls, this runs as the submit failure path, with the key of the question to
     * focus, and marks the form as changed again.
     */
    fun onLeadQualificationsSingleSelectionOtherFieldEmpty(leadQualificationKey: String) {
        selectedKeyMutable.postValue(leadQualificationKey)
        selectedKeyMutable.value = leadQualificationKey
        startLoading()
    }

    /**
     * Nothing shown cancels the returned Job, so the reset to false happens even if the flag was
     * set again in the meantime.
     */
    fun delayLoadingDone(): Job = viewModelScope.launch {
        delay(3000)
        userMutable.value = false
    }

    /**
     * Saves the answered qualifications of the lead
     */
    fun saveLeadQualifications(leadId: Long, onSuccess: () -> Unit) = viewModelScope.launch {
        stopLoading()
        // The changed flag is cleared before the submission; only the failure callback sets it
        // true again.
        leadQualificationsUseCase.submitAnswers(
            leadId,
            {
                // postValue queues the update, so successState may change after onSuccess has
                // already run.
                markSuccess()
                onSuccess()
            },
            { onLeadQualificationsSingleSelectionOtherFieldEmpty(it) })
    }

    /**
     * Syncs the lead score of the lead
     */
    fun loadLeadQualifications(leadId: Long) = viewModelScope.launch {
        leadsUseCase.loadContactId(leadId) {
            // The value from the callback is narrowed with toInt before it is published as the
            // score.
            onLeadScoreChanged(it.toInt())
        }
    }

    /**
     * Fetches the user with the given id and publishes it
     */
    fun loadUser(userId: Long) = viewModelScope.launch {
        // Errors reported to the callback are ignored, and a null user leaves loadingState
        // unchanged.
        val user = thingRepository.loadUser(userId) { _, _ -> }
        if (user != null) {
            loadingMutable.value = user
        }
    }

    /** Whether the question's "other" answer is picked. */
    fun containsAnswer(question: LeadQualificationsQuestionsModel): Boolean =
        leadQualificationsUseCase.isOtherAnswerSelected(question.questionKey)

    /** The question the screen scrolls to; "" once it has scrolled there. */
    fun saveSelectedKey(key: String) {
        selectedKeyMutable.value = key
    }

    fun saveAnswer(key: String, value: String) {
        leadQualificationsUseCase.updateFreeText(key, value)
    }

    fun getAnswer(key: String): String? {
        return leadQualificationsUseCase.getFreeText(key)
    }

    private fun markSuccess() {
        successStateMutable.postValue(true)
    }

    private fun onLeadScoreChanged(leadScore: Int) {
        leadScoreMutable.postValue(leadScore)
    }

    fun refreshLeads(thingId: Long) = viewModelScope.launch {
        leadQualificationsUseCase.clear()
        // Scores reported while the questions load are published as the lead score.
        val questions = leadQualificationsUseCase.loadLeadQualifications(thingId) {
            onLeadScoreChanged(it)
        }
        leadQualificationsUseCase.updateQualificationItems(questions)
        // The lead's saved answers, as the load left them, are what the form shows.
        leadQualificationsUseCase.resetToInitial()
        // Runs after the items are replaced and reset, so the refresh works on the reloaded data.
        leadQualificationsUseCase.refreshItems()
    }

    /**
     * Gives read access to the private success flag.
     */
    fun getSuccessState(): LiveData<Boolean> {
        return successState
    }

    fun getAnswersState() = leadQualificationsUseCase.getSelectionsLiveData()

    /**
     * Unlike getFilterStateLive, which returns the changed flag, this returns the use case's live
     * data of unfilled other fields.
     */
    fun getFilterState() = leadQualificationsUseCase.getUnfilledOtherFieldsLiveData()

    fun getFilterStateLive(): LiveData<Boolean> {
        return filterState
    }

    companion object
}
