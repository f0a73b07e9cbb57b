/*
 * Implements lead syncing by routing each request to the leads repository, the qualifications use
 * case and the container repository. Most operations first load the team data from the stored
 * container and return quietly when it is absent. The write paths also return early when team id,
 * event id or team user token is null, which keeps the later non-null assertions from throwing.
 * When offline, operations either clear cached state, create local leads or do nothing, depending
 * on the operation. The page size set through setPageSize is shared state: it is forwarded as
 * accent to later paging and note calls.
 */
package app.leads2

import android.icu.text.SimpleDateFormat
import android.text.SpannableStringBuilder
import app.api.NetworkInfo2
import app.container.model.TeamDataEntity
import app.container2.ContainerRepository
import app.lead.LeadEntity
import app.lead.state.LeadState
import app.model.ConnectionInfo
import at.intros.api.models.teams.TeamContactID
import java.util.Date
import java.util.Locale

class LeadSyncRepositoryImpl(
    private val leadsRepository: LeadsRepository,
    private val qualificationsUseCase: LeadsQualificationsUseCase,
    private val containerRepository: ContainerRepository,
    private val networkInfo: NetworkInfo2,
) : LeadSyncRepository {
    /**
     * Chooses which part of a lead loadSection asks getLeadsPagingFlow for, passed as
     * leadsSection.
     */
    companion object {
        enum class LeadSection {
            Qualification,
            History,
            Comments
        }
    }

    /**
     * Holds the result of the most recent loadContactId call.
     */
    private var teamContactId: TeamContactID? = null
    /**
     * Stays 1 until setPageSize is called, and is forwarded as accent by loadSection and
     * syncLeadContent.
     */
    private var pageSize = 1

    /**
     * Renders times such as "14:05, Mar 7", and is also handed to getLeadsPagingFlow so paged
     * leads use the same format.
     */
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("HH:mm, MMM d", Locale.UK)

    // Builds a lead that only exists locally until it can be synced.
    private fun createLocalLead(message: String, leadId: Long, thing: ConnectionInfo?): LeadEntity {
        // One timestamp feeds both time fields and the formatted label, so they always agree.
        val now = System.currentTimeMillis()
        return LeadEntity(
            0L,
            now,
            leadId.toString(),
            thing?.id ?: 0L,
            "${thing?.firstName} ${thing?.lastName}",
            thing?.pictureUrl,
            now,
            dateFormat.format(Date(now)),
            message,
            "${thing?.firstName} ${thing?.lastName}",
            SpannableStringBuilder(message),
            true,
            LeadState.LOCAL,
            null,
            false,
            true,
            true
        )
    }

    private suspend fun fetchLeadQualifications(id: Long, callback: (Long) -> Unit) =
        qualificationsUseCase.loadLeadQualifications(id) { callback(it.toLong()) }

    /**
     * Yields null when no container is stored, and every caller treats null as nothing to do.
     */
    private suspend fun fetchContainerData(): TeamDataEntity? {
        val container = containerRepository.fetchContainer()
        return container?.teamsData
    }

    override fun clear() {
        qualificationsUseCase.clear()
    }

    override suspend fun refreshLeads(refresh: Boolean) {
        leadsRepository.setNotificationsEnabled(refresh)
    }

    override suspend fun loadContactId(id: Long,
                                       callback: (Long) -> Unit) {
        // Each score reported through the repository callback is widened to Long before it reaches
        // the caller.
        teamContactId = leadsRepository.fetchContactScore(id) { callback(it.toLong()) }
    }

    override suspend fun hasPendingLeads(eventId: String): Boolean {
        val localLeads = leadsRepository.getLeadsByTeamName(eventId)
        val remoteLeads = leadsRepository.getLeadIdsByTeam(eventId)
        // Returns false only when both the local and the remote lookups for this event are empty.
        return localLeads.isNotEmpty() || remoteLeads.isNotEmpty()
    }

    override suspend fun syncLead(eventId: Long,
                                  lead: LeadEntity,
                                  onDone: () -> Unit,
                                  callback: (Long) -> Unit) {
        // A null leadId ends the call, and a non-numeric one makes toLong throw
        // NumberFormatException.
        val leadId = lead.leadId?.toLong() ?: return

        if (!networkInfo.isOnline()) {
            // Offline, a REMOTE lead has its team state cleared and any other lead has its cache
            // cleared; nothing is sent.
            if (lead.state == LeadState.REMOTE)
                leadsRepository.clearTeamState(leadId)
            else
                leadsRepository.clearLeadsCache(leadId)
            return
        }

        val container = fetchContainerData()
        // onDone is passed on only here, so it is never invoked when there is no team data.
        container?.let { data ->
            leadsRepository.syncContactComments(data, leadId, eventId, data.eventId, onDone)
        }
    }

    override suspend fun fetchLeadsPage(pageSet: Int,
                                        eventId: Long,
                                        callback: (Long) -> Unit,
                                        onDone: () -> Unit) {
        val container = fetchContainerData() ?: return

        // For example, a null teamUserToken makes any() true and the method returns before the !!
        // below.
        val hasMissingData = listOf(container.teamId, container.eventId, container.teamUserToken).any {
            it == null
        }

        if (hasMissingData) {
            return
        }

        // The caller's eventId is sent as leadId, pageSet as qualificationId and the token as
        // answer.
        leadsRepository.saveLeadQualifications(
            teamId = container.teamId!!,
            eventId = container.eventId!!,
            leadId = eventId,
            qualificationId = pageSet,
            answer = container.teamUserToken!!,
            onScore = { callback(it.toLong()) },
            onDone = onDone
        )
    }

    override suspend fun loadSection(eventId: Long,
                                     section: LeadSection,
                                     callback: (Long) -> Unit): LeadToolbarViewCache? {
        val container = fetchContainerData() ?: return null

        // createLocalLead is passed in as the factory for lead entities built during paging.
        return leadsRepository.getLeadsPagingFlow(
            teamData = container,
            simpleDateFormat = dateFormat,
            contactId = eventId,
            accent = pageSize,
            leadsSection = section,
            fetchLeadQualificationQuestionsAndAnswers = ::createLocalLead
        )
    }

    override suspend fun updateLead(lead: LeadEntity, qualified: Boolean) {
        // Leads without an id are ignored.
        lead.leadId?.let {
            leadsRepository.setLeadFlag(it.toLong(), qualified)
        }
    }

    override suspend fun syncLeadContent(eventId: Long,
                                         lead: LeadEntity,
                                         content: String,
                                         onDone: () -> Unit,
                                         callback: (Long) -> Unit) {
        // Offline, this returns without storing the content or calling onDone.
        if (!networkInfo.isOnline()) {
            return
        }

        val container = fetchContainerData() ?: return
        lead.leadId?.let { leadId ->
            leadsRepository.saveNoteWithTags(
                teamData = container,
                noteId = leadId.toLong(),
                contactId = eventId,
                eventId = container.eventId,
                message = content,
                accent = pageSize,
                onSuccess = onDone
            )
        }
    }

    override suspend fun syncQualifications(eventId: Long,
                                            content: String,
                                            callback: (Long) -> Unit,
                                            onDone: (Long) -> Unit) {
        if (!networkInfo.isOnline()) {
            // Offline, the content is handed over together with createLocalLead, so a local lead
            // can be built in place of a posted note.
            leadsRepository.fetchLeadsPage(content, eventId, ::createLocalLead)
            return
        }

        val container = fetchContainerData() ?: return

        val hasMissingData = listOf(container.teamId, container.eventId, container.teamUserToken).any {
            it == null
        }

        if (hasMissingData) {
            return
        }

        // onNoteId skips a null id and passes only a non-null id to callback; onDone is never
        // called on this path.
        leadsRepository.postNote(
            teamId = container.teamId!!,
            contactId = container.eventId!!,
            userId = eventId,
            note = content,
            eventId = container.teamUserToken!!,
            onNoteId = { it?.let(callback) }
        )
    }

    override fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }
}
