/*
 * Handles the light borrowed-books list. The user's predefined list is turned into a PersonalList,
 * posted to liveData, then handed to GraphqlWebservice.onBorrowedBooksUpdate with false as its
 * last argument, where BorrowedBooksListFullCallback passes true.
 */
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
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.BorrowedBooksLightListQuery

class BorrowedBooksListCallback(private val requestState: MutableLiveData<RequestState>, private val liveData: MutableLiveData<PersonalList>, private val webservice: GraphqlWebservice) : ApolloCall.Callback<BorrowedBooksLightListQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<BorrowedBooksLightListQuery.Data>) {
        // With no data or no userPredefinedList, the let block is skipped and requestState stays
        // unchanged, neither failed nor success.
        response.data?.userPredefinedList()?.let {
            val list = Transform.getBorrowedBooksList(it) ?: kotlin.run {
                requestState.postValue(RequestState.failed)
                // Because let and run are inline, this return leaves onResponse itself, so nothing
                // is posted after the failed state.
                return
            }
            liveData.postValue(list)
            // Follow-up processing of the received list runs in the app session scope
            PrivevoApplication.appSessionScope.launch(Dispatchers.Main) {
                webservice.onBorrowedBooksUpdate(list, liveData, false)
            }
            // launch returns at once, so success is posted before onBorrowedBooksUpdate has run on
            // the main thread.
            requestState.postValue(RequestState.success)
        }
    }
}
