package app.filters2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState

internal class ClearAndDismissAction(
    private val onClear: () -> Unit,
    private val dialogState: FocusManager,
    private val searchState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Search is cleared before onClear runs. Clearing the focus (and the keyboard) runs last.
        searchState.value = ""
        onClear()
        dialogState.clearFocus()
    }
}
