/*
 * Connects the app's lead screens to the REST API, the Room database and the signed-in user's
 * data. Most methods switch to ioCoroutineContext, take ids and the team token from a
 * TeamDataEntity or from the selected container row, make one API call, and treat
 * NetworkResponse.Success as the result and any other response as null or an early return.
 * Outcomes often go back through callbacks. Several methods write into the lead table, using a
 * transaction where two writes must be seen together. getLeadsPagingFlow builds a Pager whose
 * remote mediator is created once and then reused, with the database as the paged source. The
 * current user's name, email, role and locale come from the translations repository's current
 * value.
 */
package app.leads2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model.ConnectionInfo
import translations.Translation
import translations.TranslationsRepository
import app.login.UserRepository
import app.leads.LeadNotesRemoteMediator
import app.leads.highlightMentions
import formatting.TextFormatter
import app.container.model.TeamDataEntity
import app.lead.LeadEntity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.api.RestApi
import app.leads2.LeadSyncRepositoryImpl.Companion.LeadSection
import android.icu.text.SimpleDateFormat
import android.text.SpannableStringBuilder
import at.intros.api.NetworkResponse
import at.intros.api.models.teams.LeadQualificationsAnswersBody
import at.intros.api.models.teams.LeadQualificationsModel
import at.intros.api.models.teams.TeamContactID
import at.intros.api.models.teams.TeamData
import at.intros.api.models.teams.TeamDetails
import at.intros.api.models.teams.TeamMember
import com.zenredor.database.GripDatabase
import androidx.room.withTransaction

/**
 * pager and leadsHelper are the only mutable state, so one instance keeps its mediator across
 * calls to getLeadsPagingFlow; ioCoroutineContext defaults to Dispatchers.IO.
 */
class TeamRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val translationRepository: TranslationsRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : LeadsRepository {

    /**
     * Returns null with no network call if teamId or eventId is missing, but a missing
     * teamUserToken throws at the !! below, because it is only read after both ids pass.
     */
    override suspend fun fetchLeadQualificationQuestions(teamData: TeamDataEntity): LeadQualificationsModel? =
        withContext(ioCoroutineContext) {
            val teamId = teamData.teamId ?: return@withContext null
            val eventId = teamData.eventId ?: return@withContext null
            val teamToken = teamData.teamUserToken!!

            when (val response = restApi.getLeadQualificationsQuestions(teamId, eventId, teamToken)) {
                is NetworkResponse.Success -> response.data
                is NetworkResponse.Error -> null
            }
        }

    /**
     * onScore gets currentScore as an Int only on success with a body and a score. onDone runs
     * only on a failed response. A success with a null body or a null score calls neither
     * callback.
     */
    override suspend fun saveLeadQualifications(teamId: Long, eventId: Long,leadId: Long, qualificationId: Int, answer: String?, onScore:(Int) -> Unit , onDone: () -> Unit?) = withContext(ioCoroutineContext) {
        when (val response = restApi.saveQualifications(teamId, eventId ,leadId, qualificationId, answer)) {
            is NetworkResponse.Success ->  response.data?.let {
                // The labelled return leaves the whole withContext block with null when
                // currentScore is null, so onScore is skipped.
                onScore(it.currentScore?.toInt() ?: return@withContext null)
            }
            else -> {
                // Unit gives this branch a value, so the when expression, and with it withContext,
                // yields a result in both branches.
                onDone()
                Unit
            }
        }
    }

    /**
     * Both clear methods delete every row through deleteAll; teamId is not passed to the DAO.
     */
    override suspend fun clearTeamState(teamId: Long) {
        withContext(ioCoroutineContext) {
            db.leadDao().deleteAll()
        }
    }

    override suspend fun clearLeadsCache(teamId: Long) {
        withContext(ioCoroutineContext) {
            db.leadDao().deleteAll()
        }
    }

    /**
     * Reads getActiveLeads for the team name; getLeadsByTeamName reads getClosedLeads the same
     * way.
     */
    override suspend fun getLeadIdsByTeam(teamName: String) =
        withContext(ioCoroutineContext) { db.leadDao().getActiveLeads(teamName) }

