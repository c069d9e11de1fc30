/*
 * Shows a load-state row under the reviews list for the current LoadState. Its retry action calls
 * retry on the given paged adapter, which asks Paging to repeat the failed load.
 */
package net.privevo.reader.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import net.privevo.reader.adapter.viewholder.NetworkStateItemViewHolder

class ReviewsLoadStateAdapter(
    private val adapter: ReviewsPaginatedAdapter
) : LoadStateAdapter<NetworkStateItemViewHolder>() {
    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): NetworkStateItemViewHolder {
        return NetworkStateItemViewHolder(parent, {
            adapter.retry()
        })
    }


}
