/*
 * Shows a theme's books as a paged list that ends in a spinner row while more pages remain. Count
 * and view type come from the view model's current book list and last list event, and binding the
 * spinner asks the view model for the next page. notifyDataChanged maps list events to
 * RecyclerView notifications. Book rows are data-bound with the adapter's lifecycle owner.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.BookViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.databinding.ListItemBookBinding
import net.privevo.reader.viewmodel.ThemeViewModel

class ThemeBooksAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: ThemeViewModel,
    val fragmentManager: FragmentManager?,
    val trackingScreenName: TrackingScreenName,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class ItemType {
        Theme,
        Book,
        Spinner
    }

    override fun getItemCount(): Int {
        // The spinner is counted even when there are no books. An empty, not fully loaded list
        // gives 1 row, the spinner, whose bind starts a page load; 12 books give 13.
        return (viewModel.bookList.value?.size ?: 0) + if (viewModel.lastListEvent.value?.isFullyLoaded == true) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past the book count are the spinner row.
        return if (position >= (viewModel.bookList.value?.size ?: 0)) {
            ItemType.Spinner.ordinal
        } else {
            ItemType.Book.ordinal
        }
    }

    fun notifyDataChanged(listEvent: ListEvent) {
        when (listEvent) {
            is ListEvent.InsertedRange -> {
                notifyItemRangeInserted(listEvent.startPosition, listEvent.count)
                // remove the trailing spinner row once everything is loaded
                if(listEvent.isFullyLoaded) {
                    // The size is read after the insert, which is where the spinner now sits. For
                    // example, 10 books plus 10 more put it at position 20.
                    viewModel.bookList.value?.size?.let { notifyItemRemoved(it) }
                }
            }
            else -> {
                // Any other event is handled as a full rebind.
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            (viewModel.bookList.value?.get(position) ?: return).let { holder.bind(it) }
        }
        // The next page is requested on every bind of the spinner row.
        if (getItemViewType(position) == ItemType.Spinner.ordinal) viewModel.loadNextPage()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemType.Book.ordinal -> {
                val binding: ViewDataBinding =
                    ListItemBookBinding.inflate(layoutInflater, parent, false)
                        .apply { lifecycleOwner = this@ThemeBooksAdapter.lifecycleOwner }
                BookViewHolder(binding, fragmentManager, null, "", "", "", trackingScreenName)
            }
            ItemType.Spinner.ordinal -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.spinner,
                        parent,
                        false
                    )
                object : RecyclerView.ViewHolder(view) {
                    val spinnerLayout = view
                }
            }
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }
}
