/*
 * Passes each progress update and user id unchanged to the ReportCallback's onReport.
 */
package app.sync

import app.model2.Progress
import app.report.ReportCallback

class ProgressForwarder(private val controller: ReportCallback) {
    fun reportProgress(progress: Progress, userId: String) {
        controller.onReport(progress, userId)
    }
}
