package net.privevo.reader.data.db;

import androidx.room.n0_2;
import androidx.room.q0_2;
import androidx.room.q_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import x1.h_2;

public final class PrivevoDatabase_Impl extends PrivevoDatabase {
  private volatile TracksDao _tracksDao;

  private volatile BooksDao _booksDao;

  @Override
  protected h_2 createOpenHelper(final androidx.room.h_2 config) {
    // 13 is the schema version; a changed schema needs a higher number.
    final q0_2 _openCallback = new q0_2(config, new q0_2.b_2(13) {
      @Override
      public void createAllTables(final x1.g_2 db) {
        db.H("CREATE TABLE IF NOT EXISTS `tracks` (`track_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `release_id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration_enc` TEXT NOT NULL, `track_number` INTEGER NOT NULL, `release_tracks_count` INTEGER NOT NULL, `offline_url` TEXT NOT NULL, `duration` INTEGER NOT NULL, `local_file_path` TEXT NOT NULL, `download_status` TEXT NOT NULL, `download_failure_reason` TEXT, `download_attempt` INTEGER NOT NULL DEFAULT 0, `added_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`track_id`))");
        // Two tracks can never share a local_file_path. An insert or update with a duplicate path
        // violates this index, and it must stay listed, as unique, in the validation set below.
        db.H("CREATE UNIQUE INDEX IF NOT EXISTS `index_tracks_local_file_path` ON `tracks` (`local_file_path`)");
        db.H("CREATE TABLE IF NOT EXISTS `borrowed_books` (`book_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imprint` TEXT NOT NULL, `reading_progress` REAL NOT NULL, `ebook_chapter` INTEGER NOT NULL, `ebook_position` INTEGER NOT NULL, `download_progress` REAL NOT NULL, `rating` REAL NOT NULL, `rating_count` INTEGER NOT NULL, `publishing_year` INTEGER NOT NULL, `printed_pages_count` INTEGER NOT NULL, `authors` TEXT, `speakers` TEXT, `cover_image_id` TEXT, `cover_image_url` TEXT, `cover_image_aspect_ratio` REAL, `cover_image_placeholder_color` INTEGER, `about` TEXT, `language` TEXT, `soft_withdraw_date` INTEGER DEFAULT 0, `hard_withdraw_date` INTEGER DEFAULT 0, `is_part_of_series` INTEGER NOT NULL, `series_id` TEXT, `series_index` INTEGER, `is_professional` INTEGER NOT NULL, `public_url` TEXT NOT NULL, `bio` TEXT NOT NULL, `is_not_interesting` INTEGER NOT NULL, `is_marked` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `media_type` INTEGER NOT NULL, `release_id` TEXT, `audiobook_length` INTEGER, `open_timestamp` INTEGER DEFAULT null, PRIMARY KEY(`book_id`))");
        db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first string passed at the end of the callback
        // constructor; any schema change needs both updated together.
        db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52d3f917f2b67ac907190e61b45f6722')");
      }

      @Override
      public void dropAllTables(final x1.g_2 db) {
        // Neither table declares foreign keys, so the drop order does not matter.
        db.H("DROP TABLE IF EXISTS `tracks`");
        db.H("DROP TABLE IF EXISTS `borrowed_books`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((n0_2.b_2) mCallbacks.get(_i)).b(db);
          }
        }
      }

      @Override
      public void onCreate(final x1.g_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((n0_2.b_2) mCallbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void onOpen(final x1.g_2 db) {
        // Assigned before the invalidation tracker and the callbacks run, so both see the database
        // that was just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((n0_2.b_2) mCallbacks.get(_i)).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final x1.g_2 db) {
        v1.b_2.b(db);
      }

      @Override
      public q0_2.c_2 onValidateSchema(
          final x1.g_2 db) {
        // Capacity 14 equals the column count of tracks. Each entry must match its column in the
        // CREATE statement: type, NOT NULL, primary-key position and default.
        final HashMap<String, v1.e_2.a_2> _columnsTracks = new HashMap<String, v1.e_2.a_2>(14);
        _columnsTracks.put("track_id", new v1.e_2.a_2("track_id", "TEXT", true, 1, null, 1));
        _columnsTracks.put("book_id", new v1.e_2.a_2("book_id", "TEXT", true, 0, null, 1));
        _columnsTracks.put("release_id", new v1.e_2.a_2("release_id", "TEXT", true, 0, null, 1));
        _columnsTracks.put("title", new v1.e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsTracks.put("duration_enc", new v1.e_2.a_2("duration_enc", "TEXT", true, 0, null, 1));
        _columnsTracks.put("track_number", new v1.e_2.a_2("track_number", "INTEGER", true, 0, null, 1));
        _columnsTracks.put("release_tracks_count", new v1.e_2.a_2("release_tracks_count", "INTEGER", true, 0, null, 1));
        _columnsTracks.put("offline_url", new v1.e_2.a_2("offline_url", "TEXT", true, 0, null, 1));
        _columnsTracks.put("duration", new v1.e_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsTracks.put("local_file_path", new v1.e_2.a_2("local_file_path", "TEXT", true, 0, null, 1));
        _columnsTracks.put("download_status", new v1.e_2.a_2("download_status", "TEXT", true, 0, null, 1));
        _columnsTracks.put("download_failure_reason", new v1.e_2.a_2("download_failure_reason", "TEXT", false, 0, null, 1));
        // The default "0" mirrors DEFAULT 0 in the CREATE statement. Dropping it in either place
        // makes validation fail on databases built from the other.
        _columnsTracks.put("download_attempt", new v1.e_2.a_2("download_attempt", "INTEGER", true, 0, "0", 1));
        _columnsTracks.put("added_at", new v1.e_2.a_2("added_at", "INTEGER", true, 0, "0", 1));
        final HashSet<v1.e_2.c_2> _foreignKeysTracks = new HashSet<v1.e_2.c_2>(0);
        final HashSet<v1.e_2.e_3> _indicesTracks = new HashSet<v1.e_2.e_3>(1);
        // Mirrors the unique index created above. A missing or non-unique index on an existing
        // database fails validation.
        _indicesTracks.add(new v1.e_2.e_3("index_tracks_local_file_path", true, Arrays.asList("local_file_path"), Arrays.asList("ASC")));
        final v1.e_2 _infoTracks = new v1.e_2("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        final v1.e_2 _existingTracks = v1.e_2.a(db, "tracks");
        // Returns on the first mismatching table, so borrowed_books is not checked when tracks
        // already differs. The message carries both the expected and the found layout.
        if (!_infoTracks.equals(_existingTracks)) {
          return new q0_2.c_2(false, "tracks(net.privevo.reader.data.db.entity.TrackItemEntity).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        // Capacity 36 equals the column count of borrowed_books.
        final HashMap<String, v1.e_2.a_2> _columnsBorrowedBooks = new HashMap<String, v1.e_2.a_2>(36);
        _columnsBorrowedBooks.put("book_id", new v1.e_2.a_2("book_id", "TEXT", true, 1, null, 1));
        _columnsBorrowedBooks.put("title", new v1.e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("subtitle", new v1.e_2.a_2("subtitle", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("imprint", new v1.e_2.a_2("imprint", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("reading_progress", new v1.e_2.a_2("reading_progress", "REAL", true, 0, null, 1));
        _columnsBorrowedBooks.put("ebook_chapter", new v1.e_2.a_2("ebook_chapter", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("ebook_position", new v1.e_2.a_2("ebook_position", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("download_progress", new v1.e_2.a_2("download_progress", "REAL", true, 0, null, 1));
        _columnsBorrowedBooks.put("rating", new v1.e_2.a_2("rating", "REAL", true, 0, null, 1));
        _columnsBorrowedBooks.put("rating_count", new v1.e_2.a_2("rating_count", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("publishing_year", new v1.e_2.a_2("publishing_year", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("printed_pages_count", new v1.e_2.a_2("printed_pages_count", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("authors", new v1.e_2.a_2("authors", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("speakers", new v1.e_2.a_2("speakers", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("cover_image_id", new v1.e_2.a_2("cover_image_id", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("cover_image_url", new v1.e_2.a_2("cover_image_url", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("cover_image_aspect_ratio", new v1.e_2.a_2("cover_image_aspect_ratio", "REAL", false, 0, null, 1));
        _columnsBorrowedBooks.put("cover_image_placeholder_color", new v1.e_2.a_2("cover_image_placeholder_color", "INTEGER", false, 0, null, 1));
        _columnsBorrowedBooks.put("about", new v1.e_2.a_2("about", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("language", new v1.e_2.a_2("language", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("soft_withdraw_date", new v1.e_2.a_2("soft_withdraw_date", "INTEGER", false, 0, "0", 1));
        _columnsBorrowedBooks.put("hard_withdraw_date", new v1.e_2.a_2("hard_withdraw_date", "INTEGER", false, 0, "0", 1));
        _columnsBorrowedBooks.put("is_part_of_series", new v1.e_2.a_2("is_part_of_series", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("series_id", new v1.e_2.a_2("series_id", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("series_index", new v1.e_2.a_2("series_index", "INTEGER", false, 0, null, 1));
        _columnsBorrowedBooks.put("is_professional", new v1.e_2.a_2("is_professional", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("public_url", new v1.e_2.a_2("public_url", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("bio", new v1.e_2.a_2("bio", "TEXT", true, 0, null, 1));
        _columnsBorrowedBooks.put("is_not_interesting", new v1.e_2.a_2("is_not_interesting", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("is_marked", new v1.e_2.a_2("is_marked", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("is_read", new v1.e_2.a_2("is_read", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("is_selected", new v1.e_2.a_2("is_selected", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("media_type", new v1.e_2.a_2("media_type", "INTEGER", true, 0, null, 1));
        _columnsBorrowedBooks.put("release_id", new v1.e_2.a_2("release_id", "TEXT", false, 0, null, 1));
        _columnsBorrowedBooks.put("audiobook_length", new v1.e_2.a_2("audiobook_length", "INTEGER", false, 0, null, 1));
        // The default is the text "null" because the CREATE statement says DEFAULT null. Writing
        // Java null here would no longer match the declared default.
        _columnsBorrowedBooks.put("open_timestamp", new v1.e_2.a_2("open_timestamp", "INTEGER", false, 0, "null", 1));
        final HashSet<v1.e_2.c_2> _foreignKeysBorrowedBooks = new HashSet<v1.e_2.c_2>(0);
        final HashSet<v1.e_2.e_3> _indicesBorrowedBooks = new HashSet<v1.e_2.e_3>(0);
        final v1.e_2 _infoBorrowedBooks = new v1.e_2("borrowed_books", _columnsBorrowedBooks, _foreignKeysBorrowedBooks, _indicesBorrowedBooks);
        final v1.e_2 _existingBorrowedBooks = v1.e_2.a(db, "borrowed_books");
        if (!_infoBorrowedBooks.equals(_existingBorrowedBooks)) {
          return new q0_2.c_2(false, "borrowed_books(net.privevo.reader.data.db.entity.BookEntity).\n"
                  + " Expected:\n" + _infoBorrowedBooks + "\n"
                  + " Found:\n" + _existingBorrowedBooks);
        }
        // Reached only when both tables match exactly.
        return new q0_2.c_2(true, null);
      }

      @Override
      public void onPostMigrate(final x1.g_2 db) {
      }
    }, "52d3f917f2b67ac907190e61b45f6722", "1bd545e18b8283f80a0ef60e1d337374");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected q_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked, with no shadow tables or views. A new table must be added
    // here as well, or changes to it go unreported.
    return new q_2(this, _shadowTablesMap, _viewTables, "tracks","borrowed_books");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread, since it rewrites the whole file.
    super.assertNotMainThread();
    final x1.g_2 _db = super.getOpenHelper().D0();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.H("DELETE FROM `tracks`");
      _db.H("DELETE FROM `borrowed_books`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.G0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.o1()) {
        _db.H("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TracksDao.class, TracksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BooksDao.class, BooksDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends u1.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends u1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends u1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<u1.b_2> getAutoMigrations(
      final Map<Class<? extends u1.a_2>, u1.a_2> autoMigrationSpecs) {
    // No automatic migrations exist, so version changes rely on migrations supplied elsewhere or
    // fail.
    return Arrays.asList();
  }

  @Override
  public TracksDao tracksDao() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO. The
    // lock ensures only one instance is created per database object.
    if (_tracksDao != null) {
      return _tracksDao;
    } else {
      synchronized(this) {
        if(_tracksDao == null) {
          _tracksDao = new TracksDao_Impl(this);
        }
        return _tracksDao;
      }
    }
  }

  @Override
  public BooksDao borrowedBooksDao() {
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
