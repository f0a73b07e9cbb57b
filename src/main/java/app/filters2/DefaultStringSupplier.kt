/*
 * Supplies text for the current level: defaultValue (or an empty string if null) when isRootLevel
 * holds for the list, else selector's result.
 */
package app.filters2

import kotlin.jvm.internal.Ref

internal class DefaultStringSupplier(
    private val list: Ref.ObjectRef<MutableList<String>>,
    private val defaultValue: String?,
    private val selector: (MutableList<String>) -> String
) : Function0<String> {
    override fun invoke(): String = if (isRootLevel(list.element)) defaultValue ?: "" else selector(list.element)
}
