/*
 * Shows the user data deletion info screen and keeps its binding in a public field.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.privevo.reader.R
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentUserDataDeleteInfoBinding

class UserDataDeleteInfoFragment : BaseFragment(TrackingScreenName.USER_DATA_DELETE_INFO) {

    var binding: FragmentUserDataDeleteInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentUserDataDeleteInfoBinding.inflate(inflater)
        this.binding = binding

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The activity title is set on each resume, so it is shown again when the user returns
        // here from another screen that changed it.
        activity?.setTitle(getString(R.string.UserDataDeleteInfoTitle))
    }
}
