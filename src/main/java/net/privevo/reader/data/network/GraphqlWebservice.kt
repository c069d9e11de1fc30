/*
 * Wraps the app's GraphQL queries and mutations behind one process-wide instance that owns two
 * Apollo clients. One client answers cache-first from a 50 MiB, two-hour in-memory LRU cache
 * chained to an SQLite cache. The other has no normalized cache and serves searches and the full
 * borrowed-books sync. Most public methods build an operation from their arguments, often mark the
 * caller's RequestState LiveData as pending, and enqueue the call with a callback object that gets
 * the caller's LiveData and sometimes this instance. Those callbacks may run off the main thread,
 * so they post to LiveData or hop to the main thread through the shared Handler. Borrowed books
 * also flow into the local database and download queues through onBorrowedBooksUpdate, and
 * getWidgetContent wraps the same borrowed-books query in a suspending call.
 */
package net.privevo.reader.data.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCache
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import net.privevo.reader.BeatComponentsProvider
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.TracksRepository
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.BookPersonalList
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.data.model.ListOfAuthors
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.Ratings
import net.privevo.reader.data.model.RecommendedBookList
import net.privevo.reader.data.model.RecommenderCategory
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review
import net.privevo.reader.data.model.SearchResult
import net.privevo.reader.data.model.SimilarBooks
import net.privevo.reader.data.model.Speaker
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.model.ThemeList
import net.privevo.reader.data.model.UserInfo
import net.privevo.reader.network.model.AddAuthorsToFavoritesMutation
import net.privevo.reader.network.model.AddBookToListMutation
import net.privevo.reader.network.model.AddBookToPredefinedListMutation
import net.privevo.reader.network.model.AddCollectionToFavoritesMutation
import net.privevo.reader.network.model.AuthorListIdQuery
import net.privevo.reader.network.model.AuthorQuery
import net.privevo.reader.network.model.BookAndTracksDetailsQuery
import net.privevo.reader.network.model.BookCategoriesQuery
import net.privevo.reader.network.model.BookDescriptionQuery
import net.privevo.reader.network.model.BookInListsQuery
import net.privevo.reader.network.model.BookShortInfoQuery
import net.privevo.reader.network.model.BookTopDetailsQuery
import net.privevo.reader.network.model.BookTracksQuery
import net.privevo.reader.network.model.BorrowBookMutation
import net.privevo.reader.network.model.BorrowedBooksLightListQuery
import net.privevo.reader.network.model.BorrowedBooksListQuery
import net.privevo.reader.network.model.CategoriesQuery
import net.privevo.reader.network.model.CloseBookMutation
import net.privevo.reader.network.model.CollectionQuery
import net.privevo.reader.network.model.CreatePersonalListMutation
import net.privevo.reader.network.model.CreateReviewMutation
import net.privevo.reader.network.model.DeleteUserAccountMutation
import net.privevo.reader.network.model.DiscoverQuery
import net.privevo.reader.network.model.FavoriteAuthorsQuery
import net.privevo.reader.network.model.FavoriteCollectionsQuery
import net.privevo.reader.network.model.GeneratedBookListQuery
import net.privevo.reader.network.model.LibraryCellsQuery
import net.privevo.reader.network.model.LibraryQuery
import net.privevo.reader.network.model.MyReviewQuery
import net.privevo.reader.network.model.MyPrivevoQuery
import net.privevo.reader.network.model.OpenBookMutation
import net.privevo.reader.network.model.RatingsQuery
import net.privevo.reader.network.model.RecommendedBookListQuery
import net.privevo.reader.network.model.RecommendedCategoriesQuery
import net.privevo.reader.network.model.RemoveAuthorsFromFavoritesMutation
import net.privevo.reader.network.model.RemoveBookFromListMutation
import net.privevo.reader.network.model.RemoveBookFromPredefinedListMutation
import net.privevo.reader.network.model.RemoveCollectionFromFavoritesMutation
import net.privevo.reader.network.model.RemovePersonalListMutation
import net.privevo.reader.network.model.RenameListMutation
import net.privevo.reader.network.model.ReturnBookMutation
import net.privevo.reader.network.model.SearchQuery
import net.privevo.reader.network.model.SetChildModeMutation
import net.privevo.reader.network.model.SetChildModePinMutation
import net.privevo.reader.network.model.SimilarBooksQuery
import net.privevo.reader.network.model.SpeakerBookListQuery
import net.privevo.reader.network.model.ThemeListQuery
import net.privevo.reader.network.model.ThemeQuery
import net.privevo.reader.network.model.TopSeriesQuery
import net.privevo.reader.network.model.TriggerResetChildModePinEmailMutation
import net.privevo.reader.network.model.UpdateNewBooksCountForAuthorMutation
import net.privevo.reader.network.model.UpdateNewBooksCountForCollectionMutation
import net.privevo.reader.network.model.UpdateSelectedCategoriesMutation
import net.privevo.reader.network.model.UserBookListQuery
import net.privevo.reader.network.model.UserInfoQuery
import net.privevo.reader.view.widget.WidgetBookInfo

import type.CustomType

/**
 * The constructor is private, so the only way to get an instance is getInstance. The constructor
 * parameter is kept for building the SQL cache and for reading string resources in the widget
 * path.
 */
class GraphqlWebservice private constructor(val applicationContext: Context) {

    object MediaType {
        const val MEDIA_TYPE_EBOOK = 0
        const val MEDIA_TYPE_AUDIOBOOK = 1
    }

    /**
     * checkForAppReviewRequest compares its argument against marked, favourite and custom, so
     * changing one of those strings changes which list types trigger an app review request.
     */
    object BookListType {
        const val personal = "PERSONAL"
        const val returned = "RETURNED"
        const val custom = "CUSTOM"
        const val borrowed = "BORROWED"
        const val read = "READ"
        const val lastOpened = "LAST_OPENED"
        const val uninteresting = "UNINTERESTING"
        const val marked = "MARKED"
        const val favourite = "FAVOURITE"
        const val favourite_authors = "FAVOURITE_AUTHORS"
        const val favourite_series = "FAVOURITE_SERIES"
    }

    /**
     * These strings are the kind of value that getAuthor, getSpeaker and getCategoryPage pass
     * through unchanged as their sort argument.
     */
    object Sort {
        const val mostRead = "MOST_READ"
        const val forMe = "FOR_ME"
        const val bestRated = "BEST_RATED"
        const val new = "NEW"
    }

    object CategoryId {
        /**
         * The backslash escapes keep each dollar sign literal; without them Kotlin would read the
         * text after the dollar sign as a string template.
         */
        const val newThisWeekInspiration = "\$GENRE_02\$"
        const val newThisWeekCategory = "\$BOOKLIST_DE_01\$"
        const val professionalBooks = "\$BOOKLIST_de09\$"
        /**
         * This value must equal the literal checked in getGeneratedBookList, where a list with
         * this id is sent to the server with a null id.
         */
        const val recommended = "recommended"
    }

    object ListIdentifier {
        const val newThisWeek = "NEW_THIS_WEEK"
        const val newThisWeekAudiobook = "NEW_THIS_WEEK_AUDIO"
        const val fachbucher = "FACHBUCHER"
        const val international = "INTERNATIONAL"
    }

    /**
     * Unlike the other holders these are plain val properties, not const, so callers read them
     * through the object instance instead of having them inlined at compile time.
     */
    object BookFilter {
        val uninteresting = "UNINTERESTING"
        val read = "READ"
    }

