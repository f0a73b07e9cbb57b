package app.filters2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState as r0_2

internal object FalseStateSupplier : Function0<r0_2<Boolean>> {
    /**
     * Starts at false, the same value the reset and navigate-up actions write to their flag state.
     */
    override fun invoke(): r0_2<Boolean> =
        mutableStateOf(false)
}
