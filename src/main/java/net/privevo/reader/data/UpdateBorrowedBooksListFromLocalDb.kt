/*
 * Loads the locally stored books and tracks into the given list and starts a download for each
 * book that is not an audiobook. It then posts the list, marks the request successful and
 * registers the LiveData with the object pool.
 */
package net.privevo.reader.data

import androidx.lifecycle.MutableLiveData

import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState

internal suspend fun Repository.updateBorrowedBooksListFromLocalDb(
    list: PersonalList,
    liveData: MutableLiveData<PersonalList>,
    requestState: MutableLiveData<RequestState>
) {
    databaseService.borrowedBooksDao.getBooksAndTracks().map { item ->
        Transform.fromLocalBook(item) ?: return
    }.also {
        list.books = it
        list.books.filter { !it.isAudiobook }.forEach { corelibWebservice.download(it.id) }
        liveData.postValue(list)
        requestState.postValue(RequestState.success)
        ObjectPool.setBorrowedBooksListLiveData(liveData)
    }
}
