/*
 * Loads the recommendable categories into liveData as soon as the view model is built, lets the UI
 * toggle each category, and submits the ids of the selected ones. setSelected changes the category
 * object in place, then updates selectedAll when the count reaches maxSelections and enabledState
 * when the selection differs from selectedCategories. selectedCategories is a public baseline that
 * callers assign; the comparisons are made against it.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RecommenderCategory
import net.privevo.reader.data.model.RequestState

class InterestsSelectionViewModel (
        private val repository: Repository
) : ViewModel() {

    val enabledState = MutableLiveData<Boolean>().apply { value = false }
    var selectedAll = MutableLiveData<Boolean>().apply { value = false }
    var showLimitMessage = MutableLiveData<Boolean>().apply { value = false }
    val liveData = MutableLiveData<List<RecommenderCategory>>()
    val requestStateUpdate = MutableLiveData<RequestState>()
    val requestStateFetchCategories = MutableLiveData<RequestState>()
    var selectedCategories = emptyList<RecommenderCategory>()

    init {
        fetchRecommendedCategories()
    }

    /**
     * Keeps list order; returns an empty list while liveData has no value yet.
     */
    private fun getSelectedListIds() = liveData.value?.filter { it.selected }?.map { it.id } ?: emptyList<String>()

    fun checkIsMaxSelectionReached(): Boolean {
        // check if the maximum of 6 selections is reached and keep selectedAll in sync
        val selectedCount = liveData.value?.count { it.selected == true }
        // A missing list counts as 0 selected: 6 selected gives true, 5 gives false.
        val reached = (selectedCount ?: 0) >= maxSelections
        // Writing only on change avoids notifying observers with the same value.
        if (selectedAll.value != reached) {
            selectedAll.value = reached
        }
        return reached
    }

    fun fetchRecommendedCategories() {
        repository.getRecommenderCategories(liveData, requestStateFetchCategories)
    }

    fun isNewCategorySelected(): Boolean {
        // Returns true as soon as one selected id is absent from the baseline, so removing
        // categories alone yields false.
        liveData.value?.filter { it.selected == true }?.forEach { c ->
            selectedCategories.find { it.id == c.id } ?: return true
        }
        return false
    }

    fun setSelected(suggestion: RecommenderCategory, b: Boolean) {
        // The object is changed in place and liveData is not posted again, so list observers are
        // not notified.
        suggestion.selected = b
        checkIsMaxSelectionReached()

        // List equality checks order and each element; if liveData is null, null differs from the
        // baseline and the button is enabled.
        val isChanged = liveData.value?.filter { it.selected } != selectedCategories
        enabledState.value = isChanged
    }

    fun submitSelections() {
        repository.updateSelectedCategories(getSelectedListIds(), requestStateUpdate)
    }

    companion object{
        const val maxSelections = 6
    }
}
