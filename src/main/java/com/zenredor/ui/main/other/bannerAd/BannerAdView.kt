package com.zenredor.ui.main.other.bannerAd

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo

/**
 * A banner ad of the event: shows the next banner of its location; a tap reports the click and
 * opens where the banner links to.
 */
class BannerAdView(
    private var getNextAd: ((AdLocation) -> BannerAdInfo?)?,
    private var logAdClicked: ((BannerAdInfo) -> Unit)?,
    private var openThingProfile: ((Long) -> Any?)?,
    private var openSessionDetails: ((String) -> Any?)?,
    private var openLink: ((String, String) -> Any?)?,
    context: Context,
    adSettings: AttributeSet?,
    defStyleAttr: Int,
    backgroundColor: Int,
) : FrameLayout(context, adSettings, defStyleAttr) {

    /** As inflated from a layout; initialize gives it its actions. */
    constructor(context: Context, attrs: AttributeSet?) : this(null, null, null, null, null, context, attrs, 0, 0)

    private val imageView = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
        contentDescription = "banner ad"
    }

    private var location: AdLocation = AdLocation.LISTS
    private var ad: BannerAdInfo? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        if (backgroundColor != 0) setBackgroundColor(backgroundColor)
        setOnClickListener { onClick() }
    }

    fun setLocation(location: AdLocation) {
        this.location = location
    }

    fun initialize(
        getNextAd: (AdLocation) -> BannerAdInfo?,
        logAdClicked: (BannerAdInfo) -> Unit,
        openThingProfile: (Long) -> Any?,
        openSessionDetails: (String) -> Any?,
        openLink: (String, String) -> Any?,
    ) {
        this.getNextAd = getNextAd
        this.logAdClicked = logAdClicked
        this.openThingProfile = openThingProfile
        this.openSessionDetails = openSessionDetails
        this.openLink = openLink
    }

    /** Shows the next banner of the location; without one the view hides. */
    fun showAd() {
        ad = getNextAd?.invoke(location)
        val current = ad ?: return hideAd()
        visibility = View.VISIBLE
        contentDescription = current.name ?: "banner ad"
        ImageLoader.loadUrl(imageView, current.imageUrl, ImageSize.LargePicture)
    }

    fun hideAd() {
        visibility = View.GONE
    }

    /**
     * Links to a person ("thing/<id>") or a session ("session/<id>") open those screens; any
     * other link opens as a page.
     */
    private fun onClick() {
        val current = ad ?: return
        logAdClicked?.invoke(current)
        val url = current.url ?: return
        val thingId = url.substringAfter("thing/", "").toLongOrNull()
        val sessionId = url.substringAfter("session/", "").takeIf { it.isNotEmpty() }
        when {
            thingId != null -> openThingProfile?.invoke(thingId)
            sessionId != null -> openSessionDetails?.invoke(sessionId)
            else -> openLink?.invoke(url, current.name.orEmpty())
        }
    }
}
