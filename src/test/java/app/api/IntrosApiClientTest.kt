/*
 * Sends real HTTP requests through the app's REST client to the local StubServer. The server is
 * started once for the whole class, so schedule and chat data written by one test stay visible to
 * later ones. The tests sign in through LoginRepository, which hands the access token to the
 * authHeaderProvider. Each later request then carries that token.
 */
package app.api

import app.login.LoginRepository
import app.login.model.BadgeResultType
import app.login.model.LoginResult
import at.intros.api.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.server.StubServer

/**
 * Issue 3: real requests through the app's own REST client (built as AppModule.provideRestApi builds
 * it) to the stand-in server in stubs/server, with its seeded data.
 */
class IntrosApiClientTest {

    companion object {
        /**
         * The server's address has to be in the system property before the client reads any base
         * URL. If the property is already set, the server restarts on that URL's port. Otherwise
         * port 0 is used, and whatever start returns becomes the property.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Set before ServerSetting is first read, so every base URL points at the stand-in.
            System.setProperty(ServerSetting.PROPERTY, StubServer.start(port = System.getProperty(ServerSetting.PROPERTY)?.let { java.net.URI(it).port } ?: 0))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
        }
    }

    /**
     * The sign-in callback writes this field, and authHeaderProvider reads it on every request.
     * While it is null, the provider yields null, so requests sent before signIn carry no Bearer
     * header.
     */
    private var accessToken: String? = null

    /**
     * The config and the always-connected NetworkInfo2 build the client the same way for every
     * test. Because isConnected returns true, no request is held back for being offline.
     */
    private val restApi: RestApi = IntrosApiClient(
        config = ApiConfig(
            serverApiRoot = "zenredor",
            clientId = "zenredor-app",
            clientSecret = "secret",
            platform = "android",
            version = "10.31.6",
            authHeaderProvider = { accessToken?.let { "Bearer $it" } },
        ),
        callback = { },
        networkInfo = object : NetworkInfo2 {
            override fun isConnected() = true
            override fun refresh() {}
        },
        debugEnabled = false,
    )

    private val loginRepository = LoginRepository(restApi)

    /** Signs in as the seeded attendee Anna (badge B1001) and keeps her access token. */
    private fun signIn() = runBlocking {
        // The token lambda stores the access token in accessToken. The LoginResult it returns is
        // what the first test checks.
        loginRepository.loginAndFetchChatToken("B1001", "secret123", { accessToken = it }, { })
    }

    @Test
    fun signsInWithBadgeAndPassword() {
        assertEquals(LoginResult.SUCCESS, signIn())
        assertNotNull(accessToken)
        // This request works only because signIn has just filled accessToken.
        val me = runBlocking { restApi.getMe(1001) }
        assertEquals("Anna Berger", (me as NetworkResponse.Success).data.name)
    }

    @Test
    fun readsAppConfigAndEventConfig() = runBlocking {
        val app = restApi.getConfig()
        assertEquals("Zenredor Events", (app as NetworkResponse.Success).data.generalSettings?.applicationName)
        // The event's config is looked up by the name the seeded data uses.
        val event = restApi.getContainerConfig("TechFair2026")
        assertEquals("jitsi", (event as NetworkResponse.Success).data.containerConfig?.configGeneral?.virtualMeetingRoomProvider)
    }

    @Test
    fun addsSessionToScheduleAndReadsItBack() {
        signIn()
        runBlocking {
            // signIn must run before this call so that the schedule write is authorised.
            assertTrue(restApi.addToSchedule("101", "3002", true) is NetworkResponse.Success)
            val schedule = restApi.getSchedule("en", "101") as NetworkResponse.Success
            assertTrue(schedule.data.any { it.id == "3002" && it.type == "session" })
        }
    }

    @Test
    fun postsChatMessageAndReadsConversationBack() {
        signIn()
        runBlocking {
            assertTrue(restApi.postChatMessage(1002, "See you at booth 12") is NetworkResponse.Success)
            val messages = restApi.getChatMessages(1002, null) as NetworkResponse.Success
            // last() expects the server to append new messages at the end, so the newest message
            // is the one just posted.
            assertEquals("See you at booth 12", messages.data.last().message)
        }
    }

    @Test
    fun refusedBadgeIsReadAsTheCallersError() = runBlocking {
        // The raw client reports the refused badge as HttpError 410. LoginRepository.verifyBadge
        // turns that same answer into BADGE_CLAIMED. A wrong code on another badge gives
        // BADGE_NOT_FOUND, and the right code gives VERIFIED. None of these calls needs a sign-in.
        val claimed = restApi.verifyBadge("B1001", "4711")
        assertEquals(410, (claimed as NetworkResponse.Error.HttpError).code)
        assertEquals(BadgeResultType.BADGE_CLAIMED, loginRepository.verifyBadge("B1001", "4711"))
        assertEquals(BadgeResultType.BADGE_NOT_FOUND, loginRepository.verifyBadge("B1002", "0000"))
        assertEquals(BadgeResultType.VERIFIED, loginRepository.verifyBadge("B1002", "1234"))
    }
}
