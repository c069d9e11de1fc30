package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of page 3 of the audiobook onboarding (FragmentAudioOnboarding3Binding binds its title).
 */
class AudioOnboarding3ViewModel : ViewModel() {
    val title: LiveData<CharSequence> = MutableLiveData()
}
