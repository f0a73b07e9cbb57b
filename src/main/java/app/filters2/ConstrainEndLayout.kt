package app.filters2

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainEndLayout : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Unlike the other layouts, the first link sets the bottom, to the parent's bottom.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
