/*
 * Wires the API client: configuration, JSON, two HTTP stacks, the credentials and session chain,
 * the repositories and the interactors set into ApiClientImpl. The constructor keeps the three
 * modules that injection still needs and runs initialize, which links each provider to those
 * assigned before it; nothing is built until onEvent injects a client and the getters pull the
 * graph. A separate authorization HTTP stack serves the OAuth API, so the session refresher does
 * not depend on the authenticated client that itself depends on the refresher. The Builder
 * requires only the config module and makes the others new when unset.
 */
package app.events;

import app.api.ApiClientImpl;
import app.api.FieldSetters;
import app.api3.ApiCaller;
import app.api3.ErrorMapper;
import app.api3.OAuthApi;
import app.api3.PaginationHandlerFactory;
import app.api3.PaginationRangeComposer;
import app.api3.PaginationSimulator;
import app.api3.ProgressApi;
import app.auth.AuthObserver;
import app.di3.AuthFlowModule;
import app.di3.ConfigProvider;
import app.di3.InteractorModule;
import app.di3.NetworkModule;
import app.di3.ProvideAgAFactory;
import app.di3.ProvideAgBFactory;
import app.di3.ProvideAgCFactory;
import app.di3.ProvideBhBFactory;
import app.di3.ProvideFgFactory;
import app.di3.ProvideGbSFactory;
import app.di3.ProvideGgAFactory;
import app.di3.ProvideGgBFactory;
import app.di3.ProvideHgFactory;
import app.di3.ProvideIfAFactory;
import app.di3.ProvideIfBFactory;
import app.di3.ProvideIgAFactory;
import app.di3.ProvideJfBFactory;
import app.di3.ProvideKfFactory;
import app.di3.ProvideLfBFactory;
import app.di3.ProvideLgFactory;
import app.di3.ProvideLnBFactory;
import app.di3.ProvideLnZFactory;
import app.di3.ProvideLnZSimpleFactory;
import app.di3.ProvideMfFactory;
import app.di3.ProvideNfFactory;
import app.di3.ProvideNgFactory;
import app.di3.ProvideOfFactory;
import app.di3.ProvideOgFactory;
import app.di3.ProvidePgFactory;
import app.di3.ProvideQgFactory;
import app.di3.ProvideRetrofitAltFactory;
import app.di3.ProvideRetrofitFactory;
import app.di3.ProvideRfFactory;
import app.di3.ProvideRgFactory;
import app.di3.ProvideTfFactory;
import app.di3.ProvideTgFactory;
import app.di3.ProvideUfFactory;
import app.di3.ProvideVfFactory;
import app.di3.ProvideVgAFactory;
import app.di3.ProvideVgBFactory;
import app.di3.ProvideVgCFactory;
import app.di3.ProvideVgDFactory;
import app.di3.ProvideVgEFactory;
import app.di3.ProvideVgFFactory;
import app.di3.ProvideVgGFactory;
import app.di3.ProvideWfFactory;
import app.di3.ProvideWgCFactory;
import app.di3.ProvideXfFactory;
import app.di3.ProvideYgBFactory;
import app.di3.ProvideYgCFactory;
import app.di3.RepositoryModule;
import app.dimension.DimensionPatterns;
import app.events2.EventRelay;
import app.events3.EventListener;
import app.network.auth.AuthHeaderManager;
import app.network.auth.AuthInterceptor;
import app.session.SessionRefresher;
import app.session.SessionStore;
import app.streaming.StreamingSource;
import auth4.CredentialsRefresher;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import holder.ValueHolderProvider;
import javax.inject.Provider;
import network.auth.AuthHandler;
import network.auth.CredentialsStore;
import network.config.ApiClientConfiguration;
import network.config.AuthConfiguration;
import network.config.OkHttpClientsHolder;
import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import progress2.ProgressRepository;
import reporting.ReportSender;
import repository.ActorRepository;
import repository.BannerRepository;
import repository.DimensionsProvider;
import repository.RatingRepository;
import repository.ReleaseRepository;
import repository.TrackRepository;
import retrofit2.Retrofit;

