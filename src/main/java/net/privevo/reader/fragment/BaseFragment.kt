/*
 * Reports screen visibility to the metrics service and arranges a RecyclerView as a list or a
 * staggered grid. setViewFormat stores its arguments in fields so that onConfigurationChanged can
 * re-run it with the same values. Until setViewFormat has been called, configuration changes leave
 * the layout alone.
 */
package net.privevo.reader.fragment

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.utils.GeneralUtils

open class BaseFragment(val screenName: TrackingScreenName) : Fragment() {

    var recyclerView: RecyclerView? = null
    var viewFormat: String? = null
    var isThemeItem: Boolean? = null

    // Re-applies the layout manager so the column count matches the new configuration
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recyclerView?.let {
            viewFormat?.let { viewFormatNullSafe ->
                setViewFormat(it, viewFormatNullSafe, isThemeItem)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        PrivevoMetricsTrackingService.getInstance().trackScreenDisappeared(screenName)
    }

    override fun onResume() {
        super.onResume()
        PrivevoMetricsTrackingService.getInstance().trackScreenAppeared(screenName)
    }

    /**
     * requireContext throws if the fragment is not attached, so call this only while it is
     * attached.
     */
    fun setViewFormat(recyclerView: RecyclerView, viewFormat: String? = "list", isThemeItem: Boolean? = null) {
        this.viewFormat = viewFormat
        this.recyclerView = recyclerView
        this.isThemeItem = isThemeItem

        // The choice depends only on whether isThemeItem is non-null, so false still uses the
        // theme column count.
        val columnSize: Int = if (isThemeItem != null) {
            GeneralUtils.getGridThemeLayoutColumnCount(requireContext())
        } else {
            GeneralUtils.getGridLayoutColumnCount(requireContext())
        }

        val layoutManagerGrid = StaggeredGridLayoutManager(columnSize, LinearLayoutManager.VERTICAL)
        layoutManagerGrid.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        // Only the exact string "list" gives a linear layout; any other value, including null,
        // gives the grid.
        recyclerView.layoutManager = if ( viewFormat == "list"){
            LinearLayoutManager(requireContext())
        } else {
            layoutManagerGrid
        }
    }
}
