package app.filters2

import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

// Away from the root level this goes back to it; at the root level it runs the other actions.
internal class ResetFiltersAction(
    private val list: Ref.ObjectRef<MutableList<String>>,
    private val onRootReset: () -> Unit,
    private val firstEmptyAction: () -> Unit,
    private val secondEmptyAction: () -> Unit,
    private val thirdEmptyAction: () -> Unit,
    private val pathState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val searchState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Only away from the root level does this reset the list and states. At the root level it
        // only runs the three actions.
        if (!isRootLevel(list.element)) {
            // Clear comes before add, so the list ends up holding exactly one entry, "root".
            list.element.clear()
            list.element.add("root")
            pathState.value = "root"
            flagState.value = false
            searchState.value = ""
            // Runs last, so the callback sees the list and all three states already reset.
            onRootReset()
        } else {
            firstEmptyAction()
            secondEmptyAction()
            thirdEmptyAction()
        }
    }
}
