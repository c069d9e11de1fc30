package app.report.source

import report2.ReportEnvelope

/**
 * A report about to be stored, with the playback values that a stored report must have.
 */
data class ReportSource(
    val report: ReportEnvelope,
    val speed: Float,
    val startPosition: Int,
    val stopPosition: Int,
    val totalLen: Int,
)
