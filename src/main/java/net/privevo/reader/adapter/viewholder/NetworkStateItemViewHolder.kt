/*
 * Header or footer row for a paged list that shows the current load state. The constructor
 * inflates either the vertical or the horizontal loading layout and wires its retry button to the
 * given callback. bind converts a paging LoadState into the layout's request state.
 */
package net.privevo.reader.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.R
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.databinding.ListItemLoadingStateBinding
import net.privevo.reader.databinding.ListItemLoadingStateHorizontalBinding

class NetworkStateItemViewHolder(
    parent: ViewGroup,
    private val retryCallback: () -> Unit,
    isHorizontalLayout: Boolean = false
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(
            if (isHorizontalLayout) R.layout.list_item_loading_state_horizontal else R.layout.list_item_loading_state,
            parent,
            false
        )
) {
    /**
     * Held as the common base type because either of two generated binding classes may be stored;
     * it is assigned once, in init.
     */
    private val binding: ViewDataBinding

    init {
        // The binding class chosen here must match the layout inflated in the constructor, since
        // bind fails on a mismatched view.
        if (isHorizontalLayout) {
            binding = ListItemLoadingStateHorizontalBinding.bind(itemView)
            (binding as ListItemLoadingStateHorizontalBinding).errorRetryButton.setOnClickListener { retryCallback() }
        } else {
            binding = ListItemLoadingStateBinding.bind(itemView)
            (binding as ListItemLoadingStateBinding).errorRetryButton.setOnClickListener { retryCallback() }
        }
    }

    /**
     * Smart casts on the private val select the matching binding; init only ever assigns one of
     * these two types, so exactly one branch runs.
     */
    fun bind(loadState: LoadState) {
        if (binding is ListItemLoadingStateBinding) {
            binding.requestState = loadState.toRequestState()
        } else if (binding is ListItemLoadingStateHorizontalBinding) {
            binding.requestState = loadState.toRequestState()
        }
    }
}
