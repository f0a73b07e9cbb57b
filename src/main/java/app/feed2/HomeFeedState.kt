/*
 * Home feed result: nothing to show, or feed rows together with their container.
 */
package app.feed2

import app.container.model.ContainerEntity

sealed class HomeFeedState {
    object Empty : HomeFeedState()
    data class Success(
        val homeFeedItems: List<Any>,
        val container: ContainerEntity?
    ) : HomeFeedState()
}
