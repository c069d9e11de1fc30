/*
 * Handles the MyReviewQuery answer for one bookId. When the user's comment is present, it is
 * turned into a Review with Transform.getComment and posted to livedata. Otherwise only
 * requestState changes: to failed when the response has GraphQL errors, and to success when it has
 * none.
 */
package net.privevo.reader.data.network

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review
import net.privevo.reader.network.model.MyReviewQuery

class MyReviewCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val bookId: String,
    private val livedata: MutableLiveData<Review>
) : ApolloCall.Callback<MyReviewQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        Log.e("GraphqlWebservice", e.message.toString())
    }

    override fun onResponse(response: Response<MyReviewQuery.Data>) {
        val data = response.data
        // The review is posted only when both userComment and its commentFragment are present.
        response.data?.userComment()?.let { comment ->
            data?.userComment()?.fragments()?.commentFragment()?.let { commentFragment ->
                val review = Transform.getComment(bookId, commentFragment)
                livedata.postValue(review)
                requestState.postValue(RequestState.success)
            }
        } ?: if (response.hasErrors()) {
            requestState.postValue(RequestState.failed(response.errors?.firstOrNull()?.message))
        } else {
            requestState.postValue(RequestState.success)
        }
    }
}
