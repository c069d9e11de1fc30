/*
 * Hands out screen view models scoped to an activity or another ViewModelStoreOwner, with each
 * getter paired with a small ViewModelProvider.Factory. A getter builds a provider over the owner
 * and asks for a view model under a string key. The provider returns the instance already stored
 * under that key, or on the first request calls the factory's create, which builds the instance
 * through InjectorUtils or by constructor. Since the factory runs only on that first request, an
 * argument left out of the key is ignored by later calls that share the key, and the first
 * instance keeps its values until the owner's store is cleared.
 */
package net.privevo.reader

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Track
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.viewmodel.BookDetailsCategoriesViewModel
import net.privevo.reader.viewmodel.BookDetailsDescriptionViewModel
import net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel
import net.privevo.reader.viewmodel.BookDetailsViewModel
import net.privevo.reader.viewmodel.BookListItemViewModel
import net.privevo.reader.viewmodel.CategoryListViewModel
import net.privevo.reader.viewmodel.CollectionViewModel
import net.privevo.reader.viewmodel.FavoriteAuthorsViewModel
import net.privevo.reader.viewmodel.FavoriteSeriesViewModel
import net.privevo.reader.viewmodel.GeneratedBookListViewModel
import net.privevo.reader.viewmodel.HorizontalBookListViewModel
import net.privevo.reader.viewmodel.PersonalBookListViewModel
import net.privevo.reader.viewmodel.PlayerTableOfContentsViewModel
import net.privevo.reader.viewmodel.ReviewsViewModel
import net.privevo.reader.viewmodel.SimilarViewModel
import net.privevo.reader.viewmodel.SpeakerViewModel
import net.privevo.reader.viewmodel.ThemeListFlowViewModel
import net.privevo.reader.viewmodel.ThemeViewModel
import net.privevo.reader.viewmodel.TopSeriesViewModel
import net.privevo.reader.viewmodel.TrackViewModel

