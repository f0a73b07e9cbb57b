package app.filters2

import Q0.e_2
import y0.r0_2

internal class ClearAndDismissAction(
    private val onClear: () -> Unit,
    private val dialogState: e_2,
    private val searchState: r0_2<String>
) : Function0<Unit> {
    override fun invoke() {
        // Search is cleared before onClear runs. The dialog d() call runs last.
        searchState.value = ""
        onClear()
        dialogState.d()
    }
}
