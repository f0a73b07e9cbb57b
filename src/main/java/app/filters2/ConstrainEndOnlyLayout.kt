package app.filters2

import H1.e_2
import H1.f_2

internal class ConstrainEndOnlyLayout(
    private val endAnchor: f_2
) : Function1<e_2, Unit> {
    /**
     * Like ConstrainStartOnlyLayout, but uses endAnchor.e() instead of startAnchor.b().
     */
    override fun invoke(scope: e_2) =
        scope.f().b(endAnchor.e())
}
