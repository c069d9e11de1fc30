/*
 * Sends pending reports through the client one at a time and turns the outcome into a sync status.
 * dispatchPendingReports wraps processPendingReports, which fetches the next pending report for
 * the client's user and passes it to handleClientDispatch until none remain or a dispatch returns
 * false. Success, error and an exhausted retry count delete the report and continue the loop. An
 * unconditional retry request, a missing dispatch record or a retry count below the limit stop the
 * loop and yield RETRY, as does any thrown error.
 */
package app.report4

import time.TimeConverter
import reportclient.ReportClient
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import logging.logDebug
import logging.logError
import logging.logInfo
import logging.logWarning
import report2.DispatchInfo
import report2.DispatchResult
import report2.ReportEnvelope
import reports.ReportRepository
import syncstatus.SyncStatus

class DefaultReportDispatcher(
  private val reportRepository: ReportRepository,
  private val dispatchClient: ReportClient
) : ReportDispatcher {

  companion object {
    /**
     * Retry attempts below this value get rescheduled
     */
    const val MAX_RETRIES: Int = 5
  }

  /**
   * COMPLETE is returned only when the loop ran out of reports; because Throwable is caught,
   * repository or client failures also end as RETRY.
   */
  override suspend fun dispatchPendingReports(): SyncStatus {
    return try {
      val state = processPendingReports()
      if (state) {
        logInfo { "Report dispatching complete" }
        SyncStatus.COMPLETE
      } else {
        logInfo { "Unable to complete report dispatch, requesting retry" }
        SyncStatus.RETRY
      }
    } catch (e: Throwable) {
      logError(e) { "Error while dispatching pending report records" }
      SyncStatus.RETRY
    }
  }

  private suspend fun getNextPendingReport(): ReportEnvelope? {
    // A missing user id ends the loop at once, so processPendingReports returns true and the
    // status is COMPLETE.
    val userId = dispatchClient.userId ?: return null
    return reportRepository.getNextPendingReport(userId)
  }

  private suspend fun processPendingReports(): Boolean {
    var next: ReportEnvelope? = getNextPendingReport()
    while (next != null) {
      val current: ReportEnvelope = next
      logInfo { "Dispatching report ${current.report.entityId} (${current.report.entityType})" }
      logDebug { "Dispatch report content: ${current.report}" }
      // Breaking here leaves next non-null, which the check after the loop turns into a false
      // result.
      if (!handleClientDispatch(next)) {
        break
      }
      next = getNextPendingReport()
    }
    if (next != null) {
      logError { "Dispatch client reported unsuccessful dispatch" }
      return false
    }
    return true
  }

  // Runs to completion even if the calling coroutine gets cancelled
  private suspend fun handleClientDispatch(envelope: ReportEnvelope): Boolean = withContext(NonCancellable) {
    // Only the copy sent to the client gets the current time; the stored envelope is left as is
    // and is removed by its reportId.
    val reportWithTime = envelope.report.copy(
      time = TimeConverter.convert(System.currentTimeMillis())
    )
    when (val result = dispatchClient.send(reportWithTime)) {
      is DispatchResult.Success -> {
        logDebug { "Report dispatch successfully done" }
        deleteReport(envelope)
        true
      }
      is DispatchResult.Error -> {
        logError { "Error while dispatching report ${reportWithTime.entityId} / (${reportWithTime.entityType})" }
        // An error counts as final, so the report is dropped and dispatch goes on with the next
        // one.
        deleteReport(envelope)
        true
      }
      is DispatchResult.NeedsRetry -> {
        logWarning { "Requested dispatching retry (unconditional=${result.unconditional})" }
        // An unconditional retry stops the loop without touching the stored dispatch record.
        if (result.unconditional) {
          false
        } else {
          val dispatchInfo = reportRepository.getDispatchInfo(envelope.reportId)
          when {
            // With no record yet, markFailed stores attempt 1. If the repository keeps each count
            // it is given, later requests raise it to 2, 3, 4 and then 5. The sixth conditional
            // retry reaches the else branch and deletes the report.
            dispatchInfo == null -> {
              markFailed(envelope)
              false
            }
            dispatchInfo.retryAttempt < MAX_RETRIES -> {
              scheduleRetry(envelope, dispatchInfo)
              false
            }
            else -> {
              logInfo { "Reached retry attempts limit for report: ${reportWithTime}" }
              deleteReport(envelope)
              logDebug { "Continuing dispatch" }
              true
            }
          }
        }
      }
    }
  }

  /**
   * The attempt count grows by one, so the next retry compares the higher value against
   * MAX_RETRIES.
   */
  private suspend fun scheduleRetry(envelope: ReportEnvelope, dispatchInfo: DispatchInfo) {
    reportRepository.retryReport(
      reportId = envelope.reportId,
      retryAttempt = dispatchInfo.retryAttempt + 1
    )
  }

  private suspend fun markFailed(envelope: ReportEnvelope) {
    reportRepository.insertReportInfo(DispatchInfo(envelope.reportId, 1))
  }

  private suspend fun deleteReport(envelope: ReportEnvelope) {
    reportRepository.deleteReport(envelope.reportId)
  }

}
