package app.filters2

import H1.y_2
import i1.Q_2

class ApplyOptionsLambda(
    private val target: y_2,
    private val items: List<*>,
    private val map: Map<*, *>
) : Function1<Q_2.a_2, Unit> {
    /**
     * items and map are fixed at construction and are passed unchanged on every call.
     */
    override fun invoke(options: Q_2.a_2) =
        target.h(options, items, map)
}
