/*
 * Fills in and wires up the top block of a book details list from a BookDetailsViewModel. It
 * observes the view model's book and request-state LiveData on the fragment's view lifecycle,
 * rebinds the data binding when they change, and sets click handlers for reading, series,
 * borrowing, ratings, listening and the cover. Each call to bind runs subscribeUI. subscribeUI
 * uses observerOwner and progressBook so that a rebind does not attach the same observers twice.
 * isBorrowed is refreshed from the view model on each bind and then updated by the borrow and
 * return results. It decides whether the download progress bar shows and whether the player may
 * open without a network.
 */
package net.privevo.reader.adapter.viewholder.book_details

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.Business
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Track
import net.privevo.reader.databinding.ItemBookDetailsTopBinding
import net.privevo.reader.extension.setClickableAuthors
import net.privevo.reader.fragment.AuthorFragmentDirections
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoDialogMaterial
import net.privevo.reader.viewmodel.BookDetailsViewModel

/**
 * The RecyclerView is used only to scroll to the rating row; navigation and observers go through
 * the fragment.
 */
class BookDetailsTopViewHolder(private val binding: ItemBookDetailsTopBinding,
                               private val bookDetailsViewModel: BookDetailsViewModel,
                               private val fragment: Fragment,
                               private val rv: RecyclerView) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once at construction; openBook and reengage use this copy, while openAuthorsMenu
     * reads the view model's id again.
     */
    private var bookId: String = bookDetailsViewModel.bookId
    /**
     * False only for the first book emission this holder handles; every later emission passes true
     * to setImageIsLoaded.
     */
    private var imageIsLoaded = false
    /**
     * The authors button is rebuilt only while this is true, and it is reset after one rebuild;
     * bind(true) sets it again together with the delay flag.
     */
    private var shouldRefreshAuthorsButton = true
    private var refreshAuthorsWithDelay = false
    private var isBorrowed = false
    /**
     * Last non-empty track list seen; playFullStream writes it back onto the book before opening
     * the player.
     */
    private var audiobookTracks: List<Track> = emptyList()
    /**
     * The view lifecycle owner the observers were last attached to, compared by identity to detect
     * a new fragment view.
     */
    private var observerOwner: LifecycleOwner? = null
    /**
     * Book instance whose progress LiveData were last observed; the progress sources belong to the
     * book object, so a new instance needs new observers.
     */
    private var progressBook: Book? = null
    private val eventTracker: GoogleAnalyticsTrackingService = InjectorUtils.getEventTracker()
    /**
     * Resolved once here; openSeries looks the controller up again from the fragment.
     */
    private var navController: NavController = fragment.findNavController()
    private val context: Context? = fragment.context

    companion object {
        const val RATING_POSITION = 3
    }

    /**
     * Returns without feedback when the book has no tracks or an empty list.
     */
    private fun openAudiobook(book: Book, hidePlayer: Boolean, autoplay: Boolean) {
        val tracks = book.tracks ?: return
        if (tracks.isEmpty()) return

        // A borrowed book opens even offline; otherwise a network is required. The host context
        // must be a PrivevoActivity.
        if (isBorrowed || bookDetailsViewModel.isNetworkAvailable) {
            (context as PrivevoActivity).openPlayer(book, hidePlayer, autoplay)
        } else {
            PrivevoDialogMaterial.popTitleErrorCantLoad(fragment.requireContext())
        }
    }

    /**
     * First bind: observerOwner is null, so observers attach. A rebind with the same view owner
     * attaches nothing new and feeds the current book straight to the observer. A recreated
     * fragment view gives a new owner, so everything attaches again.
     */
    private fun subscribeUI() {
        isBorrowed = bookDetailsViewModel.isBorrowed
        val attachObservers = observerOwner !== fragment.viewLifecycleOwner
        observerOwner = fragment.viewLifecycleOwner
        // Also true when the book was null at the last bind and is now set, because null and the
        // new instance differ by identity.
        val attachProgress = attachObservers || progressBook !== bookDetailsViewModel.book.value
        progressBook = bookDetailsViewModel.book.value
        val bookObserver = Observer<Book?> { book ->

            if (book == null) {
                return@Observer
            }

            // An emission whose tracks are empty leaves the cached list unchanged.
            if (book.isAudiobook && !book.tracks.isEmpty()) {
                audiobookTracks = book.tracks
            }

            // The rating is only seeded while still 0F; later updates come from a successful
            // requestStateBook.
            if (binding.bookInfoTop.rating == 0F) {
                binding.bookInfoTop.rating = book.rating
            }

            binding.viewModel = bookDetailsViewModel
            // The value from before this emission is passed, then the flag flips, so only the
            // first call sees false.
            binding.bookInfoTop.setImageIsLoaded(imageIsLoaded)
            imageIsLoaded = true
            if (book.authors.isNotEmpty()) {
                if (shouldRefreshAuthorsButton) {
                    binding.bookInfoTop.authorsButton.setClickableAuthors(
                        book.authors,
                        this::openAuthor,
                        this::openAuthorsMenu,
                        delay = if (refreshAuthorsWithDelay) 100 else 0)
                    shouldRefreshAuthorsButton = false
                    refreshAuthorsWithDelay = false
                }
            }
        }
        // A rebind hands the current book to the observer once, as a new observer would get it.
        if (attachObservers) bookDetailsViewModel.book.observe(fragment.viewLifecycleOwner, bookObserver)
        else bookObserver.onChanged(bookDetailsViewModel.book.value)

        with(binding.bookInfoTop) {
            readButton.setOnClickListener {
                openBook(bookId)
            }

            seriesButton.setOnClickListener {
                openSeries()
            }

            borrowButton.setOnClickListener {
                toggleBorrow()
            }

            buttonRatingsTop.setOnClickListener {
                rv.smoothScrollToPosition(RATING_POSITION)
            }

            listenButton.setOnClickListener {
                binding.bookInfoTop.bookInfoViewModel?.book?.value?.let { book ->
                    openAudiobook(book, true, false)
                }
            }

            bookImageView.setOnClickListener {
                val book = bookInfoViewModel?.book?.value
                if (book?.isAudiobook == true)
                    openAudiobook(book, true, false)
                else openBook(bookId)
            }
            bookImageView.setOnLongClickListener {
                openLargeBookCoverActivity()
                return@setOnLongClickListener true
            }
        }

        // Attaches to the book present right now; if the book is null, nothing attaches until a
        // later bind sees a different book instance.
        if (attachProgress) bookDetailsViewModel.book.value?.downloadProgressLiveData?.observe(fragment.viewLifecycleOwner) {
            // non-audiobook progress is scaled to percent
            val progress = if (bookDetailsViewModel.book.value?.isAudiobook == true) it else it * 100
            // An audiobook shows the bar from 0, other books only from 1; both hide it at 100 and
            // whenever isBorrowed is false.
            if (bookDetailsViewModel.book.value?.isAudiobook == true) {
                if (progress.toInt() in 0..99 && isBorrowed) {
                    binding.bookInfoTop.bookBorrowProgressBar.visibility = View.VISIBLE
                } else {
                    binding.bookInfoTop.bookBorrowProgressBar.visibility = View.GONE
                }
            } else {
                if (progress.toInt() in 1..99 && isBorrowed) {
                    binding.bookInfoTop.bookBorrowProgressBar.visibility = View.VISIBLE
                } else {
                    binding.bookInfoTop.bookBorrowProgressBar.visibility = View.GONE
                }
            }

            binding.bookInfoTop.bookBorrowProgressBar.setProgress(progress.toInt())
        }

        // rebind when the audiobook's listening progress changes
        if (attachProgress && bookDetailsViewModel.book.value?.isAudiobook == true) {
            // Only a non-null progress triggers a rebind.
            bookDetailsViewModel.book.value?.listeningProgressLiveData?.observe(fragment.viewLifecycleOwner) { progress ->
                if (progress != null)
                    binding.viewModel = bookDetailsViewModel
            }
        }

        if (attachObservers) bookDetailsViewModel.requestStateBook.observe(fragment.viewLifecycleOwner) { requestState ->
            binding.viewModel = bookDetailsViewModel
            if (requestState.successful) {
                // Falls back to 0F when the book is null, which lets the next book emission seed
                // the rating again.
                binding.bookInfoTop.rating = bookDetailsViewModel.book.value?.rating ?: 0F
            }
        }

        // Any change to this personal list rebinds the view model so dependent views refresh.
        if (attachObservers) bookDetailsViewModel.repo.getPersonalListLiveData("").observe(fragment.viewLifecycleOwner) {
            // rebind when the personal list changes
            binding.viewModel = bookDetailsViewModel
        }

        if (attachObservers) bookDetailsViewModel.requestStateReturn.observe(fragment.viewLifecycleOwner) { requestState ->
            binding.viewModel = bookDetailsViewModel

            // On a successful return, the app navigates to reengagement before the local borrowed
            // flag is cleared. A failure shows the no-internet dialog, unless the fragment has no
            // context.
            if (requestState.successful) {
                reengage()
                isBorrowed = false
            } else {
                (context ?: return@observe).let { ctx ->
                    val msg = ctx.getString(R.string.ConnectionErrorNoInternet)
                    PrivevoDialogMaterial.popSmartNetworkError(ctx, msg)
                }
            }
        }

        if (attachObservers) bookDetailsViewModel.requestStateBorrow.observe(fragment.viewLifecycleOwner) { requestState ->
            binding.viewModel = bookDetailsViewModel

            // On success the player is told about the borrow and is given playFullStream as its
            // callback; nothing happens if the book is null.
            if (requestState.successful) {
                isBorrowed = true
                PlaybackController.handlePlayerOnBookBorrowedOrReturned(
                    fragment.requireContext(), bookDetailsViewModel.book.value ?: return@observe, true, this::playFullStream)
            }
        }
    }

    /**
     * Puts the cached tracks back on the current book and opens the player visible with autoplay
     * on.
     */
    private fun playFullStream() {
        val book = bookDetailsViewModel.book.value
        book?.tracks = audiobookTracks

        openAudiobook(book ?: return, false, true)
    }

    private fun reengage() {
        navController.navigateSafe(
            BookDetailsFragmentDirections.actionBookInfoFragmentToReengagementFragment(bookId)
        )
    }

    /**
     * Navigation is skipped when either the large cover URL or the title is null.
     */
    private fun openLargeBookCoverActivity() {
        navController.navigateSafe(NavPrivevoDirections.actionGlobalLargeBookCoverActivity(
            bookDetailsViewModel.book.value?.coverImage?.largeCoverUrl ?: return,
            bookDetailsViewModel.book.value?.title ?: return
        ))
    }

    private fun openSeries() {
        val seriesId = bookDetailsViewModel.book.value?.seriesId ?: return
        fragment.findNavController().navigateSafe(BookDetailsFragmentDirections.actionBookInfoFragmentToSeriesFragment(seriesId))
    }

    private fun openAuthor(author: String) {
        navController.navigateSafe(AuthorFragmentDirections.actionGlobalAuthorFragment(author, 0))
    }

    private fun openAuthorsMenu() {
        navController.navigateSafe(NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookDetailsViewModel.bookId))
    }

    /**
     * An empty id is ignored. In offline mode, a borrowed book that is not stored offline shows a
     * dialog instead of opening the reader.
     */
    private fun openBook(bookId: String) {
        if (bookId.isEmpty()) return

        if (bookDetailsViewModel.repo.offlineMode.value == true && bookDetailsViewModel.isBorrowed && !bookDetailsViewModel.isAvailableOffline()) {
            PrivevoDialogMaterial.popBooksNotAvailableOffline(fragment.requireContext())
            return
        }

        val action = BookDetailsFragmentDirections.actionBookInfoFragmentToReaderActivity(bookId)
        navController.navigateSafe(action)
    }

    /**
     * The choice between borrow and return reads the view model's borrowed state, not the local
     * isBorrowed copy.
     */
    private fun toggleBorrow() {
        if (!bookDetailsViewModel.isBorrowed) {
            // On borrow success onBookBorrowed runs; its result reaches this holder through the
            // requestStateBorrow observer.
            Business.borrow(
                fragment.requireActivity(),
                bookDetailsViewModel.book.value ?: return,
                fragment.parentFragmentManager,
                MutableLiveData(),
                { bookDetailsViewModel.onBookBorrowed() },
                null
            )
        } else {
            // The return request is started first; the analytics event below is skipped if the
            // book is null.
            bookDetailsViewModel.returnBook()

            val event = if (bookDetailsViewModel.book.value?.isAudiobook == true) {
                Event.AUDIOBOOK_RETURNED
            } else {
                Event.EVENT_BOOK_RETURNED
            }
            eventTracker.trackBook(event, bookDetailsViewModel.book.value ?: return)
        }
    }

    /**
     * Entry point for each adapter bind; pass true to rebuild the authors button with a 100 delay.
     */
    fun bind(refreshAuthors: Boolean = false) {
        if (refreshAuthors) {
            shouldRefreshAuthorsButton = true
            refreshAuthorsWithDelay = true
        }
        subscribeUI()
    }
}
