/*
 * Wires up the reviews header row: the rate and comment buttons, plus live ratings and own-review
 * data from the shared ReviewsViewModel. The constructor runs subscribeUI once, so listeners and
 * observers are attached once per holder rather than once per bind. Rating opens a dialog, and
 * dismissing it triggers a reload of the reviews.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.databinding.ItemReviewsTopBinding
import net.privevo.reader.fragment.ReviewsFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.RateBookDialog
import net.privevo.reader.viewmodel.ReviewsViewModel

class ReviewsTopViewHolder(
    val binding: ItemReviewsTopBinding,
    val reviewsViewModel: ReviewsViewModel,
    val navController: NavController
) : RecyclerView.ViewHolder(binding.root) {

    init {
        subscribeUI()
    }

    private fun comment() {
        reviewsViewModel.also {
            val direction = ReviewsFragmentDirections.actionReviewsFragmentToCommentActivity(it.bookId, "Comments/Ratings")
            navController.navigateSafe(direction)
        }
    }

    private fun rate() {
        val context = binding.root.context ?: return
        with(RateBookDialog(context, reviewsViewModel.bookId)) {
            setOnDismissListener {
                // On dismiss, the dialog's current own review is copied into the dialog's binding,
                // and then reloadReviews asks the view model to refresh.
                this.binding?.ownReview = this.viewModel.ownReview.value
                reviewsViewModel.reloadReviews()
            }
            show()
        }
    }

    fun subscribeUI() {
        binding.ratingButtons.rateButton.setOnClickListener {
            rate()
        }
        binding.ratingButtons.commentButton.setOnClickListener {
            comment()
        }
        // With no lifecycle owner, subscribeUI returns here, so both observers stay unregistered
        // while the button listeners set above still work.
        reviewsViewModel.ratings.observe(binding.lifecycleOwner ?: return) {
            if (it == null) {
                return@observe
            }
            binding.ratings = it
        }
        reviewsViewModel.ownReview.observe(binding.lifecycleOwner ?: return) {
            // Visibility is set before the null check, so a null review or one with empty text
            // hides the own-comment view; when null arrives, the binding keeps its previous
            // ownReview.
            val visibility = if (it?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ownCommentView.root.visibility = visibility
            if (it == null) return@observe
            binding.ownReview = it
        }
    }
}
