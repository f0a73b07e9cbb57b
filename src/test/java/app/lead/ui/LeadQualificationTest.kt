package app.lead.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.status.ResultStatus
import com.zenredor.backdrop
import com.zenredor.MainScreen
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import kotlinx.coroutines.runBlocking
import com.zenredor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 13: Ben's qualification as the qualification screen's view model drives it: stars, a single
 * choice answered with "Other" and its text, a multiple choice; saved, then read back from the server.
 * Issue 24: both choice sheets open; the Lead Details tab shows the saved answers.
 */
@RunWith(RobolectricTestRunner::class)
class LeadQualificationTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun qualificationIsAnsweredSavedAndReadBack() {
        val app = SignedInServer.start()
        runBlocking {
            app.containerRepository.refreshContainers()
            check(app.groupRepository.selectContainer(101) { } == ResultStatus.SUCCESS) { "event 101 not joined" }
        }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        // The screen as the lead tab's "Add answers" opens it, with its own view model.
        fun screenModel(): LeadQualificationsViewModel2 {
            activity.navigateToLeadQualifications(1002L)
            val screen = waitFor("the qualification screen") { activity.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as? leads.LeadQualificationsFragment }
            return ViewModelProvider(screen)[LeadQualificationsViewModel2::class.java]
        }
        val viewModel = screenModel()
        val answers = app.leadsQualificationsUseCase
        viewModel.refreshLeads(1002L)
        waitFor("the questions") { viewModel.scoreState.value?.takeIf { q -> q.any { it.questionKey == "products" } } }

        viewModel.loadLeadScore(4, 1002L)
        // The single-choice sheet: "Other" with its text.
        viewModel.setQualificationAnswers("interest", false, listOf("Hot", "Warm", "Cold", "Other"))
        // Each sheet builds its view model through the app's factory as the screen opens it.
        fun sheetShows(open: () -> Unit) {
            open()
            waitFor("the sheet") { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view }
            // Closed as its confirm button closes it: the sheet goes, the screen under it stays.
            activity.navigateBack()
            waitFor("the sheet closed") { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().takeIf { it.isEmpty() } }
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) is leads.LeadQualificationsFragment)
        }
        sheetShows { activity.openQualificationsFragment("Interest") }
        answers.selectAnswer("Other")
        viewModel.saveAnswer("interest/TRAILING_OTHER_PART", "Next year")
        answers.confirm({ }, { })
        // Opened again with "Other" chosen: the question's own "Other" and the sheet's row both show.
        sheetShows { activity.openQualificationsFragment("Interest") }
        // The multiple-choice sheet.
        viewModel.setQualificationAnswers("products", true, listOf("Sensors", "Robots", "Software", "Other"))
        sheetShows { activity.openLeadQualificationsWithTitle("Products") }
        answers.selectAnswer("Sensors")
        answers.selectAnswer("Robots")
        answers.confirm({ }, { })
        viewModel.saveLeadQualifications(1002L) { }
        waitFor("saved") { viewModel.getSuccessState().value?.takeIf { it } }

        // Read back as the screen loads it the next time.
        val readBack = runBlocking { answers.loadLeadQualifications(1002L) { } }
        assertEquals(listOf("Other"), readBack.first { it.questionKey == "interest" }.alreadyAnsweredValues)
        assertEquals("Next year", readBack.first { it.questionKey == "interest/TRAILING_OTHER_PART" }.freeFormAnswer)
        assertEquals(setOf("Sensors", "Robots"), readBack.first { it.questionKey == "products" }.alreadyAnsweredValues.toSet())
        assertEquals(4, runBlocking { app.leadsRepository.fetchContactScore(1002L) { } }?.currentScore)
        // Opened again, the screen shows the saved score (it arrives off the main thread).
        val again = screenModel()
        waitFor("the stars read back") { again.leadScoreState.value?.takeIf { it == 4 } }

        // The Lead Details tab lists the saved answers.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mainFragmentContainer, ProfileLeadsFragment.newInstance(1002L)).commitNow()
        val list = waitFor("the list") { activity.findViewById<RecyclerView>(R.id.resLowerva) }
        waitFor("the products answer's row") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.all().filterIsInstance<TextView>().firstOrNull { "Sensors" in it.text }
        }
        // Once (two loads of the tab at once each listed the answers).
        assertEquals(1, list.all().filterIsInstance<TextView>().count { "Sensors" in it.text })
        // Issue 36: the question's label reads on its row (it was the light tint drawn on the main colour, 1.25 : 1).
        val label = list.all().filterIsInstance<TextView>().first { it.text.toString() == "Products of interest" }
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(label.currentTextColor, label.backdrop()) >= 3.0)
    }

    /**
     * Issue 58: on a fresh form a question's field opens its sheet (the fields were disabled until a
     * sheet had changed something), and after a choice in the single-choice sheet Save still saves it
     * (that choice turned Save off). Issue 61: the next lead's form is not the last one's. Issue 64: a
     * sheet closed without Confirm changes nothing.
     */
    @Test
    fun freshFormIsAnsweredThroughItsFields() {
        val activity = MainScreen.start()
        val answers = com.zenredor.App.instance.appComponent.leadsQualificationsUseCase
        activity.navigateToLeadQualifications(1003L)
        fun tap(text: String) {
            var node = waitFor(text) { MainScreen.nodes(activity).lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
            while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
            assertFalse("$text is disabled", SemanticsProperties.Disabled in node.config)
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        tap("Choose one")
        tap("Warm")
        waitFor("the sheet closed") { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().takeIf { it.isEmpty() } }
        tap("Save answers")
        waitFor("the answer saved") {
            runBlocking { answers.loadLeadQualifications(1003L) { } }
                .firstOrNull { it.questionKey == "interest" }?.alreadyAnsweredValues?.takeIf { it == listOf("Warm") }
        }
        // Issue 61: the next lead's form starts from that lead's own answers (none: the hints), not from the last form's.
        waitFor("the form closed") { MainScreen.current(activity).takeIf { it !is leads.LeadQualificationsFragment } }
        activity.navigateToLeadQualifications(1002L)
        val form = waitFor("Ben's form") { MainScreen.nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }.takeIf { "Choose any" in it } }
        assertTrue("Ben's form reads $form", "Choose one" in form && "Warm" !in form)
        // Back on Clara's form, her own answer shows.
        activity.navigateToLeadQualifications(1003L)
        waitFor("Clara's answer on her form") { MainScreen.nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Warm" } == true } }
        // Issue 64: a multiple-choice sheet closed without Confirm leaves its question as the sheet found it.
        fun sheetClosed() = waitFor("the sheet closed") { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().takeIf { it.isEmpty() } }
        tap("Choose any")
        tap("Robots")
        tap("Confirm")
        sheetClosed()
        tap("Robots")
        tap("Sensors")
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed()
        sheetClosed()
        val closed = MainScreen.nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        assertTrue("Clara's form reads $closed", "Robots" in closed && "2 selected" !in closed)
        tap("Save answers")
        waitFor("Robots alone saved") {
            runBlocking { answers.loadLeadQualifications(1003L) { } }
                .firstOrNull { it.questionKey == "products" }?.alreadyAnsweredValues?.takeIf { it == listOf("Robots") }
        }
    }
}
