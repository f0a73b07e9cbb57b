/*
 * Tests each branch of LauncherActivity's start-up decision under Robolectric. Each test edits a
 * copy of the StubServer's app config, starts the server, and then stores or removes the access
 * token. It launches the activity and polls until another activity is started or a dialog appears.
 * The server is stopped after every test.
 */
package com.zenredor.ui.launcher

import android.app.Dialog
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.ui.login.LoginActivity
import com.zenredor.ui.main.MainFragmentActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 5: the launcher's decision, one test per branch, through App, the real component and the
 * stand-in server (its app config edited per test).
 */
@RunWith(RobolectricTestRunner::class)
class LauncherDecisionTest {

    @After
    fun stopServer() {
        stubs.server.StubServer.stop()
    }

    /** Starts the stand-in server on a copy of stubs/data whose app config [edit] changes. */
    private fun serve(edit: (JsonObject) -> Unit) {
        val source = stubs.server.StubServer.defaultDataDir()
        // A temporary copy, so edits to app.json never reach the default data other tests use.
        val dir = Files.createTempDirectory("stubdata").toFile()
        source.listFiles()!!.forEach { it.copyRecursively(File(dir, it.name)) }
        val appJson = File(dir, "app.json")
        val config = JsonParser.parseString(appJson.readText()).asJsonObject
        edit(config)
        appJson.writeText(config.toString())
        // The app reads the server setting once per run, so every test serves on the port the first one got.
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0, dir))
    }

    private fun launch(token: String?): LauncherActivity {
        App.instance.preferences.edit().apply {
            // A null token removes the key, so the launcher finds no sign-in.
            if (token == null) remove("ACCESS_TOKEN") else putString("ACCESS_TOKEN", token)
        }.commit()
        return Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    }

    /** Runs the main looper until [done] holds (the config load runs on an IO thread). */
    private fun <T : Any> waitFor(done: () -> T?): T = com.zenredor.waitFor("the launcher's decision", done = done)

    @Test
    fun noTokenGoesToLogin() {
        serve { }
        val activity = launch(token = null)
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The default is true, so a missing extra also fails the check.
        assertEquals(false, next.getBooleanExtra("start-event-picker", true))
    }

    @Test
    fun tokenWithDefaultEventGoesToMain() {
        serve { it.getAsJsonObject("login").addProperty("default_container_id", "101") }
        val activity = launch(token = "token-of-a-signed-in-user")
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(MainFragmentActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun tokenWithoutDefaultEventGoesToEventPicker() {
        // A JSON null value for default_container_id means no default event.
        serve { it.getAsJsonObject("login").add("default_container_id", null) }
        val activity = launch(token = "token-of-a-signed-in-user")
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The default here is false, so only an explicit true passes.
        assertEquals(true, next.getBooleanExtra("start-event-picker", false))
    }

    @Test
    fun ssoWithoutProtocolShowsTheSupportDialog() {
        serve {
            it.getAsJsonObject("sso").addProperty("sso", "1")
            // SSO is on but sso_protocol is null, the case that leads to the support dialog.
            it.getAsJsonObject("sso").add("sso_protocol", null)
        }
        launch(token = null)
        val dialog: Dialog = waitFor { ShadowDialog.getLatestDialog() }
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(com.zenredor.R.id.dialogMessage)
        assertNotNull(message)
        assertEquals("SSO login not available! Please contact support", message.text.toString())
    }
}
