/*
 * Shows the load state of a CollectionPagingAdapter as its own row. The retry action calls retry
 * on that paging adapter, and isHorizontalList is passed to the holder so it can lay itself out to
 * match.
 */
package net.privevo.reader.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import net.privevo.reader.adapter.viewholder.NetworkStateItemViewHolder

class CollectionLoadStateAdapter(
    private val adapter: CollectionPagingAdapter,
    private val isHorizontalList: Boolean = false
) : LoadStateAdapter<NetworkStateItemViewHolder>() {

    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): NetworkStateItemViewHolder {
        // The retry lambda asks the paging adapter to load the pages that failed again.
        return NetworkStateItemViewHolder(parent, { adapter.retry() }, isHorizontalList)
    }
}
