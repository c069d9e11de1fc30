/*
 * Stateless function object that picks the refresh load state out of combined load states.
 */
package net.privevo.reader.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

object InitCategoriesStateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(it: CombinedLoadStates) = it.refresh
}
