/*
 * Implements DispatcherDatabase on Room's runtime with a single progress table. It differs from
 * the client store's table by a required pending_dispatch column. RoomOpenHelper calls the
 * delegate to create that table in a fresh file, to validate it after opening or migration, and to
 * start invalidation tracking once open. The identity hash it is given is the one written into
 * room_master_table. The DAO is created lazily and shared, and clearAllTables deletes every row
 * before checkpointing and vacuuming.
 */
package no.rensavo.sdk.android.progresssync.dispatcher.data.db;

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
import app.progress2.ProgressDao;
import app.progress2.ProgressDaoImpl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of DispatcherDatabase, in the form Room generates it. The progress table
 * is the one that app.database.migration2To3 creates.
 */
public final class DispatcherDatabase_Impl extends DispatcherDatabase {
  /**
   * Volatile, so threads reading it outside progressDao's lock see the DAO only once it is fully
   * constructed.
   */
  private volatile ProgressDao _progressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 3 has to match the @Database version; RoomOpenHelper checks it against the file to
    // decide between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // pending_dispatch is NOT NULL with no default, so every insert has to supply it. As in
        // the key, a row is unique per user_id, entity_identifier and entity_type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `progress` (`progress_id` TEXT, `date_changed` INTEGER NOT NULL, `entity_type` TEXT NOT NULL, `entity_identifier` TEXT NOT NULL, `user_id` TEXT NOT NULL, `stop_position` INTEGER, `pending_dispatch` INTEGER NOT NULL, `position_selector` TEXT, `position_ratio` REAL, `position_type` TEXT, PRIMARY KEY(`user_id`, `entity_identifier`, `entity_type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 names the one master row, and INSERT OR REPLACE keeps it single when this runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e8d7c6b5a4f3e2d1c0b9a8f7e6d5c4b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used when Room rebuilds the file destructively: the table is dropped, then each
        // registered callback is told of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `progress`");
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
        // Assigned before the tracker starts and before the callbacks run, so both can work with
        // the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 10 matches the ten columns. Key positions 1 to 3 follow PRIMARY KEY(user_id,
        // entity_identifier, entity_type), 0 marks columns outside the key, and the third argument
        // mirrors NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsProgress = new HashMap<String, TableInfo.Column>(10);
        _columnsProgress.put("progress_id", new TableInfo.Column("progress_id", "TEXT", false, 0, null, 1));
        _columnsProgress.put("date_changed", new TableInfo.Column("date_changed", "INTEGER", true, 0, null, 1));
        _columnsProgress.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 3, null, 1));
        _columnsProgress.put("entity_identifier", new TableInfo.Column("entity_identifier", "TEXT", true, 2, null, 1));
        _columnsProgress.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsProgress.put("stop_position", new TableInfo.Column("stop_position", "INTEGER", false, 0, null, 1));
        _columnsProgress.put("pending_dispatch", new TableInfo.Column("pending_dispatch", "INTEGER", true, 0, null, 1));
        _columnsProgress.put("position_selector", new TableInfo.Column("position_selector", "TEXT", false, 0, null, 1));
        _columnsProgress.put("position_ratio", new TableInfo.Column("position_ratio", "REAL", false, 0, null, 1));
        _columnsProgress.put("position_type", new TableInfo.Column("position_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgress = new TableInfo("progress", _columnsProgress, _foreignKeysProgress, _indicesProgress);
        final TableInfo _existingProgress = TableInfo.read(db, "progress");
        // A file whose table differs in any column, nullability, key order, foreign key or index
        // fails here, with both shapes in the message; Room then will not open it.
        if (!_infoProgress.equals(_existingProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "progress(app.progress2.ProgressEntity).\n"
                  + " Expected:\n" + _infoProgress + "\n"
                  + " Found:\n" + _existingProgress);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }
    }, "9e8d7c6b5a4f3e2d1c0b9a8f7e6d5c4b", "0f1e2d3c4b5a69788796a5b4c3d2e1f0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configuration supplies both the file name and the factory that builds the opening
    // helper.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracking only progress means queries observed on that table are re-run after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "progress");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed when building the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs in a transaction; in finally the WAL is checkpointed, and VACUUM runs only
      // when no outer transaction is still open, since SQLite refuses VACUUM inside one.
      _db.execSQL("DELETE FROM `progress`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so an empty list is registered for it.
    _typeConvertersMap.put(ProgressDao.class, java.util.Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Neither auto-migration specs nor auto-migrations are declared, so upgrades depend on what
    // the builder is given.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public ProgressDao progressDao() {
    // Fast path without locking; the check repeated inside the lock keeps two threads from each
    // creating a ProgressDaoImpl.
    if (_progressDao != null) {
      return _progressDao;
    } else {
      synchronized (this) {
        if (_progressDao == null) {
          _progressDao = new ProgressDaoImpl(this);
        }
        return _progressDao;
      }
    }
  }
}
