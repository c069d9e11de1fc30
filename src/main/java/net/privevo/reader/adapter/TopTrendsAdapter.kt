/*
 * Shows Book items through the ListAdapter base class by setting each book and a click listener
 * into the row layout's book and clickListener binding variables. A click opens the book info
 * screen for that book's id.
 */
package net.privevo.reader.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import net.privevo.reader.BR
import net.privevo.reader.data.model.Book
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.utils.navigateSafe

class TopTrendsAdapter(numColumns: Int, maxSize: Int = Int.MAX_VALUE)
    : ListAdapter<Book>(numColumns, 0, maxSize) {

    override fun bindItem(model: Book, viewDataBinding: ViewDataBinding, position: Int) {
        viewDataBinding.setVariable(BR.book, model)
        // The listener captures this row's model, so each row opens its own book.
        viewDataBinding.setVariable(BR.clickListener, View.OnClickListener {
            openBookInfo(model.id)
        })
    }


    private fun openBookInfo(bookId: String) {
        val action = BookDetailsFragmentDirections.actionGlobalBookInfoFragment(bookId, "", "Book List")
        // If container is null, the click has no effect.
        container?.let {
            val navController = Navigation.findNavController(it)
            navController?.let {
                navController.navigateSafe(action)
            }
        }
    }
}
