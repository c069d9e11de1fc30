/*
 * Room migrations for the progress database, covering schema versions 1 to 2 and 2 to 3. The first
 * rewrites every stored entity_type to lower case in place. The second rebuilds the data in a new
 * `progress` table keyed by user, entity identifier and entity type, copies the old rows across
 * and then drops `playback_progress`. Every statement goes through logAndExecute, which logs the
 * SQL before running it.
 */
package app.progress.converter

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.logDebug

internal object DatabaseMigrations {

    val migration1To2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            logDebug { "Migrating from $startVersion to $endVersion" }
            logAndExecute(database, "UPDATE playback_progress SET entity_type = LOWER(entity_type)")
        }
    }

    val migration2To3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            logDebug { "Migrating from $startVersion to $endVersion" }

            logAndExecute(database, """
                CREATE TABLE `progress` (
                    `progress_id` TEXT NULL, 
                    `date_changed` INTEGER NOT NULL, 
                    `entity_type` TEXT NOT NULL, 
                    `entity_identifier` TEXT NOT NULL, 
                    `user_id` TEXT NOT NULL, 
                    `stop_position` INTEGER NULL,
                    `position_selector` TEXT NULL, 
                    `position_ratio` REAL NULL, 
                    `position_type` TEXT NULL, 

                    PRIMARY KEY(`user_id`, 'entity_identifier', 'entity_type')
                )
            """.trimIndent())

            // Only the columns that exist in the old table are listed, so every copied row gets
            // NULL for position_selector, position_ratio and position_type.
            logAndExecute(database, """
                INSERT INTO `progress` (
                    progress_id, 
                    date_changed, 
                    entity_type, 
                    entity_identifier, 
                    user_id, 
                    stop_position
                ) 
                SELECT 
                    progress_id, 
                    date_changed, 
                    entity_type, 
                    entity_identifier, 
                    user_id, 
                    stop_position
                FROM `playback_progress`
            """.trimIndent())

            // The drop comes after the copy so that rows are already in `progress` before their
            // source table disappears; reversing the two steps would lose the data.
            logAndExecute(database, "DROP TABLE `playback_progress`")
        }
    }

    private fun logAndExecute(database: SupportSQLiteDatabase, sql: String) {
        database.logDebug { "Executing \"$sql\"" }
        database.execSQL(sql)
    }
}
