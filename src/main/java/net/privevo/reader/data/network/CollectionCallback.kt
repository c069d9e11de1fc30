/*
 * Loads a single Collection. Transform.getCollection receives the reply's collection, which may be
 * null, and its result is posted to collectionList before success is set.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.CollectionQuery

class CollectionCallback(private val collectionList: MutableLiveData<Collection>, private val requestState: MutableLiveData<RequestState>) : ApolloCall.Callback<CollectionQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        // Network failures pass the exception message on and are not logged.
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<CollectionQuery.Data>) {
        val collection = Transform.getCollection(response.data?.collection())
        // A null result from Transform.getCollection, whatever its cause, is reported as failed
        // with no message, and collectionList is left unchanged.
        if (collection == null) {
            requestState.postValue(RequestState.failed)
        }
        else {
            collectionList.postValue(collection)
            requestState.postValue(RequestState.success)
        }
    }
}
