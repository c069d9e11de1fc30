/*
 * Holds the login screen's state: the progress flag, the error LiveData and the user, all taken
 * from corelibWebservice, plus plain message and suggestion fields for the UI. Email and password
 * logins and token logins are forwarded unchanged to the webservice.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.privevo.core.bridge.UserAccount
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.BackendConfig
import net.privevo.reader.data.network.CorelibWebservice

class LoginViewModel(val corelibWebservice: CorelibWebservice) : ViewModel() {

    var isInProgress = corelibWebservice.isLoginInProgress
    var loginError: MutableLiveData<UserAccount.LoginError> = corelibWebservice.loginError
    var emailErrorMessage = ""
    var passwordErrorMessage = ""
    var errorMessage = ""
    var emailSuggestions: List<String> = emptyList()
    var webUrl: String = BackendConfig.webURL

    val user = corelibWebservice.user

    init {
        // Reset any error left over from a previous login attempt
        corelibWebservice.loginError.value = null
        // Reads the webservice's loginError again after the reset, so this field points at the
        // LiveData the webservice holds now.
        loginError = corelibWebservice.loginError
    }

    fun login(email: String, password: String) {
        corelibWebservice.login(email, password)
    }

    fun tokenLogin(token: String) {
        corelibWebservice.tokenLogin(token)
    }
}
