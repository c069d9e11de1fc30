/*
 * Converts GraphQL query and fragment results, local database rows and core-library objects into
 * the app's model objects (books, categories, lists, collections, authors, speakers, ratings), and
 * turns a Book back into a BookEntity. Most book, category and list conversions fetch an instance
 * from ObjectPool by id and overwrite its fields in place. Repeated conversions of the same id
 * therefore accumulate into one object rather than producing copies. Paged results are combined by
 * the getMerged helpers, which append and drop duplicates. The favorite-authors and
 * favorite-collections lists live in ObjectPool under the empty id and are edited by the add,
 * filter and remove helpers. The same file also builds MediaBrowserCompat playlist items for
 * borrowed audiobooks.
 */
package net.privevo.reader.data

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.book.AuthorName
import app.book.BookCellFragment
import app.book.BookDetailsCategoriesFragment
import app.book.BookDetailsDescriptionFragment
import app.book.BookDetailsShortInfoFragment
import app.book.BookDetailsTopFragment
import app.book.BookFullFragment
import app.book.BookLightFragment
import app.book.BookThemeFragment
import app.book.CategoryLightFragment
import app.book.CollectionListFragment
import app.book.CollectionListFragmentDiscover
import app.book.CollectionListNoBooks
import app.book.CommentFragment
import app.book.CoverImageFragment
import app.book.FavoriteAuthorsListFragment
import app.book.FullReadingProgress
import app.book.SpeakerFragment2
import app.book.ThemeList2
import app.book.ThemeListDiscover
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.data.db.entity.BookEntity
import net.privevo.reader.data.db.entity.TrackItemEntity
import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.BookAndTracks
import net.privevo.reader.data.model.BookPersonalList
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.CoverImage
import net.privevo.reader.data.model.EbookPosition
import net.privevo.reader.data.model.Filter
import net.privevo.reader.data.model.FollowedAuthors
import net.privevo.reader.data.model.FollowedSeries
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.data.model.ListOfAuthors
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.Ratings
import net.privevo.reader.data.model.RecommendedBookList
import net.privevo.reader.data.model.RecommenderCategory
import net.privevo.reader.data.model.Review
import net.privevo.reader.data.model.SearchResult
import net.privevo.reader.data.model.SimilarBooks
import net.privevo.reader.data.model.Speaker
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.model.ThemeList
import net.privevo.reader.data.model.Track
import net.privevo.reader.data.model.UserInfo
import net.privevo.reader.data.network.GraphqlWebservice
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.extension.toUri
import net.privevo.reader.network.model.AuthorQuery
import net.privevo.reader.network.model.BookInListsQuery
import net.privevo.reader.network.model.BookTracksQuery
import net.privevo.reader.network.model.BorrowedBooksLightListQuery
import net.privevo.reader.network.model.BorrowedBooksListQuery
import net.privevo.reader.network.model.CategoriesQuery
import net.privevo.reader.network.model.CollectionQuery
import net.privevo.reader.network.model.CreatePersonalListMutation
import net.privevo.reader.network.model.DiscoverQuery
import net.privevo.reader.network.model.FavoriteAuthorsQuery
import net.privevo.reader.network.model.FavoriteCollectionsQuery
import net.privevo.reader.network.model.GeneratedBookListQuery
import net.privevo.reader.network.model.LibraryCellsQuery
import net.privevo.reader.network.model.LibraryQuery
import net.privevo.reader.network.model.MyPrivevoQuery
import net.privevo.reader.network.model.RatingsQuery
import net.privevo.reader.network.model.RecommendedBookListQuery
import net.privevo.reader.network.model.RecommendedCategoriesQuery
import net.privevo.reader.network.model.SearchQuery
import net.privevo.reader.network.model.SimilarBooksQuery
import net.privevo.reader.network.model.SpeakerBookListQuery
import net.privevo.reader.network.model.ThemeQuery
import net.privevo.reader.network.model.TopSeriesQuery
import net.privevo.reader.network.model.UserBookListQuery
import net.privevo.reader.network.model.UserInfoQuery
import java.util.Date
import java.util.TreeSet
import kotlin.math.roundToInt

/**
 * Holds only a companion object, so every conversion is called as Transform.something with no
 * instance; the class itself keeps no state, and all lasting state goes through ObjectPool.
 */
