/*
 * Keeps style flags that arrive as integer JSON fields in private properties and exposes only the
 * powered-by flag, as a Boolean.
 */
package at.intros.api.models.container

import com.google.gson.annotations.SerializedName

data class ApplicationConfigStyle(

    @field:SerializedName("has_feed")
    private val _hasFeed: Int?,

    @field:SerializedName("show_download_app_banner")
    private val _showDownloadAppBanner: Int?,

    @field:SerializedName("show_powered_by_grip")
    private val _showPoweredByGrip: Int? = null,
) {
    /**
     * Only the value 1 gives true; null, 0 or any other number give false.
     */
    val showPoweredByGrip: Boolean
        get() = _showPoweredByGrip == 1
}
