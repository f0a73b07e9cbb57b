/*
 * Stores typed text at once and, 300 ms later, hands the selection and the then-current text to
 * onSelect.
 */
package app.filters2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

internal class SearchTextHandler(
    private val scope: CoroutineScope,
    private val state: MutableState<String>,
    private val onSelect: (MutableList<String>, String) -> Unit,
    private val selected: Ref.ObjectRef<MutableList<String>>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        state.value = text
        // Earlier launches keep running, so each call leads to its own onSelect.
        scope.launch {
            delay(300L)
            onSelect(selected.element, state.value)
        }
    }
}
