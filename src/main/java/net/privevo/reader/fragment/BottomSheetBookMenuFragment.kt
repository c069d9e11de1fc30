/*
 * A bottom sheet of quick actions for one book shown in a list: mark, mark as read, mark as
 * uninteresting, borrow or return, remove from the list, open lists, rate and share. newInstance
 * puts the book, list and screen identifiers into the arguments. onCreate reads them back and gets
 * a view model for that book. onCreateView inflates the themed layout, and subscribeUi wires the
 * LiveData observers and click listeners. Each click starts a view model request and logs the
 * action to up to three tracking services. The matching request-state observer re-enables its
 * button, shows a network error dialog on failure and dismisses the sheet.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KFunction1
import net.privevo.reader.Business
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.Redirect
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PiggyTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.databinding.BottomSheetBookMenuBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoDialogMaterial
import net.privevo.reader.view.PrivevoSnackbar
import net.privevo.reader.viewmodel.BottomSheetBookMenuViewModel
import kotlin.jvm.internal.Ref

class BottomSheetBookMenuFragment : BottomSheetDialogFragment() {
    /**
     * Created on first use and shared by every tracking call here, unlike PiggyTrackingService,
     * which is built anew for each event.
     */
    private val eventTracker: GoogleAnalyticsTrackingService by lazy { GoogleAnalyticsTrackingService() }

    /**
     * Assigned in onCreate only when a book id argument exists. onCreateView and every listener
     * read it, so the sheet needs that argument.
     */
    lateinit var viewModel: BottomSheetBookMenuViewModel
    var listId = ""
    var listType = ""
    var bookId = ""
    val sorting = InjectorUtils.settingsRepository.getSortingMode()
    /**
     * Set to true when the chosen action changes whether the book belongs to the list being shown,
     * for example a mark toggle while listType is "MARKED".
     */
    var filterBooks = false
    /**
     * Not stored in the arguments bundle, so it is only set on the instance that newInstance
     * returns. When it is null, a successful return does not tell any caller to drop the book.
     */
    var listEvent: KFunction1<PagingListEvent, Unit>? = null
    var screenName = ""
    /**
     * Built in onCreate from the book and list ids and passed to every metrics action. It stays
     * null if onCreate returned early.
     */
    var metaBook: MetricsBook? = null

    companion object {

        const val ARG_LIST_ID = "listId"
        const val ARG_LIST_TYPE = "listType"
        const val ARG_BOOK_ID = "bookId"
        const val ARG_SCREEN_NAME = "trackingScreenName"

        /**
         * The tracking screen is stored by its tag string, and onCreate copies that string into
         * screenName for the analytics calls.
         */
        fun newInstance(bookId: String, listId: String, listType: String, listEvent: KFunction1<PagingListEvent, Unit>?, trackingScreenName: TrackingScreenName): BottomSheetBookMenuFragment {
            val args = Bundle()
            args.putString(ARG_BOOK_ID, bookId)
            args.putString(ARG_LIST_ID, listId)
            args.putString(ARG_LIST_TYPE, listType)
            args.putString(ARG_SCREEN_NAME, trackingScreenName.tag)
            val fragment = BottomSheetBookMenuFragment()
            fragment.arguments = args
            fragment.listEvent = listEvent
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Called at this point in the lifecycle, when the base class has already created the
        // sheet's dialog.
        expandDialogFully()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no book id, onCreate returns here: listId, listType and screenName keep "", and
        // viewModel and metaBook stay unset.
        bookId = arguments?.getString(ARG_BOOK_ID) ?: return
        listId = arguments?.getString(ARG_LIST_ID) ?: ""
        listType = arguments?.getString(ARG_LIST_TYPE) ?: ""
        screenName = arguments?.getString(ARG_SCREEN_NAME) ?: ""
        viewModel = InjectorUtils.getBottomSheetBookMenuViewModel(bookId, listId, listType)
        // Tags the book with this list's id under the label "listId" for the metrics actions.
        metaBook = MetricsBook(bookId, "listId", listId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clones the inflater with AppTheme so the sheet's views are styled by the app theme
        // rather than by the dialog's own context.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
        val binding = BottomSheetBookMenuBinding.inflate(themedInflater, container, false)
        subscribeUi(binding)
        return binding.root
    }

    /**
     * Subscribe UI elements to data
     */
    private fun subscribeUi(binding: BottomSheetBookMenuBinding) {
        // Becomes false on the first non-null book. Only that first emission copies
        // viewModel.isBorrowed into the borrow button, and later emissions leave it alone.
        var firstLoad = true
        // The helper observers bind the view model on the first book and update the caller's
        // list after a remove, mark, read or uninteresting request.
        viewModel.book.observe(viewLifecycleOwner, BottomSheetBookMenuFragmentSubscribeUi1(Ref.BooleanRef().apply { element = true }, binding, this))
        viewModel.requestState.observe(viewLifecycleOwner, BottomSheetBookMenuFragmentSubscribeUi2(binding, this))
        viewModel.requestStateMarked.observe(viewLifecycleOwner, BottomSheetBookMenuFragmentSubscribeUi3(binding, this))
        viewModel.requestStateRead.observe(viewLifecycleOwner, BottomSheetBookMenuFragmentSubscribeUi4(binding, this))
        viewModel.requestStateInteresting.observe(viewLifecycleOwner, BottomSheetBookMenuFragmentSubscribeUi5(binding, this))
        // Mirrors the book's flags into the buttons' selected states on every emission; null
        // emissions are ignored.
        viewModel.book.observe(viewLifecycleOwner) { book ->
            book ?: return@observe
            binding.markButton.isSelected = book.isMarked
            binding.markAsReadButton.isSelected = book.isRead
            binding.uninterestingButton.isSelected = book.isNotInteresting
            if (firstLoad) {
                firstLoad = false
                binding.borrowButton.isSelected = viewModel.isBorrowed
            }
        }
        // A removal result re-enables the button, shows an error on failure and dismisses the
        // sheet. If context is null, the observer returns before dismiss(), so a detached sheet is
        // not dismissed here.
        viewModel.requestState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            binding.removeButton.isEnabled = true
            if (!state.successful) {
                PrivevoDialogMaterial.popSmartNetworkError(context ?: return@observe, context?.getString(R.string.ConnectionErrorNoInternet) ?: return@observe)
            }
            dismiss()
        }
        // Handles the mark toggle result the same way as removal.
        viewModel.requestStateMarked.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            binding.markButton.isEnabled = true
            if (!state.successful) {
                PrivevoDialogMaterial.popSmartNetworkError(context ?: return@observe, context?.getString(R.string.ConnectionErrorNoInternet) ?: return@observe)
            }
            dismiss()
        }
        // Handles the read toggle result the same way as removal.
        viewModel.requestStateRead.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            binding.markAsReadButton.isEnabled = true
            if (!state.successful) {
                PrivevoDialogMaterial.popSmartNetworkError(context ?: return@observe, context?.getString(R.string.ConnectionErrorNoInternet) ?: return@observe)
            }
            dismiss()
        }
        // Handles the uninteresting toggle result the same way as removal.
        viewModel.requestStateInteresting.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            binding.uninterestingButton.isEnabled = true
            if (!state.successful) {
                PrivevoDialogMaterial.popSmartNetworkError(context ?: return@observe, context?.getString(R.string.ConnectionErrorNoInternet) ?: return@observe)
            }
            dismiss()
        }
        // A successful return opens the reengagement screen, logs the return and asks the caller's
        // list to drop the book from "BORROWED". If the book value is null at that point, the
        // observer returns after the reengagement navigation and Piggy event, so the list event
        // and dismiss() are skipped.
        viewModel.requestStateReturn.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it.successful) {
                reengage()
                PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_RETURN, bookId)
                eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_RETURN, viewModel.book.value ?: return@Observer, screenName)
                listEvent?.invoke(PagingListEvent.Remove(viewModel.bookId, "BORROWED"))
            } else {
                PrivevoDialogMaterial.popSmartNetworkError(context ?: return@Observer, context?.getString(R.string.ConnectionErrorNoInternet) ?: return@Observer)
            }
            dismiss()
        })

        // Business.borrow receives this LiveData in toggleBorrow and reports its outcome through
        // it. Only a failure adds an error dialog before the sheet closes.
        viewModel.requestStateBorrow.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (!it.successful) {
                PrivevoDialogMaterial.popSmartNetworkError(context ?: return@Observer, context?.getString(R.string.ConnectionErrorNoInternet) ?: return@Observer)
            }
            dismiss()
        })
        // Any emission, including null, closes the sheet.
        viewModel.requestStateReloadList.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
        binding.markButton.setOnClickListener {
            // The test "!= false" is true when the book is marked and also when no book has
            // loaded. Example: with book null, the unmark Piggy event is sent, then the listener
            // returns at the next line before toggleMark runs.
            if (viewModel.book.value?.isMarked != false) {
                PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK, bookId)
                eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK, viewModel.book.value ?: return@setOnClickListener, screenName)
                PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_UNMARK_CLICKED, metaBook)
            } else {
                PrivevoSnackbar.showBookMarked(requireParentFragment().requireView())
                PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_MARK, bookId)
                eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_MARK, viewModel.book.value ?: return@setOnClickListener, screenName)
                PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_MARK_CLICKED, metaBook)
            }
            // In the MARKED list, toggling the mark changes whether the book belongs there.
            if (listType == "MARKED")
                filterBooks = true
            viewModel.toggleMark()
        }
        binding.markAsReadButton.setOnClickListener {
            // Uses the same null-counts-as-set test as the mark button, applied to isRead.
            if (viewModel.book.value?.isRead != false) {
                PiggyTrackingService().track(Event.FAST_FEEDBACK_ACTION_UNMARK_AS_READ, bookId)
                eventTracker.trackFastFeedback(Event.FAST_FEEDBACK_ACTION_UNMARK_AS_READ, viewModel.book.value ?: return@setOnClickListener, screenName)
                PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_MARK_AS_UNREAD_CLICKED, metaBook)
            } else {
                PrivevoSnackbar.showBookRead(requireParentFragment().requireView())
                PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_MARK_AS_READ, bookId)
                eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_MARK_AS_READ, viewModel.book.value ?: return@setOnClickListener, screenName)
                PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_MARK_AS_READ_CLICKED, metaBook)
            }
            if (listType == "READ")
                filterBooks = true
            viewModel.toggleMarkAsRead()
        }
        binding.uninterestingButton.setOnClickListener {
            // Uses the same null-counts-as-set test, applied to isNotInteresting. A null book
            // stops the listener before toggleMarkAsUninteresting.
            if (viewModel.book.value?.isNotInteresting != false) {
                PiggyTrackingService().track(Event.FAST_FEEDBACK_MARK_AS_UNINTERESTING, bookId)
                eventTracker.trackFastFeedback(Event.FAST_FEEDBACK_MARK_AS_UNINTERESTING, viewModel.book.value ?: return@setOnClickListener, screenName)
                PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_UNINTERESTED_CLICKED, metaBook)
            } else {
                PrivevoSnackbar.showBookUninteresting(requireParentFragment().requireView())
                PiggyTrackingService().track(Event.FAST_FEEDBACK_UNMARK_AS_UNINTERESTING, bookId)
                eventTracker.trackFastFeedback(Event.FAST_FEEDBACK_UNMARK_AS_UNINTERESTING, viewModel.book.value ?: return@setOnClickListener, screenName)
                PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_INTERESTED_CLICKED, metaBook)
            }
            if (listType == "UNINTERESTING")
                filterBooks = true

            viewModel.toggleMarkAsUninteresting()
        }
        // The listener navigates and dismisses before tracking. The tracking lines still run after
        // dismiss() because they only read fields and the view model.
        binding.toMyListsButton.setOnClickListener {
            val action = NavPrivevoDirections.actionGlobalBookToListsFragment(viewModel.bookId, listId)
            findNavController().navigateSafe(action)
            dismiss()
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_LISTS, bookId)
            eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_LISTS, viewModel.book.value ?: return@setOnClickListener, screenName)
            PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_TO_MY_LIST_CLICKED, metaBook)
        }
        binding.rateButton.setOnClickListener {
            val action = NavPrivevoDirections.actionGlobalReviewsFragment(viewModel.bookId)
            findNavController().navigateSafe(action)
            dismiss()
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS, bookId)
            eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS, viewModel.book.value ?: return@setOnClickListener, screenName)
            PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_RATE_CLICKED, metaBook)
        }
        // A share needs both a context and a loaded book; without them nothing happens and the
        // sheet stays open.
        binding.shareButton.setOnClickListener {
            val context = context ?: return@setOnClickListener
            val book = viewModel.book.value ?: return@setOnClickListener
            Redirect.shareBook(context, book)
            eventTracker.trackFastFeedback(Event.EVENT_BOOK_SHARE, book, screenName)
            PrivevoMetricsTrackingService.instance.trackAction(Action.BOOK_SHARED, metaBook)
            dismiss()
        }

        binding.borrowButton.setOnClickListener { toggleBorrow() }
        binding.removeButton.setOnClickListener {
            // Removal always takes the book out of the current list, so filterBooks is set without
            // checking listType.
            filterBooks = true
            viewModel.removeFromList()
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_REMOVE, bookId)
            eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_REMOVE, viewModel.book.value ?: return@setOnClickListener, screenName)
            PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_REMOVE_FROM_LIST_CLICKED, metaBook)
        }
    }

    /**
     * Reached only after a successful return and opened with this sheet's book id.
     */
    private fun reengage() {
        val action = NavPrivevoDirections.actionGlobalToReengagementFragment(bookId)
        findNavController().navigateSafe(action)
    }

    /**
     * Picks borrow or return from viewModel.isBorrowed. A borrow's result arrives through the
     * requestStateBorrow observer and a return's result through requestStateReturn, and each of
     * those observers dismisses the sheet.
     */
    private fun toggleBorrow() {
        val book = viewModel.book.value ?: return
        if (!viewModel.isBorrowed) {
            // If activity is null, the whole function returns here, so no borrow starts and
            // nothing is tracked. Once the borrow succeeds, the lambda calls viewModel.onBorrowed.
            Business.borrow(
                    activity ?: return,
                    book,
                    parentFragmentManager,
                    viewModel.requestStateBorrow,
                    { viewModel.onBorrowed() },
                    null
            )
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_BORROW, bookId)
            eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_BORROW, book, screenName)
            PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_BORROW_CLICKED, metaBook)
        } else {
            viewModel.returnBook()
            // The returned event depends on the book type: AUDIOBOOK_RETURNED for an audiobook,
            // otherwise EVENT_BOOK_RETURNED.
            eventTracker.trackBook(if (book.isAudiobook) Event.AUDIOBOOK_RETURNED else Event.EVENT_BOOK_RETURNED, book)
            PrivevoMetricsTrackingService.instance.trackAction(Action.FAST_FEEDBACK_RETURN_CLICKED, metaBook)
        }
    }
}
