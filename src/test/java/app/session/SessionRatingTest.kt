package app.session

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.schedule.ScheduleScreen
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.SignedInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.long
import stubs.server.obj

/**
 * Issue 9, a session is rated: the detail of a session Anna attended that has ended (the welcome
 * breakfast of event 102) shows the rating card; its "good" icon opens the rating popup, where bad
 * is picked instead and Submit sends bad (1) to the server. Before that the card and the popup ask
 * (icons drawn, no thanks, nothing "saved"); after it the card thanks and shows the rating.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionRatingTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun anAttendedSessionThatEndedIsRatedFromItsDetail() {
        SignedInServer.start()
        val screen = ScheduleScreen()
        // The card takes the texts there are when the detail opens (the app has them by then).
        val texts = com.zenredor.App.instance.appComponent.translationsRepository.getTranslations().apply { observeForever { } }
        screen.waitFor("the texts") { texts.value }
        screen.activity.openSession("3005")
        val detail = screen.waitFor("the session detail") { screen.current as? SessionDetailFragment }

        val card = screen.waitFor("the rating card") { detail.view?.findViewById<View>(R.id.ratingButtonsContainerLayout)?.takeIf { it.isShown } }
        // Not rated yet: it asks, with its icons drawn, and thanks for nothing.
        assertTrue(MainScreen.texts(card).none { "Thank" in it || "saved" in it })
        assertNotNull(card.findViewById<ImageView>(R.id.option_two_icon)!!.drawable)
        // Issue 36: the icons take a theme that comes after the session (they stayed transparent when it came first).
        val app = com.zenredor.App.instance.appComponent
        kotlinx.coroutines.runBlocking { app.database.containerDao().getSelected()!!.let { app.database.containerDao().insert(it.copy(containerConfig = it.containerConfig!!.copy(containerTextColor = "#000000"))) } }
        screen.waitFor("the icons in the new text colour") { drawnColour(card.findViewById(R.id.option_two_icon)!!).takeIf { it == android.graphics.Color.BLACK } }
        card.findViewById<View>(R.id.option_two_icon)!!.performClick()
        val popup = screen.waitFor("the rating popup") { ShadowDialog.getShownDialogs().lastOrNull { it is feedback.FeedbackPopupDialog && it.isShowing } }
        assertTrue(MainScreen.texts(popup.window!!.decorView).none { "saved" in it })
        // Bad instead of the preset good: 1 goes to the server.
        popup.findViewById<View>(R.id.h)!!.findViewById<View>(R.id.b)!!.performClick()
        // Issue 36: the chosen rating is marked (all three read alike) and Submit reads on its fill (white on #CCCCCC).
        val ratings = popup.findViewById<View>(R.id.h)!!
        assertNotEquals(ratings.findViewById<TextView>(R.id.b)!!.currentTextColor, ratings.findViewById<TextView>(R.id.e)!!.currentTextColor)
        val submit = popup.findViewById<TextView>(R.id.c)!!
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(submit.currentTextColor, submit.backgroundTintList!!.defaultColor) >= 3.0)
        popup.findViewById<View>(R.id.c)!!.performClick()

        val breakfast = StubServer.state!!.session("3005")!!
        val rating = screen.waitFor("Anna's rating on the server") { breakfast.obj("ratings")?.obj("1001") }
        assertEquals(1L, rating.long("rating"))
        screen.waitFor("the card's thanks") { MainScreen.texts(card).takeIf { "Thank you for your feedback." in it && "Bad" in it } }
    }

    /** The colour an icon is drawn in, at its centre. */
    private fun drawnColour(icon: ImageView): Int =
        android.graphics.Bitmap.createBitmap(icon.width, icon.height, android.graphics.Bitmap.Config.ARGB_8888).also { icon.draw(android.graphics.Canvas(it)) }.getPixel(icon.width / 2, icon.height / 2)
}
