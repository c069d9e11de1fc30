/*
 * Collector that, for every load state it receives, calls k1 with 0 on the recycler view and
 * ignores the state itself.
 */
package net.privevo.reader.fragment

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector
import net.privevo.reader.databinding.FragmentLibraryBinding

class InitCategoriesScrollToTop(
    private val binding: FragmentLibraryBinding
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(it: CombinedLoadStates) {
        binding.recyclerView.k1(0)
    }
}
