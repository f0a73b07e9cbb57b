/*
 * Caches banner ads fetched from the REST API, grouped by display location, and hands them out in
 * round-robin order. loadBanners gets the ads id from the user repository, fetches the banners and
 * rebuilds the cache. A missing id or an error response empties the cache instead. currentBanner
 * peeks at a location's banner at its rotation index, while nextBanner returns that banner and
 * advances the index. postBannerClick reports a click and returns the response text.
 */
package app.banners

import app.ads.AdsContainerRepository
import app.api.RestApi
import app.login.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.EnumMap
import kotlin.coroutines.CoroutineContext

class AdsContainerRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : AdsContainerRepository {
    /**
     * Banners per location, in response order; a location is a key only if at least one banner was
     * added for it.
     */
    private val bannersByLocation: MutableMap<AdLocation, MutableList<BannerAdInfo>> = EnumMap(
        AdLocation::class.java
    )

    private val rotationIndexes: MutableMap<AdLocation, Int> = EnumMap(
        AdLocation::class.java
    )

    /**
     * Rebuild cache from a banner list.
     */
    private fun rebuildBanners(banners: List<BannerAdInfo>?) {
        bannersByLocation.clear()
        // Rotation is reset with the lists, so an old index cannot outlive the list it counted
        // through.
        rotationIndexes.clear()
        if (banners != null) {
            for (banner in banners) {
                val location = banner.displayLocation
                // Banners with no display location are dropped.
                if (location != null) {
                    bannersByLocation.getOrPut(location) { mutableListOf() }.add(banner)
                }
            }
        }
    }

    override fun hasBanner(location: AdLocation): Boolean {
        return bannersByLocation.containsKey(location)
    }

    override fun currentBanner(location: AdLocation): BannerAdInfo? {
        val items = bannersByLocation[location]
        if (items.isNullOrEmpty()) return null

        // A location with no index yet starts at the first banner.
        val idx = (rotationIndexes[location] ?: 0).coerceAtMost(items.size - 1)
        return items[idx]
    }

    override suspend fun loadBanners() = withContext(ioCoroutineContext) {
        // With no ids or no ads id, the cache is emptied, so stale banners are not served.
        val adsId = userRepository.loadIds()?.adsId ?: run {
            rebuildBanners(emptyList())
            return@withContext
        }

        when (val response = restApi.getContainerAds(adsId)) {
            is NetworkResponse.Success<List<BannerAdInfo>> -> rebuildBanners(response.data)
            is NetworkResponse.Error -> rebuildBanners(emptyList())
        }
    }

    override fun nextBanner(location: AdLocation): BannerAdInfo? {
        val items = bannersByLocation[location]
        if (items.isNullOrEmpty()) return null

        val idx = rotationIndexes[location] ?: 0
        // With 3 banners, calls return indexes 0, 1, 2, 0 and so on, wrapping through the modulo.
        rotationIndexes[location] = (idx + 1) % items.size
        return items[idx]
    }

    override suspend fun postBannerClick(
        adId: Long,
        sourceTag: String,
        targetTag: String
    ): String? = withContext(ioCoroutineContext) {
        val ids = userRepository.loadIds() ?: return@withContext null
        val adsId = ids.adsId
        val userId = ids.userId

        // Both ids must be non-null, which is what makes the !! below hold.
        if (listOfNotNull(adsId, userId).size != 2) {
            return@withContext null
        }

        // Any non-success response yields null.
        when (val response = restApi.postBannerAdClick(adsId!!, adId, userId!!, sourceTag, targetTag)) {
            is NetworkResponse.Success<String> -> response.data
            else -> null
        }
    }

}
