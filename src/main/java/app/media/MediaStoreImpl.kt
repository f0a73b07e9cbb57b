/*
 * Draws the QR code of a badge id as a Bitmap on the Default dispatcher, off the main thread; a
 * blank id gives null.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaStoreImpl : MediaStore2 {

    override suspend fun loadBitmap(size: Int, scanId: String): Bitmap? = withContext(Dispatchers.Default) {
        if (scanId.isBlank()) return@withContext null
        val matrix = QRCodeWriter().encode(scanId, BarcodeFormat.QR_CODE, size, size)
        // Pixels go row by row: index i is column i % size and row i / size, so with size 3, i = 5
        // is (2, 1).
        val pixels = IntArray(size * size) { i -> if (matrix.get(i % size, i / size)) Color.BLACK else Color.WHITE }
        Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
