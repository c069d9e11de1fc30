/*
 * Shows the member-gets-member invite screen. The copy button puts the view model's code on the
 * clipboard and shows a toast. The share button sends an invitation text plus a link through a
 * system chooser. The link combines the backend web URL with the account's invitation code, while
 * the text and the clipboard use the view model's code.
 */
package net.privevo.reader.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import net.privevo.core.bridge.UserAccount
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.network.BackendConfig
import net.privevo.reader.databinding.FragmentMemberGetsMemberBinding
import net.privevo.reader.viewmodel.MemberGetsMemberViewModel

class MemberGetsMemberFragment : BaseFragment(TrackingScreenName.MEMBER_GETS_MEMBER) {
    val viewModel: MemberGetsMemberViewModel by with(InjectorUtils) { privevoViewModels() }

    private fun share() {
        val uri = getString(
            R.string.InvitationURL,
            BackendConfig.getWebURL(null),
            UserAccount.getInvitationCode()
        )
        // The message is the localized invitation text containing the code, followed by a space
        // and the link.
        val invitationSpam = getString(R.string.MGMInvitationTextTw, viewModel.mgmCode()) + " $uri"
        val shareIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, invitationSpam)
            .setType("text/plain")
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.Share)))
    }

    private fun copyCode() {
        val codeId = getString(R.string.InvitationCode)
        setClipboard(codeId, viewModel.mgmCode())
        // The toast is shown even when setClipboard returned early without copying.
        Toast.makeText(context, R.string.CodeCopiedToClipboard, Toast.LENGTH_SHORT).show()
    }

    private fun subscribeUi(binding: FragmentMemberGetsMemberBinding) {
        binding.viewModel = viewModel
        // On click
        binding.copyCodeButton.setOnClickListener { copyCode() }
        binding.shareButton.setOnClickListener { share() }
    }

    private fun setClipboard(label: CharSequence?, text: CharSequence) {
        // Both a failed as? cast and a null context end in a silent return.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return

        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Unlike the login screen, the binding stays local; after setup the fragment keeps no
        // reference to it.
        val binding = FragmentMemberGetsMemberBinding.inflate(inflater)
        subscribeUi(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, so the title is applied again each time the screen returns to the
        // front.
        activity?.setTitle(getString(R.string.Recommend))
    }
}
