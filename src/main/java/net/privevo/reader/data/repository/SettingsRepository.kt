/*
 * Holds the book-list sorting mode and view format as LiveData seeded from PrivevoSettings.
 * Setters update the LiveData and also persist the value, except setSortingModeTemporary, which
 * only updates the LiveData. Toggling the view format also reports the change to both analytics
 * services.
 */
package net.privevo.reader.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.MetricsMeta

class SettingsRepository(private val context: Context) {

    /**
     * Read once at construction. Later changes reach observers only through this class's setters.
     */
    private val _sorting = MutableLiveData(getSortingMode())
    private val _viewFormatBookList = MutableLiveData(readViewFormatBookList())

    /**
     * A cast, not a copy, so observers see every value set on the private field.
     */
    val sorting = _sorting as LiveData<String>
    val viewFormatBookList = _viewFormatBookList as LiveData<String>

    fun getSortingMode(): String {
        return PrivevoSettings.getString(
                context, "sortingMode", "MOST_READ"
        )
    }

    fun setSortingMode(sorting: String) {
        // Assigning value must happen on the main thread, as LiveData requires.
        _sorting.value = sorting
        PrivevoSettings.setString(context, sorting, "sortingMode")
    }

    /**
     * Decides from the stored setting rather than the LiveData, switching between list and
     * staggered_grid.
     */
    fun toggleViewFormatBookList() {
        val newValue =
                if (readViewFormatBookList() == VIEW_FORMAT_LIST) VIEW_FORMAT_GRID else VIEW_FORMAT_LIST
        setViewFormatBookList(newValue)
        PrivevoMetricsTrackingService.getInstance().trackAction(Action.LIST_VIEW_FORMAT_CHANGED, MetricsMeta("new_format", newValue.toString()))
        GoogleAnalyticsTrackingService().trackListViewFormatChanged(Event.LIST_VIEW_FORMAT_CHANGED, newValue.toString())
    }

    /**
     * Only sets flags for the three screens; nothing reloads here.
     */
    fun setRefreshAppContent() {
        PrivevoSettings.setRefreshInspirationScreen(true)
        PrivevoSettings.setRefreshCategoriesScreen(true)
        PrivevoSettings.setRefreshMyPrivevoScreen(true)
    }

    /**
     * Not persisted, so getSortingMode and a newly built repository still return the stored mode.
     */
    fun setSortingModeTemporary(sorting: String) {
        _sorting.value = sorting
    }

    private fun setViewFormatBookList(newValue: String) {
        _viewFormatBookList.value = newValue
        PrivevoSettings.setString(context, newValue, "listViewFormat")
    }

    fun readViewFormatBookList(): String {
        // Falls back to list when nothing is stored.
        return PrivevoSettings.getString(context, "listViewFormat", VIEW_FORMAT_LIST)
    }

    companion object {
        const val VIEW_FORMAT_GRID = "staggered_grid"
        const val VIEW_FORMAT_LIST = "list"
    }

}
