// Stands in for the event platform's HTTP endpoints: one handler per path that the Retrofit
// interfaces in at.intros.api.service declare (UserService, ThingService, ContainerService,
// ApiService, MeetingService, ChatService, TeamsLoginService, TeamsService, TranslationsService,
// AnalyticsService), plus the image CDN, the reachability probe and the SSO sign-in page.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64

/**
 * Routes a request to its handler. Paths are those of app.api.ServerSetting: `/api-prod/1/...` (main
 * API), `/teams-api/1/...`, `/events-cdn/...` (translations), `/analytics/...`, `/media-cdn/...`.
 */
class StubRoutes(private val state: StubState) {
    private val gson = Gson()

    private class Route(val method: String, val pattern: Regex, val handler: (StubRequest, List<String>) -> StubResponse)

    private val routes = ArrayList<Route>()

    private fun route(method: String, path: String, handler: (StubRequest, List<String>) -> StubResponse) {
        // "{x}" matches one path segment; the segments are handed to the handler in order.
        val regex = Regex("^" + path.split("/").joinToString("/") { segment ->
            segment.split(Regex("\\{[^}]+}")).joinToString("([^/]+?)") { if (it.isEmpty()) "" else Regex.escape(it) }
        } + "$")
        routes.add(Route(method, regex, handler))
    }

    fun dispatch(request: StubRequest): StubResponse {
        val path = request.path
        if (request.method == "GET" && path.startsWith("/media-cdn/")) return cdnImage(path.removePrefix("/media-cdn/"))
        synchronized(state.lock) {
            // An access token the server issued and no longer knows (signed out, account deleted) is refused everywhere.
            val token = request.header("Authorization")?.let { Regex("tok-\\d+-\\d+").find(it)?.value }
            if (token != null && token !in state.tokens) return unauthorized()
            for (r in routes) {
                if (r.method != request.method) continue
                val m = r.pattern.find(path) ?: continue
                return r.handler(request, m.groupValues.drop(1).map { java.net.URLDecoder.decode(it, "UTF-8") })
            }
        }
        return fail(404, "No route for ${request.method} $path")
    }

    // ---- envelope helpers

    private fun json(code: Int, element: JsonElement): StubResponse = StubResponse(code, gson.toJson(element).toByteArray())

    private fun ok(data: JsonElement? = JsonNull.INSTANCE): StubResponse = json(200, JsonObject().apply {
        addProperty("success", true)
        add("data", data ?: JsonNull.INSTANCE)
    })

    private fun ok(data: String): StubResponse = ok(com.google.gson.JsonPrimitive(data))

    private fun fail(code: Int, message: String): StubResponse = json(code, JsonObject().apply {
        addProperty("success", false)
        addProperty("data", message)
    })

    private fun body(request: StubRequest): JsonObject =
        runCatching { JsonParser.parseString(request.text).asJsonObject }.getOrNull() ?: JsonObject()

    /** The user whose access token the Authorization header carries, or null. */
    private fun caller(request: StubRequest): Long? {
        val header = request.header("Authorization") ?: return null
        return state.tokens.entries.firstOrNull { header.contains(it.key) }?.value
    }

    /** The "user:password" pair of a Basic part of the Authorization header. */
    private fun basic(request: StubRequest): Pair<String, String>? {
        val header = request.header("Authorization") ?: return null
        val encoded = Regex("Basic\\s+([A-Za-z0-9+/=]+)").find(header)?.groupValues?.get(1) ?: return null
        val decoded = runCatching { String(Base64.getDecoder().decode(encoded)) }.getOrNull() ?: return null
        return decoded.substringBefore(":") to decoded.substringAfter(":", "")
    }

    private fun teamCaller(request: StubRequest): Pair<Long, Long>? {
        val header = request.header("Authorization") ?: return null
        return state.teamTokens.entries.firstOrNull { header.contains(it.key) }?.value
    }

    private fun login(user: JsonObject): StubResponse {
        val id = user.long("id")!!
        return ok(JsonObject().apply {
            addProperty("access_token", state.issueToken(id))
            addProperty("user_id", id)
            add("chat_token", chatToken(id))
        })
    }

    private fun chatToken(userId: Long) = JsonObject().apply {
        addProperty("token", "chat-$userId-${state.nextId()}")
        addProperty("expires_at", System.currentTimeMillis() / 1000 + 3600)
    }

    // ---- JSON views

    /** A user as the API shows it: without password and badge code. */
    private fun publicUser(user: JsonObject): JsonObject = user.deepCopy().apply {
        remove("password"); remove("badge_code"); remove("activation_token")
        addProperty("thing_id", user.long("id"))
        addProperty("type_key", user.str("type"))
        addProperty("type_key_translation", if (user.str("type") == "exhibitor") "Exhibitor" else "Attendee")
        addProperty("is_user", user.str("type") != "exhibitor")
        addProperty("is_guest", user.str("type") == "guest")
    }

    private fun container(event: JsonObject): JsonObject = event.obj("container")!!.deepCopy()

    private fun programItem(session: JsonObject, userId: Long?): JsonObject = session.deepCopy().apply {
        val eventId = session.long("event_id") ?: 0
        val attending = userId != null && state.scheduleOf(userId, eventId).any { it.asString == session.str("session_id") }
        addProperty("is_attending", if (attending) 1 else 0)
        // The rating the user gave (2 good, 1 bad, 0 didn't happen); none: -1.
        addProperty("feedback", session.obj("ratings")?.obj(userId.toString())?.long("rating") ?: -1)
    }

    private fun attendee(userId: Long, status: String?): JsonObject {
        val user = state.user(userId)
        return JsonObject().apply {
            addProperty("thing_id", userId.toString())
            addProperty("name", user?.str("name"))
            addProperty("picture_url", user?.str("picture_url"))
            addProperty("company_name", user?.str("company_name"))
            addProperty("headline", user?.str("headline"))
            addProperty("status", status)
            addProperty("type_id", user?.long("type_id")?.toString())
            addProperty("seen", true)
        }
    }

    /** Whether the person asked for this meeting or was asked. */
    private fun JsonObject.takesPart(userId: Long) = long("requestor_id") == userId || long("recipient_id") == userId

    /**
     * A meeting as the meeting routes answer it: the one who proposed its time (the requestor, or who rescheduled it)
     * is in, the other answers. A schedule item's attendees ([proposerIn] false) carry the meeting's status for both
     * until they answer: My schedule reads the requestor's own pending status as awaiting response.
     */
    private fun meetingView(meeting: JsonObject, userId: Long?, proposerIn: Boolean = true): JsonObject = meeting.deepCopy().apply {
        val statuses = meeting.obj("attendee_status")
        val requestor = meeting.long("requestor_id")!!
        val recipient = meeting.long("recipient_id")!!
        val status = { id: Long -> statuses?.str(id.toString()) ?: if (proposerIn && id == meeting.long("organizer_id")) "accepted" else meeting.str("status") }
        add("attendees", JsonArray().apply {
            add(attendee(requestor, status(requestor)))
            add(attendee(recipient, status(recipient)))
        })
        addProperty("is_organizer", if (meeting.long("organizer_id") == userId) 1 else 0)
        addProperty("is_arranged", 0)
        addProperty("need_reschedule", false)
        remove("attendee_status")
    }

    private fun scheduleItems(userId: Long, eventId: Long): JsonArray = JsonArray().apply {
        state.scheduleOf(userId, eventId).forEach { id ->
            val s = state.session(id.asString) ?: return@forEach
            add(JsonObject().apply {
                addProperty("id", s.str("session_id"))
                addProperty("type", "session")
                addProperty("title", s.str("name"))
                addProperty("session_type", s.str("session_type"))
                addProperty("location", s.str("session_location"))
                addProperty("color", s.str("color"))
                addProperty("status", "accepted")
                add("date_start", s.get("date_start"))
                add("date_end", s.get("date_end"))
                addProperty("timezone", s.str("timezone"))
                addProperty("is_attending", 1)
                addProperty("is_mandatory", s.int("is_mandatory") ?: 0)
                addProperty("is_organizer", 0)
                addProperty("is_arranged", 0)
                addProperty("session_track_name", s.str("session_track_name"))
            })
        }
        state.meetings.objects().filter {
            it.long("event_id") == eventId && it.takesPart(userId)
        }.forEach { m ->
            val view = meetingView(m, userId, proposerIn = false)
            val other = if (m.long("requestor_id") == userId) m.str("recipient") else m.str("requestor")
            add(JsonObject().apply {
                addProperty("id", m.long("meeting_id").toString())
                addProperty("type", "meeting")
                addProperty("meeting_type", m.str("type"))
                addProperty("title", "Meeting with $other")
                addProperty("location", m.str("location"))
                addProperty("status", m.str("status"))
                addProperty("requestor_id", m.long("requestor_id").toString())
                addProperty("recipient_id", m.long("recipient_id").toString())
                addProperty("is_requestor", if (m.long("requestor_id") == userId) 1 else 0)
                add("date_start", m.get("date_start"))
                add("date_end", m.get("date_end"))
                addProperty("timezone", m.str("timezone"))
                add("attendees", view.get("attendees"))
                addProperty("organizer_id", m.long("organizer_id"))
                add("is_organizer", view.get("is_organizer"))
                addProperty("is_arranged", 0)
                addProperty("need_reschedule", false)
                addProperty("session_track_name", null as String?)
            })
        }
    }

    private fun chatMessage(message: JsonObject, withUser: Long): JsonObject = message.deepCopy().apply {
        addProperty("with_user_id", withUser)
    }

