/*
 * Property delegate that keeps a value and runs hooks around each write: beforeChange may veto the
 * write, and afterChange is told about it.
 */
package delegate

import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

abstract class ObservableProperty<V : Any?>(initialValue: V) :
    ReadWriteProperty<Any?, V> {

    private var value = initialValue

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    protected abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // Stored before afterChange, so the hook reads the new value through the property.
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
