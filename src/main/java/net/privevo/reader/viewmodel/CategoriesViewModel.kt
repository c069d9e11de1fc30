/*
 * Fetches a book's categories on creation, and the repository fills the categories list and
 * request-state LiveData.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.RequestState

class CategoriesViewModel(val repository: Repository, val bookId: String) {

    val categoriesList = MutableLiveData<List<Category>>()
    val requestState = MutableLiveData<RequestState>()

    fun getCategories() {
        repository.getCategories(bookId, categoriesList, requestState)
    }

    /**
     * Runs after the property initializers above, so both LiveData exist before the repository
     * receives them; calling getCategories() again repeats the fetch into the same objects.
     */
    init {
        getCategories()
    }

}
