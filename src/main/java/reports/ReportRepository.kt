/*
 * Declares suspending operations on stored reports. They save and delete reports, record and look
 * up dispatch info by report id, fetch a user's next pending report envelope, and record a
 * report's retry attempt count.
 */
package reports

import app.model2.Report
import report2.DispatchInfo
import report2.ReportEnvelope

interface ReportRepository {
    suspend fun insertReportInfo(info: DispatchInfo)
    suspend fun getDispatchInfo(reportId: String): DispatchInfo?
    suspend fun deleteReport(id: String)
    suspend fun saveReport(report: Report)
    suspend fun getNextPendingReport(userId: String): ReportEnvelope?
    suspend fun retryReport(reportId: String, retryAttempt: Int)
}
