package app.filters2

import H1.e_2

internal object ConstrainEndLayout : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // Unlike the other layouts, the first link sets f() and uses scope.d().e().
        scope.f().b(scope.d().e())
        scope.e().b(scope.d().d())
        scope.c().b(scope.d().c())
    }
}
