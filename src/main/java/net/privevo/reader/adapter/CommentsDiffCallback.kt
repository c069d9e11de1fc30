/*
 * Tells DiffUtil how to compare two Review lists: the same id means the same row, and full
 * equality decides whether that row is redrawn.
 */
package net.privevo.reader.adapter

import androidx.recyclerview.widget.DiffUtil

import net.privevo.reader.data.model.Review

class CommentsDiffCallback : DiffUtil.ItemCallback<Review>() {
    override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean {
        return oldItem == newItem
    }
}
