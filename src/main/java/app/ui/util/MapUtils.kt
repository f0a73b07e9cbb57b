package app.ui.util

/**
 * Copies one filter map into another: [target] ends with the keys of [source], each holding its
 * own copy of the list, so later changes to one map leave the other alone.
 */
object MapUtils {
    fun <K, V> copyInto(source: Map<K, List<V>>, target: MutableMap<K, ArrayList<V>>) {
        target.clear()
        source.forEach { (key, values) -> target[key] = ArrayList(values) }
    }
}
