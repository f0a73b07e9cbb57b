/*
 * Creates a fresh string state starting empty, a new instance on each call.
 */
package app.filters2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object EmptyStateSupplier : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> =
        mutableStateOf("")
}
