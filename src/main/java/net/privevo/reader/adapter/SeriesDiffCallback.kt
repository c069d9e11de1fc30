/*
 * Tells DiffUtil that two collections are the same row when their ids match, and that the row can
 * skip a rebind only when the objects are equal.
 */
package net.privevo.reader.adapter

import androidx.recyclerview.widget.DiffUtil
import net.privevo.reader.data.model.Collection

class SeriesDiffCallback : DiffUtil.ItemCallback<Collection>() {
    override fun areItemsTheSame(oldItem: Collection, newItem: Collection): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Collection, newItem: Collection): Boolean =
        oldItem == newItem
}
