/*
 * Holds the player and its session objects once attach copies them from a PlayerResources, and
 * tears them down in release. The lateinit fields throw if they are read before the first attach.
 * isAttached shows whether a release has followed the latest attach.
 */
package app.playback2

import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import engine.CoverLoader
import logging.logDebug
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

internal class PlayerRuntime {

    lateinit var player: SimpleExoPlayer

    lateinit var mediaSession: MediaSessionCompat

    lateinit var mediaSessionConnector: MediaSessionConnector

    lateinit var imageLoader: CoverLoader

    lateinit var eventListener: Player.EventListener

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
     * The session and connector are detached and the listener is removed before the player is
     * released. isAttached is cleared last, so if any step throws, it stays true.
     */
    fun release() {
        logDebug { "Releasing player runtime" }
        mediaSession.release()
        mediaSessionConnector.setPlayer(null)
        player.removeListener(eventListener)
        player.release()
        imageLoader.detach()
        isAttached = false
    }
}
