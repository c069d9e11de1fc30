/*
 * Lets the user pick a reading language from a radio group and saves the choice at once. The
 * adapter fills the binding's radio group from the view model's language list and calls
 * languageSelected when the user picks one. That method stores the language and starts the save.
 * The view model's request state then decides the outcome. On success the screen shows a toast,
 * flags the app content for refresh and navigates to the inspiration screen. On failure it shows
 * an error dialog whose OK button reloads.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.adapter.ReadingLangAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.ReadingLanguage
import net.privevo.reader.databinding.FragmentReadingLanguageBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoDialog
import net.privevo.reader.viewmodel.ReadingLanguageViewModel

class ReadingLanguageFragment : BaseFragment(TrackingScreenName.SELECT_BOOK_LANGUAGE) {

    val viewModel by with(InjectorUtils) { privevoViewModels<ReadingLanguageViewModel>() }
    /**
     * The adapter is created with the fragment rather than with its view, so it outlives a
     * recreated view; subscribeUi gives it the new radio group each time.
     */
    internal val adapter = ReadingLangAdapter(::languageSelected)

    private fun languageSelected(readingLanguage: ReadingLanguage) {
        // The selection must be stored before saveSelection runs, since that call takes no
        // argument.
        viewModel.selectedLanguage = readingLanguage
        viewModel.saveSelection()
    }

    private fun subscribeUi(binding: FragmentReadingLanguageBinding) {
        // The container is set before the list is observed, so it is already in place whenever a
        // list is delivered.
        adapter.container = binding.radioGroup
        viewModel.readingLanguages.observe(viewLifecycleOwner, { list ->
            adapter.list = list
        })

        viewModel.requestState.observe(viewLifecycleOwner, { requestState ->
            binding.requestState = requestState
            // While the request is pending, only the binding is updated; the toast, navigation or
            // dialog waits until the request has finished.
            if (requestState.pending) {
                return@observe
            }

            if (requestState.successful) {
                Toast.makeText(context, R.string.CredentialUpdateSuccess, Toast.LENGTH_SHORT).show()

                // reload after successfully updated the language
                InjectorUtils.settingsRepository.run {
                    setRefreshAppContent()
                }
                findNavController().navigateSafe(NavPrivevoDirections.actionGlobalInspirationFragment())
            } else {
                PrivevoDialog(context)
                    .setContentTitle(R.string.Error)
                    .setMessage(R.string.CredentialUpdateError)
                    .setSingleButton(R.string.OK) { _, _ -> viewModel.reload() }
                    .show()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentReadingLanguageBinding.inflate(inflater, container, false).apply {
            subscribeUi(this)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string.readingLanguageSelect)
    }
}
