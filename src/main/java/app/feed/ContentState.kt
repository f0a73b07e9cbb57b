/*
 * Models a screen's content as a sealed choice: Success bundles the container, translations,
 * network and syncing flags and profile list, while Empty carries nothing.
 */
package app.feed

import paging.ProfileList
import translations.Translation
import app.container.model.ContainerEntity

sealed class ContentState {

    data class Success(
        val container: ContainerEntity,
        val translations: Translation,
        val networkAvailable: Boolean,
        val syncing: Boolean,
        val profileList: ProfileList,
    ): ContentState()

    object Empty: ContentState()
}
