package reportclient

import app.model2.Report
import report2.DispatchResult

/**
 * Where the report dispatcher sends stored reports: the partner API, as the signed-in user.
 */
interface ReportClient {
    /** The user the API client is signed in as, whose reports are sent; null when none. */
    val userId: String?

    fun setListener(listener: ReportListener?)

    fun send(report: Report): DispatchResult
}

/**
 * Told when sending may succeed again (new credentials), so that dispatching is scheduled.
 */
interface ReportListener {
    fun onDispatchRequested()
}
