/*
 * On each call, whatever count it receives, sets the fragment's view model on the binding again.
 */
package net.privevo.reader.fragment

import net.privevo.reader.databinding.FragmentLibraryBinding

class SubscribeUiViewModelUpdater(
    private val binding: FragmentLibraryBinding,
    private val fragment: LibraryFragment
) : (Int?) -> Unit {

    override fun invoke(nrUserLibraryBooks: Int?) {
        binding.viewModel = fragment.viewModel
    }
}
