/*
 * Gathers the app's services, repositories and view models behind one object, so callers ask it
 * for dependencies instead of building them. Most getters go back to the application context and
 * call a getInstance factory or a constructor on every call, while the repositories, the settings
 * repository, the purchase controller and the view model factory are built once on first use and
 * cached. Catalog lookups fan out through several services: the GraphQL and corelib webservices,
 * the command service and the database service. PrivevoApplication.instance must be ready before
 * anything touches the object, because coilImageLoader is built as soon as the object loads. The
 * Fragment extension at the end hands the cached factory to the androidx viewModels delegate.
 */
package net.privevo.reader

import android.content.Context
import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import net.privevo.reader.analytics.AdjustTrackingService
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.billing.PriceFormatProvider
import net.privevo.reader.billing.PurchaseController
import net.privevo.reader.billing.SubscriptionRepository
import net.privevo.reader.data.Repository
import net.privevo.reader.data.db.DatabaseService
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.network.AppMetricsService
import net.privevo.reader.data.network.CoilImageLoader
import net.privevo.reader.data.network.CommandService
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.network.GraphqlWebservice
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.data.repository.AuthorRepository
import net.privevo.reader.data.repository.CategoryBooksRepository
import net.privevo.reader.data.repository.CollectionRepository
import net.privevo.reader.data.repository.GeneratedBooksRepository
import net.privevo.reader.data.repository.InspirationRepository
import net.privevo.reader.data.repository.PersonalBooksRepository
import net.privevo.reader.data.repository.ReviewsRepository
import net.privevo.reader.data.repository.SearchBooksRepository
import net.privevo.reader.data.repository.SettingsRepository
import net.privevo.reader.data.repository.SimilarBooksRepository
import net.privevo.reader.data.repository.SpeakerRepository
import net.privevo.reader.data.repository.ThemeRepository
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.push.NotificationTopicService
import net.privevo.reader.utils.NetworkConnectionManager
import net.privevo.reader.viewmodel.AuthorViewModel
import net.privevo.reader.viewmodel.BookDetailsCategoriesViewModel
import net.privevo.reader.viewmodel.BookDetailsDescriptionViewModel
import net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel
import net.privevo.reader.viewmodel.BookDetailsViewModel
import net.privevo.reader.viewmodel.BookListItemViewModel
import net.privevo.reader.viewmodel.BookToListsViewModel
import net.privevo.reader.viewmodel.BottomSheetAuthorsMenuViewModel
import net.privevo.reader.viewmodel.BottomSheetBookMenuViewModel
import net.privevo.reader.viewmodel.BottomSheetCustomListViewModel
import net.privevo.reader.viewmodel.BottomSheetFormatViewModel
import net.privevo.reader.viewmodel.BottomSheetSortViewModel
import net.privevo.reader.viewmodel.BottomSheetSpeakersMenuViewModel
import net.privevo.reader.viewmodel.CategoriesViewModel
import net.privevo.reader.viewmodel.CategoryListViewModel
import net.privevo.reader.viewmodel.ChildModeViewModel
import net.privevo.reader.viewmodel.CollectionViewModel
import net.privevo.reader.viewmodel.CommentViewModel
import net.privevo.reader.viewmodel.DeveloperViewModel
import net.privevo.reader.viewmodel.FavoriteAuthorsViewModel
import net.privevo.reader.viewmodel.FavoriteSeriesViewModel
import net.privevo.reader.viewmodel.GeneratedBookListViewModel
import net.privevo.reader.viewmodel.HorizontalBookListViewModel
import net.privevo.reader.viewmodel.InspirationViewModel
import net.privevo.reader.viewmodel.InterestsSelectionViewModel
import net.privevo.reader.viewmodel.LoginViewModel
import net.privevo.reader.viewmodel.MemberGetsMemberViewModel
import net.privevo.reader.viewmodel.MyPrivevoViewModel
import net.privevo.reader.viewmodel.NewListViewModel
import net.privevo.reader.viewmodel.PersonalBookListViewModel
import net.privevo.reader.viewmodel.PlayerSettingsViewModel
import net.privevo.reader.viewmodel.PlayerViewModel
import net.privevo.reader.viewmodel.PrivacyViewModel
import net.privevo.reader.viewmodel.RatePopupViewModel
import net.privevo.reader.viewmodel.ReadingLanguageViewModel
import net.privevo.reader.viewmodel.RecommendedBooksViewModel
import net.privevo.reader.viewmodel.ReengagementViewModel
import net.privevo.reader.viewmodel.RegisterViewModel
import net.privevo.reader.viewmodel.ReturnBookDialogViewModel
import net.privevo.reader.viewmodel.ReviewsViewModel
import net.privevo.reader.viewmodel.SearchBookListViewModel
import net.privevo.reader.viewmodel.SearchListViewModel
import net.privevo.reader.viewmodel.SettingsViewModel
import net.privevo.reader.viewmodel.SimilarViewModel
import net.privevo.reader.viewmodel.PrivevoActivityViewModel
import net.privevo.reader.viewmodel.SpeakerViewModel
import net.privevo.reader.viewmodel.StartViewModel
import net.privevo.reader.viewmodel.ThemeListFlowViewModel
import net.privevo.reader.viewmodel.ThemeViewModel
import net.privevo.reader.viewmodel.TopSeriesViewModel
import net.privevo.reader.viewmodel.UpsellViewModel
import net.privevo.reader.viewmodel.UserAccountViewModel

