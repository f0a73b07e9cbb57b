/*
 * Shows a modal bottom sheet about pending meeting limits, driven entirely by MeetingViewModel
 * LiveData. The container theme supplies every color, the translations supply the title, and a
 * separately loaded limit-info stream supplies the description and both counts. Each source is
 * observed as Compose state, so the sheet recomposes whenever any of them emits. Dismissing first
 * notifies the caller and then hides the sheet on a coroutine tied to this composition.
 */
package torvonex

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.composables.ModalBottomSheetDialogWrapper
import kotlinx.coroutines.launch
import app.meeting.MeetingViewModel
import app.ui.util.parseColorOrDefault

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PendingLimitsBottomSheetDialog(
    viewModel: MeetingViewModel,
    onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val container by viewModel.containerLiveData.observeAsState()
    val containerTheme = container?.containerConfig

    val translation = viewModel.translationsLiveData.observeAsState().value

    // remember keyed on viewModel keeps one limit-info LiveData across recompositions instead of
    // calling the loader on every pass; the value stays null until it first emits.
    val meetingLimitInfo = remember(viewModel) { viewModel.loadMeetingLimitInfo() }.observeAsState().value

    // Stays an empty string until limit info arrives, because orEmpty turns the null result into
    // text.
    val description = meetingLimitInfo?.let { viewModel.buildEventTitle(it) }.orEmpty()
    val eventTitle = translation?.pendingMeetingTooltipTitle.orEmpty()
    // -1 when no limit info is available
    val limit = meetingLimitInfo?.getMeetingsLimit() ?: -1
    val remaining = meetingLimitInfo?.getMeetingsLeft() ?: -1
    val confirmButtonColor = containerTheme?.buttonColor.parseColorOrDefault()
    val confirmButtonTextColor = containerTheme?.accentColor.parseColorOrDefault()
    val containerBackgroundColor = containerTheme?.backgroundColor.parseColorOrDefault()
    // Uses the same buttonColor source as confirmButtonColor, just as labelColor reuses
    // accentColor.
    val iconColor = containerTheme?.buttonColor.parseColorOrDefault()
    val labelColor = containerTheme?.accentColor.parseColorOrDefault()

    val dismissSheet: () -> Unit = dismissSheet@{
        onDismiss.invoke()
        // hide() suspends, so it runs in the remembered scope; onDismiss runs synchronously before
        // the hide is launched.
        scope.launch { sheetState.hide() }
    }

    ModalBottomSheetDialogWrapper(
        titleColor = confirmButtonColor,
        descriptionColor = confirmButtonTextColor,
        titleSize = labelColor,
        backgroundColor = containerBackgroundColor,
        highlightColor = iconColor,
        title = eventTitle,
        description = description,
        countVerificationsSentPerDay = limit,
        countVerificationsSentThisWeek = remaining,
        onDismiss = dismissSheet,
        sheetState = sheetState
    )
}
