/*
 * Observer that ignores its Int and rebinds the fragment's current view model.
 */
package net.privevo.reader.fragment

import net.privevo.reader.databinding.FragmentVerticalListBinding

internal fun viewModelObserver(binding: FragmentVerticalListBinding, fragment: VerticalGenListFragment): (Int?) -> Unit = {
	binding.viewModel = fragment.viewModel
}
