/*
 * Maps rows of the tracks table to TrackItemEntity objects and back, implementing TracksDao on top
 * of a Room database. Writes go through one insertion adapter or through SharedSQLiteStatement
 * objects built once in the constructor and reused, while reads acquire a pooled RoomSQLiteQuery,
 * bind arguments, run it through DBUtil.query and copy each cursor row into a new TrackItemEntity.
 * Status, failure-reason and date values pass through one shared Converters instance in both
 * directions, so the text a status is written as is the same text later queries match on. The
 * blocking methods assert they are not inside a suspending transaction, whereas loadAllTracks
 * returns a Flow that re-runs its query when the tracks table changes.
 */
package net.privevo.reader.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import net.privevo.reader.data.db.entity.TrackItemEntity;
import net.privevo.reader.data.model.DownloadStatus;

import download.DownloadErrorType;

/**
 * Each public method wraps one SQL statement against the tracks table; all of them share the
 * database handle, the prepared statements and the converter instance held in the fields below, so
 * a single instance can serve every caller of the DAO.
 */
public final class TracksDao_Impl implements TracksDao {
  /**
   * Database handle used for queries, transactions and statement compilation; each
   * SharedSQLiteStatement and the insertion adapter are bound to this same instance in the
   * constructor, so transactions begun here cover the statements they execute.
   */
  private final RoomDatabase __db;

  /**
   * Turns a TrackItemEntity into an INSERT OR REPLACE row; it is built once and reused by
   * addTrack, which relies on it to bind all fourteen columns in the order the query lists them.
   */
  private final EntityInsertionAdapter<TrackItemEntity> __insertionAdapterOfTrackItemEntity;

