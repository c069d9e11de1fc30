/*
 * Turns the view model's book list into rows, choosing each row's type from the current list, the
 * sorting mode and the listId, and adds one trailing row while loading is unfinished. Binding the
 * trailing spinner row asks the view model for the next page. notifyDataChanged turns each
 * ListEvent into RecyclerView notifications that match the count getItemCount reports. Rows that
 * Business marks as hidden get an empty layout and are never bound to a book.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.Business
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.BookViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.databinding.ListItemBookBinding
import net.privevo.reader.viewmodel.AbstractBookListViewModel

/**
 * Adapter for a paginated book list; shows a spinner row at the end while more pages
 * can be loaded and applies list events through [notifyDataChanged].
 */
class PaginatedBookListAdapter(val lifecycleOwner: LifecycleOwner,
                               val viewModel: AbstractBookListViewModel,
                               val fragmentManager: FragmentManager?,
                               val trackingScreenName: TrackingScreenName,
                               val listId: String = "",
                               var sorting: String = "",
                               var listType: String = ""
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ItemType {
        Book, Hide, Spinner
    }

    /**
     * Example: 20 books not yet fully loaded give 21 rows. An empty list gives 0, so no spinner
     * row exists to trigger a page load.
     */
    override fun getItemCount(): Int {
        val bookCount = viewModel.bookList.value?.size ?: 0

        // One extra row for the loading spinner while the list is not fully loaded
        return if (bookCount != 0
                && viewModel.lastListEvent.value?.isFullyLoaded != true
        )
                bookCount + 1 else bookCount
    }

    override fun getItemViewType(position: Int): Int {
        if (position < (viewModel.bookList.value?.size ?: 0)) {
            val book = viewModel.bookList.value?.get(position)!!

            // A non-empty sorting value is replaced with the stored sorting mode on every view
            // type lookup; an empty value stays empty.
            if (sorting != "")
                sorting = InjectorUtils.getSettingsRepository().getSortingMode()

            // A hidden book still takes up its position, so positions keep matching bookList
            // indexes.
            if (Business.isMarkedCellToBeHidden(sorting, listId, book)) {
                return ItemType.Hide.ordinal
            }

            return ItemType.Book.ordinal
        }

        // Past the end of the list the row is the spinner, except in the "recommended" list, whose
        // trailing row uses the empty layout and so never starts a page load.
        return if (listId == "recommended")
            ItemType.Hide.ordinal
        else ItemType.Spinner.ordinal
    }

    fun notifyDataChanged(listEvent: ListEvent) {
        when (listEvent) {
            is ListEvent.InsertedRange -> {
                // The inserted books push the spinner to the index equal to the new list size, and
                // that row is removed once the list is fully loaded. Example: 10 books with the
                // spinner at 10, then 10 more inserted at 10, move the spinner to 20, and
                // notifyItemRemoved(20) drops it.
                notifyItemRangeInserted(listEvent.startPosition, listEvent.count)
                if (listEvent.isFullyLoaded)
                    viewModel.bookList.value?.size?.let { notifyItemRemoved(it) }
            }
            is ListEvent.ItemRemoved -> {
                val position = listEvent.position
                // A position of -1 names no single row, so the whole list is refreshed.
                if (position == -1) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRemoved(position)
                }
            }
            else -> notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            // Returns when the list is null at bind time.
            val book = viewModel.bookList.value?.get(position)
                ?: return

            holder.bind(book)
        }

        // The spinner row is bound as it comes on screen, and each such bind requests the next
        // page.
        if (ItemType.Spinner.ordinal == getItemViewType(position))
            if (listId != "recommended")
                viewModel.loadNextPage()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            ItemType.Book.ordinal -> {
                val binding = ListItemBookBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)

                binding.lifecycleOwner = lifecycleOwner

                return BookViewHolder(binding, fragmentManager, null, listId, listType, trackingScreenName = trackingScreenName)
            }
            ItemType.Hide.ordinal -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_book_empty, parent, false)
                return object : RecyclerView.ViewHolder(v) {}
            }
            ItemType.Spinner.ordinal -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.spinner, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            }
            else -> {
                // Any unknown view type gets a bare empty View.
                val view =
                    View(parent.context)
                return object : RecyclerView.ViewHolder(view) {}
            }
        }
    }
}
