/*
 * Inflates the about layout, fills its single version text view with the string
 * AboutViewModel.getVersion builds for the current context, and sets the activity title each time
 * the screen resumes.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.viewmodel.AboutViewModel

/**
 * The about screen under settings: the app, core and device versions that AboutViewModel gathers.
 */
class AboutFragment : BaseFragment(TrackingScreenName.ABOUT) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        // A fresh view model is built on every view creation; when the fragment has no activity
        // yet, windowManager is passed as null.
        val viewModel = AboutViewModel(InjectorUtils.getCorelibWebservice(), activity?.windowManager)
        // The safe call leaves the text unset if the layout has no versionTextView.
        view.findViewById<TextView>(R.id.versionTextView)?.text = viewModel.getVersion(requireContext())
        return view
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than onCreateView, so the title is restored whenever this screen
        // comes back to the front.
        activity?.title = getString(R.string.ImpressumTitle)
    }
}
