/*
 * Shows the authors of a book or collection in a bottom sheet that opens expanded, and lets the
 * user pick one. onCreate reads bookId and seriesId from the arguments to get the view model.
 * onCreateView inflates the themed layout, and subscribeUi then rebuilds the author list on each
 * book or collection emission. A tap goes to the callback given to newInstance, or, when there is
 * none, to the author screen, and the sheet closes.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KFunction1
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.AuthorListAdapter
import net.privevo.reader.databinding.BottomSheetAuthorsBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.BottomSheetAuthorsMenuViewModel

class BottomSheetAuthorsMenuFragment : BottomSheetDialogFragment() {

    /**
     * Tap handler set by newInstance. It is kept only on this instance and not in the arguments,
     * and when it is null the private openAuthor method handles taps.
     */
    private var openAuthor: KFunction1<String, Unit>? = null

    companion object {
        private const val ARG_BOOK_ID = "bookId"
        private const val ARG_SCREEN_NAME = "trackingScreenName"

        fun newInstance(
            bookId: String,
            screenName: String,
            onSelected: KFunction1<String, Unit>? = null
        ): BottomSheetAuthorsMenuFragment {
            return BottomSheetAuthorsMenuFragment().apply {
                openAuthor = onSelected
                arguments = Bundle().apply {
                    putString(ARG_BOOK_ID, bookId)
                    putString(ARG_SCREEN_NAME, screenName)
                }
            }
        }
    }

    /**
     * Assigned in onCreate only when arguments exist, and subscribeUi reads it from onCreateView.
     */
    lateinit var viewModel: BottomSheetAuthorsMenuViewModel

    /**
     * Default tap action, which navigates through navigateSafe and then closes the sheet.
     */
    private fun openAuthor(authorId: String) {
        val direction = AuthorFragmentDirections.actionGlobalAuthorFragment(authorId, 0)
        NavHostFragment.findNavController(this).navigateSafe(direction)
        dismiss()
    }

    private fun subscribeUi(binding: BottomSheetAuthorsBinding) {
        viewModel.book.observe(viewLifecycleOwner) {
            binding.vm = viewModel
            // Each emission builds a new adapter that fills authorsLinearLayout from the current
            // book's authors, or from an empty list when the book is null; the collection observer
            // below does the same with the collection's authors.
            AuthorListAdapter(
                R.layout.list_item_author_bottom_menu,
                openAuthor ?: ::openAuthor,
                0
            ).apply {
                container = binding.authorsLinearLayout
                list = viewModel.book.value?.authors ?: emptyList()
            }
        }

        viewModel.collection.observe(viewLifecycleOwner) {
            binding.vm = viewModel
            AuthorListAdapter(
                R.layout.list_item_author_bottom_menu,
                openAuthor ?: ::openAuthor,
                0
            ).apply {
                container = binding.authorsLinearLayout
                list = viewModel.collection.value?.authors ?: emptyList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val bookId = BottomSheetAuthorsMenuFragmentArgs.fromBundle(it).bookId
            val seriesId = BottomSheetAuthorsMenuFragmentArgs.fromBundle(it).seriesId
            viewModel = InjectorUtils.getBottomSheetAuthorsViewModel(bookId, seriesId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a clone wrapped in AppTheme makes the layout resolve its attributes
        // from that theme.
        val localInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
        val binding = BottomSheetAuthorsBinding.inflate(localInflater, container, false)
        subscribeUi(binding)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The parent of the fragment's view is the sheet container that BottomSheetBehavior is
        // attached to.
        val dialogView = requireView().parent as View
        BottomSheetBehavior.from(dialogView).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // The peek height is in pixels and is the height the sheet collapses to after it opens
            // expanded.
            peekHeight = 600
        }
    }
}
