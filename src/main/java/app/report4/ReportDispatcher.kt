package app.report4

import syncstatus.SyncStatus

/**
 * RETRY means some report stays queued for a later run.
 */
interface ReportDispatcher {

  /**
   * Suspend function to dispatch all pending report records
   * and request if pending retry request again
   */
  suspend fun dispatchPendingReports(): SyncStatus
}
