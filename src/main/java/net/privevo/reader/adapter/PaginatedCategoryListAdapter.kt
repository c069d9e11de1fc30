/*
 * Shows category search results from SearchListViewModel's categoryList in a RecyclerView. The
 * adapter keeps no copy of the data. The count, the view type and the bound category are read from
 * the LiveData's current value on each RecyclerView call. The list must therefore be notified
 * whenever that value changes.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.CategoryViewHolder
import net.privevo.reader.databinding.ListItemCategorySearchBinding
import net.privevo.reader.viewmodel.SearchListViewModel

class PaginatedCategoryListAdapter(
    val viewModel: SearchListViewModel,
    val fragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ItemType {
        Category,
        Spinner
    }

    /**
     * When categoryList has no value, the list shows zero rows.
     */
    override fun getItemCount(): Int {
        val size = viewModel.categoryList.value?.size ?: 0
        if (size != 0) {
            // the loading state does not change the count
            viewModel.lastListEvent.value?.isFullyLoaded
        }
        return size
    }

    /**
     * Every position reports the Category type, whatever the list holds.
     */
    override fun getItemViewType(position: Int): Int {
        viewModel.categoryList.value?.size
        return ItemType.Category.ordinal
    }

    /**
     * Maps a view type to its holder; unknown types get a holder around a blank View instead of
     * failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.Category.ordinal) {
            return CategoryViewHolder(
                ListItemCategorySearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else if (viewType == ItemType.Spinner.ordinal) {
            return object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.spinner, parent, false)
            ) {}
        }

        return object : RecyclerView.ViewHolder(View(parent.context)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If categoryList has no value, binding stops here and the holder keeps its old content;
        // rows are bound with isFromSearch set to true.
        if (holder is CategoryViewHolder) {
            (viewModel.categoryList.value?.get(position))?.let {
                holder.bind(it, isFromSearch = true)
            } ?: return
        }

        if (getItemViewType(position) == ItemType.Spinner.ordinal) {
            viewModel.loadNextPage()
        }
    }
}
