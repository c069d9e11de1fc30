/*
 * Loads the category list. The reply's book() field is passed to Transform.getCategories, the
 * result is posted to categoryList, and requestState is set to success. A missing book() gives
 * failed without a message.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.CategoriesQuery

class CategoriesCallback(private val requestState: MutableLiveData<RequestState>, private val categoryList: MutableLiveData<List<Category>>) : ApolloCall.Callback<CategoriesQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        // Failures post only the state, with the exception message, and are not logged.
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<CategoriesQuery.Data>) {
        val categories = response.data?.book() ?: run {
            requestState.postValue(RequestState.failed)
            return
        }
        categoryList.postValue(Transform.getCategories(categories))
        requestState.postValue(RequestState.success)
    }
}
