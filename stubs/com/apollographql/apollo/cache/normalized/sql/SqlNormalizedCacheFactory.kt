/*
 * Stand-in for Apollo Android 2's apollo-normalized-cache-sqlite (not served at 2.5.14): the one member that
 * GraphqlWebservice calls, a factory of a normalized cache kept in an SQLite database of the app, one row a record.
 */
package com.apollographql.apollo.cache.normalized.sql

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.apollographql.apollo.cache.CacheHeaders
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.NormalizedCache
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.Record
import com.apollographql.apollo.cache.normalized.RecordFieldJsonAdapter

class SqlNormalizedCacheFactory(context: Context, name: String) : NormalizedCacheFactory<SqlNormalizedCache>() {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE records (key TEXT PRIMARY KEY NOT NULL, record TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    override fun create(recordFieldAdapter: RecordFieldJsonAdapter): SqlNormalizedCache =
        SqlNormalizedCache(recordFieldAdapter, helper)
}

class SqlNormalizedCache internal constructor(
    private val recordFieldAdapter: RecordFieldJsonAdapter,
    private val helper: SQLiteOpenHelper
) : NormalizedCache() {

    override fun loadRecord(key: String, cacheHeaders: CacheHeaders): Record? {
        // cacheHeaders is ignored in this stub, so a read always leaves the row in place; Apollo's
        // SQL cache deletes the row after reading it when the headers carry EVICT_AFTER_READ.
        val record = helper.readableDatabase.query("records", arrayOf("record"), "key = ?", arrayOf(key), null, null, null)
            .use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?.let { json -> recordFieldAdapter.from(json)?.let { Record.builder(key).addFields(it).build() } }
        return record ?: nextCache?.loadRecord(key, cacheHeaders)
    }

    override fun performMerge(apolloRecord: Record, oldRecord: Record?, cacheHeaders: CacheHeaders): Set<String> {
        val changed = oldRecord?.mergeWith(apolloRecord) ?: apolloRecord.keys()
        val record = oldRecord ?: apolloRecord
        if (changed.isNotEmpty()) {
            val values = ContentValues()
            values.put("key", record.key)
            values.put("record", recordFieldAdapter.toJson(record.fields))
            helper.writableDatabase.insertWithOnConflict("records", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
        return changed
    }

    override fun clearAll() {
        nextCache?.clearAll()
        helper.writableDatabase.delete("records", null, null)
    }

    override fun remove(cacheKey: CacheKey, cascade: Boolean): Boolean {
        val fromNext = nextCache?.remove(cacheKey, cascade) ?: false
        val record = loadRecord(cacheKey.key, CacheHeaders.NONE)
        if (cascade) record?.referencedFields()?.forEach { remove(CacheKey(it.key), true) }
        return helper.writableDatabase.delete("records", "key = ?", arrayOf(cacheKey.key)) > 0 || fromNext
    }
}
