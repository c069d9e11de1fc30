/*
 * Wraps a load-state flow so that each collection receives only states whose refresh part is
 * NotLoading, via InitCategoriesNotLoadingCollector.
 */
package net.privevo.reader.fragment

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitCategoriesFilteredFlow(
        private val upstream: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> {

    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upstream.collect(InitCategoriesNotLoadingCollector(collector))
    }
}