/*
InjectorUtils provides one place for all application dependencies.
*/
object InjectorUtils {

    fun getContext(): Context {
        // Nearly every getter below, and the coilImageLoader initializer, comes through here, so
        // all of them depend on PrivevoApplication.instance being assigned already.
        return PrivevoApplication.instance.applicationContext
    }

    /**
     * Kotlin callers read these getters as properties too; the JVM names keep them apart from the
     * getter functions.
     */
    val context: Context @JvmName("contextProperty") get() = getContext()
    /**
     * None of these properties stores anything; each read calls the matching getter again. Reading
     * catalogRepository twice therefore runs the whole getCatalogRepository chain twice.
     */
    val catalogRepository: Repository @JvmName("catalogRepositoryProperty") get() = getCatalogRepository()
    val corelibWebservice: CorelibWebservice @JvmName("corelibWebserviceProperty") get() = getCorelibWebservice()
    val graphqlWebservice: GraphqlWebservice @JvmName("graphqlWebserviceProperty") get() = getGraphqlWebservice()
    val databaseService: DatabaseService @JvmName("databaseServiceProperty") get() = getDatabaseService()
    val playbackController: PlaybackController @JvmName("playbackControllerProperty") get() = getPlaybackController()
    val eventTracker: GoogleAnalyticsTrackingService @JvmName("eventTrackerProperty") get() = getEventTracker()
    val networkConnectionService: NetworkConnectionManager @JvmName("networkConnectionServiceProperty") get() = getNetworkConnectionService()

    /**
     * These by lazy properties use Kotlin's default synchronized mode. Each repository is created
     * at most once, even under concurrent first access, and only when a caller first needs it.
     * This one is shared by privevoViewModelFactory and getInspirationViewModel.
     */
    private val inspirationRepository: InspirationRepository by lazy {
        // The catalog repository and webservices are taken once, at first access, and kept for the
        // life of the process. getInspirationViewModel then pairs this cached repository with
        // catalog and corelib objects it fetches fresh on each call.
        InspirationRepository(getContext(), getGraphqlWebservice(), getCorelibWebservice(), getCatalogRepository())
    }

    /**
     * Unlike the lazy properties, this one is set as soon as the object is first accessed. Any
     * first use of InjectorUtils, even a call to an unrelated getter, runs getContext() at that
     * moment, so PrivevoApplication.instance has to be usable before anything touches
     * InjectorUtils.
     */
    @get:JvmName("coilImageLoader")
    val coilImageLoader: CoilImageLoader = CoilImageLoader.getInstance(getContext())