    companion object {
        const val TAG = "GraphqlWebService"

        @Volatile
        private var instance: GraphqlWebservice? = null

        /**
         * Double-checked locking: an existing instance is returned without taking the lock. Only
         * when the field is null does a thread lock the companion and check again, so two racing
         * first calls still build a single instance. Only the first call's context is kept; the
         * context passed to any later call is ignored.
         */
        fun getInstance(context: Context): GraphqlWebservice =
            instance ?: synchronized(this) {
                instance
                    ?: GraphqlWebservice(context).also { instance = it }
            }
    }
    /**
     * Guards getBorrowedBooksListFull against starting a sync while another is marked as running.
     * That method only ever sets the flag to true and nothing in this class resets it. Code with
     * access to this internal field has to clear it, or every later full sync returns without
     * sending a request.
     */
    internal var requestSyncBorrowedBooksInProgress = false
    /**
     * This is the widget path's counterpart, checked and cleared only by getWidgetContent. While
     * it is true, further widget refreshes are answered from the locally stored books instead of
     * starting a second query.
     */
    private var requestWidgetBorrowedBooksInProgress = false

    /**
     * Parsed and formatted in the device's default time zone, since the pattern has no zone field.
     * DateFormat.parse(String) ignores text after the last matched field. A value with fractional
     * seconds or a zone suffix still parses, with that suffix discarded. SimpleDateFormat is not
     * thread-safe and responses are parsed on several threads, so it is used under its own lock.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    /**
     * Converts the schema's DATETIME scalar for both Apollo clients. Decoding and encoding both
     * lock on dateFormat, because the two share one formatter that is also reachable through the
     * public property.
     */
    private val dateCustomTypeAdapter = object : CustomTypeAdapter<Date> {
        override fun decode(value: CustomTypeValue<*>): Date {
            return try {
                synchronized(dateFormat) { dateFormat.parse(value.value.toString()) }
            } catch (e: ParseException) {
                // An unparsable value becomes the epoch, Date(0), instead of an error, so a single
                // bad timestamp does not fail the whole response. A consumer sees that value
                // exactly as it would see a real epoch date.
                Date(0)
            }
        }

        override fun encode(value: Date): CustomTypeValue<*> {
            // The pattern has no millisecond or zone field, so sub-second precision is lost and
            // the text carries the device's local time with no offset.
            return CustomTypeValue.GraphQLString(synchronized(dateFormat) { dateFormat.format(value) })
        }
    }

    /**
     * This is read once at construction. onBorrowedBooksUpdate uses its borrowedBooksDao to
     * rewrite the locally stored borrowed books.
     */
    val databaseService = InjectorUtils.databaseService

    /**
     * This is the persistent layer of the normalized cache, kept in its own database file, so
     * cached records outlive the process until clearApolloCache empties them along with the memory
     * layer.
     */
    private val sqlNormalizedCacheFactory =
        SqlNormalizedCacheFactory(applicationContext, "privevo_apollo.db")

    // In-memory LRU cache in front of the SQL cache
    private val cacheFactoryMemory: NormalizedCacheFactory<LruNormalizedCache> = LruNormalizedCacheFactory(
        EvictionPolicy.builder().maxSizeBytes(52428800L).expireAfterWrite(2L, TimeUnit.HOURS).build()
    ).chain(sqlNormalizedCacheFactory)

    /**
     * This is kept as a builder rather than a client. The init block below still configures it,
     * and each Apollo client then builds its own OkHttpClient from it, so both get the 30-second
     * read and connect timeouts, the interceptor and whatever handleTrustedCertificateIssue
     * applies.
     */
    private val okHttpClient =
        OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(PrivevoClientInterceptor())

    /**
     * This block runs before the next one because Kotlin executes property initializers and init
     * blocks in declaration order. The builder has to be fully configured before either client
     * calls build() on it.
     */
    init {
        handleLogging()
        PrivevoInterceptor.handleTrustedCertificateIssue(okHttpClient)
    }

    private val apolloClient: ApolloClient

    private val apolloClientCacheOff: ApolloClient

    init {
        // For the main client, CACHE_FIRST means that a query whose result is already in the
        // normalized cache is answered from it without a network request. Most get methods can
        // therefore return data up to two hours old from memory, or older data from the SQL layer,
        // which has no expiry set here, until clearApolloCache runs. 52428800 bytes is 50 × 1024 ×
        // 1024, that is 50 MiB, for the memory layer. chain() places the SQL factory behind it, so
        // a record evicted from memory can still be read from disk.
        apolloClient = ApolloClient.builder().serverUrl(BackendConfig.PRIVEVO_SERVER_URL)
            .okHttpClient(okHttpClient.build())
            .normalizedCache(cacheFactoryMemory)
            .defaultResponseFetcher(ApolloResponseFetchers.CACHE_FIRST).addCustomTypeAdapter(
                CustomType.DATETIME,
                dateCustomTypeAdapter
            ).build()
        // The second client has no normalized cache. search, searchBooks and
        // getBorrowedBooksListFull use it, so their results always come from the server and are
        // never stored in the shared cache. It still registers the DATETIME adapter, because its
        // responses contain dates too.
        apolloClientCacheOff =
            ApolloClient.builder().serverUrl(BackendConfig.PRIVEVO_SERVER_URL)
                .okHttpClient(okHttpClient.build())
                .addCustomTypeAdapter(CustomType.DATETIME, dateCustomTypeAdapter).build()
    }

    /**
     * Sends a single mutation that adds the book to every list id in lists. requestState is not
     * touched here; AddBookToListsCallback receives it together with listType, which defaults to
     * an empty string, and this instance.
     */
    fun addBookToLists(
        bookId: String,
        lists: List<String>,
        userToken: String,
        requestState: MutableLiveData<RequestState>,
        listType: String = ""
    ) {
        val addBookToListMutation = AddBookToListMutation.builder()
            .token(userToken)
            .bookId(bookId)
            .listIds(lists)
            .build()

        apolloClient.mutate(addBookToListMutation)
            .enqueue(AddBookToListsCallback(requestState, this, listType))
    }

    /**
     * This is reached only through setAuthorFollowed when followed is true. The mutation takes a
     * list of ids, so the single id is wrapped with listOf.
     */
    private fun followAuthor(
        authorId: String,
        userToken: String,
        author: MutableLiveData<Author>,
        requestState: MutableLiveData<RequestState>
    ) {
        val addAuthorsToFavoritesMutation = AddAuthorsToFavoritesMutation
            .builder()
            .authorIds(listOf(authorId))
            .token(userToken)
            .build()

        apolloClient.mutate(addAuthorsToFavoritesMutation)
            .enqueue(FollowAuthorCallback(requestState, author, this))
    }

    /**
     * This is reached only through setCollectionFollowed when followed is true. The single
     * collection id is wrapped in a one-element list for the mutation.
     */
    private fun followCollection(
        collectionId: String,
        userToken: String,
        collection: MutableLiveData<Collection>,
        requestState: MutableLiveData<RequestState>
    ) {
        val mutation = AddCollectionToFavoritesMutation
            .builder()
            .collectionIds(listOf(collectionId))
            .token(userToken)
            .build()

        apolloClient.mutate(mutation)
            .enqueue(FollowCollectionCallback(requestState, collection, this))
    }

