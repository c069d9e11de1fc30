/*
 * Shows the view model's favorite series as a paged list, with a spinner row after the last series
 * while more pages remain. Count and view type come from the view model's current collection list
 * and last list event on each call. Binding the spinner asks for the next page, and
 * notifyDataChanged turns list events into RecyclerView notifications.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.SeriesViewHolder
import net.privevo.reader.databinding.ListItemSeriesFullWidthBinding
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.viewmodel.FavoriteSeriesViewModel

class PaginatedSeriesAuthorsListAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: FavoriteSeriesViewModel,
    val listId: String = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class ItemType {
        Series,
        Spinner
    }

    override fun getItemCount(): Int {
        // With 20 series and more pages pending this returns 21, with the spinner at position 20.
        // With zero series it returns 0, so no spinner is shown and no page load starts from the
        // list.
        val seriesList = viewModel.favoriteSeries.value?.collections?.size ?: 0
        // the spinner row is only shown once there are items and more pages remain
        return seriesList + if (seriesList == 0 || viewModel.lastListEvent.value?.isFullyLoaded == true) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the series count is the spinner; this relies on getItemCount
        // adding at most one extra row.
        return if (position >= (viewModel.favoriteSeries.value?.collections?.size ?: 0)) {
            ItemType.Spinner.ordinal
        } else {
            ItemType.Series.ordinal
        }
    }

    fun notifyDataChanged(listEvent: ListEvent) {
        when (listEvent) {
            is ListEvent.InsertedRange -> {
                notifyItemRangeInserted(listEvent.startPosition, listEvent.count)
                // remove the trailing spinner row once everything is loaded
                if (listEvent.isFullyLoaded) {
                    // The size is read after the insert. With 20 old series plus 10 inserted, the
                    // spinner has moved to position 30, which is the new size and the row removed
                    // here.
                    viewModel.favoriteSeries.value?.collections?.size?.let { notifyItemRemoved(it) }
                }
            }
            is ListEvent.ItemRemoved -> {
                when {
                    listEvent.position != RecyclerView.NO_POSITION -> {
                        notifyItemRemoved(listEvent.position)
                    }
                    else -> {
                        // Without a known position the removed row can't be located, so every row
                        // is rebound.
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the view model has no collection list, the method returns here and skips the spinner
        // check.
        if (holder is SeriesViewHolder) {
            (viewModel.favoriteSeries.value?.collections?.get(position) ?: return).let { holder.bind(it) }
        }
        // Binding the spinner means the end of the list was reached, so the next page is
        // requested; this runs on every bind of that row.
        if (getItemViewType(position) == ItemType.Spinner.ordinal) viewModel.loadNextPage()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.Series.ordinal -> {
                val binding = ListItemSeriesFullWidthBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SeriesViewHolder(binding)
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
