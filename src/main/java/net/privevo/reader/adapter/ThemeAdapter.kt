/*
 * Lists the themes held by the view model, reading its current theme list on every count and bind
 * call instead of keeping a copy. Position 0 is inflated from a separate first-item layout, while
 * all later positions use the layout id passed in. Both kinds are handed to ThemeViewHolder as
 * data bindings.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.ThemeViewHolder
import net.privevo.reader.viewmodel.ThemeListViewModel

class ThemeAdapter(@LayoutRes private val layoutId: Int, val viewModel: ThemeListViewModel) :
    RecyclerView.Adapter<ThemeViewHolder>() {
    enum class ItemType {
        HorizontalItemFirst,
        Item,
    }

    override fun getItemCount(): Int {
        // A missing list or theme collection counts as zero rows.
        return viewModel.themeList.value?.themes?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets the first-item type, so five themes yield one first-item row and
        // four regular rows.
        return if (position == 0) {
            ItemType.HorizontalItemFirst.ordinal
        } else {
            ItemType.Item.ordinal
        }
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        // If the view model has no list, nothing is bound and a recycled holder keeps its previous
        // content.
        viewModel.themeList.value?.themes?.get(position)?.let { item -> holder.bind(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ItemType.HorizontalItemFirst.ordinal) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.list_item_theme_horizontal_first,
                parent,
                false
            )
            ThemeViewHolder(binding)
        } else {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(layoutInflater, layoutId, parent, false)
            ThemeViewHolder(binding)
        }
    }
}
