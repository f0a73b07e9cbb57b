/*
 * Holds the Glide request builder made by the latest load call.
 */
package app.ui.images

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

internal class GlideRequestHolder(private val requestManager: RequestManager) {

    /**
     * Reading this before any load throws; each load replaces it.
     */
    lateinit var builder: RequestBuilder<Drawable>

    fun load(value: Any?) {
        builder = requestManager.load(value)
    }
}
