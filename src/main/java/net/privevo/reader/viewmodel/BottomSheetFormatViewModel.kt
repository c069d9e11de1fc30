/*
 * Lets a format bottom sheet read and change a media-type filter held by the repository, choosing
 * between two separate filter stores by the screen string passed in.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.Repository
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.fragment.BottomSheetFormatFragment

class BottomSheetFormatViewModel(private val contextScreen: String): ViewModel() {
    private val repo: Repository = InjectorUtils.getCatalogRepository()

    /**
     * Only the exact string "CONTEXT_SCREEN_INSPIRATION" selects the inspiration filter, whose
     * Flow is adapted with asLiveData; any other value falls back to the library filter.
     */
    val mediaFilter: LiveData<MediaTypeFilter?> =
        if (contextScreen == "CONTEXT_SCREEN_INSPIRATION")
            repo.inspirationMediaTypeFilter.asLiveData()
        else repo.libraryMediaTypeFilter

    /**
     * A filter with no entry in formatToButtonMapping yields null.
     */
    val checkedButtonId: LiveData<Int?> =
        mediaFilter.map { BottomSheetFormatFragment.formatToButtonMapping[it] }

    fun setFilter(filter: MediaTypeFilter) {
        // Uses the same comparison as mediaFilter, so each write lands in the store that
        // mediaFilter observes.
        if (contextScreen == "CONTEXT_SCREEN_INSPIRATION")
            repo.setInspirationMediaTypeFilter(filter)
        else repo.setLibraryMediaTypeFilter(filter)
    }
}
