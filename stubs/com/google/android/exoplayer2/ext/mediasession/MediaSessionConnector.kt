/*
 * Stand-in for ExoPlayer's extension-mediasession (not served for 2.14), as far as the player
 * calls it: it mirrors the player's state and the provided metadata into the MediaSessionCompat
 * and routes the session's transport controls (play, pause, seek, stop) to the player through the
 * control dispatcher, limited to the enabled actions.
 */
package com.google.android.exoplayer2.ext.mediasession

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player

class MediaSessionConnector(val mediaSession: MediaSessionCompat) {

    fun interface MediaMetadataProvider {
        fun getMetadata(player: Player): MediaMetadataCompat
    }

    private var player: Player? = null
    private var controlDispatcher: ControlDispatcher = DefaultControlDispatcher()
    private var enabledActions = PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or
        PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_STOP
    private var metadataProvider: MediaMetadataProvider? = null

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            invalidateMediaSessionPlaybackState()
        }
    }

    private val sessionCallback = object : MediaSessionCompat.Callback() {
        // Only sets play-when-ready here; ExoPlayer's connector also prepares an idle player and
        // seeks an ended one back to its start.
        override fun onPlay() = dispatch(PlaybackStateCompat.ACTION_PLAY) { controlDispatcher.dispatchSetPlayWhenReady(it, true) }
        override fun onPause() = dispatch(PlaybackStateCompat.ACTION_PAUSE) { controlDispatcher.dispatchSetPlayWhenReady(it, false) }
        override fun onSeekTo(position: Long) = dispatch(PlaybackStateCompat.ACTION_SEEK_TO) {
            controlDispatcher.dispatchSeekTo(it, it.currentWindowIndex, position)
        }
        override fun onStop() = dispatch(PlaybackStateCompat.ACTION_STOP) { controlDispatcher.dispatchStop(it, false) }
    }

    private fun dispatch(action: Long, call: (Player) -> Boolean) {
        val current = player ?: return
        if (enabledActions and action != 0L) call(current)
    }

    fun setPlayer(player: Player?) {
        this.player?.removeListener(playerListener)
        this.player = player
        if (player == null) {
            mediaSession.setCallback(null)
        } else {
            player.addListener(playerListener)
            mediaSession.setCallback(sessionCallback)
        }
        invalidateMediaSessionPlaybackState()
        invalidateMediaSessionMetadata()
    }

    fun setControlDispatcher(controlDispatcher: ControlDispatcher?) {
        this.controlDispatcher = controlDispatcher ?: DefaultControlDispatcher()
    }

    fun setEnabledPlaybackActions(enabledPlaybackActions: Long) {
        enabledActions = enabledPlaybackActions
        invalidateMediaSessionPlaybackState()
    }

    fun setMediaMetadataProvider(mediaMetadataProvider: MediaMetadataProvider?) {
        metadataProvider = mediaMetadataProvider
        invalidateMediaSessionMetadata()
    }

    fun invalidateMediaSessionMetadata() {
        val current = player ?: return
        mediaSession.setMetadata(metadataProvider?.getMetadata(current))
    }

    fun invalidateMediaSessionPlaybackState() {
        val current = player
        val state = when {
            current == null -> PlaybackStateCompat.STATE_NONE
            // Buffering shows as buffering even while paused; ExoPlayer's connector reports paused
            // unless play-when-ready is set.
            current.playbackState == Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            current.playbackState == Player.STATE_READY ->
                if (current.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            current.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        // The speed sent is the player's even when it is not playing, and 1 with no player;
        // ExoPlayer's connector sends 0 in both cases.
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(enabledActions)
                .setState(state, current?.currentPosition ?: 0L, current?.playbackParameters?.speed ?: 1f)
                .build()
        )
    }
}
