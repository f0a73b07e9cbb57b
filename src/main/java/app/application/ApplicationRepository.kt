package app.application

import at.intros.api.models.ConfigCallResultApplication
import config.ApplicationConfigEntity

/**
 * The application's config: loaded from the server, and the app's registration with the platform
 * (application id and tokens) kept in the ApplicationConfig table.
 */
interface ApplicationRepository {

    /** The application config from the server; null when it could not be loaded. */
    suspend fun fetchApplication(): ConfigCallResultApplication?

    suspend fun saveConfig(config: ApplicationConfigEntity)

    /** The stored registration: application id and analytics token. */
    suspend fun account(): ApplicationConfigEntity?
}
