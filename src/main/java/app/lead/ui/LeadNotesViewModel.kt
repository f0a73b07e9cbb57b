/*
 * ViewModel for a lead's notes screen: it exposes repository-backed states (container, network,
 * translations) and its own LiveData signals, and passes lead edits, note syncs, removal and
 * filter refreshes to LeadSyncRepository in viewModelScope coroutines. Section choice links three
 * things: the header text in _leadHeader, the translated section titles, and LeadSection.
 * resolveLeadSection maps a header back to its section, and Qualification is the fallback. Each
 * section load publishes a paged flow, cached in viewModelScope, through leadRemoved. Call
 * setLeadId before getLeadsSection or showComments, since those load with the stored id, which is
 * otherwise -1.
 */
package app.lead.ui

import translations.TranslationsRepository
import app.application.ApplicationCallback
import translations.Translation
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.analytics.CalendarMonthUseCase
import app.container.model.TeamMemberEntity
import app.container2.ContainerRepository
import app.dateformat.DateFormatter
import app.lead.LeadEntity
import app.leads2.LeadSyncRepository
import app.leads2.LeadSyncRepositoryImpl.Companion.LeadSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import kotlinx.coroutines.launch

class LeadNotesViewModel(
    translationsRepository: TranslationsRepository,
    applicationCallback: ApplicationCallback,
    private val leadsUseCase: LeadSyncRepository,
    private val timeDateRepository: DateFormatter,
    private val cdpTrackingLeadNotesUseCase: CalendarMonthUseCase,
    containerRepository: ContainerRepository
) : ViewModel() {

    val containerState = containerRepository.container
    val applicationState = applicationCallback.networkState

    /**
     * Only getLeadsSection and showComments read this stored id; the other methods take the lead
     * id as a parameter.
     */
    private var leadId: Long = -1L
    val translationsState = translationsRepository.translationsState
    private val _leadsSectionState = MutableLiveData<Unit>()
    val leadsSectionState: LiveData<Unit> = _leadsSectionState

    private val _errorState = MutableLiveData<String>()
    val error: LiveData<String> = _errorState

    /**
     * Holds the paging flow of whichever section loadLeadsSection loaded last, or null when
     * loadSection returned null. It is set on every section load, not only after a removal.
     */
    private val _leadRemoved = MutableLiveData<Flow<PagingData<LeadEntity>>?>()
    val leadRemoved: LiveData<Flow<PagingData<LeadEntity>>?> = _leadRemoved

    private val _notesState = MutableLiveData<Unit>()
    val notesState: LiveData<Unit> = _notesState

    private val _leadHeader = MutableLiveData<String>()
    val leadHeader: LiveData<String> = _leadHeader

    fun setLeadId(leadId: Long) {
        this.leadId = leadId
    }

    fun updateLeadStatus(leadEntity: LeadEntity, inEditState: Boolean) =
        viewModelScope.launch {
            leadsUseCase.updateLead(leadEntity, inEditState)
        }

    fun addLeadNote(leadId: Long, leadEntity: LeadEntity, noteContent: String) =
        viewModelScope.launch {
            // An empty member list applies when the container, its teams data or its team is
            // missing; mentions are then formatted against no members.
            val members = containerState.value?.teamsData?.team.orEmpty()
            val originalContent = noteContent
            val formattedContent = MentionFormatter.formatMentions(originalContent, members)

            // Set only by onDone. The check below reads it after syncLeadContent returns, so only
            // an onDone call made before that return counts as stored.
            var stored = false
            leadsUseCase.syncLeadContent(
                eventId = leadId,
                lead = leadEntity,
                content = formattedContent,
                onDone = { stored = true },
                callback = { }
            )
            // A note the server took left edit mode with its text, in one change of the list (a
            // second change right after it can go unseen); one it didn't take (offline, refused)
            // leaves edit mode here.
            if (!stored) leadsUseCase.updateLead(leadEntity, false)
        }

    /**
     * A successful sync calls onLeadRemovedSuccess, which signals leadsSectionState. Tracking runs
     * after syncLead returns, whether or not the sync succeeded, and only when the entity has a
     * leadId.
     */
    fun removeLead(leadId: Long, leadEntity: LeadEntity): Job =
        viewModelScope.launch {
            leadsUseCase.syncLead(
                eventId = leadId,
                lead = leadEntity,
                onDone = ::onLeadRemovedSuccess,
                callback = { }
            )

            leadEntity.leadId?.let { cdpTrackingLeadNotesUseCase.track(it) }
        }

    fun updateLeadsFilter(shouldSync: Boolean): Job =
        viewModelScope.launch {
            leadsUseCase.refreshLeads(shouldSync)
        }

    /**
     * Emits on notesState only when the repository reports pending leads for this id. The id is
     * passed as its decimal string, so 42 becomes "42".
     */
    fun notifyLeadDeletedIfNeeded(leadId: Long) {
        viewModelScope.launch {
            if (leadsUseCase.hasPendingLeads(leadId.toString())) {
                _notesState.value = Unit
            }
        }
    }

    /**
     * The header is stored first so that getCurrentLeadsSection later resolves to the same
     * section. A header that matches no translated title loads Qualification.
     */
    fun getLeadsSection(leadsSectionHeader: String) {
        _leadHeader.value = leadsSectionHeader
        loadSectionForHeader(leadId, leadsSectionHeader)
    }

    fun postTranslationTitle(translation: Translation) {
        _leadHeader.value = translation.leadQualQualificationsSummary
    }

    /**
     * The default is evaluated at call time from the current header, so a bare call reloads the
     * section that is currently shown.
     */
    fun getLeadsSection(leadsSection: LeadSection = getCurrentLeadsSection()) {
        loadLeadsSection(leadId, leadsSection)
    }

    fun showComments() {
        // Nothing happens until translations have loaded, because the header needs the translated
        // comments title.
        val translation = translationsState.value ?: return
        _leadHeader.value = translation.leadQualComments
        loadLeadsSection(leadId, LeadSection.Comments)
    }

    fun isQualificationSection(): Boolean {
        return getCurrentLeadsSection() == LeadSection.Qualification
    }

    /**
     * Loads the lead id given here rather than the stored one. It does not change the stored id or
     * the header, so a later getLeadsSection() still resolves from the earlier header.
     */
    fun setCurrentLeadsSection(leadId: Long, pageSize: Int) {
        leadsUseCase.setPageSize(pageSize)
        loadLeadsSection(leadId, LeadSection.Qualification)
    }

    private fun loadSectionForHeader(leadId: Long, leadsSectionHeader: String?) {
        val translations = translationsState.value
        val section = if (translations != null && leadsSectionHeader != null) {
            resolveLeadSection(leadsSectionHeader, translations)
        } else {
            null
        }
        loadLeadsSection(leadId, section ?: LeadSection.Qualification)
    }

    /**
     * Syncs only when number is non-null.
     */
    fun syncCdpTracking(leadId: Long, number: Long?): Job =
        viewModelScope.launch {
            number?.let { cdpTrackingLeadNotesUseCase.syncTeam(it) }
        }

    fun formatDate(leadMillis: Long): String {
        return timeDateRepository.formatTime24h(leadMillis)
    }

    /**
     * Returns team members whose name equals the filter ignoring case, so "x" matches "X". The
     * result is empty when there is no team or the filter is null.
     */
    fun getTeams(weekdayFilter: String?): List<TeamMemberEntity> {
        val team = containerState.value?.teamsData?.team
        val leadType = if (team.isNullOrEmpty() || weekdayFilter == null) {
            return emptyList()
        } else {
            team.filter { it.name.equals(weekdayFilter, true) }
        }
        return leadType
    }

    /**
     * Falls back to Qualification when translations or the header are missing, or when the header
     * matches no title.
     */
    fun getCurrentLeadsSection(): LeadSection {
        val translations = translationsState.value ?: return LeadSection.Qualification
        val header = _leadHeader.value ?: return LeadSection.Qualification
        return resolveLeadSection(header, translations) ?: LeadSection.Qualification
    }

    private fun loadLeadsSection(leadId: Long, leadsSection: LeadSection) {
        // Each call launches its own coroutine. When calls overlap, the one that finishes last
        // sets _leadRemoved.
        viewModelScope.launch {
            val result = leadsUseCase.loadSection(
                eventId = leadId,
                section = leadsSection,
                callback = { }
            )
            // Cache the paged leads in the ViewModel scope so they survive re-collection
            _leadRemoved.value = result?.cachedIn(viewModelScope)
        }
    }

    /**
     * The section whose translated title (as the section picker lists them) equals header.
     */
    private fun resolveLeadSection(header: String, translations: Translation): LeadSection? = when (header) {
        // Branches are compared in order with equals. If two translated titles are equal, the
        // first matching section wins.
        translations.leadQualQualificationsSummary -> LeadSection.Qualification
        translations.leadQualHistory -> LeadSection.History
        translations.leadQualComments -> LeadSection.Comments
        else -> null
    }

    private fun onError(message: String) {
        _errorState.value = message
    }

    private fun onLeadRemovedSuccess() {
        // postValue is used rather than value, so the onDone callback may run off the main thread.
        _leadsSectionState.postValue(Unit)
    }
}
