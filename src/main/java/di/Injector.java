/*
 * Builds, for one broker, the chain from its player config to the progress emitter and wires the
 * broker to it. The config gives the player engine and metadata provider, the engine gives the
 * progress provider, and a cached registry gives the receiver collection. The emitter client takes
 * those with a progress pipe, the ClientResult wraps the client, and the broker gets a controller
 * over that result plus the registry itself.
 */
package di;

import app.di.CacheProvider;
import app.di.ClientProvider;
import app.di.CollectionProvider;
import app.di.ConfigHolder;
import app.di.ConfigProvider;
import app.di.ControllerModule;
import app.di.EmitterModule;
import app.di.EngineModule;
import app.di.ItemsProvider;
import app.di.LoaderProvider;
import app.di.PagesProvider;
import app.di.PlayerEngineModule;
import app.di.ServiceProvider;
import app.di.SettingsProvider;
import app.jaldara.ProgressProvider;
import app.listeners.ListenerRegistry;
import app.media.PlayerEngineItem;
import app.player.PlayerEngine;
import app.progress8.ProgressSyncPlayerBroker;
import config.ConfigSource;
import dagger.internal.DoubleCheck;
import emitter.Client;
import emitter.ClientResult;
import java.util.Collection;
import javax.inject.Provider;
import player.progress.ProgressPipe;
import progress4.MetadataProvider;
import progress4.ProgressListener;

/**
 * The player progress broker's component, in the form Dagger generates it, built from the
 * providers of app.di: the player's progress dispatcher, the emitter that turns its positions
 * into progress, and the registry of receivers the broker hands them to. inject(broker, config)
 * builds one per broker.
 */
public final class Injector {
  private final Provider<ConfigSource> configSourceProvider;
  private final Provider<PlayerEngine> playerEngineProvider;
  private final Provider<ProgressProvider> progressProviderProvider;
  private final Provider<ListenerRegistry> listenerRegistryProvider;
  private final Provider<Collection<ProgressListener>> receiversProvider;
  private final Provider<MetadataProvider<PlayerEngineItem>> metadataProviderProvider;
  private final Provider<ProgressPipe> progressPipeProvider;
  private final Provider<Client> clientProvider;
  private final Provider<ClientResult> clientResultProvider;
  /**
   * Kept as a field because the broker's interactor is made at injection time through
   * ServiceProvider, not through a provider.
   */
  private final ControllerModule controllerModule;

  @SuppressWarnings("unchecked")
  private Injector(ConfigHolder configModule, PlayerEngineModule playerEngineModule,
      EngineModule engineModule, EmitterModule emitterModule, ControllerModule controllerModule) {
    this.controllerModule = controllerModule;
    // Not cached: each get reads the config again through SettingsProvider.
    this.configSourceProvider = (Provider<ConfigSource>) SettingsProvider.create(configModule);
    this.playerEngineProvider = DoubleCheck.provider((Provider<PlayerEngine>) ConfigProvider.create(playerEngineModule, configSourceProvider));
    this.progressProviderProvider = DoubleCheck.provider((Provider<ProgressProvider>) LoaderProvider.create(playerEngineModule, playerEngineProvider));
    // Cached, so the collection given to the emitter and the broker's progressReceiversHolder both
    // come from this one registry.
    this.listenerRegistryProvider = DoubleCheck.provider((Provider<ListenerRegistry>) ListenerRegistry::new);
    // Not cached: each get asks CollectionProvider again, with the same registry.
    this.receiversProvider = (Provider<Collection<ProgressListener>>) CollectionProvider.create(engineModule, listenerRegistryProvider);
    this.metadataProviderProvider = DoubleCheck.provider((Provider<MetadataProvider<PlayerEngineItem>>) PagesProvider.create(engineModule, configSourceProvider));
    this.progressPipeProvider = DoubleCheck.provider((Provider<ProgressPipe>) CacheProvider.create(engineModule));
    // The client is built once, from the cached progress provider, metadata provider and pipe and
    // one receiver collection.
    this.clientProvider = DoubleCheck.provider((Provider<Client>) ItemsProvider.create(engineModule, progressProviderProvider, receiversProvider, metadataProviderProvider, progressPipeProvider));
    this.clientResultProvider = DoubleCheck.provider((Provider<ClientResult>) ClientProvider.create(emitterModule, clientProvider));
  }

  /**
   * Each call builds a new Injector, so every broker gets its own cached providers and registry;
   * this class shares nothing between brokers.
   */
  public static void inject(ProgressSyncPlayerBroker broker, ConfigSource config) {
    new Injector(new ConfigHolder(config), new PlayerEngineModule(), new EngineModule(),
        new EmitterModule(), new ControllerModule()).injectProgressSyncPlayerBroker(broker);
  }

  private ProgressSyncPlayerBroker injectProgressSyncPlayerBroker(ProgressSyncPlayerBroker instance) {
    instance.interactor = ServiceProvider.provide(controllerModule, clientResultProvider.get());
    instance.progressReceiversHolder = listenerRegistryProvider.get();
    return instance;
  }
}