    /**
     * Replaces the locally stored borrowed books with list and, when shouldDownload is true,
     * queues their content for download. The LiveData is registered with ObjectPool before any
     * database work. Because this is a suspend function, the DAO calls run on whatever dispatcher
     * the caller uses.
     */
    internal suspend fun onBorrowedBooksUpdate(
        list: PersonalList,
        liveData: MutableLiveData<PersonalList>,
        shouldDownload: Boolean
    ) {
        ObjectPool.setBorrowedBooksListLiveData(liveData)
        databaseService.borrowedBooksDao.deleteAll()
        // The table is deleted and then refilled, so it ends up holding exactly list.books. For
        // example, a local set {A, B} and an incoming list [B, C] leave {B, C}.
        list.books.forEach { databaseService.borrowedBooksDao.addBook(Transform.toLocalBook(it)) }
        val tracksRepository: TracksRepository =
            BeatComponentsProvider.defaultInstance().tracksRepository
        // Downloads happen in two passes. The first pass hands every e-book to the Corelib
        // webservice's download. The second pass looks up local tracks for audiobooks and updates
        // download progress for every book, e-books included.
        if (shouldDownload) {
            list.books.forEach { book ->
                if (!book.isAudiobook) {
                    InjectorUtils.getCorelibWebservice().download(book.id)
                }
            }
            list.books.forEach { book ->
                if (book.isAudiobook) {
                    // An audiobook whose track list is null or empty skips the track lookup but
                    // still has its download progress updated below.
                    book.tracks?.let { tracks ->
                        if (tracks.isNotEmpty()) {
                            tracks.forEach {
                                // getLocalTrack is called once per track with the owning book; its
                                // return value is not used here.
                                tracksRepository.getLocalTrack(it, book)
                            }
                        }
                    }
                }
                tracksRepository.updateBookDownloadProgress(book)
            }
            // This runs once, after both loops, so it sees every track that the loop above
            // touched.
            tracksRepository.peekNextTrackForEnqueue()
            // closeBorrowedPlayer is launched on the main dispatcher in the app session scope, so
            // it runs after this function has returned, and only when shouldDownload is true.
            PrivevoApplication.appSessionScope.launch(Dispatchers.Main) {
                closeBorrowedPlayer()
            }
        }
    }

    /**
     * This is reached only through setAuthorFollowed when followed is false. It mirrors
     * followAuthor with the removal mutation and UnfollowAuthorCallback.
     */
    private fun unfollowAuthor(
        authorId: String,
        userToken: String,
        author: MutableLiveData<Author>,
        requestState: MutableLiveData<RequestState>
    ) {
        val removeAuthorsFromFavoritesMutation = RemoveAuthorsFromFavoritesMutation
            .builder()
            .authorIds(listOf(authorId))
            .token(userToken)
            .build()

        apolloClient.mutate(removeAuthorsFromFavoritesMutation)
            .enqueue(UnfollowAuthorCallback(requestState, author, this))
    }

    /**
     * This is reached only through setCollectionFollowed when followed is false. It mirrors
     * followCollection with the removal mutation.
     */
    private fun unfollowCollection(
        collectionId: String,
        userToken: String,
        collection: MutableLiveData<Collection>,
        requestState: MutableLiveData<RequestState>
    ) {
        val removeCollectionFromFavoritesMutation = RemoveCollectionFromFavoritesMutation
            .builder()
            .collectionIds(listOf(collectionId))
            .token(userToken)
            .build()

        apolloClient.mutate(removeCollectionFromFavoritesMutation)
            .enqueue(UnfollowCollectionCallback(requestState, collection, this))
    }


    /**
     * Targets a list by its identifier string instead of a list id. The same identifier is passed
     * to AddBookToPredefinedListCallback together with this instance. requestState is not set to
     * pending here.
     */
    fun addBookToPredefinedList(
        bookId: String,
        userToken: String,
        listIdentifier: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val addBookToPredefinedListMutation = AddBookToPredefinedListMutation
            .builder()
            .token(userToken)
            .bookId(bookId)
            .listIdentifier(listIdentifier)
            .build()

        apolloClient.mutate(addBookToPredefinedListMutation)
            .enqueue(AddBookToPredefinedListCallback(requestState, listIdentifier, this))
    }

    /**
     * requestState is left as it is before the call; any change to it comes from
     * BorrowBookCallback, which also receives this instance.
     */
    fun borrowBook(
        bookId: String,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val borrowBookMutation = BorrowBookMutation.builder()
            .token(userToken)
            .bookId(bookId).build()

        apolloClient.mutate(borrowBookMutation)
            .enqueue(BorrowBookCallback(requestState, this))
    }

    /**
     * Posts true only for the marked, favourite and custom list types. Any other value, including
     * the empty default listType of addBookToLists, does nothing. Because it uses postValue, this
     * method can be called from any thread.
     */
    fun checkForAppReviewRequest(listType: String) {
        when (listType) {
            BookListType.marked,
            BookListType.favourite,
            BookListType.custom -> {
                InjectorUtils.getCatalogRepository().reviewRequestTrigger.postValue(true)
            }
        }
    }

    /**
     * Clears the memory and SQL layers of the cached client. The cache-off client has no
     * normalized cache to clear.
     */
    fun clearApolloCache() {
        apolloClient.clearNormalizedCache()
    }

    /**
     * Apollo's cached records and everything held by ObjectPool are dropped in the same call.
     */
    fun clearCache() {
        clearApolloCache()
        ObjectPool.clearPools()
    }

    /**
     * Only the name and token go into the mutation. listIdentifier, which may be null, and the
     * token are handed to CreatePersonalListCallback along with both LiveData objects.
     */
    fun createPersonalList(
        name: String,
        listIdentifier: String?,
        userToken: String,
        newListResult: MutableLiveData<PersonalList>,
        requestState: MutableLiveData<RequestState>
    ) {
        val createPersonalListMutation = CreatePersonalListMutation.builder()
            .token(userToken).name(name).build()

        // LiveData.setValue throws when it is called off the main thread, so this method, and
        // every other method here that assigns requestState.value, needs a main-thread caller. The
        // methods that use postValue do not.
        requestState.value = RequestState.pending

        apolloClient.mutate(createPersonalListMutation)
            .enqueue(
                CreatePersonalListCallback(
                    requestState,
                    newListResult,
                    listIdentifier,
                    this, userToken
                )
            )
    }

    /**
     * The mutation carries only the token. requestState is left for DeleteUserAccountCallback to
     * update.
     */
    fun deleteUserAccount(
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val deleteUserAccountCallback = DeleteUserAccountMutation.builder()
            .token(userToken).build()

        apolloClient.mutate(deleteUserAccountCallback)
            .enqueue(DeleteUserAccountCallback(requestState, this))
    }

    /**
     * Offset and limit select a page of results. For example, offset 20 with limit 20 asks for
     * items 21 to 40. sort and language are passed through unchanged.
     */
    fun getAuthor(
        id: String,
        userToken: String,
        sort: String,
        language: String,
        offset: Int,
        limit: Int,
        author: MutableLiveData<Author>,
        requestState: MutableLiveData<RequestState>
    ) {
        val authorQuery = AuthorQuery.builder()
            .token(userToken).id(id).sort(sort)
            .language(language).offset(offset)
            .limit(limit)
            .build()

        requestState.value = RequestState.pending

        apolloClient.query(authorQuery)
            .enqueue(GetAuthorCallback(requestState, this, author))
    }

