/*
 * Builds the download queue's object graph lazily and hands parts of it out through two callbacks:
 * each updated queue item is bound to a controller over the shared download repository, and each
 * added worker gets the shared queue handler. The downloader, queue handler, scheduler and
 * repository are each made once per component on first use, and the queue handler and repository
 * both use the same downloader.
 */
package app.downloadqueue;

import android.content.Context;
import app.binding.BtDownloaderQueueHandler;
import app.binding.ContextBinder;
import app.download3.DownloadQueue;
import app.download4.Downloader;
import app.playback.DownloadController2;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import di.AppModule;
import di.ConfigHolder;
import di.ContextHolder;
import di.ControllerModule;
import di.SchedulerModule;
import download.scheduler.DownloadScheduler;
import download2.DownloadConfig;
import download4.DownloadRepository;
import javax.inject.Provider;
import no.rensavo.sdk.android.downloader.queuehandler.data.worker.FileDownloadWorker;

/**
 * The download queue's component, in the form Dagger generates it, built from the modules of di
 * (which have no generated factories, so it calls their methods): one downloader, queue handler,
 * scheduler and controller per component, injected into the queue handler facade and into each
 * download worker.
 */
public final class DaggerDownloadQueueComponent implements DownloadQueueListener {
  private final Provider<Downloader> downloaderProvider;
  private final Provider<DownloadQueue> downloadQueueProvider;
  private final Provider<DownloadScheduler> downloadSchedulerProvider;
  private final Provider<DownloadRepository> downloadRepositoryProvider;
  private final ControllerModule controllerModule;

  private DaggerDownloadQueueComponent(ContextHolder contextModule, ConfigHolder configModule,
      final AppModule appModule, final SchedulerModule schedulerModule,
      ControllerModule controllerModule) {
    this.controllerModule = controllerModule;
    // Context and config are read from the holders once, here, and captured by the lambdas below.
    final Context context = contextModule.getContext();
    final DownloadConfig config = configModule.getConfig();
    this.downloaderProvider = DoubleCheck.provider((Provider<Downloader>) () -> appModule.provideDownloader(config));
    // The lambda reads downloaderProvider by simple name, which Java allows only because that
    // final field is assigned on the line above; the same holds for each later provider, so this
    // order must stay. The queue and crypto provider are made inside the lambda, so they are
    // created only when the handler is.
    this.downloadQueueProvider = DoubleCheck.provider((Provider<DownloadQueue>) () -> appModule.provideQueueHandler(
        downloaderProvider.get(), appModule.provideQueue(config), appModule.provideCryptoProvider(config), config));
    this.downloadSchedulerProvider = DoubleCheck.provider((Provider<DownloadScheduler>) () -> appModule.provideScheduler(context, downloadQueueProvider.get(), config));
    this.downloadRepositoryProvider = DoubleCheck.provider((Provider<DownloadRepository>) () -> schedulerModule.provideController(downloadSchedulerProvider.get(), downloaderProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onItemUpdated(BtDownloaderQueueHandler item) {
    // provideAdapter is called on every update, each time around the one repository this component
    // holds.
    DownloadController2 controller = controllerModule.provideAdapter(downloadRepositoryProvider.get());
    ContextBinder.bind(item, controller);
  }

  @Override
  public void onWorkerAdded(FileDownloadWorker worker) {
    // Every worker gets the same queue handler instance as every other worker of this component.
    worker.downloadQueueHandler = downloadQueueProvider.get();
  }

  public static final class Builder {
    private ContextHolder contextModule;
    private ConfigHolder configModule;

    private Builder() {
    }

    public Builder contextModule(ContextHolder contextModule) {
      // checkNotNull throws NullPointerException at once on a null holder.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder configModule(ConfigHolder configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public DownloadQueueListener build() {
      // Either holder left unset makes build throw IllegalStateException; the other three modules
      // are always new and cannot be supplied.
      Preconditions.checkBuilderRequirement(contextModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(configModule, ConfigHolder.class);
      return new DaggerDownloadQueueComponent(contextModule, configModule, new AppModule(),
          new SchedulerModule(), new ControllerModule());
    }
  }
}
