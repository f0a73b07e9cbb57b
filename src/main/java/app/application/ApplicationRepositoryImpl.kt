/*
 * Loads the application config over REST and reads and writes the stored registration through the
 * config DAO. Each call runs on the injected context, which is Dispatchers.IO by default.
 */
package app.application

import app.api.RestApi
import at.intros.api.NetworkResponse
import at.intros.api.models.ConfigCallResultApplication
import com.zenredor.database.GripDatabase
import config.ApplicationConfigEntity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplicationRepositoryImpl(
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : ApplicationRepository {

    override suspend fun fetchApplication(): ConfigCallResultApplication? = withContext(ioCoroutineContext) {
        // Every response other than Success becomes null, so callers cannot tell which kind of
        // failure happened.
        when (val response = restApi.getConfig()) {
            is NetworkResponse.Success -> response.data
            else -> null
        }
    }

    override suspend fun saveConfig(config: ApplicationConfigEntity) = withContext(ioCoroutineContext) {
        db.configDao().insertConfig(config)
    }

    override suspend fun account(): ApplicationConfigEntity? = withContext(ioCoroutineContext) {
        db.configDao().getConfig()
    }
}
