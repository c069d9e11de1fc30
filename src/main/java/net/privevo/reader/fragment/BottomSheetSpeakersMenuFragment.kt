/*
 * Shows a book's speakers in a bottom sheet and navigates to a speaker's screen when one is
 * tapped. onCreate builds the view model from the bookId argument. onCreateView inflates the
 * themed layout and starts observing the book, and each emitted book rebuilds the speaker list
 * adapter. The view model is lateinit and assigned only when arguments exist, so the fragment must
 * be created with arguments before its view is made, or reading it throws.
 */
package net.privevo.reader.fragment

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.SpeakersListAdapter
import net.privevo.reader.databinding.BottomSheetSpeakersBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.BottomSheetSpeakersMenuViewModel

class BottomSheetSpeakersMenuFragment : BottomSheetDialogFragment() {

    lateinit var viewModel: BottomSheetSpeakersMenuViewModel

    private fun initSpeakersAdapter(binding: BottomSheetSpeakersBinding) {
        binding.vm = viewModel
        val speakersAdapter = SpeakersListAdapter(R.layout.list_item_speaker_bottom_menu, this::openSpeaker, 0)
        speakersAdapter.container = binding.speakersLinearLayout
        // A null book yields an empty speaker list rather than a failure.
        val speakers = viewModel.book.value?.speakers ?: emptyList()
        speakersAdapter.list = speakers
    }

    private fun openSpeaker(speakerId: String) {
        NavHostFragment.findNavController(this).navigateSafe(
            SpeakerFragmentDirections
                .actionGlobalSpeakerFragment(speakerId))
    }

    private fun subscribeUi(binding: BottomSheetSpeakersBinding) {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
        // every emission creates a fresh adapter.
        viewModel.book.observe(viewLifecycleOwner) {
            initSpeakersAdapter(binding)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel = InjectorUtils.getBottomSheetSpeakersViewModel(
                BottomSheetSpeakersMenuFragmentArgs.fromBundle(it).bookId
            )
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Cloning the inflater with this wrapper makes the layout inflate under AppTheme.
        val contextThemeWrapper: Context = ContextThemeWrapper(activity, R.style.AppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        val binding = BottomSheetSpeakersBinding.inflate(localInflater, container, false)
        subscribeUi(binding)
        return binding.root
    }
}
