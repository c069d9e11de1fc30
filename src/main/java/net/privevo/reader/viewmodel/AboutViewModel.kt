/*
 * Builds a multi-line diagnostics text from the app and OS versions, display data, locale, and
 * values read from Core and the web service.
 */
package net.privevo.reader.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import net.privevo.core.bridge.Core
import net.privevo.reader.R
import net.privevo.reader.data.network.CorelibWebservice

class AboutViewModel(
    val webservices: CorelibWebservice,
    private val windowManager: WindowManager?
) {

    val domain: MutableLiveData<String> = webservices.domain
    /**
     * Read once at construction, so later changes to the web service's udid do not show up in
     * getVersion.
     */
    val udid: String = webservices.udid.value ?: ""

    fun getVersion(context: Context): String {
        // Falls back to an empty string when the package lookup fails.
        val app_version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        val displayMetrics = context.resources.displayMetrics
        // densityDpi is an integer, such as 440, turned into text.
        val density: String = "${displayMetrics.densityDpi}"
        val bridge_version: String = Core.getVersion()
        val android_version = "Android " + Build.VERSION.RELEASE
        // Online or Offline, chosen by whether Core reports that it can send.
        val status: String =
            context.getString(if (Core.canSend()) R.string.Online else R.string.Offline)
        val mux: String = Core.getMux()
        val language: String = Locale.getDefault().language
        // Typed Any because it holds either the rounded refresh rate, for example 60 for 60.0 Hz,
        // or an empty string when there is no window manager or display.
        val refreshRate: Any = windowManager?.defaultDisplay?.refreshRate?.toInt() ?: ""

        return "app_version: $app_version\n" +
                "bridge_version: $bridge_version\n" +
                "os: $android_version\n" +
                "udid: $udid \n" +
                "mux: $mux \n" +
                "status: $status \n" +
                "density: $density\n" +
                "language: $language\n" +
                "refresh rate: $refreshRate"
    }

}