    /**
     * Returns the one loader made when the object loaded; no new loader is ever built here.
     */
    fun getCoilImageLoader() = coilImageLoader

    /**
     * The JVM name keeps this property's getter from having the same signature as the
     * getSettingsRepository() function below.
     */
    @get:JvmName("settingsRepository")
    val settingsRepository: SettingsRepository by lazy {
        // This single instance is shared by authorRepository, speakerRepository and the category
        // list, horizontal list and sort view models, so settings changed through one of them are
        // seen by all of them.
        SettingsRepository(getContext())
    }

    /**
     * Reading the lazy property here builds the repository on the first call.
     */
    fun getSettingsRepository() = settingsRepository

    /**
     * Each repository below captures whatever getCatalogRepository returns at its first use and
     * keeps that object from then on.
     */
    private val themeRepository: ThemeRepository by lazy {
        ThemeRepository(getCatalogRepository())
    }

    private val reviewsRepository: ReviewsRepository by lazy {
        ReviewsRepository(getCatalogRepository())
    }

    private val collectionRepository: CollectionRepository by lazy {
        CollectionRepository(getCatalogRepository())
    }

    private val authorRepository: AuthorRepository by lazy {
        // Receives the same settingsRepository instance as the other settings-aware repositories.
        AuthorRepository(getCatalogRepository(), settingsRepository)
    }

    private val similarBooksRepository: SimilarBooksRepository by lazy {
        SimilarBooksRepository(getCatalogRepository())
    }

    private val generatedBooksRepository: GeneratedBooksRepository by lazy {
        GeneratedBooksRepository(getCatalogRepository())
    }

    private val categoryBooksRepository: CategoryBooksRepository by lazy {
        CategoryBooksRepository(getCatalogRepository())
    }

    private val personalBooksRepository: PersonalBooksRepository by lazy {
        PersonalBooksRepository(getCatalogRepository())
    }

    private val searchBooksRepository: SearchBooksRepository by lazy {
        SearchBooksRepository(getCatalogRepository())
    }

    private val speakerRepository: SpeakerRepository by lazy {
        // Like authorRepository, it shares the cached settingsRepository.
        SpeakerRepository(getCatalogRepository(), settingsRepository)
    }

    /**
     * Built on first use, then reused for every ViewModel created through privevoViewModels. The
     * factory takes its services from this object when it builds each ViewModel. This property
     * must stay public because the public inline privevoViewModels reads it.
     */
    val privevoViewModelFactory: PrivevoViewModelFactory by lazy {
        // Only one factory is ever created, and every privevoViewModels delegate uses it.
        PrivevoViewModelFactory()
    }

    /**
     * The billing layer (stubs/net/privevo/reader/billing stands in for it). The purchase
     * controller keeps its purchases, so one instance serves every caller.
     */
    private val sharedPurchaseController: PurchaseController by lazy { PurchaseController() }
        /**
         * The private getter gets its own JVM name; outside callers reach the instance through
         * getPurchaseController.
         */
        @JvmName("purchaseControllerProperty") get

    /**
     * Every call returns the same lazily built controller, so every caller sees the same
     * purchases.
     */
    fun getPurchaseController(): PurchaseController {
        return sharedPurchaseController
    }

    /**
     * A new provider is built on every call; callers share no state through it.
     */
    fun getPriceFormatProvider(): PriceFormatProvider {
        return PriceFormatProvider()
    }

    /**
     * A new repository is built on every call, so two callers never hold the same object.
     */
    fun getSubscriptionRepository(): SubscriptionRepository {
        return SubscriptionRepository()
    }

    /**
     * Uses the application context, so the service it returns does not depend on any activity.
     */
    fun getAdjustTrackingService(): AdjustTrackingService {
        return AdjustTrackingService.getInstance(getContext())
    }

