/*
 * Tells DiffUtil that two Tracks are the same item when their trackIds match. They count as
 * unchanged only when the whole objects compare equal.
 */
package net.privevo.reader.adapter

import androidx.recyclerview.widget.DiffUtil
import net.privevo.reader.data.model.Track

internal class TrackDiffCallback : DiffUtil.ItemCallback<Track>() {

    override fun areItemsTheSame(oldItem: Track, newItem: Track): Boolean {
        return oldItem.trackId == newItem.trackId
    }

    override fun areContentsTheSame(oldItem: Track, newItem: Track): Boolean {
        return oldItem == newItem
    }
}
