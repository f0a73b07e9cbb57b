// Stands in for the event platform's servers on this machine: the REST API (main and teams), the
// translations CDN, the analytics collector and the image CDN. It answers exactly the paths the
// Retrofit interfaces in at.intros.api.service declare, with the {success, data} envelope, and keeps
// its state in memory, seeded from the JSON files in stubs/data. Point the app at it with the system
// property zenredor.server (see app.api.ServerSetting).
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Starts and stops the stand-in. `StubServer.start(port = 0)` picks a free port and returns the
 * base URL to put into `zenredor.server`, e.g. `http://127.0.0.1:43121/`.
 */
object StubServer {
    private var server: HttpServer? = null

    /** The state of the running server (null when stopped); tests may read it. */
    @Volatile
    var state: StubState? = null
        private set

    /**
     * The phone's network as the start command's `network off|on` sets it: while false, no request
     * reaches the stand-in (the connection is dropped unanswered), as when the phone is offline.
     */
    @Volatile
    @JvmStatic
    var reachable = true

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0, dataDir: File = defaultDataDir()): String {
        stop()
        val stubState = StubState.load(dataDir)
        val routes = StubRoutes(stubState)
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> handle(exchange, routes) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        http.start()
        server = http
        state = stubState
        reachable = true
        return "http://127.0.0.1:${http.address.port}/"
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        state = null
    }

    /** stubs/data under the working directory or one of its parents; -Dzenredor.stubs.data overrides it. */
    @JvmStatic
    fun defaultDataDir(): File {
        System.getProperty("zenredor.stubs.data")?.let { return File(it) }
        var dir: File? = File("").absoluteFile
        while (dir != null) {
            val candidate = File(dir, "stubs/data")
            if (candidate.isDirectory) return candidate
            dir = dir.parentFile
        }
        return File("stubs/data")
    }

    private fun handle(exchange: HttpExchange, routes: StubRoutes) {
        if (!reachable) return exchange.close()
        try {
            val path = exchange.requestURI.rawPath
            val query = parseQuery(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes()
            val request = StubRequest(
                method = exchange.requestMethod.uppercase(),
                path = path,
                query = query,
                headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.firstOrNull().orEmpty() },
                body = body,
            )
            val response = routes.dispatch(request)
            response.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.responseHeaders.add("Content-Type", response.contentType)
            // Picture URLs in the data name the real image CDN, the SSO page its identity provider; they are
            // handed out pointing here.
            val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
            val bytes = if (response.contentType.startsWith("application/json")) {
                String(response.body, Charsets.UTF_8).replace("https://media-cdn.example/", "http://$host/media-cdn/")
                    .replace("https://sso-idp.example/login", "http://$host/sso-idp/login").toByteArray()
            } else {
                response.body
            }
            if (bytes.isEmpty()) {
                exchange.sendResponseHeaders(response.code, -1)
            } else {
                exchange.sendResponseHeaders(response.code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            runCatching { exchange.sendResponseHeaders(500, -1) }
        } finally {
            exchange.close()
        }
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        val out = LinkedHashMap<String, MutableList<String>>()
        raw.split("&").filter { it.isNotEmpty() }.forEach { pair ->
            val key = URLDecoder.decode(pair.substringBefore("="), "UTF-8")
            val value = URLDecoder.decode(pair.substringAfter("=", ""), "UTF-8")
            out.getOrPut(key) { mutableListOf() }.add(value)
        }
        return out
    }

    /** Runs the stand-in alone: `java ... stubs.server.StubServer [port]`. */
    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toIntOrNull() ?: 8080)
        println("Stub server listening at $url (set -D${"zenredor.server"}=$url)")
        Thread.currentThread().join()
    }
}

/** One request as the routes see it. */
class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qs(name: String): List<String> = query[name].orEmpty()
    fun header(name: String): String? = headers[name.lowercase()]
    val text: String get() = String(body, Charsets.UTF_8)
}

/** One response: status, body bytes and content type. */
class StubResponse(
    val code: Int,
    val body: ByteArray,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
)
