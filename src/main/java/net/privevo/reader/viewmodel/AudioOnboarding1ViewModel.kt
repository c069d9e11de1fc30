package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of page 1 of the audiobook onboarding (FragmentAudioOnboarding1Binding binds its title).
 */
class AudioOnboarding1ViewModel : ViewModel() {
    val title: LiveData<CharSequence> = MutableLiveData()
}