    /**
     * Posts pending instead of setting it, so this method may be called from any thread. It
     * returns the same liveData it was given, which stays unchanged until GetBookCallback handles
     * the response. Unlike many methods here, the callback gets the bookId but not this instance.
     */
    fun getBook(
        bookId: String,
        userToken: String,
        language: String,
        requestState: MutableLiveData<RequestState>,
        liveData: MutableLiveData<Book>
    ): LiveData<Book> {
        val bookTopDetailsQuery = BookTopDetailsQuery.builder()
            .token(userToken)
            .id(bookId)
            .deviceLanguage(language)
            .build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(bookTopDetailsQuery)
            .enqueue(GetBookCallback(requestState, bookId, liveData))
        return liveData
    }

    /**
     * Same shape as getBook, but it asks for the book together with its tracks and uses
     * GetBookAndTracksCallback.
     */
    fun getBookAndTracks(
        bookId: String,
        userToken: String,
        language: String,
        requestState: MutableLiveData<RequestState>,
        liveData: MutableLiveData<Book>
    ): LiveData<Book> {
        val bookAndTracksDetailsQuery = BookAndTracksDetailsQuery.builder()
            .token(userToken)
            .id(bookId)
            .deviceLanguage(language)
            .build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(bookAndTracksDetailsQuery)
            .enqueue(GetBookAndTracksCallback(requestState, bookId, liveData))
        return liveData
    }

    /**
     * Same shape as getBook, for the book's categories. It fills the caller's Book LiveData
     * through GetBookCategoriesCallback.
     */
    fun getBookCategories(
        bookId: String,
        userToken: String,
        language: String,
        requestState: MutableLiveData<RequestState>,
        liveData: MutableLiveData<Book>
    ): LiveData<Book> {
        val bookCategoriesQuery = BookCategoriesQuery.builder()
            .token(userToken)
            .id(bookId)
            .deviceLanguage(language)
            .build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(bookCategoriesQuery)
            .enqueue(GetBookCategoriesCallback(requestState, bookId, liveData))
        return liveData
    }

    /**
     * Same shape as getBook, for the description only. It can be called from any thread because
     * pending is posted.
     */
    fun getBookDescription(
        bookId: String,
        userToken: String,
        language: String,
        requestState: MutableLiveData<RequestState>,
        liveData: MutableLiveData<Book>
    ): LiveData<Book> {
        val bookDescriptionQuery = BookDescriptionQuery.builder()
            .token(userToken)
            .id(bookId)
            .deviceLanguage(language)
            .build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(bookDescriptionQuery)
            .enqueue(BookDescriptionCallback(requestState, bookId, liveData))
        return liveData
    }

    /**
     * There is no RequestState parameter, so the caller learns the outcome only through whatever
     * BookInListsCallback writes to liveData.
     */
    fun getBookInLists(
        bookId: String,
        language: String,
        userToken: String,
        liveData: MutableLiveData<List<BookPersonalList>>
    ) {
        val bookInListsQuery = BookInListsQuery
            .builder()
            .id(bookId)
            .token(userToken)
            .language(language)
            .build()

        apolloClient.query(bookInListsQuery)
            .enqueue(BookInListsCallback(liveData))
    }

    /**
     * Same shape as getBook, with the short-info query and BookShortInfoCallback.
     */
    fun getBookShortInfo(
        bookId: String,
        userToken: String,
        language: String,
        requestState: MutableLiveData<RequestState>,
        liveData: MutableLiveData<Book>
    ): LiveData<Book> {
        val bookShortInfoQuery = BookShortInfoQuery.builder()
            .token(userToken)
            .id(bookId)
            .deviceLanguage(language)
            .build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(bookShortInfoQuery)
            .enqueue(BookShortInfoCallback(requestState, bookId, liveData))
        return liveData
    }

    /**
     * Same shape as getBook, with the tracks-only query and BookTracksCallback.
     */
    fun getBookTracks(
        bookId: String,
        userToken: String,
        language: String,
        requestState: MutableLiveData<RequestState>,
        liveData: MutableLiveData<Book>
    ): LiveData<Book> {
        val bookTracksQuery = BookTracksQuery.builder()
            .token(userToken)
            .id(bookId)
            .deviceLanguage(language)
            .build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(bookTracksQuery)
            .enqueue(BookTracksCallback(requestState, bookId, liveData))
        return liveData
    }

    /**
     * This light variant goes through the cached client with the default media filter and a fixed
     * window of offset 0 and limit 100, so a user with more than 100 borrowed books receives only
     * the first 100. BorrowedBooksListCallback gets this instance.
     */
    fun getBorrowedBooksList(
        listIdentifier: String,
        language: String,
        userToken: String,
        liveData: MutableLiveData<PersonalList>,
        requestState: MutableLiveData<RequestState>
    ) {
        val borrowedBooksLightListQuery = BorrowedBooksLightListQuery
            .builder()
            .listIdentifier(listIdentifier)
            .token(userToken)
            .language(language)
            .mediaType(MediaTypeFilter.defaultValue.getQueryList())
            .limit(100)
            .offset(0)
            .build()

        requestState.value = RequestState.pending

        apolloClient.query(borrowedBooksLightListQuery)
            .enqueue(BorrowedBooksListCallback(requestState, liveData, this))
    }

    /**
     * Sends the same fixed window as getBorrowedBooksList, but with the full query on the
     * cache-off client, so each sync reaches the server. The function returns once the call is
     * enqueued, not when the response arrives.
     */
    suspend fun getBorrowedBooksListFull(
        listIdentifier: String,
        language: String,
        userToken: String,
        liveData: MutableLiveData<PersonalList>
    ) {
        val borrowedBooksListQuery = BorrowedBooksListQuery
            .builder()
            .listIdentifier(listIdentifier)
            .token(userToken)
            .language(language)
            .mediaType(MediaTypeFilter.defaultValue.getQueryList())
            .limit(100)
            .offset(0)
            .build()

        // The flag is checked and set inside the IO context. A call made while the flag is set
        // returns at once, with no request and no callback.
        withContext(Dispatchers.IO) {
            if (requestSyncBorrowedBooksInProgress) return@withContext

            requestSyncBorrowedBooksInProgress = true
            apolloClientCacheOff.query(borrowedBooksListQuery)
                .enqueue(BorrowedBooksListFullCallback(this@GraphqlWebservice, liveData))
        }

    }

    /**
     * Loads the categories for one id in the given device language; pending is set on the main
     * thread before the query is enqueued.
     */
    fun getCategories(
        id: String,
        userToken: String,
        deviceLanguage: String,
        categoryList: MutableLiveData<List<Category>>,
        requestState: MutableLiveData<RequestState>
    ) {
        val categoriesQuery =
            CategoriesQuery.builder().token(userToken).id(id).deviceLanguage(deviceLanguage)
                .build()

        requestState.value = RequestState.pending

        apolloClient.query(categoriesQuery)
            .enqueue(CategoriesCallback(requestState, categoryList))
    }

    /**
     * The media filter goes both into the query, as its query list, and to CategoryPageCallback.
     * offset and limit select the page.
     */
    fun getCategoryPage(
        categoryId: String,
        userToken: String,
        language: String,
        sort: String,
        offset: Int,
        limit: Int,
        mediaTypeFilter: MediaTypeFilter,
        category: MutableLiveData<Category>,
        requestState: MutableLiveData<RequestState>
    ) {
        val libraryQuery = LibraryQuery.builder()
            .token(userToken).id(categoryId).mediaType(mediaTypeFilter.getQueryList())
            .language(language)
            .sort(sort).offset(offset)
            .limit(limit).build()

        requestState.value = RequestState.pending

        apolloClient.query(libraryQuery)
            .enqueue(CategoryPageCallback(requestState, mediaTypeFilter, category))
    }

