/*
 * Implements the database on the Room runtime, with two tables: tracks and borrowed_books.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and checks both tables at
 * schema version 13 and relays lifecycle events to the registered callbacks.
 * createInvalidationTracker tells Room which tables to watch for changes. The two DAO getters each
 * build their DAO on first use and then return that same instance. clearAllTables empties both
 * tables in one transaction and then tries to shrink the database file.
 */
package net.privevo.reader.data.db;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class PrivevoDatabase_Impl extends PrivevoDatabase {
  /**
   * Each field is volatile so that tracksDao and borrowedBooksDao can skip the lock once a thread
   * sees a non-null value. The lock is still needed on first use.
   */
  private volatile TracksDao _tracksDao;

  private volatile BooksDao _booksDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 13, and the two strings at the end of this call are the
    // identity hash and the legacy hash. RoomOpenHelper checks the hash stored in
    // room_master_table against them when it opens the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Columns with DEFAULT 0 or a nullable type can be filled by the database. Every other NOT
        // NULL column must be given on each insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`track_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `release_id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration_enc` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `release_tracks_count` INTEGER NOT NULL, `offline_url` TEXT NOT NULL, `duration` INTEGER NOT NULL, `local_file_path` TEXT NOT NULL, `download_status` TEXT NOT NULL, `download_failure_reason` TEXT, `download_attempt` INTEGER NOT NULL DEFAULT 0, `added_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`track_id`))");
        // The unique index stops two track rows from having the same local_file_path. An insert or
        // update that repeats a path fails unless its conflict strategy handles it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tracks_local_file_path` ON `tracks` (`local_file_path`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `borrowed_books` (`book_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imprint` TEXT NOT NULL, `reading_progress` REAL NOT NULL, `ebook_chapter` INTEGER NOT NULL, `ebook_position` INTEGER NOT NULL, `download_progress` REAL NOT NULL, `rating` REAL NOT NULL, `rating_count` INTEGER NOT NULL, `publishing_year` INTEGER NOT NULL, `printed_pages_count` INTEGER NOT NULL, `authors` TEXT, `speakers` TEXT, `cover_image_id` TEXT, `cover_image_url` TEXT, `cover_image_aspect_ratio` REAL, `cover_image_placeholder_color` INTEGER, `about` TEXT, `language` TEXT, `soft_withdraw_date` INTEGER DEFAULT 0, `hard_withdraw_date` INTEGER DEFAULT 0, `is_part_of_series` INTEGER NOT NULL, `series_id` TEXT, `series_index` INTEGER, `is_professional` INTEGER NOT NULL, `public_url` TEXT NOT NULL, `bio` TEXT NOT NULL, `is_not_interesting` INTEGER NOT NULL, `is_marked` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `media_type` INTEGER NOT NULL, `release_id` TEXT, `audiobook_length` INTEGER, `open_timestamp` INTEGER DEFAULT null, PRIMARY KEY(`book_id`))");
        // The row with id 42 stores the identity hash. It must be the same hash that is passed to
        // RoomOpenHelper below, or opening an existing file fails the identity check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52d3f917f2b67ac907190e61b45f6722')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Room calls this drop during a destructive migration. It then rebuilds the tables through
        // createAllTables, so the two methods must list the same tables.
        db.execSQL("DROP TABLE IF EXISTS `tracks`");
        db.execSQL("DROP TABLE IF EXISTS `borrowed_books`");
        // mCallbacks can be null when no callbacks were registered. The null check keeps the loop
        // from throwing in that case.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // This runs only when the database file is first created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is started, because later queries and the
        // tracker's own setup use this open connection.
        mDatabase = db;
        // Starts change tracking on this connection so that observers of tracks and borrowed_books
        // are notified after writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops full-text search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Builds the schema the entities expect and compares it with what TableInfo.read finds on
        // disk. A mismatch returns a failed result, which Room reports as an error instead of
        // using a wrong schema.
        final HashMap<String, TableInfo.Column> _columnsTracks = new HashMap<String, TableInfo.Column>(14);
        // The arguments are the column name, its type, whether it is NOT NULL, its position in the
        // primary key (0 means it is not in the key), its default value and its origin. track_id
        // is the sole key column at position 1.
        _columnsTracks.put("track_id", new TableInfo.Column("track_id", "TEXT", true, 1, null, 1));
        _columnsTracks.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, 1));
        _columnsTracks.put("release_id", new TableInfo.Column("release_id", "TEXT", true, 0, null, 1));
        _columnsTracks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTracks.put("duration_enc", new TableInfo.Column("duration_enc", "TEXT", true, 0, null, 1));
        _columnsTracks.put("track_number", new TableInfo.Column("track_number", "INTEGER", true, 0, null, 1));
        _columnsTracks.put("release_tracks_count", new TableInfo.Column("release_tracks_count", "INTEGER", true, 0, null, 1));
        _columnsTracks.put("offline_url", new TableInfo.Column("offline_url", "TEXT", true, 0, null, 1));
        _columnsTracks.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsTracks.put("local_file_path", new TableInfo.Column("local_file_path", "TEXT", true, 0, null, 1));
        _columnsTracks.put("download_status", new TableInfo.Column("download_status", "TEXT", true, 0, null, 1));
        _columnsTracks.put("download_failure_reason", new TableInfo.Column("download_failure_reason", "TEXT", false, 0, null, 1));
        // The expected default "0" must match the DEFAULT 0 in the CREATE statement. Otherwise a
        // freshly created table would fail its own check.
        _columnsTracks.put("download_attempt", new TableInfo.Column("download_attempt", "INTEGER", true, 0, "0", 1));
        _columnsTracks.put("added_at", new TableInfo.Column("added_at", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracks = new HashSet<TableInfo.Index>(1);
        // This expected index must match the CREATE UNIQUE INDEX above: its name, uniqueness, the
        // single column and ASC order.
        _indicesTracks.add(new TableInfo.Index("index_tracks_local_file_path", true, Arrays.asList("local_file_path"), Arrays.asList("ASC")));
        final TableInfo _infoTracks = new TableInfo("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        final TableInfo _existingTracks = TableInfo.read(db, "tracks");
        // TableInfo.equals compares the columns, foreign keys and indices. The message puts both
        // versions side by side so a bad migration can be traced.
        if (!_infoTracks.equals(_existingTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "tracks(net.privevo.reader.data.db.entity.TrackItemEntity).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        // The capacity 36 equals the number of columns in the borrowed_books CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBorrowedBooks = new HashMap<String, TableInfo.Column>(36);
        _columnsBorrowedBooks.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, 1));
        _columnsBorrowedBooks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("imprint", new TableInfo.Column("imprint", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("reading_progress", new TableInfo.Column("reading_progress", "REAL", true, 0, null, 1));
        _columnsBorrowedBooks.put("ebook_chapter", new TableInfo.Column("ebook_chapter", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("ebook_position", new TableInfo.Column("ebook_position", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("download_progress", new TableInfo.Column("download_progress", "REAL", true, 0, null, 1));
        _columnsBorrowedBooks.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
        _columnsBorrowedBooks.put("rating_count", new TableInfo.Column("rating_count", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("publishing_year", new TableInfo.Column("publishing_year", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("printed_pages_count", new TableInfo.Column("printed_pages_count", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("authors", new TableInfo.Column("authors", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("speakers", new TableInfo.Column("speakers", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("cover_image_id", new TableInfo.Column("cover_image_id", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("cover_image_url", new TableInfo.Column("cover_image_url", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("cover_image_aspect_ratio", new TableInfo.Column("cover_image_aspect_ratio", "REAL", false, 0, null, 1));
        _columnsBorrowedBooks.put("cover_image_placeholder_color", new TableInfo.Column("cover_image_placeholder_color", "INTEGER", false, 0, null, 1));
        _columnsBorrowedBooks.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        // Both withdraw-date columns are nullable yet default to 0. A row inserted without them
        // gets 0, not NULL.
        _columnsBorrowedBooks.put("soft_withdraw_date", new TableInfo.Column("soft_withdraw_date", "INTEGER", false, 0, "0", 1));
        _columnsBorrowedBooks.put("hard_withdraw_date", new TableInfo.Column("hard_withdraw_date", "INTEGER", false, 0, "0", 1));
        _columnsBorrowedBooks.put("is_part_of_series", new TableInfo.Column("is_part_of_series", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("series_index", new TableInfo.Column("series_index", "INTEGER", false, 0, null, 1));
        _columnsBorrowedBooks.put("is_professional", new TableInfo.Column("is_professional", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("public_url", new TableInfo.Column("public_url", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("is_not_interesting", new TableInfo.Column("is_not_interesting", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("is_marked", new TableInfo.Column("is_marked", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("media_type", new TableInfo.Column("media_type", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("release_id", new TableInfo.Column("release_id", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("audiobook_length", new TableInfo.Column("audiobook_length", "INTEGER", false, 0, null, 1));
        // The default is the string "null" because the CREATE statement declares DEFAULT null
        // literally, and the two must match.
        _columnsBorrowedBooks.put("open_timestamp", new TableInfo.Column("open_timestamp", "INTEGER", false, 0, "null", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBorrowedBooks = new HashSet<TableInfo.ForeignKey>(0);
        // borrowed_books has no indices or foreign keys, so the expected sets are empty.
        final HashSet<TableInfo.Index> _indicesBorrowedBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBorrowedBooks = new TableInfo("borrowed_books", _columnsBorrowedBooks, _foreignKeysBorrowedBooks, _indicesBorrowedBooks);
        final TableInfo _existingBorrowedBooks = TableInfo.read(db, "borrowed_books");
        if (!_infoBorrowedBooks.equals(_existingBorrowedBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "borrowed_books(net.privevo.reader.data.db.entity.BookEntity).\n"
                  + " Expected:\n" + _infoBorrowedBooks + "\n"
                  + " Found:\n" + _existingBorrowedBooks);
        }
        // This is reached only when both tables match their expected schemas.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }
    }, "52d3f917f2b67ac907190e61b45f6722", "1bd545e18b8283f80a0ef60e1d337374");
    // config.name is used as the file name. The database context and the callback above go into
    // the helper's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration creates the actual helper. The tables are not touched until
    // the first time a readable or writable database is requested from it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this database has no full-text search shadow tables and no
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed. A table added to createAllTables also has to be added
    // here, or its changes will not reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracks","borrowed_books");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tracks`");
      _db.execSQL("DELETE FROM `borrowed_books`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in the finally block even if the deletes failed. It moves the
      // write-ahead log into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // nested endTransaction leaves it open and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room uses this to
    // check that those converters were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TracksDao.class, TracksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BooksDao.class, BooksDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set is empty because this database declares no auto-migration specs.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so moving from an older version depends on migrations or
    // destructive fallback set in the configuration.
    return Arrays.asList();
  }

  @Override
  public TracksDao tracksDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_tracksDao != null) {
      return _tracksDao;
    } else {
      synchronized(this) {
        // The null check is repeated inside the lock. Two threads that both missed the fast path
        // then create only one DAO, and the later thread gets the first one's instance.
        if(_tracksDao == null) {
          _tracksDao = new TracksDao_Impl(this);
        }
        return _tracksDao;
      }
    }
  }

  @Override
  public BooksDao borrowedBooksDao() {
    // Same lazy, locked creation as tracksDao. Both getters lock on this database object, so they
    // also briefly block each other on first use.
    if (_booksDao != null) {
      return _booksDao;
    } else {
      synchronized(this) {
        if(_booksDao == null) {
          _booksDao = new BooksDao_Impl(this);
        }
        return _booksDao;
      }
    }
  }
}
