/*
 * Turns the speaker part of a SpeakerBookListQuery answer into a Speaker, posts it to liveData,
 * and then posts a success state on every response. Transport failures are logged and post a
 * failed state.
 */
package net.privevo.reader.data.network

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Speaker
import net.privevo.reader.network.model.SpeakerBookListQuery

class SpeakerCallback(private val liveData: MutableLiveData<Speaker>,
                      private val requestState: MutableLiveData<RequestState>) :
    ApolloCall.Callback<SpeakerBookListQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        // A null message is logged as an empty string but stored in the state as the text "null",
        // because toString is applied to the nullable value.
        Log.e("GraphqlWebservice", e.message ?: "")
        requestState.postValue(RequestState.failed(e.message.toString()))

    }

    override fun onResponse(response: Response<SpeakerBookListQuery.Data>) {
        val speaker = Transform.getSpeaker(response.data?.speaker())
        liveData.postValue(speaker)
        requestState.postValue(RequestState.success)
    }
}
