package com.zenredor.ui.login

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.config.AppProperties
import at.intros.api.models.ConfigCallResultApplication
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * Issues 6, 20: single sign-on as the app config sets it. SSO user and password: a wrong password
 * shows the error, the right one opens the main screen of the config's default event, its home feed
 * shown. SSO web sign-in: the identity provider's page (a stand-in of the stand-in server) hands
 * back its answer; an unknown user ends on the SSO error screen with its own texts, a known one on
 * the event picker, and the chosen event's main screen shows its home feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginSsoTest {

    @After
    fun stop() {
        StubServer.stop()
        // The app properties outlive the test: back to the seeded config.
        val seeded = File(StubServer.defaultDataDir(), "app.json").readText()
        AppProperties.save(AppProperties.from(Gson().fromJson(seeded, ConfigCallResultApplication::class.java)))
    }

    /** Serves a copy of stubs/data with SSO on in [protocol], then starts the app: the launcher opens the login. */
    private fun startWithSso(protocol: String, defaultEvent: Long? = null): LoginScreens {
        val dir = Files.createTempDirectory("stubdata").toFile()
        StubServer.defaultDataDir().listFiles()!!.forEach { it.copyRecursively(File(dir, it.name)) }
        val config = JsonParser.parseString(File(dir, "app.json").readText()).asJsonObject
        config.getAsJsonObject("sso").run { addProperty("sso", "1"); addProperty("sso_protocol", protocol); addProperty("sso_idp_url", "https://sso-idp.example/") }
        defaultEvent?.let { config.getAsJsonObject("login").addProperty("default_container_id", it.toString()) }
        File(dir, "app.json").writeText(config.toString())
        System.setProperty("zenredor.server", StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0, dir))
        App.instance.preferences.edit().remove("ACCESS_TOKEN").commit()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        return LoginScreens(waitFor("login") { shadowOf(launcher).nextStartedActivity })
    }

    /** The main screen opened, showing event 101's home feed. */
    private fun openedTechFair(login: LoginScreens) {
        val intent = waitFor("main") { shadowOf(login.activity).nextStartedActivity }
        assertEquals(MainFragmentActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainFragmentActivity::class.java, intent).setup().visible().get()
        waitFor("TechFair's feed") {
            MainScreen.layout(main)
            ArrayList<View>().also { MainScreen.home(main).getCurrentPageFragment()?.view?.findViewsWithText(it, "Welcome to TechFair 2026", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
    }

    @Test
    fun ssoUserAndPassword() {
        val login = startWithSso("proprietary", defaultEvent = 101)
        login.screen("LoginFragment").findViewById<View>(app.res.ResourceIds.actionButton).performClick()
        val form = login.screen("LoginSsoPasswordFragment")
        assertEquals(View.GONE, form.findViewById<View>(R.id.errorText).visibility)
        form.findViewById<EditText>(R.id.emailField).setText("anna@example.com")
        form.findViewById<EditText>(R.id.passwordField).setText("wrong")
        form.findViewById<View>(R.id.loginButton).performClick()
        waitFor("error") { form.findViewById<TextView>(R.id.errorText).takeIf { it.visibility == View.VISIBLE } }

        form.findViewById<EditText>(R.id.passwordField).setText("secret123")
        assertTrue(form.findViewById<EditText>(R.id.emailField).readsOnItsFill())
        form.findViewById<View>(R.id.loginButton).performClick()
        openedTechFair(login)
    }

    @Test
    fun ssoWebPageHandsBackTheAnswer() {
        val login = startWithSso("saml2")
        /** Opens the SSO page, signs in there as [user] and hands its redirect to the dialog's web view. */
        fun signInOnPage(user: String) {
            login.screen("LoginFragment").findViewById<View>(app.res.ResourceIds.actionButton).performClick()
            val dialog = waitFor("SSO dialog") { login.current()!!.childFragmentManager.findFragmentByTag("login_sso_dialog") as? DialogFragment }
            val web = waitFor("page") { dialog.view as? WebView }
            val page = URL(android.net.Uri.parse(shadowOf(web).lastLoadedUrl).buildUpon().appendQueryParameter("user", user).toString()).openConnection() as HttpURLConnection
            page.instanceFollowRedirects = false
            val answer = page.getHeaderField("Location")
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, answer)
        }
        signInOnPage("nobody@example.com")
        val error = login.screen("LoginSsoErrorFragment")
        val texts = ViewModelProvider(login.activity)[LoginViewModel::class.java].translation.value!!
        assertEquals(texts.loginSSOErrorHeader, error.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(texts.loginSSOErrorDescription, error.findViewById<TextView>(R.id.subtitleText).text.toString())

        login.activity.onBackPressedDispatcher.onBackPressed()
        signInOnPage("anna@example.com")
        login.screen("EventPickerFragment")
        login.tap("101")
        openedTechFair(login)
    }
}
