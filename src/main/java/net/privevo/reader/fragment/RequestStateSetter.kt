/*
 * Wraps the list binding as a callable that writes each request state it receives, null included,
 * to the layout.
 */
package net.privevo.reader.fragment

import net.privevo.reader.data.model.RequestState
import net.privevo.reader.databinding.FragmentPersonalListBinding

class RequestStateSetter(private val binding: FragmentPersonalListBinding) : (RequestState?) -> Unit {
    override fun invoke(state: RequestState?) {
        binding.requestState = state
    }
}
