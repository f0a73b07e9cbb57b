/*
 * Row kinds for a list: a title with offline status, a banner ad, or a chat-message profile.
 */
package app.lists

import app.model.ChatMessage
import at.intros.api.models.BannerAdInfo

sealed class FeedItem {

    data class Title(val isOffline: Boolean) : FeedItem()

    data class Banner(val bannerAd: BannerAdInfo) : FeedItem()

    data class Profile(val entity: ChatMessage) : FeedItem()
}
