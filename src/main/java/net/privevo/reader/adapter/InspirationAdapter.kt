/*
 * Builds the inspiration page as one RecyclerView. The order is an optional upsell header, then
 * one row per model in list, then a single footer. Every position is mapped to a model through
 * headerCount, which reads the subscription state on each call. getItemViewType picks a row type
 * from the model's class, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * binds it only when holder and model types agree. Binding also changes shared state: a series row
 * clears refreshPage, and a generated list row clears syncReadingProgress on the view model.
 */
package net.privevo.reader.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.adapter.viewholder.FooterInspirationViewHolder
import net.privevo.reader.adapter.viewholder.HeaderUpsellViewHolder
import net.privevo.reader.adapter.viewholder.HorizontalCategoryViewHolderInspiration
import net.privevo.reader.adapter.viewholder.HorizontalGeneratedBookListViewHolder
import net.privevo.reader.adapter.viewholder.ListOfSeriesViewHolder
import net.privevo.reader.adapter.viewholder.RecommendedListViewHolder
import net.privevo.reader.adapter.viewholder.ThemeListViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RecommendedBookList
import net.privevo.reader.data.model.ThemeList
import net.privevo.reader.databinding.FooterInspirationBinding
import net.privevo.reader.databinding.FragmentThemeListHorizontalBinding
import net.privevo.reader.databinding.HeaderUpsellBinding
import net.privevo.reader.databinding.ListItemHorizontalBooksInspirationBinding
import net.privevo.reader.databinding.ListItemHorizontalCategoryInspirationBinding
import net.privevo.reader.databinding.ListItemInspirationTopSeriesBinding
import net.privevo.reader.viewmodel.InspirationViewModel

/**
 * refreshPage is a var because binding a series row sets it to false, so rows bound after that
 * receive false.
 */
