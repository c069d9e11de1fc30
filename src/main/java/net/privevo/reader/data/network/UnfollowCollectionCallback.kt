/*
 * Handles the response to removing a collection from favorites. When the server's success flag is
 * true, it posts success and removes the held collection from Transform's favorite-collections
 * pool. It then sets the PrivevoSettings screen-refresh flag and calls the Apollo cache clearing.
 * Otherwise it posts a failed state.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RemoveCollectionFromFavoritesMutation

class UnfollowCollectionCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val collection: MutableLiveData<Collection>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<RemoveCollectionFromFavoritesMutation.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<RemoveCollectionFromFavoritesMutation.Data>) {
        // A null anywhere in the data, field or flag chain counts as failure.
        val isSuccess =
            response.data()?.removeCollectionFromFavorites()?.success()
                ?: false
        if (isSuccess) {
            requestState.postValue(RequestState.success)
            // If the LiveData holds no collection, success has already been posted, but the pool
            // update, refresh flag and cache clearing are skipped.
            val freshCollection = collection.value ?: return
            Transform.removeFavoriteCollectionFromCollectionsPool(freshCollection)
            PrivevoSettings.setRefreshMyPrivevoScreen(true)
            webservice.clearApolloCache()
        } else {
            requestState.postValue(RequestState.failed)
        }
    }

}
