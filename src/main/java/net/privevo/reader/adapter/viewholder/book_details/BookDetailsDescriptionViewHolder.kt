/*
 * Shows a book's description in a list row, folded to a limited number of lines, with a toggle
 * that animates between folded and expanded. bind fetches the view model for this book and wires
 * the toggle and LiveData observers to the fragment's view lifecycle. It also reloads the
 * description when forced or after an error. The fold flag is shared by the layout check and the
 * toggle, so the line count is only clamped while folded.
 */
package net.privevo.reader.adapter.viewholder.book_details

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.databinding.ItemBookDetailsDescriptionBinding
import net.privevo.reader.viewmodel.BookDetailsDescriptionViewModel

class BookDetailsDescriptionViewHolder(
    private val binding: ItemBookDetailsDescriptionBinding,
    private val fragment: Fragment,
    private val recyclerView: RecyclerView,
    private val bookId: String
) : RecyclerView.ViewHolder(binding.root) {

    var viewModel: BookDetailsDescriptionViewModel? = null

    /**
     * Flipped before the expand animation starts, but only when the collapse animation ends, so
     * handleTextView skips clamping until the collapse finishes.
     */
    private var isDescriptionFolded: Boolean = true
    private val maxLinesFolded = 11

    private fun handleTextView() {
        // post runs after layout, so lineCount reflects the wrapped text; for example, 14 lines
        // exceed 11, so the view is clamped to 11 lines and the toggle is shown.
        binding.aboutBookTextView.post {
            if (!isDescriptionFolded) {
                return@post
            }
            val lineCount = binding.aboutBookTextView.lineCount

            if (lineCount > maxLinesFolded) {
                binding.aboutBookTextView.maxLines = maxLinesFolded
                binding.moreTextView.visibility = View.VISIBLE
            } else {
                binding.moreTextView.visibility = View.GONE
            }
        }
    }

    private fun subscribeUI() {

        viewModel = ViewModelsProviderUtils.getBookDetailsDescriptionViewModel(fragment.requireActivity(), bookId).also {
            binding.vm = it
        }

        binding.moreTextView.setOnClickListener {
            toggleDescription()
        }

        viewModel?.book?.observe(fragment.viewLifecycleOwner, Observer<Book?> {
            // An empty or null description skips the fold check, leaving the toggle's visibility
            // unchanged.
            if (!it?.about.isNullOrEmpty()) {
                binding.vm = viewModel
                handleTextView()
            }
        })

        viewModel?.requestState?.observe(fragment.viewLifecycleOwner, Observer<RequestState?> {
            binding.vm = viewModel
        })
    }

    private fun toggleDescription() {
        if (isDescriptionFolded) {
            // Grows maxLines to 25 with an animation, then onAnimationEnd removes the cap so text
            // longer than 25 lines is shown in full.
            val animation = ObjectAnimator.ofInt(binding.aboutBookTextView, "maxLines", 25)

            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.aboutBookTextView.maxLines = Integer.MAX_VALUE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            isDescriptionFolded = !isDescriptionFolded
            animation.start()

            binding.moreTextView.setText(R.string.ShrinkDescription)
        } else {
            // Resets an uncapped view to 25 first, so the collapse animates from 25 down to 11
            // instead of from Integer.MAX_VALUE.
            binding.aboutBookTextView.maxLines = 25
            val animation = ObjectAnimator.ofInt(binding.aboutBookTextView, "maxLines", maxLinesFolded)

            animation.start()
            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    isDescriptionFolded = !isDescriptionFolded
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            binding.moreTextView.setText(R.string.More)

            // Scrolls the list to adapter position 1 once the row is folded again.
            recyclerView.scrollToPosition(1)
        }
    }

    fun bind(forceLoad: Boolean = false) {
        subscribeUI()

        // If viewModel is null, the comparison is false and nothing loads.
        if (forceLoad || viewModel?.isInErrorState() == true) {
            viewModel?.loadBookDescription()
        }
    }

}
