/*
 * Shows the detail screen for one book. onCreate reads bookId, listId and previousScreen from the
 * navigation arguments and builds a BookInfoViewModel for them. onCreateView then inflates the
 * binding once and calls subscribeUi, which wires LiveData observers and click listeners.
 * Observers push view-model state into the data binding, the list adapters and the options menu.
 * Menu items, buttons, the rating bar and pull-to-refresh call view-model toggles, send tracking
 * events or navigate. Some fields are shared state between listeners: isDescriptionFolded is used
 * by the description layout listener and toggleDescription, and isFirstRateSucceed by the rating
 * bar and the rate-request observer.
 */
package net.privevo.reader.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater

import java.util.concurrent.TimeUnit

import net.privevo.reader.Business
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.Redirect
import net.privevo.reader.adapter.BookInfoCategoryListAdapter
import net.privevo.reader.adapter.BookListRecyclerAdapter
import net.privevo.reader.adapter.CommentsAdapter
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PiggyTrackingService
import net.privevo.reader.data.model.Author
import net.privevo.reader.databinding.FragmentBookInfoBinding
import net.privevo.reader.view.PrivevoDialog
import net.privevo.reader.view.PrivevoSnackbar
import net.privevo.reader.viewmodel.BookInfoViewModel
import net.privevo.reader.viewmodel.SeriesViewModel

/**
 * Fragment for the book detail screen. The lateinit fields bookId, listId and bookInfoViewModel
 * are assigned in onCreate, and subscribeUi and every handler read them afterwards.
 */
class BookInfoFragment : Fragment() {

    /**
     * True while the description is clamped to maxLinesFolded. Expanding sets it to false right
     * away, but folding sets it back to true only when the shrink animation ends.
     */
    var isDescriptionFolded = true
    /**
     * Holds the binding after the first inflation, so a later onCreateView returns the same view
     * tree instead of inflating a new one.
     */
    var binding: FragmentBookInfoBinding? = null
    var seriesViewModel: SeriesViewModel? = null

    /**
     * Read by the sync-progress observer. While it is false, the refresh spinner is forced off;
     * once a sync ends, the observer resets it to false.
     */
    private var isSyncByUser = false
    /**
     * Empty when the navigation arguments carry no previous screen.
     */
    private var previousScreen: String = ""
    /**
     * Number of description lines shown while folded. toggleDescription uses 25 as the upper bound
     * when animating between folded and expanded.
     */
    val maxLinesFolded = 11

    /**
     * Set by the authors-button layout listener when the button's last line is ellipsized, and
     * passed to truncateAuthors as isMoreLine.
     */
    private var isAuthorNameTrimmed: Boolean = false
    /**
     * Lets the rate-request observer resend the own rating exactly once after the first successful
     * rate. The rating bar resets it on each user change.
     */
    private var isFirstRateSucceed = false
    /**
     * Created in subscribeUi rather than at construction because it is given bookId.
     */
    private lateinit var similarBooksAdapter: BookListRecyclerAdapter


