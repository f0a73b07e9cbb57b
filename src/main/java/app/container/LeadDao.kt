/*
 * Declares the Leads table's data operations, which take a row id, every row, or a connection and
 * activity type; the default members below forward to them.
 */
package app.container

import android.text.Spanned
import androidx.paging.PagingSource
import app.lead.LeadEntity

/**
 * Data access for the Leads table: the notes, qualification answers and history of a contact.
 */
interface LeadDao {
  suspend fun insertLead(lead: LeadEntity)

  suspend fun insertLeads(leads: List<LeadEntity>)

  suspend fun setAllEditEnabled(enabled: Boolean)

  suspend fun deleteAll()

  suspend fun updateMessage(id: Long, message: Spanned)

  suspend fun updateMessageAndDeleted(id: Long, message: Spanned, deletedTimestamp: Long)

  suspend fun setEditMode(id: Long, inEditMode: Boolean)

  suspend fun deleteByConnectionAndActivity(connectionId: String, activityType: String)

  suspend fun deleteById(id: Long)

  suspend fun markAsClosed(id: Long)

  suspend fun setAllEditable(editable: Boolean)

  suspend fun getActiveLeads(connectionId: String): List<LeadEntity>

  suspend fun getClosedLeads(connectionId: String): List<LeadEntity>

  fun observeLeadsByActivity(connectionId: String, activityType: String): PagingSource<Int, LeadEntity>

  // The same statements under the names the lead repository calls them by.
  suspend fun upsertLead(lead: LeadEntity) = insertLead(lead)

  /**
   * Returns the same paging source as observeLeadsByActivity for the same two arguments.
   */
  fun getLeadsPagingSource(connectionId: String, activityType: String): PagingSource<Int, LeadEntity> =
      observeLeadsByActivity(connectionId, activityType)

  suspend fun updateNoteText(id: Long, message: Spanned) = updateMessage(id, message)

  /**
   * Unlike updateNoteText, this also passes deletedTimestamp, so it reaches the two-value update.
   */
  suspend fun updateContactComment(id: Long, message: Spanned, deletedTimestamp: Long) =
      updateMessageAndDeleted(id, message, deletedTimestamp)

  suspend fun setLeadFlag(id: Long, inEditMode: Boolean) = setEditMode(id, inEditMode)

  /**
   * Takes no id, unlike setLeadFlag: it forwards to the all-rows setAllEditEnabled.
   */
  suspend fun setLeadFlagRemote(enabled: Boolean) = setAllEditEnabled(enabled)

  /**
   * Forwards to setAllEditable, a different all-rows call from setAllEditEnabled despite the
   * similar names.
   */
  suspend fun setNotificationsEnabled(editable: Boolean) = setAllEditable(editable)
}
