// Stand-in for com.yalantis:ucrop's crop screen (UCropActivity). There is no hand gesture on this
// stand-in: it crops the middle of the picture to the asked aspect ratio, scales it down to the
// asked maximum size, writes it as JPEG to the output uri and returns RESULT_OK with that uri.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val output: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val cropped = runCatching {
            val bitmap = contentResolver.openInputStream(input!!)!!.use { BitmapFactory.decodeStream(it) }!!
            val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
            val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
            var width = bitmap.width
            var height = bitmap.height
            if (ratioX > 0f && ratioY > 0f) {
                if (width * ratioY > height * ratioX) width = (height * ratioX / ratioY).toInt() else height = (width * ratioY / ratioX).toInt()
            }
            var result = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
            val maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0)
            val maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0)
            if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                val scale = minOf(maxX.toFloat() / width, maxY.toFloat() / height)
                result = Bitmap.createScaledBitmap(result, (width * scale).toInt(), (height * scale).toInt(), true)
            }
            // A file uri (the app's) is written as a file, as uCrop does.
            val out = if (output!!.scheme == "file") java.io.FileOutputStream(output.path!!) else contentResolver.openOutputStream(output)!!
            out.use { result.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            true
        }.getOrDefault(false)
        if (cropped) {
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
