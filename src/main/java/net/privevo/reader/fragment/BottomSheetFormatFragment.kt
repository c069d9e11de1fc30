/*
 * Shows a bottom sheet of three radio buttons for picking a media type filter, and applies the
 * pick through a view model built for the screen named in the fragment's arguments. onCreate reads
 * contextScreen and creates the view model. onCreateView inflates the themed binding and wires up
 * the radio group. A change of selection then updates the filter, closes the sheet and records a
 * metrics action. The companion maps radio ids to filters and filters back to radio ids.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.BottomSheetFormatBinding
import net.privevo.reader.viewmodel.BottomSheetFormatViewModel

class BottomSheetFormatFragment : BottomSheetDialogFragment() {
    lateinit var viewModel: BottomSheetFormatViewModel
    var contextScreen: String = ""

    private fun subscribeUi(binding: BottomSheetFormatBinding) {
        // Inside apply, a bare viewModel or lifecycleOwner refers to the binding's own properties,
        // which is why the fragment's field is reached through the labelled this.
        binding.apply { // Initialize all the binding.
            lifecycleOwner = this@BottomSheetFormatFragment
            viewModel = this@BottomSheetFormatFragment.viewModel
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                val format =
                    buttonToFormatMapping[checkedId] ?: MediaTypeFilter.defaultValue
                // Checking a button whose filter is already the current one, such as tapping the
                // selected button again, leaves the filter unchanged, keeps the sheet open and
                // logs no action.
                if (format != this@BottomSheetFormatFragment.viewModel.mediaFilter.value) {
                    this@BottomSheetFormatFragment.viewModel.setFilter(format)
                    dismiss()

                    PrivevoMetricsTrackingService.getInstance().trackAction(
                        Action.MEDIA_FILTER,
                        MetricsMeta("filter", format.id)
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contextScreen = BottomSheetFormatFragmentArgs.fromBundle(it).contextScreen
        }
        // This must run before onCreateView, because subscribeUi reads the lateinit viewModel and
        // would throw UninitializedPropertyAccessException if it were not set. When there are no
        // arguments, contextScreen keeps its initial value.
        viewModel = InjectorUtils.getBottomSheetMediaFilterViewModel(contextScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: BottomSheetFormatBinding = BottomSheetFormatBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            container, false
        )

        subscribeUi(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandDialogFully()
    }

    companion object {
        const val CONTEXT_SCREEN_LIBRARY = "CONTEXT_SCREEN_LIBRARY"
        const val CONTEXT_SCREEN_INSPIRATION = "CONTEXT_SCREEN_INSPIRATION"

        /**
         * This map and the one below are inverses of each other. Adding a button or a filter to
         * only one of them leaves the other direction falling back or missing, so edit them
         * together.
         */
        val buttonToFormatMapping = mapOf(
            R.id.booksAndAudiobooksCheckBox to MediaTypeFilter.BooksAndAudioBooksFilter,
            R.id.booksCheckBox to MediaTypeFilter.BooksFilter,
            R.id.audiobooksCheckBox to MediaTypeFilter.AudioBooksFilter
        )
        @JvmStatic
        val formatToButtonMapping = mapOf(
            MediaTypeFilter.BooksAndAudioBooksFilter to R.id.booksAndAudiobooksCheckBox,
            MediaTypeFilter.BooksFilter to R.id.booksCheckBox,
            MediaTypeFilter.AudioBooksFilter to R.id.audiobooksCheckBox
        )
    }
}
