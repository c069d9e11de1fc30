/*
 * Binds Book items in the project's own ListAdapter, setting the row layout's variables to a
 * per-book item view model and to click handlers. A tap opens book details and records a
 * search-result click with the query and the row index. A long press opens the book's bottom-sheet
 * menu. The author and series links navigate from the tapped view.
 */
package net.privevo.reader.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import net.privevo.reader.BR
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.PiggyTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Book
import net.privevo.reader.fragment.AuthorFragmentDirections
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.fragment.BottomSheetBookMenuFragment
import net.privevo.reader.fragment.SeriesListFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.AbstractBookListViewModel

class BookListAdapter(val fragmentManager: FragmentManager, val viewModel: AbstractBookListViewModel, layoutResourceId: Int, maxCount: Int = Integer.MAX_VALUE, var searchQuery: String) : ListAdapter<Book>(layoutResourceId, 0, maxCount) {

    override fun bindItem(model: Book, viewDataBinding: ViewDataBinding, resultIndex: Int) {
        // The binding root's context is cast to FragmentActivity, so rows must be inflated from an
        // activity of that type or binding throws.
        viewDataBinding.setVariable(BR.viewModel, ViewModelsProviderUtils.getBookListItemViewModel(viewDataBinding.root.context as FragmentActivity, model))

        viewDataBinding.setVariable(BR.clickListener, View.OnClickListener {
            openBookInfo(model.id, resultIndex, viewDataBinding)
        })
        viewDataBinding.setVariable(BR.longClickListener, View.OnLongClickListener {
            openFastFeedbackMenu(model)
        })

        viewDataBinding.setVariable(BR.authorsClickListener, View.OnClickListener {
            openAuthors(it, model)
        })
        viewDataBinding.setVariable(BR.seriesClickListener, View.OnClickListener {
            openSeries(it, model.seriesId)
        })
    }

    private fun openAuthor(view: View, authorId: String) {
        val authorDirection = AuthorFragmentDirections.actionGlobalAuthorFragment(authorId, 0)
        view.let {Navigation.findNavController(view).navigateSafe(authorDirection)}
    }

    /**
     * Null or empty authors do nothing. Exactly one author goes straight to that author's screen,
     * and two or more open a bottom sheet for the book's authors.
     */
    private fun openAuthors(view: View, book: Book) {
        if (!book.authors.isNullOrEmpty()) {
            if (book.authors.size == 1) {
                openAuthor(view, book.authors.first().id)
            } else {
                openAuthorsMenu(view, book)
            }
        }
    }

    private fun openAuthorsMenu(view: View, book: Book) {
        view.let {Navigation.findNavController(view).navigateSafe(NavPrivevoDirections.actionGlobalBottomSheetAuthors(book.id))}
    }

    private fun openSeries(view: View, seriesId: String?) {
        // A book without a series still navigates, with an empty string as the id.
        val seriesDirection = SeriesListFragmentDirections.actionGlobalSeriesFragment(seriesId
                ?: "")
        view.let {Navigation.findNavController(view).navigateSafe(seriesDirection)}
    }

    /**
     * Navigation uses the inherited container. If it is null no screen opens, but the tracking
     * event below is still sent.
     */
    private fun openBookInfo(bookId: String, resultIndex: Int, viewDataBinding: ViewDataBinding) {
        val bookDetailId = BookDetailsFragmentDirections.actionGlobalBookInfoFragment(bookId, "",  "Tab: Search")
        container?.let {
            Navigation.findNavController(it)?.navigateSafe(bookDetailId)
        }
        PiggyTrackingService().track(Event.EVENT_SEARCH_RESULT_CLICKED, bookId, searchQuery, resultIndex)
    }

    /**
     * Returns true so Android treats the long press as consumed.
     */
    private fun openFastFeedbackMenu(book: Book): Boolean {
        val fragment = BottomSheetBookMenuFragment.newInstance(book.id, "", "", null, TrackingScreenName.SEARCH)
        fragment.show(fragmentManager, fragment.tag)
        return true
    }
}
