/*
 * Exposes a paged list of themes for one id and media filter, plus a saved scroll position the
 * view can restore.
 */
package net.privevo.reader.viewmodel

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.data.repository.ThemeRepository

class ThemeListFlowViewModel(
    val id: String,
    themeRepository: ThemeRepository,
    mediaTypeFilter: MediaTypeFilter
) : ViewModel() {
    var scrollState: Parcelable? = null

    /**
     * cachedIn keeps loaded pages in viewModelScope, so new collectors reuse them instead of
     * reloading.
     */
    val themes: Flow<PagingData<Theme>> = themeRepository.getThemes(id, THEME_LIST_PAGE_SIZE, mediaTypeFilter).cachedIn(viewModelScope)

    companion object {
        const val THEME_LIST_PAGE_SIZE = 20
    }
}
