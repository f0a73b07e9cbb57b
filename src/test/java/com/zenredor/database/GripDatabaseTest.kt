/*
 * Checks the Room database that AppModule.provideDatabase builds under Robolectric, one test per
 * DAO. Each test writes rows through suspend DAO calls that io runs on Dispatchers.IO. It then
 * reads them back in one of four ways: directly, through LiveData that await collects while
 * draining the main looper, through a Flow's first value, or through a PagingSource load. The user
 * and event fixtures fill every field, including nested lists and maps, so one assertEquals shows
 * that each converted column survives the round trip. Queries tied to the selected event only give
 * results after a user row with currentContainerId 101 is inserted through thingDao.
 */
package com.zenredor.database

import android.app.Application
import android.os.Looper
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagingSource
import app.blocks.BlockContent
import app.blocks.BlockEntity
import app.blocks.BlockItem
import app.container.model.ContainerEntity
import app.container.model.ContainerHelpLinks
import app.container.model.ContainerPermissions
import app.container.model.ContainerTheme
import app.container.model.ExtensionEntity
import app.container.model.TeamDataEntity
import app.container.model.TeamMemberEntity
import app.di.AppModule
import app.lead.LeadEntity
import app.lead.state.LeadState
import app.model.ChatMessage
import app.model.ConnectionInfo
import app.model.IdResult
import app.model.ThingProfile
import app.notification.NotificationEntity
import app.paging.RemoteKey
import chat.ChatItemEntity
import config.ApplicationConfigEntity
import entity.LinkRtmData
import entity.RelationData
import entity.RelationshipData
import entity.SessionData
import entity.ThingGroupData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import translations.Translation

