/*
 * Room DAO for stored reports and their per-report dispatch info rows, keyed by report id. Reports
 * are fetched oldest first per user, inserts replace rows on conflict, and
 * cleanupReportAndDispatchInfo runs its deletes in one transaction.
 */
package app.report3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import entity.DispatchInfo
import entity.Report

@Dao
interface ReportDao {

    @Query("UPDATE report_dispatch_info SET retry_attempt = :retryAttempt WHERE report_id = :reportId")
    suspend fun updateRetryCount(reportId: String, retryAttempt: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReport(report: Report)

    /**
     * Ordering by timestamp with LIMIT 1 gives the oldest report for the user, or null when the
     * user has none.
     */
    @Query("SELECT * FROM reports WHERE user_id = :userId ORDER BY timestamp LIMIT 1")
    suspend fun getOldestReport(userId: String): Report?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReportInfo(info: DispatchInfo)

    @Query("SELECT * FROM report_dispatch_info WHERE report_id = :reportId")
    suspend fun getReportInfo(reportId: String): DispatchInfo?

    @Query("DELETE FROM reports WHERE id = :reportId")
    suspend fun removeReport(reportId: String)

    @Query("DELETE FROM reports WHERE id = :reportId")
    suspend fun deleteReportInfo(reportId: String)

    @Query("DELETE FROM report_dispatch_info WHERE report_id = :reportId")
    suspend fun deleteDispatchInfo(reportId: String)

    /**
     * Both deletes run in one transaction, so a failure in either one rolls back the other.
     */
    @Transaction
    suspend fun cleanupReportAndDispatchInfo(reportId: String) {
        deleteReportInfo(reportId)
        deleteDispatchInfo(reportId)
    }
}
