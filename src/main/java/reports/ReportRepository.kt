package reports

import app.model2.Report
import report2.DispatchInfo
import report2.ReportEnvelope

/**
 * Every operation suspends, so callers must invoke them from a coroutine.
 */
interface ReportRepository {
    suspend fun saveDispatchInfo(info: DispatchInfo)
    /**
     * A null result means no dispatch info is available for reportId.
     */
    suspend fun getReportInfo(reportId: String): DispatchInfo?
    suspend fun deleteReport(id: String)
    suspend fun saveReport(report: Report)
    suspend fun getReports(userId: String): ReportEnvelope?
    suspend fun retryReport(reportId: String, retryAttempt: Int)
}
