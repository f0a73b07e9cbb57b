/*
 * Steps back one level, clears the search and reports the new selection and parent path.
 */
package app.filters2

import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

// Drops the last selected level and its path segment.
internal class NavigateUpAction(
    private val selected: Ref.ObjectRef<MutableList<String>>,
    private val onNavigate: (MutableList<String>, String) -> Unit,
    private val pathState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val searchState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // removeLast throws on an empty list, so a level must be selected.
        selected.element.removeLast()
        // Example: "root/5/9" becomes "root/5"; without "/" the path stays.
        pathState.value = pathState.value.substringBeforeLast("/")
        if (isRootLevel(selected.element)) {
            flagState.value = false
        }
        searchState.value = ""
        onNavigate(selected.element, extractParentPath(pathState.value))
    }
}