    /**
     * Takes the same inputs as getCategoryPage but sends LibraryCellsQuery and handles the
     * response in an inline callback instead of a separate callback class.
     */
    fun getCategoryPageCellBooks(
        categoryId: String,
        userToken: String,
        language: String,
        offset: Int,
        limit: Int,
        sort: String,
        mediaTypeFilter: MediaTypeFilter,
        category: MutableLiveData<Category>,
        requestState: MutableLiveData<RequestState>
    ) {
        val libraryQuery = LibraryCellsQuery.builder()
            .token(userToken).id(categoryId).mediaType(mediaTypeFilter.getQueryList())
            .language(language)
            .sort(sort).offset(offset)
            .limit(limit).build()

        requestState.value = RequestState.pending

        apolloClient.query(libraryQuery).enqueue(object :
            ApolloCall.Callback<LibraryCellsQuery.Data>() {
            // Posts failed with the exception message. A null message is logged as the text "null"
            // because of toString().
            override fun onFailure(e: ApolloException) {
                requestState.postValue(RequestState.failed(e.message))
                Log.e("GraphqlWebservice", e.message.toString())
            }

            override fun onResponse(response: Response<LibraryCellsQuery.Data>) {
                val libraryData: LibraryCellsQuery.Library? = response.data()?.library()

                // A response without data, for example one that carries only GraphQL errors,
                // arrives here and not in onFailure. The failed state is set through the
                // main-looper handler, because setValue must run on the main thread.
                if (libraryData == null) {
                    handler.post {
                        requestState.value = RequestState.failed
                    }
                    return
                }

                // The category is posted before success, and posted values are delivered on the
                // main thread in the order they were posted. By the time requestState turns to
                // success, the category LiveData already holds the new value.
                Transform.getCategory(libraryData, mediaTypeFilter).let { inputCategory ->
                    category.postValue(inputCategory)

                    requestState.postValue(RequestState.success)
                }
            }
        })
    }

    /**
     * The media filter is always books plus audiobooks here, whatever filter the caller uses
     * elsewhere. Only offset and limit page the collection.
     */
    fun getCollection(
        id: String,
        userToken: String,
        collectionList: MutableLiveData<Collection>,
        offset: Int,
        limit: Int,
        requestState: MutableLiveData<RequestState>
    ) {
        val collectionQuery = CollectionQuery.builder()
            .token(userToken).id(id).mediaType(MediaTypeFilter.BooksAndAudioBooksFilter.getQueryList())
            .offset(offset)
            .limit(limit).build()

        requestState.value = RequestState.pending

        apolloClient.query(collectionQuery)
            .enqueue(CollectionCallback(collectionList, requestState))
    }

    /**
     * Paged list of favourite authors for one list id and language. The query builder receives
     * limit before offset, but the names bind them, so their order does not matter.
     */
    fun getFavoriteAuthors(
        userToken: String,
        id: String,
        language: String,
        favoriteAuthors: MutableLiveData<ListOfAuthors>,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        limit: Int
    ) {
        val favoriteAuthorsQuery = FavoriteAuthorsQuery.builder().id(id).language(language)
            .token(userToken).limit(limit).offset(offset).build()

        requestState.value = RequestState.pending

        apolloClient.query(favoriteAuthorsQuery)
            .enqueue(FavoriteAuthorsCallback(requestState, favoriteAuthors))
    }

    /**
     * The result is delivered as a String into result rather than as a model object; pending is
     * set on the main thread.
     */
    fun getFavoriteAuthorsId(
        userToken: String,
        language: String,
        requestState: MutableLiveData<RequestState>,
        result: MutableLiveData<String>
    ) {
        val authorListIdQuery = AuthorListIdQuery
            .builder()
            .language(language)
            .token(userToken)
            .build()

        requestState.value = RequestState.pending

        apolloClient.query(authorListIdQuery)
            .enqueue(FavoriteAuthorsIdCallback(requestState, result))
    }

    /**
     * Paged favourite-collections query with the same parameter layout as getFavoriteAuthors,
     * using FavoriteCollectionsCallback.
     */
    fun getFavoriteCollections(
        userToken: String,
        id: String,
        language: String,
        favoriteCollections: MutableLiveData<ListOfCollections>,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        limit: Int
    ) {
        val favoriteCollectionsQuery = FavoriteCollectionsQuery.builder().id(id).language(language)
            .token(userToken).offset(offset).limit(limit).build()

        requestState.value = RequestState.pending

        apolloClient.query(favoriteCollectionsQuery)
            .enqueue(FavoriteCollectionsCallback(requestState, favoriteCollections))
    }

    /**
     * "recommended" is the same literal as CategoryId.recommended. For that list the query's id is
     * null; any other listId is sent as given.
     */
    fun getGeneratedBookList(
        listId: String,
        userToken: String,
        language: String,
        offset: Int,
        limit: Int,
        generatedBookList: MutableLiveData<GeneratedBookList>,
        requestState: MutableLiveData<RequestState>,
        mediaTypeFilter: MediaTypeFilter
    ) {
        val internalListId = if (listId == "recommended") null else listId
        // Applies when the first page (offset 0) of the recommended list is requested and
        // ObjectPool already holds books for it under this filter. In that case the books of the
        // value currently in generatedBookList are emptied in place. For example, with 40 pooled
        // books, offset 0 empties them, while offset 20 leaves them alone. No setValue is called
        // for this change, so observers are not notified by it.
        if (listId == "recommended" &&
            ObjectPool.getGeneratedBookListOrNew(
                listId,
                mediaTypeFilter
            ).books.isNotEmpty() && offset == 0
        ) {
            generatedBookList.value?.let { it.books = emptyList() }
        }
        requestState.value = RequestState.pending
        val query = GeneratedBookListQuery.builder()
            .token(userToken)
            .id(internalListId)
            .language(language)
            .offset(offset)
            .limit(limit)
            .mediaType(mediaTypeFilter.getQueryList())
            .build()
        apolloClient.query(query)
            .enqueue(GeneratedBookListCallback(requestState, mediaTypeFilter, generatedBookList))
    }

    /**
     * Creates a new LiveData on every call and returns it immediately. It stays empty until
     * InspirationCallback fills it, so a caller that drops the returned object never sees the
     * result.
     */
    fun getInspiration(
        userToken: String,
        language: String,
        requestState: MutableLiveData<RequestState>,
        mediaTypeFilter: MediaTypeFilter
    ): LiveData<List<Any>> {
        val inspiration = MutableLiveData<List<Any>>()

        val discoverQuery =
            DiscoverQuery.builder().token(userToken).mediaType(mediaTypeFilter.getQueryList())
                .language(language).build()

        requestState.value = RequestState.pending

        apolloClient.query(discoverQuery)
            .enqueue(InspirationCallback(requestState, mediaTypeFilter, inspiration))

        return inspiration
    }

    /**
     * Pending is posted, so this method may run on any thread. MyReviewCallback receives the
     * bookId to match the review to its book.
     */
    fun getMyReview(
        bookId: String,
        userToken: String,
        livedata: MutableLiveData<Review>,
        requestState: MutableLiveData<RequestState>
    ) {
        val myReviewQuery = MyReviewQuery.builder().token(userToken).id(bookId).build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(myReviewQuery)
            .enqueue(MyReviewCallback(requestState, bookId, livedata))
    }

