package config

/**
 * The one row of the ApplicationConfig table: the app's registration with the event platform and
 * its tokens.
 */
data class ApplicationConfigEntity(
    val id: Long,
    val applicationId: String?,
    val applicationName: String?,
    val token: String?,
    val gripCdpToken: String?
)
