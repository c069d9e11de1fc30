/*
 * Submits a report by passing it straight to the ReportSender and returning its ApiResult.
 */
package app.report5

import app.api.ApiResult
import app.model2.Report
import reporting.ReportSender

class ReportSubmitter(private val reportRepository: ReportSender) {
    suspend fun submitReport(report: Report): ApiResult<Unit> =
        reportRepository.send(report)
}
