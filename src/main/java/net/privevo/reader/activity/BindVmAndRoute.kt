/*
 * Callback that binds the activity's view model to the layout, then opens offline home when
 * offline or otherwise starts a sync.
 */
package net.privevo.reader.activity

import net.privevo.reader.databinding.ActivityPrivevoBinding

class BindVmAndRoute(private val binding: ActivityPrivevoBinding, private val activity: PrivevoActivity) :
    (Boolean) -> Unit {

    override operator fun invoke(isOffline: Boolean) {
        binding.vm = activity.viewModel
        if (isOffline) {
            activity.gotoOfflineModeHome()
        } else {
            activity.viewModel.sync(true)
        }
    }
}
