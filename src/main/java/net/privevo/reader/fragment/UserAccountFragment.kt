/*
 * Shows the user's account screen: the view model's user is bound to the layout, and buttons open
 * account pages on the website or a delete confirmation dialog. Deletion runs in a chain:
 * confirming the dialog calls deleteUserAccount, a successful request state triggers logout, and
 * the second user observer then sees an anonymous user, navigates to the start activity and
 * finishes this one. Each resume sets the title and calls sync.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.Redirect
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentUserAccountBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoDialogMaterial
import net.privevo.reader.viewmodel.UserAccountViewModel

class UserAccountFragment : BaseFragment(TrackingScreenName.USER_ACCOUNT) {

    /**
     * Created lazily through the privevoViewModels delegate called in InjectorUtils' scope.
     */
    private val viewModel: UserAccountViewModel by with(InjectorUtils) { privevoViewModels() }

    /**
     * Passed as the confirm callback to the delete dialog.
     */
    fun onConfirmDeleteAccountClicked() = viewModel.deleteUserAccount()
    /**
     * Confirm callback for the edit dialog shown when deletion fails with an empty error message.
     */
    fun onConfirmEditAccountClicked() = Redirect.openPrivevoWebsiteLoggedIn(viewLifecycleOwner, requireActivity(), "/account")

    private fun subscribeUi(binding: FragmentUserAccountBinding) {
        viewModel.user.observe(viewLifecycleOwner) { user -> binding.user = user }
        // The logout after a deletion leaves an anonymous user, who starts again from the start screen.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            if (user?.isAnonymous == true) {
                // Removes every user observer for this lifecycle owner, the binding one too, so
                // later emissions cannot navigate a second time.
                viewModel.user.removeObservers(viewLifecycleOwner)
                findNavController().navigateSafe(UserAccountFragmentDirections.actionGlobalStartActivity())
                // Finishing takes this activity off the back stack, so Back does not return to the
                // account screen.
                activity?.finish()
            }
        }
        binding.confirmEmailButton.setOnClickListener {
            activity?.let { activity ->
                Redirect.openPrivevoWebsiteLoggedIn(viewLifecycleOwner, activity, "/account/request_email_confirmation")
            }
        }
        binding.deleteAccountTextView.setOnClickListener {
            PrivevoDialogMaterial.popDeleteAccount(requireContext(), ::onConfirmDeleteAccountClicked)
        }
        binding.editAccountTextView.setOnClickListener {
            Redirect.openPrivevoWebsiteLoggedIn(viewLifecycleOwner, requireActivity(), "/account")
        }
        viewModel.requestStateDeleteAccount.observe(viewLifecycleOwner) { requestState ->
            requestState?.let {
                // Successful deletion logs the user out (the observer above then leaves for the start screen).
                if (requestState.successful) {
                    viewModel.logout()
                } else {
                    // A failure with a message shows it as a network error; an empty message
                    // offers the edit-account page instead.
                    if (requestState.errorMessage.isNotEmpty()) {
                        PrivevoDialogMaterial.popSmartNetworkError(requireContext(), requestState.errorMessage)
                    } else {
                        PrivevoDialogMaterial.popEditAccount(requireContext(), ::onConfirmEditAccountClicked)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so no parent layout params apply.
        val binding = FragmentUserAccountBinding.inflate(inflater)
        subscribeUi(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.setTitle(getString(R.string.UserAccountTitle))
        viewModel.sync()
    }
}
