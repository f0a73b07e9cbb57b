// Stand-in for the system photo picker (MediaStore.ACTION_PICK_IMAGES, what androidx's PickVisualMedia
// starts), which is not there under Robolectric. No gallery to choose from: it writes one photo, a
// plain 640x480 PNG in a single colour (PHOTO_COLOR), to the cache and hands back its uri.
package com.zenredor.picker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import java.io.File

class PhotoPickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photo = File(cacheDir, "picked_photo.png")
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(PHOTO_COLOR) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        finish()
    }

    companion object {
        const val PHOTO_COLOR = 0xFF2E7D32.toInt()
    }
}
