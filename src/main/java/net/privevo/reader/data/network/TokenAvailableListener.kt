/*
 * Turns UserAccount token results into LiveData updates. A code of 0 publishes the token and marks
 * the request successful. Any other code, including null, marks it failed. Callbacks are routed
 * through the webservice's handler.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.data.model.RequestState

internal class TokenAvailableListener(
    private val tokenLiveData: MutableLiveData<String>,
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: CorelibWebservice
) : UserAccount.OnTokenAvailableListener {

    override fun indirectRun(runnable: Runnable?) {
        // A null runnable returns early; the others run on whatever thread webservice.handler is
        // bound to.
        runnable ?: return
        webservice.handler.post(runnable)
    }

    override fun onTokenAvailable(code: Int?, token: String, extra: Boolean?) {
        // A null code counts as failure, and the token is not published.
        if (code == null) {
            requestState.postValue(RequestState.failed)
            return
        }
        if (code == 0) {
            tokenLiveData.postValue(token)
            requestState.postValue(RequestState.success)
        } else {
            requestState.postValue(RequestState.failed)
        }
    }
}
