/*
 * Shows one category row and opens the library for that category when clicked.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.ListItemCategoryBinding
import net.privevo.reader.utils.navigateSafe

class TitleViewHolder(private val binding: ListItemCategoryBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
  var category: Category? = null
  init {
    binding.setClickListener(this)
    binding.languageCodeTextView.visibility = View.GONE
  }

  fun bind(item: Category, hideSubText: Boolean, parentCategory: String) {
    // The language tag is shown only for rows whose parent category is named International.
    val showLanguageTag = parentCategory == "International"
    binding.category = item
    binding.showLanguageTag = showLanguageTag
    // The sub text appears only for this one category id, and only when hideSubText is false.
    // Every other row sets it to GONE, so a recycled view never keeps it visible.
    if (item.id == "\$BOOKLIST_de09\$" && hideSubText.not()) {
      binding.categorySubTextView.visibility = View.VISIBLE
    } else {
      binding.categorySubTextView.visibility = View.GONE
    }
    category = item
  }

  override fun onClick(view: View) {
    category?.let { category ->
      category.id?.let { categoryId ->
        val mediaTypeFilterId = category.mediaTypeFilter?.id ?: MediaTypeFilter.defaultValue.id
        // If the filter is missing, the default id is used; a category with no id makes the click
        // do nothing.
        val directions = NavPrivevoDirections.actionGlobalLibraryFragment(categoryId, mediaTypeFilterId)
        Navigation.findNavController(view).navigateSafe(directions)
      }
    }
  }
}
