package app.media

import android.graphics.Bitmap

/**
 * Images the app makes itself.
 */
interface MediaStore2 {

    /** The QR code of [scanId] (the user's badge), [size] pixels square. */
    suspend fun loadBitmap(size: Int, scanId: String): Bitmap?
}
