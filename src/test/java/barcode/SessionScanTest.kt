package barcode

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import at.intros.api.models.SessionScanItem
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import stubs.server.arr
import stubs.server.long
import stubs.server.objects

/** Issue 13: a badge code scanned for a session checks its holder in to that session. */
@RunWith(RobolectricTestRunner::class)
class SessionScanTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun <T : Any> waitFor(what: String, done: () -> T?): T {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            runCatching { done() }.getOrNull()?.let { return it }
            Thread.sleep(25)
        }
        throw IllegalStateException("timed out waiting for $what")
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Waits until the scanner's view model holds its texts, as it does once the screen is up. */
    private fun MainFragmentActivity.scannerReady() = waitFor("the scanner's event and texts") {
        val screen = supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as barcode.BarcodeScanFragment
        androidx.lifecycle.ViewModelProvider(screen)[barcode.BarcodeScanViewModel::class.java]
            .takeIf { it.translations.value != null }
    }

    @Test
    fun sessionScanChecksThePersonIn() {
        SignedInServer.start()
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        activity.openSessionScanner(SessionScanItem(id = 3002L, name = "Sensors in practice"))
        val field = waitFor("the scanner") { activity.window.decorView.all().filterIsInstance<EditText>().firstOrNull() }
        activity.scannerReady()
        field.setText("B1002")
        waitFor("the check-in message") {
            activity.window.decorView.all().filterIsInstance<TextView>().firstOrNull { it.text.contains("Ben Huber is checked in") }
        }
        val checkIns = StubServer.state!!.session("3002")!!.arr("scans")!!.objects()
        assertTrue(checkIns.any { it.long("thing_id") == 1002L })
    }
}
