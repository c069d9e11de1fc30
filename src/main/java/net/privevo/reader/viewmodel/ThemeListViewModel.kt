package net.privevo.reader.viewmodel

import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.ThemeList
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.network.MediaTypeFilter

/**
 * ViewModel holding the list of books for a single theme.
 *
 * The theme list is loaded from the repository as soon as the ViewModel is created.
 *
 * @property id Identifier of the theme to load
 * @property repository Repository used to load the theme list
 * @property corelibWebservice Web service exposed to consumers of this ViewModel
 * @property mediaTypeFilter Media type filter passed to the repository
 */
class ThemeListViewModel(
    val id: String,
    val repository: Repository,
    val corelibWebservice: CorelibWebservice,
    val mediaTypeFilter: MediaTypeFilter
) : ViewModel() {

    /**
     * Saved scroll state of the list.
     */
    var scrollState: Parcelable? = null

    /**
     * The loaded theme list.
     */
    val themeList = MutableLiveData<ThemeList>()
    
    /**
     * Current state of the theme list request.
     */
    val requestState = MutableLiveData<RequestState>()

    /**
     * The request starts during construction, so the ViewModel must be created on the main thread,
     * where LiveData setValue is allowed.
     */
    init {
        reload()
    }

    /**
     * Clears the current themes, notifies observers and requests the
     * theme list again, starting at offset 0 with a limit of 70.
     */
    fun reload() {
        // On first load the value is null, so nothing is cleared.
        themeList.value?.themes = listOf()
        // Mutating themes does not notify observers; reassigning the same object does.
        themeList.value = themeList.value
        // Each reload asks only for entries 0 to 69, never later pages.
        repository.getThemeList(id, 0, 70, themeList, requestState, mediaTypeFilter)
    }
}
