/*
 * Shows the books list's paging load state as an extra row while a page is loading or has failed,
 * and lets the user retry a failed load through the paired books paging adapter.
 */
package net.privevo.reader.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import net.privevo.reader.adapter.viewholder.NetworkStateItemViewHolder

/**
 * Adapter that displays the load state of the books list
 * and retries loading on request.
 */
class BookLoadStateAdapter(
    private val adapter: BooksPagingAdapter, private val isHorizontalList: Boolean = false
) :
    LoadStateAdapter<NetworkStateItemViewHolder>() {
    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): NetworkStateItemViewHolder {
        // The retry lambda calls PagingDataAdapter.retry on the books adapter, which re-attempts
        // the last failed page load; isHorizontalList defaults to false and is passed through
        // unchanged.
        return NetworkStateItemViewHolder(parent, { adapter.retry() }, isHorizontalList)
    }
}
