package net.privevo.reader.start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import androidx.startup.InitializationProvider
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.PrivevoSettings
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

/**
 * The program's Application for the start command. Before PrivevoApplication.onCreate builds its clients, it does
 * what the device would: it sets the device's language (-Dstart.locale), runs the manifest's start-up provider
 * (WorkManager's initializer), reports a Wi-Fi network with validated internet access (the replacement servers on
 * loopback are reachable) and a device's free storage, then starts the replacement servers and points the app's
 * settings at them, as the switch-environment screen leaves them before the app restarts.
 */
class StartApplication : PrivevoApplication() {
    override fun onCreate() {
        // -Dstart.locale=de-rDE: the device's language, as its system settings set it before the app starts
        System.getProperty("start.locale")?.takeIf { it.isNotEmpty() }?.let { RuntimeEnvironment.setQualifiers("+$it") }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // A device's data partition: 64 GB, 32 GB of it free, in StatFs's blocks of 4 kB (Robolectric's StatFs reports none)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 shl 20, 8 shl 20, 8 shl 20)
        PrivevoApplication.instance = this
        // The reader's GL page flip has no stand-in on the JVM: books open in the flat reader, as its preference chooses.
        PrivevoSettings.setBool(this, PrivevoSettings.INKY_THEME, true)
        ReplacementServers.startAndPointAppAtThem()
        super.onCreate()
    }
}
