/*
 * Answers isRootLevel for the shared list, read fresh on each call.
 */
package app.filters2

import kotlin.jvm.internal.Ref

internal class NonEmptyListSupplier(
    private val list: Ref.ObjectRef<MutableList<String>>
) : Function0<Boolean> {
    override fun invoke(): Boolean =
        isRootLevel(list.element)
}