    private fun filterValues(eventId: Long?, search: String?): JsonArray = JsonArray().apply {
        state.filters.objects().filter { eventId == null || it.long("event_id") == eventId }.forEach { f ->
            f.arr("values")?.objects()?.filter { search.isNullOrBlank() || it.str("value")?.contains(search, true) == true }?.forEach { add(it) }
        }
    }

    private fun rootFilters(eventId: Long?): JsonArray = JsonArray().apply {
        state.filters.objects().filter { eventId == null || it.long("event_id") == eventId }.forEach {
            add(it.deepCopy().apply { remove("event_id") })
        }
    }

    /** The agenda's root filters of the event (the list filters are the lists'). */
    private fun agendaFilters(eventId: Long?): JsonArray =
        JsonArray().apply { rootFilters(eventId).objects().filter { it.str("classifier") == "agenda" }.forEach { add(it) } }

    private fun usersOf(eventId: Long?, typeId: Long? = null, term: String? = null): JsonArray = JsonArray().apply {
        state.users.objects().filter { u ->
            (eventId == null || u.arr("events")?.any { it.asLong == eventId } == true) &&
                (typeId == null || u.long("type_id") == typeId) &&
                matches(u, term)
        }.forEach { add(publicUser(it)) }
    }

    /** A search term matches a user's name, company or headline; a blank one matches everybody. */
    private fun matches(u: JsonObject, term: String?) =
        term.isNullOrBlank() || listOf("name", "company_name", "headline").any { u.str(it)?.contains(term, true) == true }

    private fun unauthorized() = fail(401, "Not signed in")

    init {
        // ---- probe and CDNs
        route("GET", "/api-prod/1/") { _, _ -> ok() }
        // The identity provider's sign-in page (sso_info's saml2_sso_login_url), a plain stand-in: without a
        // user a form asks for one; with one it hands back the SAML answer (the e-mail) by redirecting.
        route("GET", "/sso-idp/login") { r, _ ->
            val user = r.q("user")
                ?: return@route StubResponse(200, "<form><input name=\"user\"><button>Sign in</button></form>".toByteArray(), "text/html")
            // The SAMLResponse parameter carries only the URL-encoded e-mail. A SAML identity
            // provider instead sends a Base64-encoded XML response in that parameter, and with the
            // redirect binding that XML is also deflated.
            StubResponse(302, ByteArray(0), headers = mapOf("Location" to "https://sso-idp.example/done?SAMLResponse=" +
                java.net.URLEncoder.encode(user, "UTF-8")))
        }
        route("GET", "/api-prod/1") { _, _ -> ok() }
        // A language's bundle is the English one with that language's own texts over it.
        fun bundle(language: String): JsonObject? {
            val own = state.translations.obj(language) ?: return null
            return JsonObject().apply {
                state.translations.obj("en")?.entrySet()?.forEach { add(it.key, it.value) }
                own.entrySet().forEach { add(it.key, it.value) }
            }
        }
        route("GET", "/events-cdn/translations/{version}/{language}.json") { _, p ->
            json(200, bundle(p[1]) ?: return@route fail(404, "No translations for ${p[1]}"))
        }
        // An event's own texts (by event name), in the language or else in English.
        route("GET", "/events-cdn/translations/{version}/{locale}/{language}.json") { _, p ->
            val texts = state.eventByName(p[1])?.obj("translations") ?: return@route fail(404, "No event ${p[1]}")
            json(200, texts.obj(p[2]) ?: texts.obj("en") ?: JsonObject())
        }
        // An event is taken with the account's analytics token in the Authorization header; it is kept
        // under the name its body gives, with all its fields.
        route("POST", "/analytics/events") { r, _ ->
            val token = state.app.obj("general")?.str("grip_cdp_token") ?: return@route unauthorized()
            if (r.header("Authorization")?.contains(token) != true) return@route unauthorized()
            val event = body(r)
            state.analytics.add(event.str("event").orEmpty() to event)
            StubResponse(204, ByteArray(0))
        }

        userRoutes("/api-prod/1/")
        thingRoutes("/api-prod/1/")
        chatRoutes("/api-prod/1/")
        meetingRoutes("/api-prod/1/")
        apiRoutes("/api-prod/1/")
        containerRoutes("/api-prod/1/")
        teamsRoutes("/api-prod/1/", "/teams-api/1/")
    }

    private fun png(): StubResponse = StubResponse(200, PIXEL, "image/png")

