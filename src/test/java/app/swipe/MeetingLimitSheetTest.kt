package app.swipe

import android.os.Bundle
import android.view.View
import app.res.ResourceIds
import app.ui.binding.SwipeBinding
import app.ui.binding.SwipeCardBinding
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import torvonex.PendingLimitsBottomSheetFragment

/**
 * Issue 12, swipe recommendations: event 101 limits pending meetings, so each card shows the
 * meeting-limit label, and a tap on it opens the meeting-limit sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingLimitSheetTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun limitLabelOpensTheSheet() {
        val app = SignedInServer.start()
        kotlinx.coroutines.runBlocking { app.containerRepository.refreshContainers(); app.groupRepository.selectContainer(101) { } }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()
        activity.openSwipeRecommendations()
        val screen = waitFor("the swipe screen") { activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? SwipeFragment }
        val stack = SwipeBinding.bind(screen.requireView()).swipeView
        val label = waitFor("the limit label") { stack.selectedView?.let { SwipeCardBinding.bind(it).meetingLimitLabel }?.takeIf { it.visibility == View.VISIBLE } }
        label.performClick()
        waitFor("the meeting-limit sheet") { activity.supportFragmentManager.fragments.filterIsInstance<PendingLimitsBottomSheetFragment>().firstOrNull()?.view }
    }
}
