/*
 * Observer that stores each received view format id on the binding.
 */
package net.privevo.reader.fragment

import net.privevo.reader.databinding.FragmentVerticalListBinding

internal fun viewFormatIdObserver(binding: FragmentVerticalListBinding): (String) -> Unit = {
	binding.viewFormatId = it
}
