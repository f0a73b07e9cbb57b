package app.filters2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainStartOnlyLayout(
    private val startAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Sets only the bottom link and leaves every other link unchanged.
     */
    override fun invoke(scope: ConstrainScope) =
        scope.bottom.linkTo(startAnchor.top)
}
