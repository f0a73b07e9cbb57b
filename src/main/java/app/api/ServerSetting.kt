package app.api

/**
 * The one setting that points every server the app talks to at a stand-in on this machine: the
 * Java system property `zenredor.server` (for example `http://127.0.0.1:8080/`), read once at
 * start. When it is absent, the code's default URLs stand.
 *
 * With the setting, a default URL keeps its path and the first label of its host becomes the first
 * path segment: `https://api-prod.eventhub.example/1/` -> `http://127.0.0.1:8080/api-prod/1/`,
 * `https://media-cdn.example/image/x` -> `http://127.0.0.1:8080/media-cdn/image/x`.
 */
object ServerSetting {
    const val PROPERTY = "zenredor.server"

    /** The stand-in's base URL, ending in "/", or null when the property is not set. */
    val server: String? = System.getProperty(PROPERTY)
        ?.trim()
        ?.takeIf { it.isNotEmpty() }
        ?.let { if (it.endsWith("/")) it else "$it/" }

    /** The URL to use in place of [default]. */
    fun url(default: String): String {
        val base = server ?: return default
        val afterScheme = default.substringAfter("://", default)
        val host = afterScheme.substringBefore("/")
        val path = afterScheme.substringAfter("/", "")
        return base + host.substringBefore(".") + "/" + path
    }
}
