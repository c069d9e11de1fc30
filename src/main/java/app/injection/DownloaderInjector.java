package app.injection;

import app.download.DownloadHandler;
import app.download.DownloadStateDispatcher;
import app.download4.BtDownloader;
import app.download5.DownloadManager;
import app.downloader.DownloaderConfiguration;
import app.events.EventListener;
import client.DownloadClient;
import download.ControllerWrapperFactory;
import download.DownloadControllerFactory;
import download.DownloadHandlerFactory;
import download.DownloadHttpModule;
import download.DownloaderConfigHolder;
import okhttp3.OkHttpClient;

/**
 * The downloader's component, in the form Dagger generates it, built from the modules of
 * download (which have no generated factories, so it calls their methods): the HTTP client and
 * download client, the download handler and its state dispatcher, the download manager, and the
 * facade it injects into BtDownloader. inject(downloader, config) builds one per downloader.
 */
public final class DownloaderInjector implements EventListener {
  private final DownloadManager downloadManager;
  private final ControllerWrapperFactory controllerWrapperFactory;

  private DownloaderInjector(DownloaderConfigHolder configModule, DownloadHttpModule httpModule,
      DownloadHandlerFactory handlerFactory, DownloadControllerFactory controllerFactory,
      ControllerWrapperFactory controllerWrapperFactory) {
    this.controllerWrapperFactory = controllerWrapperFactory;
    OkHttpClient okHttpClient = httpModule.createOkHttpClient(configModule.getDownloaderConfig());
    DownloadClient downloadClient = httpModule.createDownloadClient(okHttpClient);
    DownloadStateDispatcher stateDispatcher = handlerFactory.createStateDispatcher();
    DownloadHandler downloadHandler = handlerFactory.createDownloadHandler(stateDispatcher, downloadClient);
    this.downloadManager = controllerFactory.createController(downloadHandler, stateDispatcher,
        controllerFactory.createUrlValidator());
  }

  public static void inject(BtDownloader downloader, DownloaderConfiguration config) {
    new DownloaderInjector(new DownloaderConfigHolder(config), new DownloadHttpModule(),
        new DownloadHandlerFactory(), new DownloadControllerFactory(), new ControllerWrapperFactory())
        .onUpdate(downloader);
  }

  @Override
  public void onUpdate(BtDownloader downloader) {
    downloader.downloadInteractor = controllerWrapperFactory.createWrapper(downloadManager);
  }
}
