/*
 * Drives a four-digit child-mode PIN screen in one of two modes chosen by isPinSet. In setup mode
 * the PIN is typed twice and, only if both entries match, sent to the view model's
 * setChildModePin. In the other mode a typed PIN goes straight to the view model's
 * toggleChildMode. Every edit of the text field reaches handlePinEntry, and results come back
 * through the request-state LiveData observed in subscribeUI. A successful result on either path
 * runs toggleChildMode, which refreshes content, records the new state, navigates away and shows a
 * toast a second later.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.databinding.FragmentChildModePinSetupBinding
import net.privevo.reader.extension.showSoftKeyboard
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoDialogMaterial
import net.privevo.reader.viewmodel.ChildModeViewModel

class ChildModePinSetupFragment : BaseFragment(TrackingScreenName.CHILD_MODE_PIN_SETUP) {
    lateinit var binding: FragmentChildModePinSetupBinding
    /**
     * False selects setup mode; it is overwritten from the navigation arguments in onCreate,
     * before subscribeUI copies it into the binding.
     */
    var isPinSet = false
    val viewModel: ChildModeViewModel = InjectorUtils.getChildModeViewModel()
    /**
     * Once firstPinEntry reaches four characters, all later input is routed into secondPinEntry
     * instead.
     */
    var firstPinEntry = ""
    var secondPinEntry = ""
    var pinStatusMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isPinSet = ChildModePinSetupFragmentArgs.fromBundle(it).pinSet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChildModePinSetupBinding.inflate(inflater)
        subscribeUI()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The setup title is shown until a PIN exists.
        activity?.title =
            getString(if (!isPinSet) R.string.ChildModePinSetup else R.string.childMode)
    }

    fun subscribeUI() {
        binding.isPinSet = isPinSet
        binding.pinError = ""
        binding.pinSetupEditText.showSoftInputOnFocus = true
        binding.pinSetupEditText.showSoftKeyboard()
        binding.pinForgotButton.setOnClickListener { showForgotPinAlert() }
        // The view model is bound to the layout only once user info has been emitted.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            binding.viewModel = viewModel
        }
        viewModel.requestStateSetChildModePin.observe(viewLifecycleOwner) { requestState ->
            requestState?.let {
                binding.requestState = it
                // Both request observers end in toggleChildMode on success; on failure the field
                // is cleared, and the resulting empty afterTextChanged call is ignored by
                // handlePinEntry.
                if (it.successful) {
                    toggleChildMode()
                } else {
                    binding.pinError = getString(R.string.DefaultErrorMessage)
                    binding.pinSetupEditText.setText("")
                }
            }
        }
        viewModel.requestStateSetChildMode.observe(viewLifecycleOwner) { requestState ->
            requestState?.let {
                binding.requestState = it
                if (it.successful) {
                    toggleChildMode()
                } else {
                    binding.pinError = getString(R.string.SetChildModeWrongPin)
                    binding.pinSetupEditText.setText("")
                }
            }
        }
        viewModel.requestStateSendResetPin.observe(viewLifecycleOwner) { requestState ->
            if (requestState?.successful == true) {
                // Only success gives feedback here; a failed reset request shows nothing.
                Toast.makeText(requireActivity(), getString(R.string.EmailSent), Toast.LENGTH_LONG)
                    .show()
            }
        }
        binding.pinSetupEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // This receives the whole field content on each keystroke and on each programmatic
                // setText, not only the changed character.
                handlePinEntry(editable.toString())
            }
        })
    }

    private fun showForgotPinAlert() {
        val context = requireContext()
        // The reset dialog appears only when a reset email is known; otherwise the button does
        // nothing.
        viewModel.resetPinEmail?.let { email ->
            PrivevoDialogMaterial.popSendResetChildModePinEmail(
                context, email,
                this::sendResetChildModePin, this::alertDismissed
            )
        }
    }

    private fun sendResetChildModePin() = viewModel.sendResetChildModePin()

    /**
     * The dialog hides the keyboard, so input is refocused once it closes.
     */
    private fun alertDismissed() {
        binding.pinSetupEditText.showSoftInputOnFocus = true
        binding.pinSetupEditText.showSoftKeyboard()
    }

    fun handlePinEntry(pin: String) {
        // Clearing the field with setText("") re-enters here with an empty string; returning early
        // keeps the stored entries intact.
        if (pin.isEmpty()) return
        if (!isPinSet) {
            // Example: typing 1,2,3,4 fills firstPinEntry with "1234", clears the field and shows
            // the repeat prompt; the next "1","12","123","1234" fill secondPinEntry, and the
            // fourth one triggers validation.
            if (firstPinEntry.length == 4) {
                secondPinEntry = pin
                binding.pinError = ""
                if (secondPinEntry.length == 4) {
                    validatePinCodeSetup()
                }
            } else {
                firstPinEntry = pin
                pinStatusMessage = getString(R.string.ChildModeSetPin)
                if (firstPinEntry.length == 4) {
                    binding.pinSetupEditText.setText("")
                    pinStatusMessage = getString(R.string.ChildModeRepeatPin)
                }
            }
            // The status text is only updated in setup mode.
            binding.pinSetupStatus.text = pinStatusMessage
        } else {
            binding.pinError = ""
            // Nothing is stored in this mode; the PIN is sent only when the field holds exactly
            // four characters.
            if (pin.length == 4) {
                viewModel.toggleChildMode(pin)
            }
        }
    }

    private fun validatePinCodeSetup() {
        // On a mismatch only the second entry is reset, so the user repeats just the confirmation
        // while the first PIN is kept.
        if (firstPinEntry.length == 4 && secondPinEntry.length == 4) {
            if (firstPinEntry == secondPinEntry) {
                viewModel.setChildModePin(secondPinEntry)
            } else {
                binding.pinError = getString(R.string.ChildModePinSetupError)
                secondPinEntry = ""
                binding.pinSetupEditText.setText("")
            }
        }
    }

    private fun toggleChildMode() {
        binding.pinSetupEditText.clearFocus()
        // The coroutine is bound to the fragment lifecycle and is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            InjectorUtils.getSettingsRepository().setRefreshAppContent()
            // childMode already reflects the new state here, so audio playback is closed when
            // child mode has just been switched on.
            if (viewModel.childMode.value == true) {
                PlaybackController.closeAudioPlayer(true)
            }
            val status = if (viewModel.childMode.value == true) "on" else "off"
            PrivevoMetricsTrackingService.getInstance()
                .trackAction(Action.CHILD_MODE, MetricsMeta("enabled", status))
            findNavController().navigateSafe(
                NavPrivevoDirections.actionGlobalInspirationFragment()
            )
            // The toast waits a second after navigating so it appears on the destination screen.
            delay(1000L)
            val activity = requireActivity()
            // An unknown child-mode state ends the coroutine without a toast.
            val childModeOn = viewModel.childMode.value ?: return@launch
            val msg = getString(
                if (childModeOn) R.string.ChildModeActivatedMessage
                else R.string.ChildModeDisabledMessage
            )
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
        }
    }
}
