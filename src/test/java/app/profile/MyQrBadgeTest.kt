package app.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import app.more.MoreFragment
import app.more.MoreScreen
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zenredor.R
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.obj
import stubs.server.str

/**
 * Issue 14: the More tab's badge button (shown once the user's QR code id has come with the
 * profile) opens my QR badge full screen, titled with the event, and its code reads back as the
 * server's id for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyQrBadgeTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun badgeButtonOpensTheQrCodeFullScreen() {
        val (activity, more) = MoreScreen.open()
        val badge = waitFor("the badge button") { (more as MoreFragment).binding.scanSection.badgeButton.takeIf { it.isShown } }
        badge.performClick()
        val bitmap = waitFor("the QR code") {
            val image = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment2>().firstOrNull()?.view?.findViewById<ImageView>(R.id.image)
            MoreScreen.layout(activity)
            image?.takeIf { it.drawable != null && it.width > 0 }?.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).also { b -> it.draw(Canvas(b)) } }
        }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("B1001", text)
        // the title names the event (not the app, read before the event had come)
        val title = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment2>().first().requireView().findViewById<TextView>(R.id.title)
        assertEquals(stubs.server.StubServer.state!!.translations.obj("en")!!.str("text")!!.replace("[event_name]", "TechFair 2026"), title.text.toString())
        // Issue 31: in the text colour for the event's main colour behind it (it was the dark screen text)
        assertEquals(android.graphics.Color.WHITE, title.currentTextColor)
    }
}
