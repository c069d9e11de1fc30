/*
 * Maps the delete-account mutation result onto a RequestState. The payload's success flag, taken
 * as false when absent, decides the outcome. Failures are posted as a RequestState built with two
 * false flags and a message.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.R
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.DeleteUserAccountMutation

internal class DeleteUserAccountCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<DeleteUserAccountMutation.Data>() {

    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<DeleteUserAccountMutation.Data>) {
        val success = response.data?.deleteUserAccount()?.success() ?: false
        // GraphQL errors are used only when success is false: the first error's message is taken,
        // or an empty string when it is missing.
        if (response.hasErrors() && !success) {
            requestState.postValue(RequestState(false, false, response.errors?.get(0)?.message ?: ""))
        } else {
            // When the account is not deleted and errorIsActiveSubscriber is true, the message
            // stays empty; otherwise the localized DeleteAccountError string is used.
            val errorIsActiveSubscriber = response.data?.deleteUserAccount()?.errorIsActiveSubscriber() ?: false
            requestState.postValue(
                if (success) RequestState.success else RequestState(false, false,
                    if (errorIsActiveSubscriber) "" else webservice.applicationContext.getString(
                        R.string.DeleteAccountError
                    )
                )
            )
        }
    }
}
