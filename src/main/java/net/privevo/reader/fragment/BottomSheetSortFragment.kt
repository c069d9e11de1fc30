/*
 * Lets the user pick one of four sort orders from a radio group in a bottom sheet. The view
 * model's current sort is bound into the layout. A change of checked button is mapped to a sort
 * key, which is stored in the view model and reported to two tracking services before the sheet
 * closes.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.privevo.reader.InjectorUtils.privevoViewModels
import net.privevo.reader.R
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.databinding.BottomSheetSortBinding
import net.privevo.reader.viewmodel.BottomSheetSortViewModel

class BottomSheetSortFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Maps radio button ids to the sort keys passed to setSortingMode; the same keys are sent
         * as the metrics "order" value.
         */
        val buttonToSortMapping = mapOf(
            Pair(R.id.bestRatedCheckBox, "BEST_RATED"),
            Pair(R.id.mostReadCheckBox, "MOST_READ"),
            Pair(R.id.newCheckBox, "NEW"),
            Pair(R.id.forMeCheckBox, "FOR_ME"))

        /**
         * Reverse lookup from a sort key to its button id, where the null entry maps an unset sort
         * to 0.
         */
        @JvmStatic
        val sortToButtonMapping = mapOf(
            Pair("BEST_RATED", R.id.bestRatedCheckBox),
            Pair("MOST_READ", R.id.mostReadCheckBox),
            Pair("NEW", R.id.newCheckBox),
            Pair("FOR_ME", R.id.forMeCheckBox),
            Pair(null, 0))
    }

    private val viewModel: BottomSheetSortViewModel by privevoViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetSortBinding.inflate(inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
                container, false)
        subscribeUi(binding)
        return binding.root
    }

    private fun subscribeUi(binding: BottomSheetSortBinding) {
        // The binding is updated on every sort change, but only while the view lifecycle is
        // active.
        viewModel.sort.observe(viewLifecycleOwner) {
            binding.sorting = it
        }

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val sort = buttonToSortMapping[checkedId]
            // When the checked button already matches the stored sort, nothing is saved or tracked
            // and the sheet stays open.
            if (sort == viewModel.sort.value)
                return@setOnCheckedChangeListener

            this.viewModel.setSortingMode(sort.toString())
            // track SORT Change
            GoogleAnalyticsTrackingService().track(Event.EVENT_SORT_CHANGED)
            // The metrics event carries the new key. For example, picking mostReadCheckBox sends
            // ("order", "MOST_READ").
            PrivevoMetricsTrackingService.getInstance().trackAction(Action.LIST_SORTING, MetricsMeta("order", sort.toString()))
            dismiss()
        }
    }
}
