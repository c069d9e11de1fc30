/*
 * Turns a theme-list query result into a ThemeList filtered by media type and publishes it. A
 * missing or untransformable result is reported as a failure, and no data is posted.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.ThemeList
import net.privevo.reader.network.model.ThemeListQuery

class ThemeListCallback(private val requestState: MutableLiveData<RequestState>, private val mediaTypeFilter: MediaTypeFilter,
                        private val liveData: MutableLiveData<ThemeList>) : ApolloCall.Callback<ThemeListQuery.Data>() {
    override fun onResponse(response: Response<ThemeListQuery.Data>) {
        // Any null step in the chain gives getThemeList null, which ends in the failed branch
        // below.
        val themeList = Transform.getThemeList(response.data?.categoryContainer()?.fragments()?.themeList(), mediaTypeFilter)
        themeList?.let {
            liveData.postValue(it)
            requestState.postValue(RequestState.success)
        } ?: requestState.postValue(RequestState.failed)
    }

    override fun onFailure(e: ApolloException) {
        // toString turns a null message into the text "null".
        requestState.postValue(RequestState.failed(e.message.toString()))
    }
}
