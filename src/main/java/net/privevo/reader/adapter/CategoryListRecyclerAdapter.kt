/*
 * Feeds a paged list of categories into a RecyclerView, drawing the first position as a horizontal
 * strip of books and every other position as a category title row. The paging library supplies the
 * items and diffs pages with ITEM_COMPARATOR. Each bind reads the view model's current user,
 * category and media format values, so a row shows whatever those values were when it was last
 * bound.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.adapter.viewholder.HorizontalCategoryViewHolder
import net.privevo.reader.adapter.viewholder.TitleViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.ListItemCategoryBinding
import net.privevo.reader.databinding.ListItemHorizontalBooksBinding
import net.privevo.reader.viewmodel.CategoryListViewModel

class CategoryListRecyclerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val categoryId: String?,
    private val viewModel: CategoryListViewModel,
    val trackingScreenName: TrackingScreenName) :
    PagingDataAdapter<Category, RecyclerView.ViewHolder>(ITEM_COMPARATOR) {
    enum class CategoryViewType {
        Category,
        HorizontalBooks
    }

    companion object {
        /**
         * Items with the same id count as one item, so an edited category with an unchanged id is
         * animated as an update; full equality decides whether that row is rebound.
         */
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<Category>() {
            override fun areContentsTheSame(oldItem: Category, newItem: Category) =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: Category, newItem: Category) =
                oldItem.id == newItem.id
        }
    }

    /**
     * A null or empty categoryId means the top-level category list.
     */
    private fun isRootCategory() = categoryId.isNullOrEmpty()

    /**
     * The promo is offered only on the top-level list, and only to users who are neither
     * subscribers nor paused subscribers.
     */
    private fun showPromo() = !UserAccount.isSubscriber()
            && !UserAccount.isSubscriptionPaused()
            && isRootCategory()

    /**
     * Position 0 is always the horizontal books row, whatever category the pager puts there; the
     * enum ordinals serve as the view type ints.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) CategoryViewType.HorizontalBooks.ordinal
        else CategoryViewType.Category.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder){
            val item = getItem(position)!!
            // Pro badges are shown while the user is not yet loaded.
            val hasProBadges = viewModel.user.value?.canReadProfessionalBooks ?: true
            val subCategoryTitle = viewModel.category.value?.title ?: ""
            holder.bind(item, hasProBadges, parentCategory = subCategoryTitle)
        } else if (holder is HorizontalCategoryViewHolder) {
            val audioOnly = viewModel.mediaFormat.value == MediaTypeFilter.AudioBooksFilter
            // The strip gets 1 for the audiobook filter and 0 for any other filter value,
            // including null.
            holder.binding.books.setMediaType(if (audioOnly) 1 else 0)
            // A still-null paging item leaves this row unbound.
            val item = getItem(position) ?: return

            holder.bind(item, showPromo())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            CategoryViewType.Category.ordinal -> TitleViewHolder(
                ListItemCategoryBinding.inflate(inflater, parent, false))
            CategoryViewType.HorizontalBooks.ordinal -> HorizontalCategoryViewHolder(
                ListItemHorizontalBooksBinding.inflate(inflater, parent, false),
                lifecycleOwner, fragmentManager)
            else -> TitleViewHolder(
                ListItemCategoryBinding.inflate(inflater, parent, false))
        }
    }
}