class Transform {
    companion object {

        /**
         * Divisor that turns a total word count into an estimated printed page count; 7,000 words
         * give 20 pages.
         */
        private const val AVRG_WORD_COUNT_PER_PAGE = 350f

        /**
         * Writes the top-of-details fields onto the given book and returns that same instance, so
         * callers holding the book see the change. Fields the fragment omits become null, 0, 0f or
         * "" where the code supplies a default. Authors, withdraw dates and the series id are kept
         * when the server sends nothing for them.
         */
        fun update(book: Book, graphBook: BookDetailsTopFragment): Book {
            return book.also { b ->
                b.isProfessional = graphBook.isProfessional()
                // Each language code passes through LangTransform.get2CharLangCode, and codes it
                // maps to null are dropped; a missing language list yields an empty list.
                b.language =
                    graphBook.language()?.mapNotNull { LangTransform.get2CharLangCode(it) } ?: listOf()
                b.publicUrl = graphBook.publicUrl()
                // A series index already on the book wins over the fragment's value; the fragment
                // only fills an unset index.
                if (book.seriesIndex == null) b.seriesIndex = graphBook.seriesIndex()
                if (b.seriesIndex != null) {
                    b.isPartOfSeries = true
                }
                // A missing or empty author list leaves the book's current authors untouched, so a
                // sparse response cannot wipe authors that an earlier, richer response supplied.
                graphBook.authors()?.let { authors ->
                    if (authors.isNotEmpty()) {

                        b.authors =
                            graphBook.authors()?.mapNotNull {
                                getAuthor(
                                    it.fragments().authorName(),
                                )
                            } ?: emptyList()
                    }
                }
                b.title = graphBook.title()
                b.subtitle = graphBook.subtitle()
                b.coverImage =
                    getCoverImage(
                        graphBook.coverImage()?.fragments()?.coverImageFragment(),
                    )
                // A missing inclusion list counts as empty, which makes updateBookListInclusion
                // clear the marked, read and uninteresting flags.
                val listTypeInclusion = graphBook.listTypeInclusion() ?: emptyList()
                updateBookListInclusion(b, listTypeInclusion)
                // A withdraw date is only replaced when the fragment sends a string that
                // DateTransform can parse; otherwise the old date stays and is never cleared here.
                graphBook.softWithdrawDate()?.let {
                    DateTransform.getDate(it)?.let { date ->
                        b.softWithdrawDate = date
                    }
                }
                graphBook.hardWithdrawDate()?.let {
                    DateTransform.getDate(it)?.let { date ->
                        b.hardWithdrawDate = date
                    }
                }

                // The rating is overwritten on every call, with 0f when the fragment has none.
                b.rating = graphBook.rating()?.toFloat() ?: 0f
                b.ratingCount = graphBook.ratingCount()
                b.isPartOfSeries = graphBook.collections()?.isNotEmpty() ?: false
                // The first collection's id becomes the series id; with no collections the
                // previous series id is kept.
                b.seriesId = graphBook.collections()?.firstOrNull()?.id() ?: b.seriesId
                if (b.seriesIndex == null) b.seriesIndex = graphBook.seriesIndex()

                // Reading progress is replaced each time and becomes null when the fragment
                // carries no progress.
                b.readingProgress =
                    graphBook.readingProgress()?.fragments()?.fullReadingProgress()?.let { p ->
                        getReadingProgress(
                            p,
                        )
                    }
                b.isProfessional = graphBook.isProfessional()
                b.language =
                    graphBook.language()?.mapNotNull { LangTransform.get2CharLangCode(it) } ?: listOf()
                b.mediaType = graphBook.mediaType()
                // A missing release id becomes "" and a missing audiobook length becomes 0, so
                // later code can rely on non-null values.
                b.releaseId = graphBook.releaseId() ?: ""
                b.audiobookLength = graphBook.audiobookLength() ?: 0

                b.isMarkedNew = graphBook.isMarkedNew()
            }
        }

        /**
         * Replaces the book's categories. Each category comes from ObjectPool under
         * MediaTypeFilter.defaultValue, and a missing list clears them.
         */
        fun update(book: Book, graphBook: BookDetailsCategoriesFragment): Book {
            return book.also { b ->
                b.categories = graphBook.categories()?.mapNotNull {
                    getCategory(
                        it.fragments().categoryLightFragment(),
                        MediaTypeFilter.defaultValue
                    )
                } ?: emptyList()
            }
        }

        /**
         * Copies imprint, year, page estimate and speakers onto the book and returns the same
         * instance.
         */
        fun update(book: Book, graphBook: BookDetailsShortInfoFragment): Book {
            return book.also { b ->
                b.imprint = graphBook.imprint()
                b.publishingYear = graphBook.publishingYear()
                // The page count is the total word count divided by 350, rounded: 100,000 words
                // give 285.7, and roundToInt makes that 286. A missing count gives 0 pages.
                b.printedPagesCount =
                    (graphBook.totalWordCount() ?: 0).toFloat().div(AVRG_WORD_COUNT_PER_PAGE)
                        .roundToInt()

                // Speakers are only replaced when the fragment lists at least one, so an empty
                // list keeps the speakers already known.
                if (!graphBook.speakers().isNullOrEmpty()) {
                    b.speakers = graphBook.speakers()?.mapNotNull {
                        getSpeaker(
                            it.fragments().speakerFragment(),
                        )
                    } ?: emptyList()
                }
            }
        }

        /**
         * Copies the description text; a missing bio becomes "" while a missing description is
         * stored as returned.
         */
        fun update(book: Book, graphBook: BookDetailsDescriptionFragment): Book {
            return book.also { b ->
                b.about = graphBook.about()
                b.bio = graphBook.bioText() ?: ""
            }
        }

        /**
         * Applies the full detail fragment to the book, covering the same fields as the top,
         * short-info and description updates plus tracks, and returns the same instance. Speakers
         * here are mapped from the fragment's own speaker type rather than through
         * speakerFragment.
         */
        fun update(book: Book, graphBook: BookFullFragment): Book {
            return book.also { b ->
                b.imprint = graphBook.imprint()
                b.about = graphBook.about()
                b.bio = graphBook.bioText() ?: ""
                b.publishingYear = graphBook.publishingYear()
                b.printedPagesCount =
                    (graphBook.totalWordCount() ?: 0).toFloat().div(AVRG_WORD_COUNT_PER_PAGE)
                        .roundToInt()

                b.isProfessional = graphBook.isProfessional()
                b.language =
                    graphBook.language()?.mapNotNull { LangTransform.get2CharLangCode(it) } ?: listOf()
                b.publicUrl = graphBook.publicUrl()
                if (book.seriesIndex == null) b.seriesIndex = graphBook.seriesIndex()
                if (b.seriesIndex != null) {
                    b.isPartOfSeries = true
                }
                graphBook.authors()?.let { authors ->
                    if (authors.isNotEmpty()) {

                        b.authors =
                            graphBook.authors()?.mapNotNull {
                                getAuthor(
                                    it.fragments().authorName(),
                                )
                            } ?: emptyList()
                    }
                }
                b.title = graphBook.title()
                b.subtitle = graphBook.subtitle()
                b.coverImage =
                    getCoverImage(
                        graphBook.coverImage()?.fragments()?.coverImageFragment(),
                    )
                val listTypeInclusion = graphBook.listTypeInclusion() ?: emptyList()
                updateBookListInclusion(b, listTypeInclusion)
                graphBook.softWithdrawDate()?.let {
                    DateTransform.getDate(it)?.let { date ->
                        b.softWithdrawDate = date
                    }
                }

                graphBook.hardWithdrawDate()?.let {
                    DateTransform.getDate(it)?.let { date ->
                        b.hardWithdrawDate = date
                    }
                }

                b.rating = graphBook.rating()?.toFloat() ?: 0f
                b.ratingCount = graphBook.ratingCount()
                b.isPartOfSeries = graphBook.collections()?.isNotEmpty() ?: false
                b.seriesId = graphBook.collections()?.firstOrNull()?.id() ?: b.seriesId
                if (b.seriesIndex == null) b.seriesIndex = graphBook.seriesIndex()

                b.readingProgress =
                    graphBook.readingProgress()?.fragments()?.fullReadingProgress()?.let { p ->
                        getReadingProgress(
                            p,
                        )
                    }
                b.isProfessional = graphBook.isProfessional()
                b.language =
                    graphBook.language()?.mapNotNull { LangTransform.get2CharLangCode(it) } ?: listOf()
                b.mediaType = graphBook.mediaType()
                b.releaseId = graphBook.releaseId() ?: ""
                b.audiobookLength = graphBook.audiobookLength() ?: 0

                // As with authors, speakers and tracks are only replaced when the fragment lists
                // some, so empty lists keep earlier data.
                if (!graphBook.speakers().isNullOrEmpty()) {
                    b.speakers = graphBook.speakers()?.mapNotNull { getSpeaker(it) } ?: emptyList()
                }
                if (!graphBook.tracks().isNullOrEmpty()) {
                    b.tracks = graphBook.tracks()?.mapNotNull { getTrack(it) } ?: emptyList()
                }

                b.isMarkedNew = graphBook.isMarkedNew()
            }
        }

        /**
         * Refreshes only the tracks; a missing or empty track list leaves the current tracks in
         * place.
         */
        fun update(book: Book, graphBook: BookTracksQuery.Book): Book {
            return book.also { b ->
                if (!graphBook.tracks().isNullOrEmpty()) {
                    b.tracks = graphBook.tracks()?.mapNotNull { getTrack(it) } ?: emptyList()
                }
            }
        }

        /**
         * Builds or refreshes the pooled PersonalList for a user list, keyed by its list
         * identifier. The fragment and its identifier must be present, because `!!` on listId
         * throws otherwise.
         */
        fun getPersonalList(
            personalList: UserBookListQuery.UserBookList
        ): PersonalList {
            val listId =
                if (personalList.fragments().bookListFragment()?.listIdentifier() == "BORROWED") {
                    "BORROWED"
                } else {
                    personalList.fragments().bookListFragment()?.listIdentifier()
                }

            val listType = personalList.fragments().bookListFragment()?.listIdentifier()
            // The list type passed alongside the key is the same identifier string, so custom and
            // predefined lists are told apart by that value.
            return ObjectPool.getPersonalListOrNew(listId!!, listType).also { list ->
                list.title = personalList.fragments().bookListFragment()?.title()
                list.isCustomList =
                    (personalList.fragments().bookListFragment()?.listIdentifier()) == "CUSTOM"
                // When the identifier is empty and the user is not a subscriber, books are hidden
                // and the count forced to 0. Otherwise each light book goes through getBook, which
                // also updates the pooled Book objects.
                list.books =
                    if (listId == "" && !UserAccount.isSubscriber())
                        emptyList()
                    else personalList.fragments().bookListFragment()?.books()?.mapNotNull { book ->
                        getBook(book.fragments().bookLightFragment())
                    } ?: listOf()
                list.listType = listType
                list.booksCount =
                    if (listId == "" && !UserAccount.isSubscriber())
                        0
                    else {
                        personalList.fragments().bookListFragment()?.booksCount() ?: 0
                    }
            }
        }

        /**
         * Always writes to the pooled list keyed "BORROWED", whatever identifier the response
         * carries. Non-subscribers get an empty book list and a count of 0.
         */
        fun getBorrowedBooksList(
            personalList: BorrowedBooksLightListQuery.UserPredefinedList
        ): PersonalList {
            return ObjectPool.getPersonalListOrNew("BORROWED").also { list ->
                list.title = personalList.fragments().borrowedBookListLightFragment()?.title()
                list.isCustomList =
                    (personalList.fragments().borrowedBookListLightFragment()?.listIdentifier()) == "CUSTOM"
                list.books =
                    if (!UserAccount.isSubscriber())
                        emptyList()
                    else personalList.fragments().borrowedBookListLightFragment()?.books()?.mapNotNull { book ->
                        getBook(book.fragments().bookLightFragment())
                    } ?: listOf()
                list.listType =
                    personalList.fragments().borrowedBookListLightFragment()?.listIdentifier()
                list.booksCount =
                    if (!UserAccount.isSubscriber())
                        0
                    else {
                        personalList.fragments().borrowedBookListLightFragment()?.booksCount() ?: 0
                    }
            }
        }

        /**
         * Same target list as getBorrowedBooksList, but each book is converted from the full
         * fragment, so details such as tracks and speakers are filled in too.
         */
        fun getBorrowedBooksListFull(
            personalList: BorrowedBooksListQuery.UserPredefinedList
        ): PersonalList {
            return ObjectPool.getPersonalListOrNew("BORROWED").also { list ->
                list.title = personalList.fragments().borrowedBookListFragment()?.title()
                list.isCustomList =
                    (personalList.fragments().borrowedBookListFragment()?.listIdentifier()) == "CUSTOM"
                list.books =
                    if (!UserAccount.isSubscriber())
                        emptyList()
                    else personalList.fragments().borrowedBookListFragment()?.books()?.mapNotNull { book ->
                        getBook(book.fragments().bookFullFragment())
                    } ?: listOf()
                list.listType =
                    personalList.fragments().borrowedBookListFragment()?.listIdentifier()
                // The count is copied as sent, with no subscription check; a missing count becomes
                // 0.
                list.booksCount =
                    personalList.fragments().borrowedBookListFragment()?.booksCount() ?: 0
            }
        }

        /**
         * Turns the user's library overview into a mixed list of PersonalList, FollowedAuthors and
         * FollowedSeries, in response order. A null or empty input gives an empty list.
         */
        fun getPersonalLists(
            list: List<MyPrivevoQuery.MyBook>?,
            borrowedBooksId: MutableLiveData<String>
        ): List<Any> {
            if (list.isNullOrEmpty()) return listOf()
            return list.map {
                // Each entry is classified by which fragment it carries. An entry with none of the
                // three fragments makes the whole function return an empty list, because `return`
                // inside the inline map leaves getPersonalLists itself.
                if (it.fragments()?.bookListLightFragment() != null) {
                    val fragment = it.fragments()?.bookListLightFragment() ?: return listOf()
                    ObjectPool.getPersonalListOrNew(fragment.id(), fragment.listIdentifier())
                        .also { me ->
                            me.title = fragment.title()
                            me.isCustomList = fragment.listIdentifier() == "CUSTOM"
                            me.listType = fragment.listIdentifier()
                            if (me.listType == "BORROWED") {
                                // postValue hands the borrowed list's id to observers on the main
                                // thread, so this conversion can run off the main thread.
                                borrowedBooksId.postValue(fragment.id())
                            }
                            // The borrowed list shows its real count only to subscribers; all
                            // other lists always show the server's count.
                            val n = if (me.listType == "BORROWED") {
                                if(UserAccount.isSubscriber()) fragment.booksCount()
                                else 0
                            } else fragment.booksCount()
                            me.booksCount = n
                        }
                } else if (it.fragments()?.authorListFragment() != null) {
                    val fragment = it.fragments()?.authorListFragment() ?: return listOf()
                    FollowedAuthors(fragment.id()).also { me ->
                        me.title = fragment.title()
                        me.newBooksCount = fragment.newBooksCount()
                        me.authorsCount = fragment.authorsCount()
                    }
                } else {
                    val fragment = it.fragments()?.collectionListLightFragment() ?: return listOf()
                    FollowedSeries(fragment.id()).also { me ->
                        me.title = fragment.title()
                        me.newBookCount = fragment.newBooksCount()
                        me.seriesCount = fragment.collectionsCount()
                    }
                }
            }
        }

        /**
         * Collects the audiobooks of the borrowed list as playable media items, in list order.
         * With downloaded set, only audiobooks whose download progress has reached 100 are
         * included.
         */
        fun buildMediaPlaylist(borrowedBooks: PersonalList, downloaded: Boolean): List<MediaBrowserCompat.MediaItem> {
            return if (downloaded) {
                val audiobooks = borrowedBooks.books.filter { b -> b.isAudiobook }
                audiobooks.filter { b -> b.downloadProgress >= 100 }.mapNotNull { getMediaItem(it) }
            } else {
                borrowedBooks.books.filter { b -> b.isAudiobook }.mapNotNull { getMediaItem(it) }
            }
        }

        /**
         * Builds one browser item whose id is the book id, so a selection can be resolved back to
         * the Book. The extras carry download and playback state.
         */
        private fun getMediaItem(book: Book): MediaBrowserCompat.MediaItem {
            val description = Bundle()
            // Download progress is on a 0–100 scale; 100 or more reports downloaded, anything
            // lower reports downloading.
            if (book.downloadProgress >= 100) {
                description.putLong(
                    MediaDescriptionCompat.EXTRA_DOWNLOAD_STATUS,
                    MediaDescriptionCompat.STATUS_DOWNLOADED
                )
            } else {
                description.putLong(
                    MediaDescriptionCompat.EXTRA_DOWNLOAD_STATUS,
                    MediaDescriptionCompat.STATUS_DOWNLOADING
                )
            }
            // Listening progress is also 0–100: 40 gives a completion fraction of 0.4. A book at
            // 100 or more gets neither the playback status nor the completion extra.
            if (book.listeningProgress < 100) {
                val percentage = book.listeningProgress.toDouble() / 100
                // 1 marks the item as partially played
                description.putInt(
                    "android.media.extra.PLAYBACK_STATUS",
                    1
                )
                description.putDouble("androidx.media.MediaItem.Extras.COMPLETION_PERCENTAGE", percentage)
            }
            return MediaBrowserCompat.MediaItem(
                MediaDescriptionCompat.Builder()
                    .setMediaId(book.id)
                    .setTitle(book.title)
                    .setSubtitle(book.authorsString)
                    .setExtras(description)
                    .setIconUri(book.coverImage?.url.toUri())
                    .build(),
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
            )
        }

        /**
         * Maps each discovery entry to a model by its concrete subtype: categories, series lists,
         * theme lists or generated lists, all tagged with the given media filter. Unknown subtypes
         * are dropped, and a null list yields an empty one.
         */
        fun getDiscoverList(list: List<DiscoverQuery.Discovery>?, mediaTypeFilter: MediaTypeFilter): List<Any> {
            return list?.mapNotNull {
                when (it) {
                    is DiscoverQuery.AsCategory -> getCategory(
                        it,
                        mediaTypeFilter
                    )
                    is DiscoverQuery.AsCollectionList -> getSeriesListDiscover(
                        it.fragments().collectionListFragmentDiscover(),
                        mediaTypeFilter
                    )
                    is DiscoverQuery.AsCategoryContainer -> getThemeListDiscover(
                        it.fragments().themeListDiscover(),
                        mediaTypeFilter
                    )
                    is DiscoverQuery.AsGeneratedBookList -> getGeneratedBookList(
                        it,
                        mediaTypeFilter
                    )
                    else -> null
                }
            } ?: listOf()
        }

        /**
         * Returns the book's categories, pooled under MediaTypeFilter.defaultValue; a missing list
         * gives an empty result.
         */
        fun getCategories(gqlCategories: CategoriesQuery.Book): List<Category> {
            return gqlCategories.categories()?.mapNotNull {
                getCategory(
                    it.fragments().categoryLightFragment(),
                    MediaTypeFilter.defaultValue
                )
            } ?: listOf()
        }

        /**
         * Returns null, not an empty list, when the data or its related lists are missing, so
         * callers can tell no answer apart from no lists.
         */
        fun getBookInList(data: BookInListsQuery.Data?): List<BookPersonalList>? {
            return data?.bookRelatedLists()?.mapNotNull {
                getBookPersonalList(it)
            }
        }

        /**
         * Builds a search result from books, authors and categories. When the server sends no
         * authors or categories, they are derived from the found books instead.
         */
        fun getSearchResult(query: String, data: SearchQuery.Data?): SearchResult {
            return SearchResult(query).apply {
                // Each found book's categories are replaced by the ones listed with that search
                // hit, pooled under the default media filter.
                books = data?.search()?.books()?.map { b ->
                    Transform.getBook(b.fragments().bookLightFragment()).also { book ->
                        book.categories =
                            b.categories()?.mapNotNull { cat ->
                                getCategory(
                                    cat.fragments().categoryLightFragment(),
                                    MediaTypeFilter.defaultValue
                                )
                            } ?: emptyList()
                    }
                } ?: emptyList()
                authors = data?.search()?.authors()?.mapNotNull {
                    getAuthor(
                        it.fragments().authorName(),
                    )
                } ?: emptyList()
                if (authors.isEmpty()) {
                    // without author hits, the authors of the found books are used
                    val authorsFromBooks = TreeSet<Author> { a1, a2 -> compareValues(a1.name, a2.name) }
                    books.forEach { authorsFromBooks.addAll(it.authors) }
                    authors = authorsFromBooks.toList()
                }
                categories = data?.search()?.categories()?.mapNotNull {
                    getCategory(
                        it.fragments().categoryLightFragment(),
                        MediaTypeFilter.defaultValue
                    )
                } ?: emptyList()
                if (categories.isEmpty()) {
                    // without category hits, the categories of the found books are used
                    val categoriesFromBooks = TreeSet<Category> { c1, c2 -> compareValues(c1.title, c2.title) }
                    books.forEach { categoriesFromBooks.addAll(it.categories) }
                    categories = categoriesFromBooks.toList()
                }
            }
        }

        /**
         * Fills only the books of a search result, leaving authors and categories at whatever
         * SearchResult starts with.
         */
        fun getSearchResultBooks(query: String, data: SearchQuery.Data?): SearchResult {
            return SearchResult(query).apply {
                books = data?.search()?.books()?.mapNotNull { b ->
                    getBook(b.fragments().bookLightFragment())
                } ?: emptyList()
            }
        }

        /**
         * Applies progress to the pooled book for this id, creating it if needed, and returns the
         * value the book holds afterwards rather than the raw input.
         */
        fun updateListeningProgress(bookId: String, progress: Float): Float {
            val book = ObjectPool.getBookOrNew(bookId)
            book.updateListeningProgress(progress)
            return book.listeningProgress
        }

        fun updateAudiobookDownloadProgress(book: Book, downloadProgress: Float) {
            book.updateDownloadProgress(downloadProgress)
        }

        /**
         * Copies the core library's download progress onto the app Book unconditionally.
         */
        fun updateDownloadProgress(book: Book, corelibBook: net.privevo.core.bridge.Book) {
            book.downloadProgress = corelibBook.downloadProgress
        }

        /**
         * Removes read books when filter.read is set and uninteresting books when
         * filter.uninteresting is set. For [A read, B, C uninteresting] with both flags, only [B]
         * remains. With neither flag, the input list is returned as is.
         */
        fun getFilteredBooks(
            filter: Filter,
            books: List<Book>
        ): List<Book> {
            var bookList = books
            var result: List<Book> = bookList
            if (filter.read || filter.uninteresting) {
                if (filter.read) {
                    result = result.filterNot { it.isRead }
                }
                if (filter.uninteresting) {
                    result = result.filterNot { it.isNotInteresting }
                }
                bookList = result
            }
            return bookList
        }

        /**
         * Appends a new page to the list loaded so far. A null list returns the page, and an empty
         * page returns the list unchanged. Otherwise duplicates are dropped by equality, keeping
         * first positions: [A, B] plus [B, C] gives [A, B, C].
         */
        fun getMerged(
            newPage: List<Book>,
            list: List<Book>?
        ): List<Book> {
            return if (list == null) {
                newPage
            } else if (newPage.isEmpty()) {
                list
            } else {
                list.toMutableList().apply {
                    addAll(newPage)
                }.distinct()
            }
        }

        /**
         * Same page-merge rule as getMerged, applied to categories.
         */
        fun getMergedCategories(
            newPage: List<Category>,
            list: List<Category>?
        ): List<Category> {
            return if (list == null) {
                newPage
            } else if (newPage.isEmpty()) {
                list
            } else {
                list.toMutableList().apply {
                    addAll(newPage)
                }.distinct()
            }
        }

        /**
         * Same page-merge rule as getMerged, applied to authors.
         */
        fun getMergedAuthors(
            newPage: List<Author>,
            list: List<Author>?
        ): List<Author> {
            return if (list == null) {
                newPage
            } else if (newPage.isEmpty()) {
                list
            } else {
                list.toMutableList().apply {
                    addAll(newPage)
                }.distinct()
            }
        }

        /**
         * Describes how a list view should react to a loaded page. An empty page yields
         * ListEvent(true). A non-empty page on an empty list yields ListEvent(noNewItems).
         * Otherwise it yields an inserted range: fullList of 20 and pageSize 10 give
         * InsertedRange(20, 10, false), and a pageSize of 0 sets noNewItems.
         */
        fun getListEvent(
            newPage: List<Book>,
            fullList: List<Book>,
            pageNumber: Int,
            pageSize: Int
        ): ListEvent {
            return if (newPage.isNotEmpty()) {
                val noNewItems = pageSize == 0
                val currentSize = if (fullList.isEmpty()) {
                    0
                } else {
                    fullList.size
                }
                if (currentSize == 0) {
                    ListEvent(noNewItems)
                } else {
                    ListEvent.InsertedRange(currentSize, pageSize, noNewItems)
                }
            } else {
                ListEvent(true)
            }
        }

        /**
         * Drops a collection from the pooled favorite-collections list by id.
         */
        fun removeFavoriteCollectionFromCollectionsPool(collection: Collection) {
            Transform.filterFavoriteCollections(
                collection.id
            )
        }

        /**
         * The favorite-collections list is the pooled list with empty id and the default media
         * filter. An empty collection id is ignored so that nothing is filtered by mistake.
         */
        private fun filterFavoriteCollections(collectionId: String) {
            if (collectionId.isEmpty()) return
            ObjectPool.getCollectionListOrNew(
                "",
                MediaTypeFilter.defaultValue
            ).also {
                val newCollections = it.collections
                it.collections = newCollections.filter { it.id != collectionId }
            }
        }

        /**
         * Puts the new collection first, then the existing ones. distinct keeps the first
         * occurrence, so a collection already in the list moves to the front: adding B to [A, B]
         * gives [B, A].
         */
        fun addFavoriteCollectionToCollectionsPoll(newCollection: Collection) {
            ObjectPool.getCollectionListOrNew(
                "",
                MediaTypeFilter.defaultValue
            ).also {
                val newCollections = mutableListOf<Collection>()
                newCollections.add(newCollection)
                newCollections.addAll(it.collections)
                it.collections = newCollections.distinct()
            }
        }

        /**
         * Drops an author from the pooled favorite-authors list by id via filterFavoriteAuthors.
         */
        fun removeFavoriteAuthorsFromAuthorsPool(author: Author) {
            Transform.filterFavoriteAuthors(
                author.id
            )
        }

        /**
         * Puts the new author first in the pooled favorite-authors list (empty id). A duplicate
         * already present moves to the front, because distinct keeps the first copy.
         */
        fun addFavoriteAuthorsToAuthorsPoll(newAuthors: Author) {
            ObjectPool.getFavAuthorsListOrNew(
                ""
            ).also {
                val authors = mutableListOf<Author>()
                authors.add(newAuthors)
                authors.addAll(it.authors)
                it.authors = authors.distinct()
            }
        }

        /**
         * Fills the pooled Review for this comment id and marks it as the user's own when its id
         * matches the review stored for the book. The date value must already be a java.util.Date,
         * or the cast throws ClassCastException.
         */
        fun getComment(bookId: String, gqlComment: CommentFragment): Review {
            val myReviewOrNull = ObjectPool.getMyReviewOrNull(bookId)
            return ObjectPool.getReviewOrNew(gqlComment.id()).also {
                it.rating = gqlComment.rating().toInt()
                it.text = gqlComment.comment()
                it.author = gqlComment.name()
                // The cast relies on the GraphQL layer handing back a Date object for this field.
                it.date = gqlComment.date() as Date
                it.ownComment = myReviewOrNull?.value?.id == gqlComment.id()
            }
        }

        /**
         * Builds a titled list from a recommendation response; a missing book list leaves an empty
         * list.
         */
        fun getRecommendedBookList(
            dtoList: RecommendedBookListQuery.BookRecommendations
        ): RecommendedBookList {
            return RecommendedBookList(
                dtoList.title()
            ).apply {
                books = dtoList.books()?.mapNotNull {
                    getBook(it.fragments().bookLightFragment())
                } ?: listOf()
            }
        }

        /**
         * Builds the similar-books list and removes the book being viewed from it. Title and count
         * stay null when the response lacks them.
         */
        fun getSimilarBooks(data: SimilarBooksQuery.Data?, bookId: String): SimilarBooks {
            return SimilarBooks(bookId).apply {
                val allBooks = data?.book()?.similarBooks()?.books()?.mapNotNull {
                    getBook(it.fragments().bookLightFragment())
                } ?: emptyList()
                val booksWithoutBookById = allBooks.filter { item -> item.id != bookId }
                books = booksWithoutBookById
                title = data?.book()?.similarBooks()?.title()
                bookCount = data?.book()?.similarBooks()?.booksCount()
            }
        }

        /**
         * Builds the rating summary for a book: totals, the converted comments, a per-star
         * breakdown and an average. Only rows with a rating of 1 to 5 count.
         */
        fun getRatings(
            bookId: String,
            comments: RatingsQuery.Comments?
        ): Ratings {
            return Ratings().apply {
                count = comments?.fragments()?.reviewFragment()?.ratingsCount() ?: 0
                commentsCount = comments?.fragments()?.reviewFragment()?.commentsCount() ?: 0
                this.comments =
                    comments?.fragments()?.reviewFragment()?.comments()?.mapNotNull {
                        getComment(
                            bookId,
                            it.fragments().commentFragment()
                        )
                    } ?: listOf()
                // The average is the count-weighted mean of the valid rows: three 5s and one 4
                // give sum 19 and quantity 4, so the average is 4.75. It is only written when the
                // total count is positive.
                var sum = 0f
                var quantity = 0f
                comments?.fragments()?.reviewFragment()?.ratings()?.filter {
                    (it.rating() ?: 0) >= 1 && (it.rating() ?: 0) <= 5
                }?.forEach {
                    sum += (it.rating()?.times(it.count()) ?: 1)
                    breakdown[it.rating() ?: 0] = it.count()
                    quantity += it.count()
                }
                if (count > 0) {
                    average = sum / quantity
                }
            }
        }

        /**
         * A null input gives an empty list. A null element anywhere makes the whole call return
         * null, because `return` inside the inline forEach leaves the function. Otherwise the
         * order of the input is kept.
         */
        fun getRecommenderCategories(categories: List<RecommendedCategoriesQuery.CategoryRecommendation?>?): List<RecommenderCategory>? {
            if (categories == null) {
                return emptyList()
            } else {
                val recommenderCategories = mutableListOf<RecommenderCategory>()
                categories.forEach {
                    if (it == null) return null
                    recommenderCategories.add(
                        getRecommenderCategory(it)
                    )
                }
                return recommenderCategories
            }
        }

        /**
         * Only the first series list is used; an empty response yields null.
         */
        fun getTopSeries(
            discovery: List<TopSeriesQuery.CollectionList>,
            mediaTypeFilter: MediaTypeFilter
        ): ListOfCollections? {
            return discovery.firstOrNull()?.let {
                getCollectionList(
                    it.fragments().collectionListNoBooks(),
                    mediaTypeFilter
                )
            }
        }

        /**
         * Registers a newly created list in the pool by its id and marks it as a custom list.
         * Books and count are left as the pooled list has them. A null mutation result or list
         * yields null.
         */
        fun getPersonalList(
            list: CreatePersonalListMutation.CreateList?
        ): PersonalList? {
            val data = list?.list()
            return data?.let {
                ObjectPool.getPersonalListOrNew(data.id()).apply {
                    title = data.title()
                    isCustomList = true
                    listType = "CUSTOM"
                }
            }
        }

        /**
         * Missing counts become 0, missing strings become "" and a missing offlineLimit becomes
         * 0.0.
         */
        fun getUserInfo(userInfo: UserInfoQuery.User): UserInfo {
            val userFragment = userInfo.fragments().userFragment()
            // The arguments are positional, so their order must match UserInfo's constructor
            // parameters.
            return UserInfo(
                userFragment.userId(),
                userFragment.userName(),
                userFragment.nickName(),
                userFragment.shelfSpace() ?: 0,
                userFragment.shelfSpaceUsed() ?: 0,
                userFragment.subscriptionName() ?: "",
                userFragment.offlineLimit() ?: 0.0,
                userFragment.countryCode() ?: "",
                userFragment.bookLanguage() ?: "",
                userFragment.childModeEnabled(),
                userFragment.childModePinSet()
            )
        }


        /**
         * Returns null when there is no theme list or it has no id; otherwise each subcategory
         * becomes a Theme tagged with the given media filter.
         */
        fun getThemeList(themeList: ThemeList2?, mediaTypeFilter: MediaTypeFilter): ThemeList? {
            if (themeList == null) return null
            return ThemeList(themeList.id() ?: return null, mediaTypeFilter).apply {
                title = themeList.title()
                themes = themeList.subcategories()?.mapNotNull {
                    getTheme(it, mediaTypeFilter)
                } ?: emptyList()
            }
        }

        /**
         * Converts one portrait category with its books. Null entries in the book list are skipped
         * through the labelled return to mapNotNull.
         */
        fun getTheme(category: ThemeQuery.PortraitCategory?, mediaTypeFilter: MediaTypeFilter): Theme? {
            if (category == null) return null
            return Theme(category.id(), mediaTypeFilter).apply {
                title = category.title()
                imageUrl = category.image()?.url()
                description = category.description()
                books = category.books()?.mapNotNull {
                    getBook(
                        it?.fragments()?.bookLightFragment() ?: return@mapNotNull null
                    )
                } ?: emptyList()
                booksCount = category.booksCount()
            }
        }

        /**
         * Builds a new, unpooled generated list with its filter, count and books. A missing id
         * falls back to "recommended".
         */
        fun getGeneratedBookList(dtoGenBookList: GeneratedBookListQuery.GeneratedList, mediaTypeFilter: MediaTypeFilter): GeneratedBookList {
            val filter = getFilter(dtoGenBookList.filter())
            return GeneratedBookList(dtoGenBookList.id() ?: "recommended", mediaTypeFilter).apply {
                title = dtoGenBookList.title()
                this.filter = filter
                booksCount = dtoGenBookList.booksCount()
                books = dtoGenBookList.books()?.mapNotNull { getBook(it) } ?: emptyList()
            }
        }

        /**
         * Discovery entries carry only id and title; themes are not filled here, and a missing id
         * yields null.
         */
        private fun getThemeListDiscover(themeListDiscover: ThemeListDiscover?, mediaTypeFilter: MediaTypeFilter): ThemeList? {
            return themeListDiscover?.id()?.let { id ->
                ThemeList(id, mediaTypeFilter).also { list ->
                    list.title = themeListDiscover.title()
                }
            }
        }

        /**
         * Removes one author by id from the pooled favorite-authors list; an empty id is ignored.
         */
        fun filterFavoriteAuthors(id: String) {
            if (id.isEmpty()) return
            ObjectPool.getFavAuthorsListOrNew(
                ""
            ).also {
                val newAuthors = it.authors
                it.authors = newAuthors.filter { author -> author.id != id }
            }
        }

        /**
         * A missing selected flag counts as not selected.
         */
        private fun getRecommenderCategory(recommendation: RecommendedCategoriesQuery.CategoryRecommendation): RecommenderCategory {
            return RecommenderCategory(
                recommendation.id(), recommendation.name(), recommendation.selected() ?: false
            )
        }

        /**
         * A null or empty filter list gives Filter.none. Otherwise each flag is set when its
         * BookFilter value appears in the list: a list holding only BookFilter.read gives a read
         * filter without the uninteresting flag.
         */
        private fun getFilter(filter: List<String>?): Filter {
            return if (filter.isNullOrEmpty()) Filter.none
            else Filter(
                filter.contains(GraphqlWebservice.BookFilter.read),
                filter.contains(GraphqlWebservice.BookFilter.uninteresting)
            )
        }

        /**
         * Restores a Book from a stored row and its tracks into the pooled instance for that id. A
         * null input or missing book row gives null.
         */
        fun fromLocalBook(tracks: BookAndTracks?): Book? {
            val bookEntity = tracks?.book ?: return null
            return ObjectPool.getBookOrNew(bookEntity.bookId).also { b ->
                b.title = bookEntity.title
                b.subtitle = bookEntity.subtitle
                b.imprint = bookEntity.imprint
                // Stored all-zero progress means the ebook was never opened, so progress becomes
                // null instead of a position at chapter 0.
                if (
                    bookEntity.readingProgress == 0f &&
                        bookEntity.ebookChapter == 0 &&
                        bookEntity.ebookPosition == 0
                ) {
                    b.readingProgress = null
                } else {
                    b.readingProgress =
                        EbookPosition(
                            bookEntity.ebookChapter,
                            bookEntity.ebookPosition,
                            bookEntity.readingProgress.toDouble()
                        )
                }
                // Download progress, rating and rating count from the row only fill values that
                // are still zero in memory, so fresher data already pooled is kept.
                if (b.downloadProgress == 0f) {
                    b.downloadProgress = bookEntity.downloadProgress
                }
                if (b.rating == 0f) {
                    b.rating = bookEntity.rating
                }
                // The stored count replaces only a count of 0; a null count stays null because
                // takeIf is never reached.
                b.ratingCount?.takeIf { it == 0 }?.let {
                    b.ratingCount = bookEntity.ratingCount
                }
                b.publishingYear = bookEntity.publishingYear
                b.printedPagesCount = bookEntity.printedPagesCount
                // Stored names are split on commas into name-only authors and speakers with an
                // empty id. An author name that itself contains a comma becomes two entries.
                b.authors = bookEntity.authors?.split(",")?.map {
                    getAuthor(it)
                } ?: emptyList()
                b.speakers = bookEntity.speakers?.split(",")?.map {
                    getSpeaker(it)
                } ?: emptyList()
                // A cover is always built, with an empty id when none is stored. A missing
                // placeholder colour falls back to 0xFFFFFF, the same default getColorInt uses.
                b.coverImage =
                    CoverImage(bookEntity.coverImageId ?: "").also { i ->
                        i.url = bookEntity.coverImageUrl
                        i.aspectRatio = bookEntity.coverImageAspectRatio
                        i.placeholderColor = bookEntity.coverImagePlaceholderColor ?: 0xFFFFFF
                    }
                b.about = bookEntity.about
                // Languages are split on commas, so the stored string must hold comma-separated
                // codes.
                b.language = bookEntity.language?.split(",") ?: emptyList()
                b.softWithdrawDate = bookEntity.softWithdrawDate
                b.hardWithdrawDate = bookEntity.hardWithdrawDate
                b.isPartOfSeries = bookEntity.isPartOfSeries
                b.seriesId = bookEntity.seriesId
                b.seriesIndex = bookEntity.seriesIndex
                b.isProfessional = bookEntity.isProfessional
                b.publicUrl = bookEntity.publicUrl
                b.bio = bookEntity.bio
                b.isNotInteresting = bookEntity.isNotInteresting
                b.isMarked = bookEntity.isMarked
                b.isRead = bookEntity.isRead
                b.isSelected = bookEntity.isSelected
                b.mediaType = bookEntity.mediaType
                b.releaseId = bookEntity.releaseId ?: ""
                b.audiobookLength = bookEntity.audiobookLength ?: 0
                // Tracks are converted one by one in the order the stored relation returns them.
                b.tracks =
                    tracks.tracks.map {
                        getTrack(it)
                    }
                b.openTimestamp = tracks.book.openTimestamp
            }
        }

        /**
         * Flattens a Book into a database row. Null texts become "", and missing progress becomes
         * 0f, chapter 0 and position 0, which fromLocalBook reads back as no progress. Authors,
         * speakers and languages are joined with ", " and split on "," when read back.
         */
        fun toLocalBook(book: Book): BookEntity {
            return BookEntity(
                bookId = book.id,
                title = book.title ?: "",
                subtitle = book.subtitle ?: "",
                imprint = book.imprint ?: "",
                readingProgress = book.readingProgress?.progressPercentage?.toFloat() ?: 0f,
                ebookChapter = book.readingProgress?.chapter ?: 0,
                ebookPosition = book.readingProgress?.position ?: 0,
                downloadProgress = book.downloadProgress,
                rating = book.rating,
                ratingCount = book.ratingCount ?: 0,
                publishingYear = book.publishingYear,
                printedPagesCount = book.printedPagesCount,
                authors = book.authors.joinToString(", ") { it.name.orEmpty() },
                speakers = book.speakers.joinToString(", ") { it.name.orEmpty() },
                coverImageId = book.coverImage?.id,
                coverImageUrl = book.coverImage?.url,
                coverImageAspectRatio = book.coverImage?.aspectRatio,
                coverImagePlaceholderColor = book.coverImage?.placeholderColor,
                about = book.about,
                language = book.language.joinToString(", "),
                softWithdrawDate = book.softWithdrawDate,
                hardWithdrawDate = book.hardWithdrawDate,
                isPartOfSeries = book.isPartOfSeries,
                seriesId = book.seriesId,
                seriesIndex = book.seriesIndex,
                isProfessional = book.isProfessional,
                publicUrl = book.publicUrl,
                bio = book.bio,
                isNotInteresting = book.isNotInteresting,
                isMarked = book.isMarked,
                isRead = book.isRead,
                isSelected = book.isSelected,
                mediaType = book.mediaType,
                releaseId = book.releaseId,
                audiobookLength = book.audiobookLength,
                openTimestamp = book.openTimestamp,
            )
        }

        /**
         * Refreshes the pooled category from a library cell response. Its books are replaced by
         * cell-level conversions, and its filter is rebuilt from the response.
         */
        fun getCategory(
            dtoCategory: LibraryCellsQuery.Library,
            mediaTypeFilter: MediaTypeFilter
        ): Category {
            return ObjectPool.getCategoryOrNew(dtoCategory.id(), mediaTypeFilter).also { c ->
                c.title = dtoCategory.title()
                c.books = dtoCategory.books()?.map {
                    getBook(it.fragments().bookCellFragment())
                } ?: listOf()
                c.bookCount = dtoCategory.booksCount()
                c.categoryIdentifier = dtoCategory.categoryIdentifier()
                c.filter = getFilter(dtoCategory.filter())
            }
        }

        /**
         * Discovery variant of the generated list: it is pooled by id ("recommended" when
         * missing), and only title and media type are set, so books loaded earlier for that list
         * survive.
         */
        private fun getGeneratedBookList(
            dtoList: DiscoverQuery.AsGeneratedBookList?,
            mediaTypeFilter: MediaTypeFilter
        ): GeneratedBookList? {
            return dtoList?.let {
                ObjectPool.getGeneratedBookListOrNew(it.generatedBookListId() ?: "recommended", mediaTypeFilter).apply {
                    title = dtoList.title()
                    mediaType = dtoList.mediaType()
                }
            }
        }

        /**
         * Light category conversion into the pooled category. The category identifier is taken
         * from the icon id, and a missing language becomes "".
         */
        private fun getCategory(
            gqlCategory: CategoryLightFragment,
            mediaTypeFilter: MediaTypeFilter
        ): Category {
            return ObjectPool.getCategoryOrNew(gqlCategory.id(), mediaTypeFilter).also { c ->
                c.title = gqlCategory.categoryTitle()
                c.iconId = gqlCategory.iconId()
                // Copies the icon id rather than a separate identifier field, since the light
                // fragment is read for no other identifier.
                c.categoryIdentifier = c.iconId
                c.language = gqlCategory.language() ?: ""
                c.filter = getFilter(gqlCategory.filter())
            }
        }

        /**
         * Builds a fresh, unpooled Category from a library response. A category with subcategories
         * gets its children merged in and its books left alone; otherwise its books are merged and
         * then filtered by the category's own filter.
         */
        fun getCategory(
            gqlCategory: LibraryQuery.Library,
            mediaTypeFilter: MediaTypeFilter
        ): Category {
            val filter = getFilter(gqlCategory.filter())
            return Category(gqlCategory.id(), mediaTypeFilter).also { c ->
                c.title = gqlCategory.title()
                if (gqlCategory.subcategories()?.isNotEmpty() == true) {
                    c.childCategories = getMergedCategories(
                        gqlCategory.subcategories()?.map {
                            val category = Transform.getCategory(
                                gqlCategory = it.fragments().categoryLightFragment(),
                                mediaTypeFilter = mediaTypeFilter
                            )
                            category
                        } ?: emptyList(),
                        c.childCategories
                    )
                } else {
                    // Books are merged first and filtered second, so with the read flag set any
                    // read book in either page is dropped from the result.
                    c.books = getFilteredBooks(
                        filter,
                        getMerged(
                            gqlCategory.books()?.map {
                                getBook(it)
                            } ?: emptyList(),
                            c.books
                        )
                    )
                }
                c.bookCount = gqlCategory.booksCount()
                c.filter = filter
                c.categoryIdentifier = gqlCategory.categoryIdentifier()
                c.language = gqlCategory.language() ?: ""
            }
        }

        fun getBook(
            graphQLBook: LibraryQuery.Book
        ): Book {
            val fragment = graphQLBook.fragments().bookLightFragment()
            return getBook(fragment)
        }

        /**
         * Converts the first book of a user list. The fragment and its book list must be present
         * and non-empty, since `!!` throws on null and first() throws NoSuchElementException on an
         * empty list.
         */
        fun getBook(graphListBook: UserBookListQuery.UserBookList.Fragments): Book {
            return getBook(graphListBook.bookListFragment()!!.books()!!.first().fragments().bookLightFragment())
        }

        private fun getBook(dtoBook: GeneratedBookListQuery.Book): Book {
            return getBook(dtoBook.fragments().bookLightFragment())
        }

        /**
         * Theme cells carry only title and cover, so other fields of the pooled book stay as they
         * were.
         */
        private fun getBook(graphBook: BookThemeFragment): Book {
            return ObjectPool.getBookOrNew(graphBook.id()).also { b ->
                b.title = graphBook.title()
                b.coverImage =
                    getCoverImage(
                        graphBook.coverImage()?.fragments()?.coverImageFragment(),
                    )
            }
        }

        /**
         * The light, cell and full variants share one pattern: fetch or create the pooled book by
         * id, then apply the matching update overload to it.
         */
        private fun getBook(graphBook: BookLightFragment): Book {
            return ObjectPool.getBookOrNew(graphBook.id()).also { update(it, graphBook) }
        }

        private fun getBook(graphBook: BookCellFragment): Book {
            return ObjectPool.getBookOrNew(graphBook.id()).also { update(it, graphBook) }
        }

        private fun getBook(graphBook: BookFullFragment): Book {
            return ObjectPool.getBookOrNew(graphBook.id()).also { update(it, graphBook) }
        }

        /**
         * Applies a light fragment to a pooled book. Several fields only fill gaps, so richer
         * detail data loaded earlier is not replaced by this lighter view.
         */
        private fun update(book: Book, bookLightFragment: BookLightFragment) {
            // Authors are replaced only when the fragment lists at least one.
            if (!bookLightFragment.authors().isNullOrEmpty()) {
                book.authors = bookLightFragment.authors()?.mapNotNull {
                    getAuthor(it.fragments().authorName())
                } ?: emptyList()
            }
            book.title = bookLightFragment.title()
            book.subtitle = bookLightFragment.subtitle()
            book.coverImage =
                getCoverImage(
                    bookLightFragment.coverImage()?.fragments()?.coverImageFragment(),
                )
            updateBookListInclusion(book, bookLightFragment.listTypeInclusion() ?: emptyList())
            bookLightFragment.softWithdrawDate()?.let { dateString ->
                DateTransform.getDate(dateString)?.let { date ->
                    book.softWithdrawDate = date
                }
            }
            bookLightFragment.hardWithdrawDate()?.let { dateString ->
                DateTransform.getDate(dateString)?.let { date ->
                    book.hardWithdrawDate = date
                }
            }
            // rating data already known for the book is kept
            if (book.rating == 0f) {
                book.rating = bookLightFragment.rating()?.toFloat() ?: 0f
            }
            // A count of 0 counts as known here; only a null count is filled from the fragment.
            if (book.ratingCount == null) {
                book.ratingCount = bookLightFragment.ratingCount()
            }
            // The series flag can only be switched on by this update, never off.
            if (!book.isPartOfSeries) {
                book.isPartOfSeries = !bookLightFragment.collections().isNullOrEmpty()
            }
            // The first collection's id wins; with no collections the previous series id is kept.
            book.seriesId = bookLightFragment.collections()?.firstOrNull()?.id() ?: book.seriesId
            if (book.seriesIndex == null) {
                book.seriesIndex = bookLightFragment.seriesIndex()
            }
            // Reading progress is always replaced, and becomes null when the fragment has none.
            book.readingProgress =
                bookLightFragment.readingProgress()?.fragments()?.fullReadingProgress()?.let { p ->
                    getReadingProgress(p)
                }
            book.isProfessional = bookLightFragment.isProfessional()
            book.language =
                bookLightFragment.language()?.mapNotNull { LangTransform.get2CharLangCode(it) } ?: emptyList()
            book.mediaType = bookLightFragment.mediaType()
            book.audiobookLength = bookLightFragment.audiobookLength() ?: 0
            book.releaseId = bookLightFragment.releaseId() ?: ""
            book.isMarkedNew = bookLightFragment.isMarkedNew()
        }

        /**
         * Applies the smaller cell fragment. Unlike the light update, the rating is overwritten,
         * with 0f when missing. Authors, series id, reading progress and release data are not
         * touched.
         */
        private fun update(book: Book, bookCellFragment: BookCellFragment) {
            book.title = bookCellFragment.title()
            book.subtitle = bookCellFragment.subtitle()
            book.rating = bookCellFragment.rating()?.toFloat() ?: 0f
            book.isProfessional = bookCellFragment.isProfessional()
            book.coverImage =
                getCoverImage(
                    bookCellFragment.coverImage()?.fragments()?.coverImageFragment(),
                )
            updateBookListInclusion(book, bookCellFragment.listTypeInclusion() ?: emptyList())
            bookCellFragment.softWithdrawDate()?.let { dateString ->
                DateTransform.getDate(dateString)?.let { date ->
                    book.softWithdrawDate = date
                }
            }
            bookCellFragment.hardWithdrawDate()?.let { dateString ->
                DateTransform.getDate(dateString)?.let { date ->
                    book.hardWithdrawDate = date
                }
            }
            book.language =
                bookCellFragment.language()?.mapNotNull { LangTransform.get2CharLangCode(it) } ?: emptyList()
            book.mediaType = bookCellFragment.mediaType()
            // As in the light update, the series flag only turns on and the index only fills when
            // unset.
            if (!book.isPartOfSeries) {
                book.isPartOfSeries = !bookCellFragment.collections().isNullOrEmpty()
            }
            if (book.seriesIndex == null) {
                book.seriesIndex = bookCellFragment.seriesIndex()
            }
            book.isMarkedNew = bookCellFragment.isMarkedNew()
        }

        /**
         * Builds a new Collection from a collection query; a null collection or id yields null.
         * Every listed book goes through the pooled getBook path and is flagged as part of a
         * series.
         */
        fun getCollection(collection: CollectionQuery.Collection?): Collection? {
            return collection?.id()?.let { collectionId ->
                Collection(collectionId).apply {
                    title = collection.title()
                    isFollowedByMe = collection.isFollowedByMe()
                    bookCount = collection.booksCount()
                    authors =
                        collection.authors()?.mapNotNull {
                            val authorName = it.fragments().authorName()
                            getAuthor(authorName)
                        } ?: emptyList()

                    books =
                        collection.books()?.map {
                            val book = getBook(it.fragments().bookLightFragment())
                            // Authors are reassigned only when the book's fragment lists at least
                            // one, so an empty list keeps the authors already on the pooled book.
                            if (it.fragments().bookLightFragment().authors() != null &&
                                it.fragments().bookLightFragment().authors()!!.size > 0
                            ) {
                                book.authors =
                                    it.fragments().bookLightFragment().authors()?.mapNotNull { a ->
                                        getAuthor(
                                            a.fragments().authorName()
                                        )
                                    } ?: emptyList()
                            }

                            // An index already known on the book is kept; the fragment only fills
                            // a missing one.
                            if (book.seriesIndex == null) {
                                book.seriesIndex = it.fragments().bookLightFragment().seriesIndex()
                            }
                            book.isPartOfSeries = true

                            book
                        } ?: emptyList()
                    coverImage =
                        getCoverImage(
                            collection.coverImage()?.fragments()?.coverImageFragment()
                        )
                    newBookCount = collection.newBooksCount()
                }
            }
        }

        /**
         * Discovery series lists carry only id and title; collections are not filled, and a
         * missing id yields null.
         */
        private fun getSeriesListDiscover(collectionListDiscover: CollectionListFragmentDiscover?, mediaTypeFilter: MediaTypeFilter): ListOfCollections? {
            return collectionListDiscover?.id()?.let { id ->
                ListOfCollections(id, mediaTypeFilter).also { list ->
                    list.title = collectionListDiscover.title()
                }
            }
        }

        /**
         * Builds a series list without book lists, converting each collection through the no-books
         * overload; a missing id yields null.
         */
        private fun getCollectionList(
            collectionList: CollectionListNoBooks?,
            mediaTypeFilter: MediaTypeFilter
        ): ListOfCollections? {
            return collectionList?.id()?.let { id ->
                ListOfCollections(id, mediaTypeFilter).also { list ->
                    list.title = collectionList.title()
                    list.collections = collectionList.collections()?.mapNotNull {
                        getCollection(it)
                    } ?: listOf()
                    list.collectionCount = collectionList.collectionsCount()
                }
            }
        }

        /**
         * Same as the no-books variant but always tagged with MediaTypeFilter.defaultValue.
         */
        fun getCollectionList(
            collectionListFragment: CollectionListFragment?
        ): ListOfCollections? {
            return collectionListFragment?.id()?.let { id ->
                ListOfCollections(id, MediaTypeFilter.defaultValue).also { list ->
                    list.title = collectionListFragment.title()
                    list.collections = collectionListFragment.collections()?.mapNotNull {
                        getCollection(it)
                    } ?: listOf()
                    list.collectionCount = collectionListFragment.collectionsCount()
                }
            }
        }

        /**
         * Combines the already-loaded favorite collections with a new page into the pooled
         * favorites list. Entries in `into` come first and duplicates are dropped: [A, B] with a
         * page [B, C] gives [A, B, C]. The title and count are taken from the page even when it is
         * null.
         */
        fun getCollection(
            list: FavoriteCollectionsQuery.UserBookList?,
            into: List<Collection>
        ): ListOfCollections {
            return ObjectPool.getCollectionListOrNew("", MediaTypeFilter.defaultValue).also {
                it.title = list?.fragments()?.collectionListFragment()?.title()
                val newCollections = mutableListOf<Collection>()
                newCollections.addAll(into)
                val collections = getCollectionList(list?.fragments()?.collectionListFragment())?.collections ?: emptyList()
                newCollections.addAll(collections)
                it.collections = newCollections.distinct()
                it.collectionCount = list?.fragments()?.collectionListFragment()?.collectionsCount()
            }
        }

        /**
         * Light collection conversion; a missing fragment or id yields null, and the rating is
         * converted to Float.
         */
        private fun getCollection(
            gqlCollection: CollectionListFragment.Collection?
        ): Collection? {
            val fragment = gqlCollection?.fragments()?.collectionLightFragment() ?: return null
            return fragment.id()?.let {
                Collection(it).apply {
                    title = fragment.title()
                    bookCount = fragment.booksCount()
                    newBookCount = fragment.newBooksCount()
                    isFollowedByMe = fragment.isFollowedByMe()
                    rating = fragment.rating().toFloat()
                    ratingCount = fragment.ratingCount()

                    authors =
                        fragment.authors()?.mapNotNull { a ->
                            getAuthor(a.fragments().authorName())
                        } ?: emptyList()
                    coverImage =
                        getCoverImage(
                            fragment.coverImage()?.fragments()?.coverImageFragment(),
                        )
                }
            }
        }

        /**
         * Same fields as the light collection conversion, read from the no-books fragment; a null
         * collection or id yields null.
         */
        private fun getCollection(
            collection: CollectionListNoBooks.Collection?
        ): Collection? {
            return collection?.id()?.let {
                Collection(it).apply {
                    title = collection.title()
                    bookCount = collection.booksCount()
                    newBookCount = collection.newBooksCount()
                    isFollowedByMe = collection.isFollowedByMe()
                    rating = collection.rating().toFloat()
                    ratingCount = collection.ratingCount()
                    authors =
                        collection.authors()?.mapNotNull { a ->
                            getAuthor(a.fragments().authorName())
                        } ?: emptyList()
                    coverImage =
                        getCoverImage(
                            collection.coverImage()?.fragments()?.coverImageFragment(),
                        )
                }
            }
        }

        /**
         * Merges the already-loaded favorite authors with a new page into the pooled favorites
         * list, keeping `into` first and dropping duplicates. The count is taken from the page and
         * becomes null when the page is missing.
         */
        fun getAuthors(
            list: FavoriteAuthorsQuery.UserBookList?,
            into: List<Author>
        ): ListOfAuthors {
            return ObjectPool.getFavAuthorsListOrNew("").also {
                val newAuthors = mutableListOf<Author>()
                newAuthors.addAll(into)
                try {
                    // The non-null cast throws on a null page, which the catch below absorbs.
                    getAuthors(list as FavoriteAuthorsQuery.UserBookList)?.let {
                        newAuthors.addAll(it)
                    }
                } catch (e: Exception) {
                    // without a usable list only the given authors are kept
                }
                it.authors = newAuthors.distinct()
                it.authorsCount = list?.fragments()?.favoriteAuthorsListFragment()?.authorsCount()
            }
        }

        /**
         * Returns null when the page or its author list is missing, so the caller adds nothing.
         */
        private fun getAuthors(list: FavoriteAuthorsQuery.UserBookList?): List<Author>? {
            return list?.fragments()?.favoriteAuthorsListFragment()?.authors()?.mapNotNull {
                getAuthor(it)
            }
        }

        /**
         * Builds a fresh author from a favorites entry. A missing book count becomes 0, and only
         * the first book is converted, through the pooled cell path.
         */
        private fun getAuthor(
            favoriteAuthor: FavoriteAuthorsListFragment.Author2
        ): Author {
            return Author(favoriteAuthor.id()).also {
                it.name = getAuthorName(favoriteAuthor.firstName(), favoriteAuthor.lastName())
                it.bookCount = favoriteAuthor.booksCount() ?: 0
                it.newBookCount = favoriteAuthor.newBooksCount()
                it.isFollowedByMe =
                    favoriteAuthor.isFollowedByMe()
                favoriteAuthor.books()?.firstOrNull()?.fragments()?.bookCellFragment()?.let { b ->
                    it.books = listOf(getBook(b))
                }
            }
        }

        /**
         * Builds a full author with books; a null author or id yields null and a missing book
         * count becomes 0.
         */
        fun getAuthor(author: AuthorQuery.Author?): Author? {
            return author?.id()?.let { authorId ->
                Author(authorId).also {
                    it.name = getAuthorName(author.firstName(), author.lastName())
                    it.isFollowedByMe = author.isFollowedByMe()
                    it.books =
                        author.books()?.mapNotNull { book ->
                            getBook(book.fragments().bookLightFragment())
                        } ?: emptyList()
                    it.bookCount = author.booksCount() ?: 0
                    it.newBookCount = author.newBooksCount()
                }
            }
        }

        /**
         * Creates a new Author each time rather than a pooled one, so two calls for the same id
         * give distinct objects with equal fields.
         */
        private fun getAuthor(authorName: AuthorName): Author {
            val authorId = authorName.id()
            return Author(authorId).also {
                it.name = getAuthorName(authorName.firstName(), authorName.lastName())
            }
        }

        /**
         * The core-library author carries no id here, so the model author gets an empty id.
         */
        private fun getAuthor(author: net.privevo.core.bridge.Author): Author {
            return Author("").apply {
                name = author.authorName
            }
        }

        private fun getAuthor(name: String): Author {
            return Author("").apply {
                this.name = name
            }
        }

        /**
         * Joins whichever name parts exist with a single space: ("Ada", "Lovelace") gives "Ada
         * Lovelace", ("Ada", null) gives "Ada", and two nulls give "".
         */
        private fun getAuthorName(
            firstName: String?,
            lastName: String?
        ): String {
            return if (firstName != null && lastName != null) {
                "$firstName $lastName"
            } else if (firstName != null) {
                firstName
            } else if (lastName != null) {
                lastName
            } else {
                ""
            }
        }

        /**
         * Builds a speaker with books; a null speaker or id yields null.
         */
        fun getSpeaker(speaker: SpeakerBookListQuery.Speaker?): Speaker? {
            return speaker?.id()?.let { id ->
                Speaker(id).also {
                    it.name = getAuthorName(speaker.firstName(), speaker.lastName())
                    it.books = speaker.books()?.mapNotNull { book ->
                        getBook(book.fragments().bookLightFragment())
                    } ?: emptyList()
                    it.bookCount = speaker.booksCount()
                }
            }
        }

        /**
         * Reads the id and name parts from the nested speaker fragment of a full book fragment.
         */
        private fun getSpeaker(graphqlSpeaker: BookFullFragment.Speaker2): Speaker {
            return Speaker(graphqlSpeaker.fragments().speakerFragment().id()).also {
                it.name = getSpeakerName(
                    graphqlSpeaker.fragments().speakerFragment().firstName(),
                    graphqlSpeaker.fragments().speakerFragment().lastName()
                )
            }
        }

        private fun getSpeaker(graphqlSpeaker: SpeakerFragment2): Speaker {
            return Speaker(graphqlSpeaker.id()).also {
                it.name = getSpeakerName(graphqlSpeaker.firstName(), graphqlSpeaker.lastName())
            }
        }

        /**
         * Name-only speaker with an empty id, used when restoring books from the database.
         */
        private fun getSpeaker(name: String): Speaker {
            return Speaker("").apply {
                this.name = name
            }
        }

        /**
         * Same joining rule as getAuthorName: present parts are joined with a space, and both
         * missing gives "".
         */
        private fun getSpeakerName(
            firstName: String?,
            lastName: String?
        ): String {
            return if (firstName != null && lastName != null) {
                "$firstName $lastName"
            } else if (firstName != null) {
                firstName
            } else if (lastName != null) {
                lastName
            } else {
                ""
            }
        }

        /**
         * Sets each flag from whether its identifier appears in the inclusion list: ["READ"] sets
         * isRead and clears isMarked and isNotInteresting. The raw list is also kept on the book.
         */
        private fun updateBookListInclusion(book: Book, listTypeInclusion: List<String>) {
            book.isMarked = "MARKED" in listTypeInclusion
            book.isRead = "READ" in listTypeInclusion
            book.isNotInteresting =
                "UNINTERESTING" in listTypeInclusion
            book.listTypeInclusion = listTypeInclusion
        }

        /**
         * Describes one list relative to a book, including whether that list already contains the
         * book.
         */
        private fun getBookPersonalList(bookRelatedList: BookInListsQuery.BookRelatedList): BookPersonalList {
            return BookPersonalList(bookRelatedList.id()).apply {
                title = bookRelatedList.title()
                containsSelectedBook = bookRelatedList.containsSelectedBook()
                listIdentifier = bookRelatedList.listIdentifier()
            }
        }

        /**
         * A missing percentage becomes 0.0; chapter and position are copied as sent.
         */
        private fun getReadingProgress(p: FullReadingProgress): EbookPosition {
            return EbookPosition(
                p.chapter(),
                p.position(),
                p.progressPercentage() ?: 0.0
            )
        }

        /**
         * Builds a cover with regular and large URLs sized by aspect ratio, plus a placeholder
         * colour. A missing fragment yields null, and a missing aspect ratio becomes 0.0, which
         * selects the non-square sizes.
         */
        private fun getCoverImage(coverImageFragment: CoverImageFragment?): CoverImage? {
            return coverImageFragment?.run {
                CoverImage(id()).also { cover ->
                    cover.aspectRatio = aspectRatio() ?: 0.0
                    cover.url = getCoverUrl(url(), cover.aspectRatio ?: 0.0)
                    cover.largeCoverUrl =
                        getLargeCoverUrl(url(), cover.aspectRatio ?: 0.0)
                    cover.placeholderColor = getColorInt(averageColor())
                }
            }
        }

        /**
         * Parses the cover's average colour with Color.parseColor. A missing or unparseable value
         * is logged and the default 0xFFFFFF is returned.
         */
        private fun getColorInt(color: String?): Int {
            var colorInt = 0xFFFFFF
            if (color != null) {
                try {
                    colorInt = Color.parseColor(color)
                } catch (e: IllegalArgumentException) {
                    Log.e("color", "Illegal color ${color} book ")
                }
            } else {
                Log.e("color", "no color for book")
            }
            return colorInt
        }

        /**
         * Appends a size query parameter to the cover URL: an aspect ratio of exactly 1.0 asks for
         * 300x300, and any other ratio, such as 0.68, asks for 280x410. A null URL stays null.
         */
        private fun getCoverUrl(
            url: String?,
            aspectRatio: Double
        ): String? {
            return url?.let { Uri.parse(it) }
                ?.buildUpon()
                ?.appendQueryParameter(
                    "size",
                    if (aspectRatio == 1.0) "300x300" else "280x410"
                )
                ?.build()
                ?.toString()
        }

        /**
         * Same as getCoverUrl with larger sizes: 441x441 for an exact 1.0 ratio, 960x1536
         * otherwise.
         */
        private fun getLargeCoverUrl(
            url: String?,
            aspectRatio: Double
        ): String? {
            return url?.let { Uri.parse(it) }
                ?.buildUpon()
                ?.appendQueryParameter(
                    "size",
                    if (aspectRatio == 1.0) "441x441" else "960x1536"
                )
                ?.build()
                ?.toString()
        }

        /**
         * Copies the track fields from the nested track fragment of a full book fragment; the
         * track id is both the constructor argument and the trackId field.
         */
        private fun getTrack(graphqlTrack: BookFullFragment.Track2): Track {
            return Track(graphqlTrack.fragments().trackFragment().trackId()).apply {
                trackId = graphqlTrack.fragments().trackFragment().trackId()
                title = graphqlTrack.fragments().trackFragment().title()
                trackNumber = graphqlTrack.fragments().trackFragment().trackNumber()
                duration = graphqlTrack.fragments().trackFragment().duration()
                durationEnc = graphqlTrack.fragments().trackFragment().durationEnc()
            }
        }

        /**
         * Restores a track from its database row; the stored duration is converted with toInt.
         */
        fun getTrack(trackItemEntity: TrackItemEntity): Track {
            return Track(trackItemEntity.trackId).apply {
                trackId = trackItemEntity.trackId
                title = trackItemEntity.title
                duration = trackItemEntity.duration.toInt()
                durationEnc = trackItemEntity.durationEnc
                trackNumber = trackItemEntity.trackNumber
            }
        }

        /**
         * Same mapping as the full-fragment track, read from a tracks-query item.
         */
        private fun getTrack(track: BookTracksQuery.Track): Track {
            return Track(track.fragments().trackFragment().trackId()).apply {
                trackId = track.fragments().trackFragment().trackId()
                title = track.fragments().trackFragment().title()
                trackNumber = track.fragments().trackFragment().trackNumber()
                duration = track.fragments().trackFragment().duration()
                durationEnc = track.fragments().trackFragment().durationEnc()
            }
        }

        /**
         * Discovery category conversion into the pooled category. It clears children and books so
         * no list loaded under that id and filter is shown, and a null category or id yields null.
         */
        private fun getCategory(category: DiscoverQuery.AsCategory?, filter: MediaTypeFilter): Category? {
            return category?.id()?.let { categoryId ->
                ObjectPool.getCategoryOrNew(categoryId, filter).apply {
                    title = category.title()
                    childCategories = emptyList()
                    books = emptyList()
                    mediaType = category.mediaType()
                }
            }
        }

        /**
         * Builds a new theme whose books use the theme cell fragment, so only title and cover of
         * those pooled books are refreshed. A missing image URL becomes "".
         */
        private fun getTheme(graphqlTheme: ThemeList2.Subcategory, filter: MediaTypeFilter): Theme {
            return Theme(graphqlTheme.id(), filter).apply {
                title = graphqlTheme.title()
                imageUrl = graphqlTheme.image()?.url() ?: ""
                books = graphqlTheme.books()?.mapNotNull {
                    getBook(it.fragments().bookThemeFragment())
                } ?: emptyList()
            }
        }
    }
}
