/*
 * Shows Review items delivered by Paging. Rows are diffed by id, and their contents by equality.
 * In vertical mode, position 0 is drawn by a top holder that takes the view model and navigation
 * controller, and onBindViewHolder binds nothing there. Every other position binds its paged
 * review with the book id and screen name. The layout for review rows depends on the horizontal
 * flag.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.ReviewViewHolder
import net.privevo.reader.adapter.viewholder.ReviewsTopViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Review
import net.privevo.reader.databinding.ItemReviewsTopBinding
import net.privevo.reader.viewmodel.ReviewsViewModel

/**
 * Adapter with Paging support.
 *
 * Unless the list is horizontal, a header item is shown on top of the list,
 * as part of the list itself.
 */
class ReviewsPaginatedAdapter(
    private val viewModel: ReviewsViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    private val isHorizontalList: Boolean = false,
    private val trackingScreenName: TrackingScreenName = TrackingScreenName.COMMENT_LIST
) : PagingDataAdapter<Review, RecyclerView.ViewHolder>(REVIEW_COMPARATOR) {

    companion object {
        const val REVIEWS_HEADER = "header_reviews"
        /**
         * Reviews with equal ids count as the same item, so a changed review is updated in place
         * rather than removed and reinserted.
         */
        val REVIEW_COMPARATOR = object : DiffUtil.ItemCallback<Review>() {
            override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean =
                oldItem == newItem
        }
    }


    enum class ItemType {
        Top,
        Reviews
    }

    override fun getItemViewType(position: Int): Int {
        // In horizontal mode every position, including 0, is a review row.
        val itemType = if (position == 0 && !isHorizontalList) ItemType.Top else ItemType.Reviews
        return itemType.ordinal
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The top holder gets its data at creation, so only review holders bind here.
        if (holder is ReviewViewHolder) {
            // getItem returns null for placeholders, which are skipped. It also tells Paging which
            // position was accessed, which can trigger loading more pages.
            getItem(position)?.let {
                holder.bind(it, viewModel.bookId, trackingScreenName)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return if (viewType == ItemType.Top.ordinal) {
            val binding: ItemReviewsTopBinding = DataBindingUtil.inflate(
                inflater, R.layout.item_reviews_top, parent, false
            )
            binding.lifecycleOwner = lifecycleOwner
            ReviewsTopViewHolder(binding, viewModel, navController)
        } else {
            // Horizontal lists use the book-details comment layout, and vertical lists use the
            // full comment layout.
            val layoutId =
                if (isHorizontalList) R.layout.list_item_book_details_comment else R.layout.list_item_comment
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
            binding.lifecycleOwner = lifecycleOwner
            ReviewViewHolder(binding)
        }
    }

}
