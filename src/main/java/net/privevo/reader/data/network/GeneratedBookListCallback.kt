/*
 * Handles the GeneratedBookListQuery answer. The generated list is passed with mediaTypeFilter to
 * Transform.getGeneratedBookList, and the result is posted to generatedBookList before a success
 * state; a missing list or a transport error posts a failed state.
 */
package net.privevo.reader.data.network

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.GeneratedBookListQuery

class GeneratedBookListCallback(private val requestState: MutableLiveData<RequestState>,
                                private val mediaTypeFilter: MediaTypeFilter,
                                private val generatedBookList: MutableLiveData<GeneratedBookList>) :
    ApolloCall.Callback<GeneratedBookListQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        // e.message may be null, and toString then logs the text "null", so a string is always
        // logged.
        Log.e("GraphqlWebservice", e.message.toString())
    }

    override fun onResponse(response: Response<GeneratedBookListQuery.Data>) {
        val data = response.data?.generatedList()
        if (data != null) {
            val books = Transform.getGeneratedBookList(data, mediaTypeFilter)
            // The list is posted before the state, so a main-thread observer reacting to success
            // finds the new list already set.
            generatedBookList.postValue(books)
            requestState.postValue(RequestState.success)
        } else {
            requestState.postValue(RequestState.failed)
        }
    }
}
