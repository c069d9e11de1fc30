/*
 * Fills a plain ViewGroup with one inflated row per category, with a separator view between rows,
 * and sends a tap on a row to the library screen for that category. Assigning either container or
 * list rebuilds every child, so the two can be set in any order. Nothing is shown until both are
 * set.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import net.privevo.reader.R
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.ListItemBookInfoCategoryBinding
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.utils.navigateSafe

class BookInfoCategoryListAdapter {

    var container: ViewGroup? = null
        set(newValue) {
            field = newValue
            bindData()
        }
    var list: List<Category> = emptyList()
        set(newValue) {
            field = newValue
            bindData()
        }

    /**
     * Removes all children first so repeated calls don't stack rows. With three categories it adds
     * row, separator, row, separator, row, and an empty list leaves the container empty.
     */
    private fun bindData() {
        container?.let {
            it.removeAllViews()
            list.forEachIndexed { index, category ->
                it.addView(viewBinding.apply {
                    this.category = category
                    clickListener = View.OnClickListener {
                        openCategory(category.id)
                    }
                }.root)
                if (index < list.lastIndex) {
                    it.addView(separatorView)
                }
            }
        }
    }

    /**
     * Both getters inflate a new view on every read, which each addView needs because a view can
     * only have one parent.
     */
    private val separatorView: View
        get() = LayoutInflater.from(container?.context)
                .inflate(R.layout.list_separator_book_info, container, false)

    private val viewBinding: ListItemBookInfoCategoryBinding
        get() = ListItemBookInfoCategoryBinding.inflate(LayoutInflater.from(container?.context), container, false)

    private fun openCategory(categoryId: String) {
        // The category id is passed together with the id of MediaTypeFilter's default value.
        val categoryDeepLink = BookDetailsFragmentDirections.actionBookInfoFragmentToLibraryFragment(categoryId, MediaTypeFilter.defaultValue.id)
        container?.let {
            Navigation.findNavController(it)?.navigateSafe(categoryDeepLink)
        }
    }
}
