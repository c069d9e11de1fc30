/*
 * Lays out a book details screen as a fixed sequence of section rows, each section type with its
 * own view holder. The row list is chosen once, at construction, from the view model's offline
 * flag and whether the current book is part of a series. Callers ask for a fresh reload of a
 * section by setting its refresh flag. The next bind of that section passes the flag to the holder
 * and clears it, so each request is used only once.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.adapter.viewholder.book_details.BookDetailsCategoriesViewHolder
import net.privevo.reader.adapter.viewholder.book_details.BookDetailsDescriptionViewHolder
import net.privevo.reader.adapter.viewholder.book_details.BookDetailsReviewsViewHolder
import net.privevo.reader.adapter.viewholder.book_details.BookDetailsSeriesViewHolder
import net.privevo.reader.adapter.viewholder.book_details.BookDetailsShortInfoViewHolder
import net.privevo.reader.adapter.viewholder.book_details.BookDetailsSimilarTitlesViewHolder
import net.privevo.reader.adapter.viewholder.book_details.BookDetailsTopViewHolder
import net.privevo.reader.data.model.Book
import net.privevo.reader.databinding.ItemBookDetailsCategoriesBinding
import net.privevo.reader.databinding.ItemBookDetailsDescriptionBinding
import net.privevo.reader.databinding.ItemBookDetailsReviewsBinding
import net.privevo.reader.databinding.ItemBookDetailsSeriesBinding
import net.privevo.reader.databinding.ItemBookDetailsShortInfoBinding
import net.privevo.reader.databinding.ItemBookDetailsSimilarTitlesBinding
import net.privevo.reader.databinding.ItemBookDetailsTopBinding
import net.privevo.reader.viewmodel.BookDetailsViewModel

class BookDetailsAdapter(
    private val bookDetailsViewModel: BookDetailsViewModel,
    private val fragment: Fragment,
    private val rv: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant's ordinal doubles as the RecyclerView view type, so reordering or inserting
     * constants changes the numbers that onCreateViewHolder matches against.
     */
    enum class ItemType {
        Top,
        Description,
        ShortInfo,
        Reviews,
        Categories,
        MoreSeries,
        SimilarTitles
    }

    /**
     * Computed once when the adapter is constructed; a later change to offline mode or to the book
     * does not rebuild it unless the list is reassigned.
     */
    var list: List<ItemType> = buildList()
    /**
     * One-shot flags, each read and reset to false in onBindViewHolder by the holder type it
     * belongs to.
     */
    var refreshTop = false
    var refreshDescription = false
    var refreshSimilar = false
    var refreshSeries = false
    var refreshRatings = false

    /**
     * Offline mode yields three rows. Online, a book in a series gets seven rows with MoreSeries
     * before SimilarTitles, and any other book gets six, including a book not loaded yet whose
     * value is null.
     */
    private fun buildList(): List<ItemType> {
        return if (bookDetailsViewModel.offlineMode.value == true) { // for offline mode we build different content list
            listOf(
                ItemType.Top,
                ItemType.Description,
                ItemType.ShortInfo
            )
        } else {
            when {
                bookDetailsViewModel.book.value?.isPartOfSeries == true -> {
                    listOf(
                        ItemType.Top,
                        ItemType.Description,
                        ItemType.ShortInfo,
                        ItemType.Reviews,
                        ItemType.Categories,
                        ItemType.MoreSeries,
                        ItemType.SimilarTitles
                    )
                }
                else -> {
                    listOf(
                        ItemType.Top,
                        ItemType.Description,
                        ItemType.ShortInfo,
                        ItemType.Reviews,
                        ItemType.Categories,
                        ItemType.SimilarTitles
                    )
                }
            }
        }
    }

    /**
     * Sets the flags for similar titles, series, description and reviews, but not the top row,
     * which refreshTopItem handles; ShortInfo and Categories have no flag at all.
     */
    fun forceRefreshLists() {
        refreshSimilar = true
        refreshSeries = true
        refreshDescription = true
        refreshRatings = true
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Example: for a book not in a series, position 5 is SimilarTitles, so the view type is 6, not
     * 5.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A flag is cleared right after its holder binds, so later rebinds of the same row, such
        // as after scrolling, pass false.
        when (holder) {
            is BookDetailsTopViewHolder -> {
                holder.bind(refreshTop)
                refreshTop = false
            }
            is BookDetailsDescriptionViewHolder -> {
                holder.bind(refreshDescription)
                refreshDescription = false
            }
            is BookDetailsShortInfoViewHolder -> {
                holder.bind()
            }
            is BookDetailsCategoriesViewHolder -> {
                holder.bind()
            }
            is BookDetailsReviewsViewHolder -> {
                holder.bind(refreshRatings)
                refreshRatings = false
            }
            is BookDetailsSeriesViewHolder -> {
                holder.bind(refreshSeries)
                refreshSeries = false
            }
            is BookDetailsSimilarTitlesViewHolder -> {
                holder.bind(refreshSimilar)
                refreshSimilar = false
            }
        }
    }

    /**
     * Maps a view type back to its section; any value not matched by an earlier branch, in
     * practice SimilarTitles, falls to the last branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when {
            viewType == ItemType.Top.ordinal -> {
                BookDetailsTopViewHolder(
                    ItemBookDetailsTopBinding.inflate(layoutInflater, parent, false),
                    bookDetailsViewModel, fragment, rv
                )
            }
            viewType == ItemType.Description.ordinal -> {
                BookDetailsDescriptionViewHolder(
                    ItemBookDetailsDescriptionBinding.inflate(layoutInflater, parent, false),
                    fragment, rv, bookDetailsViewModel.bookId
                )
            }
            viewType == ItemType.ShortInfo.ordinal -> {
                BookDetailsShortInfoViewHolder(
                    ItemBookDetailsShortInfoBinding.inflate(layoutInflater, parent, false),
                    fragment, bookDetailsViewModel.bookId
                )
            }
            viewType == ItemType.Reviews.ordinal -> {
                BookDetailsReviewsViewHolder(
                    ItemBookDetailsReviewsBinding.inflate(layoutInflater, parent, false),
                    fragment, bookDetailsViewModel
                )
            }
            viewType == ItemType.Categories.ordinal -> {
                BookDetailsCategoriesViewHolder(
                    ItemBookDetailsCategoriesBinding.inflate(layoutInflater, parent, false),
                    fragment, bookDetailsViewModel.bookId
                )
            }
            viewType == ItemType.MoreSeries.ordinal -> {
                // The series id is read from the book when the holder is created, and an empty
                // string is passed when no book is loaded.
                val book: Book? = bookDetailsViewModel.book.value
                BookDetailsSeriesViewHolder(
                    ItemBookDetailsSeriesBinding.inflate(layoutInflater, parent, false), fragment,
                    seriesId = book?.seriesId ?: "", bookDetailsViewModel.bookId
                )
            }
            else -> {
                BookDetailsSimilarTitlesViewHolder(
                    ItemBookDetailsSimilarTitlesBinding.inflate(layoutInflater, parent, false),
                    fragment, bookDetailsViewModel.bookId
                )
            }
        }
    }

    /**
     * Marks the top row for a refresh on its next bind; this method does not trigger a rebind
     * itself.
     */
    fun refreshTopItem() {
        refreshTop = true
    }
}
