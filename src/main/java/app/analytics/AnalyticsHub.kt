package app.analytics

import progresssync.report.ReportSubmitter
import report.dispatch.ReportDispatcher
import report2.ReportDispatcherConfiguration

/**
 * The report dispatcher's facade: setup builds its component, which injects the submitter that
 * the player's reports are handed to (stored, then sent by the dispatch worker).
 */
object AnalyticsHub {

    lateinit var reportSubmitter: ReportSubmitter

    val instance: ReportSubmitter
        get() = reportSubmitter

    fun setup(configuration: ReportDispatcherConfiguration) {
        ReportDispatcher.initialize(this, configuration)
    }
}
