package app.playback2

import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.t0_2
import com.google.android.exoplayer2.x0_2
import images.ImageLoader
import v5.SessionConnector

/**
 * Bundle of objects that PlayerRuntime takes on attach and tears down together in release.
 */
class PlayerResources(
    val player: x0_2,
    val mediaSession: MediaSessionCompat,
    val mediaSessionConnector: SessionConnector,
    val imageLoader: ImageLoader,
    val eventListener: t0_2.c_2,
)
