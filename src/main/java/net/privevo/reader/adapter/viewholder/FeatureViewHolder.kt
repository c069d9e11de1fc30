/*
 * Renders one Feature row inside a bottom sheet. A deepLinkId of -1 means the feature has no link,
 * so it gets plain text and no click handler. Otherwise, the description is followed by the link
 * text in green. A click then navigates to the deep link, reports trackAction to both analytics
 * services and dismisses the sheet.
 */
package net.privevo.reader.adapter.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.privevo.reader.R
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.Feature
import net.privevo.reader.databinding.ListItemNewFeatureBinding
import net.privevo.reader.utils.navigateSafe

class FeatureViewHolder(val binding: ListItemNewFeatureBinding,
                        private val bottomSheetDialog: BottomSheetDialog,
                        val navController: NavController) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * This is the last feature bound. bind compares against it to skip redundant work.
     */
    private var feature: Feature? = null

    private fun setDescriptionText(feature: Feature) {
        if (feature.deepLinkId == -1) {
            binding.description.setText(feature.description)
            return
        }
        val mainText = SpannableString(feature.description)
        val link = SpannableString(feature.deepLinkText)
        val greenColor = ContextCompat.getColor(binding.root.context, R.color.buttonGreen)
        // The colour span covers the whole link text and not the description.
        link.setSpan(ForegroundColorSpan(greenColor), 0, link.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.description.setText(mainText)
        // The link is appended after setText, so it follows the description.
        binding.description.append(link)
    }

    fun bind(feature: Feature) {
        // This uses equals, so a recycled holder given an equal feature keeps its current state.
        if (this.feature == feature) {
            return
        }
        this.feature = feature

        binding.feature = feature
        setDescriptionText(feature)

        // Clearing the listener stops a recycled holder from keeping a previous feature's click
        // action.
        if (feature.deepLinkId == -1) { itemView.setOnClickListener(null); return }
        itemView.setOnClickListener {
            navController.navigateSafe(feature.deepLinkId)
            // A null trackAction returns from the lambda after navigating, so neither tracking
            // call runs and the sheet is not dismissed.
            GoogleAnalyticsTrackingService().track(feature.trackAction ?: return@setOnClickListener)
            PrivevoMetricsTrackingService.instance.trackAction(feature.trackAction)
            bottomSheetDialog.dismiss()
        }
    }
}
