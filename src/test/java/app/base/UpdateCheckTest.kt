/*
 * Checks BaseActivity's update rule against the app store manager that AppUpdateManagerFactory
 * provides. Each test sets how an update is reported, opens MainFragmentActivity against a
 * signed-in server, and idles the main looper so the update check's listeners run. reset() clears
 * the factory and stops the server after every test, so one test's update state cannot reach the
 * next.
 */
package app.base

import android.os.Looper
import com.zenredor.App
import com.zenredor.SignedInServer
import com.zenredor.store.AppUpdateManagerFactory
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.main.MainFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Issue 15: the update check on every screen asks the app store; an update that has been out for
 * two days sends the user back to the launcher (BaseActivity's staleness rule).
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    @After
    fun reset() {
        AppUpdateManagerFactory.reset()
        stubs.server.StubServer.stop()
    }

    @Test
    fun anUpdateOutForTwoDaysRelaunchesTheApp() {
        SignedInServer.start()
        AppUpdateManagerFactory.create(App.instance).apply {
            // Together with the staleness days set next, this reports an update that has been out
            // long enough to relaunch the app.
            setUpdateAvailable(2)
            setClientVersionStalenessDays(2)
        }
        val main = Robolectric.buildActivity(MainFragmentActivity::class.java).setup().get()
        // Idling runs the queued callbacks, including the update check's result, before the next
        // lines inspect the activity.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns started intents one at a time and null once there are none
        // left. A null ends the sequence, so first() throws if no intent with a component was
        // started.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        assertEquals(LauncherActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun anUpdateOfUnknownAgeLeavesTheScreenOpen() {
        SignedInServer.start()
        // No staleness days are set here, so the update's age is unknown and the screen has to
        // stay open.
        AppUpdateManagerFactory.create(App.instance).setUpdateAvailable(2)
        val main = Robolectric.buildActivity(MainFragmentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isFinishing)
    }
}
