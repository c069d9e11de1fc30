/*
 * Turns the comments of a RatingsQuery answer into Ratings for bookId and posts them with a
 * success state. Only a transport failure posts a failed state and logs the message.
 */
package net.privevo.reader.data.network

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Ratings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RatingsQuery

class RatingsCallback(
    private val bookId: String,
    private val livedata: MutableLiveData<Ratings>,
    private val requestState: MutableLiveData<RequestState>
) : ApolloCall.Callback<RatingsQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        Log.e("GraphqlWebservice", e.message.toString())
    }

    override fun onResponse(response: Response<RatingsQuery.Data>) {
        val data = response.data
        // Missing data or comments are passed on as null, and the success state is still posted
        // whatever Transform.getRatings returns.
        val ratings = Transform.getRatings(bookId, data?.comments())
        livedata.postValue(ratings)
        requestState.postValue(RequestState.success)
    }
}