    /**
     * A caller that passes nothing gets 0. This view model takes no service from this object.
     */
    fun getPlayerSettingsViewModel(args: Int = 0): PlayerSettingsViewModel {
        return PlayerSettingsViewModel(args)
    }

    fun getDatabaseService(): DatabaseService {
        return DatabaseService.getInstance(getContext())
    }

    fun getCorelibWebservice(): CorelibWebservice {
        // Every call first runs getAdjustTrackingService, so corelib is always handed the Adjust
        // service along with the context.
        return CorelibWebservice.getInstance(getContext(), getAdjustTrackingService())
    }

    fun getEventTracker(): GoogleAnalyticsTrackingService {
        // Builds a new tracker on every call, and every read of the eventTracker property builds
        // another one.
        return GoogleAnalyticsTrackingService()
    }

    fun getAppMetricsService(): AppMetricsService {
        // The metrics service is built on top of the corelib webservice, so it inherits corelib's
        // dependency on the Adjust service.
        return AppMetricsService.getInstance(getCorelibWebservice())
    }

    fun getFirebaseAnalytics(): FirebaseAnalytics {
        // FirebaseAnalytics.getInstance needs a context; the application context is passed so no
        // activity is held.
        return FirebaseAnalytics.getInstance(getContext())
    }

    fun getFirebaseCrashlytics(): FirebaseCrashlytics {
        // FirebaseCrashlytics.getInstance() refers to the default FirebaseApp, which must be
        // initialized before this is called.
        return FirebaseCrashlytics.getInstance()
    }

    fun getFirebaseMessaging(): FirebaseMessaging {
        // Like Crashlytics, this relies on the default FirebaseApp being initialized.
        return FirebaseMessaging.getInstance()
    }

    fun getPlaybackController(): PlaybackController {
        return PlaybackController.getInstance()
    }

    fun getNotificationTopicService(): NotificationTopicService {
        // Each call wraps the messaging instance in a new topic service.
        return NotificationTopicService(getFirebaseMessaging())
    }

    fun getGraphqlWebservice(): GraphqlWebservice {
        return GraphqlWebservice.getInstance(getContext())
    }

    fun getCatalogRepository(): Repository {
        // One call reaches getInstance on the GraphQL, corelib, command and database services.
        // Corelib is reached twice, once directly and once inside getCNCService, and each of those
        // passes through getAdjustTrackingService. The download controller comes from
        // BeatComponentsProvider's default instance.
        return Repository.getInstance(
            getContext(), getGraphqlWebservice(), getCorelibWebservice(),
            getCNCService(), getDatabaseService(),
            BeatComponentsProvider.defaultInstance().downloadController
        )
    }

    /**
     * From here on, each view model getter constructs a new view model on every call; nothing in
     * this object caches these view models.
     */
    fun getLoginViewModel(): LoginViewModel {
        return LoginViewModel(getCorelibWebservice())
    }

    fun getSettingsViewModel(): SettingsViewModel {
        // Takes both the webservice and the catalog repository, so it runs the full catalog chain
        // from getCatalogRepository.
        return SettingsViewModel(getCorelibWebservice(), getCatalogRepository())
    }

    fun getUserViewModel(): UserAccountViewModel {
        return UserAccountViewModel(getCorelibWebservice(), getCatalogRepository())
    }

    fun getCommentViewModel(): CommentViewModel {
        return CommentViewModel(getCatalogRepository())
    }

    fun getRegisterViewModel(): RegisterViewModel {
        return RegisterViewModel(getCorelibWebservice())
    }

    fun getMyPrivevoViewModel(): MyPrivevoViewModel {
        return MyPrivevoViewModel(getCatalogRepository(), getCorelibWebservice())
    }

    /**
     * The book object is passed in unchanged. The sync service comes from BeatComponentsProvider,
     * like the download controller used by the catalog repository.
     */
    fun getBookListItemViewModel(book: Book): BookListItemViewModel {
        return BookListItemViewModel(
            book, getCatalogRepository(),
            getCorelibWebservice(), BeatComponentsProvider.defaultInstance().beatSyncService
        )
    }