class InspirationAdapter(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val inspirationViewModel: InspirationViewModel,
    private var fragmentManager: FragmentManager,
    private var refreshPage: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a list equal to the current one does nothing. Any other list replaces the whole
     * content and redraws every row, since no diffing is done.
     */
    var list: List<Any> = emptyList()
        set(value) {
            if (field == value) return
            field = value

            notifyDataSetChanged()
        }

    /**
     * Subtracts the header slot. For example, position 1 reads list[0] for a non-subscriber and
     * list[1] for a subscriber.
     */
    private fun getDataIndex(position: Int): Int = position - headerCount()

    /**
     * Callers must rule out header and footer positions first, as getItemViewType and
     * onBindViewHolder do.
     */
    private fun getModel(position: Int): Any = list[getDataIndex(position)]

    /**
     * Subscribers and paused subscribers get no header. The result feeds the item count, view
     * types and index mapping alike.
     */
    private fun headerCount(): Int {
        return if (UserAccount.isSubscriber() || UserAccount.isSubscriptionPaused()) {
            0
        } else {
            1
        }
    }

    private val footerCount: Int = 1

    /**
     * Ordinals serve as the RecyclerView view type ids, so getItemViewType and onCreateViewHolder
     * stay consistent as long as both use ordinal.
     */
    enum class InspirationType {
        Header,
        Recommended,
        Category,
        GeneratedBookList,
        Themes,
        Series,
        Footer
    }

    /**
     * Example: three models for a non-subscriber give 3 + 1 + 1 = 5 positions, with the header at
     * 0, the models at 1 to 3 and the footer at 4.
     */
    override fun getItemCount(): Int {
        return list.size + headerCount() + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        // This check must come first, because for position 0 getModel would otherwise read
        // list[-1].
        if (position == 0 && headerCount() == 1)
            return InspirationType.Header.ordinal
        // The footer follows the last model. With an empty list and no header, position 0 is
        // already the footer.
        if (position >= list.size + headerCount()) {
            return InspirationType.Footer.ordinal
        }

        // An unrecognised model type falls back to the generated list row, which onBindViewHolder
        // then leaves unbound because the model is not a GeneratedBookList.
        return when(getModel(position)) {
            is Category -> InspirationType.Category.ordinal
            is GeneratedBookList -> InspirationType.GeneratedBookList.ordinal
            is ThemeList -> InspirationType.Themes.ordinal
            is ListOfCollections -> InspirationType.Series.ordinal
            is RecommendedBookList -> InspirationType.Recommended.ordinal
            else -> { InspirationType.GeneratedBookList.ordinal }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows need no data, and the footer binds without a model.
        if (getItemViewType(position) == InspirationType.Header.ordinal) return
        if (getItemViewType(position) == InspirationType.Footer.ordinal) {
            (holder as FooterInspirationViewHolder).bind()
            return
        }

        // Each branch binds only when the model has the type its holder expects; otherwise the row
        // is left untouched.
        val model = getModel(position)
        when(holder) {
            is RecommendedListViewHolder -> {
                if (model is RecommendedBookList) {
                    holder.bind(model as RecommendedBookList)
                }
            }

            is HorizontalCategoryViewHolderInspiration -> {
                if (model is Category) {
                    // The value is 0 when the category's mediaType list contains 0, and 1
                    // otherwise, including when that list is null.
                    holder.binding.books.mediaType = if ((model as Category).mediaType?.contains(0) == true) 0 else 1
                    holder.bind(model as Category, refreshPage)
                }
            }

            is HorizontalGeneratedBookListViewHolder -> {
                if (model is GeneratedBookList) {
                    holder.binding.books.mediaType = if ((model as GeneratedBookList).mediaType?.contains(0) == true) 0 else 1
                    holder.bind(model as GeneratedBookList, refreshPage)
                    // The flag is cleared on the shared view model once any generated list has
                    // been bound.
                    inspirationViewModel.syncReadingProgress = false
                }
            }

            is ThemeListViewHolder -> {
                if (model is ThemeList) {
                    holder.bind(model as ThemeList, refreshPage)
                }
            }

            is ListOfSeriesViewHolder -> {
                if (model is ListOfCollections) {
                    holder.bind(model as ListOfCollections, refreshPage)
                    // After the first series row binds, every later bind in this adapter receives
                    // false.
                    refreshPage = false
                }

            }
        }
    }

    /**
     * Header and footer bindings get the lifecycle owner directly, while the other holders receive
     * it as an argument. Recommended and generated rows inflate the same layout but use different
     * holders. Any unexpected type gets a generated list holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            InspirationType.Header.ordinal -> {
                val binding = HeaderUpsellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.lifecycleOwner = lifecycleOwner
                HeaderUpsellViewHolder(binding)
            }
            InspirationType.Footer.ordinal -> {
                val binding = FooterInspirationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.lifecycleOwner = lifecycleOwner
                FooterInspirationViewHolder(binding)
            }
            InspirationType.Recommended.ordinal -> {
                val binding = ListItemHorizontalBooksInspirationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecommendedListViewHolder(binding, lifecycleOwner)
            }
            InspirationType.GeneratedBookList.ordinal -> {
                val binding = ListItemHorizontalBooksInspirationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HorizontalGeneratedBookListViewHolder(lifecycleOwner, binding, fragmentManager, TrackingScreenName.GENERATED_BOOK_LIST)
            }
            InspirationType.Themes.ordinal -> {
                val binding = FragmentThemeListHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ThemeListViewHolder(activity, lifecycleOwner, binding)
            }
            InspirationType.Series.ordinal -> {
                val binding = ListItemInspirationTopSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListOfSeriesViewHolder(lifecycleOwner, fragmentManager, binding)
            }
            InspirationType.Category.ordinal -> {
                val binding = ListItemHorizontalCategoryInspirationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HorizontalCategoryViewHolderInspiration(binding, lifecycleOwner, fragmentManager)
            }
            else -> {
                val binding = ListItemHorizontalBooksInspirationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HorizontalGeneratedBookListViewHolder(lifecycleOwner, binding, fragmentManager, TrackingScreenName.GENERATED_BOOK_LIST)
            }
        }
    }


}
