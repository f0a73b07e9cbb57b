package app.filters2

import androidx.constraintlayout.compose.ConstrainScope as e_2

internal object ConstrainTopBottomLayout : Function1<e_2, Unit> {
    /**
     * All three links use anchors from the parent. No outside anchor is involved.
     */
    override fun invoke(scope: e_2) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
