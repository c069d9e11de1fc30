/*
 * Creates a DownloadStateStore as the state dispatcher and a DownloadHandler that pairs a
 * dispatcher with a DownloadClient; the same dispatcher can be passed to both.
 */
package download

import client.DownloadClient
import app.download.DownloadHandler
import app.download.DownloadStateDispatcher
import app.download.DownloadStateStore

class DownloadHandlerFactory{

    fun createDownloadHandler (
        downloadStateDispatcher: DownloadStateDispatcher,
        downloadClient: DownloadClient) : DownloadHandler = DownloadHandler(downloadStateDispatcher, downloadClient)

    fun createStateDispatcher () : DownloadStateDispatcher = DownloadStateStore()
}
