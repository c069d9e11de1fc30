/*
 * Wraps the list binding as a callable that writes each format id it receives to the layout.
 */
package net.privevo.reader.fragment

import net.privevo.reader.databinding.FragmentPersonalListBinding

class ViewFormatIdSetter(private val binding: FragmentPersonalListBinding) : (String) -> Unit {
    override fun invoke(formatId: String) {
        binding.viewFormatId = formatId
    }
}
