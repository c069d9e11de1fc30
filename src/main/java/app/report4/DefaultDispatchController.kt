/*
 * Accepts reports and handles each one in a coroutine on a private single-thread executor: it
 * stores the report through the repository, then asks the scheduler to dispatch. The SupervisorJob
 * keeps one failing coroutine from cancelling the scope. Exceptions are caught and logged, so
 * enqueueReportForDispatch returns at once and never throws to its caller.
 */
package app.report4

import logging.logError
import logging.logInfo
import app.model2.Report
import app.progress.controller.ProgressController
import reports.ReportRepository
import dispatch.ReportDispatchScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class DefaultDispatchController(
    private val repository: ReportRepository,
    private val scheduler: ReportDispatchScheduler,
) : ProgressController {

    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    override fun enqueueReportForDispatch(report: Report) {
        scope.launch {
            logInfo { "Handling offered report ${report.entityId} (${report.entityType})" }
            try {
                repository.saveReport(report)
                // Runs only when saveReport returns without throwing.
                scheduler.offerDispatch()
            } catch (e: Exception) {
                logError(e) { "Failed to handle offered report ${report.entityId} (${report.entityType})" }
            }
        }
    }
}
