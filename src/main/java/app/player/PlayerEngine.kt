/*
 * Defines the playback engine contract: commands for playing or queueing an item at a start
 * position, pause, resume, seek, rate and release, listener registration, and read-only views of
 * the current item, position, rate, state and media session.
 */
package app.player

import android.support.v4.media.session.MediaSessionCompat
import app.io.ByteSink
import app.media.PlayerEngineItem
import app.media.PlayerState
import app.player.interactor.PlaybackListener

interface PlayerEngine {
  fun setPlayWhenReady(playWhenReady: Boolean)
  fun addListener(listener: PlaybackListener)
  fun removeListener(listener: PlaybackListener)
  val currentItem: PlayerEngineItem?
  val mediaSession: MediaSessionCompat
  fun seekTo(position: Long)
  fun setPlaybackRate(value: Float)
  val position: Long
  val playbackRate: Float
  /**
   * The sink factory is nullable, so an item can be submitted without one.
   */
  fun playItem(item: PlayerEngineItem, startPosition: Long, sinkFactory: ByteSink.Factory?)
  fun queueItem(item: PlayerEngineItem, startPosition: Long, sinkFactory: ByteSink.Factory?)
  fun pause()
  fun release()
  fun resume()
  val state: PlayerState
}
