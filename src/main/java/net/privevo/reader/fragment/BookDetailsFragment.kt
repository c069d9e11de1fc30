/*
 * Shows a book's details in a RecyclerView fed by a BookDetailsViewModel, with pull-to-refresh, an
 * error panel with a retry button and an options menu. onCreate reads bookId, listId and
 * previousScreen from the navigation arguments and gets the view model from the activity.
 * onCreateView inflates or reuses the binding, onViewCreated wires the adapter and LiveData
 * observers, and onResume reloads the page and rebinds the adapter. Menu actions open the lists or
 * reviews screens, share the book, or toggle the mark, read and uninteresting flags. The
 * orientation is stored so the adapter's top item is redrawn only when it actually changes.
 */
package net.privevo.reader.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.Redirect
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookDetailsAdapter
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PiggyTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Book
import net.privevo.reader.databinding.FragmentBookDetailsBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoSnackbar
import net.privevo.reader.viewmodel.BookDetailsViewModel

class BookDetailsFragment :
    BaseFragment(TrackingScreenName.BOOK_DETAILS) {
    /**
     * Taken from the navigation arguments, or empty when the argument is absent.
     */
    private var previousScreen: String = ""
    private val eventTracker: GoogleAnalyticsTrackingService = InjectorUtils.getEventTracker()

    lateinit var bookDetailsViewModel: BookDetailsViewModel

    var binding: FragmentBookDetailsBinding? = null

    private var adapter: BookDetailsAdapter? = null

    /**
     * Orientation the top item was last drawn for; refreshTopItemView compares the current
     * orientation against it.
     */
    var previousOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    var refreshPage: Boolean = false

    /**
     * Assigned in onCreate only when arguments are present; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookId: String

    /**
     * While true, the refresh spinner follows the sync-in-progress LiveData; it drops back to
     * false when that sync reports finished.
     */
    private var isSyncByUser: Boolean = false

    /**
     * Empty string when the navigation arguments carry no list id.
     */
    lateinit var listId: String

    /**
     * Forces the adapter to rebuild its lists, then rebinds every row rather than only the changed
     * ones.
     */
    private fun notifyAdapter() {
        adapter?.forceRefreshLists()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Navigation needs a non-empty bookId; the Piggy event still fires when the book LiveData is
     * empty, but the second tracking call is skipped then because of the early return.
     */
    private fun openMyLists() {
        if (bookId.isNotEmpty()) {
            val directions =
                BookDetailsFragmentDirections.actionBookInfoFragmentToBookToListsFragment(bookId,listId)
            findNavController().navigateSafe(directions)
            PiggyTrackingService().track(net.privevo.reader.analytics.Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_LISTS,bookId)
            eventTracker.trackFastFeedback(net.privevo.reader.analytics.Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_LISTS,(bookDetailsViewModel.book.value ?: return),"BookDetails")
        }
    }

    private fun openReviews() {
        if (bookId.isNotEmpty()) {
            val directions =
                BookDetailsFragmentDirections.actionBookInfoFragmentToReviewsFragment(bookId)
            findNavController().navigateSafe(directions)
            PiggyTrackingService().track(net.privevo.reader.analytics.Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS,bookId)
            eventTracker.trackFastFeedback(net.privevo.reader.analytics.Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS,(bookDetailsViewModel.book.value ?: return),"BookDetails")
        }
    }
    /**
     * A null configuration counts as portrait. For example, portrait stored and landscape now
     * means the field is updated and row 0 rebound; the same orientation twice does nothing.
     */
    private fun refreshTopItemView() {
        val currentOrientation = requireActivity().resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        if (currentOrientation == previousOrientation) {
            return
        }
        previousOrientation = currentOrientation
        adapter?.refreshTopItem()
        adapter?.notifyItemChanged(0)
    }

    /**
     * The adapter is built once per fragment instance and kept with the reused binding; without a
     * RecyclerView in the binding the method returns before any listener or observer is set.
     */
    private fun subscribeUI() {
        if (adapter == null) {
            adapter = BookDetailsAdapter(
                bookDetailsViewModel,
                this,
                binding?.recyclerView ?: return
            )
            binding?.recyclerView?.adapter = adapter
        }

        bookDetailsViewModel.syncListeningProgress()

        binding?.errorRetryButton?.setOnClickListener {
            bookDetailsViewModel.refreshPage()
            notifyAdapter()
        }

        // The refresh layout and the error container are always shown in opposite states: content
        // while successful or pending, the error panel otherwise.
        bookDetailsViewModel.requestStateBook.observe(viewLifecycleOwner) {
            binding?.refresh?.visibility = if (it.successful || it.pending) View.VISIBLE else View.GONE
            binding?.errorContainer?.visibility = if (it.successful || it.pending) View.GONE else View.VISIBLE
        }

        // A user pull forces a webservice sync, reloads the page, rebinds the adapter and then
        // syncs listening progress again.
        binding?.refresh?.setOnRefreshListener {
            bookDetailsViewModel.corelibWebservice.sync(true)
            bookDetailsViewModel.refreshPage()
            notifyAdapter()
            bookDetailsViewModel.syncListeningProgress()
        }
        binding?.refresh?.setColorSchemeResources(R.color.legacy_colorAccent)

        // When the sync was not started by the user, the spinner is switched off whatever the sync
        // state is.
        bookDetailsViewModel.corelibWebservice.isSyncInProgress.observe(viewLifecycleOwner){ isSyncInProgress ->
            if (isSyncByUser){
                binding?.refresh?.isRefreshing = isSyncInProgress
                if (!isSyncInProgress){
                    isSyncByUser = false
                }
                return@observe
            }
            binding?.refresh?.isRefreshing = false
        }

        bookDetailsViewModel.title.observe(viewLifecycleOwner) { newTitle ->
            activity?.title = newTitle
        }
    }

    /**
     * The snackbar appears only when a loaded book is currently unmarked; with no view attached
     * the method returns before toggling.
     */
    private fun toggleMark() {
        if (bookDetailsViewModel.book.value?.isMarked == false) {
            PrivevoSnackbar.showBookMarked(view ?: return)
        }
        bookDetailsViewModel.toggleMark()
    }

    /**
     * Same pattern as toggleMark: a snackbar only when a loaded book is currently unread, and no
     * toggle without a view.
     */
    private fun toggleMarkAsRead() {
        if (bookDetailsViewModel.book.value?.isRead == false) {
            PrivevoSnackbar.showBookRead(view ?: return)
        }
        bookDetailsViewModel.toggleMarkAsRead()
    }

    /**
     * Same pattern again for the not-interesting flag.
     */
    private fun toggleUninteresting() {
        if (bookDetailsViewModel.book.value?.isNotInteresting == false) {
            PrivevoSnackbar.showBookUninteresting(view ?: return)
        }
        bookDetailsViewModel.toggleMarkAsUninteresting()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshTopItemView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stored before the view exists, so the refreshTopItemView call in onCreateView does
        // nothing unless the orientation differs.
        previousOrientation = (requireActivity().resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT)

        val args = arguments
        // Without arguments, bookId, listId and the view model stay uninitialized.
        if (args != null) {
            bookId = BookDetailsFragmentArgs.fromBundle(args).bookId
            listId = BookDetailsFragmentArgs.fromBundle(args).listId ?: ""
            bookDetailsViewModel = ViewModelsProviderUtils.getBookInfoViewModel(requireActivity(), bookId, listId)
            previousScreen = BookDetailsFragmentArgs.fromBundle(args).previousScreen ?: ""
        }

        // Needed for the fragment to receive onCreateOptionsMenu and onPrepareOptionsMenu calls.
        setHasOptionsMenu(true)

        PiggyTrackingService().track(net.privevo.reader.analytics.Event.EVENT_BOOK_DETAIL_OPENED,bookId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_book_info, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding when the view is recreated, so the adapter stays attached to
        // the same RecyclerView.
        binding = binding ?: FragmentBookDetailsBinding.inflate(inflater, container, false)
        refreshTopItemView()
        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.AddToListsMenuItem -> {
                openMyLists()
                true
            }
            R.id.RateMenuItem -> {
                openReviews()
                true
            }
            R.id.ShareMenuItem -> {
                // The action counts as handled and does nothing when there is no context or no
                // loaded book.
                Redirect.shareBook(context ?: return true, bookDetailsViewModel.book.value ?: return true)
                eventTracker.trackFastFeedback(net.privevo.reader.analytics.Event.EVENT_BOOK_SHARE,(bookDetailsViewModel.book.value ?: return false),"BookDetails")
                true
            }
            R.id.MarkMenuItem -> {
                toggleMark()
                true
            }
            R.id.UninterestingMenuItem -> {
                toggleUninteresting()
                true
            }
            R.id.MarkAsReadMenuItem -> {
                toggleMarkAsRead()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Until the book loads, the menu keeps the titles from the menu XML. Each title offers the
     * opposite of the current state, e.g. a marked book shows the unmark text.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val book: Book = bookDetailsViewModel.book.value ?: return
        val markTextId = if (book.isMarked) R.string.FastFeedbackUnMark else R.string.FastFeedbackMark
        menu.findItem(R.id.MarkMenuItem)?.title = getString(markTextId)
        val markAsReadTextId = if (book.isRead) R.string.FastFeedbackMarkAsUnRead else R.string.FastFeedbackMarkAsRead
        menu.findItem(R.id.MarkAsReadMenuItem)?.title = getString(markAsReadTextId)
        val uninterestingTextId = if (book.isNotInteresting) R.string.FastFeedbackInteresting else R.string.FastFeedbackUninteresting
        menu.findItem(R.id.UninterestingMenuItem)?.title = getString(uninterestingTextId)

        val isOffline = bookDetailsViewModel.offlineMode.value
        // The online group is visible only when offline mode is explicitly false; a null value
        // hides it.
        menu.setGroupVisible(R.id.onlineMenuItems, isOffline != null && !isOffline)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page is reloaded each time the screen is shown again.
        bookDetailsViewModel.refreshPage()
        notifyAdapter()
        // Posted so the focusability change runs after the RecyclerView's pending layout work.
        binding?.recyclerView?.post {
            binding?.recyclerView?.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
    }
}
