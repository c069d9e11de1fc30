package app.report

import app.model2.Report
import app.sync.listen.ProgressListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the reports the player broker made in this session.
 */
class ReportCollector : ProgressListener {
    val reports: MutableList<Report> = CopyOnWriteArrayList()

    override fun onProgress(report: Report) {
        reports += report
    }
}
