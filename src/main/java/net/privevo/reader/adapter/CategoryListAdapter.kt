/*
 * Binds each category and a click listener into the given layout. A click opens the library list
 * for that category with the default media type filter, using the navigation controller found from
 * the container.
 */
package net.privevo.reader.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import net.privevo.reader.BR
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.fragment.LibraryFragmentDirections
import net.privevo.reader.utils.navigateSafe

class CategoryListAdapter(layoutId: Int, maxItems: Int = Int.MAX_VALUE) : ListAdapter<Category>(layoutId, 0, maxItems) {
    override fun bindItem(model: Category, viewDataBinding: ViewDataBinding, pos: Int) {
        viewDataBinding.setVariable(BR.category, model)
        // A new listener is made on each bind and captures this model's id, so a reused view opens
        // the category it now shows.
        viewDataBinding.setVariable(BR.clickListener, View.OnClickListener { openCategory(model.id) })
    }

    /**
     * If container is null or no controller is found, the click does nothing. navigateSafe
     * performs the navigation.
     */
    private fun openCategory(id: String) {
        val direction = LibraryFragmentDirections.actionGlobalLibraryListFragment(id, MediaTypeFilter.Companion.defaultValue.id)
        container?.let {
            Navigation.findNavController(it)?.let { controller ->
                controller.navigateSafe(direction)
            }
        }
    }
}
