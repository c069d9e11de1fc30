/*
 * Shows paged Book items in a RecyclerView. Each row is inflated from the layout id given to the
 * constructor through data binding, and is wrapped in a BookViewHolder that sends its events to
 * the view model's onBookListEvent. The view model's new-books count decides which rows get a
 * header title. BOOK_COMPARATOR lets the paging adapter match rows by book id and redraw a row
 * only when its Book differs by equality.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.BookViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Book
import net.privevo.reader.viewmodel.BasePagingBookListViewModel

class BooksPaginatedAdapter(
    private val layoutId: Int,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: BasePagingBookListViewModel,
    val fragmentManager: FragmentManager?,
    val trackingScreenName: TrackingScreenName,
    val listId: String = "",
    var sorting: String = "",
    var listType: String = "",
) : PagingDataAdapter<Book, BookViewHolder>(BOOK_COMPARATOR) {

    /**
     * Returns null when the count is null, zero or negative. With a count of 3, position 0 gets
     * NewAdded, position 2 gets -1, position 3 gets MoreTitles and every other position gets null.
     * With a count of 1, position 0 matches the first branch before the count-minus-one branch, so
     * it gets NewAdded and not -1.
     */
    private fun getNewBooksHeaderTitle(position: Int): Int? {
        val newBooksCount = viewModel.getNewBooksCount() ?: 0
        return if (newBooksCount <= 0) {
            return null
        } else when {
            (newBooksCount > 0 && position == 0) -> R.string.NewAdded
            (newBooksCount > 0 && position == newBooksCount) -> R.string.MoreTitles
            (newBooksCount > 0 && position == newBooksCount - 1) -> -1
            else -> null
        }
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholders that have not loaded yet, and those rows are left
        // unbound.
        if (item != null) {
            holder.bind(item, getNewBooksHeaderTitle(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        binding.lifecycleOwner = lifecycleOwner
        return BookViewHolder(
            binding,
            fragmentManager,
            viewModel::onBookListEvent,
            listId,
            listType,
            trackingScreenName = trackingScreenName
        )
    }

    companion object {
        val BOOK_COMPARATOR = object : DiffUtil.ItemCallback<Book>() {
            override fun areItemsTheSame(oldItem: Book, newItem: Book) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Book,
                newItem: Book
            ) = oldItem == newItem
        }
    }
}
