/*
 * Reads three LiveData streams from the view model as Compose state and derives the sheet's
 * headline, message, meeting counts and colors from them, then passes it all to
 * ModalBottomSheetDialogWrapper. Each value has a fallback while its stream is still empty, so the
 * sheet can draw before data arrives.
 */
package app.profile.limits

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import app.profile.ProfileViewModel2
import app.ui.composables.ModalBottomSheetDialogWrapper
import app.ui.util.parseColorOrDefault as parseColor
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PendingLimitsBottomSheet(
    viewModel: ProfileViewModel2, onDismiss: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val coroutineScope = rememberCoroutineScope()

    val containerConfig = viewModel.containerState.observeAsState().value?.getContainerConfig()
    val translation = viewModel.translations.observeAsState().value
    val limitInfo = viewModel.thingsLiveData.observeAsState().value
    // The message is an empty string until limit info has been emitted.
    val message = limitInfo?.let {
        viewModel.formatMeetingLimitMessage(limitInfo)
    } ?: ""
    val headline = translation?.getSheetTitle() ?: ""
    // -1 marks a count with no data yet; before limit info arrives, both meetingsLimit and
    // meetingsLeft are -1.
    val meetingsLimit = limitInfo?.getMeetingsLimit() ?: -1
    val meetingsLeft = limitInfo?.getMeetingsLeft() ?: -1
    val primaryColor = parseColor(containerConfig?.primaryColor)
    val accentColor = parseColor(containerConfig?.accentColor)
    val secondaryColor = parseColor(containerConfig?.secondaryColor)
    // The headline color reads the same config field as primaryColor, and the body color reads the
    // same field as accentColor, so each pair is always equal.
    val headlineColor = parseColor(containerConfig?.primaryColor)
    val bodyColor = parseColor(containerConfig?.accentColor)
    ModalBottomSheetDialogWrapper(
        primaryColor,
        accentColor,
        bodyColor,
        secondaryColor,
        headlineColor,
        headline,
        message,
        meetingsLimit,
        meetingsLeft,
        {
            // onDismiss runs first. hide() is a suspend call, so it is launched in the remembered
            // scope, which Compose cancels when this composable leaves composition.
            onDismiss()
            coroutineScope.launch {
                sheetState.hide()
            }
        },
        sheetState
    )
}
