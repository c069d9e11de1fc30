package net.privevo.reader.start

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the program under Robolectric as a user would: the manifest's Application, then the launcher activity
 * that the manifest declares, with the replacement servers of stubs/ on loopback and the app pointed at them.
 * Saves a PNG of the screen and prints the view tree, then takes the steps of the file named by -Dstart.steps:
 *   click <id name | text>    type <id name> <text>    back    wait <ms>    shot <name>    tree    tap <x> <y>
 *   scroll <id name> <dp>  (scrolls that view down by dp, up if negative)    back closes a dialog that shows first
 *   open <uri>  (hands the app a VIEW intent with the link, to the activity the manifest resolves it to, as the system would)
 *   push <json>  (a push message with the JSON's keys as its data)    notification  (taps the last posted notification)
 *   press <id name | text>  (a long press)    tap and click go to a dialog or sheet that shows; a disabled view takes no click
 *   widgets  (places the app's home-screen widgets once, as a launcher does, and prints what the update it asks for made)
 *   reports  (prints the listening reports that the partner audio stand-in received)
 * An intent for another app (share, a browser link) is printed, as the device hands it to that app.
 * Run: mvn -B test -Dtest=StartProgram -Dstart.steps=FILE (pictures go to target/start/).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartProgram {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val toldOfNetwork = HashSet<ConnectivityManager.NetworkCallback>()
    private val services = HashMap<String, ServiceController<out Service>>()
    private var startId = 0
    private val homeScreen by lazy { HomeScreen(app) }
    private val current get() = stack.last().get()

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
        open(launch)
        settle()
        shot("start")
        tree()
        System.getProperty("start.steps")?.takeIf { it.isNotEmpty() }?.let { path ->
            File(path).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach(::step)
        }
    }

    private fun step(line: String) {
        println("> $line")
        val words = line.split(Regex("\\s+"), limit = 3)
        when (words[0]) {
            "click" -> find(line.substringAfter(' ').trim()).let { if (it.isEnabled) it.performClick() else println("${line.substringAfter(' ').trim()} is disabled: the click does nothing") }
            "press" -> find(line.substringAfter(' ').trim()).let { v ->
                // the view of the item that takes a long press: the one found, or the nearest around it
                generateSequence(v) { it.parent as? View }.firstNotNullOfOrNull { around -> all(around).firstOrNull { it.isLongClickable && it.isShown } } ?: v
            }.performLongClick()
            "type" -> (find(words[1]) as EditText).setText(words.getOrElse(2) { "" })
            "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: current.onBackPressed()
            "wait" -> waitFor(words[1].toLong())
            "shot" -> shot(words[1])
            "tree" -> tree()
            "tap" -> tap(words[1].toFloat(), words[2].toFloat())
            "open" -> open(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(words[1])))
            "scroll" -> find(words[1]).scrollBy(0, (words[2].toFloat() * app.resources.displayMetrics.density).toInt())
            "push" -> push(org.json.JSONObject(line.substringAfter(' ')))
            "notification" -> tapNotification()
            "widgets" -> { homeScreen.place(); waitUntil(10000) { homeScreen.updated() }; homeScreen.print(::dump, ::shot) }
            "reports" -> ReplacementServers.audio.reports.forEach { println("report: $it") }
            else -> error("unknown step: $line")
        }
        settle()
    }

    /** Hands the app's messaging service a message with the JSON's keys as its data, as the push service would. */
    private fun push(data: org.json.JSONObject) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("google.message_id", "m${System.currentTimeMillis()}")
        data.keys().forEach { intent.putExtra(it, data.getString(it)) }
        startService(intent)
        lastNotification()?.let { println("notification: ${it.extras.getString("android.title")} / ${it.extras.getCharSequence("android.text")}") }
    }

    /** Sends the last posted notification's content intent, as a tap on it does, to the activity it resolves to. */
    private fun tapNotification() {
        (lastNotification() ?: error("no notification")).contentIntent.send()
        val intent = shadowOf(app).nextStartedActivity ?: return
        val target = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { android.content.ComponentName(it.packageName, it.name) } ?: error("no activity for ${intent.data}")
        open(intent.setComponent(target))
    }

    private fun lastNotification() =
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.lastOrNull()

    /** A finger down and up at (x, y) in pixels of the screen (of the dialog or sheet that shows), as a user taps. */
    private fun tap(x: Float, y: Float) {
        val time = android.os.SystemClock.uptimeMillis()
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: current.window
        window.callback.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        window.callback.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Starts the activity of the app that the intent names or the manifest resolves it to, as the system would: the
     * one below pauses, the new one is created and, unless it finished in onCreate, started and resumed. An intent
     * for another app is printed, as the device hands it on.
     */
    private fun open(intent: Intent) {
        val target = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.name
        if (target == null) return println("to another app: ${describe(intent)}")
        val previous = stack.lastOrNull()?.pause()
        val opened = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java),
            intent.setClassName(app.packageName, target)).create()
        if (opened.get().isFinishing) {
            println("${opened.get().javaClass.simpleName} finished as it was created")
            opened.destroy()
            previous?.resume()
            return
        }
        stack += opened.start().postCreate(null).resume().visible().topActivityResumed(true)
        previous?.stop()
    }

    /** The intent's action, data, type and texts (and those of the intent a chooser offers). */
    private fun describe(intent: Intent): String = (listOfNotNull(intent.action, intent.dataString, intent.type) +
        (intent.extras?.keySet() ?: emptySet()).mapNotNull { key ->
            @Suppress("DEPRECATION")
            when (val value = intent.extras!!.get(key)) {
                is CharSequence -> "$key=\"$value\""
                is Array<*> -> "$key=${value.toList()}"
                is Intent -> "$key=[${describe(value)}]"
                else -> null
            }
        }).joinToString(" ")

    /** Runs what the main looper has, follows activities that were started or finished, as the system would. */
    private fun settle() {
        repeat(5) {
            networkAvailable()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { open(it) }
            shadowOf(app).nextStartedService?.let { startService(it) }
            shadowOf(app).nextStoppedService?.let { stopped -> services.keys.filter { it == stopped.component?.className }.forEach(::stopService) }
            services.filterValues { shadowOf(it.get()).isStoppedBySelf }.keys.forEach(::stopService)
            stack.filter { it !== stack.last() && it.get().isFinishing }.forEach { stack.remove(it); it.destroy() }
            while (stack.size > 1 && current.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().resume()
            }
        }
    }

    /**
     * Creates a started service once and hands it each start command, as the system does; the activity manager
     * lists it as running until it is stopped, and it is destroyed then.
     */
    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: return
        val service = services[name] ?: Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent)
            .also { services[name] = it; running() }.create()
        service.withIntent(intent).startCommand(0, ++startId)
    }

    private fun stopService(name: String) {
        services.remove(name)?.destroy()
        running()
    }

    /** Tells the activity manager which services run, as the device's would answer getRunningServices. */
    private fun running() = shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(services.keys.map { name ->
        ActivityManager.RunningServiceInfo().apply { service = ComponentName(app.packageName, name); started = true }
    })

    /** As the system does, tells each network callback that registers of the network that is up. */
    private fun networkAvailable() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: return
        shadowOf(connectivity).networkCallbacks.filter { toldOfNetwork.add(it) }.forEach { it.onAvailable(network) }
    }

    private fun waitFor(millis: Long) = waitUntil(millis) { false }

    /** As waitFor, until [done] or [millis] have passed. */
    private fun waitUntil(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            settle()
            frame()
        }
    }

    /** Draws the screen as the display would each frame, so that drawables that animate as drawn (fades) move on. */
    private fun frame() {
        val root = roots().first()
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    private fun roots(): List<View> {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        val top = if (dialog != null && dialog.isShowing) listOf(dialog.window!!.decorView) else emptyList()
        return top + current.window.decorView
    }

    private fun find(key: String): View {
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        for (root in roots()) {
            if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
            all(root).firstOrNull { it is TextView && it.isShown && it.text.toString().equals(key, true) }
                ?.let { v -> return generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }
        }
        error("no view '$key' on the screen")
    }

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun shot(name: String, root: View = roots().first()) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path} (${current.javaClass.simpleName}${if (current.isFinishing) ", finished: no activity is left" else ""})")
    }

    private fun tree() {
        println("activity ${current.javaClass.name}")
        roots().forEach { dump(it, 0) }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility == View.GONE) return
        val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text +
            if (v.visibility == View.INVISIBLE) " (invisible)" else "")
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { dump(g.getChildAt(it), depth + 1) } }
    }
}
