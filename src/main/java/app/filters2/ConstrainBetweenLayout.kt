package app.filters2

import H1.e_2
import H1.f_2
import H1.s_2

internal class ConstrainBetweenLayout(
    private val startAnchor: f_2,
    private val endAnchor: f_2
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // Takes the start from startAnchor.b() and the end from endAnchor.e(), then applies
        // s_2.a.a().
        scope.f().b(startAnchor.b())
        scope.a().b(endAnchor.e())
        scope.g(s_2.a.a())
    }
}
