/*
 * True when forceShow is set, else when isRootLevel is false for the current list.
 */
package app.filters2

import kotlin.jvm.internal.Ref

internal class OrNotEmptySupplier(
    private val forceShow: Boolean,
    private val list: Ref.ObjectRef<MutableList<String>>
) : Function0<Boolean> {
    override fun invoke(): Boolean =
        forceShow || !isRootLevel(list.element)
}
