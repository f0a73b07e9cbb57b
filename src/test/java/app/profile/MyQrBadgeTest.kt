package app.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Issue 14: my QR badge opens full screen and its code reads back as my badge's scan id. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyQrBadgeTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun badgeQrCodeShowsFullScreen() {
        SignedInServer.start()
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        activity.openQRCode("B1001")
        var shown: Bitmap? = null
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            val image = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment2>().firstOrNull()?.view?.findViewById<ImageView>(R.id.image)
            if (image?.drawable != null && image.width > 0) {
                shown = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
                break
            }
            Thread.sleep(25)
        }
        val bitmap = shown ?: error("no QR code shown")
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("B1001", text)
    }
}