    /**
     * onNoteId gets the new note's id, or null for a successful response without a body. For any
     * other response it is not called, so the caller gets no failure signal.
     */
    override suspend fun postNote(teamId: Long, contactId: Long, userId: Long, note: String, eventId: String?, onNoteId: (Long?) -> Unit?) {
        withContext(ioCoroutineContext) {
            when (val response = restApi.postNote(teamId, contactId, userId, note, eventId)) {
                is NetworkResponse.Success -> { onNoteId(response.data?.id) }
                else -> {}
            }
        }
    }

    /**
     * The remote sync must succeed before the local row changes. A missing token or team id, or a
     * failed sync, returns without calling onDone. A null eventId throws at the !! below.
     */
    override suspend fun syncContactComments(teamData: TeamDataEntity, contactId: Long, freeNoteId: Long, eventId: Long?, onDone: () -> Unit) {
        withContext(ioCoroutineContext) {
            val teamToken = teamData.teamUserToken ?: return@withContext
            val containerId = teamData.teamId ?: return@withContext
            val eId = eventId!!

            if (restApi.syncContactComments(containerId, eId, freeNoteId ,teamToken ,contactId) !is NetworkResponse.Success) return@withContext

            // Without connection info the lead row is left unchanged, but onDone still runs.
            val connectionInfoData = userRepository.fetchConnectionInfo()

            connectionInfoData?.let { connectionInfo ->
                val senderName = listOfNotNull(connectionInfo.firstName, connectionInfo.lastName)
                    .filterNot { it.isBlank() }
                    .joinToString(" ")

                val commentReceived = SpannableStringBuilder(TextFormatter.format(getCurrentUserNameValue(), senderName))

                // The current time in milliseconds is stored with the formatted comment for this
                // contact.
                db.leadDao().updateMessageAndDeleted(contactId, commentReceived, System.currentTimeMillis())
            }

            onDone()
        }
    }

    /**
     * Passing true puts this lead in edit mode and passes false to setAllEditEnabled, and the
     * reverse for false. saveNoteWithTags also calls this inside its own transaction.
     */
    override suspend fun setLeadFlag(leadId: Long,flagged: Boolean) = db.withTransaction {
        db.leadDao().setEditMode(leadId,flagged)
        // This runs on the caller's context; it does not switch to ioCoroutineContext. One
        // transaction: the list reloading for the first write missed the second.
        db.leadDao().setAllEditEnabled(!flagged)
    }

