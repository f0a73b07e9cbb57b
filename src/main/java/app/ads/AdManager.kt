package app.ads

import at.intros.api.models.AdLocation
import com.zenredor.ui.main.other.bannerAd.BannerAdView
import java.lang.ref.WeakReference

/**
 * The banner views on screen, per location, so the next banner of a location can be shown in all
 * of them at once.
 */
object AdManager {

    private val views = mutableMapOf<AdLocation, MutableList<WeakReference<BannerAdView>>>()

    fun registerView(location: AdLocation, view: BannerAdView) {
        val list = views.getOrPut(location) { mutableListOf() }
        list.removeAll { it.get() == null || it.get() === view }
        list.add(WeakReference(view))
    }

    /** Shows the next banner in every view of the location that is still there. */
    fun rotate(location: AdLocation) {
        views[location]?.mapNotNull { it.get() }?.forEach { it.showAd() }
    }
}
