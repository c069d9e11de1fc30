/*
 * Handles the DiscoverQuery answer by turning discovery into a list of mixed items through
 * Transform.getDiscoverList with mediaTypeFilter. That list is posted to data along with a success
 * state, or a failed state is posted when discovery is absent.
 */
package net.privevo.reader.data.network

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.DiscoverQuery

class InspirationCallback constructor(val requestState: MutableLiveData<RequestState>,
                                      private val mediaTypeFilter: MediaTypeFilter,
                                      private val data: MutableLiveData<List<Any>>) :
    ApolloCall.Callback<DiscoverQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        Log.e("GraphqlWebservice", e.message.toString())
    }

    override fun onResponse(response: Response<DiscoverQuery.Data>) {
        val result = response.data?.discovery()
        if (result == null) {
            // Uses the first GraphQL error's message as the reason; with no errors, the failed
            // state carries null.
            requestState.postValue(RequestState.failed(response.errors?.firstOrNull()?.message))
        } else {
            // discovery is read again here; it was already checked non-null above.
            val discoverList = Transform.getDiscoverList(response.data?.discovery(), mediaTypeFilter)
            data.postValue(discoverList)
            requestState.postValue(RequestState.success)
        }
    }
}
