/*
 * Connects a download queue to a WorkManager worker. scheduleDownload adds a URL to the queue and
 * then makes sure one worker under a fixed unique name is enqueued. cancelDownload removes a URL
 * from the queue. All WorkManager lookups, cancellations and enqueues run on a single-thread
 * dispatcher, so they run one at a time in the order they were launched. Changing the required
 * network type cancels the waiting workers, clears the queue and schedules a new worker with the
 * new constraint.
 */
package download.scheduler

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.download3.DownloadQueue
import download2.NetworkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import logging.logDebug
import logging.logInfo
import logging.logWarning
import no.rensavo.sdk.android.downloader.queuehandler.data.worker.FileDownloadWorker
import time.millisToSeconds
import time.secondsToMillis
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class DownloadScheduler(
    private val context: Context,
    private val queueHandler: DownloadQueue,
    defaultRequiredNetworkType: NetworkType,
) {
  private val scope = CoroutineScope(Dispatchers.Default)
  private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  private val workScope = CoroutineScope(dispatcher)
  var requiredNetworkType: NetworkType = defaultRequiredNetworkType
    set(value) {
      if (field != value) {
        logDebug { "Updating required network type to: $value" }
        // The cancel coroutine is launched before the new value is stored and before scheduling,
        // so on the single thread it runs first. The schedule coroutine reads the updated field.
        cancelPendingWorkers()
        field = value
        scheduleWorker()
      }
    }

  /**
   * The value is in seconds. It is read only when a request is built, as the linear backoff delay,
   * so a change affects only workers scheduled afterwards.
   */
  var retryDelay: Int = 15 //SECONDS
    set(value) {
      logDebug { "Updating retry delay to: $value" }
      // Only warns; the value is stored even when outside the range
      if (value.secondsToMillis() !in 10000L..18000000L) {
        logWarning {
          "Retry delay accepts values only in range ${10000L.millisToSeconds()} - ${18000000L.millisToSeconds()}"
        }
      }
      field = value
    }

  /**
   * Makes sure a worker exists as soon as the scheduler is built, using the default network type
   * and retry delay.
   */
  init {
    scheduleWorker()
  }

  private fun cancelPendingWorkers() {
    workScope.launch {
      // The blocking get() ties up only the dedicated single thread, not the caller.
      val pendingWorkers = WorkManager.getInstance(context).getWorkInfosForUniqueWork(
          "download-db61ca27-c2ba-44a9-964e-490695d5a0c6").get()
      // Only BLOCKED or ENQUEUED workers are cancelled, and a RUNNING one keeps going. After that,
      // the queue is cleared.
      pendingWorkers
          ?.filterNotNull()
          ?.filter { blockingStates.contains(it.state) }
          ?.forEach {
            logInfo { "Cancelling worker: ${it.id} (${it.state})" }
            WorkManager.getInstance(context).cancelWorkById(it.id)
          }
      logDebug { "Trying to terminate active download queue handling" }
      queueHandler.clearQueue()
    }
  }

  private fun scheduleWorker() {
    workScope.launch {
      val pendingWorkers = WorkManager.getInstance(context).getWorkInfosForUniqueWork(
          "download-db61ca27-c2ba-44a9-964e-490695d5a0c6").get()
      // This is true only if nothing is waiting and at least one worker is RUNNING. For example, a
      // lone running worker gets a follow-up request appended to it. In every other case KEEP is
      // used: an existing unfinished worker is left as it is, or a new one is enqueued if none
      // exists.
      val shouldScheduleFallbackWorker =
        pendingWorkers?.filterNotNull()?.any { blockingStates.contains(it.state) } != true &&
            pendingWorkers?.filterNotNull()?.any { it.state == WorkInfo.State.RUNNING } == true
      val workRequestMode =
        if (shouldScheduleFallbackWorker) {
          logInfo { "Scheduling fallback worker" }
          ExistingWorkPolicy.APPEND_OR_REPLACE
        } else ExistingWorkPolicy.KEEP
      logDebug { "Trying to schedule download worker if not scheduled yet" }
      val fileDownloadRequest =
        OneTimeWorkRequest.Builder(
            FileDownloadWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(networkTypeMapper(requiredNetworkType))
                    .build())
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                retryDelay.toLong(),
                TimeUnit.SECONDS)
            .build()
      WorkManager.getInstance(context)
          .enqueueUniqueWork(
              "download-db61ca27-c2ba-44a9-964e-490695d5a0c6",
              workRequestMode,
              fileDownloadRequest)
    }
  }

  private val networkTypeMapper: (NetworkType) -> androidx.work.NetworkType = { networkType ->
    when (networkType) {
      // ANY maps to CONNECTED, so the worker still needs some connection.
      NetworkType.ANY -> androidx.work.NetworkType.CONNECTED
      NetworkType.METERED -> androidx.work.NetworkType.METERED
      NetworkType.UNMETERED -> androidx.work.NetworkType.UNMETERED
    }
  }

  fun cancelDownload(url: String) {
    logDebug { "Cancelling download $url" }
    scope.launch {
      queueHandler.cancel(url)
    }
  }

  fun scheduleDownload(url: String, fileName: Any?) {
    logDebug { "Scheduling download $url" }
    scope.launch {
      queueHandler.enqueue(url, fileName)
    }
    // This is called on every request. Under KEEP, a worker that is already waiting is reused
    // rather than duplicated.
    scheduleWorker()
  }

  companion object {
    /**
     * These are the states that count as a worker still waiting to start.
     */
    private val blockingStates = arrayOf(WorkInfo.State.BLOCKED, WorkInfo.State.ENQUEUED)
  }
}