    /**
     * Writes on the caller's context, with no transaction.
     */
    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        db.leadDao().setAllEditable(enabled)
    }

    override suspend fun getLeadsByTeamName(teamName: String) = withContext(ioCoroutineContext) {db.leadDao().getClosedLeads(teamName)}

    /**
     * Each step in the chain of id result, container id, token and details stops with null if it
     * yields null. onTeamIdReceived runs before the event lookup, so it is called even when no
     * event matches and the method then returns null.
     */
    override suspend fun fetchTeamData(onTeamIdReceived: (Long?) -> Unit?): TeamData? = withContext(ioCoroutineContext) {
        val ids = userRepository.fetchIdResult() ?: return@withContext null
        val teamId = ids.containerId ?: return@withContext null

        val teamUserToken = fetchTeamUserToken(teamId) ?: return@withContext null
        val teamDetails = fetchTeamDetails(teamId, teamUserToken) ?: return@withContext null

        onTeamIdReceived(teamDetails.id)

        // secondaryId comes from a second fetchIdResult call. If it is null, no event can match
        // and the result is null.
        val secondaryId = userRepository.fetchIdResult()?.secondaryId

        // Each member's first matching event is taken; a match of a later member replaces an earlier one.
        var eventId: Long? = null
        teamDetails.members?.forEach { member ->
            member.event?.firstOrNull { it.eventContainerID == teamId && secondaryId != null && it.eventThingID == secondaryId }
                ?.let { eventId = it.eventID }
        }

        // Example: with teamId 7 and secondaryId 3, member A with event (container 7, thing 3, id
        // 10) and member B with (7, 3, id 11) give eventId 11. A null members list becomes an
        // empty list.
        eventId?.let {
            TeamData(teamDetails.id, it, teamUserToken, teamDetails.members ?: mutableListOf())
        }
    }

    /**
     * Null on a failed call or on a successful body without a token.
     */
    private suspend fun fetchTeamUserToken(teamId: Long): String? = withContext(ioCoroutineContext) {
        when (val response = restApi.getTeamToken(teamId)) {
            is NetworkResponse.Success -> response.data?.teamUserToken
            else -> null
        }
    }

    /**
     * Only the first TeamDetails of the returned list is used, and an empty or null list gives
     * null.
     */
    private suspend fun fetchTeamDetails(teamId: Long, teamUserToken: String): TeamDetails? = withContext(ioCoroutineContext) {
        when (val response = restApi.getTeamDetails(teamId, teamUserToken)) {
            is NetworkResponse.Success -> response.data?.firstOrNull()
            else -> null
        }
    }

    /**
     * The selected container row supplies teamsDataTimestamp as the container id, teamsDataId as
     * the event id and teamsDataName as the team token.
     */
    override suspend fun fetchContactScore(contactId: Long , onScoreReceived: (Int) -> Unit): TeamContactID? = withContext(ioCoroutineContext) {
        val prefs = db.containerDao().getSelected()

        val containerId = prefs?.teamsDataTimestamp
        val eventId = prefs?.teamsDataId
        val teamUserToken = prefs?.teamsDataName

        // Having no selected row, or any of the three values missing, returns null before the
        // call. This check is what keeps the !! operators below from throwing.
        if (listOf(containerId, eventId, teamUserToken).any { it == null }) return@withContext null

        when (val response = restApi.getContactDetails(containerId!!, eventId!!, contactId, teamUserToken!!)) {
            is NetworkResponse.Success -> {
                // A success with a null body reports a score of 0 and returns null.
                onScoreReceived(response.data?.currentScore ?: 0)
                response.data
            }
            else -> null
        }
    }

    /**
     * Makes no network call itself: buildLead receives the token, event id and connection info,
     * and the lead it returns is inserted and its leadId returned. Without connection info nothing
     * is built or inserted.
     */
    override suspend fun fetchLeadsPage(teamToken: String, eventId: Long, buildLead: (String, Long, ConnectionInfo) -> LeadEntity): Long? = withContext(ioCoroutineContext) {
        val connectionInfoData = userRepository.fetchConnectionInfo() ?: return@withContext null
        val lead = buildLead(teamToken, eventId, connectionInfoData)
        db.leadDao().insertLead(lead)
        lead.leadId
    }

    /**
     * A null leadId returns null, but a missing token throws at the !! below.
     */
    override suspend fun fetchLeadQualificationAnswers(teamData: TeamDataEntity, leadId: Long?): LeadQualificationsAnswersBody? = withContext(ioCoroutineContext) {
        val containerId = teamData.teamId ?: return@withContext null
        val eventId = teamData.eventId ?: return@withContext null
        val contactId = leadId ?: return@withContext null
        val teamToken = teamData.teamUserToken!!
        when (val response = restApi.getLeadQualificationsAnswers(contactId, containerId, eventId, teamToken)) {
            is NetworkResponse.Success -> response.data
            is NetworkResponse.Error -> null
        }
    }

    /**
     * onSuccess runs before the body is returned, and only on success. A missing token throws at
     * the !! below.
     */
    override suspend fun saveLeadAnswers(teamData: TeamDataEntity, contactId: Long?, answers: HashMap<Long, String?>, onSuccess: () -> Unit?): LeadQualificationsAnswersBody? = withContext(ioCoroutineContext) {
        val containerId = teamData.teamId ?: return@withContext null
        val eventId = teamData.eventId ?: return@withContext null
        val contactId = contactId ?: return@withContext null
        val teamToken = teamData.teamUserToken!!
        when (val response = restApi.saveLeadAnswers(containerId, eventId, contactId, teamToken, answers)) {
            is NetworkResponse.Success ->  {
                onSuccess()
                response.data
            }
            is NetworkResponse.Error -> null
        }
    }

    /** Sends the answers per question key, each as its list of chosen values. */
    override suspend fun saveLeadQualificationsAnswers(teamData: TeamDataEntity, contactId: Long?, answers: HashMap<String, List<String>>, onSuccess: () -> Unit?): LeadQualificationsAnswersBody? = withContext(ioCoroutineContext) {
        // Unlike the two save methods above, a missing token returns null instead of throwing.
        val containerId = teamData.teamId ?: return@withContext null
        val eventId = teamData.eventId ?: return@withContext null
        val contactId = contactId ?: return@withContext null
        val teamToken = teamData.teamUserToken ?: return@withContext null
        // The answers are copied into a HashMap of String to Any to match the API parameter.
        when (val response = restApi.postLeadQualificationsAnswers(eventId, containerId, contactId, teamToken, HashMap<String, Any>(answers))) {
            is NetworkResponse.Success -> {
                onSuccess()
                response.data
            }
            is NetworkResponse.Error -> null
        }
    }

    /**
     * A null eventId throws at the !! below. Any non-success response returns without onSuccess
     * and without local changes.
     */
    override suspend fun saveNoteWithTags(teamData: TeamDataEntity, noteId: Long, contactId: Long, eventId: Long?, message: String, accent: Int, onSuccess: () -> Unit?) {
        withContext(ioCoroutineContext) {
            val teamToken = teamData.teamUserToken ?: return@withContext
            val containerId = teamData.teamId ?: return@withContext
            val resolvedEventId = eventId!!

            val noteWithTags = when (val response = restApi.postNoteWithTags(containerId, resolvedEventId, contactId, teamToken, noteId, message)) {
                is NetworkResponse.Success -> {response.data}
                else -> return@withContext
            }

            // A null body leaves the stored note text unchanged, but onSuccess still runs. The note
            // leaves edit mode with its new text in one change of the Leads table: the list misses a
            // change that comes while it reloads for another.
            db.withTransaction {
                if (noteWithTags != null) {
                    // Null user names become empty strings, and a missing tagged list gives no
                    // mentions.
                    val mentions = noteWithTags.tagged?.user?.map { TeamMember(it.id, it.name.orEmpty()) } ?: emptyList()
                    val formattedComment = highlightMentions(message, mentions, accent)
                    db.leadDao().updateMessage(noteId, formattedComment)
                }
                // Leaving edit mode here also passes true to setAllEditEnabled for all leads.
                setLeadFlag(noteId, false)
            }

            onSuccess()
        }
    }

    /**
     * Replaced on every getLeadsPagingFlow call, so it holds only the last Pager built.
     */
    private var pager: Pager<Int, LeadEntity>? = null

    /**
     * Built on the first call with that call's accent, user fields and callback. Later calls reuse
     * it, so only configure receives their section, contact and team.
     */
    private var leadsHelper: LeadNotesRemoteMediator? = null

    @OptIn(ExperimentalPagingApi::class)
    override fun getLeadsPagingFlow(teamData: TeamDataEntity, simpleDateFormat: SimpleDateFormat, contactId: Long, accent: Int, leadsSection: LeadSection, fetchLeadQualificationQuestionsAndAnswers: (String, Long, ConnectionInfo) -> LeadEntity): Flow<PagingData<LeadEntity>> {
        if (leadsHelper == null) {
            // Missing user fields fall back to empty strings, and a missing role falls back to
            // "Other".
            leadsHelper = LeadNotesRemoteMediator(restApi, userRepository, db, accent, getCurrentUserLocale() ?: "", getCurrentUserNameValue() ?: "", getCurrentUserRole() ?: "Other", getCurrentUserEmail() ?: "", fetchLeadQualificationQuestionsAndAnswers)
        }
        leadsHelper?.configure(leadsSection, contactId, teamData)

        // The section name and the contact id as a string select which stored rows
        // observeLeadsByActivity returns.
        val sectionName = when (leadsSection) {
            LeadSection.Qualification -> "Qualification"
            LeadSection.Comments -> "Comments"
            LeadSection.History -> "History"
        }

        // Pages hold 20 rows. Paging calls the factory for each new PagingSource, so each
        // invalidation gets a fresh DAO source.
        pager = Pager(
            config = PagingConfig(pageSize = 20),
            remoteMediator = leadsHelper,
            pagingSourceFactory = { db.leadDao().observeLeadsByActivity(contactId.toString(), sectionName) }
        )
        return pager?.flow ?: flowOf()
    }

    /**
     * A null translation value gives null. A value of any other type than Translation throws at
     * the cast.
     */
    private fun getCurrentUserNameValue(): String? = (translationRepository.translation.value as Translation?)?.name

    private fun getCurrentUserEmail(): String? = (translationRepository.translation.value as Translation?)?.email
    private fun getCurrentUserRole(): String? = (translationRepository.translation.value as Translation?)?.role
    private fun getCurrentUserLocale(): String? = (translationRepository.translation.value as Translation?)?.locale

}
