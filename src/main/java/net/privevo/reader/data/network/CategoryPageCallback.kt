/*
 * Fetches one category page through a library query. Transform.getCategory converts the library
 * from the reply, the result is posted to category, and a success state follows. Failures set
 * requestState to failed.
 */
package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.LibraryQuery

/**
 * mediaTypeFilter is passed unchanged to Transform.getCategory once the library
 * arrives.
 */
class CategoryPageCallback(private val requestState: MutableLiveData<RequestState>, private val mediaTypeFilter: MediaTypeFilter, private val category: MutableLiveData<Category>) : ApolloCall.Callback<LibraryQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
        // The message is also logged under the GraphqlWebservice tag, and a null message is logged
        // as the text null.
        Log.e("GraphqlWebservice", exception.message.toString())
    }

    override fun onResponse(response: Response<LibraryQuery.Data>) {
        val library = response.data?.library()
        if (library == null) {
            // A reply without a library is marked failed with no message, and category keeps its
            // previous value.
            requestState.postValue(RequestState.failed)
            return
        }
        category.postValue(Transform.getCategory(library, mediaTypeFilter))
        requestState.postValue(RequestState.success)
    }
}
