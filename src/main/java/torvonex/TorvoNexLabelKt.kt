/*
 * Shows a themed label with the remaining meeting count and the view model's limit message, and
 * draws nothing until the limit info first emits.
 */
package torvonex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.composables.TorvoNexLabel as torvoNexLabel
import app.meeting.MeetingViewModel
import app.ui.util.parseColorOrDefault

@Composable
fun TorvoNexLabel(
    viewModel: MeetingViewModel
) {
    val container by viewModel.containerLiveData.observeAsState()
    val containerTheme = container?.containerConfig
    // remember keyed on viewModel keeps one LiveData across recompositions; while its value is
    // null, the let block is skipped and no label is emitted.
    remember(viewModel) { viewModel.loadMeetingLimitInfo() }.observeAsState().value?.let { limitInfo ->
        val titleColor = containerTheme?.titleColor.parseColorOrDefault()
        val bodyColor = containerTheme?.bodyColor.parseColorOrDefault()
        torvoNexLabel(
            modifier = Modifier,
            color = titleColor,
            textColor = bodyColor,
            count = limitInfo.getMeetingsLeft(),
            torvoNexText = viewModel.getLimitMessage(limitInfo)
        )
    }
}