    /**
     * Returns at once if the bookInfoTop layout is missing from the binding. With one author, the
     * button shows that name and opens the author. With several, it builds a provisional text and
     * leaves the final form to the layout listener. With an empty list, the button is only made
     * visible with its old text and no listener.
     */
    internal fun setClickableAuthors(binding: FragmentBookInfoBinding, authors: List<Author>) {
        if (binding.root.findViewById<View>(R.id.bookInfoTop)==null) return
        val button = binding.root.findViewById<ConstraintLayout>(R.id.bookInfoTop).findViewById<Button>(R.id.authorsButton)

        button.visibility = View.VISIBLE

        // The button may be reused between calls, and the several-authors branch sets no listener
        // of its own, so a stale single-author click is cleared first.
        if (button.hasOnClickListeners()) {
            button.setOnClickListener(null)
        }


        if (authors.size == 1) {
            button.visibility = View.VISIBLE
            button.text = authors[0].name

            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    openAuthor(authors[0].id)
                }
            })

        } else if (authors.size > 1) {

            // INVISIBLE rather than GONE keeps the button measured and laid out, so the layout
            // listener can read its ellipsis. The listener makes it VISIBLE afterwards.
            button.visibility = View.INVISIBLE
            val authorsStringBuilder = SpannableStringBuilder()
            var i = 0
            for (author in authors) {
                // A separator goes only between the first and second name; names after the second
                // are skipped entirely.
                if (authorsStringBuilder.toString().isNotEmpty() && i < 2) {
                    authorsStringBuilder.append(" • ")
                }
                if (i < 2 )
                    authorsStringBuilder.append(SpannableString(author.name))
                // The suffix is added after the second name whatever the list size. Example: ["A",
                // "B"] gives "A • B • ..." and ["A", "B", "C"] gives the same text.
                // truncateAuthors strips it when there are fewer than three authors.
                if (i == 1)
                    authorsStringBuilder.append(" • ...")
                i++
            }
            button.text = authorsStringBuilder

            addTreeObserver(button)
        }


    }

    /**
     * Turns the given texts inside the button into clickable links
     */
    private fun makeLinks(textView: Button, vararg links: Pair<String, View.OnClickListener>) {
        // Each pair marks only the first occurrence of its text. The SpannableString is built from
        // the current text, which carries over spans set earlier, so truncateAuthors can call this
        // once per author and keep both links.
        val spannableString = SpannableString(textView.text)
        for (link in links) {
            val startIndexOfLink = textView.text.toString().indexOf(link.first)
            spannableString.setSpan(
                LinkClickableSpan(link),
                startIndexOfLink, startIndexOfLink + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the clickable spans would not receive touches.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Runs from the authors-button layout listener with isMoreLine meaning the last line was
     * ellipsized. The authors come from the view model, not from the text. If the book is not
     * loaded, the list is empty, authors[0] throws, the catch prints it and the text stays as set.
     * With a single ellipsized author nothing changes.
     */
    private fun truncateAuthors(textView: Button, isMoreLine: Boolean) {
        val book = bookInfoViewModel.book.value
        val authors = book?.authors?: listOf()

        try {

            if (!isMoreLine && authors.size < 3) {   // strip the trailing " • ..." and turn the names into links
                // Cuts the six characters of " • ...". Example: "A • B • ..." (11 characters)
                // becomes "A • B", and each name then becomes its own link.
                val buttonTextString = textView.text.subSequence(0, textView.text.length - 6).toString()
                textView.text = buttonTextString

                makeLinks(
                    textView,
                    (Pair(authors[0].name.toString(), View.OnClickListener {
                        openAuthor(authors[0].id)
                    }))
                )
                // The second link is added only when there are exactly two authors, because this
                // branch needs fewer than three.
                if (authors.size > 1)
                    makeLinks(
                        textView,
                        (Pair(authors[1].name.toString(), View.OnClickListener {
                            openAuthor(authors[1].id)
                        }))
                    )
            }

            // Fits without ellipsis but has three or more authors, so the first two names stay and
            // the whole button opens the authors sheet.
            if (!isMoreLine && authors.size > 2) {
                val authorsStringBuilder = SpannableStringBuilder()
                authorsStringBuilder.append("${authors[0].name} • ")
                authorsStringBuilder.append("${authors[1].name} • ...")
                textView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        openAuthorsMenu()
                    }
                })
                textView.text = authorsStringBuilder
                return
            }


            // Ellipsized with two or more authors, so the text shrinks to the first name only.
            // Example: "A • ...", and a tap opens the authors sheet.
            if (isMoreLine && authors.size > 1) {
                val authorsStringBuilder = SpannableStringBuilder()
                authorsStringBuilder.append("${authors[0].name} • ...")
                textView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        openAuthorsMenu()
                    }
                })
                textView.text = authorsStringBuilder
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adds a layout listener on the description text. After layout, if the text exceeds
     * maxLinesFolded lines, it is clamped and the "more" toggle shown; otherwise the toggle is
     * hidden. Example: 15 lines become 11 with "more" visible, while 8 lines leave "more" gone.
     */
    internal fun addTreeObserver() {

        binding?.aboutBookTextView?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Once the user has expanded the description, layouts leave it untouched, so
                    // the expansion is not undone.
                    if (!isDescriptionFolded)
                        return
                    val newHeight = binding?.aboutBookTextView?.lineCount ?: return
                    if (newHeight > maxLinesFolded) {
                        binding?.aboutBookTextView?.maxLines = maxLinesFolded
                        binding?.moreTextView?.visibility = View.VISIBLE
                    } else {
                        binding?.moreTextView?.visibility = View.GONE
                    }
                    binding?.moreTextView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })

    }

    /**
     * Once the authors button is laid out, shortens the names if they got ellipsized
     */
    private fun addTreeObserver(view: Button) {
        // A one-shot listener: after the first layout it reads whether the last line is
        // ellipsized, rewrites the authors via truncateAuthors, shows the button and unregisters
        // itself.
        view.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val layout = view.layout
                    if (layout != null) {
                        val lineCount = layout.lineCount
                        // The lineCount > 0 guard avoids asking for the ellipsis of line -1 on an
                        // empty layout.
                        isAuthorNameTrimmed = lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
                        truncateAuthors(view, isAuthorNameTrimmed)
                    }
                    view.visibility = View.VISIBLE
                    view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
    }

    /**
     * Created with the fragment; subscribeUi attaches it to the categories container.
     */
    val categoryListAdapter = BookInfoCategoryListAdapter()
    val commentsAdapter = CommentsAdapter(R.layout.list_item_book_info_comment)
    /**
     * Created in subscribeUi and set on the series RecyclerView there.
     */
    lateinit var seriesBooksAdapter: BookListRecyclerAdapter

    var imageIsLoaded = false

    /**
     * Assigned in onCreate from the navigation arguments; subscribeUi, the menu handlers and the
     * tracking calls all read it afterwards.
     */
    lateinit var bookId: String
    lateinit var listId: String

    lateinit var bookInfoViewModel: BookInfoViewModel

    /**
     * The same transition is inflated twice so that enter and return each get their own 200 ms
     * instance. The arguments are parsed before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TransitionInflater.from(activity).inflateTransition(R.transition.change_image_transform).let {
            it.duration = 200
            sharedElementEnterTransition = it
        }

        TransitionInflater.from(activity).inflateTransition(R.transition.change_image_transform).let {
            it.duration = 200
            sharedElementReturnTransition = it
        }


        arguments?.let {
            bookId = BookInfoFragmentArgs.fromBundle(it).bookId

            // A missing list id becomes "", and the view model and the lists navigation receive
            // that value.
            listId = BookInfoFragmentArgs.fromBundle(it).listId ?: ""

            // The view model is obtained from InjectorUtils for this book and list pair, and every
            // observer and handler in the fragment works through it.
            bookInfoViewModel = InjectorUtils.getBookInfoViewModel(bookId, listId)

            previousScreen = BookInfoFragmentArgs.fromBundle(it).previousScreen ?: ""
        }

        // Holds the shared-element enter transition for up to 50 ms, after which it starts on its
        // own.
        postponeEnterTransition(50, TimeUnit.MILLISECONDS)

        setHasOptionsMenu(true)

        // Sent once per onCreate, so recreating the fragment sends it again.
        PiggyTrackingService().track(Event.EVENT_BOOK_DETAIL_OPENED, bookId)

    }


    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.menu_book_info, menu)
    }

    /**
     * Titles flip with the current book state. If no book is loaded, the titles keep their
     * inflated text. The online-only group is visible only when offlineMode is explicitly false; a
     * null value hides it as well. The offlineMode observer invalidates the menu so this runs
     * again.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        bookInfoViewModel.book.value?.let { book ->
            // Mark
            val markText = if (book.isMarked) R.string.FastFeedbackUnMark else R.string.FastFeedbackMark
            menu.findItem(R.id.MarkMenuItem)?.title = getString(markText)

            // Mark as read
            val markAsReadText = if (book.isRead) R.string.FastFeedbackMarkAsUnRead else R.string.FastFeedbackMarkAsRead
            menu.findItem(R.id.MarkAsReadMenuItem)?.title = getString(markAsReadText)

            // Mark as uninteresting
            val markAsUninteresting =
                if (book.isNotInteresting) R.string.FastFeedbackInteresting else R.string.FastFeedbackUninteresting
            menu.findItem(R.id.UninterestingMenuItem)?.title = getString(markAsUninteresting)

            val offline = bookInfoViewModel.offlineMode.value
            menu.setGroupVisible(R.id.onlineMenuItems, offline != null && !offline)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only once means a recreated view keeps its old binding. subscribeUi still runs
        // each time and registers observers on the new viewLifecycleOwner.
        if (binding == null) {
            binding = FragmentBookInfoBinding.inflate(inflater, container, false)
        }
        subscribeUi()
        return binding?.root
    }


    /**
     * Every handled item consumes the event, including Share when there is no context.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.MarkMenuItem -> toggleMark()
            R.id.MarkAsReadMenuItem -> toggleMarkAsRead()
            R.id.UninterestingMenuItem -> toggleUninteresting()
            R.id.AddToListsMenuItem -> openMyLists()
            R.id.RateMenuItem -> openReviews()
            R.id.ShareMenuItem -> {
                context?.let {
                    bookInfoViewModel.book.value?.let { book ->
                        Redirect.shareBook(it, book)
                        GoogleAnalyticsTrackingService(context!!).trackFastFeedback(Event.EVENT_BOOK_SHARE, bookInfoViewModel.book.value!!, "Book Info")

                    }
                } ?: return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Ignores an empty id. In offline mode, a borrowed book that is not stored offline shows a
     * dialog instead. Otherwise it opens the reader activity, using a scene transition from the
     * cover image when both the image and the activity exist; a missing transition name becomes
     * "".
     */
    private fun openBook(bookId: String) {
        if (bookId.isEmpty()) return

        if (bookInfoViewModel.repo.offlineMode.value == true && bookInfoViewModel.isBorrowed && !bookInfoViewModel.isAvailableOffline) {
            PrivevoDialog.popBookNotAvailableOffline(context)
            return
        }

        val openReader =
            BookInfoFragmentDirections.actionBookInfoFragmentToReaderActivity(bookId)
        val extras: Navigator.Extras?
        val bookImage = binding?.bookInfoTop?.bookImageView
        val activity = activity
        if (bookImage != null && activity != null) {
            val bookImageName = ViewCompat.getTransitionName(bookImage)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                bookImage,
                bookImageName ?: ""
            )
            extras = ActivityNavigatorExtras(options)
            findNavController().navigate(openReader, extras)

        } else {
            findNavController().navigate(openReader)
        }
    }


    /**
     * Navigation happens first. The second tracking call is skipped when the context or the book
     * is null, through ?: return.
     */
    private fun openMyLists() {
        if (bookId.isEmpty()) return
        findNavController().navigate(
            BookInfoFragmentDirections.actionBookInfoFragmentToBookToListsFragment(
                bookId,
                listId
            )
        )
        PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_LISTS, bookId)
        GoogleAnalyticsTrackingService(context ?: return).trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_LISTS, bookInfoViewModel.book.value ?: return, "Book Info")
    }

    /**
     * Same order as openMyLists: navigate, then track, and the second tracking call is skipped
     * without a context or book.
     */
    private fun openReviews() {
        if (bookId.isEmpty()) return
        findNavController().navigate(
            BookInfoFragmentDirections.actionBookInfoFragmentToReviewsFragment(bookId)
        )
        PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS, bookId)
        GoogleAnalyticsTrackingService(context ?: return).trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS,  bookInfoViewModel.book.value ?: return, "Book Info")
    }

    /**
     * Passes "Book Info" as the source screen to the comment activity.
     */
    private fun openComment() {
        findNavController().navigate(
            BookInfoFragmentDirections.actionBookInfoFragmentToCommentActivity(
                bookId, "Book Info"
            )
        )
    }

    /**
     * Scrolls the nested scroll view to the ratings title's top offset; it does nothing when the
     * view is absent.
     */
    private fun scrollToRatings() {
        val top = binding?.ratingsTitleTextView?.top
        if (top != null) {
            binding?.nestedScrollView?.smoothScrollTo(0, top)
        }
    }

    /**
     * Expanding flips the flag at once and animates maxLines up from its current value to 25. At
     * the end it lifts the limit to Int.MAX_VALUE, so text longer than 25 lines is shown in full.
     * Folding first scrolls back to the description title if it is scrolled past. It then animates
     * from 25 down to maxLinesFolded and flips the flag only when that animation ends.
     */
    private fun toggleDescription() {
        val animator: ObjectAnimator?
        if (isDescriptionFolded) {
            animator = ObjectAnimator.ofInt(binding?.aboutBookTextView, "maxLines", 25)
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding?.aboutBookTextView?.maxLines = Int.MAX_VALUE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })

            isDescriptionFolded = !isDescriptionFolded
            animator.start()
            binding?.moreTextView?.setText(R.string.ShrinkDescription)
        } else {
            val top = binding?.descriptionTitleTextView?.top
            // Int.MAX_VALUE is used when the scroll view is missing; the top null check still
            // prevents any scroll in that case.
            val scrollY = binding?.nestedScrollView?.scrollY ?: Int.MAX_VALUE
            if (top != null && scrollY > top) {
                binding?.nestedScrollView?.smoothScrollTo(0, top)
            }
            // Resets from Int.MAX_VALUE to 25 so the single-value animator starts from 25 and the
            // shrink spans a visible range.
            binding?.aboutBookTextView?.maxLines = 25
            animator = ObjectAnimator.ofInt(binding?.aboutBookTextView, "maxLines", maxLinesFolded)
            animator.start()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    isDescriptionFolded = !isDescriptionFolded
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            binding?.moreTextView?.setText(R.string.More)
        }
    }

    /**
     * When not borrowed, it calls Business.borrow with callbacks wrapping the view model, and
     * returns quietly without an activity or loaded book. When borrowed, it toggles in the view
     * model and then opens the reengagement screen for this book.
     */
    private fun toggleBorrow() {
        if (!bookInfoViewModel.isBorrowed) {
            val activity = activity ?: return
            val book = bookInfoViewModel.book.value ?: return
            Business.borrow(
                activity, book, "Book Info", fragmentManager!!,
                ToggleBorrowCallback(bookInfoViewModel),
                ToggleBorrowErrorCallback(
                    bookInfoViewModel
                )
            )
        } else {
            bookInfoViewModel.toggleBorrow()
            reengage()
        }
    }


    private fun reengage() {
        findNavController().navigate(
            BookInfoFragmentDirections.actionBookInfoFragmentToReengagementFragment(
                bookId
            )
        )
    }

    /**
     * The thanks toast is shown right after the request is started, without waiting for its
     * result; the analytics event is sent only with a context and a book.
     */
    private fun rate(rating: Int) {
        bookInfoViewModel.rate(rating)

        Toast.makeText(context, R.string.Thanks, Toast.LENGTH_LONG).show()

        context?.let {
            val book = bookInfoViewModel.book.value
            if (book != null)
                GoogleAnalyticsTrackingService(it).trackBook(Event.EVENT_BOOK_RATED, book)
        }
    }

    /**
     * The branch is chosen from the state before toggling, and a snackbar appears only when
     * marking. With a null book the else branch runs, and its ?: return leaves the function before
     * toggleMark. The same happens with a null context, so the view model is toggled only when
     * both exist.
     */
    private fun toggleMark() {

        if (bookInfoViewModel.book.value != null && !bookInfoViewModel.book.value!!.isMarked) {
            if (binding?.root != null) {
                val layout = activity!!.findViewById<CoordinatorLayout>(R.id.snackbarLayout)
                PrivevoSnackbar.showBookMarked(layout)
            }
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_MARK, bookId)
                            GoogleAnalyticsTrackingService(context ?: return).trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_MARK,  bookInfoViewModel.book.value ?: return, "Book Info")
        } else {
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK, bookId)
                            GoogleAnalyticsTrackingService(context ?: return).trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK,  bookInfoViewModel.book.value ?: return, "Book Info")
        }

        bookInfoViewModel.toggleMark()


    }

    /**
     * Same structure as toggleMark: the branch is chosen before the toggle, and a null context or
     * book returns before toggleMarkAsRead is called.
     */
    private fun toggleMarkAsRead() {

        if (bookInfoViewModel.book.value != null && !bookInfoViewModel.book.value!!.isRead) {
            if (binding?.root != null) {
                val layout = activity!!.findViewById<CoordinatorLayout>(R.id.snackbarLayout)
                PrivevoSnackbar.showBookRead(layout)
            }
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_MARK_AS_READ, bookId)
            GoogleAnalyticsTrackingService(context ?: return).trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_MARK,  bookInfoViewModel.book.value ?: return, "Book Info")
        } else {
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK_AS_READ, bookId)
            GoogleAnalyticsTrackingService(context ?: return).trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK_AS_READ,  bookInfoViewModel.book.value ?: return, "Book Info")
        }

        bookInfoViewModel.toggleMarkAsRead()
    }

    /**
     * Same structure as toggleMark: the snackbar appears only when the book was not yet
     * uninteresting, and a null context or book skips the toggle.
     */
    private fun toggleUninteresting() {

        if (bookInfoViewModel.book.value != null && !bookInfoViewModel.book.value!!.isNotInteresting) {
            if (binding?.root != null) {
                val layout = activity!!.findViewById<CoordinatorLayout>(R.id.snackbarLayout)
                PrivevoSnackbar.showBookUninteresting(layout)
            }

            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK_AS_UNINTERESTING, bookId)
            GoogleAnalyticsTrackingService(context ?: return).trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK_AS_UNINTERESTING,  bookInfoViewModel.book.value ?: return, "Book Info")
        } else {
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_MARK_AS_UNINTERESTING, bookId)
            GoogleAnalyticsTrackingService(context ?: return).trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_MARK_AS_UNINTERESTING,  bookInfoViewModel.book.value ?: return, "Book Info")
        }


        bookInfoViewModel.toggleMarkAsUninteresting()
    }


    /**
     * Runs on every onCreateView, so both list adapters are recreated and set on the RecyclerViews
     * each time. The book itself is rendered by BookInfoBookObserver.
     */
    private fun subscribeUi() {
        similarBooksAdapter = BookListRecyclerAdapter(this, R.layout.list_item_book_horizontal, null, null, "Book Info", false, "", "", bookId)

        seriesBooksAdapter = BookListRecyclerAdapter(this, R.layout.list_item_book_horizontal, null, null, "Book Info")

        bookInfoViewModel.book.observe(viewLifecycleOwner, BookInfoBookObserver(this))

        bookInfoViewModel.ownReview.observe(viewLifecycleOwner, Observer {
            // Reassigning the viewModel makes the binding expressions re-evaluate with the new own
            // review.
            binding?.viewModel = bookInfoViewModel
        })
        bookInfoViewModel.ratings.observe(viewLifecycleOwner, Observer { ratings ->
            if (ratings?.comments != null) {
                // The comments are copied into the current book, and the book is reassigned to its
                // own LiveData so that it emits again and BookInfoBookObserver redraws with them.
                bookInfoViewModel.book.value?.comments = ratings.comments
                bookInfoViewModel.book.value = bookInfoViewModel.book.value
            }
        })

        bookInfoViewModel.offlineMode.observe(viewLifecycleOwner, Observer {
            binding?.viewModel = bookInfoViewModel
            activity?.invalidateOptionsMenu()
        })

        bookInfoViewModel.requestStateBook.observe(viewLifecycleOwner, Observer {
            binding?.viewModel = bookInfoViewModel

            if (it.successful) {
                // On success the top rating is refreshed, or 0F when there is no book.
                binding?.bookInfoTop?.rating = bookInfoViewModel.book.value?.rating ?: 0F
            }

            binding?.requestState = it
        })

        bookInfoViewModel.similarBooks.observe(
            viewLifecycleOwner,
            Observer { books ->
                similarBooksAdapter.submitList(books)
                // notifyDataSetChanged after submitList forces every row to rebind, not only the
                // changed ones.
                similarBooksAdapter.notifyDataSetChanged()

                binding?.viewModel = bookInfoViewModel
            }
        )

        bookInfoViewModel.downloadProgressListener.observe(viewLifecycleOwner, Observer {
            (if (it!! < 1 || it == 100) View.GONE else View.VISIBLE).also { visibility ->
                binding?.bookInfoTop?.bookBorrowProgressBar?.visibility = visibility
            }
            binding?.bookInfoTop?.bookBorrowProgressBar?.progress = it
        })

        binding?.run {

            bookInfoTop.readButton.setOnClickListener {
                openBook(bookId)
            }

            bookInfoTop.bookImageView.setOnClickListener {
                openBook(bookId)
            }

            bookInfoTop.borrowButton.setOnClickListener {
                toggleBorrow()
            }

            bookInfoTop.seriesButton.setOnClickListener {
                openSeries()
            }

            bookInfoTop.buttonRatingsTop.setOnClickListener {
                scrollToRatings()
            }

            // Read once at subscribe time; before the book loads this list is empty, so
            // setClickableAuthors only makes the button visible.
            var authors: List<Author> =
                bookInfoViewModel.book.value?.authors ?: emptyList()

            setClickableAuthors(
                this,
                authors
            )

            loadingState.errorRetryButton.setOnClickListener {
                bookInfoViewModel.retryLoad()
            }

            showAllCommentsButton.setOnClickListener {
                openReviews()
            }

            showAllCategoriesButton.setOnClickListener {
                openAllCategories()
            }

            showAllSeriesButton.setOnClickListener {
                openSeries()
            }

            showAllSimilarButton.setOnClickListener {
                showAllSimilar()
            }

            writeCommentButton.setOnClickListener {
                openComment()
            }

            firstToCommentButton.setOnClickListener {
                openComment()
            }

            moreTextView.setOnClickListener {
                toggleDescription()
            }

            categoryListAdapter.setContainer(categoriesLinearLayout)
            commentsRecyclerView.adapter = commentsAdapter
            similarBooksRecyclerView.adapter = similarBooksAdapter
            seriesRecyclerView.adapter = seriesBooksAdapter
            // Programmatic changes are ignored so bound values do not re-send a rating. The float
            // is truncated, so 3.5 becomes 3. Each user change re-arms the one-time resend.
            ownRatingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                    if (!fromUser) return@OnRatingBarChangeListener
                    isFirstRateSucceed = false
                    (rating).toInt().also {
                        rate(it)
                    }
                }
        }

        // when the first rate succeeds, send the own rating again
        bookInfoViewModel.requestStateRate.observe(
            viewLifecycleOwner, Observer { state ->
                if (!isFirstRateSucceed && state.successful) {
                    // Setting the flag before calling rate stops the resend's own success from
                    // triggering another resend. The resend uses the own review's rating, or 0
                    // when none is known.
                    isFirstRateSucceed = true
                    rate(bookInfoViewModel.ownReview.value?.rating ?: 0)
                }

                // refresh page data after a successful rate request
                if (state.successful) {
                    // Every successful rate request reloads the page data.
                    bookInfoViewModel.refreshPage()
                }
            }
        )

        // Syncs, clears the repository cache and reloads. The spinner's state is driven by the
        // sync observer below.
        binding?.refresh?.setOnRefreshListener {
            bookInfoViewModel.corelibWebservice.sync()
            bookInfoViewModel.repo.clearCache()
            bookInfoViewModel.refreshPage()
        }
        binding?.refresh?.setColorSchemeResources(R.color.legacy_colorAccent)

        bookInfoViewModel.corelibWebservice.isSyncInProgress().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // While the sync was started by the user, the spinner follows sync progress, and the
            // flag is cleared once syncing stops; otherwise the spinner is kept off.
            if (isSyncByUser) {
                binding?.refresh?.isRefreshing = it
                if (!it) {
                    isSyncByUser = false
                }
            } else {
                binding?.refresh?.isRefreshing = false
            }

        })

    }


    /**
     * Does nothing when the book has no series id or is not loaded.
     */
    private fun openSeries() {
        val seriesId = bookInfoViewModel.book.value?.seriesId
        if (seriesId != null) {
            val openSeries =
                BookInfoFragmentDirections.actionBookInfoFragmentToSeriesFragment(seriesId)
            findNavController().navigate(openSeries)
        }
    }

    /**
     * Skipped for an empty bookId, unlike showAllSimilar, which navigates regardless.
     */
    private fun openAllCategories() {
        if (bookId.isNotEmpty()) {
            val openCategories =
                BookInfoFragmentDirections.actionBookInfoFragmentToCategoriesFragment(bookId)
            findNavController().navigate(openCategories)
        }
    }

    private fun showAllSimilar() {
        val openSimilar = BookInfoFragmentDirections.actionBookInfoFragmentToSimilarFragment(bookId)
        findNavController().navigate(openSimilar)
    }

    private fun openAuthor(authorId: String) {
        val authorFragment = AuthorFragmentDirections.actionGlobalAuthorFragment(authorId)
        findNavController().navigate(authorFragment)
    }


    /**
     * Uses the view model's bookId rather than the fragment's field.
     */
    private fun openAuthorsMenu() {
        findNavController().navigate(NavPrivevoDirections.actionGlobalBottomSheetAuthors(bookInfoViewModel.bookId))
    }


}
