/*
 * Opens and checks the SQLite store behind DispatcherDatabase at schema version 3, creating the
 * reports and dispatch_info tables on first use. createOpenHelper gives Room a delegate whose
 * callbacks create, drop, open and validate the schema, then wraps it in the configured
 * open-helper factory. After an open or a migration, the validate step compares each table column
 * by column with the live database, so a migration must leave exactly these columns. The
 * invalidation tracker watches both tables, clearAllTables empties them, and reportDao lazily
 * builds one ReportDaoImpl over this instance.
 */
package no.rensavo.sdk.android.report.dispatcher.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.report3.ReportDao;
import app.report3.ReportDaoImpl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of DispatcherDatabase, in the form Room generates it. The reports table
 * is the one that app.db.Migrations.MIGRATION_2_3 creates.
 */
public final class DispatcherDatabase_Impl extends DispatcherDatabase {
  /**
   * Written once under the lock in reportDao and read without it, so it is volatile: a thread that
   * reads it non-null sees a fully built DAO.
   */
  private volatile ReportDao _reportDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 3 here is the schema version, the same as on the @Database annotation. The first of the
    // two strings passed after the delegate is also written into room_master_table below. Room
    // reads that value back on open and refuses a database whose stored value differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // report_id is the primary key, so a second row with the same id conflicts. device_id,
        // shop and preview are the only nullable columns, matching the false not-null flags in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`report_id` TEXT NOT NULL, `action` TEXT NOT NULL, `version` INTEGER NOT NULL, `time` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `device_id` TEXT, `offline` INTEGER NOT NULL, `speed` REAL NOT NULL, `entity_type` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `start_position` INTEGER NOT NULL, `stop_position` INTEGER NOT NULL, `total_len` INTEGER NOT NULL, `sent_time` INTEGER NOT NULL, `shop` TEXT, `preview` INTEGER, PRIMARY KEY(`report_id`))");
        // Holds one retry counter per report_id. No foreign key ties it to reports, so SQLite
        // itself does not remove a counter when its report row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dispatch_info` (`report_id` TEXT NOT NULL, `retry_attempt` INTEGER NOT NULL, PRIMARY KEY(`report_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1e5a9d3b2f4e6a8c0d1b3f5e7a9c2d')");
      }

      // Room calls this when it falls back to destroying the database instead of migrating. Each
      // registered callback then hears onDestructiveMigration, and createAllTables rebuilds an
      // empty schema.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `reports`");
        db.execSQL("DROP TABLE IF EXISTS `dispatch_info`");
        // mCallbacks is null when none were added to the builder, which is why each callback loop
        // is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised and the callbacks run, so each of
        // them finds this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Runs before any migration step to remove Room's full-text sync triggers. createAllTables
      // creates no triggers, so here it finds none.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The expected shape of reports. Each column gives its name, its declared type, a not-null
        // flag and its position in the primary key (1 for report_id, 0 for the rest), with no
        // default value.
        final HashMap<String, TableInfo.Column> _columnsReports = new HashMap<String, TableInfo.Column>(16);
        _columnsReports.put("report_id", new TableInfo.Column("report_id", "TEXT", true, 1, null, 1));
        _columnsReports.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsReports.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsReports.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsReports.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsReports.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, 1));
        _columnsReports.put("offline", new TableInfo.Column("offline", "INTEGER", true, 0, null, 1));
        _columnsReports.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsReports.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, 1));
        _columnsReports.put("entity_id", new TableInfo.Column("entity_id", "TEXT", true, 0, null, 1));
        _columnsReports.put("start_position", new TableInfo.Column("start_position", "INTEGER", true, 0, null, 1));
        _columnsReports.put("stop_position", new TableInfo.Column("stop_position", "INTEGER", true, 0, null, 1));
        _columnsReports.put("total_len", new TableInfo.Column("total_len", "INTEGER", true, 0, null, 1));
        _columnsReports.put("sent_time", new TableInfo.Column("sent_time", "INTEGER", true, 0, null, 1));
        _columnsReports.put("shop", new TableInfo.Column("shop", "TEXT", false, 0, null, 1));
        _columnsReports.put("preview", new TableInfo.Column("preview", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReports = new TableInfo("reports", _columnsReports, _foreignKeysReports, _indicesReports);
        final TableInfo _existingReports = TableInfo.read(db, "reports");
        // TableInfo equality compares columns, foreign keys and indices together. A migration that
        // leaves out preview, or declares speed as INTEGER, therefore fails here, and Room stops
        // the open with this expected-versus-found message.
        if (!_infoReports.equals(_existingReports)) {
          return new RoomOpenHelper.ValidationResult(false, "reports(entity.Report).\n"
                  + " Expected:\n" + _infoReports + "\n"
                  + " Found:\n" + _existingReports);
        }
        final HashMap<String, TableInfo.Column> _columnsDispatchInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsDispatchInfo.put("report_id", new TableInfo.Column("report_id", "TEXT", true, 1, null, 1));
        _columnsDispatchInfo.put("retry_attempt", new TableInfo.Column("retry_attempt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDispatchInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDispatchInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDispatchInfo = new TableInfo("dispatch_info", _columnsDispatchInfo, _foreignKeysDispatchInfo, _indicesDispatchInfo);
        final TableInfo _existingDispatchInfo = TableInfo.read(db, "dispatch_info");
        if (!_infoDispatchInfo.equals(_existingDispatchInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "dispatch_info(entity.DispatchInfo).\n"
                  + " Expected:\n" + _infoDispatchInfo + "\n"
                  + " Found:\n" + _existingDispatchInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }
    }, "7c1e5a9d3b2f4e6a8c0d1b3f5e7a9c2d", "2d9c7a5e3f1b8d6c4a2e0f9b7d5c3a1e");
    // The file name comes from the Room builder's configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed, with no shadow tables or views. A write to either one
    // marks that table's observers stale.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reports", "dispatch_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, the checkpoint and the VACUUM below all
    // block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either throws, neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reports`");
      _db.execSQL("DELETE FROM `dispatch_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the deletions into the main
      // file, and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still
      // open on this connection, because SQLite will not run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room which type converters ReportDao needs, as listed by ReportDaoImpl.emptyClasses.
   * Room checks that each listed converter was supplied when the database is built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReportDao.class, ReportDaoImpl.emptyClasses());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * With no auto-migrations declared, moving from an older version relies on migrations given to
   * the builder or on destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public ReportDao reportDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized (this) {
        if (_reportDao == null) {
          _reportDao = new ReportDaoImpl(this);
        }
        return _reportDao;
      }
    }
  }
}
