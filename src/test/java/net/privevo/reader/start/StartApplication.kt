package net.privevo.reader.start

import androidx.startup.InitializationProvider
import net.privevo.reader.PrivevoApplication
import org.robolectric.Robolectric

/**
 * The program's Application for the start command. Before PrivevoApplication.onCreate builds its clients, it does
 * what the device would: it runs the manifest's start-up provider (WorkManager's initializer), then starts the
 * replacement servers and points the app's settings at them, as the switch-environment screen leaves them before
 * the app restarts.
 */
class StartApplication : PrivevoApplication() {
    override fun onCreate() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        PrivevoApplication.instance = this
        ReplacementServers.startAndPointAppAtThem()
        super.onCreate()
    }
}