/**
 * The API client's component, in the form Dagger generates it, built from the Provide*Factory
 * classes of app.di3. Every binding is held once per component, so the client, its auth observer
 * and its credentials are shared by all that the component injects.
 */
public final class DaggerEventListenerComponent implements EventListener {
  /**
   * Non-final because initialize, not the constructor, assigns them; each wraps its factory in
   * DoubleCheck, so the first get() builds the value and every later get() on this component
   * returns it.
   */
  private Provider<ApiClientConfiguration> apiClientConfigurationProvider;
  private Provider<AuthConfiguration> authConfigurationProvider;
  private Provider<Moshi> moshiProvider;
  private Provider<OkHttpClient> authHttpClientProvider;
  private Provider<Retrofit> authRetrofitProvider;
  private Provider<OAuthApi> authApiProvider;
  private Provider<ErrorMapper> errorMapperProvider;
  private Provider<ApiCaller> apiCallerProvider;
  private Provider<SessionRefresher> sessionRefresherProvider;
  private Provider<AuthHandler> authHandlerProvider;
  private Provider<CredentialsStore> credentialsStoreProvider;
  private Provider<ValueHolderProvider> valueHolderProvider;
  private Provider<AuthObserver> authObserverProvider;
  private Provider<SessionStore> sessionStoreProvider;
  private Provider<CredentialsRefresher> credentialsRefresherProvider;
  private Provider<AuthHeaderManager> authHeaderManagerProvider;
  private Provider<AuthInterceptor> authInterceptorProvider;
  private Provider<Authenticator> authenticatorProvider;
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<ProgressApi> progressApiProvider;
  private Provider<OkHttpClientsHolder> httpClientsHolderProvider;
  private Provider<EventRelay> eventRelayProvider;
  private Provider<PaginationHandlerFactory> paginationHandlerFactoryProvider;
  private Provider<PaginationRangeComposer> paginationRangeComposerProvider;
  private Provider<PaginationSimulator> paginationSimulatorProvider;
  private Provider<DimensionPatterns> dimensionPatternsProvider;
  private Provider<ActorRepository> actorRepositoryProvider;
  private Provider<BannerRepository> bannerRepositoryProvider;
  private Provider<DimensionsProvider> dimensionsProvider;
  private Provider<ProgressRepository> progressRepositoryProvider;
  private Provider<RatingRepository> ratingRepositoryProvider;
  private Provider<ReleaseRepository> releaseRepositoryProvider;
  private Provider<ReportSender> reportSenderProvider;
  private Provider<StreamingSource> streamingSourceProvider;
  private Provider<TrackRepository> trackRepositoryProvider;

  /**
   * Kept because injection calls these modules directly; the config and network modules are not
   * stored, and the network module lives on only inside the progress API lambda.
   */
  private final RepositoryModule repositoryModule;
  private final InteractorModule interactorModule;
  private final AuthFlowModule authFlowModule;

