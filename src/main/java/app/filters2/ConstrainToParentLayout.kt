package app.filters2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToParentLayout(
    private val parent: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * The first link goes to the given reference's bottom. The other two use the parent's anchors.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
