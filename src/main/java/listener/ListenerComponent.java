/*
 * Wires the progress-sync client's objects by hand and injects them into ProgressClientProvider
 * instances. The constructor reads the Context and configuration once and sets up three memoized
 * providers, chained database to DAO to repository, but creates nothing yet. The first onEvent
 * pulls the chain: the repository provider asks the DAO provider, which asks the database
 * provider. Each provider keeps its result for the life of the component.
 */
package listener;

import android.content.Context;
import app.di4.ConfigHolder;
import app.di4.ContextHolder;
import app.di4.DatabaseModule;
import app.di4.ProgressSyncModule;
import app.di4.RepositoryModule;
import app.di4.UseCaseFactory;
import app.progress.client.ProgressClientProvider;
import app.progress.dao.ProgressSyncListener;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import media.source.MediaRepository;
import no.rensavo.sdk.android.progresssync.client.data.db.ClientDatabase;
import progresssync.config.ProgressSyncClientConfiguration;

/**
 * The progress-sync client's component, in the form Dagger generates it, built from the modules
 * of app.di4 (which have no generated factories, so it calls their methods): the client
 * database, its DAO, the repository and the progress service it injects into the client facade.
 */
public final class ListenerComponent implements DownloaderListener {
  /**
   * Each provider is wrapped in DoubleCheck, so its body runs at most once and every later get
   * returns the same object, even across threads.
   */
  private Provider<ClientDatabase> clientDatabaseProvider;
  private Provider<ProgressSyncListener> progressDaoProvider;
  private Provider<MediaRepository> mediaRepositoryProvider;

  private final UseCaseFactory useCaseFactory;

  private ListenerComponent(final ContextHolder contextModule, final ConfigHolder configModule,
      final DatabaseModule databaseModule, final ProgressSyncModule progressSyncModule,
      final RepositoryModule repositoryModule, UseCaseFactory useCaseFactory) {
    this.useCaseFactory = useCaseFactory;
    final Context context = contextModule.getContext();
    final ProgressSyncClientConfiguration config = configModule.getConfig();
    // The lambdas read the earlier provider fields when they are first called, not now, so all
    // three fields are assigned before any get can run.
    this.clientDatabaseProvider = DoubleCheck.provider((Provider<ClientDatabase>) () -> databaseModule.provideDatabase(context));
    this.progressDaoProvider = DoubleCheck.provider((Provider<ProgressSyncListener>) () -> databaseModule.provideDao(clientDatabaseProvider.get()));
    // The resolver and the remote client are created only inside this lambda, so only once, when
    // the repository is first built.
    this.mediaRepositoryProvider = DoubleCheck.provider((Provider<MediaRepository>) () -> repositoryModule.provideRepository(
        progressDaoProvider.get(), progressSyncModule.provideResolver(config), progressSyncModule.provideRemoteClient(config)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onEvent(ProgressClientProvider event) {
    injectProgressClientProvider(event);
  }

  private ProgressClientProvider injectProgressClientProvider(ProgressClientProvider instance) {
    // The factory is asked on every injection, while the repository passed to it is the one shared
    // instance.
    instance.progressService = useCaseFactory.createUseCase(mediaRepositoryProvider.get());
    return instance;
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
     * Fails with IllegalStateException if either holder was never set; the other three modules are
     * created fresh for each build.
     */
    public DownloaderListener build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(configModule, ConfigHolder.class);
      return new ListenerComponent(contextModule, configModule, new DatabaseModule(),
          new ProgressSyncModule(), new RepositoryModule(), new UseCaseFactory());
    }
  }
}
