package report2

import app.model2.Report

/**
 * Pairs a report with its identifier.
 *
 * @property report The [Report] payload.
 * @property reportId Identifier of the report.
 */
data class ReportEnvelope(
    val report: Report,
    val reportId: String,
)
