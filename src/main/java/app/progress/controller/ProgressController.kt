package app.progress.controller

import app.model2.Report

/**
 * Takes a report in for dispatch: it is stored, then sent when the dispatcher runs.
 */
interface ProgressController {
    fun enqueueReportForDispatch(report: Report)
}
