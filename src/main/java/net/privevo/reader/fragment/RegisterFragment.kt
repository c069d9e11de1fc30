/*
 * Runs the registration screen: it checks the email and password locally, offers corrected email
 * addresses, passes valid input to RegisterViewModel and reacts to the view model's user, progress
 * and error LiveData. Checks run when a field loses focus, and again on each edit while that field
 * already shows an error. Messages and suggestions are stored on the view model, and
 * binding.viewModel is reassigned after each change so the layout reads the new values.
 * subscribeUI must run after the binding is inflated, because every listener and observer reaches
 * the views through it.
 */
package net.privevo.reader.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import net.privevo.reader.InjectorUtils.privevoViewModels
import net.privevo.reader.R
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.network.BackendConfig
import net.privevo.reader.databinding.FragmentRegisterBinding
import net.privevo.reader.transform.EmailSuggestions
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.RegisterViewModel

class RegisterFragment : BaseFragment(TrackingScreenName.REGISTRATION) {

    /**
     * Set in onCreateView; any method here that runs before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRegisterBinding

    private val viewModel: RegisterViewModel by privevoViewModels()

    private var progressDialog: ProgressDialog? = null

    /**
     * Clearing the stored suggestions and re-checking the email removes any error left over from
     * the text the user typed.
     */
    private fun applyEmailSuggestion(suggestion: String) {
        binding.emailEditText.setText(suggestion)
        viewModel.emailSuggestions = emptyList()
        validateEmail()
    }

    /**
     * Sends nothing unless both fields pass; the subscribe checkbox state is passed along
     * unchanged.
     */
    private fun register() {
        if (!validateInputs()) return
        val email = binding.emailEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        viewModel.register(email, password, binding.subscribeCheckBox.isChecked)
    }

