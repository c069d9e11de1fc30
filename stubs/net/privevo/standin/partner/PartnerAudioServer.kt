/*
 * Stand-in for the partner audio SDK's servers (not the real service): the OAuth token endpoint,
 * the REST API the SDK calls (signed streams, listening progress, listening reports) and the
 * audio files the signed URLs point at, on loopback. State lives in memory for the life of the
 * process. Releases and their tracks are those of the catalogue that the GraphQL backend's stand-in serves (its
 * data.json); a track's audio is a tone of the track's duration, a WAV file computed for the byte range asked for.
 * It takes the access tokens that its token endpoint issued and those of the accounts on the account server that
 * the core stand-in runs (the app signs the SDK's requests with its user's token); any other gets 401.
 */
package net.privevo.standin.partner

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import net.privevo.core.standin.LibPrivevo
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.sin

class PartnerAudioServer private constructor(private val server: HttpServer) {

    val port: Int get() = server.address.port

    /** The SDK's API base URL (its ApiClientConfiguration.baseUrl). */
    val baseUrl: String get() = "http://127.0.0.1:$port/v2"

    /** The OAuth base URL (AuthConfiguration.authUrl). */
    val authUrl: String get() = "http://127.0.0.1:$port/oauth"

    private val progresses = ConcurrentHashMap<String, JSONObject>()
    private val issuedRefreshTokens = ConcurrentHashMap<String, String>()
    private val issuedAccessTokens = ConcurrentHashMap.newKeySet<String>()

    /** Every report body received, in order. */
    val reports = CopyOnWriteArrayList<JSONObject>()

