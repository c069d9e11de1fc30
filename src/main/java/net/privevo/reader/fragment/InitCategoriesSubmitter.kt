/*
 * Submits categories to the fragment's categories adapter, then rebinds the fragment's view model.
 */
package net.privevo.reader.fragment

import androidx.paging.PagingData
import net.privevo.reader.data.model.Category
import net.privevo.reader.databinding.FragmentLibraryBinding

class InitCategoriesSubmitter(
    private val fragment: LibraryFragment,
    private val binding: FragmentLibraryBinding
) {

    suspend fun submit(data: PagingData<Category>) {
        with(fragment) {
            this.categoriesAdapter?.submitData(data)
            // Qualified because inside with(fragment) a bare binding would resolve to the
            // fragment's own binding, not the one passed in.
            this@InitCategoriesSubmitter.binding.viewModel = viewModel
        }
    }
}
