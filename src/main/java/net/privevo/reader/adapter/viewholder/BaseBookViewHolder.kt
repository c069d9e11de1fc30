/*
 * Base holder for book rows that keeps the current bookId and seriesId and offers two navigation
 * helpers through the item view's nav controller. One opens a single author's page, and the other
 * opens the authors bottom sheet for this book and series. Both ids start empty, so they need
 * setting before openAuthorsMenu is used.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.fragment.AuthorFragmentDirections
import net.privevo.reader.utils.navigateSafe

open class BaseBookViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    var bookId: String = ""
    var seriesId: String = ""

    fun openAuthor(authorId: String) {
        // A new-book count of 0 is passed, so no books are flagged as new on the author page.
        val authorDirection = AuthorFragmentDirections.actionGlobalAuthorFragment(authorId, 0)
        Navigation.findNavController(itemView).navigateSafe(
            authorDirection
        )
    }

    fun openAuthorsMenu() {
        val bottomSheetAuthorsDirection = NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookId, seriesId)
        Navigation.findNavController(itemView).navigateSafe(
            bottomSheetAuthorsDirection
        )
    }

}
