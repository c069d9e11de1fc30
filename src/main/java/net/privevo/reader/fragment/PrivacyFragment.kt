/*
 * Shows the privacy settings screen, with three consent toggles whose clicks forward to matching
 * view model toggle methods, and sets the activity title on resume. onCreateView creates the
 * binding before calling subscribeUI. Every setup step goes through the nullable binding, so if
 * the binding were still null those steps would silently do nothing.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentPrivacyBinding
import net.privevo.reader.viewmodel.PrivacyViewModel

class PrivacyFragment : BaseFragment(TrackingScreenName.PRIVACY) {

    var binding: FragmentPrivacyBinding? = null

    private val viewModel by with(InjectorUtils) { privevoViewModels<PrivacyViewModel>() }

    private fun subscribeUI() {
        // Passing the view model to the binding lets the layout read its state.
        binding?.viewModel = viewModel

        // LinkMovementMethod makes the links inside these three texts respond to taps.
        binding?.firebaseText?.setMovementMethod(LinkMovementMethod.getInstance())
        binding?.firebaseCrashlyticsText?.setMovementMethod(LinkMovementMethod.getInstance())
        binding?.adjustText?.setMovementMethod(LinkMovementMethod.getInstance())

        binding?.setFirebaseClickListener {
            viewModel.togglePrivacyFirebase()
        }

        binding?.setFirebaseCrashlyticsClickListener {
            viewModel.togglePrivacyFirebaseCrashlytics()
        }

        binding?.setAdjustClickListener {
            viewModel.togglePrivacyAdjust()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivacyBinding.inflate(inflater)
        subscribeUI()

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string.Privacy)
    }
}
