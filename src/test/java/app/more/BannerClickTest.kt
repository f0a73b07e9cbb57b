/*
 * Opens the More tab for the signed-in user and waits until the banner is visible and holds a
 * bitmap. It then lays the window out, checks the banner's shape, taps it and checks the one click
 * the stub server recorded. The server is stopped after each test.
 */
package app.more

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 15: the More tab shows the event's banner and a click on it is reported to the server; issue 21: its image draws, banner-shaped. */
@RunWith(RobolectricTestRunner::class)
class BannerClickTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun aBannerClickReachesTheServer() {
        val (activity, more) = MoreScreen.open()
        val banner = (more as MoreFragment).binding.bannerAd
        waitFor("the banner") { banner.takeIf { it.visibility == View.VISIBLE } }
        waitFor("the banner's image") { (banner.getChildAt(0) as ImageView).drawable as? BitmapDrawable }
        MoreScreen.layout(activity)
        // At the 1080-wide layout the height must fall in 1 to 539, so a square or zero-height
        // banner fails.
        assertTrue("the banner is a strip, not a square: ${banner.width}x${banner.height}", banner.height in 1 until banner.width / 2)
        banner.performClick()
        // singleOrNull gives null for no click and for two clicks, so the wait ends only on
        // exactly one.
        val click = waitFor("the click on the server") { stubs.server.StubServer.state!!.bannerClicks.singleOrNull() }
        assertEquals(802L, click.get("ad_id").asLong)
        assertEquals(1001L, click.get("user_id").asLong)
        assertEquals("more_tab", click.get("source").asString)
    }
}
