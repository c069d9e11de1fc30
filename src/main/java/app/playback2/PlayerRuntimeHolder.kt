/*
 * Every property read goes through getOrCreateRuntime, which checks isAttached without a lock and
 * checks again inside synchronized(this) before calling onInit. release follows the same
 * check-then-lock pattern and calls onRelease after the runtime is torn down. The next property
 * read then calls onInit again.
 */
package app.playback2

import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * Lazily attaches resources to a [PlayerRuntime] on first access and releases them on demand.
 */
class PlayerRuntimeHolder(
    private val onInit: () -> PlayerResources,
    private val onRelease: () -> Unit,
) {
    private val runtime = PlayerRuntime()

    val mediaSession: MediaSessionCompat
        get() = getOrCreateRuntime().mediaSession

    val mediaSessionConnector: MediaSessionConnector
        get() = getOrCreateRuntime().mediaSessionConnector

    val player: SimpleExoPlayer
        get() = getOrCreateRuntime().player

    private fun getOrCreateRuntime() = runtime.takeIf { it.isAttached } ?: synchronized(this) {
        runtime.takeIf { it.isAttached } ?: runtime.apply { attach(onInit()) }
    }

    fun release() {
        if (!runtime.isAttached) return
        synchronized(this) {
            if (!runtime.isAttached) return
            runtime.release()
            onRelease()
        }
    }
}
