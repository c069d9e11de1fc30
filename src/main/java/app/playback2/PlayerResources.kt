/*
 * Bundles the player, media session, connector, cover loader and event listener, so
 * PlayerRuntime.attach can copy them in one step.
 */
package app.playback2

import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import engine.CoverLoader
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class PlayerResources(
    val player: SimpleExoPlayer,
    val mediaSession: MediaSessionCompat,
    val mediaSessionConnector: MediaSessionConnector,
    val imageLoader: CoverLoader,
    val eventListener: Player.EventListener,
)
