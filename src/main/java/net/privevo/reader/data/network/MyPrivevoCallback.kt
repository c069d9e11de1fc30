/*
 * Feeds the myBooks part of the MyPrivevoQuery answer to Transform.getPersonalLists and reports
 * the outcome in requestState. The lists reach personalLists only when the transform returns a
 * non-null result.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.MyPrivevoQuery

/**
 * Builds the personal lists for the My Privevo screen into personalLists.
 */
class MyPrivevoCallback constructor(private val borrowedBooksId: MutableLiveData<String>,
                                   private val personalLists: MutableLiveData<List<Any>>,
                                   private val requestState: MutableLiveData<RequestState>) :
    ApolloCall.Callback<MyPrivevoQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<MyPrivevoQuery.Data>) {
        val userBookList = response.data?.myBooks()
        // The borrowedBooksId holder itself is handed over, not its current value. A missing
        // myBooks is passed on as null.
        val lists = Transform.getPersonalLists(userBookList, borrowedBooksId)
        if (lists != null) {
            personalLists.postValue(lists)
            requestState.postValue(RequestState.success)
        } else {
            // A null result from the transform ends here as a failed state with no message.
            requestState.postValue(RequestState.failed)
        }
    }
}
