/*
 * Handles the add-author-to-favorites mutation. Only a payload whose success() is true counts as
 * success; errors or missing data post failed. On success, the author currently held in
 * authorLiveData is added to the local favorites through Transform, and the Apollo cache is
 * cleared.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.AddAuthorsToFavoritesMutation

internal class FollowAuthorCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val authorLiveData: MutableLiveData<Author>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<AddAuthorsToFavoritesMutation.Data>() {

    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<AddAuthorsToFavoritesMutation.Data>) {
        val success = response.data?.addAuthorToFavorites()?.success() == true
        if (success) {
            requestState.postValue(RequestState.success)
            val author: Author? = authorLiveData.value
            // With no author loaded, success is still posted, but the local favorites update and
            // cache clearing are skipped.
            author ?: return
            // add author to local favorite list
            Transform.addFavoriteAuthorsToAuthorsPoll(author)
            webservice.clearApolloCache()
        } else {
            requestState.postValue(RequestState.failed)
        }
    }
}