  /**
   * Each SharedSQLiteStatement below holds one fixed SQL text and hands out a compiled statement
   * on acquire, which must be given back with release after execution so that later calls can
   * reuse it instead of compiling the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveTrackByUrl;

  private final SharedSQLiteStatement __preparedStmtOfRemoveTrackById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTrackDownloadStatusByUrl;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTrackDownloadStatusById;

  /**
   * Despite its name this statement does not empty anything on its own: it writes status, failure
   * reason, attempt count and offline_url for one track id, and only clears offline_url when the
   * caller passes null for it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTrackDownloadStatusEmpty;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTrackOfflineUrlAndDurationById;

  /**
   * Single converter instance used for every enum and date column in this class; writing and
   * reading must go through the same conversions, otherwise a status stored as one string would
   * not match the string bound in a later WHERE clause.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds the insertion adapter and all six fixed-text statements up front; none of them compiles
   * SQL here, they only supply the query text that is compiled when first acquired or used.
   */
  public TracksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackItemEntity = new EntityInsertionAdapter<TrackItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means a row whose primary key or unique column collides with an
        // existing one replaces it rather than failing, so calling addTrack twice for the same
        // track overwrites the earlier row, including its status and attempt count.
        return "INSERT OR REPLACE INTO `tracks` (`track_id`,`book_id`,`release_id`,`title`,`duration_enc`,`track_number`,`release_tracks_count`,`offline_url`,`duration`,`local_file_path`,`download_status`,`download_failure_reason`,`download_attempt`,`added_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity fields to placeholders 1 to 14 in exactly the column order of the INSERT
      // text; adding or reordering a column requires changing both the query and every index here
      // together.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TrackItemEntity entity) {
        // Nullable text fields are checked first because bindString does not accept null; a null
        // id or title is stored as SQL NULL instead.
        if (entity.getTrackId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTrackId());
        }
        if (entity.getBookId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBookId());
        }
        if (entity.getReleaseId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReleaseId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getDurationEnc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDurationEnc());
        }
        // Track number and release track count are primitive ints widened to long by bindLong, so
        // they are always written as numbers and never as NULL.
        statement.bindLong(6, entity.getTrackNumber());
        statement.bindLong(7, entity.getReleaseTracksCount());
        if (entity.getOfflineUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOfflineUrl());
        }
        // The duration is a primitive long and is always bound, so a track added before its
        // duration is known is stored with whatever default the entity holds rather than NULL.
        statement.bindLong(9, entity.getDuration());
        if (entity.getLocalFilePath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocalFilePath());
        }
        // The status enum is stored as whatever string the converter returns; if the converter
        // yields null the column becomes NULL, and such a row can never match the status filters
        // used by the queries below.
        final String _tmp = __converters.downloadStatusToString(entity.getDownloadStatus());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        // The failure reason goes through its own converter method, so a null reason is bound as
        // NULL only if that method returns null for it.
        final String _tmp_1 = __converters.downloadFailureReasonToString(entity.getDownloadFailureReason());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_1);
        }
        // The attempt counter is a primitive int, so every inserted row carries a number here even
        // for a track that has never been tried.
        statement.bindLong(13, entity.getDownloadAttempt());
        // The added_at date is stored as the Long the converter produces; this column is what the
        // two next-track queries sort on, so its value decides which queued track is picked first.
        final Long _tmp_2 = __converters.dateToTimestamp(entity.getAddedAt());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
      }
    };
    // Deletes every row whose offline_url equals the bound value; nothing in the SQL limits it to
    // one row, so several tracks sharing a URL would all be removed.
    this.__preparedStmtOfRemoveTrackByUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tracks WHERE offline_url = ?";
        return _query;
      }
    };
    // Deletes by track_id; a call with an id that matches no row changes nothing and raises no
    // error.
    this.__preparedStmtOfRemoveTrackById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tracks WHERE track_id = ?";
        return _query;
      }
    };
    // Sets status, failure reason and attempt count for all rows with the given offline_url; the
    // placeholder order is status, reason, attempts, then the URL in the WHERE clause, and the
    // binding code in updateTrackDownloadStatusByUrl follows that order.
    this.__preparedStmtOfUpdateTrackDownloadStatusByUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE tracks \n"
                + "        SET download_status = ?,\n"
                + "            download_failure_reason = ?,\n"
                + "            download_attempt = ?\n"
                + "        WHERE offline_url = ?\n"
                + "        ";
        return _query;
      }
    };
    // Same three assignments as the URL variant but keyed on track_id; placeholder four is the id.
    this.__preparedStmtOfUpdateTrackDownloadStatusById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE tracks \n"
                + "        SET download_status = ?,\n"
                + "            download_failure_reason = ?,\n"
                + "            download_attempt = ?\n"
                + "        WHERE track_id = ?\n"
                + "        ";
        return _query;
      }
    };
    // Adds offline_url as a fourth assignment, which pushes the track id to placeholder five; the
    // matching method binds offlineUrl at four and trackId at five.
    this.__preparedStmtOfUpdateTrackDownloadStatusEmpty = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE tracks \n"
                + "        SET download_status = ?,\n"
                + "            download_failure_reason = ?,\n"
                + "            download_attempt = ?,\n"
                + "            offline_url = ?\n"
                + "        WHERE track_id = ?\n"
                + "        ";
        return _query;
      }
    };
    // Writes status, offline URL and duration together for one track id, so a caller finishing a
    // download records the new location and length in a single statement instead of two.
    this.__preparedStmtOfUpdateTrackOfflineUrlAndDurationById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE tracks \n"
                + "        SET download_status = ?,\n"
                + "            offline_url = ?,\n"
                + "            duration = ?\n"
                + "        WHERE track_id = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one track inside a transaction and returns the row id reported by the
   * insert.
   */
  @Override
  public long addTrack(final TrackItemEntity track) {
    // Fails fast if the caller is inside a suspending transaction, since this blocking call would
    // otherwise run on a thread that does not own that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the insert returns; if the insert throws,
    // endTransaction in the finally block rolls it back and the exception propagates to the
    // caller.
    __db.beginTransaction();
    try {
      // insertAndReturnId reports the row id of the inserted row; with INSERT OR REPLACE, a
      // replaced row comes back with the id of the new row that took its place.
      final long _result = __insertionAdapterOfTrackItemEntity.insertAndReturnId(track);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the track with the smallest added_at whose status is one of the given values, or null
   * when none match.
   */
  @Override
  public TrackItemEntity getNextTrackToDownload(final DownloadStatus[] downloadStatus) {
    // The IN list is built per call because its length depends on the array: for two statuses the
    // text becomes "SELECT * FROM tracks WHERE download_status in (?,?) ORDER BY added_at ASC
    // LIMIT 1" with two arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tracks WHERE download_status in (");
    final int _inputSize = downloadStatus.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY added_at ASC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of statuses, since the IN list is the only place with
    // placeholders; acquire needs this count to size the binding slots.
    final int _argCount = 0 + _inputSize;
    // The query object comes from a shared pool and must be released in the finally block;
    // releasing it earlier would let another caller reuse it while this cursor is still open.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices start at 1, and each status in the array takes the next index in array order,
    // matching the placeholders written left to right.
    int _argIndex = 1;
    for (DownloadStatus _item : downloadStatus) {
      final String _tmp = __converters.downloadStatusToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database; the false argument asks DBUtil not to copy the
    // cursor into memory first and null means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; getColumnIndexOrThrow throws
      // if the tracks table lacks a column, which surfaces a schema mismatch instead of reading
      // the wrong field.
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_enc");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
      final int _cursorIndexOfReleaseTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "release_tracks_count");
      final int _cursorIndexOfOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failure_reason");
      final int _cursorIndexOfDownloadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "download_attempt");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final TrackItemEntity _result;
      // LIMIT 1 means at most one row arrives, so only moveToFirst is needed; ORDER BY added_at
      // ASC makes that row the oldest among the matching tracks.
      if (_cursor.moveToFirst()) {
        // Each text column is tested with isNull before getString, so a NULL in the database
        // becomes a Java null in the entity rather than an empty string.
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpReleaseId;
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          _tmpReleaseId = null;
        } else {
          _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationEnc;
        if (_cursor.isNull(_cursorIndexOfDurationEnc)) {
          _tmpDurationEnc = null;
        } else {
          _tmpDurationEnc = _cursor.getString(_cursorIndexOfDurationEnc);
        }
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        final int _tmpReleaseTracksCount;
        _tmpReleaseTracksCount = _cursor.getInt(_cursorIndexOfReleaseTracksCount);
        final String _tmpOfflineUrl;
        if (_cursor.isNull(_cursorIndexOfOfflineUrl)) {
          _tmpOfflineUrl = null;
        } else {
          _tmpOfflineUrl = _cursor.getString(_cursorIndexOfOfflineUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        // The status column is read as text, possibly null, and turned back into the enum by the
        // converter; a stored string the converter does not recognise is handled however that
        // converter handles it.
        final DownloadStatus _tmpDownloadStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        _tmpDownloadStatus = __converters.stringToDownloadStatus(_tmp_1);
        final DownloadErrorType _tmpDownloadFailureReason;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadFailureReason)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDownloadFailureReason);
        }
        _tmpDownloadFailureReason = __converters.stringToDownloadFailureReason(_tmp_2);
        final int _tmpDownloadAttempt;
        _tmpDownloadAttempt = _cursor.getInt(_cursorIndexOfDownloadAttempt);
        // added_at is read as a nullable Long and converted back to a Date, mirroring
        // dateToTimestamp in the insert path.
        final Date _tmpAddedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.fromTimestamp(_tmp_3);
        // The constructor arguments follow the table column order; swapping two fields of the same
        // type, such as title and duration_enc, would compile but silently store values in the
        // wrong fields.
        _result = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
      } else {
        // No matching row yields null, so callers must treat null as "nothing to process" rather
        // than an error.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool, and both happen
      // even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same oldest-first query as getNextTrackToDownload with the statuses the caller
   * passes, so the two differ only in which status set each caller supplies.
   */
  @Override
  public TrackItemEntity getNextTrackToEnqueue(final DownloadStatus[] downloadStatus) {
    // Placeholders are generated to match the array length; for three statuses the clause reads
    // "in (?,?,?)" and three arguments are bound from index 1.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tracks WHERE download_status in (");
    final int _inputSize = downloadStatus.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY added_at ASC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (DownloadStatus _item : downloadStatus) {
      final String _tmp = __converters.downloadStatusToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor or a cancellation signal, and must stay inside the try whose
    // finally closes the cursor and releases the pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_enc");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
      final int _cursorIndexOfReleaseTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "release_tracks_count");
      final int _cursorIndexOfOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failure_reason");
      final int _cursorIndexOfDownloadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "download_attempt");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final TrackItemEntity _result;
      // At most one row is read; when the table has no track in the given statuses the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpReleaseId;
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          _tmpReleaseId = null;
        } else {
          _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationEnc;
        if (_cursor.isNull(_cursorIndexOfDurationEnc)) {
          _tmpDurationEnc = null;
        } else {
          _tmpDurationEnc = _cursor.getString(_cursorIndexOfDurationEnc);
        }
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        final int _tmpReleaseTracksCount;
        _tmpReleaseTracksCount = _cursor.getInt(_cursorIndexOfReleaseTracksCount);
        final String _tmpOfflineUrl;
        if (_cursor.isNull(_cursorIndexOfOfflineUrl)) {
          _tmpOfflineUrl = null;
        } else {
          _tmpOfflineUrl = _cursor.getString(_cursorIndexOfOfflineUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final DownloadStatus _tmpDownloadStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        _tmpDownloadStatus = __converters.stringToDownloadStatus(_tmp_1);
        final DownloadErrorType _tmpDownloadFailureReason;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadFailureReason)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDownloadFailureReason);
        }
        _tmpDownloadFailureReason = __converters.stringToDownloadFailureReason(_tmp_2);
        final int _tmpDownloadAttempt;
        _tmpDownloadAttempt = _cursor.getInt(_cursorIndexOfDownloadAttempt);
        final Date _tmpAddedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.fromTimestamp(_tmp_3);
        _result = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
      } else {
        _result = null;
      }
      // The single decoded entity, or null, is returned only after all columns were read, so a
      // partially read row never escapes.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every track whose status differs from the given one, in no specified order.
   */
  @Override
  public List<TrackItemEntity> getNotDownloadedTracks(final DownloadStatus downloadStatus) {
    // Under SQL comparison rules a row whose download_status is NULL does not satisfy "!= ?", so
    // such rows are left out; likewise, if the converter turns the argument into NULL, no row
    // matches at all.
    final String _sql = "SELECT * FROM tracks WHERE download_status != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = __converters.downloadStatusToString(downloadStatus);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_enc");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
      final int _cursorIndexOfReleaseTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "release_tracks_count");
      final int _cursorIndexOfOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failure_reason");
      final int _cursorIndexOfDownloadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "download_attempt");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      // The list is presized to the cursor's row count, and moveToNext starts before the first
      // row, so an empty result returns an empty list rather than null.
      final List<TrackItemEntity> _result = new ArrayList<TrackItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrackItemEntity _item;
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpReleaseId;
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          _tmpReleaseId = null;
        } else {
          _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationEnc;
        if (_cursor.isNull(_cursorIndexOfDurationEnc)) {
          _tmpDurationEnc = null;
        } else {
          _tmpDurationEnc = _cursor.getString(_cursorIndexOfDurationEnc);
        }
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        final int _tmpReleaseTracksCount;
        _tmpReleaseTracksCount = _cursor.getInt(_cursorIndexOfReleaseTracksCount);
        final String _tmpOfflineUrl;
        if (_cursor.isNull(_cursorIndexOfOfflineUrl)) {
          _tmpOfflineUrl = null;
        } else {
          _tmpOfflineUrl = _cursor.getString(_cursorIndexOfOfflineUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final DownloadStatus _tmpDownloadStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        _tmpDownloadStatus = __converters.stringToDownloadStatus(_tmp_1);
        final DownloadErrorType _tmpDownloadFailureReason;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadFailureReason)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDownloadFailureReason);
        }
        _tmpDownloadFailureReason = __converters.stringToDownloadFailureReason(_tmp_2);
        final int _tmpDownloadAttempt;
        _tmpDownloadAttempt = _cursor.getInt(_cursorIndexOfDownloadAttempt);
        final Date _tmpAddedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.fromTimestamp(_tmp_3);
        // A new entity is built for each row, so the returned list holds independent objects that
        // callers may keep after the cursor is closed.
        _item = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
        _result.add(_item);
      }
      // The list is returned to the caller while the finally block still closes the cursor and
      // releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a track by local_file_path and returns the first row the database yields, or null.
   */
  @Override
  public TrackItemEntity getTrackByFilePath(final String filePath) {
    // There is no ORDER BY, so if several rows share the same path, which one is returned is left
    // to the database.
    final String _sql = "SELECT * FROM tracks WHERE local_file_path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null path is bound as NULL, and "= NULL" is never true in SQL, so a null argument always
    // produces a null result.
    if (filePath == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, filePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_enc");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
      final int _cursorIndexOfReleaseTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "release_tracks_count");
      final int _cursorIndexOfOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failure_reason");
      final int _cursorIndexOfDownloadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "download_attempt");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final TrackItemEntity _result;
      // Only the first matching row is decoded; any further rows with the same path are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpReleaseId;
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          _tmpReleaseId = null;
        } else {
          _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationEnc;
        if (_cursor.isNull(_cursorIndexOfDurationEnc)) {
          _tmpDurationEnc = null;
        } else {
          _tmpDurationEnc = _cursor.getString(_cursorIndexOfDurationEnc);
        }
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        final int _tmpReleaseTracksCount;
        _tmpReleaseTracksCount = _cursor.getInt(_cursorIndexOfReleaseTracksCount);
        final String _tmpOfflineUrl;
        if (_cursor.isNull(_cursorIndexOfOfflineUrl)) {
          _tmpOfflineUrl = null;
        } else {
          _tmpOfflineUrl = _cursor.getString(_cursorIndexOfOfflineUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final DownloadStatus _tmpDownloadStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        _tmpDownloadStatus = __converters.stringToDownloadStatus(_tmp);
        final DownloadErrorType _tmpDownloadFailureReason;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadFailureReason)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDownloadFailureReason);
        }
        _tmpDownloadFailureReason = __converters.stringToDownloadFailureReason(_tmp_1);
        final int _tmpDownloadAttempt;
        _tmpDownloadAttempt = _cursor.getInt(_cursorIndexOfDownloadAttempt);
        final Date _tmpAddedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.fromTimestamp(_tmp_2);
        _result = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches a single track by id, or null when the id is absent.
   */
  @Override
  public TrackItemEntity getTrackById(final String trackId) {
    // A null trackId is bound as NULL and, because "= NULL" never matches, yields null instead of
    // an exception.
    final String _sql = "SELECT * FROM tracks WHERE track_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (trackId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, trackId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_enc");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
      final int _cursorIndexOfReleaseTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "release_tracks_count");
      final int _cursorIndexOfOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failure_reason");
      final int _cursorIndexOfDownloadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "download_attempt");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final TrackItemEntity _result;
      // When the id exists, all fourteen columns are decoded into one entity in the same way as
      // the other single-row reads.
      if (_cursor.moveToFirst()) {
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpReleaseId;
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          _tmpReleaseId = null;
        } else {
          _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationEnc;
        if (_cursor.isNull(_cursorIndexOfDurationEnc)) {
          _tmpDurationEnc = null;
        } else {
          _tmpDurationEnc = _cursor.getString(_cursorIndexOfDurationEnc);
        }
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        final int _tmpReleaseTracksCount;
        _tmpReleaseTracksCount = _cursor.getInt(_cursorIndexOfReleaseTracksCount);
        final String _tmpOfflineUrl;
        if (_cursor.isNull(_cursorIndexOfOfflineUrl)) {
          _tmpOfflineUrl = null;
        } else {
          _tmpOfflineUrl = _cursor.getString(_cursorIndexOfOfflineUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final DownloadStatus _tmpDownloadStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        _tmpDownloadStatus = __converters.stringToDownloadStatus(_tmp);
        final DownloadErrorType _tmpDownloadFailureReason;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadFailureReason)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDownloadFailureReason);
        }
        _tmpDownloadFailureReason = __converters.stringToDownloadFailureReason(_tmp_1);
        final int _tmpDownloadAttempt;
        _tmpDownloadAttempt = _cursor.getInt(_cursorIndexOfDownloadAttempt);
        final Date _tmpAddedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.fromTimestamp(_tmp_2);
        _result = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the track only if both its id and its current status match, which lets a caller check
   * a track's state and fetch it in one query.
   */
  @Override
  public TrackItemEntity getTrackByIdAndStatus(final String trackId,
      final DownloadStatus downloadStatus) {
    final String _sql = "SELECT * FROM tracks WHERE track_id = ? AND download_status = ?";
    // Two placeholders: the track id first, then the status converted to text; the binding below
    // follows that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (trackId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, trackId);
    }
    // The status is converted with the same converter used when writing, so the comparison is
    // between identical string forms of the enum.
    final String _tmp = __converters.downloadStatusToString(downloadStatus);
    if (_tmp == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_enc");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
      final int _cursorIndexOfReleaseTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "release_tracks_count");
      final int _cursorIndexOfOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failure_reason");
      final int _cursorIndexOfDownloadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "download_attempt");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final TrackItemEntity _result;
      // If the track exists but its status differs, the query returns no row and this method
      // returns null, the same as for an unknown id.
      if (_cursor.moveToFirst()) {
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpReleaseId;
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          _tmpReleaseId = null;
        } else {
          _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationEnc;
        if (_cursor.isNull(_cursorIndexOfDurationEnc)) {
          _tmpDurationEnc = null;
        } else {
          _tmpDurationEnc = _cursor.getString(_cursorIndexOfDurationEnc);
        }
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        final int _tmpReleaseTracksCount;
        _tmpReleaseTracksCount = _cursor.getInt(_cursorIndexOfReleaseTracksCount);
        final String _tmpOfflineUrl;
        if (_cursor.isNull(_cursorIndexOfOfflineUrl)) {
          _tmpOfflineUrl = null;
        } else {
          _tmpOfflineUrl = _cursor.getString(_cursorIndexOfOfflineUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final DownloadStatus _tmpDownloadStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        _tmpDownloadStatus = __converters.stringToDownloadStatus(_tmp_1);
        final DownloadErrorType _tmpDownloadFailureReason;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadFailureReason)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDownloadFailureReason);
        }
        _tmpDownloadFailureReason = __converters.stringToDownloadFailureReason(_tmp_2);
        final int _tmpDownloadAttempt;
        _tmpDownloadAttempt = _cursor.getInt(_cursorIndexOfDownloadAttempt);
        final Date _tmpAddedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.fromTimestamp(_tmp_3);
        _result = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first track with the given offline_url, or null.
   */
  @Override
  public TrackItemEntity getTrackByUrl(final String offlineUrl) {
    // No ORDER BY is present, so when several rows share a URL the one returned is whichever the
    // database produces first.
    final String _sql = "SELECT * FROM tracks WHERE offline_url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null URL is bound as NULL and therefore matches no row, so the method returns null.
    if (offlineUrl == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, offlineUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_enc");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
      final int _cursorIndexOfReleaseTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "release_tracks_count");
      final int _cursorIndexOfOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failure_reason");
      final int _cursorIndexOfDownloadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "download_attempt");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      final TrackItemEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpReleaseId;
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          _tmpReleaseId = null;
        } else {
          _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationEnc;
        if (_cursor.isNull(_cursorIndexOfDurationEnc)) {
          _tmpDurationEnc = null;
        } else {
          _tmpDurationEnc = _cursor.getString(_cursorIndexOfDurationEnc);
        }
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        final int _tmpReleaseTracksCount;
        _tmpReleaseTracksCount = _cursor.getInt(_cursorIndexOfReleaseTracksCount);
        final String _tmpOfflineUrl;
        if (_cursor.isNull(_cursorIndexOfOfflineUrl)) {
          _tmpOfflineUrl = null;
        } else {
          _tmpOfflineUrl = _cursor.getString(_cursorIndexOfOfflineUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final DownloadStatus _tmpDownloadStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        _tmpDownloadStatus = __converters.stringToDownloadStatus(_tmp);
        final DownloadErrorType _tmpDownloadFailureReason;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadFailureReason)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDownloadFailureReason);
        }
        _tmpDownloadFailureReason = __converters.stringToDownloadFailureReason(_tmp_1);
        final int _tmpDownloadAttempt;
        _tmpDownloadAttempt = _cursor.getInt(_cursorIndexOfDownloadAttempt);
        final Date _tmpAddedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.fromTimestamp(_tmp_2);
        _result = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all tracks of one release whose status is not the given one.
   */
  @Override
  public List<TrackItemEntity> getTracksByReleaseIdAndStatusNot(final String releaseId,
      final DownloadStatus downloadStatus) {
    // Both conditions must hold; under SQL rules a row with NULL release_id or NULL
    // download_status does not satisfy them and is left out.
    final String _sql = "SELECT * FROM tracks WHERE release_id = ? AND download_status != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (releaseId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, releaseId);
    }
    // The status is converted before binding, with the same string form the insert path writes, so
    // the inequality compares like with like.
    final String _tmp = __converters.downloadStatusToString(downloadStatus);
    if (_tmp == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDurationEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_enc");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
      final int _cursorIndexOfReleaseTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "release_tracks_count");
      final int _cursorIndexOfOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failure_reason");
      final int _cursorIndexOfDownloadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "download_attempt");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
      // An empty result yields an empty list, never null, so callers can iterate without a null
      // check.
      final List<TrackItemEntity> _result = new ArrayList<TrackItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrackItemEntity _item;
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpReleaseId;
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          _tmpReleaseId = null;
        } else {
          _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDurationEnc;
        if (_cursor.isNull(_cursorIndexOfDurationEnc)) {
          _tmpDurationEnc = null;
        } else {
          _tmpDurationEnc = _cursor.getString(_cursorIndexOfDurationEnc);
        }
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        final int _tmpReleaseTracksCount;
        _tmpReleaseTracksCount = _cursor.getInt(_cursorIndexOfReleaseTracksCount);
        final String _tmpOfflineUrl;
        if (_cursor.isNull(_cursorIndexOfOfflineUrl)) {
          _tmpOfflineUrl = null;
        } else {
          _tmpOfflineUrl = _cursor.getString(_cursorIndexOfOfflineUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final DownloadStatus _tmpDownloadStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        _tmpDownloadStatus = __converters.stringToDownloadStatus(_tmp_1);
        final DownloadErrorType _tmpDownloadFailureReason;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDownloadFailureReason)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDownloadFailureReason);
        }
        _tmpDownloadFailureReason = __converters.stringToDownloadFailureReason(_tmp_2);
        final int _tmpDownloadAttempt;
        _tmpDownloadAttempt = _cursor.getInt(_cursorIndexOfDownloadAttempt);
        final Date _tmpAddedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = __converters.fromTimestamp(_tmp_3);
        _item = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts tracks of one release that currently have the given status.
   */
  @Override
  public Integer getTracksCountByReleaseIdAndStatus(final String releaseId,
      final DownloadStatus downloadStatus) {
    // COUNT(*) without GROUP BY returns exactly one row, so for two matching tracks out of five
    // the cursor holds the single value 2, and for no matches it holds 0.
    final String _sql = "SELECT COUNT(*) FROM tracks WHERE release_id = ? AND download_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (releaseId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, releaseId);
    }
    final String _tmp = __converters.downloadStatusToString(downloadStatus);
    if (_tmp == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // moveToFirst succeeds for the aggregate row, so the null branch below is reached only if no
      // row comes back at all.
      if (_cursor.moveToFirst()) {
        final Integer _tmp_1;
        // Column 0 is the count itself; it is read as an int and boxed into the Integer return
        // value.
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(0);
        }
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow that emits the whole tracks table as a list and emits again after each change
   * to that table.
   */
  @Override
  public Flow<List<TrackItemEntity>> loadAllTracks() {
    final String _sql = "SELECT * FROM tracks";
    // The statement has no arguments and is acquired once for the Flow's whole life; it is not
    // released after each run, as the note near finalize explains.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which table to watch; a write to tracks through this
    // database invalidates the Flow and re-runs call, and the false argument means the query does
    // not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tracks"}, new Callable<List<TrackItemEntity>>() {
      @Override
      public List<TrackItemEntity> call() {
        // Each emission opens a fresh cursor on the same statement, so every collector sees the
        // table as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDurationEnc = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_enc");
          final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "track_number");
          final int _cursorIndexOfReleaseTracksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "release_tracks_count");
          final int _cursorIndexOfOfflineUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_url");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfDownloadFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "download_failure_reason");
          final int _cursorIndexOfDownloadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "download_attempt");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          // Presizing to the row count avoids resizing while copying; an empty table emits an
          // empty list.
          final List<TrackItemEntity> _result = new ArrayList<TrackItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackItemEntity _item;
            final String _tmpTrackId;
            if (_cursor.isNull(_cursorIndexOfTrackId)) {
              _tmpTrackId = null;
            } else {
              _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            }
            final String _tmpBookId;
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            }
            final String _tmpReleaseId;
            if (_cursor.isNull(_cursorIndexOfReleaseId)) {
              _tmpReleaseId = null;
            } else {
              _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDurationEnc;
            if (_cursor.isNull(_cursorIndexOfDurationEnc)) {
              _tmpDurationEnc = null;
            } else {
              _tmpDurationEnc = _cursor.getString(_cursorIndexOfDurationEnc);
            }
            final int _tmpTrackNumber;
            _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
            final int _tmpReleaseTracksCount;
            _tmpReleaseTracksCount = _cursor.getInt(_cursorIndexOfReleaseTracksCount);
            final String _tmpOfflineUrl;
            if (_cursor.isNull(_cursorIndexOfOfflineUrl)) {
              _tmpOfflineUrl = null;
            } else {
              _tmpOfflineUrl = _cursor.getString(_cursorIndexOfOfflineUrl);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final String _tmpLocalFilePath;
            if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
              _tmpLocalFilePath = null;
            } else {
              _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            }
            final DownloadStatus _tmpDownloadStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadStatus);
            }
            _tmpDownloadStatus = __converters.stringToDownloadStatus(_tmp);
            final DownloadErrorType _tmpDownloadFailureReason;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDownloadFailureReason)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDownloadFailureReason);
            }
            _tmpDownloadFailureReason = __converters.stringToDownloadFailureReason(_tmp_1);
            final int _tmpDownloadAttempt;
            _tmpDownloadAttempt = _cursor.getInt(_cursorIndexOfDownloadAttempt);
            final Date _tmpAddedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAddedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfAddedAt);
            }
            _tmpAddedAt = __converters.fromTimestamp(_tmp_2);
            // A new entity is built per row on each emission, so lists from earlier emissions are
            // not changed by later ones.
            _item = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive so the next emission can
          // reuse it.
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes the row with the given id inside its own transaction.
   */
  @Override
  public void removeTrackById(final String trackId) {
    // The check comes before acquiring the shared statement, so a misuse throws without taking a
    // statement from the shared holder.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled statement for this SQL; it must be handed back with release,
    // which the finally block does whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTrackById.acquire();
    if (trackId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, trackId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so deleting an id that does not exist completes
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise it rolls back, and
      // in both cases the statement is returned afterwards.
      __db.endTransaction();
      __preparedStmtOfRemoveTrackById.release(_stmt);
    }
  }

  /**
   * Deletes every row with the given offline_url inside its own transaction.
   */
  @Override
  public void removeTrackByUrl(final String offlineUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTrackByUrl.acquire();
    // A null URL is bound as NULL, which under SQL rules matches no row, so nothing is removed.
    if (offlineUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, offlineUrl);
    }
    __db.beginTransaction();
    try {
      // The deleted row count is ignored, so callers cannot tell from this method whether any
      // track was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTrackByUrl.release(_stmt);
    }
  }

  /**
   * Overwrites status, failure reason and attempt count for one track id without checking its
   * current status.
   */
  @Override
  public void updateTrackDownloadStatusById(final String trackId, final DownloadStatus status,
      final DownloadErrorType downloadFailureReason, final int downloadAttempts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTrackDownloadStatusById.acquire();
    // Arguments are bound in placeholder order: 1 status, 2 failure reason, 3 attempts, 4 track
    // id; changing the SQL text requires changing these indices too.
    int _argIndex = 1;
    final String _tmp = __converters.downloadStatusToString(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null failure reason, if the converter maps it to null, clears the column, which is how a
    // successful state can drop an earlier error.
    final String _tmp_1 = __converters.downloadFailureReasonToString(downloadFailureReason);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // The int attempt count is widened to long; the stored value is exactly what the caller
    // passes, so incrementing it is the caller's job.
    _stmt.bindLong(_argIndex, downloadAttempts);
    _argIndex = 4;
    if (trackId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trackId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTrackDownloadStatusById.release(_stmt);
    }
  }

  /**
   * Same update as the id variant but selecting rows by offline_url, so every row sharing that URL
   * is updated.
   */
  @Override
  public void updateTrackDownloadStatusByUrl(final String offlineUrl, final DownloadStatus status,
      final DownloadErrorType downloadFailureReason, final int downloadAttempts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTrackDownloadStatusByUrl.acquire();
    int _argIndex = 1;
    final String _tmp = __converters.downloadStatusToString(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __converters.downloadFailureReasonToString(downloadFailureReason);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, downloadAttempts);
    // The URL is bound last because it belongs to the WHERE clause after the three SET
    // placeholders.
    _argIndex = 4;
    if (offlineUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offlineUrl);
    }
    __db.beginTransaction();
    try {
      // The affected row count is ignored; an unknown URL leaves the table unchanged without
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTrackDownloadStatusByUrl.release(_stmt);
    }
  }

  /**
   * Writes status, failure reason, attempts and offline_url for one track; passing null as
   * offlineUrl sets that column to NULL.
   */
  @Override
  public void updateTrackDownloadStatusEmpty(final String trackId,
      final DownloadStatus downloadStatus, final DownloadErrorType downloadFailureReason,
      final int downloadAttempts, final String offlineUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTrackDownloadStatusEmpty.acquire();
    int _argIndex = 1;
    final String _tmp = __converters.downloadStatusToString(downloadStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __converters.downloadFailureReasonToString(downloadFailureReason);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, downloadAttempts);
    // offline_url sits at placeholder 4 because it is the fourth assignment in SET; the id
    // therefore moves to 5, unlike the other update-by-id method.
    _argIndex = 4;
    if (offlineUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offlineUrl);
    }
    // The track id is the last argument and selects the row; a null id matches nothing.
    _argIndex = 5;
    if (trackId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trackId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTrackDownloadStatusEmpty.release(_stmt);
    }
  }

  /**
   * Records the outcome of a download for one track: the status, its new offline URL and its
   * duration in one statement.
   */
  @Override
  public void updateTrackOfflineUrlAndDurationById(final String trackId, final String offlineUrl,
      final long durationMS, final DownloadStatus status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTrackOfflineUrlAndDurationById.acquire();
    int _argIndex = 1;
    // Status is placeholder 1 here, ahead of the URL and duration, matching the SET order in the
    // constructor's query text.
    final String _tmp = __converters.downloadStatusToString(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (offlineUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offlineUrl);
    }
    _argIndex = 3;
    // durationMS is stored unchanged in the duration column; whatever unit the caller uses is what
    // later reads return.
    _stmt.bindLong(_argIndex, durationMS);
    _argIndex = 4;
    if (trackId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trackId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTrackOfflineUrlAndDurationById.release(_stmt);
    }
  }

  /**
   * Conditional update by id: the row changes only if its current status is one of
   * expectedStatuses, so a track already moved to another state by a concurrent caller is left
   * alone.
   */
  @Override
  public void updateTrackDownloadStatusById(final String trackId,
      final DownloadStatus[] expectedStatuses, final DownloadStatus status,
      final DownloadErrorType downloadFailureReason, final int downloadAttempts) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the IN list grows with expectedStatuses; for two expected
    // statuses the WHERE clause ends "track_id = ? AND download_status in (?,?)", giving six
    // placeholders in all.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("\n");
    _sb.append("        UPDATE tracks ");
    _sb.append("\n");
    _sb.append("        SET download_status = ");
    _sb.append("?");
    _sb.append(",");
    _sb.append("\n");
    _sb.append("            download_failure_reason = ");
    _sb.append("?");
    _sb.append(",");
    _sb.append("\n");
    _sb.append("            download_attempt = ");
    _sb.append("?");
    _sb.append("\n");
    _sb.append("        WHERE track_id = ");
    _sb.append("?");
    _sb.append(" AND download_status in (");
    final int _inputSize = expectedStatuses.length;
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    _sb.append("\n");
    _sb.append("        ");
    final String _sql = _sb.toString();
    // The statement is compiled on each call instead of taken from a SharedSQLiteStatement, since
    // its text varies with the number of expected statuses.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final String _tmp = __converters.downloadStatusToString(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __converters.downloadFailureReasonToString(downloadFailureReason);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, downloadAttempts);
    _argIndex = 4;
    if (trackId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trackId);
    }
    // Expected statuses start at placeholder 5, right after the id; with expected statuses A and B
    // they go to 5 and 6 in array order.
    _argIndex = 5;
    for (DownloadStatus _item : expectedStatuses) {
      final String _tmp_2 = __converters.downloadStatusToString(_item);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp_2);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The affected count is discarded, so a caller cannot tell from here whether the status
      // matched and the row was changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Conditional update by URL: every row with this offline_url whose current status is among
   * expectedStatuses gets the new status, reason and attempts.
   */
  @Override
  public void updateTrackDownloadStatusByUrl(final String offlineUrl,
      final DownloadStatus[] expectedStatuses, final DownloadStatus status,
      final DownloadErrorType downloadFailureReason, final int downloadAttempts) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("\n");
    _sb.append("        UPDATE tracks ");
    _sb.append("\n");
    _sb.append("        SET download_status = ");
    _sb.append("?");
    _sb.append(",");
    _sb.append("\n");
    _sb.append("            download_failure_reason = ");
    _sb.append("?");
    _sb.append(",");
    _sb.append("\n");
    _sb.append("            download_attempt = ");
    _sb.append("?");
    _sb.append("\n");
    _sb.append("        WHERE offline_url = ");
    _sb.append("?");
    _sb.append(" AND download_status in (");
    // The placeholder count follows the array length; three expected statuses give "in (?,?,?)"
    // and seven arguments in total.
    final int _inputSize = expectedStatuses.length;
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    _sb.append("\n");
    _sb.append("        ");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final String _tmp = __converters.downloadStatusToString(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __converters.downloadFailureReasonToString(downloadFailureReason);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, downloadAttempts);
    // The URL takes placeholder 4, after the three SET values and before the expected statuses.
    _argIndex = 4;
    if (offlineUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, offlineUrl);
    }
    // Expected statuses are bound from index 5 onward in array order, each converted the same way
    // the insert path stores statuses.
    _argIndex = 5;
    for (DownloadStatus _item : expectedStatuses) {
      final String _tmp_2 = __converters.downloadStatusToString(_item);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp_2);
      }
      _argIndex++;
    }
    // The update runs in its own transaction, committed only if executeUpdateDelete returns
    // without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because the Converters instance is created inside this class rather than
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
