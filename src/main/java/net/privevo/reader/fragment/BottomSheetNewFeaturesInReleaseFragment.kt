/*
 * Shows a bottom sheet that lists new features, built from parallel resource arrays that are read
 * together by position. onCreateView inflates the themed layout, wires up a FeatureAdapter and
 * reports that the screen appeared. onStart expands the sheet, and onDismiss reports that the
 * screen is gone.
 */
package net.privevo.reader.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.privevo.reader.R
import net.privevo.reader.adapter.FeatureAdapter
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Feature
import net.privevo.reader.databinding.BottomSheetNewFeaturesBinding

class BottomSheetNewFeaturesInReleaseFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Matched to features by position: if there are three titles, index 2 falls past this
         * list's two entries and gets a null trackAction.
         */
        val trackingActions = listOf(
            Action.WHATS_NEW_CHILD_MODE_SETTINGS_CLICKED,
            Action.WHATS_NEW_AUDIO_PLAYER_SETTINGS_CLICKED
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a cloned inflater wrapped in AppTheme makes the layout use that theme,
        // whatever theme the dialog window has.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        val binding = BottomSheetNewFeaturesBinding
            .inflate(inflater.cloneInContext(contextThemeWrapper), container, false)
        subscribeUi(binding)
        PrivevoMetricsTrackingService.getInstance().trackScreenAppeared(TrackingScreenName.WHATS_NEW)
        return binding.root
    }

    private fun subscribeUi(binding: BottomSheetNewFeaturesBinding) {
        // requireDialog works here because a dialog fragment creates its dialog before
        // onCreateView runs; the cast relies on BottomSheetDialogFragment building a
        // BottomSheetDialog.
        binding.recyclerView.adapter =
            FeatureAdapter(generateList(), this, requireDialog() as BottomSheetDialog, findNavController())

        binding.confirmButton.setOnClickListener {
            GoogleAnalyticsTrackingService().track(Action.WHATS_NEW_CONFIRMATION_CLICKED)
            PrivevoMetricsTrackingService.getInstance().trackAction(Action.WHATS_NEW_CONFIRMATION_CLICKED)
            dismiss()
        }
    }

    /**
     * Paired with the appeared event in onCreateView; it runs however the sheet closes, not only
     * through the confirm button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PrivevoMetricsTrackingService.getInstance()
            .trackScreenDisappeared(TrackingScreenName.WHATS_NEW)
    }

    override fun onStart() {
        super.onStart()
        // Show the sheet fully expanded
        val view = requireView()
        // The behavior belongs to the sheet container that holds this view, so
        // BottomSheetBehavior.from is given the parent.
        val parent = view.parent as View
        BottomSheetBehavior.from(parent)
            .apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = 600
            }
    }

    private fun generateList(): List<Feature> {
        val featureTitles = resources.getStringArray(R.array.new_feature_titles)
        val featureDescriptions = resources.getStringArray(R.array.new_feature_descriptions)
        val featureIcons = resources.obtainTypedArray(R.array.new_feature_icons)
        val deepLinkIds = resources.obtainTypedArray(R.array.new_feature_deep_link_ids)
        val deepLinkTexts = resources.getStringArray(R.array.new_feature_deep_link_texts)

        val features = mutableListOf<Feature>()
        // The titles set the count, so every other array needs at least as many entries; an entry
        // that is not a resource reference reads as -1.
        for (i in featureTitles.indices) {
            features.add(Feature(
                title = featureTitles[i],
                description = featureDescriptions[i],
                iconIndex = featureIcons.getResourceId(i, -1),
                deepLinkId = deepLinkIds.getResourceId(i, -1),
                deepLinkText = deepLinkTexts[i],
                trackAction = if (i < trackingActions.size) trackingActions[i] else null
            ))
        }
        // Recycled only after the loop because a recycled TypedArray can no longer be read; each
        // Feature already holds the extracted int ids.
        featureIcons.recycle()
        deepLinkIds.recycle()
        return features
    }
}
