package barcode

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.arr
import stubs.server.long
import stubs.server.objects

/** Issue 13: a session chosen in the More tab's session-scan sheet, then a badge code scanned, checks its holder in to that session. */
@RunWith(RobolectricTestRunner::class)
class SessionScanTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Waits until the scanner's view model holds its texts, as it does once the screen is up. */
    private fun MainFragmentActivity.scannerReady() = waitFor("the scanner's event and texts") {
        val screen = supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as barcode.BarcodeScanFragment
        androidx.lifecycle.ViewModelProvider(screen)[barcode.BarcodeScanViewModel::class.java]
            .takeIf { it.translations.value != null }
    }

    /** Lays [root] out at a phone's size and clicks the view showing [text] (its nearest clickable parent). */
    private fun tap(root: () -> View, text: String) = waitFor(text) {
        root().apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            .all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    }.let { v -> generateSequence<View>(v) { it.parent as? View }.first { it.isClickable }.performClick() }

    @Test
    fun sessionChosenInTheMoreTabSheetChecksThePersonIn() {
        val (activity, _) = app.more.MoreScreen.open()
        tap({ activity.window.decorView }, "Session check-in")
        // Issue 46: the search hint reads on the sheet's colour (it was darkened as if on white).
        val search = waitFor("the sheet's search") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.sessionSheetSearch) }
        val sheet = ((search.parent.parent as View).background.colorFilter as android.graphics.BlendModeColorFilter).color
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(search.currentHintTextColor, sheet) >= 3.0)
        tap({ org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView }, "Sensors in practice")
        val field = waitFor("the scanner") { activity.window.decorView.all().filterIsInstance<EditText>().firstOrNull { it.isShown } }
        activity.scannerReady()
        field.setText("B1002")
        waitFor("the check-in message") {
            activity.window.decorView.all().filterIsInstance<TextView>().firstOrNull { it.text.contains("Ben Huber is checked in") }
        }
        val checkIns = StubServer.state!!.session("3002")!!.arr("scans")!!.objects()
        assertTrue(checkIns.any { it.long("thing_id") == 1002L })
    }
}