    /**
     * Asks for up to 1000 entries starting at offset 0 in one call. MyPrivevoCallback fills both
     * personalLists and borrowedBooksId.
     */
    fun getMyPrivevo(
        language: String,
        userToken: String,
        personalLists: MutableLiveData<List<Any>>,
        requestState: MutableLiveData<RequestState>,
        borrowedBooksId: MutableLiveData<String>
    ) {
        val myPrivevo = MyPrivevoQuery.builder().offset(0).limit(1000).token(userToken)
            .language(language).build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(myPrivevo)
            .enqueue(MyPrivevoCallback(borrowedBooksId, personalLists, requestState))
    }

    /**
     * Paged user list with the default media filter. PersonalListCallback receives the data
     * LiveData before the request state.
     */
    fun getPersonalList(
        bookListId: String,
        language: String,
        userToken: String,
        liveData: MutableLiveData<PersonalList>,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        limit: Int
    ) {
        val userBookListQuery = UserBookListQuery.builder()
            .id(bookListId)
            .token(userToken)
            .language(language)
            .limit(limit)
            .mediaType(MediaTypeFilter.defaultValue.getQueryList())
            .offset(offset)
            .build()

        requestState.value = RequestState.pending

        apolloClient.query(userBookListQuery)
            .enqueue(PersonalListCallback(liveData, requestState))
    }

    /**
     * Paged ratings for one book. Pending is posted, so this method may run on any thread.
     */
    fun getRatings(
        bookId: String,
        userToken: String,
        livedata: MutableLiveData<Ratings>,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        limit: Int
    ) {
        val ratingsQuery = RatingsQuery.builder().token(userToken).id(bookId)
            .limit(limit).offset(offset).build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(ratingsQuery)
            .enqueue(RatingsCallback(bookId, livedata, requestState))
    }

    /**
     * listId may be null and is passed to the query as null. The window is fixed to the first 100
     * entries.
     */
    fun getRecommendedBookList(
        listId: String?,
        language: String,
        userToken: String,
        livedata: MutableLiveData<RecommendedBookList>,
        requestState: MutableLiveData<RequestState>
    ) {
        val query = RecommendedBookListQuery.builder().id(listId).token(userToken).limit(100)
            .offset(0).language(language).build()

        requestState.value = RequestState.pending

        apolloClient.query(query)
            .enqueue(RecommendedBookListCallback(livedata, requestState))
    }

    /**
     * Pending is posted before the query is built. The token goes to a builder method named
     * userToken instead of token.
     */
    fun getRecommenderCategories(
        language: String,
        userToken: String,
        liveData: MutableLiveData<List<RecommenderCategory>>,
        requestState: MutableLiveData<RequestState>
    ) {
        requestState.postValue(RequestState.pending)
        val recommendedCategoriesQuery = RecommendedCategoriesQuery.builder()
            .userToken(userToken)
            .language(language)
            .build()
        apolloClient.query(recommendedCategoriesQuery)
            .enqueue(RecommenderCategoriesCallback(requestState, liveData))
    }

    /**
     * Paged similar-books query. SimilarBooksCallback receives the bookId together with the
     * LiveData.
     */
    fun getSimilarBooks(
        bookId: String,
        language: String,
        userToken: String,
        liveData: MutableLiveData<SimilarBooks>,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        limit: Int
    ) {
        val similarQuery = SimilarBooksQuery.builder()
            .token(userToken)
            .id(bookId)
            .language(language)
            .limit(limit)
            .offset(offset)
            .build()

        requestState.value = RequestState.pending

        apolloClient.query(similarQuery)
            .enqueue(SimilarBooksCallback(requestState, bookId, liveData))
    }

    /**
     * Paged speaker query. Unlike getAuthor, it takes no MediaTypeFilter and passes sort through
     * unchanged.
     */
    fun getSpeaker(
        id: String,
        userToken: String,
        sort: String,
        language: String,
        liveData: MutableLiveData<Speaker>,
        requestState: MutableLiveData<RequestState>,
        offset: Int,
        limit: Int
    ) {
        val speakerQuery = SpeakerBookListQuery.builder()
            .token(userToken).id(id).sort(sort)
            .language(language).offset(offset)
            .limit(limit).build()

        requestState.value = RequestState.pending

        apolloClient.query(speakerQuery)
            .enqueue(SpeakerCallback(liveData, requestState))
    }

    /**
     * ThemeCallback receives the media filter and this instance along with the LiveData, so it can
     * reach back into the webservice.
     */
    fun getTheme(
        id: String, userToken: String, offset: Int,
        limit: Int, language: String,
        liveData: MutableLiveData<Theme>,
        requestState: MutableLiveData<RequestState>,
        mediaTypeFilter: MediaTypeFilter
    ) {
        val themeQuery = ThemeQuery.builder()
            .token(userToken).id(id).language(language)
            .mediaType(mediaTypeFilter.getQueryList()).offset(offset)
            .limit(limit).build()

        requestState.value = RequestState.pending

        apolloClient.query(themeQuery)
            .enqueue(ThemeCallback(requestState, mediaTypeFilter, liveData, this))
    }

    /**
     * Paged theme list. The filter goes into the query and to ThemeListCallback.
     */
    fun getThemeList(
        id: String, userToken: String, language: String, offset: Int,
        limit: Int, livedata: MutableLiveData<ThemeList>,
        requestState: MutableLiveData<RequestState>,
        mediaTypeFilter: MediaTypeFilter
    ) {
        val themeQuery = ThemeListQuery.builder()
            .id(id).language(language).token(userToken)
            .mediaType(mediaTypeFilter.getQueryList())
            .offset(offset).limit(limit).build()

        requestState.value = RequestState.pending

        apolloClient.query(themeQuery)
            .enqueue(ThemeListCallback(requestState, mediaTypeFilter, livedata))
    }

    /**
     * Paged top-series query. Its result reaches the caller as a ListOfCollections.
     */
    fun getTopSeries(
        id: String,
        data: MutableLiveData<ListOfCollections>,
        userToken: String,
        requestState: MutableLiveData<RequestState>,
        mediaTypeFilter: MediaTypeFilter,
        offset: Int,
        limit: Int
    ) {
        val topSeriesQuery =
            TopSeriesQuery.builder()
                .id(id)
                .mediaType(mediaTypeFilter.getQueryList())
                .token(userToken)
                .offset(offset)
                .limit(limit)
                .build()

        requestState.value = RequestState.pending

        apolloClient.query(topSeriesQuery)
            .enqueue(TopSeriesCallback(requestState, mediaTypeFilter, data))
    }

    /**
     * A single query feeds four LiveData objects: user info, child mode, offline mode and request
     * state. Pending is posted, so any thread may call this.
     */
    fun getUserInfo(
        userToken: String,
        liveData: MutableLiveData<UserInfo>,
        childMode: MutableLiveData<Boolean>,
        offlineMode: MutableLiveData<Boolean>,
        requestState: MutableLiveData<RequestState>
    ) {
        val userInfoQuery = UserInfoQuery.builder().token(userToken).build()

        requestState.postValue(RequestState.pending)

        apolloClient.query(userInfoQuery).enqueue(
            UserInfoCallback(childMode, liveData, requestState, offlineMode)
        )
    }

