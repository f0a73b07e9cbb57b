package app.rating

import app.api.RestApi
import app.login.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.ExtendedFeedbackItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : FeedbackRepository {

    /**
     * The whole call runs on ioCoroutineContext, which defaults to Dispatchers.IO.
     */
    override suspend fun sendFeedback(
        thingId: String,
        rating: Int,
        onFailed: (String) -> Unit
    ): Boolean = withContext(ioCoroutineContext) {
        // Without a user id nothing is posted and the call returns false.
        val userId = userRepository.getUserId()?.id ?: return@withContext false
        val result = restApi.postFeedback(thingId, userId, rating)
        // Only an HttpError response passes its message to onFailed. Every other non-success
        // result just returns false.
        return@withContext when (result) {
            is NetworkResponse.Success -> true
            is NetworkResponse.Error.HttpError -> {
                onFailed(result.message.orEmpty())
                false
            }
            else -> false
        }
    }

    override suspend fun sendExtendedFeedback(
        thingId: String,
        rating: Int,
        extendedFeedback: List<ExtendedFeedbackItem>,
    ): Boolean = withContext(ioCoroutineContext) {
        val userId = userRepository.getUserId()?.id ?: return@withContext false
        val result = restApi.postExtendedFeedback(thingId, userId, rating, extendedFeedback)

        // This when has no else, so it covers every NetworkResponse case. Any Error returns
        // false without a callback.
        return@withContext when (result) {
            is NetworkResponse.Success -> true
            is NetworkResponse.Error -> false
        }
    }

    /**
     * The reasons that can be given with a meeting rating; empty when they cannot be loaded.
     */
    override suspend fun getExtendedFeedbackItems(otherPartyTypeIds: Collection<Int>): List<ExtendedFeedbackItem> = withContext(ioCoroutineContext) {
        val eventId = userRepository.getIdResult()?.containerId ?: return@withContext emptyList()
        when (val result = restApi.getExtendedFeedbackItems(eventId, "meeting", otherPartyTypeIds.map { it.toString() })) {
            is NetworkResponse.Success -> result.data.orEmpty()
            is NetworkResponse.Error -> emptyList()
        }
    }

}
