package app.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nativelist.UserListFragment
import app.res.ResourceIds
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.ThingPopupBinding
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.obj
import stubs.server.str

/**
 * Issue 12, another person's profile: a tap in the exhibitor list opens the exhibitor's profile
 * with its header; "block" in its options popup, explained and confirmed, takes the exhibitor out of the list.
 * Issue 64: the options button's mark, the options' colours. Issue 67: the popup's border; a refused block.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileBlockTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun rows(activity: MainFragmentActivity): List<View>? {
        val list: RecyclerView = (activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? UserListFragment)
            ?.view?.let { MainScreenBinding.bind(it).resultsList } ?: return null
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.nameText) != null }
    }

    private fun names(activity: MainFragmentActivity) = rows(activity)?.map { it.findViewById<TextView>(R.id.nameText)!!.text.toString() }

    private fun View.withText(text: String): View? =
        if ((this as? TextView)?.text?.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    @Test
    fun blockedExhibitorLeavesTheList() {
        SignedInServer.start()
        // Event 101 chosen as the event picker does: its colours are the profile's.
        kotlinx.coroutines.runBlocking { com.zenredor.App.instance.appComponent.groupRepository.selectContainer(101) { } }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()
        activity.openNativeExtension("Exhibitors", "https://api.example/events/101/lists?type_id=2", 501L, "exhibitor_list")
        waitFor("both exhibitors") { names(activity)?.takeIf { it == listOf("Bytewerk Systems", "Sensorix AG") } }
        rows(activity)!!.first().performClick()

        val profile = waitFor("Bytewerk's profile") {
            (activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? ThingMainFragment)?.view
                ?.let { CollapsingHeaderBinding.bind(it) }?.takeIf { it.contentLayout.nameText.text.toString() == "Bytewerk Systems" }
        }
        // Issue 64: the options button shows a mark (it had none), and the options stand on the card colour, readable.
        assertNotNull(profile.contentLayout.moreButton.drawable)
        profile.contentLayout.moreButton.performClick()
        val popup = waitFor("the options popup") { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
        popup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
        ThingPopupBinding.bind(popup).let { listOf(it.disconnectButton, it.blockButton, it.reportButton) }.filter { it.visibility == View.VISIBLE }.forEach { button ->
            val drawn = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }
            val behind = drawn.getPixel(button.paddingLeft / 2, button.height / 2)
            assertEquals(Color.parseColor("#E6E6E6"), behind)
            assertTrue("${button.text}", ColorUtils.calculateContrast(button.currentTextColor, behind) >= 4.5)
        }
        // Issue 67: the popup is drawn on the card colour with a border in the text colour at 70 %, which sets it off from the page.
        val framed = Bitmap.createBitmap(popup.width, popup.height, Bitmap.Config.ARGB_8888).also { popup.draw(Canvas(it)) }
        assertEquals(Color.parseColor("#E6E6E6"), framed.getPixel(popup.width / 2, 1))
        val page = Color.parseColor("#F9F9F9")
        assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(framed.getPixel(0, popup.height / 2), page), page) >= 3.0)
        // Issue 67: a Block the server never gets (it can't be reached) leaves the answer buttons; one it takes hides them.
        val explained = StubServer.state!!.translations.obj("en")!!.str("userBlockDescription")!!
        StubServer.reachable = false
        fun block() {
            ThingPopupBinding.bind(popup).blockButton.performClick()
            // the dialog says what blocking does (its own text, no placeholder)
            waitFor("the block explained") { ShadowDialog.getLatestDialog()?.window?.decorView?.withText(explained) }
            waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("Block") }.performClick()
        }
        block()
        waitFor("the refusal") { org.robolectric.shadows.ShadowToast.getLatestToast() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, profile.bottomLayout.visibility)
        com.zenredor.backOnline { StubServer.reachable = true }
        block()
        waitFor("the block on the server") { StubServer.state!!.user(1001L)!!.getAsJsonArray("blocked")?.takeIf { it.size() == 1 } }
        waitFor("the answer buttons hidden") { profile.bottomLayout.takeIf { it.visibility == View.GONE } }

        activity.navigateBack()
        waitFor("Bytewerk gone from the list") { names(activity)?.takeIf { it == listOf("Sensorix AG") } }
    }

    /** Issue 77: each of a profile's links has its own row; a Twitter page alone gives one row. */
    @Test
    fun eachLinkHasItsOwnRow() {
        SignedInServer.start()
        StubServer.state!!.user(2003L)!!.add("extra_info", com.google.gson.JsonParser.parseString("""{"twitter": "https://twitter.example/bytewerk"}"""))
        kotlinx.coroutines.runBlocking { com.zenredor.App.instance.appComponent.groupRepository.selectContainer(101) { } }
        // The rows take the texts there are when the details bind (the app has them by then).
        val texts = com.zenredor.App.instance.appComponent.translationsRepository.getTranslations().apply { observeForever { } }
        waitFor("the texts") { texts.value }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()
        activity.openThingById(2003L)
        val links = waitFor("Bytewerk's links") { activity.findViewById<ViewGroup>(R.id.detail_tertiary_layout)?.takeIf { it.childCount > 0 } }
        com.zenredor.MainScreen.settle(500)
        assertEquals(listOf("Twitter"), (0 until links.childCount).map { links.getChildAt(it).findViewById<TextView>(R.id.link_row_label).text.toString() })
    }
}
