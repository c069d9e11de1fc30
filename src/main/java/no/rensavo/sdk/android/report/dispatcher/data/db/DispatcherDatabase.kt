package no.rensavo.sdk.android.report.dispatcher.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.report3.ReportDao
import entity.DispatchInfo
import entity.Report

/**
 * The report dispatcher's store (report_dispatcher.db): reports waiting to be sent, and how often
 * each was retried.
 */
@Database(entities = [Report::class, DispatchInfo::class], version = 3)
abstract class DispatcherDatabase : RoomDatabase() {
    abstract fun reportDao(): ReportDao
}
