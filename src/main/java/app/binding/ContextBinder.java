/*
 * Writes a DownloadController2 into a BtDownloaderQueueHandler's downloadQueueInteractor field,
 * replacing any earlier value without checks.
 */
package app.binding;

import app.playback.DownloadController2;

public final class ContextBinder {
    public static void bind(BtDownloaderQueueHandler injectionSite, DownloadController2 value) {
        injectionSite.downloadQueueInteractor = value;
    }
}
