package app.report

import app.model2.Report
import app.sync.listen.ProgressListener
import progresssync.report.ReportSubmitter

/**
 * Hands each report the player broker makes to the report dispatcher.
 */
class ReportForwarder(private val submitter: ReportSubmitter) : ProgressListener {
    override fun onProgress(report: Report) {
        submitter.submit(report)
    }
}
