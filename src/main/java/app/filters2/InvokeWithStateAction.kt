/*
 * Passes the list as it stands at call time to onInvoke.
 */
package app.filters2

import kotlin.jvm.internal.Ref

internal class InvokeWithStateAction(
    private val onInvoke: (MutableList<String>) -> Unit,
    private val list: Ref.ObjectRef<MutableList<String>>
) : Function0<Unit> {
    override fun invoke() =
        onInvoke(list.element)
}
