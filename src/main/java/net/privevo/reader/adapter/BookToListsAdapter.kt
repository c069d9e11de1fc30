/*
 * Lists a book's personal lists as selectable rows, with a cover header at position 0 and an
 * add-new-list row at the end. getItemViewType maps positions to the PersonalListItemType
 * ordinals, and onCreateViewHolder builds the matching holder. onBindViewHolder feeds list entries
 * into BookToListViewHolder, using the position shifted by one for the cover. The list is replaced
 * through submitList or the list property.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.R
import net.privevo.reader.adapter.viewholder.BookToListViewHolder
import net.privevo.reader.data.model.BookPersonalList
import net.privevo.reader.databinding.ListItemAddPersonalListBinding
import net.privevo.reader.databinding.ListItemBookCoverBinding
import net.privevo.reader.databinding.ListItemSelectablePersonalListBinding
import net.privevo.reader.fragment.BookToListsFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.BookDetailsViewModel
import net.privevo.reader.viewmodel.BookToListsViewModel

class BookToListsAdapter(
        val fragmentActivity: FragmentActivity,
        val bookId: String,
        val viewModel: BookDetailsViewModel,
        private val bookToListsViewModel: BookToListsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: List<BookPersonalList> = emptyList()

    enum class PersonalListItemType {
        List,
        AddNewList,
        HideBorrow,
        BookCover
    }

    override fun getItemCount(): Int {
        // With three lists there are five rows: the cover at 0, lists at 1 to 3, and add-new at 4.
        // With no lists there are only the cover and add-new.
        return list.size + 1 + 1 // 1 for add new list and 1 for book cover
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> PersonalListItemType.BookCover.ordinal
            // For a user who isn't a subscriber, position 1, which holds the first list, gets the
            // empty HideBorrow layout instead of a list row.
            position == 1 && list.isNotEmpty() -> {
                if (!viewModel.isUserSubscriber()) PersonalListItemType.HideBorrow.ordinal else PersonalListItemType.List.ordinal
            }
            // Reached for positions 1 to list.size. When list is empty, position 1 falls through
            // to AddNewList.
            position < (list.size + 1) -> PersonalListItemType.List.ordinal
            else -> PersonalListItemType.AddNewList.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PersonalListItemType.BookCover.ordinal -> {
                val binding = ListItemBookCoverBinding.inflate(layoutInflater, parent, false)
                BookCoverViewHolder(binding, viewModel)
            }
            PersonalListItemType.HideBorrow.ordinal -> {
                val view = LayoutInflater.from(parent.rootView.context)
                        .inflate(R.layout.list_item_book_empty, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            PersonalListItemType.List.ordinal -> BookToListViewHolder(
                    ListItemSelectablePersonalListBinding.inflate(layoutInflater, parent, false),
                    fragmentActivity,
                    bookId,
                    viewModel,
                    bookToListsViewModel
            )
            else -> AddNewListViewHolder(ListItemAddPersonalListBinding.inflate(layoutInflater, parent, false),
                    bookId,
                    bookToListsViewModel
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Subtracts the cover row, so position 2 reads list[1]. Only list rows are bound, while
        // the cover, placeholder and add-new holders get their data when created.
        val pos = if (position > 0) position - 1 else position
        if (holder is BookToListViewHolder && list.isNotEmpty()) {
            holder.bind(list[pos])
        }
    }

    /**
     * Stores the given list as is, and getItemCount and later binds read from it.
     */
    fun submitList(list: MutableList<BookPersonalList>) {
        this.list = list
    }

    class AddNewListViewHolder(
            binding: ListItemAddPersonalListBinding,
            val bookId: String,
            val viewModel: BookToListsViewModel
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.clickListener = this@AddNewListViewHolder
        }

        override fun onClick(view: View?) {
            // Flags the click on the shared BookToListsViewModel before navigating to the new-list
            // screen with this book's id.
            viewModel.addListClicked.value = true

            view?.let {
                    Navigation.findNavController(it)?.navigateSafe(
                            BookToListsFragmentDirections.bookToListsFragmentToNewListActivity(bookId, "", "", "Add To List"))
            }
        }
    }

    class BookCoverViewHolder(
            binding: ListItemBookCoverBinding,
            val viewModel: BookDetailsViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The cover's view model is set once at creation, since onBindViewHolder never binds
            // this holder.
            binding.viewModel = viewModel
        }
    }
}
