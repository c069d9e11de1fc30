/*
 * Shows a paged list of categories in which position 0 always uses the horizontal books row and
 * every other position uses a category title row. The view type depends only on the position, not
 * on the item. When a row is bound, it reads the view model's user, current category and media
 * filter. The promo flag depends on the user's subscription state and on whether this list is the
 * root category.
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
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.ListItemCategoryBinding
import net.privevo.reader.databinding.ListItemHorizontalBooksBinding
import net.privevo.reader.viewmodel.CategoryListViewModel

class CategoryPagingAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val categoryId: String?,
    private val viewModel: CategoryListViewModel,
    val trackingScreenName: TrackingScreenName
) : PagingDataAdapter<Category, RecyclerView.ViewHolder>(ITEM_COMPARATOR) {

    enum class CategoryViewType {
        Category,
        HorizontalBooks,
    }

    /**
     * A null or empty categoryId means this list is the root category.
     */
    private val isRootCategory: Boolean
        get() = categoryId.isNullOrEmpty()

    /**
     * Worked out again on each bind, so a change in subscription state shows up when the row is
     * next bound.
     */
    private val showPromo: Boolean
        get() = !UserAccount.isSubscriber() && !UserAccount.isSubscriptionPaused() && isRootCategory

    /**
     * The enum ordinal is used as the view type int. onCreateViewHolder matches on the same
     * ordinals, so the two stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        val itemViewType = if (position == 0) {
            CategoryViewType.HorizontalBooks
        } else {
            CategoryViewType.Category
        }
        return itemViewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                val item = getItem(position) as Category
                // If the user value is not a User, hideSubText defaults to true. If there is no
                // current category, the parent title is empty.
                holder.bind(
                    item = item,
                    hideSubText = (viewModel.user.value as? User)?.canReadProfessionalBooks ?: true,
                    parentCategory = viewModel.category.value?.title ?: ""
                )
            }
            is HorizontalCategoryViewHolder -> {
                // 1 for audiobooks only, 0 for all media types
                holder.binding.books.mediaType =
                    if (viewModel.mediaFormat.value == MediaTypeFilter.AudioBooksFilter) 1 else 0
                // The media type is set on the binding before bind: AudioBooksFilter gives 1 and
                // any other filter gives 0. A null item leaves the row unbound.
                getItem(position)?.let {
                    holder.bind(it, showPromo)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type that is not matched falls back to a category title row.
        return when (viewType) {
            CategoryViewType.Category.ordinal -> {
                val binding = ListItemCategoryBinding.inflate(layoutInflater, parent, false)
                TitleViewHolder(binding)
            }
            CategoryViewType.HorizontalBooks.ordinal -> {
                val binding = ListItemHorizontalBooksBinding.inflate(layoutInflater, parent, false)
                HorizontalCategoryViewHolder(binding, lifecycleOwner, fragmentManager)
            }
            else -> {
                val binding = ListItemCategoryBinding.inflate(layoutInflater, parent, false)
                TitleViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * Categories count as the same item when their ids match, and as unchanged only when the
         * whole objects are equal.
         */
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<Category>() {
            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem.id == newItem.id
            }
        }

    }

}
