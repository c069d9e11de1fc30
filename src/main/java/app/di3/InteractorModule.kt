/*
 * Wraps each repository in the holder, view model or use case that the app layer uses, one
 * provider per domain; every method builds a new instance from its arguments and keeps no state.
 * Auth is the only nullable path: a missing SessionRefresher gives a null AuthRepositoryHolder,
 * which AuthFlowModule then turns into a null AuthController.
 */
package app.di3

import repository.DimensionsProvider
import repository.TrackRepository
import repository.ReleaseRepository
import repository.RatingRepository
import repository.BannerRepository
import repository.ActorRepository
import actor.ActorRepositoryHolder
import auth4.CredentialsRefresher
import auth.AuthRepositoryHolder
import auth.CredentialsHolder
import banner.BannerViewModel
import app.events2.EventRelay
import network.config.OkHttpClientsHolder
import app.auth.AuthObserver
import app.image.ImageRepositoryHolder
import progress2.ProgressRepository
import app.progress7.ProgressUseCase
import rating.RatingHolder
import app.release.ReleaseRepositoryHolder
import reporting.ReportSender
import app.report5.ReportSubmitter
import app.session.SessionRefresher
import app.session.SessionStore
import app.streaming.StreamingSource
import stream2.StreamRepositoryWrapper
import app.track.TrackRepositoryHolder

public class InteractorModule {

    fun provideActorInteractor(actorRepository: ActorRepository): ActorRepositoryHolder {
        return ActorRepositoryHolder(actorRepository)
    }

    /**
     * Uses let so a null refresher short-circuits to null instead of wrapping nothing; callers
     * must accept a null result.
     */
    fun provideAuthInteractor(
        authRepository: SessionRefresher?
    ): AuthRepositoryHolder? {
        return authRepository?.let { AuthRepositoryHolder(it) }
    }

    fun provideBannerInteractor(
        bannerRepository: BannerRepository
    ): BannerViewModel {
        return BannerViewModel(bannerRepository)
    }

    /**
     * Combines the HTTP clients holder with the auth event observer; AuthFlowModule takes this
     * through a Provider and calls get only after it has a non-null auth holder.
     */
    fun provideClientInteractor(
        httpClientsHolder: OkHttpClientsHolder,
        eventDispatcher: AuthObserver
    ): EventRelay {
        return EventRelay(httpClientsHolder, eventDispatcher)
    }

    /**
     * Pairs the session store with the refresher; CredentialsHolder here is the auth package's
     * class, not the auth4 one.
     */
    fun provideCredentialsInteractor(
        credsRepository: SessionStore,
        credsRefreshController: CredentialsRefresher
    ): CredentialsHolder {
        return CredentialsHolder(credsRepository, credsRefreshController)
    }

    fun provideImageInteractor(
        imageRepository: DimensionsProvider
    ): ImageRepositoryHolder {
        return ImageRepositoryHolder(imageRepository)
    }

    fun provideProgressInteractor(
        progressRepository: ProgressRepository
    ): ProgressUseCase {
        return ProgressUseCase(progressRepository)
    }

    fun provideRatingInteractor(
        ratingRepository: RatingRepository
    ): RatingHolder {
        return RatingHolder(ratingRepository)
    }

    fun provideReleaseInteractor(
        releaseRepository: ReleaseRepository
    ): ReleaseRepositoryHolder {
        return ReleaseRepositoryHolder(releaseRepository)
    }


    fun provideReportInteractor(reportRepository: ReportSender): ReportSubmitter {
        return ReportSubmitter(reportRepository)
    }

    fun provideStreamInteractor(streamRepository: StreamingSource): StreamRepositoryWrapper {
        return StreamRepositoryWrapper(streamRepository)
    }

    fun provideTrackInteractor(trackRepository: TrackRepository): TrackRepositoryHolder {
        return TrackRepositoryHolder(trackRepository)
    }
}
