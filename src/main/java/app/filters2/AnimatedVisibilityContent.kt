package app.filters2

import L0.i_2
import X.e_2
import app.ui.composables.noConnectionBlock
import y0.m_2
import y0.p_2

internal class AnimatedVisibilityContent(
    private val text: String
) : Function3<e_2, m_2, Int, Unit> {
    override fun invoke(scope: e_2, composer: m_2, changed: Int) {
        // S and R sit behind the same p_2.J() check, so they are always called as a pair.
        if (p_2.J()) {
            p_2.S(181732952, changed, -1, "com.example.ui.uicomponents.screens.FiltersBottomSheetDialogContent.<anonymous>.<anonymous> (FiltersBottomSheetDialog.kt:376)")
        }
        // The fixed arguments i_2.a_5 and 6 are the same on every call. Only text changes between
        // instances.
        noConnectionBlock(i_2.a_5, text, composer, 6)
        if (p_2.J()) {
            p_2.R()
        }
    }
}
