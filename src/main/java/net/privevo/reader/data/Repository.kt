/*
 * Connects UI callers to the data sources. Most methods read the current user's token from
 * corelibWebservice.user, add the language code, and pass a caller-supplied LiveData to a
 * webservice call that fills it; without a token they do nothing. The main shared state is the
 * borrowed shelf: borrowedBooksList is changed in place and posted to borrowedBooksLiveData. It is
 * first loaded from the local database in init and later refreshed from the network by the sync
 * methods. Adding a book to a list updates LiveData at once, while list removals, returns and list
 * deletion wait for a successful RequestState. Database writes run on
 * PrivevoApplication.appSessionScope, mostly on Dispatchers.IO, so they finish after the calling
 * method has returned.
 */
package net.privevo.reader.data

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.billing.SessionStopwatch
import net.privevo.reader.billing.SessionSummary
import net.privevo.reader.data.db.DatabaseService
import net.privevo.reader.data.download.DownloadController
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.BookPersonalList
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.EbookPosition
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.data.model.ListOfAuthors
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.Ratings
import net.privevo.reader.data.model.ReadingLanguage
import net.privevo.reader.data.model.RecommendedBookList
import net.privevo.reader.data.model.RecommenderCategory
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review
import net.privevo.reader.data.model.SearchResult
import net.privevo.reader.data.model.SimilarBooks
import net.privevo.reader.data.model.Speaker
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.model.ThemeList
import net.privevo.reader.data.model.User
import net.privevo.reader.data.model.UserInfo
import net.privevo.reader.data.network.CommandService
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.network.GraphqlWebservice
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.data.network.SearchHandler
import net.privevo.reader.extension.observeOnce
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.view.widget.WidgetBookInfo
import java.util.Date

/**
 * The constructor is private, so instances come only from getInstance, which always passes the
 * application context rather than the caller's context.
 */
