/*
 * Builds the rows of a personal-library screen from a mixed list of personal lists, followed
 * authors and followed series. It can add a promo row at the top, and it always adds an add-list
 * row at the bottom. The row count and each row's view type are worked out again on every call
 * from UserAccount's subscriber and paused flags and the current list, so the mapping from
 * position to list index shifts by one when the promo row is shown. onCreateViewHolder picks a
 * binding from the type that getItemViewType chose. onBindViewHolder passes an element to a holder
 * only when the element's runtime class matches that holder.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.InjectorUtils
import net.privevo.reader.adapter.viewholder.FollowedAuthorsListViewHolder
import net.privevo.reader.adapter.viewholder.FollowedSeriesListViewHolder
import net.privevo.reader.adapter.viewholder.HeaderUpsellViewHolder
import net.privevo.reader.adapter.viewholder.PersonalListHorizontalViewHolder
import net.privevo.reader.adapter.viewholder.PersonalListViewHolder
import net.privevo.reader.data.model.FollowedAuthors
import net.privevo.reader.data.model.FollowedSeries
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.databinding.HeaderUpsellBinding
import net.privevo.reader.databinding.ListItemAddPersonalListBinding
import net.privevo.reader.databinding.ListItemFollowedAuthorsBinding
import net.privevo.reader.databinding.ListItemFollowedSeriesBinding
import net.privevo.reader.databinding.ListItemHorizontalPersonalListBinding
import net.privevo.reader.databinding.ListItemPersonalListBinding
import net.privevo.reader.fragment.MyPrivevoFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.MyPrivevoViewModel

/**
 * fragmentManager and lifecycleOwner go to the holders that need them, and refreshPage is a
 * one-shot flag that onBindViewHolder uses up.
 */
class PersonalListAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner,
    val viewModel: MyPrivevoViewModel,
    var refreshPage: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types are these ordinals, and onCreateViewHolder compares against the same ordinals, so
     * reordering the entries stays consistent, and any type it does not match falls through to the
     * add-list row.
     */
    private enum class PersonalListItemType {
        PromoUpsell,
        HorizontalBookList,
        BookList,
        FollowedAuthorList,
        FollowedSeriesList,
        AddNewList,
    }

    /**
     * The promo row exists only for users who are neither subscribers nor paused, and this 0 or 1
     * is the offset between adapter position and list index.
     */
    private fun getPromoItemCount(): Int {
        return if (isSubscriberUser() || isSubscriptionPaused()) 0 else 1
    }

    /**
     * Matches getPromoItemCount: it is true only for position 0, and only while the promo row is
     * shown.
     */
    private fun isPromoIndex(position: Int): Boolean {
        return !isSubscriberUser() && !isSubscriptionPaused() && position == 0
    }

    private fun isSubscriberUser(): Boolean {
        return UserAccount.isSubscriber()
    }

    private fun isSubscriptionPaused(): Boolean {
        return UserAccount.isSubscriptionPaused()
    }

    /**
     * Elements are expected to be PersonalList, FollowedAuthors or FollowedSeries; an element of
     * any other class gets a BookList row, but no data is bound to it.
     */
    var list: List<Any> = listOf()

    /**
     * The total is the promo offset, plus the list, plus one trailing add-list row; for example, a
     * non-subscriber with 3 lists gets 1 + 3 + 1 = 5 rows.
     */
    override fun getItemCount(): Int {
        return getPromoItemCount() + list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPromoIndex(position)) PersonalListItemType.PromoUpsell.ordinal
        else {
            // Continuing the example, positions 1 to 3 map to indices 0 to 2, while position 4
            // gives index 3, which equals list.size and so becomes the add-list row.
            val index = position - getPromoItemCount()
            when {
                // This is checked before index 0 so that an empty list produces only the add-list
                // row and never reads list[0].
                index == list.size -> PersonalListItemType.AddNewList.ordinal
                // The first element's row type depends only on subscription, not on its class, so
                // a paused non-subscriber gets a plain BookList row here.
                index == 0 -> {
                    if (isSubscriberUser()) PersonalListItemType.HorizontalBookList.ordinal else PersonalListItemType.BookList.ordinal
                }
                else -> {
                    // The remaining elements are classified by their runtime type.
                    when (list[index]) {
                        is FollowedSeries -> PersonalListItemType.FollowedSeriesList.ordinal
                        is FollowedAuthors -> PersonalListItemType.FollowedAuthorList.ordinal
                        else -> PersonalListItemType.BookList.ordinal
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Neither the promo holder nor the add-list holder needs data, and the add-list holder
        // matches none of the branches below.
        if (isPromoIndex(position)) return
        val index = position - getPromoItemCount()

        if (holder is PersonalListViewHolder) {
            val data = list[index]
            if (data is PersonalList) {
                holder.bind(data)
            }
        } else if (holder is PersonalListHorizontalViewHolder) {
            val data = list[index]
            if (data is PersonalList) {
                // mediaType is set before bind so that it is already in place when the row binds
                // its books.
                holder.binding.books.mediaType = if (InjectorUtils.getCatalogRepository().listContainsAudiobooksOnly("")) 1 else 0
                holder.bind(data, refreshPage)
                // The flag is cleared after the first horizontal bind, so later rebinds of that
                // row pass false until the owner sets refreshPage again.
                refreshPage = false
            }
        } else if (holder is FollowedAuthorsListViewHolder) {
            val data = list[index]
            if (data is FollowedAuthors) {
                holder.bind(data)
            }
        } else if (holder is FollowedSeriesListViewHolder) {
            val data = list[index]
            if (data is FollowedSeries) {
                holder.bind(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == PersonalListItemType.PromoUpsell.ordinal) {
            val binding: HeaderUpsellBinding = HeaderUpsellBinding.inflate(inflater, parent, false)
            // The upsell and horizontal bindings get the lifecycle owner so that LiveData used in
            // their layouts updates while the owner is active.
            binding.lifecycleOwner = lifecycleOwner
            HeaderUpsellViewHolder(binding)
        } else if (viewType == PersonalListItemType.BookList.ordinal) {
            val binding: ListItemPersonalListBinding = ListItemPersonalListBinding.inflate(inflater, parent, false)
            PersonalListViewHolder(binding)
        } else if (viewType == PersonalListItemType.HorizontalBookList.ordinal) {
            val binding: ListItemHorizontalPersonalListBinding = ListItemHorizontalPersonalListBinding.inflate(inflater, parent, false)
            binding.lifecycleOwner = lifecycleOwner
            PersonalListHorizontalViewHolder(lifecycleOwner, binding, fragmentManager)
        } else if (viewType == PersonalListItemType.FollowedAuthorList.ordinal) {
            val binding: ListItemFollowedAuthorsBinding = ListItemFollowedAuthorsBinding.inflate(inflater, parent, false)
            FollowedAuthorsListViewHolder(binding)
        } else if (viewType == PersonalListItemType.FollowedSeriesList.ordinal) {
            val binding: ListItemFollowedSeriesBinding = ListItemFollowedSeriesBinding.inflate(inflater, parent, false)
            FollowedSeriesListViewHolder(binding)
        } else {
            // This branch handles AddNewList and any type not matched above.
            val binding: ListItemAddPersonalListBinding = ListItemAddPersonalListBinding.inflate(inflater, parent, false)
            AddNewListViewHolder(binding)
        }
    }

    /**
     * This only replaces the reference, so the caller has to notify the adapter before the rows
     * change.
     */
    fun submitList(list: List<Any>) {
        this.list = list
    }

    /**
     * The row is its own click listener and is registered through the binding's clickListener
     * variable.
     */
    class AddNewListViewHolder(
        binding: ListItemAddPersonalListBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener  {
        init {
            binding.clickListener = this
        }

        override fun onClick(v: View?) {
            // The nav controller is looked up from the clicked view, and nothing happens if the
            // view is null.
            v?.findNavController()?.navigateSafe(MyPrivevoFragmentDirections.myPrivevoFragmentToListNameFragment("", "", "", "Tab: My Bookhaven"))
        }
    }
}
