/*
 * Starts the main screen, waits for the feed to hold its ten blocks, taps the sponsor banner by
 * its text and checks that the web view fragment it opens has loaded the sponsor's address.
 */
package com.zenredor.ui.main.other.webvew

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 7, web view: a link tapped in the app (the feed's sponsor banner) opens in the web view. */
@RunWith(RobolectricTestRunner::class)
class OpenLinkTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun aTappedLinkOpensInTheWebView() {
        val activity = MainScreen.start()
        val list = MainScreen.home(activity).getCurrentPageFragment()!!.requireView().findViewById<RecyclerView>(R.id.userFeedRecycler)
        // The wait ends only when the adapter holds exactly ten items; any other count keeps it
        // waiting.
        waitFor("the blocks") { list.adapter?.itemCount?.takeIf { it == 10 } }
        MainScreen.layout(activity, 12000)

        MainScreen.tap(list, "Sponsored by Sensorix")
        val page = waitFor("the web view") { MainScreen.current(activity) as? WebViewFragment }
        val web = waitFor("its page") { page.view?.findViewById<WebView>(R.id.webView) }
        // Robolectric's WebView shadow records the last URL given to loadUrl, so this checks what
        // the page was asked to load.
        assertEquals("https://sensorix.example", shadowOf(web).lastLoadedUrl)
    }
}
