/*
 * Turns the categoryRecommendation part of a RecommendedCategoriesQuery answer into
 * RecommenderCategory items, posts them to liveData and then a success state. A transport failure
 * is logged and posts a failed state.
 */
package net.privevo.reader.data.network

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RecommenderCategory
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RecommendedCategoriesQuery

class RecommenderCategoriesCallback(
    val requestState: MutableLiveData<RequestState>,
    val liveData: MutableLiveData<List<RecommenderCategory>>
) : ApolloCall.Callback<RecommendedCategoriesQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        Log.e("GraphqlWebservice", e.message.toString())
        // The failed state carries no text; the exception message only reaches the log.
        requestState.postValue(RequestState.failed)
    }

    override fun onResponse(response: Response<RecommendedCategoriesQuery.Data>) {
        val categoryRecommendation = response.data?.categoryRecommendation()
        // A null categoryRecommendation is passed on, and success is posted whatever the transform
        // returns.
        val recommenderCategories = Transform.getRecommenderCategories(categoryRecommendation)
        liveData.postValue(recommenderCategories)
        requestState.postValue(RequestState.success)
    }
}
