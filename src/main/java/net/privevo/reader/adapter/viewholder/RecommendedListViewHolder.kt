/*
 * Shows one horizontal row of recommended books inside an outer list, filled by a nested adapter
 * from a view model. bind ignores its argument and calls subscribeUi, which attaches the nested
 * adapter and registers observers on the view model's book list and request state, scoped to the
 * given lifecycle owner.
 */
package net.privevo.reader.adapter.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.BookListRecyclerAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.RecommendedBookList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.databinding.ListItemHorizontalBooksInspirationBinding
import net.privevo.reader.viewmodel.RecommendedBooksViewModel

/**
 * ViewHolder for HorizontalRecyclerView
 */
class RecommendedListViewHolder(private val binding: ListItemHorizontalBooksInspirationBinding, val lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The view model comes from InjectorUtils rather than from the bound item, so the row's
     * content depends on that view model and not on the list passed to bind.
     */
    private var viewModel: RecommendedBooksViewModel = InjectorUtils.getRecommendedBooksViewModel()

    private val adapter: BookListRecyclerAdapter = BookListRecyclerAdapter(lifecycleOwner, R.layout.list_item_book_horizontal,
        null, null, TrackingScreenName.GENERATED_BOOK_LIST)

    // Get notified when new data comes
    private fun subscribeUi() {
        binding.books.booksRecyclerView.adapter = adapter
        viewModel.bookList.observe(lifecycleOwner, Observer {
            it?.let {
                adapter.submitList(it)
            }
            // This runs even when the emitted list is null, so the adapter redraws whatever list
            // it already holds.
            adapter.notifyDataSetChanged()
        })
        viewModel.requestState.observe(lifecycleOwner, Observer<RequestState> {
            // The request state is handed to the layout binding, so the layout's expressions read
            // it directly.
            binding.requestState = it
        })
    }

    fun bind(list: RecommendedBookList) {
        // subscribe to data
        subscribeUi()
    }
}
