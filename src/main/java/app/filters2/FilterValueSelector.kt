/*
 * Handles a chosen filter value: a node descends a level, extending list and path, while a leaf
 * goes to onLeafSelected and the focus is cleared.
 */
package app.filters2

import androidx.compose.ui.focus.FocusManager
import at.intros.api.models.FilterValue
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

internal class FilterValueSelector(
    private val selected: Ref.ObjectRef<MutableList<String>>,
    private val onNodeSelected: (MutableList<String>, String) -> Unit,
    private val onLeafSelected: (MutableList<String>, FilterValue) -> Unit,
    private val dialogState: FocusManager,
    private val pathState: MutableState<String>
) : Function1<FilterValue, Unit> {
    override fun invoke(value: FilterValue) {
        // Only an explicit false counts as a node; any other isLeaf value takes the leaf branch.
        if (value.isLeaf == false) {
            selected.element.add(value.value.toString())
            // The path adds valueId, not value: "root" with valueId 7 becomes "root/7".
            pathState.value = pathState.value + "/" + value.valueId
            onNodeSelected(selected.element, value.valueId)
        } else {
            onLeafSelected(selected.element, value)
            // The focus is cleared only after onLeafSelected has received the list.
            dialogState.clearFocus()
        }
    }
}
