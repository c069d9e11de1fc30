/*
 * Submits categories to the fragment's categories adapter, then binds its view model; with no
 * adapter, only the binding is updated.
 */
package net.privevo.reader.fragment

import androidx.paging.PagingData
import net.privevo.reader.data.model.Category
import net.privevo.reader.databinding.FragmentLibraryBinding

class RefreshPageCategoriesSubmitter(
    private val fragment: LibraryFragment,
    private val binding: FragmentLibraryBinding
) {

    suspend fun submit(data: PagingData<Category>) {
        fragment.categoriesAdapter?.submitData(data)
        binding.viewModel = fragment.viewModel
    }
}