    fun getBookDescriptionViewModel(bookId: String): BookDetailsDescriptionViewModel {
        return BookDetailsDescriptionViewModel(bookId, getCatalogRepository())
    }

    fun getBookShortInfoViewModel(bookId: String): BookDetailsShortInfoViewModel {
        // Unlike the description and category variants, this one also gets the corelib webservice.
        return BookDetailsShortInfoViewModel(bookId, getCatalogRepository(), getCorelibWebservice())
    }

    fun getBookCategoriesViewModel(bookId: String): BookDetailsCategoriesViewModel {
        return BookDetailsCategoriesViewModel(bookId, getCatalogRepository())
    }

    fun getBookInfoViewModel(bookId: String, listId: String): BookDetailsViewModel {
        // listId is the fourth argument, after the webservice, not next to bookId. A network
        // manager and a new event tracker are also added.
        return BookDetailsViewModel(
                bookId, getCatalogRepository(), getCorelibWebservice(), listId,
                getNetworkConnectionService(), getEventTracker())
    }

    fun getBottomSheetCustomListViewModel(listId: String): BottomSheetCustomListViewModel {
        return BottomSheetCustomListViewModel(listId, getCatalogRepository())
    }

    fun getBottomSheetSpeakersViewModel(bookId: String): BottomSheetSpeakersMenuViewModel {
        return BottomSheetSpeakersMenuViewModel(bookId, getCatalogRepository())
    }

    fun getBottomSheetAuthorsViewModel(bookId: String, seriesId: String): BottomSheetAuthorsMenuViewModel {
        // Both IDs come before the repository, in the same order as this method's parameters.
        return BottomSheetAuthorsMenuViewModel(bookId, seriesId, getCatalogRepository())
    }

    fun getBottomSheetBookMenuViewModel(
        bookId: String,
        listId: String,
        listType: String
    ): BottomSheetBookMenuViewModel {
        // The three strings keep the order of this method's parameters, and the repository comes
        // last.
        return BottomSheetBookMenuViewModel(
            bookId, listId, listType,
            getCatalogRepository()
        )
    }

    fun getNewListViewModel(listId: String): NewListViewModel {
        return NewListViewModel(listId, getCatalogRepository())
    }

    fun getBookToListsViewModel(): BookToListsViewModel {
        return BookToListsViewModel(getCatalogRepository())
    }

    fun getUpsellViewModel(): UpsellViewModel {
        return UpsellViewModel(getCorelibWebservice())
    }

    fun getInspirationViewModel(): InspirationViewModel {
        // Mixes a freshly looked-up catalog repository and webservice with the cached
        // inspirationRepository.
        return InspirationViewModel(getCatalogRepository(), getCorelibWebservice(), inspirationRepository)
    }

    fun getInterestSelectionViewModel(): InterestsSelectionViewModel {
        return InterestsSelectionViewModel(getCatalogRepository())
    }

    fun getSearchListViewModel(searchCode: Int): SearchListViewModel {
        // searchCode is passed on unchanged; this object does not check its range.
        return SearchListViewModel(searchCode, getCatalogRepository())
    }

    fun getStartViewModel(): StartViewModel {
        return StartViewModel(getCorelibWebservice())
    }

    fun getChildModeViewModel(): ChildModeViewModel {
        return ChildModeViewModel(getCatalogRepository())
    }

    fun getRecommendedBooksViewModel(): RecommendedBooksViewModel {
        return RecommendedBooksViewModel(getCatalogRepository())
    }

    fun getReadingLanguageViewModel(): ReadingLanguageViewModel {
        return ReadingLanguageViewModel(getCatalogRepository())
    }

    fun getReengagementViewModel(bookId: String): ReengagementViewModel {
        return ReengagementViewModel(bookId, getCatalogRepository())
    }

    fun getCategoriesViewModel(bookId: String): CategoriesViewModel {
        // The repository comes before bookId here, the opposite of PlayerViewModel and
        // ReengagementViewModel.
        return CategoriesViewModel(getCatalogRepository(), bookId)
    }

