package app.filters2

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2

internal class ConstrainStartOnlyLayout(
    private val startAnchor: f_2
) : Function1<e_2, Unit> {
    /**
     * Sets only the bottom link and leaves every other link unchanged.
     */
    override fun invoke(scope: e_2) =
        scope.bottom.linkTo(startAnchor.top)
}
