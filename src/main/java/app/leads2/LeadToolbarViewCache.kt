package app.leads2

import androidx.paging.PagingData
import app.lead.LeadEntity
import kotlinx.coroutines.flow.Flow

/**
 * The paged notes of one section of a lead (qualification, history or comments).
 */
typealias LeadToolbarViewCache = Flow<PagingData<LeadEntity>>