    fun getPlayerViewModel(bookId: String): PlayerViewModel {
        return PlayerViewModel(bookId, getCatalogRepository())
    }

    fun getResources(): Resources {
        // These are the application context's resources, so they follow the application
        // configuration, not the theme of any single activity.
        return getContext().resources
    }

    fun getCNCService(): CommandService {
        // The command service is built on the corelib webservice, and getCatalogRepository depends
        // on it.
        return CommandService.getInstance(getCorelibWebservice())
    }

    fun getNetworkConnectionService(): NetworkConnectionManager {
        return NetworkConnectionManager.getInstance(getContext())
    }

    fun getMemberGetMemberViewModel(): MemberGetsMemberViewModel {
        return MemberGetsMemberViewModel(getCorelibWebservice())
    }

    fun getDeveloperViewModel(): DeveloperViewModel {
        // Built with no dependencies from this object.
        return DeveloperViewModel()
    }

    fun getReturnBookDialogViewModel(): ReturnBookDialogViewModel {
        return ReturnBookDialogViewModel(getCatalogRepository())
    }

    fun getRatePopupViewModel(bookId: String): RatePopupViewModel {
        // Same order as CategoriesViewModel: the repository first, then bookId.
        return RatePopupViewModel(getCatalogRepository(), bookId)
    }

    fun getSimilarViewModel(bookId: String): SimilarViewModel {
        // Uses the cached similar-books repository, not a fresh catalog lookup.
        return SimilarViewModel(bookId, similarBooksRepository)
    }

    /**
     * The filter is passed on before the cached repository, and a freshly fetched webservice comes
     * last.
     */
    fun getGeneratedBookListViewModel(listId: String, mediaTypeFilter: MediaTypeFilter): GeneratedBookListViewModel {
        return GeneratedBookListViewModel(
                listId,
                mediaTypeFilter,
                generatedBooksRepository,
                getCorelibWebservice()
        )
    }

    fun getPersonalBookListViewModel(internalListId: String?, listType: String): PersonalBookListViewModel {
        // internalListId may be null and is passed through unchanged. The resources are those of
        // the application context from getResources.
        return PersonalBookListViewModel(
                personalBooksRepository,
                getCorelibWebservice(),
                internalListId,
                listType,
                getResources())
    }

    fun getPrivacyViewModel(): PrivacyViewModel {
        // Hands the view model the analytics, crash-reporting and Adjust services together.
        return PrivacyViewModel(getFirebaseAnalytics(), getFirebaseCrashlytics(), getAdjustTrackingService())
    }

    fun getPrivevoActivityViewModel(): PrivevoActivityViewModel {
        // The tracks repository comes from BeatComponentsProvider's default instance, next to a
        // fresh catalog and corelib lookup.
        return PrivevoActivityViewModel(
            getCorelibWebservice(), getCatalogRepository(),
            BeatComponentsProvider.defaultInstance().tracksRepository
        )
    }

    fun getSpeakerViewModel(speakerId: String): SpeakerViewModel {
        // speakerRepository is cached, and its settings repository is the shared one.
        return SpeakerViewModel(
                speakerId,
                speakerRepository,
                getCorelibWebservice())
    }

    fun getAuthorViewModel(authorId: String, searchCode: Int): AuthorViewModel {
        // searchCode comes last here, after the webservice, unlike in SearchListViewModel.
        return AuthorViewModel(
                authorId,
                authorRepository,
                getCorelibWebservice(),
                searchCode)
    }

    fun getSeriesViewModel(seriesId: String): CollectionViewModel {
        // Built for the given series ID; collectionRepository is shared with the favorite-series
        // and top-series view models.
        return CollectionViewModel(
                seriesId,
                collectionRepository,
                getCorelibWebservice())
    }

