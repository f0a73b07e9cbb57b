/*
 * Builds and tests the string keys FilterStore uses for filter paths, joining segments with its
 * URL-encoded wildcard and counting selections by key prefix.
 */
package filter

import at.intros.api.models.FilterValue
import java.net.URLEncoder

fun encodeValue(rawValue: String): String = urlEncode(rawValue)

fun isRootPath(path: List<String>): Boolean = isRootSegment(path)

fun countByPrefix(map: HashMap<String, ArrayList<FilterValue>>, prefix: String): Int {
    return countKeysWithPrefix(map, prefix)
}

fun joinPath(path: List<String>): String = joinSegments(path)

private fun urlEncode(value: String): String {
    return URLEncoder.encode(value, Charsets.UTF_8.name())
}

private fun isRootSegment(path: List<String>): Boolean =
    path.size == 1 && path[0] == "root"

private fun countKeysWithPrefix(map: HashMap<String, ArrayList<FilterValue>>, prefix: String): Int {
    return map.entries
        .filter { it.key.substringAfter(FilterStore.wildcardKey).startsWith(prefix) }
        .sumOf { it.value.size }
}

private fun joinSegments(path: List<String>): String {
    var joined = ""
    path.forEachIndexed { index, element ->
        joined += if (index == 0) element else FilterStore.wildcardKey + element
    }
    return joined
}
