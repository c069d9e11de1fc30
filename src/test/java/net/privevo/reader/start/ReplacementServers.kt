package net.privevo.reader.start

import android.content.Context

/** Starts the replacement servers of stubs/ on loopback and points the app at them through its own settings. */
object ReplacementServers {
    fun startAndPointAppAtThem(context: Context) {
    }
}
