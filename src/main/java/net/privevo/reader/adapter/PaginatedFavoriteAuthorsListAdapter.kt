/*
 * Turns the favorite-authors state from the view model into author rows, plus one trailing spinner
 * row while more pages remain. Binding that spinner row calls loadNextPage. notifyDataChanged
 * turns each ListEvent into RecyclerView notifications that match the row count getItemCount
 * reports. Each author row is bound with false as the second bind argument.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.AuthorViewHolder
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.databinding.ListItemAuthorBinding
import net.privevo.reader.viewmodel.FavoriteAuthorsViewModel

/**
 * Adapter for the paginated list of favorite authors; shows a spinner row at the end while
 * more pages can be loaded and applies list events through [notifyDataChanged].
 */
class PaginatedFavoriteAuthorsListAdapter(val lifecycleOwner: LifecycleOwner,
                                         val viewModel: FavoriteAuthorsViewModel,
                                          val listId: String = ""
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ItemType {
       Author, Spinner
    }

    /**
     * Example: 15 authors not yet fully loaded give 16 rows. With no authors, or a null state, the
     * count is 0 and no spinner appears.
     */
    override fun getItemCount(): Int {
        val count = viewModel.favoriteAuthors.value?.authors?.size ?: 0

        // One extra row for the loading spinner while the list is not fully loaded
        return if (count != 0
                && viewModel.lastListEvent.value?.isFullyLoaded != true
        )
            count + 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the author count is the spinner row.
        return if (position < (viewModel.favoriteAuthors.value?.authors?.size ?: 0))
            ItemType.Author.ordinal
        else
            ItemType.Spinner.ordinal
    }

    fun notifyDataChanged(listEvent: ListEvent) {
        when (listEvent) {
            is ListEvent.InsertedRange -> {
                // The inserted authors push the spinner to the index equal to the new author
                // count, and that row is removed once loading is complete. Example: 15 authors
                // with the spinner at 15, then 5 inserted at 15, move the spinner to 20, and
                // notifyItemRemoved(20) drops it.
                notifyItemRangeInserted(listEvent.startPosition, listEvent.count)
                if (listEvent.isFullyLoaded)
                    viewModel.favoriteAuthors.value?.authors?.size?.let { notifyItemRemoved(it) }
            }
            is ListEvent.ItemRemoved -> {
                val position = listEvent.position
                // A position of -1 names no single row, so every row is rebound.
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
        if (holder is AuthorViewHolder) {
            // Returns when the state or its author list is null at bind time.
            val author = viewModel.favoriteAuthors.value?.authors?.get(position)
                ?: return

            holder.bind(author, false)
        }

        // This runs on every bind of the spinner row, so each rebind of it requests another page.
        if (ItemType.Spinner.ordinal == getItemViewType(position))
                viewModel.loadNextPage()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            ItemType.Author.ordinal -> {
                val binding = ListItemAuthorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return AuthorViewHolder(binding)
            }
            ItemType.Spinner.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.spinner, parent, false)
                return object : RecyclerView.ViewHolder(
                    view
                ) {}
            }
            else -> {
                // Any unknown view type gets a bare empty View.
                val view =
                    View(parent.context)
                return object : RecyclerView.ViewHolder(
                    view
                ) {}
            }
        }
    }
}
