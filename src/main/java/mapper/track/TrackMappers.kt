package mapper.track

import app.model2.Report
import mapping.Mapper
import mapping.build
import report2.DispatchInfo
import report2.ReportEnvelope
import reportmodel.DispatchInfoEntity
import reportmodel.ReportEntity
import trackdata.TrackRecord

/**
 * Maps report data from record to row, from row to envelope, and dispatch info in both directions.
 */
object TrackMappers {


    // TrackRecord -> ReportEntity
    val sourceToTrackRow: Mapper<TrackRecord, ReportEntity> = build {
        // action comes from event. version, speed and the start and stop positions come from the
        // record itself. All other fields come from event.details.
        ReportEntity(
            action = this.event.action,
            entityId = this.event.details.entityId,
            entityType = this.event.details.entityType,
            offline = this.event.details.offline,
            sentTime = this.event.details.sentTime,
            time = this.event.details.time,
            userId = this.event.details.userId,
            version = this.version,

            preview = this.event.details.preview,
            shop = this.event.details.shop,
            speed = this.speed,
            startPosition = this.startPosition,
            stopPosition = this.stopPosition,
            idSync = this.event.details.idSync,


            position = this.event.details.position,
            deviceId = this.event.details.deviceId

        )
    }

    // ReportEntity -> ReportEnvelope
    val trackRowToRecord: Mapper<ReportEntity, ReportEnvelope> = build {

        // idSync is not part of Report.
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
            position = this.position

        )

        // The row's idSync travels separately from the report as the envelope's reportId.
        ReportEnvelope(
            report = report,
            reportId = this.idSync
        )
    }


    // DispatchInfoEntity -> DispatchInfo
    val rowToRecord: Mapper<DispatchInfoEntity, DispatchInfo> = build {
        // This is a plain field copy. recordToRow below maps the same two fields in the opposite
        // direction.
        DispatchInfo(
            reportId = this.reportId,
            retryAttempt = this.retryAttempt
        )
    }

    // DispatchInfo -> DispatchInfoEntity
    val recordToRow: Mapper<DispatchInfo, DispatchInfoEntity> = build {

        DispatchInfoEntity(
            reportId = this.reportId,
            retryAttempt = this.retryAttempt
        )
    }

}
