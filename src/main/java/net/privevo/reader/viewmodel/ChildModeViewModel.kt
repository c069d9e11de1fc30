/*
 * Drives child mode settings. It exposes the repository's user info and child mode state, starts a
 * user info fetch on creation, and forwards pin, toggle and reset-email requests, each reporting
 * through its own RequestState LiveData so every request can be watched separately.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RequestState

class ChildModeViewModel(val repository: Repository) : ViewModel() {
    var userInfo = repository.userInfo
    val requestStateSetChildMode = MutableLiveData<RequestState>()
    val requestStateSetChildModePin = MutableLiveData<RequestState>()
    val childMode = repository.childMode
    val requestStateUserInfo = MutableLiveData<RequestState>()
    val requestStateSendResetPin = MutableLiveData<RequestState>()
    /**
     * Read once at construction; null if the user LiveData holds no value then.
     */
    val resetPinEmail = repository.getUserLiveData().value?.email

    init {
        repository.getUserInfo(requestStateUserInfo)
    }

    fun sendResetChildModePin() {
        repository.triggerResetChildModePinEmail(requestStateSendResetPin)
    }

    fun setChildModePin(pin: String) {
        repository.setChildModePin(pin, requestStateSetChildModePin)
    }

    fun toggleChildMode(pin: String) {
        repository.setChildMode(pin, requestStateSetChildMode)
    }


}