    private fun subscribeUI() {
        //Back Button
        binding.backImageButton.setOnClickListener { activity?.onBackPressed() }

        //Register Button
        binding.registerButton.setOnClickListener { register() }
        // LinkMovementMethod lets links inside these texts respond to taps instead of being shown
        // as plain text.
        binding.subscribeCheckBox.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()

        //VALIDATE EMAIL
        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Leaving the field checks the address first, then rebuilds the suggestion buttons
                // from the same text.
                validateEmail()
                suggestEmails()
            }
        }
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun afterTextChanged(editable: Editable?) {
                // Re-checks only while an error is already shown, so the error clears as soon as
                // the text becomes valid. A new error does not appear mid-typing.
                // binding.viewModel is null until it is assigned further down, so the safe call
                // yields null and no check runs.
                if (!binding.viewModel?.emailErrorMessage.isNullOrEmpty()) {
                    validateEmail()
                }
            }
        })
        //VALIDATE PASSWORD
        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validatePassword()
            }
        }
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun afterTextChanged(editable: Editable?) {
                // Same rule as the email watcher: re-check only while a password error is visible.
                if (!binding.viewModel?.passwordErrorMessage.isNullOrEmpty()) {
                    validatePassword()
                }
            }
        })

        binding.viewModel = viewModel

        //OBSERVE REGISTRATION
        viewModel.user.observe(viewLifecycleOwner) {
            // A null user means no registration result yet, so nothing is tracked or navigated.
            it ?: return@observe
            GoogleAnalyticsTrackingService().track(Event.EVENT_REGISTRATION_COMPLETED)
            // An anonymous user records the completion event but stays on this screen.
            if (!it.isAnonymous) {
                // The observer is removed before navigating, so the user's next reading (the trial
                // check) cannot open the main screen a second time.
                viewModel.user.removeObservers(viewLifecycleOwner)
                // Only the German language code goes to interest selection; all others go straight
                // to the main activity, which takes the start activity's place as after a login.
                if (context?.getString(R.string.langCode) == "de") {
                    findNavController().navigateSafe(RegisterFragmentDirections.actionRegisterFragmentToInterestSelections())
                } else {
                    findNavController().navigateSafe(RegisterFragmentDirections.actionRegisterFragmentToPrivevoActivity())
                    // Finishing the hosting activity removes it from the back stack, so Back does
                    // not return to registration.
                    activity?.finish()
                }
                PrivevoMetricsTrackingService.getInstance().trackAction(Action.REGISTRATION_COMPLETED)
            }
        }
        viewModel.isInProgress.observe(viewLifecycleOwner) {
            // Reassigning the binding lets the layout reflect the new progress state.
            binding.viewModel = viewModel
        }
        viewModel.registrationError.observe(viewLifecycleOwner) { errorCode ->
            var errorMessage = ""
            // A null or 0 code leaves the message empty, which clears any earlier error. For
            // example, 409 maps to the user-exists text, and 500 falls to the generic text
            // followed by " (500)".
            errorCode?.takeIf { it != 0 }?.let {
                errorMessage = when (it) {
                    404 -> {
                        getString(R.string.VoucherNotFound)
                    }
                    410 -> {
                        getString(R.string.VoucherExpired)
                    }
                    409 -> {
                        getString(R.string.RegistrationErrorUserExists)
                    }
                    415 -> {
                        // The provider is taken from the email field as it reads now, not as it
                        // was sent.
                        getString(R.string.EmailProviderNotAccepted, EmailSuggestions.getEmailProvider(binding.emailEditText.text.toString()))
                    }
                    417 -> {
                        getString(R.string.InvalidNickname)
                    }
                    412 -> {
                        getString(R.string.InvalidEmail)
                    }
                    406 -> {
                        getString(R.string.VoucherNoAppSupport, BackendConfig.websiteDomain)
                    }
                    else -> getString(R.string.RegistrationError) + " (" + errorCode + ")"
                }
            }
            viewModel.errorMessage = errorMessage
            binding.viewModel = viewModel
        }
    }

    private fun suggestEmails() {
        // Returns early when detached; after that check requireContext cannot throw.
        context ?: return
        val ctx = requireContext()
        viewModel.emailSuggestions = EmailSuggestions.emailSuggestions(binding.emailEditText.text.toString(), ctx)
        // Old buttons are removed first; otherwise every focus loss would add another copy of each
        // suggestion.
        binding.emailSuggestionList.removeAllViews()
        viewModel.emailSuggestions.forEach { suggestion ->
            val emailSuggestionView = LayoutInflater.from(ctx).inflate(R.layout.list_item_email_suggestion, binding.emailSuggestionList, false) as Button
            emailSuggestionView.text = suggestion
            emailSuggestionView.setOnClickListener {
                applyEmailSuggestion(suggestion)
            }
            binding.emailSuggestionList.addView(emailSuggestionView)
        }
        binding.viewModel = viewModel
    }

    /**
     * Returns true when no message was set. An empty field gets the fill-out text, and text that
     * does not match Patterns.EMAIL_ADDRESS gets the invalid-email text. Without a context no
     * message can be loaded, so the check passes.
     */
    fun validateEmail(): Boolean {
        val email = binding.emailEditText.text
        var errorMessage = ""
        if (email.isEmpty()) {
            context?.getString(R.string.FillOutAllFields)?.let { errorMessage = it }
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            context?.getString(R.string.InvalidEmail)?.let { errorMessage = it }
        }
        viewModel.emailErrorMessage = errorMessage
        binding.viewModel = viewModel
        return errorMessage.isEmpty()
    }

    /**
     * Both checks always run, with no short-circuit, so a single tap on register shows errors on
     * both fields at once.
     */
    private fun validateInputs(): Boolean {
        var validated = true
        if (!validateEmail()) {
            validated = false
        }
        if (!validatePassword()) {
            validated = false
        }
        return validated
    }

    /**
     * The only rule besides non-empty is a minimum of 6 characters: "abc12" gets InvalidPassword,
     * while "abc123" passes.
     */
    fun validatePassword(): Boolean {
        val password = binding.passwordEditText.text
        var errorMessage = ""
        if (password.isEmpty()) {
            context?.getString(R.string.FillOutAllFields)?.let { errorMessage = it }
        } else if (password.length < 6) {
            errorMessage = getString(R.string.InvalidPassword)
        }
        viewModel.passwordErrorMessage = errorMessage
        binding.viewModel = viewModel
        return errorMessage.isEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegisterBinding.inflate(inflater, container, false)
        // Listeners and observers are attached here, once per created view, and the observers are
        // tied to viewLifecycleOwner.
        subscribeUI()
        return binding.root
    }

    /**
     * Dismissing on pause keeps a dialog held in progressDialog from outliving the visible screen;
     * the field is reset to null.
     */
    override fun onPause() {
        super.onPause()
        progressDialog?.dismiss()
        progressDialog = null
    }
}
