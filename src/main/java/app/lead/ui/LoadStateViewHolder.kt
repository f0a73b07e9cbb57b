/*
 * Inflates the footer row, wires its retry button to the callback given in the constructor, and
 * switches the progress bar, retry button and message to match each LoadState.
 */
package app.lead.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.ui.binding.LoadStateBinding

class LoadStateViewHolder(
    parent: ViewGroup,
    private val retryCallback: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(LayoutIds.loadStateItem, parent, false)
) {
    private val binding = LoadStateBinding.bind(itemView)

    init {
        binding.retryButton.setOnClickListener { retryFromFooter(it) }
    }

    private fun retryFromFooter(view: View) = retryCallback.invoke()

    /**
     * Loading shows only the progress bar, and NotLoading hides everything. Error shows the retry
     * button, plus the message when the error's message is neither null nor blank.
     */
    fun showLoadState(loadState: LoadState) {
        binding.progressBar.isVisible = loadState is LoadState.Loading
        binding.retryButton.isVisible = loadState is LoadState.Error
        val errorMessage = (loadState as? LoadState.Error)?.error?.message
        binding.errorMsg.isVisible = !errorMessage.isNullOrBlank()
        binding.errorMsg.text = errorMessage
    }
}
