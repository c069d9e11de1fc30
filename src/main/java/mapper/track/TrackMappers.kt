/*
 * Converts report data between the stored Report row and the models. A ReportSource becomes a row
 * by flattening its nested report together with the tracking values it holds directly. A row
 * becomes a ReportEnvelope with every column placed inside one Report. DispatchInfo moves both
 * ways with the same two fields, so a round trip keeps reportId and retryAttempt unchanged.
 */
package mapper.track

import app.model2.Report
import mapping.Mapper
import mapping.build
import report2.DispatchInfo
import report2.ReportEnvelope
import app.report.source.ReportSource
import entity.DispatchInfo as DispatchInfoEntity
import entity.Report as ReportEntity

object TrackMappers {


    // TrackRecord -> ReportEntity
    val sourceToTrackRow: Mapper<ReportSource, ReportEntity> = build {
        // reportId comes from the envelope, and speed, startPosition, stopPosition and totalLen
        // come from ReportSource itself. Every other column is read from the inner report.report.
        ReportEntity(
            reportId = this.report.reportId,
            action = this.report.report.action,
            version = this.report.report.version,
            time = this.report.report.time,
            userId = this.report.report.userId,
            deviceId = this.report.report.deviceId,
            offline = this.report.report.offline,
            speed = this.speed,
            entityType = this.report.report.entityType,
            entityId = this.report.report.entityId,
            startPosition = this.startPosition,
            stopPosition = this.stopPosition,
            totalLen = this.totalLen,
            sentTime = this.report.report.sentTime,
            shop = this.report.report.shop,
            preview = this.report.report.preview,
        )
    }

    val trackRowToRecord: Mapper<ReportEntity, ReportEnvelope> = build {
        // All columns go into the Report, including speed and positions. On the way back, the
        // tracking values travel inside the report, not beside it.
        val report = Report(
            action = this.action,
            entityId = this.entityId,
            entityType = this.entityType,
            offline = this.offline,
            sentTime = this.sentTime,
            time = this.time,
            userId = this.userId,
            version = this.version,
            deviceId = this.deviceId,
            preview = this.preview,
            shop = this.shop,
            speed = this.speed,
            startPosition = this.startPosition,
            stopPosition = this.stopPosition,
            totalLen = this.totalLen
        )
        // reportId stays outside the Report, on the envelope, which mirrors where sourceToTrackRow
        // reads it from.
        ReportEnvelope(
            report = report,
            reportId = this.reportId
        )
    }

    val rowToRecord: Mapper<DispatchInfoEntity, DispatchInfo> = build {
        // Field-for-field copy of the row into the model.
        DispatchInfo(
            reportId = this.reportId,
            retryAttempt = this.retryAttempt
        )
    }

    // DispatchInfo -> DispatchInfoEntity
    val recordToRow: Mapper<DispatchInfo, DispatchInfoEntity> = build {

        // Reverse of rowToRecord with the same two fields, so row to model and back gives the same
        // values.
        DispatchInfoEntity(
            reportId = this.reportId,
            retryAttempt = this.retryAttempt
        )
    }

}