  private DaggerEventListenerComponent(ConfigProvider configModule, NetworkModule networkModule,
      RepositoryModule repositoryModule, InteractorModule interactorModule,
      AuthFlowModule authFlowModule) {
    this.repositoryModule = repositoryModule;
    this.interactorModule = interactorModule;
    this.authFlowModule = authFlowModule;
    initialize(configModule, networkModule, repositoryModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ConfigProvider configModule, final NetworkModule networkModule,
      final RepositoryModule repositoryModule) {
    // Every create(...) call below captures the provider fields it is given at that moment, so a
    // field must be assigned above the line that passes it; moving a line above its dependency
    // would pass null to that factory.
    this.apiClientConfigurationProvider = DoubleCheck.provider(ProvideAgAFactory.create(configModule));
    // The auth configuration is derived from the config module together with the API client
    // configuration just above.
    this.authConfigurationProvider = DoubleCheck.provider(ProvideAgBFactory.create(configModule, apiClientConfigurationProvider));
    this.moshiProvider = DoubleCheck.provider(ProvideGbSFactory.create(networkModule));
    // The authorization client is built from the configuration alone, without the interceptor or
    // authenticator of the main client below, so the OAuth chain does not loop back through the
    // credentials refresher that needs it.
    this.authHttpClientProvider = DoubleCheck.provider(ProvideLnZSimpleFactory.create(networkModule, apiClientConfigurationProvider));
    // Its own Retrofit over that client, using the shared Moshi and the auth configuration; the
    // OAuth API below is created from it.
    this.authRetrofitProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(networkModule, authHttpClientProvider, moshiProvider, authConfigurationProvider));
    this.authApiProvider = DoubleCheck.provider(ProvideVgDFactory.create(networkModule, authRetrofitProvider));
    this.errorMapperProvider = DoubleCheck.provider(ProvideVgBFactory.create(networkModule, moshiProvider));
    // One API caller, made with the error mapper, is shared by the session refresher and every
    // repository and source built below.
    this.apiCallerProvider = DoubleCheck.provider(ProvideVgAFactory.create(networkModule, errorMapperProvider));
    // The session refresher combines the OAuth API, auth configuration and API caller; the auth
    // handler and, at injection, the auth interactor are built over it.
    this.sessionRefresherProvider = DoubleCheck.provider(ProvideGgAFactory.create(repositoryModule, authApiProvider, authConfigurationProvider, apiCallerProvider));
    this.authHandlerProvider = DoubleCheck.provider(ProvideIfAFactory.create(repositoryModule, sessionRefresherProvider));
    this.credentialsStoreProvider = DoubleCheck.provider(ProvideIfBFactory.create(repositoryModule, apiClientConfigurationProvider));
    // The value holder is built over the credentials store, which itself comes from the API client
    // configuration; the session store below reads it.
    this.valueHolderProvider = DoubleCheck.provider(ProvideTgFactory.create(repositoryModule, credentialsStoreProvider));
    // The auth observer is a single instance seen by the session store, the credentials refresher
    // and the event relay.
    this.authObserverProvider = DoubleCheck.provider(ProvideJfBFactory.create(repositoryModule));
    this.sessionStoreProvider = DoubleCheck.provider(ProvideGgBFactory.create(repositoryModule, valueHolderProvider, authObserverProvider));
    // The credentials refresher sits on the session store, the auth handler, the configuration and
    // the auth observer; the authenticator below uses it.
    this.credentialsRefresherProvider = DoubleCheck.provider(ProvideWgCFactory.create(repositoryModule, sessionStoreProvider, authHandlerProvider, apiClientConfigurationProvider, authObserverProvider));
    // The interceptor and the authenticator below share this one header manager, which is built
    // over the same session store.
    this.authHeaderManagerProvider = DoubleCheck.provider(ProvideYgCFactory.create(networkModule, sessionStoreProvider));
    this.authInterceptorProvider = DoubleCheck.provider(ProvideYgBFactory.create(networkModule, authHeaderManagerProvider));
    this.authenticatorProvider = DoubleCheck.provider(ProvideLnBFactory.create(networkModule, credentialsRefresherProvider, authHeaderManagerProvider));
    // The main client combines the interceptor, the configuration and the authenticator; the
    // Retrofit below and the clients holder are built on it.
    this.httpClientProvider = DoubleCheck.provider(ProvideLnZFactory.create(networkModule, authInterceptorProvider, apiClientConfigurationProvider, authenticatorProvider));
    this.retrofitProvider = DoubleCheck.provider(ProvideRetrofitAltFactory.create(networkModule, httpClientProvider, moshiProvider, apiClientConfigurationProvider));
    // From here on, lambdas call get() when they run rather than capturing providers now, so they
    // only need initialize to have finished before the first get().
    this.progressApiProvider = DoubleCheck.provider((Provider<ProgressApi>) () -> ProvideVgCFactory.provide(networkModule, retrofitProvider.get()));
    // The holder carries both the main and the authorization client, and the event relay is given
    // it together with the auth observer.
    this.httpClientsHolderProvider = DoubleCheck.provider(ProvideAgCFactory.create(networkModule, httpClientProvider, authHttpClientProvider));
    this.eventRelayProvider = DoubleCheck.provider(ProvideNfFactory.create(interactorModule, httpClientsHolderProvider, authObserverProvider));
    // Pagination helpers are made once per component; the handler factory and range composer are
    // shared by the actor, rating, release and track repositories, and the simulator by the
    // banner, release and track repositories.
    this.paginationHandlerFactoryProvider = DoubleCheck.provider((Provider<PaginationHandlerFactory>) () -> ProvideVgEFactory.provide(repositoryModule));
    this.paginationRangeComposerProvider = DoubleCheck.provider((Provider<PaginationRangeComposer>) () -> ProvideVgFFactory.provide(repositoryModule));
    this.paginationSimulatorProvider = DoubleCheck.provider((Provider<PaginationSimulator>) () -> ProvideVgGFactory.provide(repositoryModule));
    // Dimension patterns go only to the dimensions provider, which the image repository holder
    // wraps at injection.
    this.dimensionPatternsProvider = DoubleCheck.provider((Provider<DimensionPatterns>) () -> ProvideBhBFactory.provide(repositoryModule));
    // Each repository's first get() also builds the progress API, and with it the main client, its
    // Retrofit and the whole credentials chain.
    this.actorRepositoryProvider = DoubleCheck.provider((Provider<ActorRepository>) () -> ProvideFgFactory.provide(repositoryModule, progressApiProvider.get(), apiCallerProvider.get(), paginationHandlerFactoryProvider.get(), paginationRangeComposerProvider.get()));
    this.bannerRepositoryProvider = DoubleCheck.provider((Provider<BannerRepository>) () -> ProvideHgFactory.provide(repositoryModule, progressApiProvider.get(), apiCallerProvider.get(), paginationSimulatorProvider.get()));
    this.dimensionsProvider = DoubleCheck.provider((Provider<DimensionsProvider>) () -> ProvideIgAFactory.provide(repositoryModule, progressApiProvider.get(), apiCallerProvider.get(), dimensionPatternsProvider.get()));
    this.progressRepositoryProvider = DoubleCheck.provider((Provider<ProgressRepository>) () -> ProvideLgFactory.provide(repositoryModule, progressApiProvider.get(), apiCallerProvider.get()));
    this.ratingRepositoryProvider = DoubleCheck.provider((Provider<RatingRepository>) () -> ProvideNgFactory.provide(repositoryModule, progressApiProvider.get(), apiCallerProvider.get(), paginationHandlerFactoryProvider.get(), paginationRangeComposerProvider.get()));
    this.releaseRepositoryProvider = DoubleCheck.provider((Provider<ReleaseRepository>) () -> ProvideOgFactory.provide(repositoryModule, progressApiProvider.get(), apiCallerProvider.get(), paginationSimulatorProvider.get(), paginationHandlerFactoryProvider.get(), paginationRangeComposerProvider.get()));
    this.reportSenderProvider = DoubleCheck.provider((Provider<ReportSender>) () -> ProvidePgFactory.provide(repositoryModule, progressApiProvider.get(), apiCallerProvider.get()));
    this.streamingSourceProvider = DoubleCheck.provider((Provider<StreamingSource>) () -> ProvideQgFactory.provide(repositoryModule, progressApiProvider.get(), apiCallerProvider.get()));
    this.trackRepositoryProvider = DoubleCheck.provider((Provider<TrackRepository>) () -> ProvideRgFactory.provide(repositoryModule, progressApiProvider.get(), apiCallerProvider.get(), paginationSimulatorProvider.get(), paginationHandlerFactoryProvider.get(), paginationRangeComposerProvider.get()));
  }

