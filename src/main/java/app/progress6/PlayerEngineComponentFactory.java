/*
 * Wires the player engine's dependencies and hands them to a MediaPlayerEngine. The Builder takes
 * the required context and config modules and fills the rest with defaults. initialize creates the
 * providers in dependency order, each from providers made before it. onProgress writes the
 * component's one PlayerControllerWrapper into the engine's interactor field; the wrapper's first
 * get pulls the controller, handler, flows, validator, loader and client through that chain.
 */
package app.progress6;

import android.content.Context;
import app.inject.factory.ClientFactory;
import app.inject.factory.ConfigFactory;
import app.inject.factory.ConfigHolder;
import app.inject.factory.ContextFactory;
import app.inject.factory.ContextHolder;
import app.inject.factory.ContextModuleFactory;
import app.inject.factory.ControllerFactory;
import app.inject.factory.DatabaseFactory;
import app.inject.factory.HandlerModule;
import app.inject.factory.HttpClientModule;
import app.inject.factory.ModuleBindingFactory;
import app.inject.factory.PlaybackModule;
import app.inject.factory.ProgressDaoFactory;
import app.inject.factory.ProgressStoreFactory;
import app.inject.factory.RepositoryFactory;
import app.inject.factory.SyncManagerFactory;
import app.playback2.ExoPlayerPlaybackHandler;
import app.player.MediaPlayerEngine;
import app.player.config.PlayerEngineConfiguration;
import app.player.interactor.PlaybackFlows;
import app.player.interactor.PlayerController;
import app.player.interactor.PlayerControllerWrapper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import engine.CoverLoader;
import engine.ItemValidator;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * The player engine's component, in the form Dagger generates it, built from the factories of
 * app.inject.factory. The bindings its modules mark @LocalScope (playback handler, image loader,
 * item validator, controller wrapper) are held once per component.
 */
public final class PlayerEngineComponentFactory implements ProgressListener {
  private Provider<Context> contextProvider;
  private Provider<PlayerEngineConfiguration> configurationProvider;
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<CoverLoader> coverLoaderProvider;
  private Provider<ExoPlayerPlaybackHandler> playbackHandlerProvider;
  private Provider<PlaybackFlows> playbackFlowsProvider;
  private Provider<ItemValidator> itemValidatorProvider;
  private Provider<PlayerController> playerControllerProvider;
  private Provider<PlayerControllerWrapper> playerControllerWrapperProvider;

  /**
   * Private: build is the only caller, and it has already checked or defaulted every module, so
   * initialize never gets a null module.
   */
  private PlayerEngineComponentFactory(ContextHolder contextModule, ConfigHolder configModule,
      HttpClientModule httpClientModule, ClientFactory clientFactory, PlaybackModule playbackModule,
      HandlerModule handlerModule, ControllerFactory controllerFactory) {
    initialize(contextModule, configModule, httpClientModule, clientFactory, playbackModule,
        handlerModule, controllerFactory);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ContextHolder contextModule, final ConfigHolder configModule,
      final HttpClientModule httpClientModule, final ClientFactory clientFactory,
      final PlaybackModule playbackModule, final HandlerModule handlerModule,
      final ControllerFactory controllerFactory) {
    // Context and configuration are not wrapped in DoubleCheck, so this component keeps no
    // instance of them and each get goes back to its factory.
    this.contextProvider = ContextFactory.create(contextModule);
    this.configurationProvider = ContextModuleFactory.create(configModule);
    // The OkHttpClient comes from DatabaseFactory with the configuration provider and is not
    // cached here; the cover loader and playback handler keep the client they got when first
    // built.
    this.httpClientProvider = DatabaseFactory.create(httpClientModule, configurationProvider);
    // Cached: the first get builds the loader from clientFactory and the client, and later gets
    // return that same loader.
    this.coverLoaderProvider = DoubleCheck.provider(RepositoryFactory.create(clientFactory, httpClientProvider));
    // Cached, so the flows provider and the controller provider both see one handler, built from
    // context, client and the one cover loader.
    this.playbackHandlerProvider = DoubleCheck.provider(ProgressStoreFactory.create(playbackModule, contextProvider, httpClientProvider, coverLoaderProvider));
    this.playbackFlowsProvider = ProgressDaoFactory.create(playbackModule, playbackHandlerProvider);
    this.itemValidatorProvider = DoubleCheck.provider(ConfigFactory.create(handlerModule));
    // Not cached: each get builds a controller from the held handler and validator, the
    // configuration and fresh flows; here only the wrapper's first get calls it.
    this.playerControllerProvider = SyncManagerFactory.create(handlerModule, playbackHandlerProvider, itemValidatorProvider, configurationProvider, playbackFlowsProvider);
    // The lambda calls playerControllerProvider.get only inside get, so no controller exists until
    // the first injection; DoubleCheck then returns that wrapper on each later call.
    this.playerControllerWrapperProvider = DoubleCheck.provider((Provider<PlayerControllerWrapper>) () -> ModuleBindingFactory.provideBinding(controllerFactory, playerControllerProvider.get()));
  }

  /**
   * Every call sets the given engine's interactor to the same wrapper, so engines injected by one
   * component share it.
   */
  @Override
  public void onProgress(MediaPlayerEngine progress) {
    injectMediaPlayerEngine(progress);
  }

  private MediaPlayerEngine injectMediaPlayerEngine(MediaPlayerEngine instance) {
    instance.interactor = playerControllerWrapperProvider.get();
    return instance;
  }

  /**
   * Only the context and config modules have setters; the other five fields start null and build
   * fills each with a new default.
   */
  public static final class Builder {
    private ContextHolder contextModule;
    private ConfigHolder configModule;
    private HttpClientModule httpClientModule;
    private ClientFactory clientFactory;
    private PlaybackModule playbackModule;
    private HandlerModule handlerModule;
    private ControllerFactory controllerFactory;

    private Builder() {
    }

    public Builder contextModule(ContextHolder contextModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails here rather than
      // at build.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder configModule(ConfigHolder configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class when the context or
     * config module was never set.
     */
    public ProgressListener build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(configModule, ConfigHolder.class);
      if (httpClientModule == null) {
        this.httpClientModule = new HttpClientModule();
      }
      if (clientFactory == null) {
        this.clientFactory = new ClientFactory();
      }
      if (playbackModule == null) {
        this.playbackModule = new PlaybackModule();
      }
      if (handlerModule == null) {
        this.handlerModule = new HandlerModule();
      }
      if (controllerFactory == null) {
        this.controllerFactory = new ControllerFactory();
      }
      return new PlayerEngineComponentFactory(contextModule, configModule, httpClientModule,
          clientFactory, playbackModule, handlerModule, controllerFactory);
    }
  }
}
