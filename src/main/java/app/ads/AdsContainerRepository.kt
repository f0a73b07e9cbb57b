package app.ads

import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo

/**
 * The event's banner ads, per display location, rotating one after another.
 */
interface AdsContainerRepository {

    fun hasBanner(location: AdLocation): Boolean

    /** The banner nextBanner would give, without moving on. */
    fun currentBanner(location: AdLocation): BannerAdInfo?

    /** Loads the event's banners from the server; on failure there are none. */
    suspend fun loadBanners()

    /** The next banner of the location, starting over after the last one. */
    fun nextBanner(location: AdLocation): BannerAdInfo?

    /** Reports a banner click to the server; the server's answer, or null. */
    suspend fun postBannerClick(adId: Long, sourceTag: String, targetTag: String): String?
}
