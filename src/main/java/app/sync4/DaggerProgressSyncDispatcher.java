/*
 * Wires the progress-sync dispatcher and injects its two users. The constructor chains cached
 * providers: the context opens the database, whose DAO backs the remote source, and the
 * configuration gives the dispatch client, which with the context feeds the scheduler. The report
 * callback joins remote source and scheduler, the forwarder wraps the callback, and the progress
 * dispatcher joins remote source and dispatch client. dispatch(result) must run before
 * SyncWorkerResult forwards anything, and schedule(worker) supplies each worker.
 */
package app.sync4;

import android.content.Context;
import app.di2.ClientFactory;
import app.di2.ClockFactory;
import app.di2.ConfigFactory;
import app.di2.ConfigHolder;
import app.di2.ContextFactory;
import app.di2.ContextHolder;
import app.di2.DatabaseModule;
import app.di2.DispatcherDaoFactory;
import app.di2.DispatcherDatabaseFactory;
import app.di2.DispatcherFactory;
import app.di2.DispatcherModule;
import app.di2.PresenterModule;
import app.di2.RepositoryFactory;
import app.di2.ServiceFactory;
import app.di2.SyncModule;
import app.di2.SyncStoreFactory;
import app.dispatch.DispatchClient;
import app.dispatch.ProgressDispatcher;
import app.progress2.ProgressDao;
import app.report.ReportCallback;
import app.sync.ProgressForwarder;
import app.sync.worker.SyncWorkerResult;
import app.sync2.ProgressSyncDispatcherConfiguration;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.rensavo.sdk.android.progresssync.dispatcher.data.db.DispatcherDatabase;
import no.rensavo.sdk.android.progresssync.dispatcher.data.worker.ProgressSyncDispatchWorker;
import progress.remote.ProgressRemoteSource;

/**
 * The progress-sync dispatcher's component, in the form Dagger generates it, built from the
 * factories of app.di2. Its modules' bindings are @Singleton: one database, store, scheduler and
 * dispatcher per component.
 */
public final class DaggerProgressSyncDispatcher implements ProgressSyncDispatcher {
  private Provider<Context> contextProvider;
  private Provider<ProgressSyncDispatcherConfiguration> configurationProvider;
  private Provider<DispatcherDatabase> dispatcherDatabaseProvider;
  private Provider<ProgressDao> progressDaoProvider;
  private Provider<ProgressRemoteSource> progressRemoteSourceProvider;
  private Provider<DispatchClient> dispatchClientProvider;
  private Provider<progresssync.dispatch.ProgressSyncDispatcher> schedulerProvider;
  private Provider<ReportCallback> reportCallbackProvider;
  private Provider<ProgressForwarder> progressForwarderProvider;
  private Provider<ProgressDispatcher> progressDispatcherProvider;

  /**
   * The lambdas defer every get to first use, so building the component opens no database and
   * creates no scheduler; dispatch(result) is what starts them.
   */
  @SuppressWarnings("unchecked")
  private DaggerProgressSyncDispatcher(ContextHolder contextModule, final ConfigHolder configModule,
      DatabaseModule databaseModule, final DispatcherModule dispatcherModule,
      final SyncModule syncModule, final PresenterModule presenterModule) {
    // The context alone is not wrapped in DoubleCheck; each get goes back to ContextFactory.
    this.contextProvider = (Provider<Context>) ContextFactory.create(contextModule);
    this.configurationProvider = DoubleCheck.provider((Provider<ProgressSyncDispatcherConfiguration>) () -> ClientFactory.provideClient(configModule));
    this.dispatcherDatabaseProvider = DoubleCheck.provider(DispatcherDatabaseFactory.create(databaseModule, contextProvider));
    // Cached: the one DAO of the one database, shared by everything built on the remote source.
    this.progressDaoProvider = DoubleCheck.provider((Provider<ProgressDao>) () -> DispatcherDaoFactory.provideDispatcherDao(databaseModule, dispatcherDatabaseProvider.get()));
    this.progressRemoteSourceProvider = DoubleCheck.provider((Provider<ProgressRemoteSource>) () -> DispatcherFactory.provideDispatcher(syncModule, progressDaoProvider.get()));
    this.dispatchClientProvider = DoubleCheck.provider((Provider<DispatchClient>) () -> ConfigFactory.provideConfig(dispatcherModule, configurationProvider.get()));
    // The scheduler shares the dispatch client and configuration instances with the rest of the
    // component.
    this.schedulerProvider = DoubleCheck.provider((Provider<progresssync.dispatch.ProgressSyncDispatcher>) () -> ClockFactory.provideClock(dispatcherModule, contextProvider.get(), dispatchClientProvider.get(), configurationProvider.get()));
    // The callback and the progress dispatcher get the same cached remote source, so the
    // forwarder's callback and each worker's dispatcher work over one remote source and one DAO.
    this.reportCallbackProvider = DoubleCheck.provider((Provider<ReportCallback>) () -> RepositoryFactory.provideRepository(syncModule, progressRemoteSourceProvider.get(), schedulerProvider.get()));
    this.progressForwarderProvider = DoubleCheck.provider((Provider<ProgressForwarder>) () -> ServiceFactory.provideService(presenterModule, reportCallbackProvider.get()));
    this.progressDispatcherProvider = DoubleCheck.provider((Provider<ProgressDispatcher>) () -> SyncStoreFactory.provideSyncStore(dispatcherModule, progressRemoteSourceProvider.get(), dispatchClientProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every worker gets the same dispatcher instance from this component.
   */
  @Override
  public void schedule(ProgressSyncDispatchWorker worker) {
    worker.dispatcher = progressDispatcherProvider.get();
  }

  /**
   * SyncWorkerResult.dispatch reads progressForwarder, a lateinit property, so it throws
   * UninitializedPropertyAccessException until this has set it.
   */
  @Override
  public void dispatch(SyncWorkerResult result) {
    result.progressForwarder = progressForwarderProvider.get();
    // The scheduler registers for credential updates and schedules pending dispatching when it
    // is created, so the component creates it as it starts.
    schedulerProvider.get();
  }

  public static final class Builder {
    private ContextHolder contextModule;
    private ConfigHolder configModule;

    private Builder() {
    }

    public Builder contextModule(ContextHolder contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder configModule(ConfigHolder configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * Only the context and config modules come from the caller; the four others are new on each
     * build, and each build gets its own cached providers.
     */
    public ProgressSyncDispatcher build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(configModule, ConfigHolder.class);
      return new DaggerProgressSyncDispatcher(contextModule, configModule, new DatabaseModule(),
          new DispatcherModule(), new SyncModule(), new PresenterModule());
    }
  }
}
