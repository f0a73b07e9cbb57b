package app.filters2

import androidx.compose.ui.focus.FocusManager as e_2
import androidx.compose.runtime.MutableState as r0_2

internal class ClearAndDismissAction(
    private val onClear: () -> Unit,
    private val dialogState: e_2,
    private val searchState: r0_2<String>
) : Function0<Unit> {
    override fun invoke() {
        // Search is cleared before onClear runs. Clearing the focus (and the keyboard) runs last.
        searchState.value = ""
        onClear()
        dialogState.clearFocus()
    }
}
