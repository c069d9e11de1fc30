/*
 * Loads the reading-language options into live data and keeps one selected option that can be
 * saved through the repository.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.ReadingLanguage
import net.privevo.reader.data.model.RequestState

class ReadingLanguageViewModel(val repository: Repository) : ViewModel() {

    val readingLanguages = MutableLiveData<List<ReadingLanguage>>()
    val requestState = MutableLiveData<RequestState>()

    init {
        reload()
    }

    /**
     * Set after reload() in init, from whatever list is present then; the setter clears selected
     * on every other option and marks the new one, and null clears them all.
     */
    var selectedLanguage: ReadingLanguage? = readingLanguages.value?.find { it.selected == true }
        set(value) {
            readingLanguages.value?.forEach { option ->
                if (value != option) option.selected = false
            }
            value?.selected = true
            field = value
        }
        get() = field

    fun reload() {
        repository.getReadingLanguageOptions(readingLanguages)
    }

    fun saveSelection() {
        // Without a selection nothing is saved and requestState is left untouched.
        selectedLanguage?.let {
            repository.saveReadingLanguage(it, requestState)
        }
    }
}