class Repository private constructor(
    private val context: Context,
    private val webservice: GraphqlWebservice,
    internal val corelibWebservice: CorelibWebservice,
    private val commandService: CommandService,
    internal val databaseService: DatabaseService,
    private val downloadController: DownloadController,
) {
    companion object {
        /**
         * A static Context field does not tie the object to a screen here, because getInstance
         * stores only context.applicationContext, which lasts as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: Repository? = null

        fun getInstance(
            context: Context,
            webservice: GraphqlWebservice,
            corelibWebservice: CorelibWebservice,
            commandService: CommandService,
            databaseService: DatabaseService,
            downloadController: DownloadController
        ) =
            instance ?: synchronized(this) {
                instance ?: Repository(
                    context.applicationContext,
                    webservice,
                    corelibWebservice,
                    commandService,
                    databaseService,
                    downloadController
                ).also {
                    instance = it
                }
            }
    }

    /**
     * Typed List<Any> because getMyPrivevo fills it with mixed entries. The local create, remove
     * and rename helpers therefore find lists by checking is PersonalList and matching the id.
     */
    private val personalLists = MutableLiveData<List<Any>>()
    /**
     * This flag and the three below are only ever set to true in this class, each after a local
     * list edit, so observers can refresh. They are assigned with setValue, so the methods that
     * set them must run on the main thread.
     */
    val markedListUpdated = MutableLiveData<Boolean>()
    val markedAsReadListUpdated = MutableLiveData<Boolean>()
    val uninterestingListUpdated = MutableLiveData<Boolean>()
    val customListUpdated = MutableLiveData<Boolean>()
    /**
     * Filled by webservice.getMyPrivevo inside updatePersonalLists and exposed through
     * getBorrowedBooksId.
     */
    private val borrowedBooksId = MutableLiveData<String>()
    /**
     * Every check in this class compares with == true or == false. While the value is still null,
     * a method gated on == false skips its network call and a method gated on == true skips its
     * offline branch.
     */
    val offlineMode = corelibWebservice.isOfflineMode
    /**
     * The one PersonalList object behind the shelf. Local updates change its books, booksCount,
     * listType and isCustomList in place and then post this same object to borrowedBooksLiveData.
     */
    val borrowedBooksList = ObjectPool.getPersonalListOrNew("BORROWED")
    /**
     * The observed shelf state. isBorrowed, getIsBorrowedLiveData, the shelf-limit methods and the
     * media playlist read its current value; the local-database load and the network sync post
     * into it.
     */
    private val borrowedBooksLiveData = ObjectPool.getPersonalListLiveData(
        "BORROWED"
    )
    /**
     * Exposed as a plain field for Java callers. It is the same LiveData that clearLastCommand
     * resets to null.
     */
    @JvmField
    val command = commandService.command
    /**
     * userInfo is filled by getUserInfo. childMode is filled by getUserInfo, setChildMode and
     * setChildModePin.
     */
    val userInfo = MutableLiveData<UserInfo>()
    val childMode = MutableLiveData<Boolean>()
    /**
     * The initial filter is read from PrivevoSettings when the repository is built, so the choice
     * carries over between launches. setLibraryMediaTypeFilter updates both the setting and this
     * LiveData.
     */
    val libraryMediaTypeFilter: MutableLiveData<MediaTypeFilter> =
        MutableLiveData<MediaTypeFilter>(
            MediaTypeFilter.fromId(
                PrivevoSettings.getLibraryMediaFormat()
            )
        )

    /**
     * A StateFlow, unlike the library filter. setInspirationMediaTypeFilter assigns its value
     * directly, which works from any thread, and assigning a filter equal to the current one emits
     * nothing.
     */
    val inspirationMediaTypeFilter: MutableStateFlow<MediaTypeFilter> =
        MutableStateFlow<MediaTypeFilter>(
            MediaTypeFilter.fromId(
                PrivevoSettings.getInspirationMediaFormat()
            )
        )

    /**
     * Starts false. syncReadingProgress posts true when a borrowed book's progress passes 0.5. No
     * method in this class sets it back.
     */
    val reviewRequestTrigger: MutableLiveData<Boolean> = MutableLiveData(false)

    val borrowToSelectTrackDialogLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Posts an empty personal-lists value so observers start with a non-null list. It then starts
     * the background load of the borrowed shelf from the database, using a throwaway request state
     * that nothing observes.
     */
    init {
        personalLists.postValue(listOf())
        updateBorrowedBooksListFromLocalDB(borrowedBooksLiveData, MutableLiveData())
    }

    /**
     * Runs on IO. First, for each stored borrowed book whose mediaType is 1, the book's track
     * downloads are cancelled and removed. This must happen before clearDatabase, because the
     * tracks are listed from the database rows that the clear deletes. The in-memory shelf is then
     * emptied and posted, and finally requestState receives false.
     */
    fun clearDatabaseAndStorage(requestState: MutableLiveData<Boolean>) {
        PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
            databaseService.borrowedBooksDao.getBooksAndTracks().forEach {
                if (it.book.mediaType == 1) {
                    downloadController.cancelAndRemoveReleaseDownload(it.tracks)
                }
            }
            databaseService.clearDatabase()

            borrowedBooksList.books = emptyList()
            borrowedBooksLiveData.postValue(borrowedBooksList)

            requestState.postValue(false)
        }
    }

    /**
     * With no token, nothing is sent and requestState is left untouched. The Apollo cache is
     * cleared as soon as webservice.deleteUserAccount returns, without waiting on requestState.
     */
    fun deleteUserAccount(requestState: MutableLiveData<RequestState>) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.deleteUserAccount(token, requestState)
            clearCache()
        }
    }

    fun clearCache() {
        webservice.clearApolloCache()
    }

    fun setInspirationMediaTypeFilter(filter: MediaTypeFilter) {
        PrivevoSettings.setInspirationMediaFormat(filter.id)
        inspirationMediaTypeFilter.value = filter
    }

    /**
     * Uses postValue, so the LiveData changes later on the main thread. Reading
     * libraryMediaTypeFilter.value straight after this call can still return the old filter,
     * although the setting is already saved.
     */
    fun setLibraryMediaTypeFilter(filter: MediaTypeFilter) {
        PrivevoSettings.setLibraryMediaFormat(filter.id)
        libraryMediaTypeFilter.postValue(filter)
    }

    fun setNickname(author: String) {
        corelibWebservice.setNickname(author)
    }

    fun getReadingLanguageOptions(liveData: MutableLiveData<List<ReadingLanguage>>) {
        corelibWebservice.getReadingLanguageOptions(liveData)
    }

    /**
     * Starts the save, then attaches a forever observer to requestState. The observer clears the
     * webservice cache when a state is successful and detaches itself at the first state that is
     * no longer pending. observeForever must be called on the main thread.
     */
    fun saveReadingLanguage(lang: ReadingLanguage, requestState: MutableLiveData<RequestState>) {
        corelibWebservice.saveReadingLanguage(lang, requestState)
        val requestStateObserver = object : Observer<RequestState> {
            override fun onChanged(state: RequestState) {
                if (state.successful) {
                    webservice.clearCache()

                }
                if (!state.pending) {
                    requestState.removeObserver(this)
                }
            }
        }
        requestState.observeForever(requestStateObserver)
    }

    /**
     * Maps each shelf update to whether any book has this id; a null list or null books gives
     * false. distinctUntilChanged drops repeats, so observers are called only when the borrowed
     * status flips, for example false to true after a borrow syncs.
     */
    fun getIsBorrowedLiveData(bookId: String): LiveData<Boolean> {
        return borrowedBooksLiveData
            .map { list -> list?.books?.any { it.id == bookId } == true }
            .distinctUntilChanged()
    }

    fun getUserLiveData(): MutableLiveData<User?> {
        return corelibWebservice.user
    }

    /**
     * Three outcomes. No token or an anonymous account gives the log-in-first text. A logged-in
     * non-subscriber gets the no-member text. Only a subscriber triggers the network fetch of the
     * borrowed list, which also receives borrowedBooksList and offlineMode.
     */
    suspend fun getWidgetBookItems(): WidgetBookInfo {
        val token = corelibWebservice.user.value?.token
        if (token != null && !UserAccount.isAnonymous()) {
            return if (UserAccount.isSubscriber()) {
                webservice.getWidgetContent(
                    "BORROWED",
                    getLang(),
                    token,
                    borrowedBooksList,
                    offlineMode
                )
            } else {
                WidgetBookInfo.Unavailable(context.getString(R.string.WidgetTextNoMember))
            }
        } else {
            return WidgetBookInfo.Unavailable(context.getString(R.string.WidgetLoginFirst))
        }
    }

    fun getBorrowedBooksId(): MutableLiveData<String> {
        return borrowedBooksId
    }

    /**
     * Checks the loaded shelf with contains, which uses Book.equals. Only when the shelf LiveData
     * has no value does it fall back to the book's own listTypeInclusion. So a loaded but empty
     * shelf returns false even if listTypeInclusion contains BORROWED.
     */
    fun isBorrowed(book: Book?): Boolean {
        if (book == null) return false
        val bookList = borrowedBooksLiveData.value?.books
        return bookList?.contains(book)
            ?: (book.listTypeInclusion.contains("BORROWED"))
    }

    /**
     * Audiobook progress is compared against 100. For example, borrowed audiobooks at 99 and 100
     * give true, and audiobooks at 100 and 100 give false.
     */
    fun isAudiobookDownloadInProgress(): Boolean {
        try {
            return borrowedBooksList.books.any { it.isAudiobook && it.calculatedDownloadProgress < 100 }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Ebook progress comes from corelibWebservice.getDownloadProgress and is compared against
     * exactly 1.0f, not 100. Any other value, including a partial one such as 0.4f, counts as in
     * progress. A shelf with no ebooks returns false straight away.
     */
    fun isEbookDownloadInProgress(): Boolean {
        val allOfflineBooks = borrowedBooksList.books.filter { !it.isAudiobook }
        if (allOfflineBooks.isEmpty()) return false

        return allOfflineBooks.any { corelibWebservice.getDownloadProgress(it.id) != 1.0f }
    }

    /**
     * An unloaded or empty list returns false. Otherwise the result is true only when no
     * non-audiobook is found. For example, [audiobook, audiobook] gives true and [audiobook,
     * ebook] gives false.
     */
    fun listContainsAudiobooksOnly(listId: String): Boolean {
        val personalListLiveData = getPersonalListLiveData(listId)
        if (personalListLiveData.value?.books.isNullOrEmpty()) return false

        return personalListLiveData.value?.books?.firstOrNull { !it.isAudiobook } == null
    }

    /**
     * Chapter 0 at position 0 sets the pooled book's readingProgress to null instead of a zero
     * position. The database still receives the raw chapter, position and percentage. The
     * in-memory change is immediate; the database write runs later on IO.
     */
    fun setLastReadingPosition(
        bookIdentifier: String, chapterIndex: Int,
        position: Int, percentage: Float,
    ) {
        val book = ObjectPool.getBookOrNew(bookIdentifier)
        val ebookPosition = if (chapterIndex == 0 && position == 0) {
            null
        } else {
            EbookPosition(chapterIndex, position, percentage.toDouble())
        }
        book.readingProgress = ebookPosition

        updateLocalLastReadingPosition(bookIdentifier, chapterIndex, position, percentage)
    }

    fun getAuthorsListLiveData(id: String?): MutableLiveData<ListOfAuthors> =
        ObjectPool.getAuthorsListLiveData(id ?: "")

    fun getBorrowedBooksLiveData(): MutableLiveData<PersonalList> {
        return borrowedBooksLiveData
    }

    /**
     * Builds a new list with the given book first and the old shelf after it, so the newest borrow
     * leads. A null book, or one already on the shelf, leaves the order unchanged but still
     * reposts. The database insert runs only for a new book, on appSessionScope's default
     * dispatcher. The final setValue requires the main thread.
     */
    fun addBookToLocalBorrowedList(book: Book?) {
        borrowedBooksList.listType = "BORROWED"
        borrowedBooksList.isCustomList = false
        var books = mutableListOf<Book>()
        if (book != null && !borrowedBooksList.books.contains(book)) {
            books.add(book)
            PrivevoApplication.appSessionScope.launch {
                val localBook = Transform.toLocalBook(book)
                databaseService.borrowedBooksDao.addBook(localBook)
            }
        }
        books.addAll(borrowedBooksList.books)
        borrowedBooksList.books = books
        borrowedBooksLiveData.value = borrowedBooksList
    }

    /**
     * Removes the book by id from memory only; returnBook deletes the database row separately.
     * booksCount is recomputed from the filtered list, and postValue lets this run off the main
     * thread, for example from a request's completion.
     */
    fun removeBookFromLocalBorrowedList(bookId: String) {
        val books = borrowedBooksList.books.toMutableList().filter { it.id != bookId }.toMutableList()

        borrowedBooksList.listType = "BORROWED"
        borrowedBooksList.isCustomList = false
        borrowedBooksList.booksCount = books.size
        borrowedBooksList.books = books

        borrowedBooksLiveData.postValue(borrowedBooksList)
    }

    fun getPersonalLists(): MutableLiveData<List<Any>> {
        return personalLists
    }

    fun getPersonalListLiveData(id: String?): MutableLiveData<PersonalList> {
        return ObjectPool.getPersonalListLiveData(id ?: "")
    }

    fun getCollectionListLiveData(id: String?): MutableLiveData<ListOfCollections> =
        ObjectPool.getCollectionListLiveData(id ?: "")

    /**
     * Each call wraps the pooled Category in a new MediatorLiveData, so two callers get separate
     * holders for the same object. Setting value here requires the main thread.
     */
    fun initPublicBookList(
        categoryId: String,
        mediaTypeFilter: MediaTypeFilter = MediaTypeFilter.defaultValue
    ): MutableLiveData<Category> {
        val liveData: MutableLiveData<Category> = MediatorLiveData()
        liveData.value = ObjectPool.getCategoryOrNew(id = categoryId, filter = mediaTypeFilter)
        return liveData
    }

    fun getPublicBookList(
        categoryId: String,
        category: MutableLiveData<Category>,
        requestState: MutableLiveData<RequestState>,
        sort: String,
        offset: Int,
        limit: Int,
        isCellPage: Boolean,
        mediaTypeFilter: MediaTypeFilter = MediaTypeFilter.defaultValue
    ) {
        // As in most fetchers here, the whole call is skipped when there is no token, so
        // requestState keeps its old value. The two queries take their arguments in different
        // orders: the cell query takes limit, offset, sort, and the full page takes sort, limit,
        // offset.
        corelibWebservice.user.value?.token?.let { token ->
            if (isCellPage) {
                webservice.getCategoryPageCellBooks(
                    categoryId,
                    token,
                    getLang(),
                    limit,
                    offset,
                    sort,
                    mediaTypeFilter,
                    category,
                    requestState
                )
            } else {
                webservice.getCategoryPage(
                    categoryId,
                    token,
                    getLang(),
                    sort,
                    limit,
                    offset,
                    mediaTypeFilter,
                    category,
                    requestState
                )
            }
        }
    }

    fun getGeneratedBookList(
        listId: String,
        generatedBookListLiveData: MutableLiveData<GeneratedBookList>,
        offset: Int,
        limit: Int,
        requestState: MutableLiveData<RequestState>,
        mediaTypeFilter: MediaTypeFilter
    ) {
        // The media filter is passed last here, after the LiveData and request state, unlike
        // getPublicBookList.
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getGeneratedBookList(
                listId,
                token,
                getLang(),
                limit,
                offset,
                generatedBookListLiveData,
                requestState,
                mediaTypeFilter
            )
        }
    }

    fun getCategories(
        bookId: String,
        categories: MutableLiveData<List<Category>>,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getCategories(
                bookId,
                token,
                getLang(),
                categories,
                requestState
            )
        }
    }

    fun getFavoriteAuthorsListId(
        favoriteAuthorsListId: MutableLiveData<String>,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getFavoriteAuthorsId(token, getLang(), requestState, favoriteAuthorsListId)
        }
    }

    fun getFavoriteCollections(
        id: String,
        favoriteCollections: MutableLiveData<ListOfCollections>,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        limit: Int
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getFavoriteCollections(
                token,
                id,
                getLang(),
                favoriteCollections,
                requestState,
                offset,
                limit
            )
        }
    }

    fun getFavoriteAuthors(
        id: String,
        liveData: MutableLiveData<ListOfAuthors>,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        limit: Int
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getFavoriteAuthors(
                token,
                id,
                getLang(),
                liveData,
                requestState,
                offset,
                limit
            )
        }
    }

    /**
     * Traced cases. Online with a token and updateAudiobookTracks false: getBook, then
     * getBookTracks. Online with the flag true: getBookAndTracks only. Offline with a token and
     * the flag false: getBookTracks, then the local copy is posted. With the flag false and no
     * token, the method returns before the local lookup, so nothing is posted.
     */
    fun getBook(
        bookId: String,
        requestState: MutableLiveData<RequestState>,
        bookLiveData: MutableLiveData<Book>,
        updateAudiobookTracks: Boolean = false
    ) {
        val token = corelibWebservice.user.value?.token
        if (offlineMode.value == false) {
            if (token != null) {
                if (!updateAudiobookTracks) {
                    webservice.getBook(
                        bookId,
                        token,
                        getLang(),
                        requestState,
                        bookLiveData
                    )
                } else {
                    webservice.getBookAndTracks(
                        bookId,
                        token,
                        getLang(),
                        requestState,
                        bookLiveData
                    )
                }
            }
        }
        if (!updateAudiobookTracks) {
            if (token == null) return
            webservice.getBookTracks(
                bookId,
                token,
                getLang(),
                MutableLiveData(),
                bookLiveData
            )
        }
        if (offlineMode.value == true) {
            // Transform.fromLocalBook can return null, for example when no row matches bookId, and
            // then nothing is posted to bookLiveData.
            PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
                // offline: take the book from the local database
                Transform.fromLocalBook(databaseService.borrowedBooksDao.findById(bookId))?.let {
                    bookLiveData.postValue(it)
                }
            }
        }
    }

    fun getCollection(
        collectionId: String,
        collection: MutableLiveData<net.privevo.reader.data.model.Collection>,
        offset: Int,
        limit: Int,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getCollection(collectionId, token, collection, offset, limit, requestState)
        }
    }

    /**
     * Sends the request only when offlineMode is known to be false and a token exists. Otherwise
     * bookLiveData and requestState are left unchanged. getBookDescription and getBookShortInfo
     * below follow the same gate.
     */
    fun getBookCategories(
        bookId: String,
        requestState: MutableLiveData<RequestState>,
        bookLiveData: MutableLiveData<Book>
    ) {
        val token = corelibWebservice.user.value?.token
        if (offlineMode.value == false) {
            token?.let {
                webservice.getBookCategories(
                    bookId,
                    token,
                    getLang(),
                    requestState,
                    bookLiveData
                )
            }
        }
    }

    fun getBookDescription(
        bookId: String,
        requestState: MutableLiveData<RequestState>,
        bookLiveData: MutableLiveData<Book>
    ) {
        val token = corelibWebservice.user.value?.token
        if (offlineMode.value == false) {
            token?.let {
                webservice.getBookDescription(
                    bookId,
                    token,
                    getLang(),
                    requestState,
                    bookLiveData
                )
            }
        }
    }

    fun getBookShortInfo(
        bookId: String,
        requestState: MutableLiveData<RequestState>,
        bookLiveData: MutableLiveData<Book>
    ) {
        val token = corelibWebservice.user.value?.token
        if (offlineMode.value == false) {
            token?.let {
                webservice.getBookShortInfo(
                    bookId,
                    token,
                    getLang(),
                    requestState,
                    bookLiveData
                )
            }
        }
    }

    fun getSpeaker(
        id: String,
        liveData: MutableLiveData<Speaker>,
        sort: String,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        limit: Int
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getSpeaker(
                id,
                token,
                sort,
                getLang(),
                liveData,
                requestState,
                offset,
                limit
            )
        }
    }

    fun getAuthor(
        id: String,
        authorLiveData: MutableLiveData<Author>,
        offset: Int,
        limit: Int,
        sort: String,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getAuthor(
                id,
                token,
                sort,
                getLang(),
                limit,
                offset,
                authorLiveData,
                requestState
            )
        }
    }

    /**
     * Returns a new MediatorLiveData on every call, seeded with the pooled book. Callers such as
     * setBookAsRead change fields on that Book object itself, so the change is seen wherever the
     * same pooled object is held. Setting value requires the main thread.
     */
    fun getBookLiveData(bookId: String): MediatorLiveData<Book> {
        val bookLivedata = MediatorLiveData<Book>()
        bookLivedata.value = ObjectPool.getBookOrNew(bookId)
        return bookLivedata
    }

    fun getBookInLists(
        bookId: String,
        liveData: MutableLiveData<List<BookPersonalList>>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getBookInLists(bookId, getLang(), token, liveData)
        }
    }

    fun getPersonalList(
        bookListId: String,
        liveData: MutableLiveData<PersonalList>,
        requestState: MutableLiveData<RequestState>,
        limit: Int,
        offset: Int
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getPersonalList(
                bookListId,
                getLang(),
                token,
                liveData,
                requestState,
                offset,
                limit
            )
        }
    }

    fun getRecommendedBooks(
        typeId: String?,
        liveData: MutableLiveData<RecommendedBookList>,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getRecommendedBookList(typeId, getLang(), token, liveData, requestState)
        }
    }

    /**
     * requestState defaults to a new LiveData that nothing observes, for callers that only need
     * the ratings.
     */
    fun getRatings(
        bookId: String,
        livedata: MutableLiveData<Ratings>,
        requestState: MutableLiveData<RequestState> = MutableLiveData(),
        limit: Int,
        offset: Int
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getRatings(bookId, token, livedata, requestState, limit, offset)
        }
    }

    fun getReviewLiveData(bookId: String) = ObjectPool.getMyReview(bookId)

    fun getMyReview(
        bookId: String,
        livedata: MutableLiveData<Review>,
        requestState: MutableLiveData<RequestState> = MutableLiveData()
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getMyReview(bookId, token, livedata, requestState)
        }
    }

    fun setReview(
        bookId: String,
        rating: Int,
        headline: String?,
        body: String?,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.setReview(bookId, rating, headline, body, token, requestState)
        }
    }

    /**
     * Passes a new SearchHandler from getSearchHandler on every call. loadSearchResultsPage
     * instead reuses the handler the caller passes in across page requests.
     */
    fun getSearchedBooks(
        query: String,
        limit: Int,
        searchResults: MutableLiveData<SearchResult>,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        lastPage: Int
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.searchBooks(
                getSearchHandler(), token, query, limit,
                getLang(), offset, lastPage, searchResults, requestState
            )
        }
    }

    /**
     * Builds a new handler on each call; nothing is cached in the repository.
     */
    fun getSearchHandler(): SearchHandler {
        return SearchHandler()
    }

    fun loadSearchResultsPage(
        query: String,
        page: Int,
        limit: Int,
        searchHandler: SearchHandler,
        searchResult: MutableLiveData<SearchResult>,
        lastListEvent: MutableLiveData<ListEvent>,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.search(
                searchHandler, query, page, limit, getLang(),
                token, searchResult, lastListEvent, requestState
            )
        }
    }

    fun getSimilarBooks(
        bookId: String,
        liveData: MutableLiveData<SimilarBooks>,
        requestState: MutableLiveData<RequestState>,
        limit: Int,
        offset: Int
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getSimilarBooks(
                bookId,
                getLang(),
                token,
                liveData,
                requestState,
                offset,
                limit
            )
        }
    }

    fun getThemeList(
        id: String,
        limit: Int,
        offset: Int,
        themeList: MutableLiveData<ThemeList>,
        requestState: MutableLiveData<RequestState>,
        mediaTypeFilter: MediaTypeFilter
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getThemeList(
                id,
                token,
                getLang(),
                limit,
                offset,
                themeList,
                requestState,
                mediaTypeFilter
            )
        }
    }

    fun getTheme(
        id: String,
        limit: Int,
        offset: Int,
        liveData: MutableLiveData<Theme>,
        requestState: MutableLiveData<RequestState>,
        mediaTypeFilter: MediaTypeFilter
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getTheme(
                id,
                token,
                limit,
                offset,
                getLang(),
                liveData,
                requestState,
                mediaTypeFilter
            )
        }
    }

    /**
     * The cache is cleared as soon as the call is started, without waiting for requestState. The
     * shared childMode LiveData is handed to the webservice to fill. setChildModePin and
     * triggerResetChildModePinEmail clear the cache the same way.
     */
    fun setChildMode(pin: String, requestState: MutableLiveData<RequestState>) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.setChildMode(pin, childMode, token, requestState)
            clearCache()
        }
    }

    fun setChildModePin(pin: String, requestState: MutableLiveData<RequestState>) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.setChildModePin(pin, token, childMode, requestState)
            clearCache()
        }
    }

    fun triggerResetChildModePinEmail(requestState: MutableLiveData<RequestState>) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.triggerResetChildModePinEmail(token, requestState)
            clearCache()
        }
    }

    /**
     * Fills the shared userInfo and childMode LiveData, and also passes offlineMode to the
     * webservice.
     */
    fun getUserInfo(requestState: MutableLiveData<RequestState>) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getUserInfo(token, userInfo, childMode, offlineMode, requestState)
            clearCache()
        }
    }

    /**
     * Sends one return request for each borrowed book marked professional. A book leaves the
     * in-memory shelf only when its own request succeeds. The return value is the number of books
     * selected, so with no token it is still, for example, 3, even though nothing was sent.
     */
    fun returnProfessionalBooks(): Int {
        val books = borrowedBooksLiveData.value?.books?.filter { it.isProfessional }
            ?: listOf()

        books.forEach {
            removeBookFromBorrowedList(it, MutableLiveData())
        }
        return books.size
    }

    /**
     * Worked example: 12 borrowed books with a shelf size of 10 gives 2, and the last 2 books in
     * list order (the oldest) are returned. New and reopened books are put at the front by
     * addBookToLocalBorrowedList and setBookAsLastActiveLocally. The result counts requests
     * started, not confirmed returns.
     */
    fun removeBooksOverShelfLimit(): Int {
        // When shelfSize is larger than the number of borrowed books, the difference is negative
        // and the method returns 0 without sending anything. An unloaded shelf counts as 0 books.
        val booksToRemove = (borrowedBooksLiveData.value?.books?.size ?: 0) -
                corelibWebservice.shelfSize()
        if (booksToRemove <= 0) return 0

        val books = borrowedBooksLiveData.value?.books?.takeLast(booksToRemove)
            ?: listOf()

        books.forEach {
            removeBookFromBorrowedList(it, MutableLiveData())
        }
        return books.size
    }

    fun getTopSeries(
        id: String,
        data: MutableLiveData<ListOfCollections>,
        requestState: MutableLiveData<RequestState>,
        mediaTypeFilter: MediaTypeFilter,
        offset: Int,
        limit: Int
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getTopSeries(id, data, token, requestState, mediaTypeFilter, offset, limit)
        }
    }

    fun getRecommenderCategories(
        liveData: MutableLiveData<List<RecommenderCategory>>,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getRecommenderCategories(getLang(), token, liveData, requestState)
        }
    }

    /**
     * Null ids are dropped before sending, so [a, null, b] is sent as [a, b].
     */
    fun updateSelectedCategories(
        ids: List<String?>,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.updateRecommenderCategories(ids.filterNotNull(), token, requestState)
        }
    }

    /**
     * Only the server is told. The local shelf changes later, through a sync or through
     * addBookToLocalBorrowedList. The cache is cleared right after the call starts.
     */
    fun borrowBook(bookId: String, requestState: MutableLiveData<RequestState>) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.borrowBook(bookId, token, requestState)
            clearCache()
        }
    }

    /**
     * A null book returns without touching requestState. The caller's requestState receives only
     * success or failed from this method, because the internal state is the one passed to the
     * network return.
     */
    fun returnBook(bookToReturn: Book?, requestState: MutableLiveData<RequestState>) {
        if (bookToReturn == null) return

        val internalState = MutableLiveData<RequestState>()
        // Attached before removeBookFromBorrowedList sends the return, so the observer is in place
        // when the result arrives. On success it runs these steps in order: delete the database
        // row on IO, reset the audiobook download progress to 0, update the player, report
        // success, add the book to the RETURNED list, and log a metrics action.
        internalState.observeOnce { result ->

            if (result.successful) {

                PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
                    databaseService.borrowedBooksDao.delete(bookToReturn.id)
                }

                Transform.updateAudiobookDownloadProgress(bookToReturn, 0f)

                PlaybackController.handlePlayerOnBookBorrowedOrReturned(
                    context = InjectorUtils.getContext(),
                    book = bookToReturn,
                    shouldPopDialog = false
                )
                requestState.postValue(RequestState.success)
                addBookToPredefinedList(
                    bookToReturn.id, "RETURNED",
                    MutableLiveData()
                )
                PrivevoMetricsTrackingService.instance.trackAction(
                    if (bookToReturn.isAudiobook) Action.AUDIOBOOK_RETURNED else Action.BOOK_RETURNED,
                    MetricsBook(bookId = bookToReturn.id)
                )
            } else {
                requestState.postValue(RequestState.failed)
            }
        }
        removeBookFromBorrowedList(bookToReturn, internalState)
        // Runs as soon as the return is started, before its result.
        clearCache()
    }

    /**
     * Without a token, not even the local LAST_OPENED list changes. With a token, the local list
     * is always updated. The server is told only when offlineMode is known false, using the given
     * timestamp or the current time.
     */
    fun setBookAsLastOpened(bookId: String, timestamp: Date? = null) {
        corelibWebservice.user.value?.token?.let {
            addBookToPredefinedListLocally(bookId, "LAST_OPENED")
            if (offlineMode.value == false) {
                webservice.openBook(
                    bookId,
                    timestamp ?: Date(),
                    it,
                    MutableLiveData()
                )
            }
        }
    }

    /**
     * The result is sent to a throwaway LiveData, so callers get no completion signal. The cache
     * is cleared right after the request starts. clearNewBooksCountForCollection works the same
     * way.
     */
    fun clearNewBooksCountForAuthor(authorId: String) {
        corelibWebservice.user.value?.token?.let {
            webservice.updateNewBooksCountForAuthor(
                authorId,
                it,
                MutableLiveData()
            )
            clearCache()
        }
    }

    fun clearNewBooksCountForCollection(collectionId: String) {
        corelibWebservice.user.value?.token?.let {
            webservice.updateNewBooksCountForCollection(
                collectionId,
                it,
                MutableLiveData()
            )
            clearCache()
        }
    }

    /**
     * Does nothing unless the author, its isFollowedByMe, the token and the id are all present. It
     * starts the network call, then flips isFollowedByMe on the held Author right away, without
     * waiting for the result. For example, true becomes false as soon as the call starts.
     */
    fun toggleAuthorFollowed(
        author: MutableLiveData<Author>, requestState: MutableLiveData<RequestState>,
    ) {
        author.value?.isFollowedByMe?.let { isFollowed ->
            val isFollowedNewValue: Boolean = !isFollowed

            corelibWebservice.user.value?.token?.let { token ->
                author.value?.id?.let { id ->
                    webservice.setAuthorFollowed(id, author, isFollowedNewValue, token, requestState)
                    author.value?.isFollowedByMe = isFollowedNewValue
                    // Reassigning the same object is what notifies observers, because the field
                    // was changed in place. This setValue requires the main thread.
                    author.value = author.value
                }
            }
        }
    }

    fun toggleCollectionFollowed(
        collection: MutableLiveData<net.privevo.reader.data.model.Collection>,
        requestState: MutableLiveData<RequestState>,
    ) {

        collection.value?.isFollowedByMe?.let { isFollowed ->
            val isFollowedNewValue: Boolean = !isFollowed

            corelibWebservice.user.value?.token?.let { token ->
                collection.value?.id?.let { id ->
                    webservice.setCollectionFollowed(
                        id,
                        collection,
                        isFollowedNewValue,
                        token,
                        requestState
                    )
                    collection.value?.isFollowedByMe = isFollowedNewValue
                    // Same reassignment as for authors: the collection was changed in place, so
                    // setting value again is what notifies observers.
                    collection.value = collection.value
                }
            }
        }
    }

    /**
     * Ebooks start their own download through corelibWebservice. For audiobooks, only the shelf
     * sync that follows runs.
     */
    fun downloadAndSync(book: Book) {
        if (!book.isAudiobook) {
            corelibWebservice.download(book.id)
        }
        syncAndDownloadBorrowedBooks()
    }

    /**
     * Skipped when offline or not a subscriber. Otherwise the shelf is reloaded from the database,
     * and then the full borrowed list is fetched on IO into borrowedBooksLiveData.
     */
    fun syncAndDownloadBorrowedBooks() {
        if (offlineMode.value == true) return
        if (!UserAccount.isSubscriber()) return

        corelibWebservice.user.value?.token?.let { token ->
            updateBorrowedBooksListFromLocalDB(borrowedBooksLiveData, MutableLiveData())

            PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
                webservice.getBorrowedBooksListFull(
                    "BORROWED",
                    getLang(),
                    token,
                    borrowedBooksLiveData
                )
            }
        }
    }

    /**
     * The local database load always runs first, even offline, so offline callers still receive
     * the stored shelf in listToPost. The network fetch follows when offlineMode is not true,
     * including while it is still null.
     */
    fun syncBorrowedBooks(
        listToPost: MutableLiveData<PersonalList>,
        requestState: MutableLiveData<RequestState>
    ) {
        updateBorrowedBooksListFromLocalDB(listToPost, requestState)
        if (offlineMode.value == true) return
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getBorrowedBooksList(
                "BORROWED",
                getLang(),
                token,
                listToPost,
                requestState
            )
        }
    }

    /**
     * Launches one IO coroutine per shelf book. Each reads that book's stored open timestamp and
     * sends openBook with it, so the server receives the locally recorded open times. Books with
     * no stored timestamp are skipped.
     */
    fun syncBorrowedBooksOrder() {
        corelibWebservice.user.value?.token?.let { token ->
            borrowedBooksLiveData.value?.books?.forEach { book ->
                PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
                    val timestamp =
                        databaseService.borrowedBooksDao.getOpenTimestamp(book.id)
                    timestamp?.let {
                        webservice.openBook(
                            book.id,
                            it,
                            token,
                            MutableLiveData()
                        )
                    }
                }
            }
        }
    }

    /**
     * The reading-progress sync always starts when a token exists. The review check follows only
     * when downloadAudios is true and the book is borrowed. It reads the in-memory progress, not
     * the result of the sync, and posts true above 0.5: 0.62 triggers it, but exactly 0.5 does
     * not.
     */
    fun syncReadingProgress(bookId: String, downloadAudios: Boolean = false) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.syncBookReadingProgress(bookId, token, MutableLiveData())

            if (!downloadAudios) return
            val book = ObjectPool.getBookOrNew(bookId)
            if (isBorrowed(book)) {
                if ((book?.readingProgress?.progressPercentage ?: 0.0) > 0.5) {
                    reviewRequestTrigger.postValue(true)
                }
            }
        }
    }

    /**
     * Clears the shared command LiveData with setValue, so this must run on the main thread.
     */
    fun clearLastCommand() {
        commandService.command.value = null
    }

    /**
     * Picks the first message that applies, in this order: no user, anonymous, not a subscriber,
     * subscriber without an audiobook subscription, and otherwise a prompt to borrow an audiobook.
     * The item is flagged browsable and has a fixed media id.
     */
    fun getEmptyMediaListItem(context: Context): MediaBrowserCompat.MediaItem {
        val user = getUserLiveData().value
        val messageId = when {
            user == null -> R.string.DefaultErrorMessage
            user.isAnonymous -> R.string.PleaseLoginFirst
            !user.isSubscriber -> R.string.SubscriptionNeeded
            !user.hasAudiobooksSubscription -> R.string.DifferentSubscriptionNeeded
            else -> R.string.PleaseBorrowAudiobook
        }

        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId("media_id_empty")
                .setTitle(context.getString(messageId))
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
        )
    }

    /**
     * Only a known anonymous user gets an empty list. A null user still gets a playlist built from
     * the shelf. An unloaded shelf gives an empty list, and a null offline state is passed as
     * false.
     */
    fun getAudiobooksMediaPlaylist(): List<MediaBrowserCompat.MediaItem> {
        val user = getUserLiveData().value
        if (user != null && user.isAnonymous) {
            return emptyList()
        }

        val personalList = borrowedBooksLiveData.value ?: return emptyList()
        return Transform.buildMediaPlaylist(personalList, offlineMode.value ?: false)
    }

    /**
     * Marking adds the book to the predefined MARKED list, which is found by type, and listId is
     * ignored. Unmarking removes the book from listId, and the local removal waits for a
     * successful requestState.
     */
    fun setBookAsMarked(
        listId: String, bookId: String, shouldSetMark: Boolean,
        requestState: MutableLiveData<RequestState>
    ) {
        if (shouldSetMark) {
            addBookToPredefinedList(bookId, "MARKED", requestState)
            markedListUpdated.value = true
        } else {
            removeBookFromList(bookId, listId, requestState)
        }
    }

    /**
     * Marking sets isRead on the pooled Book at once, without waiting for the network call. The
     * flag update uses setValue, so it must run on the main thread.
     */
    fun setBookAsRead(
        listId: String, bookId: String, shouldSetMark: Boolean,
        requestState: MutableLiveData<RequestState>
    ) {
        if (shouldSetMark) {
            addBookToPredefinedList(bookId, "READ", requestState)
            getBookLiveData(bookId).value?.let {
                it.isRead = true
            }
            markedAsReadListUpdated.value = true
        } else {
            removeBookFromList(bookId, listId, requestState)
        }
    }

    fun setBookAsUninteresting(
        listId: String, bookId: String, shouldSetMark: Boolean,
        requestState: MutableLiveData<RequestState>
    ) {
        if (shouldSetMark) {
            addBookToPredefinedList(bookId, "UNINTERESTING", requestState)
            getBookLiveData(bookId).value?.let {
                it.isNotInteresting = true
            }
            uninterestingListUpdated.value = true
        } else {
            removeBookFromList(bookId, listId, requestState)
        }
    }

    /**
     * Updates the local list first, so the UI changes at once, and then sends the network request.
     * The network result goes to a throwaway LiveData.
     */
    fun addBookToList(bookId: String, listId: String, listType: String = "") {
        addBookToListLocally(bookId, listId)
        addBookToListNetwork(bookId, listId, listType)
    }

    /**
     * Moves the book to the front and drops any earlier copy by id. booksCount is adjusted by the
     * net growth: a list of 3 without the book becomes 4 books, count +1, while a book already
     * present gives +0. A null booksCount stays null. The list is left alone when no pooled book
     * is found.
     */
    private fun addBookToListLocally(bookId: String, listId: String) {
        val list = ObjectPool.getPersonalListOrNew(listId)
        val listLiveData = getPersonalListLiveData(list.id)
        val book = getBookLiveData(bookId).value ?: return

        val books = list.books.toMutableList().filter { it.id != bookId }.toMutableList()
        books.add(0, book)
        val added = books.size - list.books.size
        list.books = books
        list.booksCount = list.booksCount?.plus(added)
        listLiveData.postValue(list)
    }

    /**
     * customListUpdated is set only when a token exists, and with setValue, so callers must be on
     * the main thread.
     */
    private fun addBookToListNetwork(bookId: String, listId: String, listType: String = "") {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.addBookToLists(bookId, listOf(listId), token, MutableLiveData(), listType)
            customListUpdated.value = true
        }
    }

    /**
     * The network request is sent before the observer is attached. The local copy is changed only
     * when a successful state is observed, and on failure the local list stays as it was.
     */
    fun removeBookFromList(
        bookId: String, listId: String,
        requestState: MutableLiveData<RequestState>
    ) {
        removeBookFromListNetwork(bookId, listId, requestState)
        requestState.observeOnce {
            if (it.successful) {
                removeBookFromListLocal(bookId, listId)
            }
        }
    }

    /**
     * Attaches the success observer before sending the return, and only when a token exists. With
     * no token, neither the observer nor the request is created, and the shelf stays as it is.
     */
    private fun removeBookFromBorrowedList(book: Book, requestState: MutableLiveData<RequestState>) {
        corelibWebservice.user.value?.token?.let { token ->
            requestState.observeOnce {
                if (it.successful) {
                    removeBookFromLocalBorrowedList(book.id)
                }
            }

            webservice.returnBook(
                book.id,
                token, requestState
            )
        }
    }

    private fun removeBookFromListNetwork(
        bookId: String, listId: String,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.removeBookFromLists(
                bookId,
                listId,
                token,
                requestState
            )
        }
    }

    /**
     * booksCount is taken from the LiveData's current value minus 1, for example 5 becomes 4. It
     * becomes 0 when that value or its count is unknown.
     */
    private fun removeBookFromListLocal(bookId: String, listId: String) {
        val listLiveData = ObjectPool.getPersonalListLiveData(listId)
        val list = ObjectPool.getPersonalListOrNew(listId)
        list.books = list.books.filter { it.id != bookId }
        list.booksCount = listLiveData.value?.booksCount?.minus(1) ?: 0
        listLiveData.postValue(list)
    }

    /**
     * Sends the start-listening command only when not offline and when both the user id and the
     * token are known. sendReadingStartedAction below follows the same rules.
     */
    private fun sendListeningStartedAction() {
        val userId = corelibWebservice.user.value?.id
        val userToken = corelibWebservice.user.value?.token

        if (offlineMode.value == true) return

        if (userId != null && userToken != null) {
            commandService.startListening(userId, userToken, corelibWebservice.udid.value ?: "")
        }
    }

    private fun sendReadingStartedAction() {
        val userId = corelibWebservice.user.value?.id
        val userToken = corelibWebservice.user.value?.token

        if (offlineMode.value == true) return

        if (userId != null && userToken != null) {
            commandService.startReading(userId, userToken, corelibWebservice.udid.value ?: "")
        }
    }

    /**
     * The listening command is sent whether or not the book is moved. The book moves to the front
     * of the shelf only when openCorrespondingInfoPage is true.
     */
    fun startListening(
        book: Book,
        openCorrespondingInfoPage: Boolean
    ) {
        sendListeningStartedAction()
        if (openCorrespondingInfoPage) {
            setBookAsLastActiveLocally(book.id)
        }
    }

    fun startReading(bookId: String, openCorrespondingInfoPage: Boolean) {
        // corelibWebservice is told first, then the server command is sent. The shelf is reordered
        // only when openCorrespondingInfoPage is true.
        corelibWebservice.startReading()
        sendReadingStartedAction()
        if (openCorrespondingInfoPage) {
            setBookAsLastActiveLocally(bookId)
        }
    }

    //      PRIVATE METHODS
    private fun addBookToPredefinedListLocally(bookId: String, listType: String) {
        // Predefined lists are stored in ObjectPool under their list type, so the type string is
        // used as the list id.
        addBookToListLocally(bookId, listType)
    }

    /**
     * Local first, then network. The caller's requestState reflects only the network add.
     */
    private fun addBookToPredefinedList(
        bookId: String,
        listType: String,
        requestState: MutableLiveData<RequestState>
    ) {
        addBookToPredefinedListLocally(bookId, listType)
        addBookToPredefineListNetwork(bookId, listType, requestState)
    }

    private fun removeBookFromPredefinedList(
        bookId: String, listType: String,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.removeBookFromPredefinedList(
                listType,
                token,
                bookId,
                requestState
            )
        }
    }

    //      NETWORK
    private fun addBookToPredefineListNetwork(
        bookId: String,
        listType: String,
        requestState: MutableLiveData<RequestState>
    ) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.addBookToPredefinedList(bookId, token, listType, requestState)
        }
    }

    /**
     * Moves the book to the front of the in-memory shelf, sets booksCount to the new size and
     * posts it. It then rewrites the whole borrowed table: deleteAll, followed by one addBook per
     * shelf book in front-first order. It returns early if the shelf or the book is missing.
     */
    private fun setBookAsLastActiveLocally(bookId: String) {
        val oldBooks = getBorrowedBooksLiveData().value ?: return

        val borrowedBooksList = getBorrowedBooksLiveData()
        val book = getBookLiveData(bookId).value ?: return

        val booksTmp = oldBooks?.books?.toMutableList()

        val books = booksTmp?.filter {
            it.id != bookId
        }?.toMutableList()
        books?.add(0, book)

        oldBooks?.books = books ?: listOf()
        oldBooks?.booksCount = books?.size ?: 0

        borrowedBooksList.postValue(oldBooks)
        getBorrowedBooksLiveData().postValue(oldBooks)

        PrivevoApplication.appSessionScope.launch {
            databaseService.borrowedBooksDao.deleteAll()

            // In offline mode, the moved book's openTimestamp is set to now before the rows are
            // written, so the rewritten rows are made from the updated Book.
            if (offlineMode.value == true) {
                book.openTimestamp = Date()
            }

            books?.forEach { book ->
                val oldBook = Transform.toLocalBook(book)
                databaseService.borrowedBooksDao.addBook(oldBook)
            }
        }
    }

    /**
     * The code comes from a string resource, so it follows the locale that Android resolves for
     * the app's resources.
     */
    private fun getLang(): String {
        return context.getString(R.string.langCode)
    }

    /**
     * listType and isCustomList are set at once. The books are replaced later on IO with the
     * stored rows converted back, and mapNotNull skips any row that fromLocalBook cannot convert.
     * The shared borrowedBooksList is then posted to the given LiveData, followed by success.
     */
    private fun updateBorrowedBooksListFromLocalDB(
        liveData: MutableLiveData<PersonalList>,
        requestState: MutableLiveData<RequestState>
    ) {
        borrowedBooksList.apply {
            listType = "BORROWED"
            isCustomList = false
            PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
                // load the borrowed books stored in the local database
                books = databaseService.borrowedBooksDao.getBooksAndTracks().mapNotNull { Transform.fromLocalBook(it) }
                booksCount = books.size
                liveData.postValue(this@apply)
                requestState.postValue(RequestState.success)
            }
        }
    }

    /**
     * Does nothing when personalLists has no value. Otherwise it removes every PersonalList entry
     * with this id and leaves other entries untouched.
     */
    private fun removePersonalListLocally(listId: String) {
        val newLists = personalLists.value?.toMutableList() ?: return
        newLists.removeAll { it is PersonalList && it.id == listId }
        personalLists.postValue(newLists)
    }

    /**
     * Renames the pooled list in place and reposts it. It also reposts personalLists' current
     * value, so observers of the overview list are told about the new title as well.
     */
    private fun renamePersonalListLocally(listId: String, name: String) {
        val liveData = ObjectPool.getPersonalListLiveData(listId)
        val list = liveData.value ?: return

        list.title = name
        liveData.postValue(list)
        personalLists.postValue(personalLists.value)
    }

    private fun updateLocalLastReadingPosition(
        bookIdentifier: String,
        chapterIndex: Int,
        position: Int,
        percentage: Float,
    ) {
        PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
            databaseService.borrowedBooksDao.updateReadingProgress(
                bookIdentifier,
                chapterIndex,
                position,
                percentage
            )
        }
    }

    /**
     * Writes ebook progress through its own DAO method, while updateLocalDownloadProgress below
     * uses the general one. Both run on IO, and callers get no completion signal.
     */
    fun updateLocalEbookDownloadProgress(bookId: String, percentage: Float) {
        PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
            databaseService.borrowedBooksDao.updateEbookDownloadProgressByBookId(
                bookId,
                percentage
            )
        }
    }

    fun updateLocalDownloadProgress(bookId: String, percentage: Float) {
        PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
            databaseService.borrowedBooksDao.updateDownloadProgressByBookId(
                bookId,
                percentage
            )
        }
    }

    /**
     * A null openTimestamp is passed to the DAO as it is.
     */
    fun updateLocalBookOpenTime(bookId: String, openTimestamp: Date?) {
        PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
            databaseService.borrowedBooksDao.updateOpenTime(bookId, openTimestamp)
        }
    }

    /**
     * A single call fills both personalLists and borrowedBooksId.
     */
    fun updatePersonalLists(requestState: MutableLiveData<RequestState>) {
        corelibWebservice.user.value?.token?.let { token ->
            webservice.getMyPrivevo(
                getLang(),
                token,
                personalLists,
                requestState,
                borrowedBooksId
            )
        }
    }

    /**
     * With no token, the method fails at once using setValue, so it must be called on the main
     * thread. When a new list arrives, it is appended to a copy of personalLists and posted.
     * Nothing is appended if personalLists has no value yet.
     */
    fun createPersonalList(
        name: String, books: String?,
        requestState: MutableLiveData<RequestState>
    ) {
        val token = corelibWebservice.user.value?.token

        if (token == null) {
            requestState.value = RequestState.failed
            return
        }

        val result = MutableLiveData<PersonalList>()
        result.observeOnce {
            it?.let { newList ->
                personalLists.value?.toMutableList()?.let { newLists ->
                    newLists.add(newList)
                    personalLists.postValue(newLists)
                }
            }
        }

        webservice.createPersonalList(name, books, token, result, requestState)
    }

    fun removePersonalList(listId: String, requestState: MutableLiveData<RequestState>) {
        val token = corelibWebservice.user.value?.token

        if (token == null) {
            requestState.value = RequestState.failed
            return
        }

        // Attached before the request is sent. The local list is removed only when a successful
        // state is observed.
        requestState.observeOnce {
            if (it.successful) {
                removePersonalListLocally(listId)
            }
        }

        webservice.removePersonalList(listId, token, requestState)
    }

    fun renamePersonalList(
        listId: String, name: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val token = corelibWebservice.user.value?.token

        if (token == null) {
            requestState.value = RequestState.failed
            return
        }

        // The local rename waits on postResult being true, not on requestState, so a result that
        // is not true, such as false, leaves the old title in place.
        val postResult = MutableLiveData<Boolean>()
        postResult.observeOnce {
            if (it == true) {
                renamePersonalListLocally(listId, name)
            }
        }

        webservice.renameList(listId, name, token, requestState, postResult)
    }


    /**
     * Reading sessions for the subscription server are recorded by the billing layer, which is a stand-in here
     * (stubs/net/privevo/reader/billing): it records none, so there is no summary or stopwatch to upload.
     */
    fun getSessionSummary(userId: Int, isoCurrency: String): SessionSummary? = null

    fun deleteSessionSummary() {
    }

    fun getSessionStopwatches(userId: Int): List<SessionStopwatch?> = emptyList()

    fun syncSessionStopwatch(userId: Int, date: Date, watches: List<Long>): Boolean = false

    fun deleteSessionStopwatch(userId: Int, date: Date) {
    }
}
