package app.filters2

import H1.e_2
import H1.f_2

internal class ConstrainToParentLayout(
    private val parent: f_2
) : Function1<e_2, Unit> {
    /**
     * The first link goes to the parent's e(). The other two use scope.d()'s own anchors.
     */
    override fun invoke(scope: e_2) {
        scope.a().b(parent.e())
        scope.e().b(scope.d().d())
        scope.c().b(scope.d().c())
    }
}
