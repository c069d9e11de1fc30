package app.report

import app.model2.Progress

/**
 * Callback for receiving report events
 */
interface ReportCallback {
    /**
     * message may be null, so implementations must accept reports without one.
     */
    fun onReport(item: Progress, message: String)
}