    /**
     * Suspends until some path resumes continuation with a WidgetBookInfo. Local books are used
     * when another widget request is running or when offline mode is on. Otherwise the light
     * borrowed-books query, with the first 100 books and the default filter, runs through the
     * cached client, so it may be answered from the cache.
     */
    suspend fun getWidgetContent(
        listIdentifier: String,
        language: String,
        userToken: String,
        localBooks: PersonalList,
        offlineMode: MutableLiveData<Boolean>
    ): WidgetBookInfo = suspendCoroutine { continuation ->
        val widgetQuery = BorrowedBooksLightListQuery
            .builder()
            .listIdentifier(listIdentifier)
            .token(userToken)
            .language(language)
            .mediaType(MediaTypeFilter.defaultValue.getQueryList())
            .limit(100)
            .offset(0)
            .build()

        // A refresh that overlaps a running one does not wait for it; it answers from local data
        // straight away.
        if (requestWidgetBorrowedBooksInProgress) {
            handleWidgetContent(localBooks.books, continuation)
            return@suspendCoroutine
        }
        // offlineMode.value may be null before it is first set. Only an explicit true skips the
        // network.
        if (offlineMode.value == true) {
            handleWidgetContent(localBooks.books, continuation)
            return@suspendCoroutine
        }
        // Set for the network request only; the two callbacks below clear it.
        requestWidgetBorrowedBooksInProgress = true
        apolloClient.query(widgetQuery)
            .enqueue(object : ApolloCall.Callback<BorrowedBooksLightListQuery.Data>() {
                // Every path through this callback hands the continuation on once, either by
                // resuming it directly or by passing it to handleWidgetContent. Resuming a
                // continuation twice throws IllegalStateException.
                override fun onResponse(response: Response<BorrowedBooksLightListQuery.Data>) {
                    requestWidgetBorrowedBooksInProgress = false
                    response.data()?.let { data ->
                        data.userPredefinedList()?.let { list ->
                            val newBorrowedBooks = Transform.getBorrowedBooksList(list)
                            val liveData = MutableLiveData<PersonalList>()
                            // With a non-empty list from the server, the widget is built from it.
                            // The same list is also handed, on the IO dispatcher, to
                            // updateBorrowedBooks with a fresh LiveData that already has the list
                            // posted.
                            if (newBorrowedBooks != null && newBorrowedBooks.books.isNotEmpty()) {
                                liveData.postValue(newBorrowedBooks)
                                PrivevoApplication.appSessionScope.launch(Dispatchers.IO) {
                                    updateBorrowedBooks(this@GraphqlWebservice, newBorrowedBooks, liveData)
                                }
                                handleWidgetContent(newBorrowedBooks.books, continuation)
                                return
                            }
                            // A list that transforms to null or to no books resumes with the
                            // no-borrowed-books message, even when local books exist.
                            continuation.resumeWith(
                                Result.success(
                                    WidgetBookInfo.Unavailable(
                                        applicationContext.getString(R.string.WidgetNoBorrowedBooks)
                                    )
                                )
                            )
                            return
                        }
                    }
                    // This is reached when the response has no data or no userPredefinedList, and
                    // it falls back to the locally stored books.
                    handleWidgetContent(localBooks.books, continuation)
                }

                override fun onFailure(e: ApolloException) {
                    // Local books are handed on before the flag is cleared, so a refresh that
                    // starts between these two steps still sees the flag and also uses local data.
                    handleWidgetContent(localBooks.books, continuation)
                    requestWidgetBorrowedBooksInProgress = false
                }
            })
    }

    /**
     * An empty list resumes at once with the no-borrowed-books message. Otherwise
     * fetchWidgetBookInfo runs in a new coroutine in the app session scope and takes over the
     * continuation, so this method returns before the widget result is ready.
     */
    fun handleWidgetContent(
        booksList: List<Book>,
        continuation: Continuation<WidgetBookInfo>
    ) {
        if (booksList.isEmpty()) {
            continuation.resumeWith(
                Result.success(
                    WidgetBookInfo.Unavailable(
                        applicationContext.getString(R.string.WidgetNoBorrowedBooks)
                    )
                )
            )
            return
        }
        PrivevoApplication.appSessionScope.launch {
            fetchWidgetBookInfo(booksList, continuation, this@GraphqlWebservice)
        }
    }

    /**
     * Sends the book id with the time it was opened. requestState is not set here;
     * OpenBookCallback gets the bookId and this instance.
     */
    fun openBook(
        bookId: String,
        openTimestamp: Date,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val openBookMutation = OpenBookMutation
            .builder()
            .token(userToken)
            .bookId(bookId)
            .timestamp(openTimestamp)
            .build()

        apolloClient.mutate(openBookMutation)
            .enqueue(OpenBookCallback(requestState, bookId, this))
    }

    /**
     * Unlike addBookToLists, this takes a single list id and wraps it in a one-element list for
     * the mutation.
     */
    fun removeBookFromLists(
        bookId: String,
        listId: String,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val removeBookFromListMutation = RemoveBookFromListMutation.builder()
            .token(userToken)
            .bookId(bookId)
            .listIds(listOf(listId)).build()

        apolloClient.mutate(removeBookFromListMutation)
            .enqueue(RemoveBookFromListCallback(requestState, this))
    }

    /**
     * Counterpart of addBookToPredefinedList. The identifier goes only into the mutation; the
     * callback gets just the state and this instance.
     */
    fun removeBookFromPredefinedList(
        bookId: String,
        userToken: String,
        listIdentifier: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val removeBookFromPredefinedListMutation = RemoveBookFromPredefinedListMutation
            .builder()
            .token(userToken)
            .bookId(bookId)
            .listIdentifier(listIdentifier)
            .build()

        apolloClient.mutate(removeBookFromPredefinedListMutation)
            .enqueue(RemoveBookFromPredefinedListCallback(requestState, this))
    }

    /**
     * Deletes a whole personal list by id. requestState is left for RemovePersonalListCallback.
     */
    fun removePersonalList(
        listId: String,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val removePersonalListMutation = RemovePersonalListMutation
            .builder()
            .id(listId)
            .token(userToken)
            .build()

        apolloClient.mutate(removePersonalListMutation)
            .enqueue(RemovePersonalListCallback(requestState, this))
    }

    /**
     * Reports through both requestState, set to pending here on the main thread, and the Boolean
     * result that RenameListCallback fills.
     */
    fun renameList(
        listId: String,
        name: String,
        userToken: String,
        requestState: MutableLiveData<RequestState>,
        result: MutableLiveData<Boolean>
    ) {
        val renameListMutation = RenameListMutation
            .builder()
            .token(userToken)
            .id(listId)
            .name(name)
            .build()

        requestState.value = RequestState.pending

        apolloClient.mutate(renameListMutation)
            .enqueue(RenameListCallback(result, requestState, this))
    }

    /**
     * Counterpart of borrowBook with the same shape. requestState is not set before the call.
     */
    fun returnBook(
        bookId: String,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val returnBookMutation = ReturnBookMutation.builder()
            .token(userToken)
            .bookId(bookId).build()

        apolloClient.mutate(returnBookMutation)
            .enqueue(ReturnBookCallback(requestState, this))
    }

