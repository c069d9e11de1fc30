/*
 * Binds the activity's view model to the layout only when passed true; false changes nothing.
 */
package net.privevo.reader.activity

import net.privevo.reader.databinding.ActivityPrivevoBinding

class BindVmIfTrue(private val binding: ActivityPrivevoBinding, private val activity: PrivevoActivity) :
    (Boolean) -> Unit {

    override fun invoke(isReady: Boolean) {
        if (isReady) {
            binding.vm = activity.viewModel
        }
    }
}
