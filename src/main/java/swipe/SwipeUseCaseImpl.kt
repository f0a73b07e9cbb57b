/*
 * Adds fresh recommendations to the current card stack and skips ids already shown. loadCards
 * stores the caller's Job before it fetches, so stop() can cancel that load.
 */
package swipe

import at.intros.api.models.User
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

class SwipeUseCaseImpl(
    private val swipeRepository: SwipeRepository
) : SwipeUseCase {

    private var loadJob: Job? = null

    override suspend fun loadCards(
        cards: ArrayList<User>,
        onCardsLoaded: (ArrayList<User>) -> Unit,
        onError: (String) -> Unit
    ) {
        // This is the caller's own coroutine Job, so stop() cancels the whole calling coroutine,
        // not only this fetch.
        loadJob = coroutineContext[Job]
        val recommendations = swipeRepository.getRecommendations(onError) ?: return
        val shownIds = cards.mapNotNull { it.id }.toSet()
        val stack = ArrayList(cards)
        // Cards without an id are always added. For example, with shown ids {1, 2} and recommended
        // ids 2, 3 and null, only 3 and null are added.
        stack.addAll(recommendations.filter { it.id == null || it.id !in shownIds })
        onCardsLoaded(stack)
    }

    override fun stop() {
        loadJob?.cancel()
        loadJob = null
    }
}
