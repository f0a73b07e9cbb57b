package app.dateformat

/** Returns the value whose key equals [config] ignoring case, or an empty string. */
fun HashMap<String, String>.findIgnoreCase(config: String): String = keys
    .firstOrNull { it.equals(config, ignoreCase = true) }?.let { this[it] }.orEmpty()
