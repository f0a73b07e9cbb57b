package app.lead.ui

import androidx.lifecycle.ViewModelProvider
import app.status.ResultStatus
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import kotlinx.coroutines.runBlocking
import com.zenredor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 13: Ben's qualification as the qualification screen's view model drives it: stars, a single
 * choice answered with "Other" and its text, a multiple choice; saved, then read back from the server.
 */
@RunWith(RobolectricTestRunner::class)
class LeadQualificationTest {

    @After
    fun stopServer() = StubServer.stop()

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
        answers.selectAnswer("Other")
        viewModel.saveAnswer("interest/TRAILING_OTHER_PART", "Next year")
        answers.confirm({ }, { })
        // The multiple-choice sheet.
        viewModel.setQualificationAnswers("products", true, listOf("Sensors", "Robots", "Software", "Other"))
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
    }
}
