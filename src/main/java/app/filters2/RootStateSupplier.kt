package app.filters2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState as r0_2

internal object RootStateSupplier : Function0<r0_2<String>> {
    /**
     * "root" matches the entry and path value that ResetFiltersAction writes when it resets.
     */
    override fun invoke(): r0_2<String> =
        mutableStateOf("root")
}
