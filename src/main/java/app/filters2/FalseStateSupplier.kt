/*
 * Creates a fresh boolean state starting false, a new instance on each call.
 */
package app.filters2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object FalseStateSupplier : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(false)
}