/**
 * The object holds no state of its own: each getter makes a new provider and factory per call, and
 * the instances live in the owner's ViewModelStore.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
object ViewModelsProviderUtils {

    /**
     * Reads the current user from the corelib webservice and returns their reading language, or an
     * empty string when there is no user or the user has no language set.
     */
    private fun getReadingLang(): String {
        @Suppress("HasPlatformType")
        return (InjectorUtils.getCorelibWebservice().user.getValue() as User?)?.readingLanguage ?: ""
    }

    /**
     * Builds a key of the form vm_id_includeHeader_filterId. For example, bookId "42",
     * includeHeader true and vm "ReviewsViewModel" give "ReviewsViewModel_42_true_" followed by
     * the filter's id.
     */
    private fun getViewModelUniqueId(bookId: String, includeHeader: Boolean, mediaTypeFilter: MediaTypeFilter, vm: String): String {
        // Both list ids share the same view model key
        val bId = if (bookId == "\$GENRE_02\$" || bookId == "\$BOOKLIST_DE_01\$")
            "\$BOOKLIST_DE_01\$" else bookId
        // An empty id, or the literal text "null" that concatenating a null reference produces,
        // becomes "e", so both cases map to the same key, such as "SimilarViewModel_e_false_" plus
        // the filter id.
        return "${vm}_${if (bId.isEmpty() || bId == "null") "e" else bId}_${includeHeader}_${mediaTypeFilter.id}"
    }

    /**
     * Goes straight to InjectorUtils without a ViewModelProvider, so no owner store or key takes
     * part in this call.
     */
    fun getThemeViewModel(themeId: String, mediaTypeFilter: MediaTypeFilter): ThemeViewModel {
        return InjectorUtils.getThemeViewModel(themeId, mediaTypeFilter)
    }

    /**
     * create ignores modelClass and always returns the generated book list model; the unchecked
     * cast relies on the caller asking for GeneratedBookListViewModel.
     */
    class HorizontalGeneratedBooksViewModelFactory(private val listId: String, private val mediaTypeFilter: MediaTypeFilter)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getGeneratedBookListViewModel(listId, mediaTypeFilter) as T
        }
    }

    /**
     * Scoped to the activity, so every fragment of that activity asking for the same list and
     * filter shares one instance.
     */
    fun getGeneratedBookListViewModel(activity: FragmentActivity,
                                      listId: String?,
                                      mediaTypeFilter: MediaTypeFilter): GeneratedBookListViewModel {
        // The factory gets an empty string for a null id, but the key below uses the raw listId,
        // so a null id yields a key that starts with "null".
        val safeId = listId ?: ""
        // The key is the list id followed directly by the filter id, so switching the filter gives
        // a separate instance for the same list.
        val viewModelId = listId + mediaTypeFilter.id
        return ViewModelProvider(activity, HorizontalGeneratedBooksViewModelFactory(safeId, mediaTypeFilter))
                .get(viewModelId, GeneratedBookListViewModel::class.java)
    }

    class ThemeListFlowViewModelFactory(private val id: String, val mediaTypeFilter: MediaTypeFilter)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getThemeListFlowViewModel(id, mediaTypeFilter) as T
        }
    }

    /**
     * Takes any ViewModelStoreOwner, so the model can be scoped to a fragment rather than the
     * whole activity.
     */
    fun getFlowThemeListViewModel(viewModelStoreOwner: ViewModelStoreOwner,
                                  id: String,
                                  mediaTypeFilter: MediaTypeFilter): ThemeListFlowViewModel {
        val safeId = id
        return ViewModelProvider(viewModelStoreOwner, ThemeListFlowViewModelFactory(safeId, mediaTypeFilter))
                .get(safeId + mediaTypeFilter.id, ThemeListFlowViewModel::class.java)
    }

    class TopSeriesViewModelFactory(private val id: String, val mediaTypeFilter: MediaTypeFilter)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getTopSeriesViewModel(id, mediaTypeFilter) as T
        }
    }

    /**
     * Keyed by collection id plus filter id in the activity's store; a later call with the same
     * pair returns the first instance.
     */
    fun getTopSeriesViewModel(activity: FragmentActivity,
                              collectionId: String,
                              mediaTypeFilter: MediaTypeFilter): TopSeriesViewModel {
        return ViewModelProvider(activity, TopSeriesViewModelFactory(collectionId, mediaTypeFilter))
                .get(collectionId + mediaTypeFilter.id, TopSeriesViewModel::class.java)
    }

    class CategoryListViewModelFactory(private val categoryId: String, private val mediaTypeFilter: MediaTypeFilter)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getCategoryListViewModel(categoryId, mediaTypeFilter) as T
        }
    }

    fun getCategoryListViewModel(activity: FragmentActivity, categoryId: String?, mediaTypeFilter: MediaTypeFilter): CategoryListViewModel {
        // The factory receives "" for a null id, while the key below uses the raw categoryId,
        // giving "null_" plus the filter id.
        val id = categoryId ?: ""
        return ViewModelProvider(activity, CategoryListViewModelFactory(id, mediaTypeFilter))
                .get(categoryId + "_" + mediaTypeFilter.id, CategoryListViewModel::class.java)
    }

    class HorizontalBookListViewModelFactory(private val categoryId: String,
                                             private val mediaTypeFilter: MediaTypeFilter)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getHorizontalBookListViewModel(categoryId, mediaTypeFilter) as T
        }
    }

    /**
     * The key carries a class-name prefix, the id and the filter id, so these instances cannot
     * share keys with the unprefixed keys used by other getters here.
     */
    fun getHorizontalBookListViewModel(activity: FragmentActivity,
                                       thingId: String?,
                                       mediaTypeFilter: MediaTypeFilter)
            : HorizontalBookListViewModel {

        // As with the category list, the factory gets "" for a null id while the key embeds the
        // raw thingId, which becomes "null".
        val safeId = thingId ?: ""
        return ViewModelProvider(activity, HorizontalBookListViewModelFactory(safeId, mediaTypeFilter))
                .get("HorizontalBookListViewModel_" + thingId + "_" + mediaTypeFilter.id, HorizontalBookListViewModel::class.java)
    }

    class BookListItemViewModelFactory(private val book: Book)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getBookListItemViewModel(book) as T
        }
    }

    /**
     * Keyed only by book.id, so a later call with a different Book object that has the same id
     * returns the model built from the first Book.
     */
    fun getBookListItemViewModel(activity: FragmentActivity,
                                 book: Book?): BookListItemViewModel {

        // A null book throws here, before any provider lookup happens.
        val factory = BookListItemViewModelFactory(book!!)
        return ViewModelProvider(activity, factory)
                .get("BookListItemViewModel_" + book.id, BookListItemViewModel::class.java)
    }

    /**
     * Both arguments are passed through unchanged, so a null booklistId reaches InjectorUtils as
     * null.
     */
    class PersonalBookListViewModelFactory(val booklistId: String?, val listType: String)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getPersonalBookListViewModel(booklistId, listType) as T
        }
    }

    fun getPersonalBookListViewModel(activity: FragmentActivity,
                                     booklistId: String?, listType: String): PersonalBookListViewModel {
        // A null id becomes "" only for the key, while the factory still gets the null.
        val safeId = booklistId ?: ""
        val viewModelId = safeId
        // listType is not part of the key, so two calls with the same booklistId and different
        // list types return the first instance.
        return ViewModelProvider(activity, PersonalBookListViewModelFactory(booklistId, listType))
                .get(viewModelId, PersonalBookListViewModel::class.java)
    }

    /**
     * Each factory from here down serves one getter further on; every create ignores modelClass
     * and casts unchecked.
     */
    class BookInfoViewModelFactory(private val bookId: String, private val listId: String)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getBookInfoViewModel(bookId, listId) as T
        }
    }

    class SeriesViewModelFactory(private val seriesId: String)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getSeriesViewModel(seriesId) as T
        }
    }

    class FavoriteSeriesViewModelFactory(private val seriesId: String)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getFavoriteSeriesViewModel(seriesId) as T
        }
    }

    class FavoriteAuthorsViewModelFactory(private val authorsId: String?)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getFavoriteAuthorsViewModel(authorsId) as T
        }
    }

    class BookDescriptionViewModelFactory(private val bookId: String)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getBookDescriptionViewModel(bookId) as T
        }
    }

    class BookShortInfoViewModelFactory(private val bookId: String)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getBookShortInfoViewModel(bookId) as T
        }
    }

    class BookCategoriesViewModelFactory(private val bookId: String)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getBookCategoriesViewModel(bookId) as T
        }
    }

    /**
     * The key is the bare bookId, so listId only affects the first creation for that book in this
     * activity.
     */
    fun getBookInfoViewModel(activity: FragmentActivity, bookId: String, listId: String): BookDetailsViewModel {
        return ViewModelProvider(activity, BookInfoViewModelFactory(bookId, listId))
                .get(bookId, BookDetailsViewModel::class.java)
    }

    fun getSeriesViewModel(activity: FragmentActivity, seriesId: String): CollectionViewModel {
        return ViewModelProvider(activity, SeriesViewModelFactory(seriesId))
                .get(seriesId, CollectionViewModel::class.java)
    }

    /**
     * The key is the bare seriesId, with no class prefix or filter id.
     */
    fun getFavoriteSeriesViewModel(activity: FragmentActivity, seriesId: String): FavoriteSeriesViewModel {
        return ViewModelProvider(activity, FavoriteSeriesViewModelFactory(seriesId))
                .get(seriesId, FavoriteSeriesViewModel::class.java)
    }

    /**
     * A null authorsId is stored under the key "" while the factory receives the null itself.
     */
    fun getFavoriteAuthorsViewModel(activity: FragmentActivity, authorsId: String?): FavoriteAuthorsViewModel {
        return ViewModelProvider(activity, FavoriteAuthorsViewModelFactory(authorsId))
                .get(authorsId ?: "", FavoriteAuthorsViewModel::class.java)
    }

    /**
     * The three book-details getters prefix the book id with their class name, so the same book
     * gets one instance of each type in the activity.
     */
    fun getBookDetailsDescriptionViewModel(activity: FragmentActivity, bookId: String): BookDetailsDescriptionViewModel {
        return ViewModelProvider(activity, BookDescriptionViewModelFactory(bookId))
                .get("BookDetailsDescriptionViewModel_" + bookId, BookDetailsDescriptionViewModel::class.java)
    }

    fun getBookDetailsShortInfoViewModel(activity: FragmentActivity, bookId: String): BookDetailsShortInfoViewModel {
        return ViewModelProvider(activity, BookShortInfoViewModelFactory(bookId))
                .get("BookDetailsShortInfoViewModel_" + bookId, BookDetailsShortInfoViewModel::class.java)
    }

    fun getBookDetailsCategoriesViewModel(activity: FragmentActivity, bookId: String): BookDetailsCategoriesViewModel {
        return ViewModelProvider(activity, BookCategoriesViewModelFactory(bookId))
                .get("BookDetailsCategoriesViewModel_" + bookId, BookDetailsCategoriesViewModel::class.java)
    }

    class SimilarTitlesViewModelFactory(private val bookId: String)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getSimilarViewModel(bookId) as T
        }
    }

    /**
     * The key comes from getViewModelUniqueId with no header and the default filter. For example,
     * bookId "$GENRE_02$" gives "SimilarViewModel_$BOOKLIST_DE_01$_false_" plus the default filter
     * id.
     */
    fun getSimilarTitlesViewModel(activity: FragmentActivity, bookId: String): SimilarViewModel {
        return ViewModelProvider(activity, SimilarTitlesViewModelFactory(bookId))
                .get(getViewModelUniqueId(bookId, false,
                        MediaTypeFilter.defaultValue, SimilarViewModel::class.simpleName.toString()), SimilarViewModel::class.java)
    }

    class SpeakerViewModelFactory(private val speakerId: String)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getSpeakerViewModel(speakerId) as T
        }
    }

    /**
     * The key is built through getViewModelUniqueId with no header and the default filter, using
     * the vm name passed below.
     */
    fun getSpeakersViewModel(activity: FragmentActivity, speakerId: String): SpeakerViewModel {
        return ViewModelProvider(activity, SpeakerViewModelFactory(speakerId))
                .get(getViewModelUniqueId(speakerId, false,
                        MediaTypeFilter.defaultValue, SimilarViewModel::class.simpleName.toString()), SpeakerViewModel::class.java)
    }

    class ReviewsViewModelFactory(private val bookId: String, private val includeHeader: Boolean)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InjectorUtils.getReviewsViewModel(bookId, includeHeader) as T
        }
    }

    /**
     * includeHeader is part of both the factory and the key, so a book's reviews with and without
     * the header are two separate instances.
     */
    fun getReviewsViewModel(activity: FragmentActivity, bookId: String, includeHeader: Boolean): ReviewsViewModel {
        return ViewModelProvider(activity, ReviewsViewModelFactory(bookId, includeHeader))
                .get(getViewModelUniqueId(bookId, includeHeader, MediaTypeFilter.defaultValue, ReviewsViewModel::class.simpleName.toString()), ReviewsViewModel::class.java)
    }

    class TrackViewModelFactory(private val track: Track, private val position: Int, private val bookId: String)
        : ViewModelProvider.Factory {

        /**
         * Builds the model directly with its constructor, taking the catalog repository and
         * playback controller from InjectorUtils at creation time.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val catalogRepository = InjectorUtils.getCatalogRepository()
            @Suppress("UNCHECKED_CAST")
            return TrackViewModel(catalogRepository, InjectorUtils.getPlaybackController(), track, position, bookId) as T
        }
    }

    /**
     * Keyed only by track.id within the given owner, so position and bookId from later calls are
     * ignored once a model for that track exists.
     */
    fun getTrackViewModel(owner: ViewModelStoreOwner, track: Track, position: Int, bookId: String): TrackViewModel {
        return ViewModelProvider(owner, TrackViewModelFactory(track, position, bookId))
                .get(track.id, TrackViewModel::class.java)
    }

    class PlayerTableOfContentsViewModelFactory(private val bookId: String)
        : ViewModelProvider.Factory {

        /**
         * Builds the table of contents model directly, with the catalog repository and playback
         * controller fetched from InjectorUtils when create runs.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val catalogRepository = InjectorUtils.getCatalogRepository()
            @Suppress("UNCHECKED_CAST")
            return PlayerTableOfContentsViewModel(catalogRepository, InjectorUtils.getPlaybackController(), bookId) as T
        }
    }
}
