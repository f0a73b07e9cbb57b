package app.filters2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainEndOnlyLayout(
    private val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Like ConstrainStartOnlyLayout, but links to endAnchor's bottom instead of startAnchor's top.
     */
    override fun invoke(scope: ConstrainScope) =
        scope.bottom.linkTo(endAnchor.bottom)
}
