/*
 * Builds an observer that copies each request state it receives into the binding.
 */
package net.privevo.reader.fragment

import net.privevo.reader.data.model.RequestState
import net.privevo.reader.databinding.FragmentVerticalListBinding

internal fun requestStateObserver(binding: FragmentVerticalListBinding): (RequestState) -> Unit = { binding.requestState = it }
