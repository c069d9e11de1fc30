/*
 * Binds the data-layer interfaces to their implementations and wires the credential chain. Most
 * API repositories take the shared ProgressApi client and ApiCaller, and the paginated ones also
 * take the handler factory, range composer or simulator from this module. Credentials flow from a
 * CredentialsStore, configured or default, into a CredentialsState, then into the SessionStore
 * used by the refresher, while the migration repository takes the CredentialsState directly. Auth
 * pieces stay null when the configuration has no auth section, and that null passes through the
 * auth repository and the auth handler.
 */
package app.di3

import network.auth.DefaultHandlers
import network.auth.CredentialsStore
import network.auth.AuthHandler
import repository.DimensionsProvider
import repository.TrackRepository
import repository.ReleaseRepository
import repository.RatingRepository
import repository.MigrationRepository
import repository.FavoriteRepository
import repository.CommentRepository
import repository.CatalogRepository
import repository.BannerRepository
import repository.ActorRepository
import app.pagination4.PaginationDataSource
import app.api3.ApiCaller
import app.api3.ProgressApi
import app.api3.OAuthApi
import app.api3.PaginationHandlerFactory
import app.api3.PaginationRangeComposer
import app.api3.PaginationSimulator
import auth4.AutoCredentialsRefreshHandler
import auth4.BeatAuthRepository
import auth4.CredentialsRefresher
import auth4.CredentialsHolder
import auth4.SessionCredentialsRepository
import app.remote.RemoteDataSourceImpl
import app.broadcast.ListenerBroadcaster
import app.pagination.PaginationRepository
import paging.PagedApiService
import network.config.ApiClientConfiguration
import network.config.AuthConfiguration
import credentials.CredentialsState
import app.auth.AuthObserver
import app.api2.ApiRequestHandler
import holder.ValueHolderProvider
import app.dimension.DimensionPatterns
import app.dimension.DimensionsRepository
import javax.inject.Provider
import app.session2.ApiSessionDependencies
import app.network.auth.ErrorHandlerFallback
import app.network.auth.ErrorHandlerStub
import app.network.auth.MigrationErrorHandler
import app.network.auth.ErrorHandlerStubTwo
import progress2.ProgressRepository
import app.progress3.BeatProgressRepository
import ratingdata.RatingRepositoryImpl
import app.pagination2.PaginationRepository as ReleaseRepositoryImpl
import reporting.ReportSender
import report.BeatReportRepository
import app.session.SessionRefresher
import app.session.SessionStore
import app.streaming.StreamingSource
import stream.StreamRepository
import app.pagination3.PaginationService

public class RepositoryModule {

