package app.filters2

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopBottomLayout : Function1<ConstrainScope, Unit> {
    /**
     * All three links use anchors from the parent. No outside anchor is involved.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
