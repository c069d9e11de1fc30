package app.playback2

import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.t0_2
import com.google.android.exoplayer2.x0_2
import images.ImageLoader
import logging.logDebug
import v5.SessionConnector

/**
 * Holds the player objects between attach and release; isAttached is the only guard on them.
 */
internal class PlayerRuntime {

    lateinit var player: x0_2

    lateinit var mediaSession: MediaSessionCompat

    lateinit var mediaSessionConnector: SessionConnector

    lateinit var imageLoader: ImageLoader

    lateinit var eventListener: t0_2.c_2

    /**
     * Set to true only by attach and back to false only by release.
     */
    var isAttached = false
        private set

    fun attach(resources: PlayerResources) {
        logDebug { "Initializing player runtime" }
        player = resources.player
        mediaSession = resources.mediaSession
        mediaSessionConnector = resources.mediaSessionConnector
        imageLoader = resources.imageLoader
        eventListener = resources.eventListener
        isAttached = true
    }

    /**
     * Reads every lateinit field, so calling this before the first attach throws
     * UninitializedPropertyAccessException.
     */
    fun release() {
        logDebug { "Releasing player runtime" }
        mediaSession.e()
        mediaSessionConnector.setPlayer(null)
        player.L0(eventListener)
        player.I0()
        imageLoader.release()
        // The fields keep their old references; the next attach overwrites them all.
        isAttached = false
    }
}
