/*
 * Turns the AuthorListIdQuery answer into the id of the user's author list. The id is posted to
 * result and the outcome to requestState, and postValue lets this run on any thread.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.AuthorListIdQuery

class FavoriteAuthorsIdCallback constructor(
    private val requestState: MutableLiveData<RequestState>,
    private val result: MutableLiveData<String>
) : ApolloCall.Callback<AuthorListIdQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<AuthorListIdQuery.Data>) {
        // Only the first myBooks entry that is an AsAuthorList counts. Missing data, no such entry
        // or a null id all leave id null and fall to the failed branch, which carries no message.
        val id = response.data?.let { data ->
            data.myBooks()?.filterIsInstance<AuthorListIdQuery.AsAuthorList>()?.firstOrNull()?.id()
        }
        if (id != null) {
            result.postValue(id)
            requestState.postValue(RequestState.success)
        } else {
            requestState.postValue(RequestState.failed)
        }
    }
}