    fun stop() = server.stop(0)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path == "/oauth/token" && exchange.requestMethod == "POST" -> token(exchange)
            path.startsWith("/audio/") -> audio(exchange, path.removePrefix("/audio/").removeSuffix(".wav"))
            !path.startsWith("/v2/") -> send(exchange, 404, error("not_found", "Unknown path $path"))
            !authorized(exchange) -> send(exchange, 401, error("unauthorized", "A bearer token is required"))
            else -> api(exchange, path.removePrefix("/v2/").trimEnd('/').split('/'))
        }
    }

    private fun authorized(exchange: HttpExchange): Boolean =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            ?.let { it in issuedAccessTokens || LibPrivevo.accountOf(it) != null } == true

    private fun api(exchange: HttpExchange, segments: List<String>) {
        val method = exchange.requestMethod
        when {
            segments.size == 3 && segments[0] == "streams" && segments[1] == "previews" && method == "GET" -> {
                val trackId = FIRST_TRACKS[segments[2]]
                if (trackId == null) send(exchange, 404, error("not_found", "No release ${segments[2]}"))
                else send(exchange, 200, JSONObject().put("stream", stream(trackId, segments[1])))
            }
            segments.size == 3 && segments[0] == "streams" && method == "GET" ->
                if (segments[2] !in TRACK_SECONDS) send(exchange, 404, error("not_found", "No track ${segments[2]}"))
                else send(exchange, 200, JSONObject().put("stream", stream(segments[2], segments[1])))
            segments == listOf("progresses") && method == "GET" -> {
                val query = query(exchange)
                val found = progresses.values.filter {
                    it.getString("entity_type") == query["entity_type"] && it.getString("entity_id") == query["entity_id"]
                }
                if (found.isEmpty()) send(exchange, 404, error("not_found", "No progress"))
                else send(exchange, 200, JSONObject().put("progresses", JSONArray(found)))
            }
            segments == listOf("progresses") && method == "POST" -> {
                val progress = body(exchange).put("id", UUID.randomUUID().toString())
                progresses[progress.getString("id")] = progress
                send(exchange, 201, JSONObject().put("progress", progress))
            }
            segments.size == 2 && segments[0] == "progresses" && method == "PATCH" -> {
                val stored = progresses[segments[1]]
                if (stored == null) {
                    send(exchange, 404, error("not_found", "No progress ${segments[1]}"))
                } else {
                    val update = body(exchange)
                    update.keys().forEach { stored.put(it, update.get(it)) }
                    send(exchange, 200, JSONObject().put("progress", stored))
                }
            }
            segments == listOf("reports") && method == "POST" -> {
                reports.add(body(exchange))
                send(exchange, 201, JSONObject().put("status", "accepted"))
            }
            else -> send(exchange, 404, error("not_found", "Unknown call $method ${exchange.requestURI.path}"))
        }
    }

    /** streams/{online|offline}/{trackId}, and previews of a release from its first track: each of its track's duration. */
    private fun stream(id: String, type: String) = JSONObject()
        .put("id", id)
        .put("duration", TRACK_SECONDS.getValue(id))
        .put("type", type)
        .put("url", "http://127.0.0.1:$port/audio/$id.wav")

    private fun token(exchange: HttpExchange) {
        val form = parse(String(exchange.requestBody.readBytes()))
        val userId = when (form["grant_type"]) {
            "client_credentials" -> null
            "refresh_token" -> issuedRefreshTokens[form["refresh_token"]]
                ?: return send(exchange, 400, error("invalid_grant", "Unknown refresh token"))
            else -> return send(exchange, 400, error("unsupported_grant_type", "${form["grant_type"]}"))
        }
        val refreshToken = UUID.randomUUID().toString()
        issuedRefreshTokens[refreshToken] = userId ?: ""
        val accessToken = UUID.randomUUID().toString().also { issuedAccessTokens += it }
        send(exchange, 200, JSONObject()
            .put("access_token", accessToken)
            .put("refresh_token", refreshToken)
            .put("expires_in", 3600)
            .put("token_type", "bearer")
            .apply { if (!userId.isNullOrEmpty()) put("user_id", userId) })
    }

    /** The track's tone, computed for the byte range that ExoPlayer or the downloader asks for. */
    private fun audio(exchange: HttpExchange, id: String) {
        val seconds = TRACK_SECONDS[id] ?: return send(exchange, 404, error("not_found", "No track $id"))
        val size = 44L + SAMPLE_RATE * 2L * seconds
        val range = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split('-')
        val start = range?.getOrNull(0)?.toLongOrNull() ?: 0L
        if (start >= size) {
            exchange.responseHeaders.add("Content-Range", "bytes */$size")
            exchange.sendResponseHeaders(416, -1)
            exchange.close()
            return
        }
        val end = range?.getOrNull(1)?.toLongOrNull()?.coerceAtMost(size - 1L) ?: (size - 1L)
        exchange.responseHeaders.add("Content-Type", "audio/wav")
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        val length = end - start + 1
        if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $start-$end/$size")
        exchange.sendResponseHeaders(if (range != null) 206 else 200, if (exchange.requestMethod == "HEAD") -1 else length)
        if (exchange.requestMethod != "HEAD") exchange.responseBody.use { out ->
            val header = wavHeader(seconds)
            val chunk = ByteArray(64 * 1024)
            var at = start
            while (at <= end) {
                val n = minOf(chunk.size.toLong(), end - at + 1).toInt()
                for (i in 0 until n) chunk[i] = wavByte(header, at + i)
                out.write(chunk, 0, n)
                at += n
            }
        }
        exchange.close()
    }

    private fun body(exchange: HttpExchange) = JSONObject(String(exchange.requestBody.readBytes()))

    private fun query(exchange: HttpExchange) = parse(exchange.requestURI.rawQuery ?: "")

    private fun parse(form: String): Map<String, String> = form.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun error(code: String, description: String) =
        JSONObject().put("error", code).put("error_description", description)

    private fun send(exchange: HttpExchange, status: Int, json: JSONObject) {
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        private const val SAMPLE_RATE = 8000

        private val BOOKS: List<JSONObject> by lazy {
            val text = PartnerAudioServer::class.java.getResourceAsStream("/net/privevo/standin/backend/data.json")!!
                .bufferedReader().use { it.readText() }
            val books = JSONObject(text).getJSONArray("books")
            (0 until books.length()).map { books.getJSONObject(it) }
        }

        /** Each track's duration in seconds, by its track id, read off the catalogue's audiobooks. */
        val TRACK_SECONDS: Map<String, Int> by lazy {
            BOOKS.flatMap { book -> book.getJSONArray("tracks").let { t -> (0 until t.length()).map { t.getJSONObject(it) } } }
                .associate { it.getString("trackId") to it.getInt("duration") }
        }

        /** Each release's first track id, read off the catalogue's audiobooks. */
        private val FIRST_TRACKS: Map<String, String> by lazy {
            BOOKS
                .filter { it.optString("releaseId").isNotEmpty() && it.getJSONArray("tracks").length() > 0 }
                .associate { book ->
                    val tracks = book.getJSONArray("tracks")
                    book.getString("releaseId") to (0 until tracks.length()).map { tracks.getJSONObject(it) }
                        .minBy { it.getInt("trackNumber") }.getString("trackId")
                }
        }

        /** The header of a 16-bit mono PCM WAV file of the given length. */
        private fun wavHeader(seconds: Int): ByteArray {
            val bytes = SAMPLE_RATE * 2 * seconds
            return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + bytes).put("WAVE".toByteArray())
                .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE)
                .putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(bytes).array()
        }

        /** The byte at [offset] of the WAV file: the header, then the little-endian samples of a 440 Hz tone. */
        private fun wavByte(header: ByteArray, offset: Long): Byte {
            if (offset < header.size) return header[offset.toInt()]
            val sample = (sin(2 * PI * 440 * ((offset - header.size) / 2) / SAMPLE_RATE) * 8000).toInt()
            return (if ((offset - header.size) % 2 == 0L) sample else sample shr 8).toByte()
        }

        /** Starts the stand-in on 127.0.0.1 at the given port (0 picks a free one). */
        @JvmStatic
        fun start(port: Int): PartnerAudioServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.executor = Executors.newCachedThreadPool { Thread(it, "partner-audio-server").apply { isDaemon = true } }
            return PartnerAudioServer(server).also { stand ->
                server.createContext("/") { exchange ->
                    runCatching { stand.route(exchange) }.onFailure {
                        runCatching { stand.send(exchange, 500, stand.error("server_error", it.toString())) }
                    }
                }
                server.start()
            }
        }
    }
}