/**
 * Issue 4: one test per DAO family. Rows go through the real "grip_db" that AppModule builds
 * (Robolectric's default SQLite) and are read back. A plain Application runs, so nothing but the
 * database is started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GripDatabaseTest {

    /**
     * Set by open before every test; being lateinit, any use before open throws.
     */
    private lateinit var db: GripDatabase

    @Before
    fun open() {
        // Uses the same provider as the app's dependency graph, so the schema, database name and
        // type converters are the app's own.
        db = AppModule().provideDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        // Closing releases the SQLite connection so the next test's open starts without a
        // connection still held from this one.
        db.close()
    }

    /** Runs suspend DAO calls off the main thread, as Room requires. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The first value of this LiveData that [accept] takes, running the main looper meanwhile. */
    private fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
        // Every emission is kept so the failure message can show what the LiveData did deliver.
        val values = mutableListOf<T>()
        val observer = Observer<T> { values.add(it) }
        // observeForever needs no lifecycle owner; the finally block below removes the observer
        // again whether await returns or throws.
        observeForever(observer)
        try {
            // Up to 400 rounds with a 10 ms sleep each, so about four seconds of real time before
            // giving up.
            repeat(400) {
                // Room posts LiveData values to the main thread, and under Robolectric that looper
                // runs only when idled, so every round drains it first.
                shadowOf(Looper.getMainLooper()).idle()
                // Only the newest value is tested, so an early rejected emission such as null does
                // not end the wait; `return it` leaves await from inside the inline repeat.
                values.lastOrNull()?.let { if (accept(it)) return it }
                Thread.sleep(10)
            }
            throw AssertionError("LiveData gave no accepted value: $values")
        } finally {
            removeObserver(observer)
        }
    }

    /**
     * containerId becomes currentContainerId, which the selected-event and scoped queries read.
     * Passing 101 makes event 101 the selection.
     */
    private fun user(containerId: Long) = ConnectionInfo(
        id = 7, active = true, actionNeededMeetings = 2, canMeet = true, canSwipe = false, companyName = "Acme",
        currentContainerId = containerId, email = "ann@example.org", firstName = "Ann", headline = "CEO",
        heroPictureUrl = null, jobIndustry = "Fairs", jobTitle = "Chief", lastName = "Lee", location = "Vienna",
        name = "Ann Lee", phoneNumber = "+43 1", pictureUrl = "https://img/ann.png", positions = listOf("CEO", null),
        summary = "Hello", typeId = 3, click2connectId = "c2c", qrCodeId = "qr", isAnonymousUser = false,
        isGuestUser = false,
        profile = ThingProfile(
            defaultMeetingExternalLocationId = "loc", defaultMeetingLocationName = "Booth 1", didAnswerYes = true,
            facebook = null, groups = listOf(ThingGroupData(1, "in_person", "Buyers", false)), linkedin = "li",
            onboardingSeen = false, promoted = true,
            relationships = listOf(RelationshipData("Colleagues", "team", listOf(RelationData(8, "CTO", "Bob", null)))),
            rtm = "rtm", rtmRaw = mapOf("site" to LinkRtmData("https://acme", "Acme", "Site", "url")),
            sessions = listOf(SessionData(5, "#fff", 2000, 1000, "Hall A", "Keynote", "Main", "Europe/Vienna")),
            twitter = null, typeCategory = "attendee", typeKey = "visitor", typeKeyTranslation = "Visitor", website = null
        )
    )

    /**
     * A whole-object assertEquals against this entity covers the extension list, theme, help
     * links, permission flags and team data in one comparison.
     */
    private fun event(id: Long, name: String) = ContainerEntity(
        id = id, name = name, displayName = name, format = "hybrid", sortOrder = 0, hasFeed = true,
        extensions = listOf(
            ExtensionEntity(
                id = 1, category = "floorplan", hash = null, icon = null, iconUrl = null, isMobileEnabled = 1,
                isPublic = 1, isWebEnabled = 1, layout = "web", name = "Floor plan", nameTranslations = null,
                permissibleTypeIds = null, publicUrl = null, scanFormats = listOf("qr"), isScanSystem = false,
                sortOrder = 1, sortPriority = 0, subcategory = null, type = "web", url = "https://plan"
            )
        ),
        containerConfig = ContainerTheme(
            containerBackground = "#000000", themeColor = "#112233", accentColor = "#445566",
            showPoweredByGrip = true, contactSharingOptions = listOf("email", "phone"), privacyUrl = "https://privacy"
        ),
        containerHelpLinks = ContainerHelpLinks("de_AT", "Contact us", "https://contact", "https://aup"),
        containerPermission = ContainerPermissions(
            true, false, false, "Locked", "https://why", "Why?",
            true, false, false, false, false, false, false, true, false, false
        ),
        teamsData = TeamDataEntity(5, 6, "team-token", listOf(TeamMemberEntity(1, "Ann"), TeamMemberEntity(2, "Bob")))
    )

    @Test
    fun eventsKeepThemePermissionsAndHelpLinks() {
        val dao = db.containerDao()
        val event = event(101, "Spring Expo")
        io { dao.insertAll(listOf(event, event(102, "Autumn Fair"))) }
        assertEquals(event, io { dao.getById(101) })
        // getAll returns the ids in the order 101, 102 here.
        assertEquals(listOf(101L, 102L), io { dao.getAll() }.map { it.id })
        // "Spring" matches only the first name, so the search also filters and does not just list
        // every row.
        assertEquals(listOf("Spring Expo"), dao.search("Spring").await().map { it.name })
        // getSelected takes no id; it gives 101 only once this user row exists, so the selection
        // comes from the user's currentContainerId.
        io { db.thingDao().insert(user(101)) }
        assertEquals(101L, io { dao.getSelected() }?.id)
        // observeSelected may emit null before the row is visible, so the wait accepts only a
        // non-null value.
        assertEquals("#112233", dao.observeSelected().await { it != null }?.theme?.themeColor)
        io { dao.setSilentUpdate(101, true) }
        assertTrue(io { dao.getById(101) }!!.isSilentUpdate)
        // Deleting 102 leaves 101 as the only id getContainerIds reports.
        io { dao.deleteByIds(listOf(102L)) }
        assertEquals(listOf(101L), io { dao.getContainerIds() })
    }

    @Test
    fun thingIsTheSignedInUser() {
        val dao = db.thingDao()
        io { dao.insert(user(101)) }
        assertEquals(user(101), io { dao.getThing() })
        // IdResult pairs the user id 7 with the current container 101.
        assertEquals(IdResult(7, 101), io { dao.getContainerIds() })
        // Both updates run in order in one io block; the read below then has to show both of them.
        io { dao.updateContainerId(202); dao.markOnboardingSeen() }
        // Waits until the new container 202 is visible, then checks that markOnboardingSeen also
        // changed the nested profile.
        val stored = dao.observeThing().await { it?.currentContainerId == 202L }
        assertEquals(true, stored?.profile?.onboardingSeen)
    }

    @Test
    fun notificationsAreReplacedAndMarkedRead() {
        val dao = db.notificationDao()
        // The two rows built here differ only in message, action and uuid, and "uuid-$message"
        // keeps their uuids distinct.
        fun notification(message: String, action: String) = NotificationEntity(
            0, action, mapOf("thing_id" to "8"), false, 1, message, null, null, 1000, "8", "meeting_request",
            "101", false, true, "uuid-$message", null
        )
        io { dao.replaceAll(listOf(notification("one", "no_action"), notification("two", "view_chat"))) }
        val unread = io { dao.getUnreadNotifications() }
        // Only "one" comes back as unread, though the rows differ in nothing but message, action
        // and uuid.
        assertEquals(listOf("one"), unread.map { it.message })
        // The action parameter is read from the map stored with the row, {"thing_id": "8"}.
        assertEquals("8", unread.single().getActionParameter("thing_id"))
        io { dao.markAsRead(unread.single().id) }
        assertTrue(io { dao.getUnreadNotifications() }.isEmpty())
        // After markAsRead both rows are still there: reading a row does not remove it.
        assertEquals(2, dao.observeAllNotifications().await().size)
    }

    @Test
    fun scannedProfilesOfTheSelectedEvent() {
        val dao = db.scannedProfileDao()
        // The user row selects event 101; Dee's row belongs to event 999 and has to stay outside
        // every scoped query below.
        io { db.thingDao().insert(user(101)) }
        io {
            dao.insertProfiles(
                listOf(
                    ChatMessage(1, 101, "s1", "Ann", "CEO", null, 30, true, false, false),
                    ChatMessage(2, 101, "s2", "Bob", "CTO", null, 20, true, false, true),
                    ChatMessage(3, 101, "s3", "Cy", "CFO", null, 10, false, true, true),
                    ChatMessage(4, 999, "s4", "Dee", "COO", null, 40, true, false, false)
                )
            )
        }
        // Ann and Dee both have a false last flag, but the count is 1, so the count covers the
        // selected event only.
        assertEquals(1, io { dao.countUnsynced() })
        assertEquals(listOf("Ann"), io { dao.searchUnsyncedProfiles("", 10, 0) }.map { it.thingName })
        assertEquals(listOf("Bob"), io { dao.searchSyncedProfiles("Bo", 10, 0) }.map { it.thingName })
        assertEquals(listOf("Cy"), io { dao.searchScannedYouProfiles("", 10, 0) }.map { it.thingName })
        // Three active profiles: the three rows of event 101, without Dee.
        assertEquals(3, io { dao.observeActiveProfiles().first() }.size)
        // Removing Ann, thing id 1, leaves no unsynced profile, so the count falls from 1 to 0.
        io { dao.deleteByThingIds(listOf(1L)) }
        assertEquals(0, io { dao.countUnsynced() })
    }

    @Test
    fun leadNotesArePagedAndClosed() {
        val dao = db.leadDao()
        // dateTimestamp equals the id, so the lead with the higher id is also the newer one.
        fun lead(id: Long, text: String) = LeadEntity(
            databaseId = 0, id = id, connectionId = "c1", userId = 7, user = "Ann", dateTimestamp = id,
            message = SpannableStringBuilder(text), isMe = true, state = LeadState.REMOTE, activityType = "Comments"
        )
        io { dao.insertLeads(listOf(lead(11, "First"), lead(12, "Second"))) }
        // Calls load on the PagingSource directly with a Refresh of 10 items and no key, so no
        // Pager is needed.
        val page = io { dao.observeLeadsByActivity("c1", "Comments").load(PagingSource.LoadParams.Refresh(null, 10, false)) }
        // Newest first: 12 (timestamp 12) comes before 11.
        assertEquals(listOf(12L, 11L), (page as PagingSource.LoadResult.Page).data.map { it.id })
        io { dao.updateMessage(11, SpannableStringBuilder("Edited")) }
        // The message goes back in as a SpannableStringBuilder; trim drops any whitespace around
        // the text stored through the converter.
        assertEquals("Edited", io { dao.getActiveLeads("c1") }.single { it.id == 11L }.message.toString().trim())
        io { dao.markAsClosed(12) }
        assertEquals(listOf(12L), io { dao.getClosedLeads("c1") }.map { it.id })
        // markAsClosed moves 12 to the closed list and sets its state to CLOSED.
        assertEquals(LeadState.CLOSED, io { dao.getClosedLeads("c1") }.single().state)
    }

    @Test
    fun translationsKeepTextsAndMap() {
        val dao = db.translationDao()
        val texts = mapOf("homeInterested" to "Interested", "private" to "Private")
        // Both the map and the matching fields are set, so the test covers the map column and the
        // separate text columns.
        val translation = Translation(1, true, true, texts).apply {
            homeInterested = "Interested"
            `private` = "Private"
        }
        io { dao.insertTranslations(translation) }
        val stored = io { dao.getAllTranslations() }!!
        assertEquals(texts, stored.translations)
        assertEquals("Interested", stored.homeInterested)
        assertEquals("Private", stored.`private`)
        // A field that was never set reads back as null, even though other texts are stored.
        assertNull(stored.homeSkipped)
        assertEquals(true, io { dao.isDefaultTranslationsLoaded() })
    }

    @Test
    fun feedBlocksComeWithTheirItems() {
        // The event row and a user selecting it come first; the blocks below are synced into
        // container 101.
        io {
            db.containerDao().insert(event(101, "Spring Expo"))
            db.thingDao().insert(user(101))
        }
        val content = BlockContent(
            blockId = 50, containerId = 101, title = "People", subtitle = null, description = null, buttonText = "All",
            thumbnailUrl = null, pictureUrl = null, mobilePictureUrl = null, videoUrl = null, blockColor = null,
            blockBackgroundColor = null, buttonColor = null, buttonTextColor = null, titleTextColor = null,
            subtitleTextColor = null, descriptionTextColor = null, iconColor = null, noDataDisplay = null,
            errorDataDisplay = null, contentType = "profile", contentContext = null, primaryAction = "show_list",
            secondaryAction = null, quickAction = null, quickActionIcon = null, showSummaryCount = 0,
            refreshInterval = null, sponsorLevel = null, nativeListUrl = null, displayStyle = "user_image_only",
            groupStyle = "row", columnOrder = 0, rowOrder = 1, pageOrder = 0, url = null, scanId = null,
            dateFormat = null, timeFormat = null, extensionId = null
        )
        // The item is built without a block id.
        val item = BlockItem(itemId = 8, name = "Bob", thingId = 8, dateStart = Date(1_000), dateEnd = Date(2_000))
        io { db.userFeedBlockDao().syncItems(101, listOf(BlockEntity(content, listOf(item)))) }
        val blocks = db.userFeedBlockDao().observeContainers().await { it.isNotEmpty() }
        assertEquals("People", blocks.single().content.title)
        val stored = blocks.single().items.single()
        assertEquals("Bob", stored.name)
        // The stored item carries blockId 50, which comes from the block it was synced with.
        assertEquals(50L, stored.blockId)
        assertEquals(Date(1_000), stored.dateStart)
    }

    @Test
    fun remoteKeysPerIdAndActivity() {
        val dao = db.remoteKeyDao()
        io { dao.insert(RemoteKey("c1", "Comments", 2)) }
        assertEquals(RemoteKey("c1", "Comments", 2), io { dao.getRemoteKey("c1", "Comments") })
        // The key is looked up by id and activity together, so the same id with a null activity
        // finds nothing.
        assertNull(io { dao.getRemoteKey("c1", null) })
        io { dao.deleteById("c1") }
        assertNull(io { dao.getRemoteKey("c1", "Comments") })
    }

    @Test
    fun chatListNewestFirstWithUnreadCounts() {
        val dao = db.chatDao()
        io {
            dao.insertChats(
                listOf(
                    ChatItemEntity(7, "chat7", 1, "hi", 5, "Ann", null, 0, 1),
                    ChatItemEntity(8, "chat8", 2, "yo", 9, "Bob", null, 3, 0)
                )
            )
            // chat7 started at 0 new messages and becomes 1; clearNewMessages(8) sets chat8 from 3
            // to 0.
            dao.incrementNewMessages("chat7")
            dao.clearNewMessages(8)
        }
        val chats = dao.observeChats().await()
        // The list puts thing 8 before thing 7, with counts 0 and 1 as traced above.
        assertEquals(listOf(8, 7), chats.map { it.thingId })
        assertEquals(listOf(0, 1), chats.map { it.newMessagesCount })
        // The chat id string maps back to its thing id, 7.
        assertEquals(7, io { dao.getThingIdByChatId("chat7") })
    }

    @Test
    fun appConfigIsOneRow() {
        val dao = db.configDao()
        val config = ApplicationConfigEntity(1, "app-1", "Grip", "token", "cdp-token")
        io { dao.insertConfig(config) }
        // The same id 1 again: the second insert replaces the first, so only the token-2 row is
        // left.
        io { dao.insertConfig(config.copy(token = "token-2")) }
        assertEquals(config.copy(token = "token-2"), io { dao.getConfig() })
    }
}
