/*
 * Starts a signed-in app against the stub server, refreshes the containers and joins event 101. It
 * then reads the selected container row from the local database and checks that the team data
 * stored on it matches the server's team, token and member order.
 */
package app.leads2

import app.status.ResultStatus
import com.zenredor.SignedInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Issue 13: joining an event fetches the team token and the team, kept on the event's row. */
@RunWith(RobolectricTestRunner::class)
class TeamMembershipTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun joiningAnEventKeepsTheTeamOnItsRow() = runBlocking {
        val app = SignedInServer.start()
        app.containerRepository.refreshContainers()
        // check throws with the given message unless selectContainer returns SUCCESS, so a failed
        // join stops the test before the database is read.
        check(app.groupRepository.selectContainer(101) { } == ResultStatus.SUCCESS) { "event 101 not joined" }
        val team = app.database.containerDao().getSelected()!!.teamsData!!
        assertEquals(301L, team.teamId)
        // The stored token must be one the stub server handed out, which are the keys of
        // teamTokens.
        assertTrue(team.teamUserToken!! in StubServer.state!!.teamTokens.keys)
        // Member order is kept as fetched: 2001 first, then 1001.
        assertEquals(listOf(2001L, 1001L), team.team!!.map { it.userID })
    }
}
