/*
 * Forwards the lists that contain a book to liveData: the reply data, even when null, goes
 * straight to Transform.getBookInList and its result is posted.
 */
package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.BookPersonalList
import net.privevo.reader.network.model.BookInListsQuery

class BookInListsCallback(private val liveData: MutableLiveData<List<BookPersonalList>>) : ApolloCall.Callback<BookInListsQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        // Failures are only logged. liveData keeps its previous value, and there is no request
        // state to report them.
        Log.e("GraphqlWebservice", exception.message.toString())
    }

    override fun onResponse(response: Response<BookInListsQuery.Data>) {
        val lists = Transform.getBookInList(response.data)
        liveData.postValue(lists)
    }
}
