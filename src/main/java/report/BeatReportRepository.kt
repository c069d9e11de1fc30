/*
 * Sends a report by mapping it to its DTO and calling the API's createReport through the
 * ApiCaller.
 */
package report

import app.api.ApiResult
import app.api3.ApiCaller
import app.api3.ProgressApi
import app.mapping.DtoMappers
import app.model2.Report
import reporting.ReportSender

internal class BeatReportRepository(private val apiClient: ProgressApi, private val callHandler: ApiCaller) : ReportSender {

    override suspend fun send(report: Report): ApiResult<Unit> {
        // The empty mapper ignores the response body, so success yields ApiResult<Unit>.
        return callHandler.performApiCall(mapper = {}) { apiClient.createReport(DtoMappers.reportMapper(report)) }
    }
}