  /**
   * Injects the given client; calling it again on the same component re-runs every provide call,
   * over the same repositories and relay.
   */
  @Override
  public void onEvent(ApiClientImpl eventManager) {
    injectApiClientImpl(eventManager);
  }

  private ApiClientImpl injectApiClientImpl(ApiClientImpl instance) {
    // Each Provide*Factory.provide call runs on every injection; only the repository or source it
    // is given is held per component.
    FieldSetters.setStreamInteractor(instance, ProvideWfFactory.provide(interactorModule, streamingSourceProvider.get()));
    FieldSetters.setProgressInteractor(instance, ProvideRfFactory.provide(interactorModule, progressRepositoryProvider.get()));
    // The credentials interactor is given the same session store and credentials refresher that
    // the HTTP stack uses.
    FieldSetters.setCredentialsInteractor(instance, ProvideLfBFactory.provide(interactorModule, sessionStoreProvider.get(), credentialsRefresherProvider.get()));
    // The auth flow is given eventRelayProvider itself, not its value, so the relay is obtained
    // through the provider; since it is DoubleCheck, that is the same relay set as the client
    // interactor below.
    FieldSetters.setAuthController(instance, authFlowModule.provideAuthFlow(interactorModule.provideAuthInteractor(sessionRefresherProvider.get()), eventRelayProvider));
    // The relay instance itself becomes the client interactor, with no wrapper.
    FieldSetters.setClientInteractor(instance, eventRelayProvider.get());
    FieldSetters.setActorRepositoryHolder(instance, ProvideKfFactory.provide(interactorModule, actorRepositoryProvider.get()));
    FieldSetters.setReleaseRepositoryHolder(instance, ProvideUfFactory.provide(interactorModule, releaseRepositoryProvider.get()));
    FieldSetters.setTrackRepositoryHolder(instance, ProvideXfFactory.provide(interactorModule, trackRepositoryProvider.get()));
    FieldSetters.setImageRepositoryHolder(instance, ProvideOfFactory.provide(interactorModule, dimensionsProvider.get()));
    FieldSetters.setBannerViewModel(instance, ProvideMfFactory.provide(interactorModule, bannerRepositoryProvider.get()));
    FieldSetters.setRatingHolder(instance, ProvideTfFactory.provide(interactorModule, ratingRepositoryProvider.get()));
    // The report interactor wraps the report sender, which shares the progress API and API caller
    // with the repositories.
    FieldSetters.setReportInteractor(instance, ProvideVfFactory.provide(interactorModule, reportSenderProvider.get()));
    return instance;
  }

  public static final class Builder {
    private ConfigProvider configModule;
    private NetworkModule networkModule;
    private RepositoryModule repositoryModule;
    private InteractorModule interactorModule;
    private AuthFlowModule authFlowModule;

    private Builder() {
    }

    public Builder configModule(ConfigProvider configModule) {
      // Setters reject null at once with NullPointerException, so a module cannot be unset by
      // passing null.
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder authFlowModule(AuthFlowModule authFlowModule) {
      this.authFlowModule = Preconditions.checkNotNull(authFlowModule);
      return this;
    }

    /**
     * Only configModule is required; checkBuilderRequirement throws IllegalStateException when it
     * was never set, and each other module defaults to a new instance.
     */
    public EventListener build() {
      Preconditions.checkBuilderRequirement(configModule, ConfigProvider.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (authFlowModule == null) {
        this.authFlowModule = new AuthFlowModule();
      }
      return new DaggerEventListenerComponent(configModule, networkModule, repositoryModule, interactorModule, authFlowModule);
    }
  }
}
