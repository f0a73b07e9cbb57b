package app.filters2

import H1.e_2
import H1.f_2

internal class ConditionalConstraintLayout(
    private val useFirst: Boolean,
    private val first: f_2,
    private val second: f_2
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // useFirst is fixed at construction, so switching anchors needs a new instance.
        scope.a().b((if (useFirst) first else second).e())
        scope.e().b(scope.d().d())
        scope.c().b(scope.d().c())
    }
}
