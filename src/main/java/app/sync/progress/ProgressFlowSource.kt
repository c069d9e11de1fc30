package app.sync.progress

import app.report.dispatch.ReportDispatchInfo
import kotlinx.coroutines.flow.Flow

/**
 * Source of [ReportDispatchInfo] values as a Flow.
 */
interface ProgressFlowSource {
    /** The flow that emits [ReportDispatchInfo] values. */
    fun progressFlow(): Flow<ReportDispatchInfo>
}