    fun getFavoriteSeriesViewModel(id: String): FavoriteSeriesViewModel {
        // The repository comes first and the ID last.
        return FavoriteSeriesViewModel(
                collectionRepository,
                id)
    }

    fun getTopSeriesViewModel(collectionId: String, mediaTypeFilter: MediaTypeFilter): TopSeriesViewModel {
        // The filter comes last, after the webservice.
        return TopSeriesViewModel(
                collectionId,
                collectionRepository,
                getCorelibWebservice(),
                mediaTypeFilter)
    }

    /**
     * This getter takes the media type filter as a nullable String, not a MediaTypeFilter, and
     * passes it through unchanged.
     */
    fun getFavoriteAuthorsViewModel(mediaTypeFilter: String?): FavoriteAuthorsViewModel {
        return FavoriteAuthorsViewModel(
                authorRepository,
                mediaTypeFilter)
    }

    fun getReviewsViewModel(bookId: String, isOwn: Boolean): ReviewsViewModel {
        // The isOwn flag is passed on as given, between the book ID and the cached reviews
        // repository.
        return ReviewsViewModel(
                bookId,
                isOwn,
                reviewsRepository)
    }

    fun getThemeViewModel(themeId: String, mediaTypeFilter: MediaTypeFilter): ThemeViewModel {
        // themeRepository is cached and shared with ThemeListFlowViewModel.
        return ThemeViewModel(
                themeId,
                themeRepository,
                getCorelibWebservice(),
                mediaTypeFilter)
    }

    fun getCategoryListViewModel(id: String, mediaTypeFilter: MediaTypeFilter): CategoryListViewModel {
        // Gets both the cached category repository and the shared settingsRepository, plus a
        // freshly fetched webservice.
        return CategoryListViewModel(
                id,
                mediaTypeFilter,
                categoryBooksRepository,
                settingsRepository,
                getCorelibWebservice()
        )
    }

    fun getThemeListFlowViewModel(id: String, mediaTypeFilter: MediaTypeFilter): ThemeListFlowViewModel {
        // Unlike ThemeViewModel, this one gets no webservice.
        return ThemeListFlowViewModel(
                id,
                themeRepository,
                mediaTypeFilter
        )
    }

    fun getHorizontalBookListViewModel(id: String, mediaTypeFilter: MediaTypeFilter): HorizontalBookListViewModel {
        // Same repositories as the category list, but no webservice.
        return HorizontalBookListViewModel(
                id,
                mediaTypeFilter,
                categoryBooksRepository,
                settingsRepository
        )
    }

    fun getBottomSheetMediaFilterViewModel(contextScreen: String): BottomSheetFormatViewModel {
        // Only the screen string is passed; no service from this object is used.
        return BottomSheetFormatViewModel(contextScreen)
    }

    fun getBookSearchListViewModel(query: String, listSize: Int): SearchBookListViewModel {
        // listSize is passed on unchanged; this object does not check its range.
        return SearchBookListViewModel(
                query,
                listSize,
                searchBooksRepository)
    }

    fun getBottomSheetSortViewModel(): BottomSheetSortViewModel {
        // Its only dependency is the shared settingsRepository, so sort choices go through the
        // same settings object as the other settings-aware view models.
        return BottomSheetSortViewModel(
                settingsRepository)
    }

    /**
     * Return a [Lazy] [ViewModel] scoped to this [Fragment] that is created by the [PrivevoViewModelFactory].
     */
    inline fun <reified VM : ViewModel> Fragment.privevoViewModels(): Lazy<VM> {
        // ownerProducer returns the fragment itself, so the ViewModel lives in this fragment's own
        // store. Repeated calls for the same type in the same fragment get the same instance,
        // which survives configuration changes but not the fragment. The Lazy must only be read
        // while the fragment is attached, because the fragment's ViewModelStore is not reachable
        // before that. This public inline body reads privevoViewModelFactory at each call site, so
        // that property has to stay public.
        return viewModels(
                ownerProducer = { this },
                factoryProducer = { privevoViewModelFactory }
        )
    }
}
