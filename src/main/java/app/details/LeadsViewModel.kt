/*
 * Backs a profile screen for one "thing" inside an event container. It loads the user, contact and
 * connection, and lets the viewer answer, skip, decline, report or block. It also keeps per-lead
 * note drafts and filters team members for tagging. Results from ThingService2, ThingRepository
 * and LeadSyncRepository come back through callbacks that post into private MutableLiveData
 * fields, and the screen observes them through read-only LiveData and flows. uiState rebuilds one
 * ThingProfileUIState whenever the container, network state, contact or connection changes, so
 * actions only post values and never build the state themselves.
 */
package app.details

import kotlin.Pair
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.login.model.ActivationResult
import app.analytics.CalendarMonthUseCase
import app.analytics.CdpTrackingActionUseCase
import app.analytics.CdpTrackingScreenViewUseCase
import app.application.ApplicationCallback
import app.container.model.ContainerEntity
import app.container.model.TeamMemberEntity
import app.container2.ContainerRepository
import app.conversation.ConversationChecks
import app.lead.ui.MentionFormatter
import app.leads2.LeadSyncRepository
import app.thing.service.ContactResult
import app.thing.service.ThingRepository
import app.thing.service.ThingService2
import translations.TranslationsRepository
import translations.Translation
import at.intros.api.models.Connection
import at.intros.api.models.ConnectionStatus
import at.intros.api.models.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class LeadsViewModel(
    context: Context,
    containerRepository: ContainerRepository,
    applicationCallback: ApplicationCallback,
    private val thingUseCase: ThingService2,
    private val leadsUseCase: LeadSyncRepository,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val cdpTrackingScreenViewUseCaseImpl: CdpTrackingScreenViewUseCase,
    private val thingRepository: ThingRepository,
    private val cdpTrackingLeadNotesUseCase: CalendarMonthUseCase,
    translationsRepository: TranslationsRepository
) : ViewModel() {

    /**
     * Drafts live in a private preferences file named after the package with a ":data" suffix, so
     * they outlast this ViewModel and the process.
     */
    private val dataPrefs: SharedPreferences =
        context.getSharedPreferences("${context.packageName}:data", Context.MODE_PRIVATE)

    val container: LiveData<ContainerEntity?> = containerRepository.observeContainer()
    /**
     * Several methods read translations.value directly and fall back to fixed English text while
     * it is still null.
     */
    val translations: LiveData<Translation> = translationsRepository.getTranslations()
    /**
     * Network state from the application callback; mergeUiState turns it into the status flag.
     */
    private val canApply: LiveData<Boolean> = applicationCallback.networkState

    /**
     * Changed only through updateContact and updateConnection, both with postValue, so only the
     * last of several quick posts reaches uiState.
     */
    private val _contact = MutableLiveData<ContactResult>()
    private val _connection = MutableLiveData<Connection>()

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _infoMessage = MutableLiveData<String>()
    val infoMessage: LiveData<String> = _infoMessage

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> = _user

    /**
     * Each source hands in its own new value and reads the other three from their current values,
     * so whichever changes last triggers a full rebuild; MediatorLiveData listens to its sources
     * only while uiState has an active observer.
     */
    val uiState: LiveData<ThingProfileUIState> = MediatorLiveData<ThingProfileUIState>().also { mediator ->
        mediator.addSource(container) { leads -> updateUiStateFromLeads(mediator, leads) }
        mediator.addSource(canApply) { canApply -> updateUiStateFromCanApply(mediator, canApply) }
        mediator.addSource(_contact) { contactResult -> updateUiStateFromDetail(mediator, contactResult) }
        mediator.addSource(_connection) { connection -> updateUiStateFromApplication(mediator, connection) }
    }

    /**
     * combine waits until both the container and the user have emitted at least once, so no card
     * appears before a user is loaded, even when the container is already known.
     */
    val userCard: LiveData<Pair<ContainerEntity?, User>> =
        combine(container.asFlow(), user.asFlow()) { containerValue, userValue ->
            containerValue to userValue
        }.asLiveData()

    /**
     * Filled by loadUserData's result callback; the pair's types are left open.
     */
    private val _resultPair = MutableLiveData<Pair<*, *>>()
    val resultPair: LiveData<Pair<*, *>> = _resultPair

    private val _isLoadingFlow = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoadingFlow

    private val _sessionFlow = MutableLiveData<ActivationResult?>()
    val sessionFlow: LiveData<ActivationResult?> = _sessionFlow

    private val _statusText = MutableLiveData<String?>()
    val statusText: LiveData<String?> = _statusText

    private val _answeredYes = MutableLiveData<Boolean>()

    // True only when the loaded user and this side both answered "yes"
    val isMatch: LiveData<Boolean> = _answeredYes.switchMap { answeredYes ->
        val currentUser = user.value
        // user.value is read only when _answeredYes changes, so a user loaded afterwards does not
        // recompute the match until the next answer is posted.
        MutableLiveData(currentUser != null && currentUser.didAnswerYes == 1 && answeredYes)
    }

    private val _refreshEvent = MutableLiveData<Unit>()
    val refreshEvent: LiveData<Unit> = _refreshEvent

    private val _answeredYesEvent = MutableLiveData<Boolean>()
    val answeredYesEvent: LiveData<Boolean> = _answeredYesEvent

    private val _activationMessage = MutableLiveData<String>()
    val activationMessage: LiveData<String> = _activationMessage

    private val _leadErrorMessage = MutableLiveData<String>()
    val leadErrorMessage: LiveData<String> = _leadErrorMessage

    /**
     * Starts empty; filterResults and clearSearch always replace the whole list and never edit it
     * in place.
     */
    private val _filteredTeamMembers = MutableStateFlow<List<TeamMemberEntity>>(ArrayList())
    val filteredTeamMembers: StateFlow<List<TeamMemberEntity>> = _filteredTeamMembers.asStateFlow()

    val hasLead: Boolean
        get() = container.value?.let { ConversationChecks.hasLead(it) } ?: false

    /**
     * Returns 0L while container has no value.
     */
    val containerId: Long
        get() = container.value?.id ?: 0L

    /**
     * A blank draft such as "   " is stored as null, which removes the key, so draftFlow then
     * returns null instead of whitespace.
     */
    fun saveDraft(leadId: Long, draft: String) {
        storeDraft(leadId, if (draft.isBlank()) null else draft)
    }

    /**
     * Reads synchronously under the same key storeDraft writes; for id 42 the key is
     * "leads_draft42".
     */
    fun draftFlow(id: Long): String? {
        return dataPrefs.getString("leads_draft$id", null)
    }

    private fun storeDraft(leadId: Long, draft: String?) {
        val editor = dataPrefs.edit()
        editor.putString("leads_draft$leadId", draft)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following draftFlow call already sees the new value.
        editor.apply()
    }

    /**
     * The eligibility check starts only after resetThing returns, so contact and connection are
     * reloaded for the reset state.
     */
    fun resetThing(thingId: Long): Job = viewModelScope.launch {
        thingRepository.resetThing(thingId)
        checkSwipeEligibility(thingId)
    }

    fun saveLead(leadId: Long?): Job = viewModelScope.launch {
        // A null leadId does nothing, and completion is ignored through the empty callback.
        leadId?.let { leadsUseCase.loadContactId(it) {} }
    }

    fun cancelLeadSync() {
        leadsUseCase.clear()
    }

    private fun syncLeads(thingId: Long): Job = viewModelScope.launch {
        leadsUseCase.loadContactId(thingId) { }
    }

    /**
     * While translations have not loaded, the status text becomes null.
     */
    internal fun refreshDetail() {
        _refreshEvent.postValue(Unit)
        _statusText.postValue(translations.value?.detailText)
    }

    private fun refreshDetailConnection() {
        _statusText.postValue(translations.value?.connectionText)
    }

    /**
     * Feeds the same flag to isMatch, through switchMap, and to the one-off answeredYesEvent.
     */
    internal fun setFlagValues(status: Boolean) {
        _answeredYes.postValue(status)
        _answeredYesEvent.postValue(status)
    }

    internal fun updateConnection(connection: Connection) {
        _connection.postValue(connection)
    }

    internal fun updateContact(contact: ContactResult) {
        _contact.postValue(contact)
    }

    private fun postInfoMessage(message: String) {
        _infoMessage.postValue(message)
    }

    internal fun postError(message: String) {
        _errorMessage.postValue(message)
    }

    private fun postLeadError(message: String) {
        _leadErrorMessage.postValue(message)
    }

    private fun postActivationMessage(message: String) {
        _activationMessage.postValue(message)
    }

    private fun postResultPair(pair: Pair<*, *>) {
        _resultPair.postValue(pair)
    }

    /**
     * canSwipe and the verified flag come from the user LiveData at launch time; with no user
     * loaded, canSwipe is null and isVerifiedUser is false. Results come back through
     * updateContact, updateConnection and postError.
     */
    private fun checkSwipeEligibility(thingId: Long): Job = viewModelScope.launch {
        _isLoadingFlow.postValue(true)
        val canSwipe = user.value?.isCanSwipe
        val isVerifiedUser = user.value?.isUser == true
        thingUseCase.loadThing(thingId, canSwipe, isVerifiedUser, ::updateContact, ::updateConnection, ::postError)
        _isLoadingFlow.postValue(false)
    }

    /**
     * Only a non-null returned user replaces _user, so a failed load keeps the previous one;
     * activation messages, result pairs, connection-text refreshes and errors arrive through the
     * callbacks.
     */
    private fun loadUserData(thingId: Long): Job = viewModelScope.launch {
        val user = thingUseCase.loadUser(
            thingId,
            { _, message -> postActivationMessage(message) },
            ::postResultPair,
            ::refreshDetailConnection,
            ::postError
        )
        if (user != null) {
            _user.postValue(user)
        }
    }

    /**
     * Both calls start their own jobs in viewModelScope rather than child jobs, so the two loads
     * run side by side and the returned Job may finish before either.
     */
    fun loadDetails(thingId: Long): Job = viewModelScope.launch {
        loadUserData(thingId)
        syncLeads(thingId)
    }

    fun filterResults(query: String?): Job = viewModelScope.launch {
        // With no container, no team or an empty team the function returns without emitting, so
        // the previous list stays.
        val users = container.value?.teamsData?.team?.takeIf { it.isNotEmpty() } ?: return@launch
        if (query != null) {
            // Substring match ignoring case: query "an" keeps "Anna" and "Dan", and an empty query
            // keeps everyone, while a null query clears the list.
            val filtered = users.filter { it.name.contains(query, ignoreCase = true) }
            _filteredTeamMembers.emit(ArrayList(filtered))
        } else {
            _filteredTeamMembers.emit(emptyList())
        }
    }

    fun clearSearch(): Job = viewModelScope.launch {
        _filteredTeamMembers.emit(emptyList())
    }

    private fun updateUiStateFromLeads(
        mediator: MediatorLiveData<ThingProfileUIState>,
        leads: ContainerEntity?
    ) {
        mergeUiState(mediator, leads, canApply.value, _contact.value, _connection.value)
    }

    private fun updateUiStateFromCanApply(
        mediator: MediatorLiveData<ThingProfileUIState>,
        canApply: Boolean?
    ) {
        mergeUiState(mediator, container.value, canApply, _contact.value, _connection.value)
    }

    private fun updateUiStateFromDetail(
        mediator: MediatorLiveData<ThingProfileUIState>,
        contactResult: ContactResult?
    ) {
        mergeUiState(mediator, container.value, canApply.value, contactResult, _connection.value)
    }

    private fun updateUiStateFromApplication(
        mediator: MediatorLiveData<ThingProfileUIState>,
        connection: Connection?
    ) {
        mergeUiState(mediator, container.value, canApply.value, _contact.value, connection)
    }

    private fun mergeUiState(
        mediator: MediatorLiveData<ThingProfileUIState>,
        leads: ContainerEntity?,
        canApply: Boolean?,
        detailState: ContactResult?,
        applicationQuestion: Connection?
    ) {
        // A missing value counts as allowed; only an explicit false disables
        val status = canApply != false
        // The connection is written onto the contact object itself only when both are known; a
        // connection that arrives first waits in _connection and is applied when the contact comes
        // in.
        if (applicationQuestion != null && detailState != null) {
            detailState.connection = applicationQuestion
        }
        // Assigned with value rather than postValue because MediatorLiveData source callbacks run
        // on the main thread; the leads value may be null.
        mediator.value = ThingProfileUIState(leads, status, detailState)
    }

    /**
     * Maps the three known ids to translated labels; an unknown id or a missing translation yields
     * the fixed English text.
     */
    internal fun getAvailabilityText(questionId: String): String {
        return when (questionId) {
            "virtual" -> translations.value?.availabilityVirtual ?: "Available to meet virtually only"
            "in_person" -> translations.value?.availabilityInPerson ?: "Available to meet virtually only"
            "hybrid" -> translations.value?.availabilityHybrid ?: "Available to meet virtually only"
            else -> "Available to meet virtually only"
        }
    }

    /**
     * Messages from the answer reach the screen through toastMessage; isLoading goes false once
     * answerQuestion returns.
     */
    fun submitAnswer(thingId: Long, answer: String): Job = viewModelScope.launch {
        _isLoadingFlow.postValue(true)
        thingUseCase.answerQuestion(thingId, answer, ::postInfoMessage, ::postError)
        _isLoadingFlow.postValue(false)
    }

    /**
     * A successful send reports the new connection and interest through onConnectionUpdated and
     * the yes flag through setFlagValues.
     */
    fun sendMessage(thingId: Long, notify: Boolean, message: String): Job = viewModelScope.launch {
        _isLoadingFlow.postValue(true)
        thingUseCase.sendMessage(thingId, notify, message, ::onConnectionUpdated, ::setFlagValues, ::postError)
        _isLoadingFlow.postValue(false)
    }

    /**
     * Returns null for a blank lead, in which case nothing is sent and onSuccess is never called.
     */
    fun createLead(thingId: Long, lead: String, onSuccess: () -> Unit): Job? {
        // Blank leads are not sent
        return viewModelScope.takeUnless { lead.isBlank() }?.launch {
            // Mentions are formatted against the container's team, or against an empty list when
            // no container is loaded.
            val text = MentionFormatter.formatMentions(lead, container.value?.teamsData?.team ?: emptyList())
            // The empty failure callback drops errors, so onSuccess runs only after a successful
            // sync, once note tracking has been started.
            leadsUseCase.syncQualifications(
                thingId,
                text,
                { leadId ->
                    trackLeadNotes(leadId)
                    onSuccess()
                },
                { }
            )
        }
    }

    /**
     * A null leadId from the sync callback is not tracked.
     */
    private fun trackLeadNotes(leadId: Long?): Job = viewModelScope.launch {
        if (leadId != null) {
            cdpTrackingLeadNotesUseCase.track(leadId)
        }
    }

    /**
     * deleteOnFailure is passed through unchanged; the interest result drives isMatch, the refresh
     * event and tracking through onAnswerResult.
     */
    fun answerQuestion(thingId: Long, answer: String, deleteOnFailure: Boolean): Job = viewModelScope.launch {
        _isLoadingFlow.postValue(true)
        thingUseCase.answerThing(
            thingId,
            answer,
            deleteOnFailure,
            onResult = { interested -> onAnswerResult(interested, thingId) },
            // The reloaded connection replaces the one loaded with the profile, which the screen's state otherwise keeps.
            onSuccess = { contact -> contact.connection?.let { updateConnection(it) }; updateContact(contact) },
            onError = ::postError
        )
        _isLoadingFlow.postValue(false)
    }

    /**
     * Posting the interest flag recomputes isMatch against the loaded user, and the refresh event
     * lets the screen reload.
     */
    private fun onAnswerResult(interested: Boolean, thingId: Long): Job = viewModelScope.launch {
        _answeredYes.postValue(interested)
        _refreshEvent.postValue(Unit)
        if (interested) {
            cdpTrackingActionUseCase.trackYesEvent(thingId, "thing", false)
        } else {
            cdpTrackingActionUseCase.trackNoEvent(thingId, "thing", false)
        }
    }

    /**
     * Whatever result comes back, the status text is refreshed; a returned contact replaces
     * _contact and so rebuilds uiState.
     */
    internal fun declineThing(thingId: Long, notify: Boolean): Job = viewModelScope.launch {
        thingUseCase.answerThing(
            thingId,
            "no",
            notify,
            onResult = { refreshDetail() },
            onSuccess = ::updateContact,
            onError = ::postError
        )
    }

    internal fun onConnectionRemoved(thingId: Long, notify: Boolean): Job = viewModelScope.launch {
        cdpTrackingActionUseCase.trackUndoYes(thingId, "thing")
        // The connection is gone, so contact details shared with connections only are hidden.
        _contactInfoHidden.postValue(Unit)
        // The decline is launched as a separate job after tracking and hiding have been queued.
        viewModelScope.launch { declineThing(thingId, notify) }
    }

    /**
     * Used as sendMessage's success callback; the connection is posted before onAnswerResult's job
     * starts.
     */
    internal fun onConnectionUpdated(connection: Connection, interested: Boolean, thingId: Long): Job =
        viewModelScope.launch {
            updateConnection(connection)
            onAnswerResult(interested, thingId)
        }

    fun skipThing(thingId: Long, notify: Boolean): Job = viewModelScope.launch {
        _isLoadingFlow.postValue(true)
        // How the thing is skipped depends on the current connection state
        when (_contact.value?.connection?.status) {
            ConnectionStatus.CONNECTED ->
                thingRepository.disconnect(thingId, notify, ::onConnectionRemoved)
            ConnectionStatus.INTERESTED ->
                thingUseCase.respondToInterest(thingId, "no", notify, ::updateConnection, ::postError)
            else ->
                thingUseCase.answerThing(
                    thingId,
                    "no",
                    notify,
                    onResult = { refreshDetail() },
                    onSuccess = ::updateContact,
                    onError = ::postError
                )
        }
        // Whichever branch ran and whatever it reported, the connection is then posted as SKIPPED,
        // which uiState writes onto a loaded contact, and a no event is tracked.
        updateConnection(Connection(ConnectionStatus.SKIPPED))
        cdpTrackingActionUseCase.trackNoEvent(thingId, "thing", false)
        _isLoadingFlow.postValue(false)
    }

    fun removeThing(thingId: Long): Job = viewModelScope.launch {
        var refused = false
        // refused is read right after remove returns, so only an error reported by then keeps the
        // bottom layout shown; the block event is tracked either way.
        thingRepository.remove(thingId) { refused = true; postError(it) }
        if (!refused) _bottomLayoutHidden.postValue(Unit)
        cdpTrackingActionUseCase.trackBlockEvent(thingId, "thing")
    }

    /**
     * Gives ThingService2 the label mapper and the translated virtual-only label as its default.
     */
    fun updateUser(user: User): Job = viewModelScope.launch {
        thingUseCase.updateUser(
            user,
            ::getAvailabilityText,
            translations.value?.availabilityVirtual ?: "Available to meet virtually only",
            ::postError
        )
    }

    // What the profile screen (ThingMainFragment) reads besides the above.

    /** The loaded user's picture in the event's colours. */
    val profilePicture: LiveData<ProfilePictureModel> = userCard.map { createCard(it.first, it.second) }

    /**
     * Filled by checkContainerAccess in setUser.
     */
    private val _availability = MutableLiveData<Pair<Boolean, String>>()

    /** Whether the loaded user can meet at this (hybrid) event, with the label of how. */
    val availability: LiveData<Pair<Boolean, String>> = _availability

    /** Info and error messages alike, shown as a toast. */
    val toastMessage: LiveData<String> = MediatorLiveData<String>().apply {
        // Whichever of the two was set last is shown; both sources are observed only while
        // toastMessage has an observer.
        addSource(infoMessage) { value = it }
        addSource(errorMessage) { value = it }
    }

    private val _contactInfoHidden = MutableLiveData<Unit>()

    /** Posted when the connection ends. */
    val contactInfoHidden: LiveData<Unit> = _contactInfoHidden

    private val _bottomLayoutHidden = MutableLiveData<Unit>()

    /** Posted when the profile is blocked: there is nothing left to answer. */
    val bottomLayoutHidden: LiveData<Unit> = _bottomLayoutHidden

    private val _linkToOpen = MutableLiveData<String>()

    /** A link the screen should open. */
    val linkToOpen: LiveData<String> = _linkToOpen

    /** Each connection to the profile as it changes. */
    val card_status_flow: Flow<Connection> = _connection.asFlow()

    /** Hands the loaded user on: how they can meet, then their contact details and connection. */
    fun setUser(user: User): Job = viewModelScope.launch {
        // The swipe check runs only after the availability call returns, and it reads the swipe
        // flags from the user LiveData rather than from this argument.
        thingUseCase.checkContainerAccess(
            user,
            _availability::postValue,
            translations.value?.availabilityVirtual ?: "Available to meet virtually only",
            ::getAvailabilityText
        )
        // A user without an id gets no contact or connection load.
        user.id?.let { checkSwipeEligibility(it) }
    }

    /** The team members that can be tagged in a note come with the person's lead sync. */
    fun loadTaggedTeamMembers(thingId: Long): Job = syncLeads(thingId)

    /**
     * A missing container is passed to ConversationChecks as null.
     */
    fun isMessagingEnabled(): Boolean = ConversationChecks.isEnabled(container.value)

    /** The event the meeting with the profile is scheduled in. */
    fun meetingContext(): ContainerEntity? = container.value

    /** Reports the profile to the organiser; a successful report refreshes it. */
    fun reportUser(thingId: Long, notify: Boolean): Job = viewModelScope.launch {
        thingRepository.flag(thingId, ::refreshDetail, ::postError)
        cdpTrackingActionUseCase.trackFlagEvent(thingId, "thing")
    }

    /** Takes back the answer given to the profile ("yes" or "no"), then shows its new state. */
    fun updateConnection(thingId: Long, answer: String): Job = viewModelScope.launch {
        // join waits for the reset job, but the eligibility check that job starts runs as a
        // separate job that is not awaited.
        resetThing(thingId).join()
        // Any answer other than "yes" is tracked as undoing a "no".
        if (answer == "yes") {
            cdpTrackingActionUseCase.trackUndoYes(thingId, "thing")
        } else {
            cdpTrackingActionUseCase.trackUndoNo(thingId, "thing")
        }
        refreshDetail()
    }

    companion object
}
