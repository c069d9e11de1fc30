/*
 * Holds the Room migrations from version 1 to 2 and from 2 to 3. Each one logs its version step
 * and runs raw SQL through a shared helper, which logs every statement on the database before
 * executing it. Version 2 adds a nullable preview column. Version 3 lowercases entity types and
 * then rebuilds the reports table: it creates a new table, copies the rows, drops the old table
 * and renames the new one.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.log

object Migrations {

  private val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
      log { "Migrating from $startVersion to $endVersion" }
      execSql(database, "ALTER TABLE reports ADD COLUMN preview INTEGER")
    }
  }

  private val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
      log { "Migrating from $startVersion to $endVersion" }

      // normalize entity types to lower case
      execSql(database, "UPDATE reports SET entity_type = LOWER(entity_type)")

      // recreate the reports table and copy the existing rows into it
      execSql(
        database, """CREATE TABLE `reports_new` (
    `report_id` TEXT NOT NULL, 
    `action` TEXT NOT NULL, 
    `version` INTEGER NOT NULL, 
    `time` INTEGER NOT NULL, 
    `user_id` TEXT NOT NULL, 
    `device_id` TEXT, 
    `offline` INTEGER NOT NULL, 
    `speed` REAL NOT NULL, 
    `entity_type` TEXT NOT NULL, 
    `entity_id` TEXT NOT NULL, 
    `start_position` INTEGER NOT NULL, 
    `stop_position` INTEGER NOT NULL, 
    `total_len` INTEGER NOT NULL, 
    `sent_time` INTEGER NOT NULL, 
    `shop` TEXT, 
    `preview` INTEGER, 
    PRIMARY KEY(`report_id`)
)"""
      )
      // SELECT * copies by column position, so the old reports table must have exactly these
      // sixteen columns in this order.
      execSql(
        database, """INSERT INTO `reports_new` SELECT * FROM `reports`"""
      )
      execSql(
        database, """DROP TABLE `reports`"""
      )
      execSql(
        database, """ALTER TABLE `reports_new` RENAME TO `reports`"""
      )
    }
  }

  fun getMigration1To2(): Migration = MIGRATION_1_2

  fun getMigration2To3(): Migration = MIGRATION_2_3

  fun execSql(database: SupportSQLiteDatabase, sql: String) {
    logAndExecute(database, sql)
  }

  private fun logAndExecute(database: SupportSQLiteDatabase, sql: String) {
    database.log { "Executing \"$sql\"" }
    database.execSQL(sql)
  }
}
