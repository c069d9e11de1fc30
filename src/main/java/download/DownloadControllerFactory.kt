/*
 * Builds the download controller as a DownloadRepository from a handler, a state dispatcher and a
 * URL filter, and supplies a UrlSupportChecker as a filter.
 */
package download

import app.download.DownloadHandler
import app.download.DownloadRepository
import app.download.DownloadStateDispatcher
import filter.UrlFilter
import app.download5.DownloadManager
import app.url.UrlSupportChecker

class DownloadControllerFactory () {

    fun createController(
        downloadHandler: DownloadHandler,
        downloadStateDispatcher: DownloadStateDispatcher,
        downloadUrlValidator: UrlFilter): DownloadManager {

        return DownloadRepository(downloadHandler, downloadStateDispatcher, downloadUrlValidator)
    }

    /**
     * Each call returns a new checker, which can be passed as the third argument to
     * createController.
     */
    fun createUrlValidator(): UrlFilter = UrlSupportChecker()
}
