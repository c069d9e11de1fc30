/*
 * Tells DiffUtil how to compare two Book lists: the same id means the same row, and full equality
 * decides whether that row must be redrawn.
 */
package net.privevo.reader.adapter

import androidx.recyclerview.widget.DiffUtil

import net.privevo.reader.data.model.Book

class CategoryDiffCallback : DiffUtil.ItemCallback<Book>() {
    override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
        return oldItem == newItem
    }
}
