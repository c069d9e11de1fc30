/*
 * Builds the DownloadRepository as a SchedulerDownloadQueue that combines the scheduler with the
 * downloader, and each call makes a new instance.
 */
package di

import app.download3.SchedulerDownloadQueue
import app.download4.Downloader
import download.scheduler.DownloadScheduler
import download4.DownloadRepository

class SchedulerModule {

    fun provideController(scheduler: DownloadScheduler, downloader: Downloader): DownloadRepository {
        return SchedulerDownloadQueue(scheduler, downloader)
    }
}
