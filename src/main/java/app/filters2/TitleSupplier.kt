/*
 * Gives emptyText (or an empty string if null) when isRootLevel holds for the list, else
 * nonEmptyText.
 */
package app.filters2

import kotlin.jvm.internal.Ref

internal class TitleSupplier(
    private val list: Ref.ObjectRef<MutableList<String>>,
    private val emptyText: String?,
    private val nonEmptyText: String
) : Function0<String> {
    override fun invoke(): String =
        if (isRootLevel(list.element)) emptyText ?: "" else nonEmptyText
}
