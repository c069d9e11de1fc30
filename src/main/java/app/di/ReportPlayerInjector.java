/*
 * Wires one report player broker from the configuration given to inject: the player engine, report
 * receivers and item metadata source are read from it, the engine feeds a progress flow source,
 * and the three form a binder context behind the mapping result. Construction only links
 * providers; nothing is built until the broker's interactor is set.
 */
package app.di;

import app.evronix.EvroNixConfiguration;
import app.mapping2.BinderProvider;
import app.mapping2.CacheModule;
import app.mapping2.ClientModule;
import app.mapping2.DaoProvider;
import app.mapping2.ItemRepositoryProvider;
import app.mapping2.ListProvider;
import app.mapping2.MapperProvider;
import app.mapping2.MappingModule;
import app.mapping2.ReaderProvider;
import app.mapping2.ServiceModule;
import app.mapping2.StoreFactory;
import app.mapping2.StoreProvider;
import app.mapping2.WriterProvider;
import app.player.PlayerEngine;
import app.sync.listen.ProgressListener;
import app.sync.progress.ProgressFlowSource;
import dagger.internal.DoubleCheck;
import java.util.List;
import javax.inject.Provider;
import metadata.spi.BinderContext;
import metadata.spi.ItemMetadataSource;
import metadata.spi.MappingResult;
import report3.ReportPlayerBroker;

/**
 * The report player broker's component, in the form Dagger generates it, built from the
 * providers of app.mapping2: the player's report segments, the receivers and item metadata they
 * are turned into reports with, and the interactor that starts it. inject(broker, config) builds
 * one per broker.
 */
public final class ReportPlayerInjector {
  private final Provider<MappingResult> mappingResultProvider;
  private final ServiceModule serviceModule;

  /**
   * Covers the casts of each factory's result to its Provider type below.
   */
  @SuppressWarnings("unchecked")
  private ReportPlayerInjector(CacheModule cacheModule, ClientModule clientModule,
      MappingModule mappingModule, StoreFactory storeFactory, ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
    Provider<EvroNixConfiguration> configurationProvider = (Provider<EvroNixConfiguration>) StoreProvider.create(cacheModule);
    Provider<PlayerEngine> playerEngineProvider = (Provider<PlayerEngine>) ReaderProvider.create(clientModule, configurationProvider);
    // DoubleCheck builds the flow source on the first get() and returns that same one afterwards,
    // so it is made once per injector and thus once per broker.
    Provider<ProgressFlowSource> progressFlowSourceProvider = DoubleCheck.provider((Provider<ProgressFlowSource>) WriterProvider.create(clientModule, playerEngineProvider));
    Provider<List<ProgressListener>> receiversProvider = (Provider<List<ProgressListener>>) ListProvider.create(mappingModule, configurationProvider);
    Provider<ItemMetadataSource> metadataSourceProvider = (Provider<ItemMetadataSource>) DaoProvider.create(mappingModule, configurationProvider);
    // Receivers and metadata source are unscoped, but the binder context is built once, so each is
    // asked for only when that single context is first made.
    Provider<BinderContext> binderContextProvider = DoubleCheck.provider((Provider<BinderContext>) ItemRepositoryProvider.create(mappingModule, progressFlowSourceProvider, receiversProvider, metadataSourceProvider));
    this.mappingResultProvider = DoubleCheck.provider((Provider<MappingResult>) BinderProvider.create(storeFactory, binderContextProvider));
  }

  /**
   * Each call makes a fresh injector with fresh modules, so no scoped object is shared between two
   * brokers.
   */
  public static void inject(ReportPlayerBroker broker, EvroNixConfiguration config) {
    new ReportPlayerInjector(new CacheModule(config), new ClientModule(), new MappingModule(),
        new StoreFactory(), new ServiceModule()).injectReportPlayerBroker(broker);
  }

  private ReportPlayerBroker injectReportPlayerBroker(ReportPlayerBroker instance) {
    // This first get() is what builds the mapping result, and through its providers everything it
    // depends on.
    instance.interactor = MapperProvider.provide(serviceModule, mappingResultProvider.get());
    return instance;
  }
}
