package app.filters2

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenLayout(
    private val startAnchor: f_2,
    private val endAnchor: f_2
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // Takes the bottom from startAnchor's top and the top from endAnchor's bottom, then fills
        // the height between them.
        scope.bottom.linkTo(startAnchor.top)
        scope.top.linkTo(endAnchor.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
