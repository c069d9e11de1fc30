/*
 * Handles the response to removing an author from favorites. When the server's success flag is
 * true, it posts success and removes the held author from Transform's favorite-authors pool. It
 * then sets the PrivevoSettings screen-refresh flag and calls the Apollo cache clearing. Otherwise
 * it posts a failed state.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RemoveAuthorsFromFavoritesMutation

class UnfollowAuthorCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val author: MutableLiveData<Author>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<RemoveAuthorsFromFavoritesMutation.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<RemoveAuthorsFromFavoritesMutation.Data>) {
        // A missing data payload, field or flag reads as false.
        val isSuccess =
            response.data()?.removeAuthorFromFavorites()?.success()
                ?: false
        if (isSuccess) {
            requestState.postValue(RequestState.success)
            // If the LiveData holds no author, success has already been posted, but the pool
            // update, refresh flag and cache clearing are skipped.
            val freshAuthor = author.value ?: return
            Transform.removeFavoriteAuthorsFromAuthorsPool(freshAuthor)
            PrivevoSettings.setRefreshMyPrivevoScreen(true)
            webservice.clearApolloCache()
        } else {
            requestState.postValue(RequestState.failed)
        }
    }

}
