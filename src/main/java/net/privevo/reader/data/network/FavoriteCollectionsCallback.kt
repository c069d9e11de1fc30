/*
 * Handles the FavoriteCollectionsQuery answer by passing its userBookList to
 * Transform.getCollection, together with the collections already held in favoriteCollections. A
 * non-null result is posted back to favoriteCollections, followed by a success state; otherwise
 * the request is marked failed.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.FavoriteCollectionsQuery

class FavoriteCollectionsCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val favoriteCollections: MutableLiveData<ListOfCollections>
) : ApolloCall.Callback<FavoriteCollectionsQuery.Data>() {

    override fun onFailure(e: ApolloException) = requestState.postValue(RequestState.failed(e.message))

    override fun onResponse(response: Response<FavoriteCollectionsQuery.Data>) {
        val userBookList = response.data?.userBookList()
        // Reads the value already set on the holder, so a value posted but not yet delivered on
        // the main thread is not seen. When nothing is held, an empty list is passed.
        val collectionsItems = favoriteCollections.value?.collections ?: emptyList()

        val lists = Transform.getCollection(userBookList, collectionsItems)
        if (lists != null) {
            favoriteCollections.postValue(lists)
            requestState.postValue(RequestState.success)
        } else {
            requestState.postValue(RequestState.failed)
        }
    }
}
