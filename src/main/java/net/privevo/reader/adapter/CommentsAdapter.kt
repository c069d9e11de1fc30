/*
 * Shows Review objects in a RecyclerView, inflating each row from the layout id given at
 * construction through data binding. ListAdapter diffs each submitted list with
 * CommentsDiffCallback. A holder makes itself the click listener once in init, and bind only swaps
 * the review variable.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import net.privevo.reader.BR
import net.privevo.reader.data.model.Review

class CommentsAdapter(val itemLayout: Int) :
    ListAdapter<Review, CommentsAdapter.CommentViewHolder>(CommentsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        // Inflated as a generic ViewDataBinding, so any layout works if it declares the variables
        // CommentViewHolder sets by id; attachToParent is false because RecyclerView adds the row
        // itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            itemLayout,
            parent,
            false
        )
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class CommentViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        init {
            // Set once per holder, not per bind, since the holder object stays the same across
            // rebinds.
            // 54: the click listener variable of list_item_book_info_comment
            binding.setVariable(54, this)
        }


        /**
         * Called on every rebind, so a recycled holder shows the new review without inflating
         * again.
         */
        fun bind(item: Review) {
            // 9: the review variable of list_item_book_info_comment
            binding.setVariable(9, item)
        }

        override fun onClick(view: View) {
        }
    }
}
