package app.filters2

import androidx.constraintlayout.compose.ConstrainScope as e_2

internal object ConstrainEndLayout : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // Unlike the other layouts, the first link sets the bottom, to the parent's bottom.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
