/*
 * ReportRepository backed by a ReportDao, using TrackMappers functions to convert between DAO rows
 * and domain records. Most methods pass straight through to the DAO. saveReport checks the
 * report's four nullable numeric fields and silently skips the insert when any is missing.
 * Otherwise it wraps the report in an envelope with a fresh UUID and maps it to a row before
 * inserting.
 */
package app.report4

import logging.logWarning
import mapper.track.TrackMappers
import app.model2.Report
import app.report.source.ReportSource
import report2.DispatchInfo
import report2.ReportEnvelope
import app.report3.ReportDao
import reports.ReportRepository
import java.util.UUID

class DefaultDispatcherRepository(
    private val reportDao: ReportDao,
) : ReportRepository {


    override suspend fun deleteReport(id: String) {
        reportDao.removeReport(id)
    }

    override suspend fun getDispatchInfo(reportId: String): DispatchInfo? {
        // Returns null when the DAO has no info row for reportId; the mapper is applied only to a
        // found row.
        return reportDao.getReportInfo(reportId)?.let(TrackMappers.rowToRecord)
    }

    override suspend fun retryReport(reportId: String, retryAttempt: Int) {
        // Stores retryAttempt exactly as given; the caller supplies the count.
        reportDao.updateRetryCount(reportId, retryAttempt)
    }

    override suspend fun getNextPendingReport(userId: String): ReportEnvelope? {
        // Returns null when the DAO yields no row for this user.
        return reportDao.getOldestReport(userId)?.let(TrackMappers.trackRowToRecord)
    }

    override suspend fun insertReportInfo(info: DispatchInfo) {
        reportDao.insertReportInfo(info.let(TrackMappers.recordToRow))
    }

    override suspend fun saveReport(report: Report) {
        val speed = report.speed
        val startPosition = report.startPosition
        val stopPosition = report.stopPosition
        val totalLen = report.totalLen
        // For example, a report with speed set but totalLen null logs this warning and returns
        // normally without inserting. The controller then still offers a dispatch.
        if (speed == null || startPosition == null || stopPosition == null || totalLen == null) {
            logWarning {
                "One or several of required fields are absent: startPosition, stopPosition, totalLen, speed. " +
                        "Please check original report entity"
            }
            return
        }
        val row = ReportSource(
            report = ReportEnvelope(
                report = report,
                reportId = generateId()
            ),
            speed = speed,
            startPosition = startPosition.toInt(),
            stopPosition = stopPosition.toInt(),
            totalLen = totalLen.toInt()

        ).let(TrackMappers.sourceToTrackRow)

        reportDao.insertReport(report = row)
    }

    /**
     * A random UUID, so each saved report gets its own id even when the same entity is reported
     * again.
     */
    private fun generateId() = UUID.randomUUID().toString()
}
