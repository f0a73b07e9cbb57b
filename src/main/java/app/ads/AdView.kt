package app.ads

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.AdLocation
import com.zenredor.ui.main.other.bannerAd.BannerAdView

/**
 * A list row holding an inline banner ad of the given location.
 */
class AdView(
    val bannerAdView: BannerAdView,
    val location: AdLocation
) : RecyclerView.ViewHolder(bannerAdView) {

    /** Sets the row background from a colour resource. */
    fun setBackgroundColorRes(colorRes: Int) {
        bannerAdView.setBackgroundColor(ContextCompat.getColor(bannerAdView.context, colorRes))
    }

    /** Same as setBackgroundColorRes. */
    fun applyColor(colorRes: Int) = setBackgroundColorRes(colorRes)
}
