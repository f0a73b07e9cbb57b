/*
 * Declares the sync operations for a team's lead notes. Most are suspend functions that report
 * back through callbacks rather than return values, and those callbacks receive a Long;
 * loadSection is the one that hands back a section's paged notes.
 */
package app.leads2

import app.lead.LeadEntity
import app.leads2.LeadSyncRepositoryImpl.Companion.LeadSection

/**
 * Lead notes of the user's team: kept on the device while offline and synced with the team server.
 */
interface LeadSyncRepository {
    fun clear()
    suspend fun refreshLeads(refresh: Boolean)
    suspend fun loadContactId(id: Long, callback: (Long) -> Unit)
    suspend fun hasPendingLeads(eventId: String): Boolean
    suspend fun syncLead(eventId: Long, lead: LeadEntity, onDone: () -> Unit, callback: (Long) -> Unit)
    suspend fun fetchLeadsPage(pageSet: Int, eventId: Long, callback: (Long) -> Unit, onDone: () -> Unit)
    /**
     * Returns a LeadToolbarViewCache, a Flow of PagingData of LeadEntity, for the given
     * LeadSection, and the result may be null.
     */
    suspend fun loadSection(eventId: Long, section: LeadSection, callback: (Long) -> Unit): LeadToolbarViewCache?
    suspend fun updateLead(lead: LeadEntity, qualified: Boolean)
    suspend fun syncLeadContent(eventId: Long, lead: LeadEntity, content: String, onDone: () -> Unit, callback: (Long) -> Unit)
    suspend fun syncQualifications(eventId: Long, content: String, callback: (Long) -> Unit, onDone: (Long) -> Unit)
    fun setPageSize(pageSize: Int)
}
