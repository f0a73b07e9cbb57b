// Stands in for the event platform's stored data: everything the stand-in server answers with,
// seeded from the JSON files in stubs/data and changed by every write request.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.atomic.AtomicLong

/**
 * The server's data, as mutable JSON: users (attendees and exhibitors), events, sessions, each
 * user's schedule, meetings, chats, feed blocks, filters, notifications, teams, and the tokens it
 * has handed out. All access goes through [lock].
 */
class StubState(
    val app: JsonObject,
    val events: JsonArray,
    val users: JsonArray,
    val sessions: JsonArray,
    val schedule: JsonArray,
    val meetings: JsonArray,
    val chats: JsonArray,
    val feed: JsonArray,
    val filters: JsonArray,
    val notifications: JsonArray,
    val teams: JsonArray,
    val translations: JsonObject,
) {
    val lock = Any()
    private val ids = AtomicLong(10_000)

    /** access token -> user id. */
    val tokens = HashMap<String, Long>()

    /** team token -> (team id, user id). */
    val teamTokens = HashMap<String, Pair<Long, Long>>()

    /** e-mail activation token -> user id. */
    val activationTokens = HashMap<String, Long>()

    /** The event each user joined last. */
    val joinedEvent = HashMap<Long, Long>()

    /** Analytics events received, by name. */
    val analytics = ArrayList<Pair<String, JsonElement?>>()

    /** Banner clicks reported by the app: event, banner, user, source and target. */
    val bannerClicks = ArrayList<JsonObject>()

    /** Lead notes, scores and qualification answers written by teams. */
    val notes = JsonArray()
    val leadScores = HashMap<String, Int>()
    val leadAnswers = HashMap<String, JsonObject>()

    /** Seeded and uploaded images (profile photos) by their CDN key, e.g. `image/upload-10001.png`. */
    val images = HashMap<String, ByteArray>()

    fun nextId(): Long = ids.incrementAndGet()

    fun user(id: Long?): JsonObject? = users.objects().firstOrNull { it.long("id") == id }

    fun userByLogin(login: String): JsonObject? = users.objects().firstOrNull {
        it.str("email").equals(login, ignoreCase = true) || it.str("badge_id") == login
    }

    fun event(id: Long?): JsonObject? = events.objects().firstOrNull { it.obj("container")?.long("id") == id }

    fun eventByName(name: String): JsonObject? = events.objects().firstOrNull {
        it.obj("container")?.str("name").equals(name, ignoreCase = true) ||
            it.obj("container")?.str("display_name")?.replace(" ", "").equals(name, ignoreCase = true) ||
            it.obj("container")?.long("id")?.toString() == name
    }

    fun session(id: String?): JsonObject? = sessions.objects().firstOrNull { it.str("session_id") == id }

    fun meeting(id: Long?): JsonObject? = meetings.objects().firstOrNull { it.long("meeting_id") == id }

    /** The session ids a user has in their schedule for an event (created empty on first use). */
    fun scheduleOf(userId: Long, eventId: Long): JsonArray {
        val entry = schedule.objects().firstOrNull { it.long("user_id") == userId && it.long("event_id") == eventId }
            ?: JsonObject().also {
                it.addProperty("user_id", userId)
                it.addProperty("event_id", eventId)
                it.add("session_ids", JsonArray())
                schedule.add(it)
            }
        return entry.getAsJsonArray("session_ids")
    }

    /** The conversation of two users (created empty on first use). */
    fun chatOf(a: Long, b: Long): JsonObject =
        chats.objects().firstOrNull { chat ->
            val p = chat.getAsJsonArray("participants").map { it.asLong }
            p.contains(a) && p.contains(b)
        } ?: JsonObject().also {
            it.add("participants", JsonArray().apply { add(a); add(b) })
            it.add("messages", JsonArray())
            chats.add(it)
        }

    fun issueToken(userId: Long): String {
        val token = "tok-$userId-${nextId()}"
        tokens[token] = userId
        return token
    }

    companion object {
        fun load(dir: File): StubState {
            // Each file opens with "_stands_in_for" (what it stands in for); lists sit under "items".
            fun read(name: String): JsonElement {
                val root = File(dir, name).reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }.asJsonObject
                root.remove("_stands_in_for")
                return root.get("items") ?: root
            }
            return StubState(
                app = read("app.json").asJsonObject,
                events = read("events.json").asJsonArray,
                users = read("users.json").asJsonArray,
                sessions = read("sessions.json").asJsonArray,
                schedule = read("schedule.json").asJsonArray,
                meetings = read("meetings.json").asJsonArray,
                chats = read("chats.json").asJsonArray,
                feed = read("feed.json").asJsonArray,
                filters = read("filters.json").asJsonArray,
                notifications = read("notifications.json").asJsonArray,
                teams = read("teams.json").asJsonArray,
                translations = read("translations.json").asJsonObject,
            ).also { state ->
                // Seeded CDN images (a banner's), under their key; any other image is the CDN's grey pixel.
                File(dir, "images").listFiles()?.forEach { state.images["image/" + it.name] = it.readBytes() }
            }
        }
    }
}

fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

fun JsonObject.long(name: String): Long? = get(name)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.let { runCatching { it.asLong }.getOrNull() }

fun JsonObject.int(name: String): Int? = long(name)?.toInt()

fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

fun JsonObject.arr(name: String): JsonArray? = get(name)?.takeIf { it.isJsonArray }?.asJsonArray
