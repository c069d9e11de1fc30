package reporting

import app.model2.Report
import result.ApiResult

interface ReportSender {
  /**
   * The outcome comes back as an ApiResult that carries no value on success.
   */
  suspend fun send(report: Report): ApiResult<Unit>
}
