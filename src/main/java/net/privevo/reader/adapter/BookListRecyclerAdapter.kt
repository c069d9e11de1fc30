/*
 * Shows books in a RecyclerView, diffing submitted lists with CategoryDiffCallback, and gives each
 * position one of two view types. Books that Business.isMarkedCellToBeHidden flags for this listId
 * get an empty placeholder row. The rest get a data-bound BookViewHolder built from
 * layoutResourceId, which also receives the fragment manager, list details and tracking screen
 * name.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.Business
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.BookViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Book
import net.privevo.reader.viewmodel.AbstractBookListViewModel

class BookListRecyclerAdapter(
        val lifecycleOwner: LifecycleOwner,
        @LayoutRes val layoutResourceId: Int,
        val fragmentManager: FragmentManager?,
        val viewModel: AbstractBookListViewModel?,
        val trackingScreenName: TrackingScreenName,
        var bookClickOpensReader: Boolean = false,
        val listId: String = "",
        val listType: String = "",
        val similarBookId: String = ""
) : ListAdapter<Book, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    /**
     * View types are these ordinals, which getItemViewType returns and onCreateViewHolder matches.
     */
    enum class ItemType {
        VISIBLE,
        GONE
    }

    override fun getItemViewType(position: Int): Int {
        // The first argument is always an empty string here, and a true result maps the row to
        // GONE.
        return if (Business.isMarkedCellToBeHidden("", listId, getItem(position))) ItemType.GONE.ordinal else ItemType.VISIBLE.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders are not BookViewHolders, so hidden rows are created but never bound.
        if (holder is BookViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemType.VISIBLE.ordinal -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutResourceId, parent, false)
                // Giving the binding the lifecycle owner lets LiveData expressions in the layout
                // update while that owner is active.
                binding.lifecycleOwner = lifecycleOwner
                BookViewHolder(
                        binding,
                        fragmentManager,
                        null,
                        listId,
                        listType,
                        similarBookId,
                        trackingScreenName
                )
            }
            ItemType.GONE.ordinal -> {
                val view = LayoutInflater.from(parent.rootView.context)
                        .inflate(R.layout.list_item_book_empty, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            else -> {
                // Any other view type gets an empty View. getItemViewType never returns one.
                val view = View(parent.context)
                object : RecyclerView.ViewHolder(view) {}
            }
        }
    }
}
