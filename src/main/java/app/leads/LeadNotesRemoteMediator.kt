package app.leads

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.api.RestApi
import app.container.model.TeamDataEntity
import app.lead.LeadEntity
import app.lead.state.LeadState
import app.leads2.LeadSyncRepositoryImpl.Companion.LeadSection
import app.login.UserRepository
import app.model.ConnectionInfo
import app.paging.RemoteKey
import at.intros.api.NetworkResponse
import at.intros.api.models.teams.NoteData
import at.intros.api.models.teams.TeamMember
import com.zenredor.database.GripDatabase
import java.io.IOException

/**
 * Loads the team's notes on one contact page by page from the team server into the Leads table,
 * which the lead-notes list pages from. The next page of each contact and section is kept in the
 * RemoteKeys table.
 */
@OptIn(ExperimentalPagingApi::class)
class LeadNotesRemoteMediator(
    private val restApi: RestApi,
    private val userRepository: UserRepository,
    private val db: GripDatabase,
    private val accent: Int,
    private val locale: String,
    private val userName: String,
    private val role: String,
    private val email: String,
    private val buildLead: (String, Long, ConnectionInfo) -> LeadEntity
) : RemoteMediator<Int, LeadEntity>() {

    private var section: LeadSection = LeadSection.Comments
    private var contactId: Long = 0L
    private var teamData: TeamDataEntity? = null

    fun configure(section: LeadSection, contactId: Long, teamData: TeamDataEntity) {
        this.section = section
        this.contactId = contactId
        this.teamData = teamData
    }

    /**
     * Loads the first page before the list's first load (each send and section change makes a new list): Room's paging
     * source ignores a change that lands during its first load, which then kept the notes from before the refresh.
     */
    override suspend fun initialize(): InitializeAction =
        if (load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(pageSize = 20), 0)) is MediatorResult.Error) {
            InitializeAction.LAUNCH_INITIAL_REFRESH // the list's own refresh tries again and shows the error
        } else InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, LeadEntity>): MediatorResult {
        val teamId = teamData?.teamId
        val token = teamData?.teamUserToken
        if (teamId == null || token == null) return MediatorResult.Success(endOfPaginationReached = true)
        val keyId = contactId.toString()
        val sectionName = section.name
        val page = when (loadType) {
            LoadType.REFRESH -> 1
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> db.remoteKeyDao().getRemoteKey(keyId, sectionName)?.nextPageKey
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        val me = db.thingDao().getThing() ?: return MediatorResult.Success(endOfPaginationReached = true)
        if (section == LeadSection.Qualification) return loadQualification(teamId, token, keyId, sectionName)
        return when (val response = restApi.getNotes(teamId, contactId, me.id ?: 0L, page, token)) {
            is NetworkResponse.Success -> {
                val notes = response.data.orEmpty()
                // In one transaction: a load between the delete and the insert listed no notes.
                db.withTransaction {
                    if (loadType == LoadType.REFRESH) db.leadDao().deleteByConnectionAndActivity(keyId, sectionName)
                    // The team's notes are the contact's comments; the history holds none.
                    if (section == LeadSection.Comments) db.leadDao().insertLeads(notes.map { note -> note.toCommentLead(keyId, sectionName, me.id) })
                }
                db.remoteKeyDao().insert(RemoteKey(keyId, sectionName, if (notes.isEmpty()) null else page + 1))
                MediatorResult.Success(endOfPaginationReached = notes.isEmpty())
            }
            is NetworkResponse.Error -> MediatorResult.Error(IOException(response.message))
        }
    }

    /**
     * The contact's answered questions, one row each in the questions' order (the list is newest
     * first), then the row that opens the qualification screen; one page.
     */
    private suspend fun loadQualification(teamId: Long, token: String, keyId: String, sectionName: String): MediatorResult {
        val eventId = teamData?.eventId ?: return MediatorResult.Success(endOfPaginationReached = true)
        val questions = restApi.getLeadQualificationsQuestions(teamId, eventId, token)
        val answers = restApi.getLeadQualificationsAnswers(contactId, teamId, eventId, token)
        if (questions is NetworkResponse.Error) return MediatorResult.Error(IOException(questions.message))
        if (answers is NetworkResponse.Error) return MediatorResult.Error(IOException(answers.message))
        val fields = (questions as NetworkResponse.Success).data?.customFields.orEmpty()
        val values = (answers as NetworkResponse.Success).data?.customFieldValues.orEmpty()
        val rows = fields.mapIndexedNotNull { i, field ->
            val answer = values[field.key]?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() } ?: return@mapIndexedNotNull null
            LeadEntity(
                databaseId = 0L, connectionId = keyId, dateTimestamp = (fields.size - i).toLong(),
                messageRaw = answer.joinToString(", "), qualificationQuestion = field.question, activityType = sectionName,
            )
        }
        // In one transaction: two loads of the tab at once each listed the rows (every answer twice).
        db.withTransaction {
            db.leadDao().deleteByConnectionAndActivity(keyId, sectionName)
            if (rows.isNotEmpty()) db.leadDao().insertLeads(rows + LeadEntity(databaseId = 0L, connectionId = keyId, dateTimestamp = 0L, noteType = "button", activityType = sectionName))
        }
        return MediatorResult.Success(endOfPaginationReached = true)
    }

    /** One row of the contact's comments: the note's text with its mentions highlighted, editable by its author. */
    private fun NoteData.toCommentLead(contact: String, sectionName: String, myId: Long?): LeadEntity {
        val mine = createdByEventThingId != null && createdByEventThingId == myId
        val tagged = tagged?.user?.map { TeamMember(it.id, it.name.orEmpty()) }.orEmpty()
        return LeadEntity(
            databaseId = 0L, id = id, connectionId = contact, userId = createdByEventThingId,
            user = createdByUserName, userImage = createdByUserPictureUrl, dateTimestamp = dateCreated ?: 0L,
            messageRaw = content, qualificationQuestion = null, message = highlightMentions(content.orEmpty(), tagged, accent),
            isMe = mine, state = LeadState.REMOTE, deletedTimestamp = dateDeleted, isEditable = mine,
            noteType = noteType ?: "regular", activityType = sectionName,
        )
    }
}
