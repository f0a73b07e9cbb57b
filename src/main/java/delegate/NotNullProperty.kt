/*
 * Property delegate that holds a non-null value once set, and throws IllegalStateException on any
 * read made before the first write.
 */
package delegate

import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

private class NotNullProperty<T : Any> : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: error("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    /**
     * Reports whether a value is set, without throwing.
     */
    override fun toString(): String =
        "NotNullProperty(${value?.let { "value=$it" } ?: "value not initialized yet"})"
}
