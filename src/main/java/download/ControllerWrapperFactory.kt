/*
 * Wraps the given DownloadManager in a new DownloadFacade on each call.
 */
package download

import download5.DownloadFacade
import app.download5.DownloadManager

class ControllerWrapperFactory()   {
    fun createWrapper(controller: DownloadManager): DownloadFacade {
        return DownloadFacade(controller)
    }

}
