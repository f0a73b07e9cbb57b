/*
 * Declares the team-server calls for leads: team data, qualification questions and answers, notes
 * with tags, and the paged notes of a contact. Many methods both return a nullable server model
 * and report through a callback (team id, score, note id or completion), and several completion
 * callbacks return Unit? rather than Unit.
 */
package app.leads2

import android.icu.text.SimpleDateFormat
import androidx.paging.PagingData
import app.container.model.TeamDataEntity
import app.lead.LeadEntity
import app.leads2.LeadSyncRepositoryImpl.Companion.LeadSection
import at.intros.api.models.teams.LeadQualificationsAnswersBody
import at.intros.api.models.teams.LeadQualificationsModel
import at.intros.api.models.teams.TeamContactID
import at.intros.api.models.teams.TeamData
import app.model.ConnectionInfo
import kotlinx.coroutines.flow.Flow

/**
 * The user's team on the event and its lead notes and qualifications on the team server.
 */
interface LeadsRepository {
    /**
     * Takes the whole TeamDataEntity rather than separate ids, as do the answer, comment,
     * tagged-note and paging methods below.
     */
    suspend fun fetchLeadQualificationQuestions(teamData: TeamDataEntity): LeadQualificationsModel?
    suspend fun saveLeadQualifications(teamId: Long, eventId: Long,leadId: Long, qualificationId: Int, answer: String?, onScore:(Int) -> Unit , onDone: () -> Unit?): Unit?
    suspend fun clearTeamState(teamId: Long)
    suspend fun clearLeadsCache(teamId: Long)
    suspend fun getLeadIdsByTeam(teamName: String): List<LeadEntity>
    /**
     * The new note's id comes through onNoteId and may be null; eventId here is a String?, where
     * syncContactComments takes a Long?.
     */
    suspend fun postNote(teamId: Long, contactId: Long, userId: Long, note: String, eventId: String?, onNoteId: (Long?) -> Unit?)
    suspend fun syncContactComments(teamData: TeamDataEntity, contactId: Long, freeNoteId: Long, eventId: Long?, onDone: () -> Unit)
    suspend fun setLeadFlag(leadId: Long,flagged: Boolean)
    suspend fun setNotificationsEnabled(enabled: Boolean)
    suspend fun getLeadsByTeamName(teamName: String): List<LeadEntity>
    /**
     * Returns the TeamData and also hands a nullable team id to onTeamIdReceived.
     */
    suspend fun fetchTeamData(onTeamIdReceived: (Long?) -> Unit?): TeamData?
    suspend fun fetchContactScore(contactId: Long , onScoreReceived: (Int) -> Unit): TeamContactID?
    suspend fun fetchLeadsPage(teamToken: String, eventId: Long, buildLead: (String, Long, ConnectionInfo) -> LeadEntity): Long?
    suspend fun fetchLeadQualificationAnswers(teamData: TeamDataEntity, leadId: Long?): LeadQualificationsAnswersBody?
    suspend fun saveLeadAnswers(teamData: TeamDataEntity, contactId: Long?, answers: HashMap<Long, String?>, onSuccess: () -> Unit?): LeadQualificationsAnswersBody?
    suspend fun saveLeadQualificationsAnswers(teamData: TeamDataEntity, contactId: Long?, answers: HashMap<String, List<String>>, onSuccess: () -> Unit?): LeadQualificationsAnswersBody?
    suspend fun saveNoteWithTags(teamData: TeamDataEntity, noteId: Long, contactId: Long, eventId: Long?, message: String, accent: Int, onSuccess: () -> Unit?)
    /**
     * The builder parameter has the same type, (String, Long, ConnectionInfo) -> LeadEntity, as
     * the buildLead that LeadNotesRemoteMediator takes, and the returned flow has the type of
     * LeadToolbarViewCache.
     */
    fun getLeadsPagingFlow(teamData: TeamDataEntity, simpleDateFormat: SimpleDateFormat, contactId: Long, accent: Int, leadsSection: LeadSection, fetchLeadQualificationQuestionsAndAnswers: (String, Long, ConnectionInfo) -> LeadEntity): Flow<PagingData<LeadEntity>>
}
