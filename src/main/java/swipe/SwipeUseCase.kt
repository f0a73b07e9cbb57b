package swipe

import at.intros.api.models.User

interface SwipeUseCase {
    /**
     * Adds the recommended people not yet in cards after them and hands the whole stack to
     * onCardsLoaded.
     */
    suspend fun loadCards(
        cards: ArrayList<User>,
        onCardsLoaded: (ArrayList<User>) -> Unit,
        onError: (String) -> Unit
    )

    /** Cancels a load still running. */
    fun stop()
}