    fun provideActorRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
        paginationHandlerFactory: PaginationHandlerFactory,
        paginationRangeComposer: PaginationRangeComposer
    ): ActorRepository =
        PaginationDataSource(
            beatApiClient,
            callHandler,
            paginationHandlerFactory,
            paginationRangeComposer
        )

    /**
     * config.let returns null when auth is not configured, and both Providers are resolved only
     * inside it, so no OAuthApi or ApiCaller is requested in that case.
     */
    fun provideAuthRepository(
        beatApiClient: Provider<OAuthApi>,
        config: AuthConfiguration?,
        callHandler: Provider<ApiCaller>
    ): SessionRefresher? {
        return config?.let {
            BeatAuthRepository(
                beatApiClient.get(),
                config,
                callHandler.get()
            )
        }
    }

    /**
     * A null refresher gives a null handler, which provideCredentialsRefreshController then passes
     * to DefaultHandlers.register.
     */
    fun provideAuthHandler(
        authRepository: SessionRefresher?
    ): AuthHandler? {
        return authRepository?.let { AutoCredentialsRefreshHandler(it) }
    }

    fun provideBannerRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
        paginationSimulator: PaginationSimulator
    ): BannerRepository =
        RemoteDataSourceImpl(
            beatApiClient,
            callHandler,
            paginationSimulator
        )

    /**
     * A handler from the configuration wins over DefaultHandlers.defaultCredentialsRefreshHandler.
     * Constructor arguments are evaluated first, so that default is read before register runs
     * inside also, and register is called even when defaultHandler is null. Each call repeats the
     * registration.
     */
    fun provideCredentialsRefreshController(
        credsRepository: SessionStore,
        defaultHandler: AuthHandler?,
        config: ApiClientConfiguration,
        eventDispatcher: AuthObserver
    ): CredentialsRefresher {
        return CredentialsRefresher(
            credsRepository,
            credentialsRefreshHandler = config.credentialsRefreshHandler ?: DefaultHandlers.defaultCredentialsRefreshHandler,
            eventDispatcher = eventDispatcher
        ).also {
            DefaultHandlers.register(defaultHandler)
        }
    }

    /**
     * Also takes the event dispatcher; the refresher and this repository report to the same
     * listeners only when both receive the same dispatcher instance.
     */
    fun provideCredentialsRepository(
        sessionStore: ValueHolderProvider,
        eventDispatcher: AuthObserver
    ): SessionStore =
        SessionCredentialsRepository(sessionStore, eventDispatcher)

    /**
     * A store from the configuration is used if present, else a new auth4 CredentialsHolder, a
     * different class from the auth package's CredentialsHolder built in InteractorModule.
     */
    fun provideCredentialsStore(config: ApiClientConfiguration): CredentialsStore =
        config.credentialsStore ?: CredentialsHolder()

    /**
     * Each call makes a new broadcaster with no listeners of its own; sharing depends on the
     * caller reusing one instance.
     */
    fun provideEventDispatcher(): AuthObserver =
        ListenerBroadcaster()

    /**
     * Returns a new DimensionPatterns each call, which the image repository combines with the API
     * client and call handler.
     */
    fun provideTransformer(): DimensionPatterns {
        return DimensionPatterns()
    }

    fun provideImageRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
        transformer: DimensionPatterns
    ): DimensionsProvider {
        return DimensionsRepository(beatApiClient, callHandler, transformer)
    }

    /**
     * These three providers return new instances of the classes shown; the factory, composer and
     * simulator they produce are shared inputs for the paginated repositories below.
     */
    fun providePaginationHandlerFactory(): PaginationHandlerFactory = ErrorHandlerStubTwo()

    fun provideRangeComposer(): PaginationRangeComposer = ErrorHandlerStub()

    fun provideSimulator(): PaginationSimulator = ErrorHandlerFallback()

    /**
     * PaginationRepository here is the app.pagination class, not the app.pagination2 one imported
     * as ReleaseRepositoryImpl.
     */
    fun provideCatalogRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
        paginationHandlerFactory: PaginationHandlerFactory,
        paginationRangeComposer: PaginationRangeComposer
    ): CatalogRepository {
        return PaginationRepository(
            beatApiClient,
            callHandler,
            paginationHandlerFactory,
            paginationRangeComposer
        )
    }

    fun provideCommentRepository(
        apiClient: ProgressApi,
        callHandler: ApiCaller,
        paginationHandlerFactory: PaginationHandlerFactory,
        paginationRangeComposer: PaginationRangeComposer
    ): CommentRepository {
        return PagedApiService(
            apiClient,
            callHandler,
            paginationHandlerFactory,
            paginationRangeComposer
        )
    }

    fun provideProgressRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller
    ): ProgressRepository {
        return BeatProgressRepository(beatApiClient, callHandler)
    }

    /**
     * Favorites need no pagination helpers, only the API client and call handler, as do progress,
     * reports and streams.
     */
    fun provideFavoriteRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller
    ): FavoriteRepository {
        return ApiRequestHandler(beatApiClient, callHandler)
    }

    fun provideRatingRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
        paginationHandlerFactory: PaginationHandlerFactory,
        paginationRangeComposer: PaginationRangeComposer
    ): RatingRepository {
        return RatingRepositoryImpl(
            beatApiClient,
            callHandler,
            paginationHandlerFactory,
            paginationRangeComposer
        )
    }

    /**
     * Takes all three pagination helpers, the simulator first; the track repository's
     * PaginationService takes the same five arguments in the same order.
     */
    fun provideReleaseRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
        paginationSimulator: PaginationSimulator,
        paginationHandlerFactory: PaginationHandlerFactory,
        paginationRangeComposer: PaginationRangeComposer
    ): ReleaseRepository {
        return ReleaseRepositoryImpl(
            beatApiClient,
            callHandler,
            paginationSimulator,
            paginationHandlerFactory,
            paginationRangeComposer
        )
    }

    fun provideReportRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
    ): ReportSender {
        return BeatReportRepository(beatApiClient, callHandler)
    }

    /**
     * Middle link of the credential chain: the CredentialsStore chosen above becomes the
     * ValueHolderProvider that both the credentials repository and the migration repository
     * consume.
     */
    fun provideSessionStore(
        credentialsStore: CredentialsStore
    ): ValueHolderProvider {
        return CredentialsState(credentialsStore)
    }

    fun provideStreamRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
    ): StreamingSource {
        return StreamRepository(beatApiClient, callHandler)
    }

    fun provideTrackRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
        paginationSimulator: PaginationSimulator,
        paginationHandlerFactory: PaginationHandlerFactory,
        paginationRangeComposer: PaginationRangeComposer
    ): TrackRepository {
        return PaginationService(
            beatApiClient,
            callHandler,
            paginationSimulator,
            paginationHandlerFactory,
            paginationRangeComposer
        )
    }

    /**
     * The only repository that also takes the session store, which goes first in its constructor,
     * and a migration-specific error handler that no provider in this module builds.
     */
    fun provideMigrationRepository(
        beatApiClient: ProgressApi,
        callHandler: ApiCaller,
        paginationHandlerFactory: PaginationHandlerFactory,
        paginationRangeComposer: PaginationRangeComposer,
        sessionStore: ValueHolderProvider,
        migrationApiErrorHandler: MigrationErrorHandler
    ): MigrationRepository {
        return ApiSessionDependencies(
            sessionStore,
            beatApiClient,
            callHandler,
            paginationHandlerFactory,
            paginationRangeComposer,
            migrationApiErrorHandler
        )
    }
}
