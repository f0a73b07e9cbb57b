package app.filters2

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2

internal class ConditionalConstraintLayout(
    private val useFirst: Boolean,
    private val first: f_2,
    private val second: f_2
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // useFirst is fixed at construction, so switching anchors needs a new instance.
        scope.top.linkTo((if (useFirst) first else second).bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
