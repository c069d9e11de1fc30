/*
 * Drives the login screen: buttons, focus changes and the keyboard Done action lead into local
 * email and password checks, and only inputs that pass them reach the view model's login call.
 * Results come back through observed view model data. Login errors are mapped to localized
 * messages. A non-null user triggers analytics and, for some accounts, navigation to the main
 * activity. Each change to error or suggestion state on the view model is followed by assigning
 * the view model to the binding again, which makes the layout re-read those values. The binding
 * field is set in onCreateView before subscribeUi installs the handlers that read it.
 */
package net.privevo.reader.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button

import androidx.navigation.fragment.findNavController

import net.privevo.core.bridge.UserAccount.LoginError
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.BackendConfig
import net.privevo.reader.databinding.FragmentLoginBinding
import net.privevo.reader.transform.EmailSuggestions
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.LoginViewModel

class LoginFragment : BaseFragment(TrackingScreenName.LOGIN) {
    private lateinit var binding: FragmentLoginBinding
    private val viewModel: LoginViewModel by with(InjectorUtils) { privevoViewModels() }

    private fun subscribeUi(binding: FragmentLoginBinding) {
        // On click
        binding.loginButton.setOnClickListener { login() }
        binding.forgotPasswordButton.setOnClickListener { forgotPassword() }
        binding.registerButton.setOnClickListener { register() }
        binding.backImageButton.setOnClickListener { activity?.onBackPressed() }

        // Focus listeners
        binding.emailEditText.setOnFocusChangeListener { _, isFocused: Boolean -> if (isFocused) suggestEmails() }
        // Focusing the password field validates the email, so moving off a bad email shows its
        // error right away.
        binding.passwordEditText.setOnFocusChangeListener { _, isFocused: Boolean -> if (isFocused) validateEmail() }

        // On click on "Done"
        binding.passwordEditText.setOnEditorActionListener { _, actionId: Int, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the password keyboard goes through the same validation as the login
                // button; returning true consumes the action, and other actions fall through to
                // default handling.
                login()
                true
            } else false
        }

        // Set view model
        binding.viewModel = viewModel
        // Update view on progress change
        viewModel.isInProgress.observe(viewLifecycleOwner) { binding.viewModel = viewModel }
        // Update view on error change
        viewModel.loginError.observe(viewLifecycleOwner) { loginError: LoginError? ->
            if (loginError != null) {
                // Error values not listed here get an empty message. A null error skips the
                // mapping but still refreshes the binding, so an earlier message is left in place.
                val error = when (loginError) {
                    LoginError.WRONG_USERNAME_PASSWORD -> getString(R.string.LoginFailure)
                    LoginError.NETWORK -> getString(R.string.ConnectionError)
                    LoginError.TOO_MANY_DEVICES -> getString(R.string.LoginTooManyDevices)
                    LoginError.ACCOUNT_LOCKED -> getString(R.string.LoginAccountLocked)
                    else -> ""
                }
                viewModel.errorMessage = error
            }
            binding.viewModel = viewModel
        }
        // Go home if user is correctly confirmed
        viewModel.user.observe(viewLifecycleOwner) { user: User? ->
            user ?: return@observe
            GoogleAnalyticsTrackingService().track(Event.EVENT_LOGIN_COMPLETED)
            // Analytics fire for every non-null user, but navigation needs one of the three flags.
            // An anonymous non-subscriber with no paused subscription stays on this screen.
            if (user.isSubscriber || user.isSubscriptionPaused || !user.isAnonymous) goHome()
            PrivevoMetricsTrackingService.getInstance().trackAction(Action.LOGIN_COMPLETED)
        }
    }

    private fun login() {
        // Returns before reading the fields when validation fails; the error text has already been
        // set by then.
        if (!validateInputs()) return

        val email = binding.emailEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        viewModel.login(email, password)
    }

    private fun validateInputs(): Boolean {
        // && short-circuits: with a bad email the password is not checked, so any old password
        // message stays shown.
        return validateEmail() && validatePassword()
    }

    private fun validatePassword(): Boolean {
        val passwordText = binding.passwordEditText.text
        var error = ""
        // If the fragment has no context, error stays empty and this check passes.
        if (passwordText.isEmpty()) error = context?.getString(R.string.FillOutAllFields) ?: ""

        viewModel.passwordErrorMessage = error
        binding.viewModel = viewModel
        return error.isEmpty()
    }

    private fun validateEmail(): Boolean {
        val emailText = binding.emailEditText.text
        var error = ""
        when {
            emailText.isEmpty() -> error = context?.getString(R.string.FillOutAllFields) ?: ""
            // Empty input is checked first, so it gets the fill-out message rather than the
            // invalid-email one; "a@b" fails the pattern because it has no dot after the @, so it
            // gets InvalidEmail.
            !Patterns.EMAIL_ADDRESS.matcher(emailText).matches() -> error = context?.getString(R.string.InvalidEmail) ?: ""
        }
        viewModel.emailErrorMessage = error
        binding.viewModel = viewModel
        return error.isEmpty()
    }

    private fun register() {
        findNavController().navigateSafe(R.id.action_login_fragment_to_register_fragment)
    }

    private fun forgotPassword() {
        // Opens the backend's forgot-password web page in whichever app handles the view intent.
        val url = BackendConfig.getWebURL("forgot-password")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun suggestEmails() {
        val context = context ?: return
        // Suggestions are computed from the text present when focus is gained, not on each
        // keystroke.
        viewModel.emailSuggestions = EmailSuggestions.emailSuggestions(binding.emailEditText.text.toString(), context)

        // Old buttons are removed first, so gaining focus again does not stack duplicates.
        binding.emailSuggestionList.removeAllViews()
        // Each button is inflated against the list to get its layout params, but it is attached
        // explicitly by addView.
        viewModel.emailSuggestions.forEach { suggestion: String ->
            val suggestionButton = LayoutInflater.from(context)
                .inflate(R.layout.list_item_email_suggestion, binding.emailSuggestionList, false) as Button
            suggestionButton.text = suggestion
            suggestionButton.setOnClickListener { applyEmailSuggestion(suggestion) }

            binding.emailSuggestionList.addView(suggestionButton)
        }
        binding.viewModel = viewModel
    }

    private fun applyEmailSuggestion(suggestion: String) {
        binding.emailEditText.setText(suggestion)
        // Clears the stored suggestions and checks the email again, so the error state for the
        // chosen address shows at once.
        viewModel.emailSuggestions = emptyList()
        validateEmail()
    }

    private fun goHome() {
        findNavController().navigateSafe(LoginFragmentDirections.actionLoginFragmentToPrivevoActivity())
        // The user observer is removed before finishing, so a later user emission does not
        // navigate a second time.
        viewModel.user.removeObservers(viewLifecycleOwner)
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // The field is assigned before subscribeUi because the listeners read binding rather than
        // the parameter.
        subscribeUi(binding)
        return binding.root
    }
}
