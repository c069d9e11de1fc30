/*
 * Wraps a process-wide ApiClient, handing it the app user's access token and exposing an
 * activeRelease LiveData for observers.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import auth.AuthCredential
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.data.model.Book

class BeatService(private val apiClient: ApiClient) {

    companion object {
        @Volatile
        private var instance: BeatService? = null

        fun getInstance(apiClient: ApiClient) =
            instance ?: synchronized(this) {
                instance ?: BeatService(apiClient)
                    .also { instance = it }
            }
    }

    val activeRelease = MutableLiveData<Book>()

    /**
     * Provide Beat SDK with a user access token
     *
     *   @param token    auth token
     *   @param userId   app user id
     */
    fun authenticate(token: String, userId: String) {
        // The expiry is set to the moment of the call and sub carries the app user id.
        val onOAuthCredential = AuthCredential(accessToken = token,
            clientId = "",
            expires = Date(),
            sub = userId)
        // Runs on the IO dispatcher in the application session scope, so authenticate returns
        // before the credentials are applied and the caller cannot await them.
        PrivevoApplication.appSessionScope.launch(Dispatchers.IO) { apiClient.applyCredentials(onOAuthCredential) }
    }
}
