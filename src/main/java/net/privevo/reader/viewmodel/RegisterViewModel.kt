/*
 * Backs the registration screen by passing register and token-login requests to the webservice. It
 * exposes the webservice's progress, error and user LiveData objects themselves, so observers see
 * the webservice's state directly.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.BackendConfig
import net.privevo.reader.data.network.CorelibWebservice

class RegisterViewModel(val corelibWebservice: CorelibWebservice) : ViewModel() {
    /**
     * These messages are plain fields, not LiveData, so changing them does not notify any
     * observer.
     */
    var errorMessage: String = ""
    var isInProgress: MutableLiveData<Boolean> = corelibWebservice.isRegistrationInProgress
    var emailErrorMessage: String = ""
    var passwordErrorMessage: String = ""
    var emailSuggestions: List<String> = listOf()
    /**
     * Copied from BackendConfig once, when the view model is built.
     */
    var webUrl: String = BackendConfig.webURL

    val registrationError: MutableLiveData<Int> = corelibWebservice.registrationError
    val user = corelibWebservice.user

    fun register(email: String, password: String, rememberMe: Boolean) {
        corelibWebservice.register(email, password, rememberMe)
    }

    fun tokenLogin(token: String) {
        corelibWebservice.tokenLogin(token)
    }
}
