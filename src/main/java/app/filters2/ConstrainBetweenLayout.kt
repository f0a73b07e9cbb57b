package app.filters2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenLayout(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Takes the bottom from startAnchor's top and the top from endAnchor's bottom, then fills
        // the height between them.
        scope.bottom.linkTo(startAnchor.top)
        scope.top.linkTo(endAnchor.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
