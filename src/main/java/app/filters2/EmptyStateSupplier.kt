package app.filters2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState as r0_2

internal object EmptyStateSupplier : Function0<r0_2<String>> {
    /**
     * "" matches the value the reset, navigate-up and clear actions write to search state.
     */
    override fun invoke(): r0_2<String> =
        mutableStateOf("")
}
