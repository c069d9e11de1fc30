/*
 * Receives a theme (category) query result, filters its books by media type and publishes it
 * through a LiveData. On later pages, it merges the new books into the existing Theme instead of
 * replacing it. Request state is posted in both outcomes, and failures are also logged.
 */
package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Theme
import net.privevo.reader.network.model.ThemeQuery

class ThemeCallback(private val requestState: MutableLiveData<RequestState>, private val mediaTypeFilter: MediaTypeFilter,
                    private val liveData: MutableLiveData<Theme>, private val webservice: GraphqlWebservice) : ApolloCall.Callback<ThemeQuery.Data>() {
    override fun onResponse(response: Response<ThemeQuery.Data>) {
        val portraitCategory = response.data?.portraitCategory()
        val theme = Transform.getTheme(portraitCategory, mediaTypeFilter)
        // keep old theme items
        val newItems = theme?.books ?: emptyList()
        val oldItems = liveData.value?.books ?: emptyList()
        // The first load posts the whole theme, even if it is null; later loads keep the current
        // Theme object and only swap its books.
        if (liveData.value == null) {
            liveData.postValue(theme)
        } else {
            // The block sets the value directly, which LiveData allows only on the main thread, so
            // this handler must run there. Both lists are read before posting.
            webservice.handler.post {
                liveData.value?.books = Transform.getMerged(newItems, oldItems)
                // Reassigning the same object is what notifies observers, since changing books in
                // place does not.
                liveData.value = liveData.value
            }
        }
        requestState.postValue(RequestState.success)
    }

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        Log.e("GraphqlWebservice", e.message.toString())
    }
}
