/*
 * Shows a modal bottom sheet that warns about meeting limits, with colors and data taken from the
 * view model's state flows. The composable reads the container config, translations and thing
 * data, then passes colors, texts and limit counts to a shared sheet wrapper. Pressing OK calls
 * dismissAndCollect, which runs the dismiss callback and then hides the sheet in a coroutine.
 */
package swipe.limits

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import app.swipe.SwipeViewModel
import app.ui.composables.ModalBottomSheetDialogWrapper
import app.ui.util.parseColorOrDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeCardsPendingLimitsBottomSheetDialog(viewModel: SwipeViewModel, onDismiss: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val scope = rememberCoroutineScope()

    // Each collectAsState read makes this sheet recompose when its flow emits, and any of these
    // values may be null.
    val containerConfig = viewModel.container.collectAsState().value?.containerConfig
    val translations = viewModel.translations.collectAsState().value
    val sheetData = viewModel.thingsFlow.collectAsState().value

    // Missing colors fall back through parseColorOrDefault, missing texts become empty strings,
    // and missing counts become -1.
    ModalBottomSheetDialogWrapper(
        backgroundColor = parseColorOrDefault(containerConfig?.primaryColor()),
        textColor = parseColorOrDefault(containerConfig?.secondaryColor()),
        backgroundColorTransparent = parseColorOrDefault(containerConfig?.secondaryColor()),
        dragHandleColor = parseColorOrDefault(containerConfig?.accentColor()),
        buttonColor = parseColorOrDefault(containerConfig?.primaryColor()),
        localizedWarning = translations?.limitsWarning() ?: "",
        localizedTimeInfo = sheetData?.let { viewModel.getEventSubtitle(it) } ?: "",
        dailyMeetingsLimit = sheetData?.meetingsLimit ?: -1,
        meetingsLeft = sheetData?.meetingsLeft ?: -1,
        onOkClick = { dismissAndCollect(onDismiss, scope, sheetState) },
        bottomSheetState = sheetState
    )
}

@OptIn(ExperimentalMaterial3Api::class)
private fun dismissAndCollect(
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState
) {
    onDismiss()
    // hide() suspends while the sheet animates, so it runs in the remembered scope.
    scope.launch { sheetState.hide() }
}
