/*
 * Backs a screen that shows one personal book list, or the borrowed list, as paged books along
 * with state the UI derives from it. The constructor picks the list LiveData from the repository
 * according to listType. It then derives the content, empty-state visibility and empty-message
 * streams from that LiveData and the base class's requestState. Finally it builds the paging flow
 * through repo.getPersonalBooksList, which receives personalBookList, booksCountLiveData and
 * requestState to fill in. reloadDataSource clears the books held in memory and rebuilds the
 * paging flow with the same arguments.
 */
package net.privevo.reader.viewmodel

import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import net.privevo.reader.R
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.repository.PersonalBooksRepository

class PersonalBookListViewModel(
    val repo: PersonalBooksRepository,
    val corelibWebservice: CorelibWebservice,
    private val personalListId: String?,
    private val listType: String = "",
    resources: Resources
) : BasePagingBookListViewModel() {

    var scrollState: Parcelable? = null

    companion object {
        const val LIST_PAGE_SIZE = 20
    }

    val personalBookList: MutableLiveData<PersonalList>
    val hasContent: LiveData<Boolean>
    val personalListEmptyVisible: LiveData<Boolean>
    val personalListEmptyMessage: LiveData<String>
    val offlineMode: MutableLiveData<Boolean>
    val childMode: MutableLiveData<Boolean>

    override var pagingBookList: Flow<PagingData<Book>>? = null
    var init: Boolean = false
        get() = field
        set(value) { field = value }

    init {
        // The BORROWED type reads the repository's borrowed LiveData; any other type loads the
        // list by id, and a null id becomes an empty string.
        personalBookList =
            if (listType == "BORROWED") repo.borrowedBooksLiveData else repo.personalListLiveData(personalListId ?: "")
        hasContent = personalBookList.map { list -> list.books.isNotEmpty() }
        // The empty state shows only once a request has finished successfully and the list has no
        // books, so a pending or failed request keeps it hidden.
        personalListEmptyVisible = combine(requestState.asFlow(), hasContent.asFlow()) { requestState, hasContent ->
            !requestState.pending && requestState.successful && !hasContent
        }.asLiveData()
        // The message is recomputed whenever the list or the user changes. childMode is read as a
        // snapshot, so toggling it alone does not emit a new message, and distinctUntilChanged
        // drops repeated identical strings.
        personalListEmptyMessage = combine(personalBookList.asFlow(), corelibWebservice.user.asFlow(), { list, user ->
            if (repo.childMode().value != true) {
                // A null listType falls through to the elvis and yields the generic EmptyList
                // text.
                list.listType?.let {
                    // Most branches give a resource id. CUSTOM returns early from the combine
                    // lambda because its string needs the list title as a format argument.
                    resources.getString(
                        when (list.listType) {
                            "FAVOURITE" -> R.string.EmptyListFavorites
                            "LAST_OPENED" -> R.string.EmptyListLastRead
                            "MARKED" -> R.string.EmptyListMarked
                            "READ" -> R.string.EmptyListAlreadyRead
                            "BORROWED" -> getEmptyBorrowedListMessage(user)
                            "UNINTERESTING" -> R.string.EmptyListUninteresting
                            "CUSTOM" -> return@combine (resources.getString(R.string.EmptyListUserList, list.title))
                            "RETURNED" -> R.string.EmptyListBorrowHistory
                            else -> R.string.EmptyList
                        }
                    )
                } ?: resources.getString(R.string.EmptyList)
            } else {
                resources.getString(R.string.EmptyListChildMode)
            }
        }).distinctUntilChanged().asLiveData()
        offlineMode = repo.offlineMode
        childMode = repo.childMode()

        // The repository fills personalBookList, booksCountLiveData and requestState as pages
        // load, which drives the derived streams above.
        pagingBookList =
            initializePagingList(
                repo.getPersonalBooksList(
                    listId = personalListId ?: "",
                    pageSize = LIST_PAGE_SIZE,
                    resultLiveData = personalBookList,
                    booksCount = booksCountLiveData,
                    requestState = requestState,
                    isBorrowedList = isBorrowedList()
                )
            )
    }

    /**
     * The payment-error flag is checked before the user-pause flag, so when both are set the
     * payment-error message wins. A null user gets the plain borrowed message.
     */
    private fun getEmptyBorrowedListMessage(user: User?): Int {
        return when {
            user?.isSubscriptionPausedByPaymentError == true -> R.string.EmptyListBorrowedPaymentError
            user?.isSubscriptionPausedByUser == true -> R.string.EmptyListBorrowedPausedSubscription
            else -> R.string.EmptyListBorrowed
        }
    }

    // A list without an id is treated as the borrowed list
    private fun isBorrowedList(): Boolean {
        return listType == "BORROWED" || personalListId.isNullOrEmpty()
    }

    /**
     * Uses the same arguments as the constructor. Observers that collected the old flow must read
     * pagingBookList again to see the new one.
     */
    private fun reloadBooks() {
        pagingBookList = null
        pagingBookList =
            initializePagingList(
                repo.getPersonalBooksList(
                    listId = personalListId ?: "",
                    pageSize = LIST_PAGE_SIZE,
                    resultLiveData = personalBookList,
                    booksCount = booksCountLiveData,
                    requestState = requestState,
                    isBorrowedList = isBorrowedList()
                )
            )
    }

    fun removeList() {
        // A fresh MutableLiveData is passed as the result holder, so the outcome of the removal is
        // not observed here.
        repo.removePersonalList(personalListId ?: "", MutableLiveData())
    }

    override fun onBookListEvent(event: PagingListEvent) {
        if (event is PagingListEvent.Remove) {
            // Remove events for other list types are ignored, so one list's removals never touch
            // another list's items.
            if (event.listType == listType) removeListItem(event)
        }
    }

    fun reloadDataSource() {
        // Empties the current list object in place and sets it again, so hasContent and the
        // message streams emit. If no list has loaded yet, the value stays null.
        personalBookList.value = personalBookList.value?.also {
            it.books = emptyList()
        }
        reloadBooks()
    }
}
