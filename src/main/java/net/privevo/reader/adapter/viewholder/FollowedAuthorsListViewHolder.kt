/*
 * Shows a followed-authors entry with its new-books badge, and opens the favorite authors screen
 * for that entry when tapped. bind stores the item in data, which both the badge logic and the
 * click handler read.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import net.privevo.reader.data.model.FollowedAuthors
import net.privevo.reader.databinding.ListItemFollowedAuthorsBinding
import net.privevo.reader.fragment.MyPrivevoFragmentDirections
import net.privevo.reader.utils.navigateSafe

class FollowedAuthorsListViewHolder(
    private val binding: ListItemFollowedAuthorsBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        // Set at creation, before any item exists; onClick does nothing until bind has stored data
        // with an id.
        binding.clickListener = this
    }

    private var data: FollowedAuthors? = null

    private fun setBadgeVisibility() {
        // A null count is treated as zero, so the badge shows only for one or more new books;
        // badgeTextView may be absent from the layout.
        binding.badgeTextView?.visibility = if ((data?.newBooksCount ?: 0) > 0) View.VISIBLE else View.GONE
    }

    fun bind(item: FollowedAuthors) {
        binding.list = item
        data = item

        setBadgeVisibility()
    }

    override fun onClick(view: View) {
        // The badge is recomputed from data before navigating, so it matches the current
        // newBooksCount at tap time.
        setBadgeVisibility()
        data?.id?.let {
            MyPrivevoFragmentDirections
                .myPrivevoFragmentToFavoriteAuthorsFragment(id = it)
                .let { Navigation.findNavController(view).navigateSafe(it) }
        }
    }
}
