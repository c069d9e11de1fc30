package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of page 2 of the audiobook onboarding (FragmentAudioOnboarding2Binding binds its title).
 */
class AudioOnboarding2ViewModel : ViewModel() {
    val title: LiveData<CharSequence> = MutableLiveData()
}
