package com.zenredor.ui.onboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.res.ResourceIds
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import onboarding.metadata.UserMetadataViewModel
import stubs.server.obj
import stubs.server.str

/**
 * Issue 14: onboarding. The first profile question is answered with a chip and stored, the
 * free-text one is skipped, then contact sharing is set to public and saved: the choice and the
 * completion are stored and the flow finishes. A chosen chip is filled so its text reads.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun questionAnsweredOneSkippedThenContactSharingSavedAndFinished() {
        SignedInServer.start()
        val activity = Robolectric.buildActivity(OnboardingFlowActivity::class.java, Intent().putExtra("ARGS_SHOW_CONTACT_SHARING", true)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        fun screen(name: String): View = waitFor(name) { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.javaClass.simpleName == name }?.view }

        val questions = screen("OnboardingMetadataFragment")
        // The user's stored answers come after the offered values and replace the picks, so pick after them.
        val answers = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[UserMetadataViewModel::class.java]
        waitFor("stored answers") { answers.metadataValuesLiveData.value }
        val chips = waitFor("chips") { questions.findViewById<ViewGroup>(R.id.valuesContainer).takeIf { it.childCount > 0 } }
        val picked = chips.getChildAt(0).findViewById<TextView>(R.id.valueText).text.toString()
        chips.getChildAt(0).performClick()
        // the chosen chip is filled (with the accent colour), so its light text reads
        assertNotNull(waitFor("the chosen chip") { questions.findViewById<ViewGroup>(R.id.selectedValuesContainer).getChildAt(0) }.background)
        waitFor("next enabled") { questions.findViewById<View>(R.id.nextButton).takeIf { it.isEnabled && it.visibility == View.VISIBLE } }.performClick()
        val user = stubs.server.StubServer.state!!.user(1001)!!
        waitFor("answer stored") { user.obj("metadata_values")?.get("1")?.takeIf { it.isJsonArray && it.asJsonArray.map { v -> v.asString } == listOf(picked) } }

        // The free-text question is skipped.
        // Issue 36: its Add and Skip are text buttons, outlined (their text sat on the app's default blue fill).
        listOf(R.id.addButton, R.id.buttonSkip).forEach { assertEquals(android.graphics.Color.TRANSPARENT, (questions.findViewById<View>(it).background as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor) }
        waitFor("skip") { questions.findViewById<View>(R.id.buttonSkip).takeIf { it.isEnabled && it.isShown } }.performClick()

        // Then the contact-sharing step: public + Save stores the choice, completes and finishes the flow.
        val sharing = screen("OnboardingContactSharingFragment")
        waitFor("stored choice loaded") { sharing.findViewById<View>(R.id.saveButton).takeIf { it.isShown } }
        sharing.findViewById<View>(R.id.publicTextView).performClick()
        sharing.findViewById<View>(R.id.saveButton).performClick()
        waitFor("public stored") { user.str("contact_sharing")?.takeIf { it == "public" } }
        waitFor("completion stored") { user.get("onboarding_seen")?.takeIf { it.asInt == 1 } }
        waitFor("flow finished") { activity.isFinishing.takeIf { it } }
    }

    /** The questions' error callback sets LiveData: a failed load calls it on the main thread. */
    @Test
    fun failedQuestionsLoadReportsOnTheMainThread() {
        SignedInServer.start()
        val repository = com.zenredor.App.instance.appComponent.contactRepository
        stubs.server.StubServer.stop()
        var errorThread: Thread? = null
        CoroutineScope(Dispatchers.IO).launch { repository.loadOnboardingSteps { errorThread = Thread.currentThread() } }
        assertEquals(Looper.getMainLooper().thread, waitFor("the error") { errorThread })
    }
}
