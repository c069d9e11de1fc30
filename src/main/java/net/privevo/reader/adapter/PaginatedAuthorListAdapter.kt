/*
 * Shows author search results from SearchListViewModel's authorList in a RecyclerView. The adapter
 * keeps no copy of the data. The count, the view type and the bound author are read from the
 * LiveData's current value each time RecyclerView asks. The list must therefore be notified
 * whenever that value changes.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.AuthorViewHolder
import net.privevo.reader.databinding.ListItemAuthorSearchBinding
import net.privevo.reader.viewmodel.SearchListViewModel

class PaginatedAuthorListAdapter(
    val viewModel: SearchListViewModel,
    val fragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ItemType {
        Author,
        Spinner
    }

    /**
     * When authorList has no value, the list shows zero rows.
     */
    override fun getItemCount(): Int {
        val size = viewModel.authorList.value?.size ?: 0
        if (size != 0) {
            // the loading state does not change the count
            viewModel.lastListEvent.value?.isFullyLoaded
        }
        return size
    }

    /**
     * Every position reports the Author type, whatever the list holds.
     */
    override fun getItemViewType(position: Int): Int {
        return ItemType.Author.ordinal
    }

    /**
     * Maps a view type to its holder; types other than Author and Spinner get a holder around a
     * blank View instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.Author.ordinal) {

            return AuthorViewHolder(
                ListItemAuthorSearchBinding.inflate(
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
        // If authorList has no value, binding stops here and the holder keeps its old content;
        // rows are bound with isFromSearch set to true.
        if (holder is AuthorViewHolder) {
            (viewModel.authorList.value?.get(position))?.let {
                holder.bind(it, isFromSearch = true)
            } ?: return
        }

        if (getItemViewType(position) == ItemType.Spinner.ordinal) {
            viewModel.loadNextPage()
        }
    }
}
