package app.filters2

import y0.p1_2
import y0.r0_2

internal object RootStateSupplier : Function0<r0_2<String>> {
    /**
     * "root" matches the entry and path value that ResetFiltersAction writes when it resets.
     */
    override fun invoke(): r0_2<String> =
        p1_2.i("root")
}
