package app.filters2

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2

internal class ConstrainToParentLayout(
    private val parent: f_2
) : Function1<e_2, Unit> {
    /**
     * The first link goes to the given reference's bottom. The other two use the parent's anchors.
     */
    override fun invoke(scope: e_2) {
        scope.top.linkTo(parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
