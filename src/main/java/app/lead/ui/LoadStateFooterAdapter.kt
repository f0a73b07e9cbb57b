/*
 * Adds a footer row to the qualifications list that reflects its paging load state; the footer's
 * retry button calls retry() on the wrapped LeadQualificationsAdapter.
 */
package app.lead.ui

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class LoadStateFooterAdapter(
    private val adapter: LeadQualificationsAdapter
) : LoadStateAdapter<LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.showLoadState(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        // The holder gets a reference to retryFromFooter, so a tap triggers a retry of the failed
        // page load in the wrapped adapter.
        return LoadStateViewHolder(parent, ::retryFromFooter)
    }

    private fun retryFromFooter() = adapter.retry()
}
