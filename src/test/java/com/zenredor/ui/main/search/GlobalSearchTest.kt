package com.zenredor.ui.main.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.details.ThingMainFragment
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 7, global search: the main screen's search field finds a seeded person from three
 * characters on (two do not search), and a tap on the result opens that person.
 */
@RunWith(RobolectricTestRunner::class)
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

        field.setText("Ben")
        val row = waitFor("Ben Huber found") {
            MainScreen.layout(activity)
            results.getChildAt(0)?.takeIf { results.adapter!!.itemCount == 1 }
        }
        row.performClick()
        val profile = waitFor("the profile") { MainScreen.current(activity) as? ThingMainFragment }
        assertEquals(1002L, profile.requireArguments().getLong("USER_ID"))
    }
}
