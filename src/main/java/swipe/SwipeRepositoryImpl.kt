/*
 * Fetches swipe recommendations for the signed-in user and event on the IO dispatcher, returning
 * null without any request when no user id is stored.
 */
package swipe

import app.api.RestApi
import app.login.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwipeRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi
) : SwipeRepository {

    override suspend fun getRecommendations(onError: (String) -> Unit): List<User>? = withContext(Dispatchers.IO) {
        val ids = userRepository.getIdResult()
        val userId = ids?.userId ?: return@withContext null
        when (val response = restApi.getMatches2(userId, ids.containerId)) {
            is NetworkResponse.Success -> response.data
            is NetworkResponse.Error -> {
                // on the main thread: the screen's error callback sets LiveData
                withContext(Dispatchers.Main) { onError(response.message.orEmpty()) }
                // Null both for missing ids and for an error, so callers can tell the two apart
                // only by whether onError ran.
                null
            }
        }
    }
}
