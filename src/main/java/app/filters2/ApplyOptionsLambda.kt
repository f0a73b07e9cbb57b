@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.filters2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.constraintlayout.compose.Measurer2

// The placement step of a ConstraintLayout (the library's own measurer, internal to
// constraintlayout-compose: hence the file's Suppress).
class ApplyOptionsLambda(
    private val target: Measurer2,
    private val items: List<Measurable>,
    private val map: Map<Measurable, Placeable>
) : Function1<PlacementScope, Unit> {
    /**
     * items and map are fixed at construction and are passed unchanged on every call.
     */
    override fun invoke(options: PlacementScope) =
        with(target) { options.performLayout(items, map) }
}
