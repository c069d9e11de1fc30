/*
 * Handles the add-collection-to-favorites mutation. The payload's success() must be true; any
 * other payload, including a missing one, posts failed. On success, the collection currently in
 * collectionLiveData is recorded in the local favorites through Transform, and the Apollo cache is
 * cleared.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.AddCollectionToFavoritesMutation

internal class FollowCollectionCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val collectionLiveData: MutableLiveData<Collection>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<AddCollectionToFavoritesMutation.Data>() {

    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<AddCollectionToFavoritesMutation.Data>) {
        val success = response.data?.addCollectionToFavorites()?.success() == true
        if (success) {
            requestState.postValue(RequestState.success)
            val collection: Collection? = collectionLiveData.value
            // If collectionLiveData holds no value, success has already been posted, and the
            // method returns before the local update and cache clearing.
            collection ?: return
            // add collection to local favorite list
            Transform.addFavoriteCollectionToCollectionsPoll(collection)
            webservice.clearApolloCache()
        } else {
            requestState.postValue(RequestState.failed)
        }
    }
}
