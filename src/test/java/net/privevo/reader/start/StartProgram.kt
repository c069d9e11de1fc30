package net.privevo.reader.start

import android.app.Activity
import android.app.Dialog
import android.app.Service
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
import org.robolectric.RuntimeEnvironment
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
    private val current get() = stack.last().get()

    @Test
    fun start() {
        // -Dstart.locale=de: the device's language, as its system settings would set it
        System.getProperty("start.locale")?.takeIf { it.isNotEmpty() }?.let { RuntimeEnvironment.setQualifiers("+$it") }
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
            "click" -> find(line.substringAfter(' ').trim()).performClick()
            "type" -> (find(words[1]) as EditText).setText(words.getOrElse(2) { "" })
            "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: current.onBackPressed()
            "wait" -> waitFor(words[1].toLong())
            "shot" -> shot(words[1])
            "tree" -> tree()
            "tap" -> tap(words[1].toFloat(), words[2].toFloat())
            "open" -> Intent(Intent.ACTION_VIEW, android.net.Uri.parse(words[1])).let { intent ->
                val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("no activity for ${words[1]}")
                open(intent.setClassName(target.packageName, target.name))
            }
            "scroll" -> find(words[1]).scrollBy(0, (words[2].toFloat() * app.resources.displayMetrics.density).toInt())
            else -> error("unknown step: $line")
        }
        settle()
    }

    /** A finger down and up at (x, y) in pixels of the screen, as a user taps. */
    private fun tap(x: Float, y: Float) {
        val time = android.os.SystemClock.uptimeMillis()
        current.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        current.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun open(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs what the main looper has, follows activities that were started or finished, as the system would. */
    private fun settle() {
        repeat(5) {
            networkAvailable()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { open(it) }
            shadowOf(app).nextStartedService?.let { startService(it) }
            stack.filter { it !== stack.last() && it.get().isFinishing }.forEach { stack.remove(it); it.destroy() }
            while (stack.size > 1 && current.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().resume()
            }
        }
    }

    /** Creates a started service once and hands it each start command, as the system does. */
    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: return
        services.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create() }
            .withIntent(intent).startCommand(0, services.size)
    }

    /** As the system does, tells each network callback that registers of the network that is up. */
    private fun networkAvailable() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork ?: return
        shadowOf(connectivity).networkCallbacks.filter { toldOfNetwork.add(it) }.forEach { it.onAvailable(network) }
    }

    private fun waitFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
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

    private fun shot(name: String) {
        val root = roots().first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path} (${current.javaClass.simpleName})")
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
