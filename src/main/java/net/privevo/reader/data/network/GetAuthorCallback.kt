/*
 * Loads an author and publishes it to authorLiveData. The first response sets the value. Later
 * responses keep the existing author and merge the newly fetched books into its book list through
 * Transform.getMerged. Failures are logged and posted as failed.
 */
package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.AuthorQuery

internal class GetAuthorCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice,
    private val authorLiveData: MutableLiveData<Author>
) : ApolloCall.Callback<AuthorQuery.Data>() {

    override fun onFailure(exception: ApolloException) {
        Log.e("GraphqlWebservice", exception.message ?: "")
        requestState.postValue(RequestState.failed(exception.message.toString()))
    }

    override fun onResponse(response: Response<AuthorQuery.Data>) {
        val author: Author? = Transform.getAuthor(response.data?.author())
        // The read and write of authorLiveData.value, and the setting of requestState, run inside
        // the block posted to webservice.handler rather than on the callback thread. requestState
        // is set only after the author update.
        webservice.handler.post {
            if (authorLiveData.value == null) {
                authorLiveData.value = author
            } else {
                // A null fetched author or book list is passed to the merge as an empty list.
                authorLiveData.value?.books = Transform.getMerged(author?.books
                        ?: emptyList(), authorLiveData.value?.books
                )
                // re-assign so observers are notified of the merged books
                authorLiveData.value = authorLiveData.value
            }
            requestState.value = RequestState.success
        }
    }
}
