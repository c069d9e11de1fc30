/*
 * Lets the user rate one book in a dialog, saving the rating through the view model and sending
 * analytics events. The second init block builds the views, and LiveData observers are registered
 * only while the dialog is attached to a window. They push the review, request state and edited
 * rating into the binding. The first successful save calls done(), and a later settled success
 * closes the dialog.
 */
package net.privevo.reader.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import net.privevo.reader.InjectorUtils
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review
import net.privevo.reader.databinding.RateDialogBinding
import net.privevo.reader.viewmodel.RatePopupViewModel

class RateBookDialog(
        context: Context,
        val bookId: String
) : Dialog(context) {
    val repo: Repository = InjectorUtils.getCatalogRepository()
    val viewModel: RatePopupViewModel = InjectorUtils.getRatePopupViewModel(bookId)

    /**
     * Read once at construction. Later edits are compared against it, so starting at 3, choosing 4
     * marks the rating edited and choosing 3 again clears that.
     */
    val currentRate: Int? = viewModel.editedRating.value

    var isFirstRateSucceed = false

    private val ownReviewObserver = Observer<Review?> {
        binding?.setOwnReview(it)
    }

    // The first successful rating is tracked; a later settled success closes the dialog.
    private val requestStateObserver = Observer<RequestState> {
        binding?.setRequestState(it)
        if (it.successful && !isFirstRateSucceed) {
            done()
            isFirstRateSucceed = true
        } else if (!it.pending && it.successful && isFirstRateSucceed) {
            cancel()
        }
    }

    private val editedRatingObserver = Observer<Int> {
        binding?.setEditedRate(it)
        binding?.setRateIsEdited(currentRate != it)
    }

    init {
        setCancelable(true)
    }

    /**
     * The null initializer runs before the second init block assigns the binding. Moving this
     * declaration below that block would reset the binding to null.
     */
    var binding: RateDialogBinding? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever ignores lifecycles, so each observer must be removed in
        // onDetachedFromWindow or it keeps the dialog referenced.
        viewModel.ownReview.observeForever(ownReviewObserver)
        viewModel.requestStateSetRating.observeForever(requestStateObserver)
        viewModel.editedRating.observeForever(editedRatingObserver)
    }

    override fun onDetachedFromWindow() {
        viewModel.ownReview.removeObserver(ownReviewObserver)
        viewModel.requestStateSetRating.removeObserver(requestStateObserver)
        viewModel.editedRating.removeObserver(editedRatingObserver)
        super.onDetachedFromWindow()
    }

    init {
        val binding = RateDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.cancelButton.setOnClickListener { cancel() }
        binding.doneButton.setOnClickListener { done() }
        binding.ownRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) viewModel.setRating(rating.toInt())
        }
        this.binding = binding
    }

    private fun done() {
        viewModel.save()

        // If the book has not loaded, neither tracking call runs, although save() has already been
        // called.
        GoogleAnalyticsTrackingService().trackBook(Event.EVENT_BOOK_RATED, viewModel.book.value
                ?: return)
        PrivevoMetricsTrackingService.getInstance().trackAction(Action.BOOK_RATED, MetricsBook(bookId))
    }
}
