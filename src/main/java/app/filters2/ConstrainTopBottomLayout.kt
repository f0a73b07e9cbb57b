package app.filters2

import H1.e_2

internal object ConstrainTopBottomLayout : Function1<e_2, Unit> {
    /**
     * All three links use anchors from scope.d(). No outside anchor is involved.
     */
    override fun invoke(scope: e_2) {
        scope.a().b(scope.d().b())
        scope.e().b(scope.d().d())
        scope.c().b(scope.d().c())
    }
}
