/*
 * Posts the locally stored book for an id into the given LiveData.
 */
package net.privevo.reader.data

import androidx.lifecycle.MutableLiveData

import net.privevo.reader.data.model.Book

internal fun Repository.postBookToLiveData(
    bookLiveData: MutableLiveData<Book>,
    bookId: String
) {
    // Nothing is posted when no stored row matches the id.
    bookLiveData.postValue(Transform.fromLocalBook(databaseService.borrowedBooksDao.findById(bookId) ?: return))
}
