package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.CreateReviewMutation

class SetReviewCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : a_2.a_3<CreateReviewMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    /**
     * Every response counts as success: the payload is not checked before the state is posted and
     * the cache cleared.
     */
    override fun onResponse(response: p_2<CreateReviewMutation.Data>) {
        requestState.postValue(RequestState.success)
        webservice.clearApolloCache()
    }

}
