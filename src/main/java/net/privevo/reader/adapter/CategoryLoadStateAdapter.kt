/*
 * Shows the load state of a CategoryPagingAdapter as its own row. The row's retry action calls
 * retry on that paging adapter, and the holder is told whether the list is horizontal.
 */
package net.privevo.reader.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import net.privevo.reader.adapter.viewholder.NetworkStateItemViewHolder

class CategoryLoadStateAdapter(
    private val adapter: CategoryPagingAdapter,
    private val isHorizontalList: Boolean = false
) : LoadStateAdapter<NetworkStateItemViewHolder>() {

    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): NetworkStateItemViewHolder {
        // The lambda calls retry on the paging adapter, so pages that failed to load are requested
        // again.
        return NetworkStateItemViewHolder(parent, { adapter.retry() }, isHorizontalList)
    }
}
