/*
 * Binds one Book to a list or grid row through data binding and turns taps on the row into
 * navigation. bind must run first: it fetches a BookListItemViewModel for the item, stores it in
 * viewModel, sets bookId, then lays out the authors, the new-books header and the progress and
 * withdrawn indicators. The click handlers, the overflow menu and the series button all read the
 * book back from viewModel, so they do nothing until a book has been bound. A long press or the
 * overflow button opens a bottom sheet and records a metrics action.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation

import kotlin.reflect.KFunction1

import net.privevo.reader.BR
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.PiggyTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.extension.setClickableAuthors
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.fragment.BottomSheetBookMenuFragment
import net.privevo.reader.utils.GeneralUtils
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.viewmodel.BookListItemViewModel

/**
 * listEvent is passed through unchanged to the bottom sheet menu; a non-empty similarBookId makes
 * each row tap also send a similar-clicked tracking event.
 */
class BookViewHolder(
    val bindingView: ViewDataBinding,
    val fragmentManager: FragmentManager?,
    val listEvent: KFunction1<PagingListEvent, Unit>?,
    val listId: String = "",
    val listType: String = "",
    val similarBookId: String = "",
    val trackingScreenName: TrackingScreenName,
    val isGridLayout: Boolean = false
) : BaseBookViewHolder(bindingView), View.OnClickListener, View.OnLongClickListener {

    /**
     * Replaced on every bind; each handler reads the current book from its book LiveData rather
     * than from the item passed to bind.
     */
    private var viewModel: BookListItemViewModel? = null
    private var selectedBook: Book? = null


    /**
     * Registers this holder as both the click and long-click listener once, at creation; the
     * series and overflow buttons may be absent from the layout, hence the null-safe lookups.
     */
    init {
        binding.setVariable(BR.clickListener, this)
        binding.setVariable(BR.longClickListener, this)
        binding.root.findViewById<View>(R.id.seriesButton)?.setOnClickListener { openSeries() }
        binding.root.findViewById<View>(R.id.overflowButton)?.setOnClickListener { openOverflowMenu() }
    }

    private fun handleNewBooksSeparator(separatorResourceId: Int?) {
        // -1 and -2 are markers, any other value is a string resource for the header
        when (separatorResourceId) {
            -1 -> {
                // -1 only hides the thin separator and returns, leaving the header title and
                // section separator as the previous bind set them.
                binding.root.findViewById<View>(R.id.separator)?.visibility = View.GONE
                return
            }
            -2 -> {
                binding.root.findViewById<View>(R.id.separator)?.visibility = View.GONE
                binding.root.findViewById<View>(R.id.headerSeparator)?.visibility = View.GONE
                binding.setVariable(
                    BR.newBooksHeaderTitle,
                    bindingView.root.context.getString(R.string.NewAdded)
                )
                binding.root.findViewById<View>(R.id.newBooksSectionSeparator)?.visibility =
                    View.VISIBLE
                return
            }
            // NewAdded hides the header separator, then falls through to set the title and show
            // the section like any other resource id.
            R.string.NewAdded -> {
                binding.root.findViewById<View>(R.id.headerSeparator)?.visibility = View.GONE
            }
        }
        // For example, null gives an empty title with the section hidden, while any other id loads
        // that string and shows the section.
        binding.setVariable(
            BR.newBooksHeaderTitle,
            if (separatorResourceId == null) "" else bindingView.root.context.getString(
                separatorResourceId
            )
        )
        binding.root.findViewById<View>(R.id.newBooksSectionSeparator)?.visibility =
            if (separatorResourceId != null) View.VISIBLE else View.GONE
    }

    /**
     * Navigates to the book details with the list id and screen tag, then tracks the click only
     * for rows of a similar-books list, using this row's adapter position and the clicked book id.
     */
    private fun openBookInfo(v: View, bookId: String) {
        Navigation.findNavController(v)
            .navigateSafe(
                BookDetailsFragmentDirections.actionGlobalBookInfoFragment(
                    bookId,
                    listId,
                    trackingScreenName.tag
                )
            )

        if (similarBookId != "") {
            PiggyTrackingService().track(
                Event.EVENT_SIMILAR_CLICKED,
                similarBookId,
                "",
                adapterPosition,
                bookId
            )
        }
    }

    private fun openOverflowMenu() {
        // Does nothing until a book is bound; without a fragment manager the sheet is skipped but
        // the metrics action is still tracked, using the bookId set in bind.
        viewModel?.book?.value?.let { book ->
            fragmentManager?.let {
                val fragment = BottomSheetBookMenuFragment.newInstance(
                    book.id,
                    listId,
                    listType,
                    listEvent,
                    trackingScreenName
                )
                fragment.show(it, fragment.tag)
            }
            PrivevoMetricsTrackingService.instance.trackAction(
                Action.FAST_FEEDBACK_BUTTON_CLICKED,
                MetricsBook(bookId)
            )
        }
    }

    private fun openSeries() {
        // A book without a series id leaves the tap with no effect.
        val seriesId = viewModel?.book?.value?.seriesId
        seriesId?.let {
            Navigation.findNavController(itemView).navigateSafe(
                NavPrivevoDirections.actionGlobalSeriesFragment(
                    seriesId
                )
            )
        }
    }

    private fun subscribeUI() {
        val context = bindingView.root.context
        binding.setVariable(BR.gridSpanCount, GeneralUtils.getGridLayoutColumnCount(context))
        // The cast requires every layout using this holder to contain readingProgressBar; the
        // withdrawn label is optional and is checked for first.
        val progressBar = binding.root.findViewById<View>(R.id.readingProgressBar) as ProgressBar
        if (binding.root.findViewById<View>(R.id.withdrawnTextView) != null) {
            (binding.root.findViewById<View>(R.id.withdrawnTextView) as TextView).visibility =
                if (viewModel?.isWithdrawn() == false) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        progressBar.visibility =
            if (viewModel?.showProgress() == false) View.GONE else View.VISIBLE
        // Observers are attached only when the binding has a lifecycle owner; setting the view
        // model again on each change refreshes the bound fields.
        if (binding.lifecycleOwner != null) {
            viewModel?.book?.let { booksLiveData ->
                booksLiveData.observe(binding.lifecycleOwner ?: return) { books ->
                    progressBar.visibility =
                        if (viewModel?.showProgress() == false) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    if (books != null) {
                        binding.setVariable(BR.viewModel, viewModel)
                    }
                }
            }
            val book = viewModel?.book?.value
            // Listening progress is observed only for audiobooks that are borrowed at the moment
            // of binding.
            if (book?.isAudiobook == true && viewModel?.isBorrowed() == true) {
                viewModel?.book?.value?.listeningProgressLiveData?.observe(
                    binding.lifecycleOwner ?: return,
                    { value ->
                        progressBar.visibility =
                            if (viewModel?.showProgress() == false) View.GONE else View.VISIBLE
                        if (value != null) {
                            binding.setVariable(BR.viewModel, viewModel)
                        }
                    }
                )
            }
        }
    }

    fun bind(
        item: Book,
        separatorResourceId: Int? = null,
        isNewBook: Boolean = false
    ) {
        // The context must be a FragmentActivity, otherwise this cast throws.
        viewModel = ViewModelsProviderUtils.getBookListItemViewModel(
            binding.root.context as FragmentActivity,
            item
        )
        viewModel?.book?.value = item
        selectedBook = item
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the new variables immediately rather than on the next frame, so a recycled row
        // does not briefly show the previous book's data.
        binding.executePendingBindings()

        // bookId lives in the base holder and is read by openOverflowMenu for its metrics event.
        bookId = item.id

        val authorsButton = binding.root.findViewById<Button>(R.id.authorsButton)
        // In list layout, a book with null authors returns here, which skips the separator
        // handling and subscribeUI. Grid layout sets no author buttons and only passes isNewBook.
        if (!isGridLayout) {
            if (authorsButton != null) {
                authorsButton.setClickableAuthors(
                    viewModel?.book?.value?.authors ?: return,
                    ::openAuthor,
                    ::openAuthorsMenu
                )
            }
        } else {
            // Grid rows get only the new-book flag; the new-books header is still handled below.
            binding.setVariable(BR.isNewBook, isNewBook)
        }
        handleNewBooksSeparator(separatorResourceId)
        subscribeUI()
    }

    override fun onClick(view: View) {
        viewModel?.book?.value?.id?.let {
            openBookInfo(view, it)
        }
    }

    override fun onLongClick(view: View): Boolean {
        // The menu opens only when offlineMode is known to be false; true or null leaves it
        // closed, and the press is consumed either way.
        if (viewModel?.offlineMode?.value == false) {
            openOverflowMenu()
        }
        return true
    }
}
