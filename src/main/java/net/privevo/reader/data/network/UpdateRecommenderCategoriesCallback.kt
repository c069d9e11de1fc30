package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.UpdateSelectedCategoriesMutation

/**
 * The server's success flag decides the state. On success the cache is cleared, so the lists that
 * follow the chosen categories are fetched again.
 */
class UpdateRecommenderCategoriesCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<UpdateSelectedCategoriesMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<UpdateSelectedCategoriesMutation.Data>) {
        val isSuccess = response.data()?.addPreferredCategory()?.success() ?: false
        if (isSuccess) {
            requestState.postValue(RequestState.success)
            webservice.clearApolloCache()
        } else {
            requestState.postValue(RequestState.failed)
        }
    }
}
