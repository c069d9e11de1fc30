/*
 * Exposes the settings repository's sort mode as LiveData and passes a chosen mode back to that
 * repository to store.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.repository.SettingsRepository

class BottomSheetSortViewModel(private val settingsRepository: SettingsRepository) : ViewModel() {
    val sort: LiveData<String> = settingsRepository.sorting

    fun setSortingMode(sort: String) {
        settingsRepository.setSortingMode(sort)
    }
}