    /**
     * The CDN: an uploaded image under its key, asked for directly or through a sized request
     * (`image/<Base64 of {"key": ..., "edits": ...}>`, served unsized); any other image is one grey pixel.
     */
    private fun cdnImage(path: String): StubResponse {
        val key = runCatching {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(path.removePrefix("image/")))).asJsonObject.str("key")
        }.getOrNull() ?: path
        val bytes = synchronized(state.lock) { state.images[key] } ?: return png()
        return StubResponse(200, bytes, "image/jpeg")
    }

    /** The bytes of the file part of a multipart/form-data request. */
    private fun uploadedFile(r: StubRequest): ByteArray? {
        val boundary = ("--" + (r.header("content-type")?.substringAfter("boundary=", "") ?: return null)).toByteArray()
        val body = r.body
        fun indexOf(what: ByteArray, from: Int) = (from..body.size - what.size).firstOrNull { i -> what.indices.all { body[i + it] == what[it] } } ?: -1
        val start = indexOf("\r\n\r\n".toByteArray(), maxOf(0, indexOf(boundary, 0))).takeIf { it >= 0 }?.plus(4) ?: return null
        val end = indexOf(boundary, start).takeIf { it >= 0 }?.minus(2) ?: return null
        return body.copyOfRange(start, end)
    }

    // ---- UserService
    private fun userRoutes(b: String) {
        route("POST", b + "auth/login") { r, _ ->
            val (login, password) = basic(r) ?: return@route fail(401, "Missing credentials")
            val user = state.userByLogin(login) ?: return@route fail(404, "User not found")
            if (user.str("password") != password) return@route fail(401, "Wrong password")
            login(user)
        }
        route("POST", b + "auth/guest-login") { r, _ ->
            val (email, _) = basic(r) ?: return@route fail(401, "Missing credentials")
            val user = state.userByLogin(email) ?: return@route fail(404, "Guest not found")
            // A registered (non-guest) account signs in with its password or badge, not by e-mail alone.
            if (user.str("type") != "guest") return@route fail(403, "Not a guest account")
            login(user)
        }
        route("POST", b + "auth/anonymous-login") { r, _ ->
            val containerId = body(r).long("container_id")
            val user = JsonObject().apply {
                addProperty("id", state.nextId()); addProperty("type", "anonymous"); addProperty("type_id", 3)
                addProperty("name", "Guest"); addProperty("is_anonymous", true)
                add("events", JsonArray().apply { containerId?.let { add(it) } })
            }
            state.users.add(user)
            login(user)
        }
        route("POST", b + "auth/validate") { r, _ ->
            val (login, password) = basic(r) ?: return@route fail(401, "Missing credentials")
            val user = state.userByLogin(login)
            val containerId = body(r).long("container_id")
            when {
                user == null || user.str("password") != password -> fail(404, "Wrong username or password")
                containerId != null && user.arr("events")?.any { it.asLong == containerId } != true -> fail(404, "Not registered for this event")
                else -> ok()
            }
        }
        route("POST", b + "auth/verify-badge") { r, _ ->
            val req = body(r)
            // The badge id may also be the holder's e-mail; without one, the code alone finds the badge.
            val badgeId = req.str("badge_id").orEmpty()
            val user = if (badgeId.isBlank()) state.users.objects().firstOrNull { it.str("badge_code") == req.str("code") }
            else state.userByLogin(badgeId)
            when {
                user == null || user.str("badge_code") != req.str("code") -> fail(404, "Badge not found")
                user.int("claimed") == 1 -> fail(410, "Badge already claimed")
                else -> ok()
            }
        }
        route("POST", b + "auth/verify-email") { r, _ ->
            val user = state.userByLogin(body(r).str("email").orEmpty())
            when {
                user == null -> fail(404, "E-mail not found")
                user.int("activated") != 1 -> {
                    val token = "act-${user.long("id")}-${state.nextId()}"
                    state.activationTokens[token] = user.long("id")!!
                    user.addProperty("activation_token", token)
                    fail(301, "E-mail not activated")
                }
                else -> ok()
            }
        }
        route("POST", b + "auth/verify-guest-email") { r, _ ->
            val user = state.userByLogin(body(r).str("email").orEmpty()) ?: return@route ok()
            ok(JsonObject().apply {
                addProperty("id", user.long("id")); addProperty("first_name", user.str("first_name"))
                addProperty("headline", user.str("headline")); addProperty("active", user.int("activated") ?: 0)
                addProperty("needs_activation", if (user.int("activated") == 1) 0 else 1)
                addProperty("has_password", if (user.str("password").isNullOrEmpty()) 0 else 1)
                add("allowed_containers", user.arr("events") ?: JsonArray())
            })
        }
        route("POST", b + "auth/confirm-email") { r, _ ->
            val userId = state.activationTokens.remove(body(r).str("token")) ?: return@route fail(404, "Unknown token")
            state.user(userId)?.addProperty("activated", 1)
            ok()
        }
        route("POST", b + "auth/password-reset") { r, _ ->
            // The request is kept on the user: the reset link's token, as the e-mail would carry it.
            val user = state.userByLogin(body(r).str("email").orEmpty()) ?: return@route fail(404, "E-mail not found")
            user.addProperty("password_reset_token", "reset-${user.long("id")}-${state.nextId()}")
            ok()
        }
        route("POST", b + "auth/check-password") { r, _ ->
            val password = body(r).str("password").orEmpty()
            val valid = password.length >= 8 && password.any { it.isDigit() }
            ok(JsonObject().apply {
                addProperty("is_password_valid", valid)
                addProperty("error_message", if (valid) null else "At least 8 characters with one digit")
            })
        }
        route("POST", b + "auth/accounts") { r, _ ->
            val req = body(r)
            // A badge holder who has not claimed the badge sets the password here and claims it; without
            // an e-mail the badge code finds the holder.
            val code = req.str("badge_code")?.takeIf { it.isNotBlank() }
            (state.userByLogin(req.str("email").orEmpty()) ?: code?.let { c -> state.users.objects().firstOrNull { it.str("badge_code") == c } })?.let { holder ->
                if (holder.int("claimed") == 1) return@route fail(409, "E-mail already registered")
                holder.addProperty("password", req.str("password"))
                holder.addProperty("claimed", 1)
                holder.addProperty("activated", 1)
                req.str("name")?.takeIf { it.isNotBlank() }?.let { holder.addProperty("name", it) }
                return@route login(holder)
            }
            val user = JsonObject().apply {
                addProperty("id", state.nextId()); addProperty("type", "attendee"); addProperty("type_id", 1)
                addProperty("email", req.str("email")); addProperty("password", req.str("password"))
                addProperty("name", req.str("name")); addProperty("first_name", req.str("name")?.substringBefore(" "))
                addProperty("claimed", 1); addProperty("activated", 1)
                add("events", JsonArray().apply { state.events.objects().forEach { e -> add(e.obj("container")!!.long("id")) } })
            }
            state.users.add(user)
            login(user)
        }
        route("POST", b + "auth/guests") { r, _ ->
            val req = body(r)
            val email = req.obj("email")?.str("email").orEmpty()
            if (state.userByLogin(email) != null) return@route fail(412, "Guest already registered")
            val user = JsonObject().apply {
                addProperty("id", state.nextId()); addProperty("type", "guest"); addProperty("type_id", 4)
                addProperty("email", email); addProperty("name", req.str("name")); addProperty("is_guest", true)
                addProperty("employee_id", req.long("employee_id")); addProperty("activated", 1); addProperty("claimed", 1)
                add("events", JsonArray().apply { state.events.objects().forEach { e -> add(e.obj("container")!!.long("id")) } })
            }
            state.users.add(user)
            login(user)
        }
        route("POST", b + "auth/sso-login") { r, _ ->
            val data = body(r).obj("sso_data")
            val user = state.userByLogin(data?.str("username").orEmpty())
            if (user == null || user.str("password") != data?.str("password")) fail(404, "Credentials not valid") else login(user)
        }
        // The token is looked up as an e-mail exactly as it arrives. No XML is decoded and no
        // signature is checked, whereas under SAML 2.0 the receiving service verifies the signed
        // assertion inside a Base64-encoded XML response.
        route("POST", b + "auth/sso-saml-login") { r, _ ->
            // A SAML token is accepted when it names a known e-mail address.
            val user = state.userByLogin(body(r).str("token").orEmpty()) ?: return@route fail(404, "SAML response not valid")
            login(user)
        }
        route("GET", b + "auth/sso-info") { _, _ -> ok(state.app.obj("sso_info") ?: JsonObject()) }
        route("POST", b + "auth/logout") { r, _ ->
            val header = r.header("Authorization").orEmpty()
            state.tokens.keys.filter { header.contains(it) }.forEach { state.tokens.remove(it) }
            ok()
        }
        route("POST", b + "auth/resend-badge-email") { r, _ ->
            if (state.userByLogin(body(r).str("email").orEmpty()) == null) fail(404, "E-mail not found") else ok()
        }
        route("GET", b + "me/permissions") { r, _ ->
            val user = state.user(caller(r) ?: return@route unauthorized()) ?: return@route unauthorized()
            ok(JsonObject().apply {
                add("container_permissions", JsonArray().apply {
                    user.arr("events")?.forEach { e ->
                        add(JsonObject().apply {
                            addProperty("container_id", e.asLong)
                            add("permissions", JsonArray().apply {
                                add(JsonObject().apply { addProperty("action", "can_chat") })
                                // Exhibitors and the members of a booth team at the event scan badges.
                                val teamMember = state.teams.objects().any { t -> t.long("event_id") == e.asLong && t.arr("members")?.objects()?.any { it.long("id") == user.long("id") } == true }
                                if (user.str("type") == "exhibitor" || teamMember) add(JsonObject().apply { addProperty("action", "can_scan") })
                            })
                        })
                    }
                })
            })
        }
        route("GET", b + "users/{userId}/notifications") { _, p ->
            ok(JsonObject().apply {
                add("notifications", JsonArray().apply {
                    state.notifications.objects().filter { it.long("user_id") == p[0].toLongOrNull() }
                        .sortedByDescending { it.long("date_created") }.forEach { add(it) }
                })
            })
        }
        route("GET", b + "users/{userId}/qr-code") { _, p ->
            val user = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "User not found")
            ok(user.str("badge_id") ?: "U${user.long("id")}")
        }
        route("GET", b + "users/{userId}/contact-sharing") { _, p ->
            val user = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "User not found")
            ok(JsonObject().apply { addProperty("contact_sharing", user.str("contact_sharing") ?: "disabled") })
        }
        route("PUT", b + "users/{userId}/contact-sharing") { r, p ->
            val user = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "User not found")
            user.addProperty("contact_sharing", body(r).str("contact_sharing"))
            ok()
        }
        route("POST", b + "notifications/actions") { r, _ ->
            val req = body(r)
            val n = state.notifications.objects().firstOrNull { it.str("broadcast_id") == req.str("broadcast_id") }
                ?: return@route fail(404, "Notification not found")
            n.addProperty("read_flag", true)
            n.addProperty("action_flag", true)
            ok()
        }
    }

    // ---- ThingService
    private fun thingRoutes(b: String) {
        route("GET", b + "things/{id}") { r, p ->
            // Id 0 stands for the signed-in user (the app asks for it before it knows its id).
            val id = p[0].toLongOrNull()?.takeIf { it != 0L } ?: caller(r)
            val user = state.user(id) ?: return@route fail(404, "Profile not found")
            ok(publicUser(user))
        }
        route("PATCH", b + "things/{id}") { r, p ->
            val user = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "Profile not found")
            if (caller(r) != user.long("id")) return@route fail(403, "Not your profile")
            body(r).entrySet().forEach { (k, v) -> if (!v.isJsonNull) user.add(k, v) }
            user.addProperty("name", listOfNotNull(user.str("first_name"), user.str("last_name")).joinToString(" ").trim())
            ok(publicUser(user))
        }
        route("GET", b + "me/containers") { r, _ ->
            val user = state.user(caller(r) ?: return@route unauthorized()) ?: return@route unauthorized()
            ok(JsonArray().apply {
                state.events.objects().filter { e -> user.arr("events")?.any { it.asLong == e.obj("container")!!.long("id") } == true }
                    .forEach { add(container(it)) }
            })
        }
        route("GET", b + "me/otp-token") { r, _ ->
            val userId = caller(r) ?: return@route unauthorized()
            ok(JsonObject().apply { addProperty("otp_token", "otp-$userId-${state.nextId()}") })
        }
        route("DELETE", b + "me") { r, _ ->
            // With Basic credentials (deleteUserWithCredentials) they must be right; else the access token decides.
            val credentials = basic(r)
            val userId = if (credentials != null) {
                state.userByLogin(credentials.first)?.takeIf { it.str("password") == credentials.second }?.long("id")
                    ?: return@route fail(401, "Wrong password")
            } else {
                caller(r) ?: return@route unauthorized()
            }
            state.user(userId)?.let { state.users.remove(it) }
            state.tokens.values.removeAll { it == userId }
            ok()
        }
        route("DELETE", b + "things/{id}/connections") { r, p ->
            val other = r.q("other_id")?.toLongOrNull() ?: return@route fail(400, "other_id missing")
            state.user(p[0].toLongOrNull())?.arr("connections")?.remove(com.google.gson.JsonPrimitive(other))
            // Connected profiles share a conversation: ending the connection ends it.
            p[0].toLongOrNull()?.let { me -> state.chats.remove(state.chatOf(me, other)) }
            ok()
        }
        route("POST", b + "things/{id}/blocks") { r, p ->
            val me = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "Profile not found")
            val other = r.q("other_id")?.toLongOrNull() ?: return@route fail(400, "other_id missing")
            // Blocking ends the connection and its conversation, and hides the profile from the blocker's lists.
            me.arr("connections")?.remove(com.google.gson.JsonPrimitive(other))
            state.chats.remove(state.chatOf(me.long("id")!!, other))
            (me.arr("blocked") ?: JsonArray().also { me.add("blocked", it) }).add(other)
            ok()
        }
        route("POST", b + "things/{id}/calendar-sync") { _, p ->
            state.user(p[0].toLongOrNull())?.addProperty("calendar_sync", true) ?: return@route fail(404, "Profile not found")
            ok()
        }
        route("POST", b + "things/{id}/flag") { _, p ->
            state.user(p[0].toLongOrNull())?.addProperty("flagged", true) ?: return@route fail(404, "Profile not found")
            ok()
        }
        route("PUT", b + "things/{id}/phone-number") { r, p ->
            val user = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "Profile not found")
            user.addProperty("phone_number", body(r).str("phone_number"))
            ok()
        }
        route("POST", b + "things/{userId}/containers/{containerId}/image") { r, p ->
            val user = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "Profile not found")
            val key = "image/upload-${state.nextId()}.png"
            state.images[key] = uploadedFile(r) ?: return@route fail(400, "No image")
            user.addProperty("picture_url", "https://media-cdn.example/$key")
            ok(publicUser(user))
        }
        route("GET", b + "things/{userId}/metadata/{metadataId}") { _, p ->
            // The values an onboarding question offers to pick from (the pick-several question 1).
            val values = mapOf("1" to listOf("IoT", "Robotics", "Health tech"))[p[1]].orEmpty()
            ok(JsonArray().apply {
                values.forEachIndexed { i, v ->
                    add(JsonObject().apply { addProperty("metadata_value_id", i + 1); addProperty("active", 1); addProperty("value", v) })
                }
            })
        }
        route("GET", b + "things/{userId}/containers/{containerId}/metadata/{metadataId}") { _, p ->
            ok(state.user(p[0].toLongOrNull())?.obj("metadata_values")?.arr(p[2]) ?: JsonArray())
        }
        route("PUT", b + "things/{userId}/containers/{containerId}/metadata/{metadataId}") { r, p ->
            val user = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "Profile not found")
            val values = user.obj("metadata_values") ?: JsonObject().also { user.add("metadata_values", it) }
            values.add(p[2], body(r).arr("values") ?: JsonArray())
            ok()
        }
        route("PUT", b + "things/{userId}/metadata/{metadataId}/values/{valueId}") { r, p ->
            val user = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "Profile not found")
            val values = user.obj("metadata_values") ?: JsonObject().also { user.add("metadata_values", it) }
            values.add(p[1], JsonArray().apply { add(body(r).str("text")) })
            ok()
        }
        route("DELETE", b + "things/{userId}/containers/{containerId}/metadata/{entryId}") { _, p ->
            state.user(p[0].toLongOrNull())?.obj("metadata_values")?.remove(p[2])
            ok()
        }
    }

    // ---- ChatService (a chat is named by the other participant's user id)
    private fun chatRoutes(b: String) {
        fun chatList(userId: Long, search: String?): JsonArray = JsonArray().apply {
            state.chats.objects().filter { c -> c.arr("participants")!!.any { it.asLong == userId } }.mapNotNull { c ->
                val other = c.arr("participants")!!.map { it.asLong }.first { it != userId }
                val last = c.arr("messages")?.objects()?.maxByOrNull { it.long("date_created") ?: 0 } ?: return@mapNotNull null
                val name = state.user(other)?.str("name").orEmpty()
                if (!search.isNullOrBlank() && !name.contains(search, true) && last.str("message")?.contains(search, true) != true) null
                else chatMessage(last, other)
            }.sortedByDescending { it.long("date_created") }.forEach { add(it) }
        }
        // The chat-list rows (chat.ChatItemEntity): the other person, the last message, unread count.
        route("GET", b + "users/{userId}/chats") { r, p ->
            val userId = caller(r) ?: p[0].toLongOrNull() ?: return@route unauthorized()
            ok(JsonArray().apply {
                chatList(userId, r.q("search")).objects().forEach { last ->
                    val other = last.long("with_user_id")!!
                    val chat = state.chatOf(userId, other)
                    val readAt = chat.long("read_by_$userId") ?: 0
                    val unread = chat.arr("messages")!!.objects().count { it.long("sender_id") != userId && (it.long("date_created") ?: 0) > readAt }
                    val person = state.user(other)
                    add(JsonObject().apply {
                        addProperty("thingId", other); addProperty("chatId", other.toString())
                        addProperty("dateCreated", chat.arr("messages")!!.objects().minOfOrNull { it.long("date_created") ?: 0 })
                        addProperty("lastMessage", last.str("message")); addProperty("lastMessageDate", last.long("date_created"))
                        addProperty("name", person?.str("name")); addProperty("pictureUrl", person?.str("picture_url"))
                        addProperty("newMessagesCount", unread); addProperty("lastMessageIsRead", if (unread == 0) 1 else 0)
                    })
                }
            })
        }
        route("GET", b + "events/{eventId}/chats") { r, _ ->
            ok(chatList(caller(r) ?: return@route unauthorized(), null))
        }
        route("GET", b + "chats/{chatId}/messages") { r, p ->
            val userId = caller(r) ?: return@route unauthorized()
            val other = p[0].toLongOrNull() ?: return@route fail(404, "Chat not found")
            val lastId = r.q("last_id")?.toLongOrNull()
            ok(JsonArray().apply {
                state.chatOf(userId, other).arr("messages")!!.objects()
                    .filter { lastId == null || (it.long("id") ?: 0) > lastId }
                    .sortedBy { it.long("date_created") }.forEach { add(chatMessage(it, other)) }
            })
        }
        route("POST", b + "chats/{chatId}/messages") { r, p ->
            val userId = caller(r) ?: return@route unauthorized()
            val other = p[0].toLongOrNull()?.takeIf { state.user(it) != null } ?: return@route fail(404, "Chat not found")
            val text = body(r).str("message")
            if (text.isNullOrBlank()) return@route fail(400, "Empty message")
            val message = JsonObject().apply {
                addProperty("id", state.nextId()); addProperty("sender_id", userId)
                addProperty("message", text); addProperty("date_created", System.currentTimeMillis() / 1000)
            }
            state.chatOf(userId, other).arr("messages")!!.add(message)
            ok(JsonArray().apply { add(chatMessage(message, other)) })
        }
        route("POST", b + "chats/{chatId}/read") { r, p ->
            val userId = caller(r) ?: return@route unauthorized()
            state.chatOf(userId, p[0].toLongOrNull() ?: 0).addProperty("read_by_$userId", System.currentTimeMillis() / 1000)
            ok()
        }
        route("POST", b + "chats/token") { r, _ -> ok(chatToken(caller(r) ?: return@route unauthorized())) }
    }

    // ---- MeetingService
    private fun meetingRoutes(b: String) {
        route("GET", b + "meetings/{meetingId}") { r, p ->
            // Meeting id 0 asks for the caller's meetings at the event the caller joined, with the profile (profile_id;
            // the caller's own id: all of them).
            if (p[0] == "0") {
                val userId = caller(r) ?: return@route unauthorized()
                val profile = r.q("profile_id")?.toLongOrNull() ?: userId
                val eventId = state.joinedEvent[userId]
                return@route ok(JsonArray().apply {
                    state.meetings.objects().filter { (eventId == null || it.long("event_id") == eventId) && it.takesPart(userId) && it.takesPart(profile) }
                        .forEach { add(meetingView(it, userId)) }
                })
            }
            val m = state.meeting(p[0].toLongOrNull()) ?: return@route fail(404, "Meeting not found")
            ok(JsonArray().apply { add(meetingView(m, caller(r))) })
        }
        route("GET", b + "meetings/{meetingId}/dates") { r, p ->
            // The other person's (path id) free half hours on the next two days, 09:00-10:30 UTC,
            // each at two meeting points. A location names that person by container_id, as the
            // request posted for it does.
            val since = r.q("since")?.toLongOrNull() ?: (System.currentTimeMillis() / 1000)
            ok(JsonArray().apply {
                for (day in 0 until 2) {
                    val start = (since / 86_400L + day + 1) * 86_400L
                    add(JsonObject().apply {
                        addProperty("date", java.time.Instant.ofEpochSecond(start).toString().substring(0, 10))
                        addProperty("date_timestamp", start)
                        add("timeslots", JsonArray().apply {
                            for (slot in 0 until 3) add(JsonObject().apply {
                                val minutes = 9 * 60 + slot * 30
                                addProperty("time_start", "%02d:%02d".format(minutes / 60, minutes % 60))
                                addProperty("time_end", "%02d:%02d".format((minutes + 30) / 60, (minutes + 30) % 60))
                                addProperty("timezone", "UTC")
                                add("locations", JsonArray().apply {
                                    for (point in 1..2) add(JsonObject().apply {
                                        addProperty("location_id", point); addProperty("location_name", "Meeting point $point")
                                        addProperty("slot_id", day * 10 + slot); addProperty("container_id", p[0].toLongOrNull())
                                    })
                                })
                            })
                        })
                    })
                }
            })
        }
        route("GET", b + "virtual-rooms/{roomId}") { _, p ->
            ok(JsonObject().apply { addProperty("room_id", p[0]); addProperty("virtual_meeting_url", "https://meet.zenredor.example/${p[0]}") })
        }
        route("POST", b + "meetings") { r, _ ->
            val userId = caller(r) ?: return@route unauthorized()
            val req = body(r)
            // The body names the other party by its container (profile) id.
            val recipient = req.long("recipient_id") ?: req.long("container_id")
            val start = req.long("date_start") ?: return@route fail(400, "date_start missing")
            // The event's limit of pending requests (the meeting-limit route's count).
            val eventId = state.joinedEvent[userId] ?: 101
            val limit = state.event(eventId)?.obj("container")?.str("pending_meetings_limit")?.toIntOrNull()
            val pending = state.meetings.objects().count { it.long("organizer_id") == userId && it.str("status") == "pending" }
            if (limit != null && pending >= limit) return@route fail(409, "Pending meeting limit reached")
            val m = JsonObject().apply {
                addProperty("meeting_id", state.nextId()); addProperty("event_id", state.joinedEvent[userId] ?: 101)
                addProperty("location", req.str("location_id")?.let { "Meeting point $it" } ?: "Meeting point")
                addProperty("organizer_id", userId); addProperty("requestor_id", userId)
                addProperty("recipient_id", recipient ?: userId)
                addProperty("requestor", state.user(userId)?.str("name")); addProperty("recipient", state.user(recipient)?.str("name"))
                addProperty("date_start", start); addProperty("date_end", start + 1800)
                addProperty("status", "pending"); addProperty("message", req.str("message")); addProperty("type", "meeting")
            }
            state.meetings.add(m)
            ok(meetingView(m, userId))
        }
        route("PATCH", b + "meetings/{id}") { r, p ->
            val m = state.meeting(p[0].toLongOrNull()) ?: return@route fail(404, "Meeting not found")
            val req = body(r)
            req.long("date_start")?.let { m.addProperty("date_start", it); m.addProperty("date_end", it + 1800) }
            req.str("location_id")?.let { m.addProperty("location", "Meeting point $it") }
            m.addProperty("status", "pending")
            // The new time is the caller's proposal: the other side answers it.
            caller(r)?.let { m.addProperty("organizer_id", it) }
            m.remove("attendee_status")
            ok(meetingView(m, caller(r)))
        }
        route("POST", b + "meetings/{meetingId}/attendees/{userId}/response") { r, p ->
            val m = state.meeting(p[0].toLongOrNull()) ?: return@route fail(404, "Meeting not found")
            val status = body(r).str("status") ?: return@route fail(400, "status missing")
            val statuses = m.obj("attendee_status") ?: JsonObject().also { m.add("attendee_status", it) }
            statuses.addProperty(p[1], status)
            m.addProperty("status", status)
            ok(meetingView(m, caller(r)))
        }
        route("POST", b + "meetings/{id}/sessions/{sessionId}/rating") { r, p ->
            val m = state.meeting(p[0].toLongOrNull()) ?: return@route fail(404, "Meeting not found")
            val ratings = m.obj("ratings") ?: JsonObject().also { m.add("ratings", it) }
            ratings.add((caller(r) ?: 0).toString(), body(r))
            ok()
        }
        route("POST", b + "teams/login") { r, _ ->
            val userId = caller(r) ?: return@route unauthorized()
            val eventId = body(r).long("container_id")
            val team = state.teams.objects().firstOrNull { t ->
                t.long("event_id") == eventId && t.arr("members")?.objects()?.any { it.long("id") == userId } == true
            } ?: return@route fail(404, "No team for this event")
            val token = "team-${team.long("team_id")}-$userId-${state.nextId()}"
            state.teamTokens[token] = team.long("team_id")!! to userId
            ok(JsonObject().apply {
                addProperty("team_id", team.long("team_id")); addProperty("event_id", eventId)
                addProperty("team_user_token", token); add("members", team.arr("members"))
            })
        }
    }

    // ---- ApiService
    private fun apiRoutes(b: String) {
        route("GET", b + "config/app/{configKey}") { _, _ ->
            ok(state.app.deepCopy().apply { remove("translations"); remove("sso_info") })
        }
        route("GET", b + "config/events/{serverRoot}") { _, p ->
            val event = state.eventByName(p[0]) ?: return@route fail(404, "Event not found")
            json(200, event.obj("config")!!)
        }
        route("GET", b + "config/events/{serverRoot}/dynamic-list") { _, p ->
            ok(rootFilters(state.eventByName(p[0])?.obj("container")?.long("id") ?: return@route fail(404, "Event not found")))
        }
        fun program(r: StubRequest, eventId: Long?, filter: List<String>): StubResponse {
            val userId = caller(r)
            return ok(JsonArray().apply {
                state.sessions.objects().filter { it.long("event_id") == eventId }
                    .filter { s -> filter.isEmpty() || filter.any { f -> s.str("session_track_name")?.let { t -> t.equals(f, true) || t.replace(" ", "-").equals(f, true) } == true } }
                    // The agenda's search text comes in the url parameter.
                    .filter { s -> r.q("url").isNullOrBlank() || listOf("name", "description", "session_track_name", "session_location").any { s.str(it)?.contains(r.q("url")!!, true) == true } }
                    .sortedBy { it.long("date_start") }.forEach { add(programItem(it, userId)) }
            })
        }
        route("GET", b + "events/{eventId}/program") { r, p -> program(r, p[0].toLongOrNull(), r.qs("interest")) }
        route("GET", b + "events/{eventId}/program/groups/{rootGroupId}") { r, p -> program(r, p[0].toLongOrNull(), r.qs("filter")) }
        route("GET", b + "events/{eventId}/extended-feedback") { _, _ ->
            ok(JsonArray().apply {
                listOf("Inspiring", "Well presented", "Too long").forEachIndexed { i, label ->
                    add(JsonObject().apply {
                        addProperty("label", label); addProperty("extended_feedback_id", i + 1)
                        addProperty("feedback_score", if (i < 2) 1 else -1); addProperty("is_active", true)
                    })
                }
            })
        }
        route("GET", b + "events/{eventId}/feed") { r, p ->
            val userId = caller(r)
            ok(JsonArray().apply {
                state.feed.objects().filter { it.long("event_id") == p[0].toLongOrNull() }
                    .sortedBy { it.int("row_order") }.forEach { block ->
                        add(block.deepCopy().apply {
                            remove("event_id")
                            // The sessions block lists the caller's schedule as it is now.
                            if (block.str("content_type") == "session" && userId != null) add("items", JsonArray().apply {
                                state.scheduleOf(userId, block.long("event_id") ?: 0).mapNotNull { state.session(it.asString) }.forEach { s ->
                                    add(JsonObject().apply {
                                        addProperty("id", s.str("session_id")); addProperty("name", s.str("name")); addProperty("title", s.str("name"))
                                        addProperty("headline", s.str("session_location")); addProperty("type", "session"); addProperty("content_type", "session")
                                        add("date_start", s.get("date_start")); add("date_end", s.get("date_end")); addProperty("timezone", s.str("timezone"))
                                        addProperty("color", s.str("color")); addProperty("location", s.str("session_location"))
                                    })
                                }
                            })
                        })
                    }
            })
        }
        route("GET", b + "events/{eventId}/profiles/{profileId}/metadata/{token}") { _, p ->
            val values = state.user(p[1].toLongOrNull())?.obj("metadata_values") ?: return@route ok(JsonArray())
            ok(JsonArray().apply { values.entrySet().forEach { (k, v) -> add(JsonObject().apply { addProperty("metadata_id", k); add("values", v) }) } })
        }
        route("GET", b + "events/{eventId}/onboarding") { _, _ ->
            // The profile questions of onboarding (CpfData): one pick-several, one free text.
            ok(JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("metadata_id", 1); addProperty("can_edit", 1); addProperty("active", 1); addProperty("is_freeform", 0)
                    addProperty("can_pick_multiple", 1); addProperty("can_allow_freeform", 0); addProperty("min_cpf_values", 1)
                    addProperty("max_cpf_values", 3); addProperty("value_type", "list")
                    add("names", JsonObject().apply { addProperty("en", "What are you interested in?"); addProperty("de", "Was interessiert Sie?") })
                    add("level_labels", JsonArray())
                })
                add(JsonObject().apply {
                    addProperty("metadata_id", 2); addProperty("can_edit", 1); addProperty("active", 1); addProperty("is_freeform", 1)
                    addProperty("can_pick_multiple", 0); addProperty("can_allow_freeform", 1); addProperty("value_type", "text")
                    add("names", JsonObject().apply { addProperty("en", "What do you offer?"); addProperty("de", "Was bieten Sie an?") })
                    add("level_labels", JsonArray())
                })
            })
        }
        route("GET", b + "{language}/events/{eventId}/schedule") { r, p ->
            val userId = caller(r) ?: return@route unauthorized()
            ok(scheduleItems(userId, p[1].toLongOrNull() ?: return@route fail(404, "Event not found")))
        }
        route("POST", b + "events/{eventId}/schedule/{sessionId}") { r, p ->
            val userId = caller(r) ?: return@route unauthorized()
            val session = state.session(p[1]) ?: return@route fail(404, "Session not found")
            val list = state.scheduleOf(userId, p[0].toLongOrNull() ?: 0)
            if (list.any { it.asString == p[1] }) return@route ok()
            if ((session.int("participants_available") ?: 1) <= 0) return@route fail(409, "Session is full")
            list.add(p[1])
            session.addProperty("participants_current", (session.int("participants_current") ?: 0) + 1)
            session.addProperty("participants_available", (session.int("participants_available") ?: 1) - 1)
            ok()
        }
        route("DELETE", b + "events/{eventId}/schedule/{sessionId}") { r, p ->
            val userId = caller(r) ?: return@route unauthorized()
            val session = state.session(p[1]) ?: return@route fail(404, "Session not found")
            if (session.int("is_mandatory") == 1) return@route fail(403, "Mandatory sessions cannot be removed")
            val list = state.scheduleOf(userId, p[0].toLongOrNull() ?: 0)
            val index = list.indexOfFirst { it.asString == p[1] }
            if (index >= 0) {
                list.remove(index)
                session.addProperty("participants_current", (session.int("participants_current") ?: 1) - 1)
                session.addProperty("participants_available", (session.int("participants_available") ?: 0) + 1)
            }
            ok()
        }
        route("GET", b + "{language}/sessions/{sessionId}") { r, p ->
            ok(programItem(state.session(p[1]) ?: return@route fail(404, "Session not found"), caller(r)))
        }
        // The session-scan sheet: the event's sessions (as SessionScanItem) whose name holds the search; sponsored ones
        // are those sponsored by the caller or by a member of a team the caller is in.
        fun scanSessions(r: StubRequest, p: List<String>, sponsored: Boolean) = ok(JsonArray().apply {
            val me = caller(r)
            val sponsors = state.teams.objects().filter { t -> t.arr("members")?.objects()?.any { it.long("id") == me } == true }
                .flatMap { t -> t.arr("members")!!.objects().mapNotNull { it.long("id") } } + listOfNotNull(me)
            state.sessions.objects().filter { it.long("event_id") == p[0].toLongOrNull() && it.str("name")?.contains(r.q("search").orEmpty(), true) == true }
                .filter { s -> !sponsored || s.arr("sponsors")?.objects()?.any { it.long("id") in sponsors } == true }
                .forEach { s ->
                    add(JsonObject().apply {
                        addProperty("id", s.str("session_id")?.toLongOrNull()); addProperty("name", s.str("name"))
                        addProperty("date_start", s.long("date_start")); addProperty("date_end", s.long("date_end"))
                        addProperty("timezone", s.str("timezone"))
                    })
                }
        })
        route("GET", b + "events/{eventId}/scan-sessions") { r, p -> scanSessions(r, p, false) }
        route("GET", b + "events/{eventId}/scan-sessions/sponsored") { r, p -> scanSessions(r, p, true) }
        route("GET", b + "sessions/{sessionId}/sponsors") { _, p ->
            ok(state.session(p[0])?.arr("sponsors") ?: return@route fail(404, "Session not found"))
        }
        route("POST", b + "sessions/{sessionId}/rating") { r, p ->
            val session = state.session(p[0]) ?: return@route fail(404, "Session not found")
            val ratings = session.obj("ratings") ?: JsonObject().also { session.add("ratings", it) }
            ratings.add((caller(r) ?: 0).toString(), body(r).apply { addProperty("stars", r.q("stars")?.toLongOrNull()) })
            ok()
        }
        route("POST", b + "sessions/{sessionId}/skip") { r, p ->
            val session = state.session(p[0]) ?: return@route fail(404, "Session not found")
            val skipped = session.arr("skipped_by") ?: JsonArray().also { session.add("skipped_by", it) }
            skipped.add(caller(r) ?: 0)
            ok()
        }
    }

    // ---- ContainerService
    private fun containerRoutes(b: String) {
        route("POST", b + "events/{id}/join") { r, p ->
            val userId = caller(r) ?: return@route unauthorized()
            val event = state.event(p[0].toLongOrNull()) ?: return@route fail(404, "Event not found")
            val user = state.user(userId) ?: return@route unauthorized()
            if (user.arr("events")?.any { it.asLong == p[0].toLong() } != true) return@route fail(403, "Not registered for this event")
            state.joinedEvent[userId] = p[0].toLong()
            ok(container(event))
        }
        route("GET", b + "events/{id}/ads") { _, p -> ok(state.event(p[0].toLongOrNull())?.arr("ads") ?: JsonArray()) }
        // The app (AdsContainerRepositoryImpl.postBannerClick) sends the event, the banner and the user in the path.
        route("POST", b + "events/{eventId}/containers/{containerId}/ads/{bannerAdId}/clicks") { r, p ->
            val click = JsonObject().apply {
                addProperty("event_id", p[0].toLongOrNull()); addProperty("ad_id", p[1].toLongOrNull()); addProperty("user_id", p[2].toLongOrNull())
                addProperty("source", r.q("source")); addProperty("target", r.q("target"))
            }
            state.bannerClicks.add(click)
            ok("click-${p[1]}-${state.bannerClicks.size}")
        }
        // The floor-plan SDK's plan pages (https://<domain>.lannelio.com/): the plan's exhibitors.
        route("GET", "/{domain}/") { _, p ->
            val plan = state.events.objects().mapNotNull { it.obj("floor_plan") }.firstOrNull { it.str("domain") == p[0] }
                ?: return@route fail(404, "No floor plan ${p[0]}")
            StubResponse(200, gson.toJson(plan).toByteArray())
        }
        route("PUT", b + "events/{eventId}/onboarding/{containerId}/seen") { r, _ ->
            state.user(caller(r) ?: return@route unauthorized())?.addProperty("onboarding_seen", 1)
            ok()
        }
        route("GET", b + "events/{eventId}/things/{thingId}") { _, p ->
            ok(publicUser(state.user(p[1].toLongOrNull()) ?: return@route fail(404, "Profile not found")))
        }
        route("GET", b + "events/{sponsorId}/things/{productScanId}/connection/{id}") { r, p ->
            val userId = caller(r) ?: return@route unauthorized()
            val other = p[2].toLongOrNull()
            val connected = state.chats.objects().any { c -> c.arr("participants")!!.map { it.asLong }.containsAll(listOf(userId, other)) }
            val me = state.user(userId)
            val status = when {
                connected -> "connected"
                me?.arr("swipes_interested")?.any { it.asLong == other } == true -> "interested"
                me?.arr("swipes_skipped")?.any { it.asLong == other } == true -> "skipped"
                else -> "none"
            }
            ok(JsonObject().apply { addProperty("status", status) })
        }
        route("GET", b + "events/{eventId}/things/{id}/contact") { _, p ->
            val user = state.user(p[1].toLongOrNull()) ?: return@route fail(404, "Profile not found")
            if (user.str("contact_sharing") == "private") fail(403, "Contact details are private") else ok(publicUser(user))
        }
        route("POST", b + "events/{eventId}/things/{thingId}/answers") { r, p ->
            // A "yes" to someone who said "yes" to the caller connects the two (their conversation
            // starts, with the intro message if one came); otherwise the answer is remembered.
            val userId = caller(r) ?: return@route unauthorized()
            val me = state.user(userId) ?: return@route unauthorized()
            val other = state.user(p[1].toLongOrNull()) ?: return@route fail(404, "Profile not found")
            val otherId = other.long("id")!!
            val answer = body(r)
            for (kind in listOf("interested", "skipped")) {
                val list = me.arr("swipes_$kind") ?: JsonArray().also { me.add("swipes_$kind", it) }
                list.indexOfFirst { it.asLong == otherId }.takeIf { it >= 0 }?.let { list.remove(it) }
            }
            val yes = answer.str("answer") == "yes"
            me.arr("swipes_" + if (yes) "interested" else "skipped")!!.add(otherId)
            val mutual = yes && other.arr("swipes_interested")?.any { it.asLong == userId } == true
            if (mutual) {
                val chat = state.chatOf(userId, otherId)
                answer.str("message")?.takeIf { it.isNotBlank() }?.let { text ->
                    chat.arr("messages")!!.add(JsonObject().apply {
                        addProperty("id", state.nextId()); addProperty("sender_id", userId)
                        addProperty("message", text); addProperty("date_created", System.currentTimeMillis() / 1000)
                    })
                }
            }
            ok(JsonObject().apply { addProperty("status", if (mutual) "connected" else if (yes) "interested" else "skipped") })
        }
        route("GET", b + "events/{eventId}/meeting-limit") { r, p ->
            // The event's limit of pending meeting requests ("unlimited" when it sets none) and what the
            // caller has left of it.
            val userId = caller(r) ?: return@route unauthorized()
            val limit = state.event(p[0].toLongOrNull())?.obj("container")?.str("pending_meetings_limit")
            val pending = state.meetings.objects().count { it.long("organizer_id") == userId && it.str("status") == "pending" }
            ok(JsonObject().apply {
                addProperty("pending_meetings_limit", limit ?: "unlimited")
                addProperty("pending_meetings_left", limit?.toIntOrNull()?.let { (it - pending).coerceAtLeast(0).toString() } ?: "unlimited")
                addProperty("organizer_meetings_limit", "unlimited")
                addProperty("organizer_meetings_left", "unlimited")
            })
        }
        route("GET", b + "events/{eventId}/hosted-buyers/{hostedBuyerId}") { _, _ ->
            ok(JsonObject().apply { addProperty("is_hosted_buyer", 0) })
        }
        route("GET", b + "events/{id}/interested") { r, p ->
            // The user's interest lists: whom they said yes to, who said yes to them, whom they skipped.
            val me = r.q("sponsor_id")?.toLongOrNull()
            fun said(user: JsonObject?, kind: String, other: Long?) = user?.arr("swipes_$kind")?.any { it.asLong == other } == true
            val blocked = state.user(me)?.arr("blocked")
            val all = usersOf(p[0].toLongOrNull()).objects().filter { it.long("id") != me && blocked?.any { b -> b.asLong == it.long("id") } != true }
            ok(JsonArray().apply {
                when (r.q("group")) {
                    "interested" -> all.filter { said(state.user(me), "interested", it.long("id")) }
                    "interested_in_you" -> all.filter { said(it, "interested", me) }
                    "skipped" -> all.filter { said(state.user(me), "skipped", it.long("id")) }
                    else -> all
                }.drop(((r.q("page")?.toIntOrNull() ?: 1) - 1) * 20).take(20).forEach { add(publicUser(it)) }
            })
        }
        route("GET", b + "users/{userId}/matches") { r, p ->
            val user = state.user(p[0].toLongOrNull()) ?: return@route fail(404, "User not found")
            // Recommended: the people of the given event (else the user's first) not yet answered or blocked, each saying whether they said yes to the user.
            val answered = listOf("swipes_interested", "swipes_skipped", "blocked").flatMap { user.arr(it)?.map { e -> e.asLong }.orEmpty() }
            ok(JsonArray().apply {
                usersOf(r.q("event_id")?.toLongOrNull() ?: user.arr("events")?.firstOrNull()?.asLong).objects().filter { it.long("id") != user.long("id") && it.long("id") !in answered }.forEach {
                    val yes = state.user(it.long("id"))?.arr("swipes_interested")?.any { e -> e.asLong == user.long("id") } == true
                    add(it.apply { addProperty("did_answer_yes", if (yes) 1 else 0) })
                }
            })
        }
        route("GET", b + "events/{containerId}/lists/filters/search") { r, p -> ok(filterValues(p[0].toLongOrNull(), r.q("search"))) }
        route("GET", b + "events/{eventId}/lists/filters/{priority}/{filterId}/values") { _, p ->
            ok(state.filters.objects().firstOrNull { it.long("event_id") == p[0].toLongOrNull() && it.str("key") == p[2] }?.arr("values") ?: JsonArray())
        }
        route("GET", b + "users/{userId}/lists/{listId}/filters") { _, p ->
            // The list is the extension with this id; its event's filters are the list's.
            val event = state.events.objects().firstOrNull { e -> e.obj("container")?.arr("extensions")?.objects()?.any { it.str("id") == p[1] } == true }
            val eventId = event?.obj("container")?.long("id") ?: return@route ok(JsonArray())
            ok(JsonArray().apply { rootFilters(eventId).objects().filter { it.str("classifier") == "list" }.forEach { add(it) } })
        }
        route("GET", b + "events/{eventId}/lists/{containerId}/filters") { _, p -> ok(rootFilters(p[0].toLongOrNull())) }
        route("GET", b + "events/{eventId}/lists/{typeId}") { r, p ->
            // The id is the list extension's; its url's type_id says which profiles it lists (else the id is the type).
            val ext = state.event(p[0].toLongOrNull())?.obj("container")?.arr("extensions")?.objects()?.firstOrNull { it.str("id") == p[1] }
            val typeId = ext?.str("url")?.let { Regex("type_id=(\\d+)").find(it)?.groupValues?.get(1)?.toLong() } ?: p[1].toLongOrNull()
            val blocked = state.user(caller(r))?.arr("blocked")
            val filter = r.qs("filter").mapNotNull { it.toLongOrNull() }
            val sort = r.q("sort")?.takeIf { it != "name" && it != "group" } ?: "name"
            val all = usersOf(p[0].toLongOrNull(), typeId, r.q("term")).objects()
                .filter { u -> blocked?.any { it.asLong == u.long("id") } != true }
                .filter { u -> filter.isEmpty() || u.arr("filter_value_ids")?.any { it.asLong in filter } == true }
                .sortedBy { it.str(sort).orEmpty().lowercase() }
            val page = (r.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            // Each row carries its values of the list's filter fields (the sort options' keys) under "fields".
            val keys = rootFilters(p[0].toLongOrNull()).objects().filter { it.str("classifier") == "list" }.mapNotNull { it.str("key") }
            ok(JsonArray().apply {
                all.drop((page - 1) * 20).take(20).forEach { u -> add(u.apply { add("fields", JsonObject().apply { keys.forEach { k -> u.str(k)?.let { addProperty(k, it) } } }) }) }
            })
        }
        route("GET", b + "events/{containerId}/program/filters/search") { r, p -> ok(filterValues(p[0].toLongOrNull(), r.q("search"))) }
        route("GET", b + "events/{eventId}/program/filters/values") { r, p ->
            // The app names the category in datatype (filter holds the last value seen, for the next page).
            ok(state.filters.objects().firstOrNull { it.long("event_id") == p[0].toLongOrNull() && it.str("key") == (r.q("datatype") ?: r.q("filter")) }?.arr("values")
                ?: filterValues(p[0].toLongOrNull(), null))
        }
        route("GET", b + "events/{eventId}/program/filters/levels/{level}") { _, p -> ok(agendaFilters(p[0].toLongOrNull())) }
        route("GET", b + "events/{eventId}/program/filters/{rootGroup}") { _, p -> ok(agendaFilters(p[0].toLongOrNull())) }
        route("GET", b + "sessions/{sessionId}/attendees") { r, p ->
            val session = state.session(p[0]) ?: return@route fail(404, "Session not found")
            val attendees = state.schedule.objects().filter { s -> s.arr("session_ids")!!.any { it.asString == p[0] } }
                .mapNotNull { state.user(it.long("user_id")) }.filter { matches(it, r.q("search")) }
                .sortedBy { it.str(r.q("order_column") ?: "name").orEmpty().lowercase() }
            val start = r.q("start")?.toIntOrNull() ?: 0
            val length = r.q("length")?.toIntOrNull() ?: 50
            if (session.int("show_attendee_list") != 1) return@route fail(403, "Attendee list hidden")
            ok(JsonArray().apply { attendees.drop(start).take(length).forEach { add(publicUser(it)) } })
        }
        route("GET", b + "sessions/{id}/attendees/filters/search") { r, _ -> ok(filterValues(null, r.q("search"))) }
        route("GET", b + "sessions/{listId}/attendees/filters") { _, p -> ok(rootFilters(state.session(p[0])?.long("event_id"))) }
        route("GET", b + "sessions/{containerId}/attendees/filters/{filtername}/values") { r, p ->
            ok(filterValues(state.session(p[0])?.long("event_id"), r.q("search")))
        }
        route("GET", b + "events/{eventId}/search") { r, p ->
            val q = r.q("q").orEmpty()
            val limit = r.q("limit")?.toIntOrNull() ?: 20
            val eventId = p[0].toLongOrNull()
            ok(JsonArray().apply {
                usersOf(eventId, null, q).objects().take(limit).forEach { u -> add(u.apply { addProperty("result_type", "user") }) }
                state.sessions.objects().filter { it.long("event_id") == eventId && it.str("name")?.contains(q, true) == true }.take(limit)
                    .forEach { s -> add(programItem(s, caller(r)).apply { addProperty("result_type", "session") }) }
            })
        }
        route("GET", b + "events/{eventId}/meetings/pending-count") { r, p ->
            val userId = caller(r) ?: return@route unauthorized()
            ok(com.google.gson.JsonPrimitive(state.meetings.objects().count {
                it.long("event_id") == p[0].toLongOrNull() && it.long("recipient_id") == userId && it.str("status") == "pending"
            }))
        }
        route("GET", b + "events/{eventId}/users/{userId}/profile-editing") { _, p ->
            val user = state.user(p[1].toLongOrNull()) ?: return@route fail(404, "User not found")
            // Whether the event blocks editing, its own text and link (with the link's label) for that, and the fields it
            // locks for the user's type.
            val editing = state.event(p[0].toLongOrNull())?.obj("profile_editing")
            ok(JsonObject().apply {
                addProperty("blocked", editing?.get("blocked")?.asBoolean == true)
                listOf("text", "link", "link_label").forEach { k -> editing?.str(k)?.let { addProperty(k, it) } }
                add("locked_fields", editing?.obj("locked_fields")?.arr(user.str("type").orEmpty()) ?: JsonArray())
            })
        }
        route("GET", b + "events/{containerId}/scans") { r, p ->
            val userId = r.q("user_id")?.toLongOrNull()
            // The scans made at the event the user joined (each keeps its event_id).
            val eventId = state.joinedEvent[userId]
            ok(JsonArray().apply {
                state.users.objects().firstOrNull { it.long("id") == userId }?.arr("scans")?.objects()
                    ?.filter { eventId == null || it.long("event_id") == eventId }
                    ?.filter { p[0] == (it.str("list") ?: "scanned") || p[0].toLongOrNull() != null }?.forEach { s ->
                        // The flags the app files a scan by, from the list it belongs to.
                        val list = s.str("list") ?: "scanned"
                        add(s.deepCopy().apply { addProperty("scanned", if (list == "scanned") 1 else 0); addProperty("scanned_you", if (list == "scanned_you") 1 else 0) })
                    }
            })
        }
        fun postScans(r: StubRequest, p: List<String>): StubResponse {
            val userId = caller(r) ?: return unauthorized()
            val user = state.user(userId) ?: return unauthorized()
            val scans = user.arr("scans") ?: JsonArray().also { user.add("scans", it) }
            val result = JsonArray()
            body(r).arr("scan_id")?.objects()?.forEach { s ->
                val scanned = state.users.objects().firstOrNull { it.str("badge_id") == s.str("scan_id") || it.long("id").toString() == s.str("scan_id") }
                    ?: return@forEach
                val scan = JsonObject().apply {
                    addProperty("thing_id", scanned.long("id")); addProperty("scan_id", s.str("scan_id"))
                    addProperty("name", scanned.str("name")); addProperty("headline", scanned.str("headline"))
                    addProperty("picture_url", scanned.str("picture_url")); addProperty("connection", true)
                    addProperty("date_scanned", s.long("date_scanned")); addProperty("list", "scanned")
                    addProperty("event_id", p[0].toLongOrNull())
                }
                scans.add(scan)
                result.add(scan)
                // The scanned person sees the scanner in their "scanned you" list.
                val theirs = scanned.arr("scans") ?: JsonArray().also { scanned.add("scans", it) }
                theirs.add(JsonObject().apply {
                    addProperty("thing_id", user.long("id")); addProperty("scan_id", user.str("badge_id"))
                    addProperty("name", user.str("name")); addProperty("headline", user.str("headline"))
                    addProperty("picture_url", user.str("picture_url")); addProperty("connection", true)
                    addProperty("date_scanned", s.long("date_scanned")); addProperty("list", "scanned_you")
                    addProperty("event_id", p[0].toLongOrNull())
                })
            }
            return ok(result)
        }
        route("POST", b + "events/{id}/scans/{queryId}") { r, p -> postScans(r, p) }
        route("POST", b + "sessions/{sessionId}/check-ins") { r, p ->
            val session = state.session(p[0]) ?: return@route fail(404, "Session not found")
            val req = body(r)
            val code = req.str("thingScanId").orEmpty()
            val person = state.users.objects().firstOrNull { it.str("badge_id").equals(code, true) || it.long("id")?.toString() == code }
                ?: return@route fail(404, "Unknown badge code")
            val scans = session.arr("scans") ?: JsonArray().also { session.add("scans", it) }
            scans.add(JsonObject().apply {
                addProperty("thing_id", person.long("id")); addProperty("scan_id", code)
                addProperty("name", person.str("name")); addProperty("date_checked_in", req.long("dateCheckedIn"))
            })
            ok(JsonObject().apply { addProperty("thing_name", person.str("name")) })
        }
        route("POST", b + "events/{eventUrl}/session-scans") { r, _ ->
            val req = body(r)
            val session = state.session(req.long("sessionId")?.toString() ?: req.str("sessionId")) ?: return@route fail(404, "Session not found")
            val scans = session.arr("scans") ?: JsonArray().also { session.add("scans", it) }
            scans.add(req)
            ok()
        }
        route("POST", b + "questions/{containerId}/answers") { r, p ->
            val answers = state.app.obj("answers") ?: JsonObject().also { state.app.add("answers", it) }
            answers.add("${p[0]}-${r.q("question_id")}-${r.q("profile_id")}", body(r))
            ok()
        }
        route("POST", b + "sessions/{sessionId}/participants/{participantId}/answers/{key}") { r, p ->
            val session = state.session(p[0]) ?: return@route fail(404, "Session not found")
            val answers = session.obj("answers") ?: JsonObject().also { session.add("answers", it) }
            answers.add("${p[1]}-${p[2]}", body(r))
            ok()
        }
        // Contacts a user shares with one other user, and the intro notes and messages between them.
        fun introOf(userId: String, target: String): JsonObject {
            val user = state.user(userId.toLongOrNull()) ?: return JsonObject()
            val intros = user.obj("intros") ?: JsonObject().also { user.add("intros", it) }
            return intros.obj(target) ?: JsonObject().also { intros.add(target, it) }
        }
        route("GET", b + "events/{containerId}/users/{userId}/intro/{targetUcdId}/contacts") { _, p ->
            val contacts = introOf(p[1], p[2]).arr("contacts") ?: return@route StubResponse(204, ByteArray(0))
            ok(contacts)
        }
        route("GET", b + "events/{containerId}/users/{userId}/intro/{targetUcdId}/shared") { _, p ->
            if (introOf(p[1], p[2]).arr("contacts")?.any { it.isJsonObject && it.asJsonObject.get("shared")?.asBoolean == true } == true) ok()
            else fail(404, "Nothing shared")
        }
        route("PUT", b + "events/{containerId}/users/{userId}/intro/{targetUcdId}/contacts") { r, p ->
            val contacts = runCatching { JsonParser.parseString(r.text).asJsonArray }.getOrNull() ?: return@route fail(400, "Contacts missing")
            introOf(p[1], p[2]).add("contacts", contacts)
            ok()
        }
        route("POST", b + "users/{userId}/intro-notes/{targetUserId}") { r, p ->
            val note = JsonObject().apply { addProperty("id", state.nextId()); addProperty("note", body(r).str("note")) }
            val notes = introOf(p[0], p[1]).arr("notes") ?: JsonArray().also { introOf(p[0], p[1]).add("notes", it) }
            notes.add(note)
            ok(note)
        }
        route("PUT", b + "events/{containerId}/users/{userId}/intro/{targetContainerId}/message") { r, p ->
            introOf(p[1], p[2]).addProperty("message", body(r).str("message"))
            ok()
        }

        fun removeSwipe(kind: String, p: List<String>): StubResponse {
            val user = state.user(p[1].toLongOrNull()) ?: return fail(404, "User not found")
            val list = user.arr("swipes_$kind") ?: return ok()
            val index = list.indexOfFirst { it.asLong == p[2].toLongOrNull() }
            if (index >= 0) list.remove(index)
            return ok()
        }
        route("DELETE", b + "events/{containerId}/users/{userId}/swipes/interested/{profileId}") { _, p -> removeSwipe("interested", p) }
        route("DELETE", b + "events/{containerId}/users/{userId}/swipes/skipped/{profileId}") { _, p -> removeSwipe("skipped", p) }
    }

    /** A note's text and the team members it mentions (`@[user:id:N]`), as the team's server tags them. */
    private fun setNoteContent(note: JsonObject, content: String?) {
        note.addProperty("content", content)
        val ids = Regex("@\\[user:id:(\\d+)]").findAll(content.orEmpty()).map { it.groupValues[1].toLong() }.toSet()
        note.add("tagged", JsonObject().apply {
            add("user", JsonArray().apply {
                ids.forEach { id -> add(JsonObject().apply { addProperty("id", id); addProperty("name", state.user(id)?.str("name")) }) }
            })
        })
    }

    // ---- TeamsService (Bearer team token)
    private fun teamsRoutes(@Suppress("UNUSED_PARAMETER") main: String, t: String) {
        fun key(vararg parts: String) = parts.joinToString("-")
        route("POST", t + "teams/{teamId}/events/{eventId}/contacts/{contactId}/notes") { r, p ->
            val (_, userId) = teamCaller(r) ?: return@route unauthorized()
            val author = state.user(userId)
            val note = JsonObject().apply {
                addProperty("id", state.nextId()); addProperty("team_id", p[0].toLongOrNull()); addProperty("contact_id", p[2].toLongOrNull())
                addProperty("from_user_id", userId); addProperty("date_created", System.currentTimeMillis() / 1000)
                // The names the app's NoteData reads.
                addProperty("noteType", "regular"); addProperty("createdByEventThingId", userId)
                addProperty("createdByUserName", author?.str("name")); addProperty("dateCreated", System.currentTimeMillis() / 1000)
            }
            setNoteContent(note, body(r).str("content"))
            state.notes.add(note)
            ok(note)
        }
        route("PATCH", t + "teams/{teamId}/events/{eventId}/contacts/{contactId}/notes/{noteId}") { r, p ->
            teamCaller(r) ?: return@route unauthorized()
            val note = state.notes.objects().firstOrNull { it.long("id") == p[3].toLongOrNull() } ?: return@route fail(404, "Note not found")
            setNoteContent(note, body(r).str("content"))
            ok(note)
        }
        route("DELETE", t + "teams/{teamId}/meetings/{meetingId}/scores/{scoreId}") { r, p ->
            teamCaller(r) ?: return@route unauthorized()
            val index = state.notes.objects().indexOfFirst { it.long("id") == p[2].toLongOrNull() }
            if (index < 0) return@route fail(404, "Note not found")
            state.notes.remove(index)
            ok()
        }
        route("GET", t + "teams/{containerId}/contacts/{scanId}/notes") { r, p ->
            teamCaller(r) ?: return@route unauthorized()
            ok(JsonArray().apply {
                // Pages of 20 notes; the page number comes as to_user_id.
                val page = (r.q("to_user_id")?.toIntOrNull() ?: 1).coerceAtLeast(1)
                state.notes.objects().filter { it.long("team_id") == p[0].toLongOrNull() && it.long("contact_id") == p[1].toLongOrNull() }
                    .drop((page - 1) * 20).take(20).forEach { add(it) }
            })
        }
        route("GET", t + "teams/events/{eventId}") { r, p ->
            val (teamId, _) = teamCaller(r) ?: return@route unauthorized()
            ok(JsonArray().apply {
                state.teams.objects().filter { it.long("team_id") == teamId && it.long("event_id") == p[0].toLongOrNull() }.forEach { team ->
                    add(JsonObject().apply { addProperty("id", team.long("team_id")); addProperty("name", team.str("name")); add("members", team.arr("members")) })
                }
            })
        }
        route("GET", t + "teams/{teamId}/events/{eventId}/contacts/{contactId}") { r, p ->
            teamCaller(r) ?: return@route unauthorized()
            ok(JsonObject().apply {
                addProperty("id", p[2].toLongOrNull()); addProperty("current_score", state.leadScores[key(p[0], p[1], p[2])] ?: 0)
            })
        }
        route("GET", t + "teams/{teamId}/events/{eventId}/qualifications") { r, p ->
            teamCaller(r) ?: return@route unauthorized()
            // The event's qualification questions as stubs/data gives them (events.json, "qualifications"); a question
            // without values is answered in free text.
            ok(JsonObject().apply {
                add("custom_fields", JsonArray().apply {
                    state.event(p[1].toLongOrNull())?.arr("qualifications")?.objects()?.forEach { q ->
                        add(q.deepCopy().apply {
                            addProperty("_id", q.str("key"))
                            add("values", JsonArray().apply { q.arr("values")?.forEach { v -> add(JsonObject().apply { addProperty("_id", v.asString); addProperty("value", v.asString) }) } })
                        })
                    }
                })
            })
        }
        route("GET", t + "teams/{teamId}/events/{eventId}/contacts/{contactId}/qualifications") { r, p ->
            teamCaller(r) ?: return@route unauthorized()
            // The answers come with the contact's score as it is now (the stars are saved on their own).
            val k = key(p[0], p[1], p[2])
            ok((state.leadAnswers[k]?.deepCopy() ?: JsonObject().apply { add("custom_field_values", JsonObject()) })
                .apply { addProperty("current_score", state.leadScores[k] ?: 0) })
        }
        route("PUT", t + "teams/{teamId}/events/{eventId}/contacts/{contactId}/qualifications") { r, p ->
            teamCaller(r) ?: return@route unauthorized()
            val answers = body(r).apply { addProperty("current_score", state.leadScores[key(p[0], p[1], p[2])] ?: 0) }
            state.leadAnswers[key(p[0], p[1], p[2])] = answers
            ok(answers)
        }
        route("PUT", t + "teams/{teamId}/events/{eventId}/contacts/{contactId}/score") { r, p ->
            teamCaller(r) ?: return@route unauthorized()
            val score = body(r).int("current_score") ?: return@route fail(400, "current_score missing")
            state.leadScores[key(p[0], p[1], p[2])] = score
            ok(JsonObject().apply { addProperty("id", p[2].toLongOrNull()); addProperty("current_score", score) })
        }
    }

    companion object {
        /** A 1x1 light grey PNG, the answer of the image CDN. */
        private val PIXEL: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mM4c+YMAATMAmUHZ7aAAAAAAElFTkSuQmCC"
        )
    }
}
