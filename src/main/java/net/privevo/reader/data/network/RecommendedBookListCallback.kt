/*
 * Handles the RecommendedBookListQuery answer by passing bookRecommendations through
 * Transform.getRecommendedBookList and posting the result to livedata, followed by a success
 * state. Transport failures and responses without recommendations post failed states.
 */
package net.privevo.reader.data.network

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RecommendedBookList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RecommendedBookListQuery

class RecommendedBookListCallback(private val livedata: MutableLiveData<RecommendedBookList>,
                                  private val requestState: MutableLiveData<RequestState>) :
    ApolloCall.Callback<RecommendedBookListQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        // The failed state carries the exception message, which may be null, while the log gets
        // the text "null" in that case.
        requestState.postValue(RequestState.failed(e.message))
        Log.e("GraphqlWebservice", e.message.toString())
    }

    override fun onResponse(response: Response<RecommendedBookListQuery.Data>) {
        val data = response.data
        // The list is posted only when bookRecommendations is present, else a failed state. The inner let reads the
        // same field again.
        response.data?.bookRecommendations()?.let { booksFromApi ->
            data?.bookRecommendations()?.let { book ->
                val recommendedBookList = Transform.getRecommendedBookList(booksFromApi)
                livedata.postValue(recommendedBookList)
                requestState.postValue(RequestState.success)
            }
        } ?: requestState.postValue(RequestState.failed("No book recommendations in response"))
    }
}
