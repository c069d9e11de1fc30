/*
 * Keeps one text log of network traffic and free-form diagnostics under the app's external cache
 * directory, and lets that log be emptied or shared. Each public entry point first runs the
 * storage-permission check, and that check turns network-log mode off in settings when the
 * permission is missing. So entries are written only while the permission is held. The response
 * overload writes the source, a timestamp, the URL and the headers for every source. For every
 * source except glide it also writes the request method and body and the response code and body,
 * and echoes them to logcat. clearLogs truncates the same file and sendLogs hands it to another
 * app through a content URI.
 */
package net.privevo.reader.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.privevo.reader.PrivevoSettings
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class DeveloperUtils {

    companion object {
        /**
         * recordLog, clearLogs and sendLogs all build the path
         * externalCacheDir/LOGS_DIR/LOGS_FILENAME on their own, so changing either name moves the
         * log for all of them at once.
         */
        private const val LOGS_DIR = "privevo-logs"
        private const val LOGS_FILENAME = "network-logs.txt"
        /**
         * Passed to requestPermissions so the activity's permission-result callback can tell this
         * request apart from others.
         */
        private const val READ_STORAGE_PERMISSION_REQUEST_CODE = 3

        /**
         * Written into each entry header; LOG_SOURCE_GLIDE also makes the response overload of
         * recordLog stop after the headers.
         */
        const val LOG_SOURCE_COMMAND = "command"
        const val LOG_SOURCE_GRAPHQL = "graphql"
        const val LOG_SOURCE_CORELIB = "corelib"
        const val LOG_SOURCE_GLIDE = "glide"

        const val TAG = "PRIVEVO_INTERCEPTOR"

        /**
         * Serialises the body into an okio Buffer and decodes it as UTF-8. On IOException it
         * returns fixed placeholder text instead of throwing, so a body that fails to serialise
         * does not abort the rest of the entry.
         */
        private fun bodyToString(body: RequestBody): String {
            try {
                val buffer = Buffer()
                body.writeTo(buffer)
                return buffer.readUtf8()
            } catch (e: IOException) {
                return "did not work"
            }
        }

        /**
         * Checks WRITE_EXTERNAL_STORAGE, whatever the method name says. Below API 23 there are no
         * runtime permissions, so it returns true. When the permission is denied it also switches
         * network-log mode off in settings, so every logging call made without permission disables
         * logging as a side effect.
         */
        fun checkPermissionForReadExternalStorage(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val result = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (result != PackageManager.PERMISSION_GRANTED) {
                    PrivevoSettings.setNetworkLogMode(false)
                }
                return result == PackageManager.PERMISSION_GRANTED
            }
            return true
        }

        /**
         * The context must be an Activity. Otherwise the cast throws ClassCastException, which is
         * printed and then rethrown to the caller.
         */
        fun requestPermissionForReadExternalStorage(context: Context) {
            try {
                ActivityCompat.requestPermissions(
                    context as Activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    READ_STORAGE_PERMISSION_REQUEST_CODE
                )
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        /**
         * Each appendText call opens, writes and closes the file. An entry is a blank-line gap, a
         * rule line, a "<<<" header with the source and timestamp, and the body, closed by ">>>".
         */
        fun recordLog(source: String, context: Context, response: Response) {
            try {
                if (checkPermissionForReadExternalStorage(context)) {
                    val folder = File(context.externalCacheDir, LOGS_DIR)
                    // appendText does not create parent directories, so the folder is made first;
                    // mkdirs returning false because the folder already exists is ignored.
                    folder.mkdirs()

                    val file = File(folder, LOGS_FILENAME)
                    file.appendText("\r\n")
                    file.appendText("\r\n")
                    file.appendText("<===================================================================================================>")
                    file.appendText("\r\n")
                    file.appendText("\r\n")
                    // A new formatter per call means no SimpleDateFormat instance is shared
                    // between threads, since that class is not thread-safe.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val timestamp = sdf.format(Calendar.getInstance().time)
                    file.appendText("<<< SOURCE: $source, TIMESTAMP: $timestamp")
                    file.appendText("\r\n")

                    // CURL
                    val curlRequest = "CURL: " + response.request.url.toString()
                    file.appendText(curlRequest, Charset.defaultCharset())
                    file.appendText("\r\n")
                    file.appendText("\r\n")

                    // HEADERS
                    val requestHeaders = "HEADERS: \r\n" + response.request.headers
                    file.appendText(requestHeaders, Charset.defaultCharset())

                    // Glide entries end after the headers, so image bytes are never decoded into
                    // the text log.
                    if (source != LOG_SOURCE_GLIDE) {
                        file.appendText("\r\n")

                        // REQUEST
                        val requestString =
                            "REQUEST: ${response.request.method}" + "\r\n" + (response.request.body?.let { bodyToString(it) } ?: "")
                        file.appendText(requestString, Charset.defaultCharset())
                        Log.d(
                            TAG,
                            "CURL: ${response.request.url}" + " >>"
                        )
                        Log.d(
                            TAG,
                            "REQUEST: ${response.request.method}" + "\r\n" + (response.request.body?.let { bodyToString(it) } ?: "") + "  >>"
                        )

                        file.appendText("\r\n")
                        file.appendText("\r\n")

                        // RESPONSE
                        val responseBody = response.body
                        // The !! throws when the response has no body. The outer catch then
                        // swallows the exception and leaves the entry without its closing ">>>".
                        val source1 = responseBody?.source()!!
                        // Requesting Long.MAX_VALUE buffers the whole body without consuming it.
                        // Reading clones of the buffer leaves the original intact, so the response
                        // body can still be read after logging.
                        source1.request(Long.MAX_VALUE)
                        val buffer = source1.buffer
                        val responseString =
                            "RESPONSE: ${response.code}" + "\r\n" + buffer.clone()
                                .readString(Charset.defaultCharset())

                        file.appendText(responseString, Charset.defaultCharset())

                        printLongLog("${response.code}" + "\r\n" + buffer.clone()
                            .readString(Charset.defaultCharset()))
                    }

                    file.appendText("\r\n")
                    file.appendText(">>>")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Uses a shorter separator and single line breaks. The log text is written in the platform
         * default charset.
         */
        fun recordLog(source: String, context: Context, log: String) {
            try {
                if (checkPermissionForReadExternalStorage(context)) {
                    val folder = File(context.externalCacheDir, LOGS_DIR)
                    folder.mkdirs()

                    val file = File(folder, LOGS_FILENAME)
                    file.appendText("\r\n")
                    file.appendText("<==================================================================================================>")
                    file.appendText("\r\n")
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val timestamp = sdf.format(Calendar.getInstance().time)
                    file.appendText("<<< SOURCE: $source, TIMESTAMP: $timestamp")
                    file.appendText("\r\n")
                    file.appendText(log, Charset.defaultCharset())
                    file.appendText("\r\n")
                    file.appendText(">>>")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Strings over 8000 characters lose their first 4000 to one log line and recurse on the
         * rest until at most 8000 remain. For example, 10000 characters give a 4000-character line
         * and then a 6000-character line.
         */
        fun printLongLog(str: String) {
            if (str.length > 8000) {
                Log.d("LONG_LOG", str.substring(0, 4000))
                printLongLog(str.substring(4000))
            } else {
                Log.d("LONG_LOG", str)
            }
        }

        fun clearLogs(context: Context) {
            if (checkPermissionForReadExternalStorage(context)) {
                val folder = File(context.externalCacheDir, LOGS_DIR)
                if (!folder.exists())
                    return
                val file = File(folder, LOGS_FILENAME)
                if (!file.exists()) return
                // Opening a PrintWriter on the file truncates it to zero length, so the file is
                // kept but emptied.
                val writer = PrintWriter(file)
                writer.print("")
                writer.close()
            }
        }

        /**
         * The authority must match a FileProvider declared for the app, and the file must lie
         * inside that provider's configured paths, or getUriForFile throws.
         */
        fun sendLogs(context: Context) {
            if (checkPermissionForReadExternalStorage(context)) {
                val folder = File(context.externalCacheDir, LOGS_DIR)
                val file = File(folder, LOGS_FILENAME)
                val uri =
                    FileProvider.getUriForFile(context, "net.privevo.reader.provider", file)
                val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/txt"
                    // Lets the receiving app read the content URI without any storage permission
                    // of its own.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_SUBJECT, "Privevo-logs-android")
                }
                context.startActivity(Intent.createChooser(sendIntent, "Send"))
            }
        }
    }
}
