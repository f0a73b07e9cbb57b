package swipe

import at.intros.api.models.User

/**
 * The people recommended to the signed-in user for swipe matching.
 */
interface SwipeRepository {
    /** Null when the ids are not known yet or the call failed (the message goes to onError). */
    suspend fun getRecommendations(onError: (String) -> Unit): List<User>?
}
