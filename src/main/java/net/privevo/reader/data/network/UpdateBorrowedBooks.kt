package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import net.privevo.reader.data.model.PersonalList

/**
 * Suspending wrapper that forwards to onBorrowedBooksUpdate with the last borrowed list, the
 * LiveData and false.
 */
suspend fun updateBorrowedBooks(webservice: GraphqlWebservice, lastBorrowedData: PersonalList, liveData: MutableLiveData<PersonalList>) =
        webservice.onBorrowedBooksUpdate(lastBorrowedData, liveData, false)
