package com.zenredor.ui.main.search

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.details.ThingMainFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zenredor.backdrop
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Issue 7, global search: the main screen's search field finds a seeded person from three
 * characters on (two do not search), and a tap on the result opens that person.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlobalSearchTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun threeCharactersFindAPersonAndATapOpensThem() {
        val activity = MainScreen.start()
        val field = activity.findViewById<EditText>(R.id.globalSearch)
        val results = activity.findViewById<RecyclerView>(R.id.globalSearchRecycler)
        field.requestFocus()

        field.setText("Be")
        MainScreen.settle(1500)
        MainScreen.layout(activity)
        assertEquals(0, results.adapter!!.itemCount)
        // Issue 36: "Keep typing" reads on the bar's main colour (it was the bar's dark text, 1.2 : 1).
        val keepTyping = activity.findViewById<TextView>(R.id.keepTypingLabel)
        assertTrue(keepTyping.isShown && ColorUtils.calculateContrast(keepTyping.currentTextColor, keepTyping.backdrop()) >= 3.0)

        // A session's date reads on its date pill, in the session's own colour (the text colour was 1.25 : 1 on the keynote's).
        field.setText("keynote")
        val date = waitFor("the keynote found") {
            MainScreen.layout(activity)
            results.getChildAt(0)?.findViewById<TextView>(R.id.searchSessionDate)?.takeIf { results.adapter!!.itemCount == 1 }
        }
        assertTrue(ColorUtils.calculateContrast(date.currentTextColor, date.backdrop()) >= 3.0)
        // Issue 42: on a mid-tone session colour (#A07800) the date is black, which reads better there than white.
        field.setText("Sensors")
        waitFor("the workshop found") {
            MainScreen.layout(activity)
            results.getChildAt(0)?.findViewById<TextView>(R.id.searchSessionDate)?.takeIf { results.adapter!!.itemCount == 1 && it.currentTextColor == android.graphics.Color.BLACK }
        }

        field.setText("Ben")
        val row = waitFor("Ben Huber found") {
            MainScreen.layout(activity)
            results.getChildAt(0)?.takeIf { results.adapter!!.itemCount == 1 && it.findViewById<View>(R.id.searchSessionDate) == null }
        }
        row.performClick()
        val profile = waitFor("the profile") { MainScreen.current(activity) as? ThingMainFragment }
        assertEquals(1002L, profile.requireArguments().getLong("USER_ID"))
        // Issue 42: Not interested reads on its fill (the main colour on the accent fill, 2.9 : 1).
        val no = profile.requireView().findViewById<TextView>(R.id.button_secondary)
        val fill = waitFor("the accent fill") { no.backgroundTintList?.defaultColor?.takeIf { it == android.graphics.Color.parseColor("#8B6BE9") } }
        assertTrue(ColorUtils.calculateContrast(no.currentTextColor, fill) >= 3.0)

        // Issue 37: the profile's large title is whole: no letter reaches the screen's top edge (their tops were cut by it).
        val bar = profile.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        waitFor("the title") { bar.title?.takeIf { it == "Ben Huber" } }
        MainScreen.layout(activity)
        val drawn = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        assertEquals("one colour along the top edge", 1, (0 until drawn.width).map { drawn.getPixel(it, 0) }.distinct().size)
    }
}
