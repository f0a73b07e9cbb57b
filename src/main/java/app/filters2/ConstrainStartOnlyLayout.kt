package app.filters2

import H1.e_2
import H1.f_2

internal class ConstrainStartOnlyLayout(
    private val startAnchor: f_2
) : Function1<e_2, Unit> {
    /**
     * Sets only the f() link and leaves every other link unchanged.
     */
    override fun invoke(scope: e_2) =
        scope.f().b(startAnchor.b())
}
