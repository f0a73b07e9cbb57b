/*
 * Holds one link entry's url, title and description, each possibly null.
 */
package at.intros.api.models

data class SessionLinkCustomField(
    val url: String?,
    val title: String?,
    val description: String?
)
