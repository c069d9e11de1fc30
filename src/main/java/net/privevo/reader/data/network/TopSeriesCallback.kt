/*
 * Converts a top-series query result into a ListOfCollections for the given media filter and
 * publishes it with a success state. A response without a collection list posts only a failed
 * state.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.TopSeriesQuery

class TopSeriesCallback(private val requestState: MutableLiveData<RequestState>, private val mediaTypeFilter: MediaTypeFilter,
                        private val liveData: MutableLiveData<ListOfCollections>) : ApolloCall.Callback<TopSeriesQuery.Data>() {

    override fun onResponse(response: Response<TopSeriesQuery.Data>) {
        val collectionList = response.data?.collectionList()
        collectionList?.let {
            // The single collection list is wrapped in a one-element list because getTopSeries
            // takes a list of them.
            val topSeries = Transform.getTopSeries(listOf(it), mediaTypeFilter)
            liveData.postValue(topSeries)
            // The data is posted before the success state, so observers reacting to success can
            // already read the new value through postValue ordering.
            requestState.postValue(RequestState.success)
        } ?: requestState.postValue(RequestState.failed)
    }

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }
}
