package net.privevo.reader

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.data.network.GraphqlWebservice
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.fragment.ReturnBookDialogFragment
import net.privevo.reader.view.PrivevoDialogMaterial

/**
 * The borrow and upsell decisions: what the account lacks for a book, and borrowing it when nothing is lacking.
 */
object Business {

    /** What to offer a user who may not read or listen to a book in full; NONE when the account covers it. */
    enum class UpSellType {
        NONE,
        REGISTERED2BASIC,
        REGISTERED2PROFESSIONAL,
        REGISTERED2AUDIO,
        BASIC2PROFESSIONAL,
        EXUSER2BASIC,
        EXUSER2PROFESSIONAL,
        EXUSER2AUDIO,
        EBOOK2AUDIO,
        AUDIO2EBOOK
    }

    private const val SHELF_LIMIT_REACHED = "Shelf space limit reached"

    /**
     * Non-subscribers are offered a subscription: a former subscriber (no trial left) the "ex-user" one, anyone else
     * the one for new members. Subscribers are offered what their subscription lacks: audiobooks, e-books or
     * professional books.
     */
    fun getUpsellType(isProfessional: Boolean, isAudiobook: Boolean): UpSellType {
        if (!UserAccount.isSubscriber()) {
            val exUser = !UserAccount.isAnonymous() && !UserAccount.isTrialAllowed()
            return when {
                isAudiobook -> if (exUser) UpSellType.EXUSER2AUDIO else UpSellType.REGISTERED2AUDIO
                isProfessional -> if (exUser) UpSellType.EXUSER2PROFESSIONAL else UpSellType.REGISTERED2PROFESSIONAL
                else -> if (exUser) UpSellType.EXUSER2BASIC else UpSellType.REGISTERED2BASIC
            }
        }
        return when {
            isAudiobook && !UserAccount.hasAudiobooksSubscription() -> UpSellType.EBOOK2AUDIO
            !isAudiobook && !UserAccount.isPremium() -> UpSellType.AUDIO2EBOOK
            !isAudiobook && isProfessional && !UserAccount.canReadProfessionalBooks() -> UpSellType.BASIC2PROFESSIONAL
            else -> UpSellType.NONE
        }
    }

    /**
     * Borrows the book when the account covers it, else shows the upsell. The result goes to requestState; on success
     * the book joins the local shelf (an e-book is downloaded) before onBorrowed runs. A full shelf opens the return
     * dialog, from which the borrow is tried again (fromReturnDialog: then the failure is only reported).
     */
    fun borrow(
        activity: FragmentActivity,
        book: Book,
        fragmentManager: FragmentManager,
        requestState: MutableLiveData<RequestState>,
        onBorrowed: Runnable?,
        onDismissed: Runnable?,
        fromReturnDialog: Boolean = false
    ) {
        val corelibWebservice = InjectorUtils.getCorelibWebservice()
        if (corelibWebservice.isOfflineMode.value == true) {
            PrivevoDialogMaterial.popYouHaveToBeOnline(activity)
            return
        }
        val upSellType = getUpsellType(book.isProfessional, book.isAudiobook)
        if (upSellType != UpSellType.NONE) {
            PrivevoDialogMaterial.popYouHaveToBePremium(activity, upSellType)
            return
        }

        val repository = InjectorUtils.getCatalogRepository()
        val borrowState = MutableLiveData<RequestState>()
        borrowState.observeForever(object : Observer<RequestState> {
            override fun onChanged(value: RequestState) {
                if (value.pending) return
                borrowState.removeObserver(this)
                if (value.successful) {
                    repository.addBookToLocalBorrowedList(book)
                    if (book.mediaType == GraphqlWebservice.MediaType.MEDIA_TYPE_EBOOK) corelibWebservice.download(book.id)
                    onBorrowed?.run()
                } else if (value.errorMessage == SHELF_LIMIT_REACHED && !fromReturnDialog) {
                    ReturnBookDialogFragment.newInstance(activity, book.id, onBorrowed, onDismissed)
                        .show(fragmentManager, ReturnBookDialogFragment::class.java.simpleName)
                }
                requestState.value = value
            }
        })
        repository.borrowBook(book.id, borrowState)
    }

    /** In the list of marked books, a book unmarked since the list loaded keeps its row but no longer shows. */
    fun isMarkedCellToBeHidden(sorting: String, listId: String, book: Book?): Boolean =
        listId == GraphqlWebservice.BookListType.marked && book?.isMarked == false
}
