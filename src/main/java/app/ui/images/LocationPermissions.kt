package app.ui.images

import android.Manifest

/**
 * The runtime permissions that location features (the floor plan's own position) need.
 */
object LocationPermissions {
    fun permissions(): Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
