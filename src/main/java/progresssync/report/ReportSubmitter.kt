/*
 * Passes each submitted report straight to the progress controller's dispatch queue.
 */
package progresssync.report

import app.model2.Report
import app.progress.controller.ProgressController

class ReportSubmitter(private val controller: ProgressController) {

    fun submit(report: Report) {
        controller.enqueueReportForDispatch(report)
    }

}
