/*
 * Places an element under whichever of two references useFirst picks, with start and end tied to
 * the parent.
 */
package app.filters2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConditionalConstraintLayout(
    private val useFirst: Boolean,
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // useFirst is fixed at construction, so the choice never changes for an instance.
        scope.top.linkTo((if (useFirst) first else second).bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
