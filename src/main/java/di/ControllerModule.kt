/*
 * Wraps a DownloadRepository in a new DownloadController2 on each call.
 */
package di

import app.playback.DownloadController2
import download4.DownloadRepository

class ControllerModule {

    fun provideAdapter(controller: DownloadRepository): DownloadController2 = DownloadController2(controller)
}
