/*
 * Shows one Category row and, on tap, navigates to the library list for that category with the
 * default media type filter. bind stores the item and sets it on the binding, and the holder
 * registers itself as the click listener once, at creation.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import net.privevo.reader.BR
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.fragment.LibraryFragmentDirections
import net.privevo.reader.utils.navigateSafe

class CategoryViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {

    var isFromSearch = false
    var category: Category? = null

    init {
        binding.setVariable(BR.clickListener, this)
    }

    fun bind(item: Category, isFromSearch: Boolean) {
        this.isFromSearch = isFromSearch
        this.category = item
        binding.setVariable(BR.category, item)
    }

    override fun onClick(view: View) {
        // A tap before any bind, or on a category without an id, is ignored.
        val id = category?.id ?: return

        LibraryFragmentDirections.actionGlobalLibraryListFragment(
            id,
            MediaTypeFilter.defaultValue.id
        ).let { Navigation.findNavController(itemView).navigateSafe(it) }
    }
}
