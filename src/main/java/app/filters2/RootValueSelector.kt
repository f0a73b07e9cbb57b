/*
 * Records a chosen root filter by appending its key to list and path, setting the flag, then
 * calling callback.
 */
package app.filters2

import at.intros.api.models.RootFilterValue
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

internal class RootValueSelector(
    private val list: Ref.ObjectRef<MutableList<String>>,
    private val callback: (RootFilterValue) -> Unit,
    private val pathState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) : Function1<RootFilterValue, Unit> {
    override fun invoke(value: RootFilterValue) {
        list.element.add(value.key.toString())
        pathState.value = pathState.value + "/" + value.key
        // The flag is true only when all three properties are false.
        flagState.value = !value.isFilterTypeTree && !value.isKeyDateStart && !value.isScheduleFilterType
        callback(value)
    }
}
