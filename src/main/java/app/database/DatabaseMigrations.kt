/*
 * Defines Room migrations from schema version 1 to 2 and from 2 to 3, with a helper that logs each
 * SQL statement before it runs. Room applies migrations in version order, so a version 1 database
 * has its entity_type values lowercased before its rows are copied into progress. The second
 * migration creates the new table, copies the rows and drops the old table, in that order.
 */
package app.database

import logging.log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from database version 1 to 2.
 *
 * Converts the entity_type values of playback_progress to lowercase.
 */
val migration1To2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        log { "Migrating from $startVersion to $endVersion" }
        logAndExecuteSql(
            database = database,
            sql = "UPDATE playback_progress SET entity_type = LOWER(entity_type)"
        )
    }
}

/**
 * Migration from database version 2 to 3.
 *
 * Moves the rows of playback_progress into the new progress table with its position columns
 * and drops playback_progress.
 */
val migration2To3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        log { "Migrating from $startVersion to $endVersion" }
        // The new columns position_selector, position_ratio and position_type are nullable, so
        // every copied row gets NULL in them, and the primary key spans user, entity identifier
        // and entity type.
        logAndExecuteSql(
            database = database,
            sql = """
                CREATE TABLE `progress` (
                    `progress_id` TEXT NULL, 
                    `date_changed` INTEGER NOT NULL, 
                    `entity_type` TEXT NOT NULL, 
                    `entity_identifier` TEXT NOT NULL, 
                    `user_id` TEXT NOT NULL, 
                    `stop_position` INTEGER NULL, 
                    `pending_dispatch` INTEGER NOT NULL, 
                    `position_selector` TEXT NULL, 
                    `position_ratio` REAL NULL, 
                    `position_type` TEXT NULL, 

                    PRIMARY KEY(`user_id`, 'entity_identifier', 'entity_type')
                )
            """.trimIndent()
        )
        // If two old rows share the same user_id, entity_identifier and entity_type, the primary
        // key rejects this insert and the statement fails.
        logAndExecuteSql(
            database = database, sql = """
                INSERT INTO `progress` (
                    progress_id, 
                    date_changed, 
                    entity_type, 
                    entity_identifier, 
                    user_id, 
                    stop_position, 
                    pending_dispatch
                ) 
                SELECT 
                    progress_id, 
                    date_changed, 
                    entity_type, 
                    entity_identifier, 
                    user_id, 
                    stop_position, 
                    pending_dispatch
                FROM `playback_progress`
            """.trimIndent()
        )
        // This runs only after the copy, so the old rows are read before the table is removed.
        logAndExecuteSql(database = database, sql = "DROP TABLE `playback_progress`")
    }
}

/**
 * Logs with the database as the receiver and then runs the statement. Because execSQL throws on a
 * bad statement, the last logged line shows the SQL that failed.
 */
private fun logAndExecuteSql(database: SupportSQLiteDatabase, sql: String) {
    database.log { "Executing \"$sql\"" }
    database.execSQL(sql)
}