    /**
     * Appending search: the offset is the number of books already in result, so each call fetches
     * the next page. For example, 30 books already shown with limit 15 gives offset 30. A null
     * value or a null books list starts at 0.
     */
    fun search(
        searchHandler: SearchHandler,
        query: String,
        limit: Int,
        mediaType: Int,
        language: String,
        userToken: String,
        result: MutableLiveData<SearchResult>,
        lastListEvent: MutableLiveData<ListEvent>,
        requestState: MutableLiveData<RequestState>
    ) {
        val books = result.value?.books
        val offset = books?.size ?: 0
        val searchQuery = SearchQuery
            .builder()
            .query(query)
            .offset(offset)
            .limit(limit)
            .mediaType(mediaType)
            .deviceLanguage(language)
            .token(userToken)
            .build()

        requestState.value = RequestState.pending

        // Cancelling the previous call stops an older, slower query from delivering into result
        // after this one. The new call is stored only after it has been enqueued.
        searchHandler.pendingCall?.cancel()
        val call = apolloClientCacheOff.query(searchQuery)

        call.enqueue(SearchCallback(query, result, limit, lastListEvent, requestState))

        searchHandler.pendingCall = call
    }

    /**
     * Like search, but the caller chooses the offset, and SearchBooksCallback gets neither a
     * ListEvent nor the limit. Both methods share searchHandler.pendingCall, so a call from one
     * cancels a call still pending from the other.
     */
    fun searchBooks(
        searchHandler: SearchHandler,
        userToken: String,
        query: String,
        mediaType: Int,
        language: String,
        limit: Int,
        offset: Int,
        results: MutableLiveData<SearchResult>,
        requestState: MutableLiveData<RequestState>
    ) {
        val searchQuery = SearchQuery
            .builder()
            .query(query)
            .offset(offset)
            .limit(limit)
            .mediaType(mediaType)
            .deviceLanguage(language)
            .token(userToken)
            .build()

        requestState.value = RequestState.pending

        searchHandler.pendingCall?.cancel()
        val call = apolloClientCacheOff.query(searchQuery)

        call.enqueue(SearchBooksCallback(query, results, requestState))

        searchHandler.pendingCall = call
    }

    /**
     * followed is the desired state: true sends the add-to-favourites mutation and false sends the
     * removal.
     */
    fun setAuthorFollowed(
        authorId: String,
        author: MutableLiveData<Author>,
        followed: Boolean,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        if (followed) {
            followAuthor(authorId, userToken, author, requestState)
        } else {
            unfollowAuthor(authorId, userToken, author, requestState)
        }
    }

    /**
     * Toggles rather than sets: the mutation asks for the opposite of the current childMode value.
     * For example, a current value of false sends enabled true together with the pin. A null value
     * sends nothing and leaves requestState unchanged. The callback receives the value that was
     * sent as enabled.
     */
    fun setChildMode(
        pin: String,
        childMode: MutableLiveData<Boolean>,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        childMode.value?.let {
            val enabled = !it
            val setChildModeMutation = SetChildModeMutation
                .builder()
                .token(userToken)
                .enabled(enabled)
                .pin(pin)
                .build()

            apolloClient.mutate(setChildModeMutation)
                .enqueue(SetChildModeCallback(requestState, childMode, this, enabled))
        }
    }

    /**
     * Sends only the pin and token. SetChildModePinCallback gets childMode and this instance to
     * act on the outcome.
     */
    fun setChildModePin(
        pin: String,
        userToken: String,
        childMode: MutableLiveData<Boolean>,
        requestState: MutableLiveData<RequestState>
    ) {
        val setChildModePinMutation = SetChildModePinMutation
            .builder()
            .token(userToken)
            .pin(pin)
            .build()

        apolloClient.mutate(setChildModePinMutation)
            .enqueue(SetChildModePinCallback(requestState, this, childMode))
    }

    /**
     * followed is the desired state: true follows the collection and false unfollows it, each
     * through its own mutation and callback.
     */
    fun setCollectionFollowed(
        collectionId: String,
        collection: MutableLiveData<Collection>,
        followed: Boolean,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        if (followed) {
            followCollection(collectionId, userToken, collection, requestState)
        } else {
            unfollowCollection(collectionId, userToken, collection, requestState)
        }
    }

    /**
     * A null comment text or author is sent as an empty string, so the mutation always carries
     * both fields. Pending is set on the main thread.
     */
    fun setReview(
        bookId: String,
        commentRating: Int,
        commentText: String?,
        commentAuthor: String?,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val createReviewMutationBuilder = CreateReviewMutation
            .builder()
            .token(userToken)
            .bookId(bookId)
            .commentRating(commentRating)
            .commentText(if (commentText == null) "" else commentText)
            .commentAuthor(if (commentAuthor == null) "" else commentAuthor)

        requestState.value = RequestState.pending

        apolloClient.mutate(createReviewMutationBuilder.build())
            .enqueue(SetReviewCallback(requestState, this))
    }

    /**
     * Sent as a CloseBookMutation with an empty actions list, so only the book id and token reach
     * the server.
     */
    fun syncBookReadingProgress(
        bookId: String,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val closeBookMutation = CloseBookMutation.builder()
            .token(userToken).bookId(bookId).actions(emptyList()).build()

        apolloClient.mutate(closeBookMutation)
            .enqueue(SyncBookReadingProgressCallback(requestState))
    }

    /**
     * The mutation carries only the token. TriggerResetChildModePinEmailCallback receives this
     * instance.
     */
    fun triggerResetChildModePinEmail(
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val triggerResetChildModePinEmailMutation = TriggerResetChildModePinEmailMutation
            .builder()
            .token(userToken)
            .build()

        apolloClient.mutate(triggerResetChildModePinEmailMutation)
            .enqueue(TriggerResetChildModePinEmailCallback(requestState, this))
    }

    /**
     * No pending state is set, and UpdateNewBooksCountForAuthorCallback does not receive this
     * instance.
     */
    fun updateNewBooksCountForAuthor(
        authorId: String,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val updateNewBooksCountForAuthorMutation = UpdateNewBooksCountForAuthorMutation
            .builder()
            .id(authorId)
            .token(userToken)
            .build()

        apolloClient.mutate(updateNewBooksCountForAuthorMutation)
            .enqueue(UpdateNewBooksCountForAuthorCallback(requestState))
    }

    /**
     * Same shape as updateNewBooksCountForAuthor, keyed by collection id.
     */
    fun updateNewBooksCountForCollection(
        collectionId: String,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val updateNewBooksCountForCollectionMutation = UpdateNewBooksCountForCollectionMutation
            .builder()
            .id(collectionId)
            .token(userToken)
            .build()

        apolloClient.mutate(updateNewBooksCountForCollectionMutation)
            .enqueue(UpdateNewBooksCountForCollectionCallback(requestState))
    }

    /**
     * Sends the whole id list with resetAll set to true. Pending is set on the main thread before
     * the mutation is enqueued.
     */
    fun updateRecommenderCategories(
        ids: List<String>,
        userToken: String,
        requestState: MutableLiveData<RequestState>
    ) {
        val updateSelectedCategoriesMutation = UpdateSelectedCategoriesMutation
            .builder()
            .ids(ids)
            .token(userToken)
            .resetAll(true)
            .build()

        requestState.value = RequestState.pending

        apolloClient.mutate(updateSelectedCategoriesMutation)
            .enqueue(UpdateRecommenderCategoriesCallback(requestState, this))
    }

    private fun handleLogging() {
    }

    /**
     * Handler on the main looper that callbacks use for work that must run on the main thread,
     * such as setValue. It is declared last and so initialized after the init blocks, and nothing
     * in the constructor enqueues a call that could use it first.
     */
    internal val handler = Handler(Looper.getMainLooper())
}
