package app.filters2

import y0.p1_2
import y0.r0_2

internal object FalseStateSupplier : Function0<r0_2<Boolean>> {
    /**
     * Starts at false, the same value the reset and navigate-up actions write to their flag state.
     */
    override fun invoke(): r0_2<Boolean> =
        p1_2.i(false)
}
