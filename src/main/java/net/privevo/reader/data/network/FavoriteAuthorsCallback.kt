/*
 * Builds the favourite-authors list. Transform.getAuthors receives the user's book list from the
 * reply together with the authors already held in favoriteAuthors. Its non-null result is posted
 * along with a success state.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.ListOfAuthors
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.FavoriteAuthorsQuery

class FavoriteAuthorsCallback(private val requestState: MutableLiveData<RequestState>, private val favoriteAuthors: MutableLiveData<ListOfAuthors>) : ApolloCall.Callback<FavoriteAuthorsQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<FavoriteAuthorsQuery.Data>) {
        val list = response.data?.userBookList()
        // value gives the last value dispatched, so authors from a postValue not yet delivered are
        // not passed. When there is no value yet, an empty list is used.
        val authorsList = favoriteAuthors.value?.authors ?: emptyList()
        val res = Transform.getAuthors(list, authorsList)
        if (res == null) {
            requestState.postValue(RequestState.failed)
            return
        }
        favoriteAuthors.postValue(res)
        requestState.postValue(RequestState.success)
    }
}
