package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.network.model.BorrowedBooksListQuery

class BorrowedBooksListFullCallback(private val webservice: GraphqlWebservice, private val liveData: MutableLiveData<PersonalList>) : ApolloCall.Callback<BorrowedBooksListQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        // The in-progress flag is cleared on failure too, so a later sync can be requested.
        webservice.requestSyncBorrowedBooksInProgress = false
    }

    override fun onResponse(response: Response<BorrowedBooksListQuery.Data>) {
        // Cleared before parsing, so a null or unbuildable response also releases the flag; this
        // callback posts no request state.
        webservice.requestSyncBorrowedBooksInProgress = false
        response.data?.userPredefinedList()?.let {
            val list = Transform.getBorrowedBooksListFull(it) ?: return
            liveData.postValue(list)
            // Follow-up processing of the received list runs in the app session scope, off the main thread: it
            // reads the tracks table, which Room refuses on the main thread
            PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
                webservice.onBorrowedBooksUpdate(list, liveData, true)
            }
        }
    }
}
