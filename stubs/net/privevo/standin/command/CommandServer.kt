/*
 * Stand-in for the command (CNC) server and the app-metrics endpoint (not the real services), on loopback.
 * Command server: a device long-polls GET command/message?uid&token&udid and gets the commands queued for it (200 with
 * {"message":{"uid","udid","command","commands":[...]}}), or 200 with an empty body when none came within the poll
 * time. POST command/action with {"uid","token","udid","action"} tells the server what a device started: "opening
 * player" queues "stop listening" and "opening reader" queues "stop reading" for the user's other devices.
 * Metrics: POST app-metrics stores each JSON body. State lives in memory for the life of the process.
 */
package net.privevo.standin.command

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class CommandServer private constructor(private val server: HttpServer, private val pollMillis: Long) {

    val port: Int get() = server.address.port

    /** BackendConfig.PRIVEVO_CNC (PrivevoSettings staging_env_cnc_custom). */
    val commandUrl: String get() = "http://127.0.0.1:$port/command/"

    /** BackendConfig.PRIVEVO_METRICS (PrivevoSettings staging_env_metrics_custom). */
    val metricsUrl: String get() = "http://127.0.0.1:$port/"

    /** Commands waiting for a device, by "uid/udid". */
    private val queues = ConcurrentHashMap<String, LinkedBlockingQueue<String>>()

    /** Every action and every metrics record received, in order. */
    val actions = CopyOnWriteArrayList<JSONObject>()
    val metrics = CopyOnWriteArrayList<JSONObject>()

    fun stop() = server.stop(0)

    /** Queues a command for one device, as the server does when another device of the user starts reading or listening. */
    fun sendCommand(uid: String, udid: String, command: String) {
        queue(uid, udid).put(command)
    }

    private fun queue(uid: String, udid: String) = queues.getOrPut("$uid/$udid") { LinkedBlockingQueue() }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path == "/command/message" && exchange.requestMethod == "GET" -> message(exchange)
            path == "/command/action" && exchange.requestMethod == "POST" -> action(exchange)
            path == "/app-metrics" && exchange.requestMethod == "POST" -> {
                metrics.add(JSONObject(body(exchange)))
                send(exchange, 200, "ok")
            }
            else -> send(exchange, 404, "")
        }
    }

    private fun message(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val uid = query["uid"].orEmpty()
        val udid = query["udid"].orEmpty()
        if (uid.isEmpty() || udid.isEmpty() || query["token"].isNullOrEmpty()) {
            send(exchange, 400, "")
            return
        }
        val queue = queue(uid, udid)
        val first = queue.poll(pollMillis, TimeUnit.MILLISECONDS)
        if (first == null) {
            send(exchange, 200, "")
            return
        }
        val commands = mutableListOf(first).apply { queue.drainTo(this) }
        val message = JSONObject().put("uid", uid).put("udid", udid).put("command", commands.last())
            .put("commands", JSONArray(commands))
        send(exchange, 200, JSONObject().put("message", message).toString())
    }

    private fun action(exchange: HttpExchange) {
        val action = JSONObject(body(exchange))
        actions.add(action)
        val stop = when (action.optString("action")) {
            "opening player" -> "stop listening"
            "opening reader" -> "stop reading"
            else -> null
        }
        val uid = action.optString("uid")
        val udid = action.optString("udid")
        if (stop != null) {
            // Every other device of this user that has polled gets the stop command.
            queues.keys.filter { it.startsWith("$uid/") && it != "$uid/$udid" }.forEach { queues[it]?.put(stop) }
        }
        send(exchange, 200, "ok")
    }

    private fun body(exchange: HttpExchange): String = exchange.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun send(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        private val running = ConcurrentHashMap<Int, CommandServer>()

        /** The server started on that port (the app's settings name its address), for a test to look at what arrived. */
        @JvmStatic
        fun at(port: Int): CommandServer? = running[port]

        /** Starts on 127.0.0.1 (port 0: any free one); a long poll waits up to pollMillis for a command. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, pollMillis: Long = 25_000): CommandServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.executor = Executors.newCachedThreadPool()
            return CommandServer(server, pollMillis).also { cnc ->
                server.createContext("/") { exchange ->
                    try {
                        cnc.route(exchange)
                    } catch (e: Exception) {
                        cnc.send(exchange, 500, "")
                    }
                }
                server.start()
                running[cnc.port] = cnc
            }
        }
    }
}
