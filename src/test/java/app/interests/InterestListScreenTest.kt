package app.interests

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.details.ThingMainFragment
import app.res.ResourceIds
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.FragmentUserListBinding
import app.ui.binding.ItemUserBinding
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 12, interest lists: "interested in you" (MainFragmentActivity.openInterestedInYou) shows
 * whom the stand-in server holds as having said yes to Anna (the seeded Clara), a search that
 * matches nobody empties it, and a tap on a row opens that person's profile.
 */
@RunWith(RobolectricTestRunner::class)
class InterestListScreenTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun rows(list: RecyclerView): List<View> {
        // The whole window at a phone's size, so the list gets the height the screen gives it.
        list.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.rootView.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(list: RecyclerView) = rows(list).map { ItemUserBinding.bind(it).name.text.toString() }

    @Test
    fun showsWhoSaidYesSearchesAndOpensThePerson() {
        SignedInServer.start()
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()
        activity.openInterestedInYou()
        val screen = waitFor("the list") {
            (activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? UserListFragment)?.view?.let { FragmentUserListBinding.bind(it) }
        }
        waitFor("Clara") { names(screen.list).takeIf { it == listOf("Clara Meier") } }
        // Issue 37: the round picture wraps the picture (it was stretched across the row into an oval).
        val picture = ItemUserBinding.bind(rows(screen.list).single()).userPicture
        assertEquals(picture.icon.width, picture.root.width)
        screen.search.setText("Ben")
        waitFor("no match") { names(screen.list).takeIf { it.isEmpty() } }
        screen.search.setText("")
        StubServer.state!!.user(1003L)!!.addProperty("can_swipe", 1)
        waitFor("Clara again") { rows(screen.list).singleOrNull() }.performClick()
        val profile = waitFor("the profile") { activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? ThingMainFragment }
        assertEquals(1003L, profile.requireArguments().getLong("USER_ID"))
        // Issue 41: her picture stands in the middle of its round frame, and Interested shows the new status at
        // once (Clara said yes to Anna: Connected), as reopening does.
        val header = CollapsingHeaderBinding.bind(profile.requireView())
        val framed = header.contentLayout.imgProfilePicture
        waitFor("the picture laid out") { framed.root.width.takeIf { it > framed.icon.width } }
        assertEquals((framed.root.width - framed.icon.width) / 2, framed.icon.left)
        waitFor("the answer buttons") { header.yesButton.takeIf { it.isShown } }.performClick()
        waitFor("Connected") { header.connectionStatusButton.takeIf { it.isShown && it.text.toString() == "Connected" } }
        assertEquals(false, header.yesButton.isShown)
    }
}
