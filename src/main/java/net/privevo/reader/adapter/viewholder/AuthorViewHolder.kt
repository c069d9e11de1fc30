/*
 * Shows one author row and opens that author's page when tapped. bind stores the author and the
 * search flag, passes the author and the cover of its first book to the data binding, and shows
 * the new-books badge only for a positive count. onClick saves the count, marks it as seen, then
 * navigates with either the favorites action or the global action, chosen by isFromSearch.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import net.privevo.reader.BR
import net.privevo.reader.data.model.Author
import net.privevo.reader.databinding.ListItemAuthorBinding
import net.privevo.reader.fragment.AuthorFragmentDirections
import net.privevo.reader.fragment.FavoriteAuthorsFragmentDirections
import net.privevo.reader.utils.navigateSafe

class AuthorViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    var author: Author? = null
    var isFromSearch: Boolean = false

    init {
        binding.setVariable(BR.clickListener, this)
    }

    private fun setBadgeVisibility() {
        val badgeTextView: TextView = (binding as? ListItemAuthorBinding)?.badgeTextView ?: return
        // Elvis binds tighter than the comparison, so a null author or count is treated as 0 and
        // hides the badge; a count of 3 shows it.
        badgeTextView.visibility = if (author?.newBookCount ?: 0 <= 0) View.GONE else View.VISIBLE
    }

    fun bind(item: Author, isFromSearch: Boolean) {
        this.isFromSearch = isFromSearch
        item.also { author = it }.let { binding.setVariable(BR.author, it) }
        binding.setVariable(BR.coverImage, item.books.firstOrNull()?.coverImage)
        setBadgeVisibility()
    }

    override fun onClick(view: View) {
        // The count is read before it is reset so the destination still receives the unseen
        // number, for example 3 rather than 0.
        val newBooksCount = author?.newBookCount ?: 0
        author?.newBookCount = 0 //set to seen
        setBadgeVisibility()
        // A null author or id returns here, after the badge has already been hidden, and skips
        // navigation.
        val navigationFromFavoritesList = FavoriteAuthorsFragmentDirections
            .actionFavoriteAuthorsFragmentToAuthorFragment(author?.id ?: return, newBooksCount)
        val navigationFromGlobalSearch = AuthorFragmentDirections
            .actionGlobalAuthorFragment(author?.id ?: return, newBooksCount)

        val navigationDirection = if (!isFromSearch) navigationFromFavoritesList
        else navigationFromGlobalSearch

        Navigation.findNavController(itemView).navigateSafe(navigationDirection)
    }

}
