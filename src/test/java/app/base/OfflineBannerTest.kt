/*
 * Takes the main screen through a loss of network and back. network() changes whether the
 * StubServer can be reached and fires the shadowed ConnectivityManager's callbacks. Then waitFor
 * polls the banner views until each expected state appears. The expected wording is read from the
 * app's translations, not hard-coded.
 */
package app.base

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Issue 7, offline banner: when the phone's network goes and the server can't be reached, the main
 * screen shows the offline banner; when it comes back, the banner says so and then goes.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineBannerTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun network(activity: android.app.Activity, on: Boolean) {
        // Reachability is set before the callbacks fire, so any connection check they start sees a
        // server that matches the new network state.
        StubServer.reachable = on
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // The callbacks need a Network object, and the !! fails the test if Robolectric reports no
        // active network.
        val net = cm.activeNetwork!!
        shadowOf(cm).networkCallbacks.forEach { if (on) it.onAvailable(net) else it.onLost(net) }
    }

    @Test
    fun bannerShowsOfflineAndClearsWhenBackOnline() {
        val activity = MainScreen.start()
        // The texts have to be loaded already when the screen starts, because .value!! fails if
        // they are not.
        val texts = com.zenredor.App.instance.appComponent.translationsRepository.getTranslations().value!!
        val banner = activity.findViewById<View>(R.id.internetBannerContainer)
        val text = activity.findViewById<TextView>(R.id.internetBannerText)
        assertEquals(View.GONE, banner.visibility)

        network(activity, false)
        waitFor("the offline banner") { banner.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(texts.offlineMessage, text.text.toString())

        network(activity, true)
        // The connected message is checked first. The banner is expected to hide only after that
        // message shows.
        waitFor("the connected message") { text.text.toString().takeIf { it == texts.connectedMessage } }
        waitFor("the banner gone") { banner.takeIf { it.visibility == View.GONE } }
    }
}
