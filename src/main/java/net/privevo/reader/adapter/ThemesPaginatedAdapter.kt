/*
 * Shows paged Theme items in a RecyclerView: each holder gets a data-binding layout, and each
 * loaded item is handed to ThemeViewHolder.bind. The paging adapter diffs updates with
 * THEME_COMPARATOR, so rows are matched by id and redrawn only when their contents differ.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.ThemeViewHolder
import net.privevo.reader.data.model.Theme

/**
 * A paging RecyclerView adapter for themes that uses Data Binding & DiffUtil
 */
class ThemesPaginatedAdapter(val layoutId: Int? = null)
    : PagingDataAdapter<Theme, ThemeViewHolder>(THEME_COMPARATOR)  {

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholders that are not loaded yet; such a holder is left
        // unbound until the real item arrives.
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        // A null layoutId means the full-width theme layout is used.
        val themeLayoutId = layoutId ?: R.layout.list_item_theme_full_width
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, themeLayoutId, parent, false)
        return ThemeViewHolder(binding)
    }

    companion object {

        val THEME_COMPARATOR = object : DiffUtil.ItemCallback<Theme>() {
            // A theme is treated as the same row when its id matches, even if other fields
            // changed.
            override fun areItemsTheSame(oldItem: Theme, newItem: Theme): Boolean =
                oldItem.id == newItem.id

            // Uses Theme equality, so a row is rebound only when that comparison reports a
            // difference.
            override fun areContentsTheSame(oldItem: Theme, newItem: Theme): Boolean =
                oldItem == newItem

        }
    }
}
