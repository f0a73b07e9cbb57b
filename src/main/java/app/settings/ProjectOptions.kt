/*
 * Holds an optional project id, app id and API key, all null by default.
 */
package app.settings

class ProjectOptions(
    val projectId: String? = null,
    val appId: String? = null,
    val apiKey: String? = null
)
