/*
 * Declares a suspending contract for submitting a report and getting back an ApiResult.
 */
package reporting

import app.api.ApiResult
import app.model2.Report

interface ReportSender {
  suspend fun send(report: Report): ApiResult<Unit>
}
