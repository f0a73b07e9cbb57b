package app.filters2

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2

internal class ConstrainEndOnlyLayout(
    private val endAnchor: f_2
) : Function1<e_2, Unit> {
    /**
     * Like ConstrainStartOnlyLayout, but links to endAnchor's bottom instead of startAnchor's top.
     */
    override fun invoke(scope: e_2) =
        scope.bottom.linkTo(endAnchor.bottom)
}
