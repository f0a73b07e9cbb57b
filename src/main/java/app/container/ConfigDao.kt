package app.container

import config.ApplicationConfigEntity

/**
 * Data access for the ApplicationConfig table (the app's registration with the platform).
 */
interface ConfigDao {
  suspend fun insertConfig(config: ApplicationConfigEntity)

  suspend fun getConfig(): ApplicationConfigEntity?
}
