package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.CloseBookMutation

/**
 * Only reports the request state; no cache is cleared after the sync.
 */
class SyncBookReadingProgressCallback(
    private val requestState: MutableLiveData<RequestState>
) : a_2.a_3<CloseBookMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        // A null message becomes the text "null" here.
        requestState.postValue(RequestState.failed(e.message.toString()))
    }

    override fun onResponse(response: p_2<CloseBookMutation.Data>) {
        requestState.postValue(RequestState.success)
    }

}
