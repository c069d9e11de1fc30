/*
 * Applies a user-info query result to the shared LiveData for user info, child mode and request
 * state. Child mode is both posted and saved in PrivevoSettings. On failure, the saved setting is
 * republished, and offline mode turns the failure into a reported success.
 */
package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.UserInfo
import net.privevo.reader.network.model.UserInfoQuery

class UserInfoCallback(private val childMode: MutableLiveData<Boolean>, private val liveData: MutableLiveData<UserInfo>,
                       private val requestState: MutableLiveData<RequestState>, private val offlineMode: MutableLiveData<Boolean>) : ApolloCall.Callback<UserInfoQuery.Data>() {
    override fun onResponse(response: Response<UserInfoQuery.Data>) {
        // If the response has no user, nothing is posted, so requestState keeps whatever value it
        // held before.
        response.data?.user()?.let {
            val userInfo = Transform.getUserInfo(it)
            childMode.postValue(userInfo?.childModeEnabled)
            // Stored in PrivevoSettings as well, so onFailure can restore childMode from it.
            PrivevoSettings.setChildModeOn(userInfo?.childModeEnabled)
            liveData.postValue(userInfo)
            requestState.postValue(RequestState.success)
        }
    }

    override fun onFailure(e: ApolloException) {
        Log.e("GraphqlWebservice", e.message.toString())
        // In offline mode, a failed request is expected, so the UI is told it succeeded and can
        // show cached data.
        if (offlineMode.value == true) requestState.postValue(RequestState.success) else requestState.postValue(RequestState.failed)
        // Restores childMode from the last value saved by onResponse.
        childMode.postValue(PrivevoSettings.isChildModeOn())
    }
}
