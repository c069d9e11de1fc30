/*
 * Persists playback progress rows in the Room table progress and reads them back. One INSERT OR
 * REPLACE adapter and two reusable UPDATE statements are set up once in the constructor and shared
 * by every call. Each write method binds its arguments, runs inside a transaction and then
 * releases its statement. putProgress overwrites only rows older than the given date,
 * storeProgress overwrites matching rows unconditionally, and findProgress maps the first matching
 * row to a ProgressEntity. Dates pass through a DateConverter in both directions, and null
 * arguments are bound as SQL NULL.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.progress.converter.DateConverter;
import app.progressmodel.ProgressEntity;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgressDaoImpl implements ProgressSyncListener {
  // Database that owns every statement in this class; all writes here run inside its transactions.
  private final RoomDatabase __db;

  // Binds one ProgressEntity into the nine-column insert. It is created once and reused for every
  // sendProgress call.
  private final EntityInsertionAdapter<ProgressEntity> __insertionAdapterOfProgressEntity;

  // Converts between Date and the Long kept in date_changed. The same instance serves writes and
  // reads, so both sides use one encoding.
  private final DateConverter dateConverter = new DateConverter();

  // Conditional UPDATE with nine placeholders, where the ninth guards on the stored date_changed;
  // used by putProgress.
  private final SharedSQLiteStatement __updateAdapterOfProgressEntity;

  // Same UPDATE without the date guard and with eight placeholders; used by storeProgress.
  private final SharedSQLiteStatement __updateAdapterOfProgressEntity_1;

  // Only SQL text and binding logic are set up here; no statement touches the database until a DAO
  // method runs.
  public ProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgressEntity = new EntityInsertionAdapter<ProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new row clashes with an existing row on a primary or unique key,
        // the old row is removed and the new one inserted. When there is no clash, a row is simply
        // added.
        return "INSERT OR REPLACE INTO `progress` (`progress_id`,`date_changed`,`entity_type`,`entity_identifier`,`user_id`,`stop_position`,`position_selector`,`position_ratio`,`position_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProgressEntity value) {
        // Placeholder numbers follow the column list in createQuery, from 1 for progress_id to 9
        // for position_type. Reordering either side would store values in the wrong columns. Each
        // null field becomes SQL NULL instead of causing an exception.
        if (value.getProgressId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getProgressId());
        }
        final Long _tmp;
        // The date goes through dateConverter, and a null converted value is stored as NULL.
        _tmp = dateConverter.toTimestamp(value.getDateChanged());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (value.getEntityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEntityType());
        }
        if (value.getEntityIdentifier() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEntityIdentifier());
        }
        if (value.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserId());
        }
        if (value.getStopPosition() == null) {
          statement.bindNull(6);
        } else {
          // The Integer stop position is widened to long for SQLite integer binding.
          statement.bindLong(6, value.getStopPosition());
        }
        if (value.getPositionSelector() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPositionSelector());
        }
        if (value.getPositionRatio() == null) {
          statement.bindNull(8);
        } else {
          // The Float ratio is widened to double for binding; findProgress reads it back with
          // getFloat.
          statement.bindDouble(8, value.getPositionRatio());
        }
        if (value.getPositionType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPositionType());
        }
      }
    };
    this.__updateAdapterOfProgressEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE progress \n"
                + "        SET \n"
                + "            date_changed = ?, \n"
                + "            stop_position = ?,\n"
                + "            position_selector = ?,\n"
                + "            position_ratio = ?,\n"
                + "            position_type = ?\n"
                + "        WHERE entity_identifier = ? \n"
                + "            AND entity_type = ? \n"
                + "            AND user_id = ? \n"
                + "            AND date_changed < ?\n"
                + "        ";
        return _query;
      }
    };
    this.__updateAdapterOfProgressEntity_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No date condition here, so every row matching identifier, type and user is overwritten.
        final String _query = "\n"
                + "        UPDATE progress \n"
                + "        SET \n"
                + "            date_changed = ?, \n"
                + "            stop_position = ?,\n"
                + "            position_selector = ?,\n"
                + "            position_ratio = ?,\n"
                + "            position_type = ?\n"
                + "        WHERE entity_identifier = ? \n"
                + "            AND entity_type = ? \n"
                + "            AND user_id = ? \n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public void sendProgress(final ProgressEntity progress) {
    // Room check that fails when this blocking method is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The insert is wrapped in a transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgressEntity.insert(progress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only rows whose stored change date is before the given one are updated.
  @Override
  public void putProgress(final String entityIdentifier, final String entityType,
      final Date dateChanged, final Integer stopPosition, final String positionSelector,
      final Float positionRatio, final String positionType, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the finally below so that its compiled form can be
    // reused by the next call.
    final SupportSQLiteStatement _stmt = __updateAdapterOfProgressEntity.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // Placeholder 1 is the new date_changed value written to the row.
    _tmp = dateConverter.toTimestamp(dateChanged);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (stopPosition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, stopPosition);
    }
    _argIndex = 3;
    if (positionSelector == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, positionSelector);
    }
    _argIndex = 4;
    if (positionRatio == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, positionRatio);
    }
    _argIndex = 5;
    if (positionType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, positionType);
    }
    // Placeholders 6 to 8 are the WHERE keys. A null key is bound as NULL, and because NULL = NULL
    // is not true in SQL, such a call updates no row.
    _argIndex = 6;
    if (entityIdentifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityIdentifier);
    }
    _argIndex = 7;
    if (entityType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityType);
    }
    _argIndex = 8;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Placeholder 9 repeats dateChanged for the date_changed < ? guard. With converted values, a
    // stored 1000 and a new 1500 give 1000 < 1500, so the row is overwritten; a stored 2000 is
    // left as is. A null dateChanged binds NULL, the comparison is never true, and nothing
    // changes.
    _argIndex = 9;
    final Long _tmp_1;
    _tmp_1 = dateConverter.toTimestamp(dateChanged);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is not returned, so callers cannot tell whether the guard skipped
      // the row. When no row matches, nothing is inserted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release runs after endTransaction, including when the update threw.
      __updateAdapterOfProgressEntity.release(_stmt);
    }
  }

  @Override
  public void storeProgress(final String entityIdentifier, final String entityType,
      final Date dateChanged, final Integer stopPosition, final String positionSelector,
      final Float positionRatio, final String positionType, final String userId) {
    __db.assertNotSuspendingTransaction();
    // Uses the unguarded statement. Placeholders 1 to 8 are bound exactly as in putProgress, and
    // there is no ninth.
    final SupportSQLiteStatement _stmt = __updateAdapterOfProgressEntity_1.acquire();
    int _argIndex = 1;
    final Long _tmp;
    _tmp = dateConverter.toTimestamp(dateChanged);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (stopPosition == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, stopPosition);
    }
    _argIndex = 3;
    if (positionSelector == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, positionSelector);
    }
    _argIndex = 4;
    if (positionRatio == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, positionRatio);
    }
    _argIndex = 5;
    if (positionType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, positionType);
    }
    _argIndex = 6;
    if (entityIdentifier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityIdentifier);
    }
    _argIndex = 7;
    if (entityType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityType);
    }
    _argIndex = 8;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Overwrites every matching row even if its stored date is newer. Like putProgress, it never
      // inserts a missing row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateAdapterOfProgressEntity_1.release(_stmt);
    }
  }



  @Override
  public ProgressEntity findProgress(final String entityIdentifier, final String entityType,
      final String userId) {
    // Each call builds its own RoomSQLiteQuery with three arguments and releases it in finally.
    final String _sql = "\n"
            + "        SELECT * FROM progress \n"
            + "        WHERE entity_identifier = ? AND entity_type = ? AND user_id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null identifier, type or user binds NULL, which matches no row, so the method returns
    // null.
    if (entityIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityIdentifier);
    }
    _argIndex = 2;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database. The false and null arguments ask for no cursor copy
    // and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws instead of silently reading the
      // wrong index.
      final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_id");
      final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
      final int _cursorIndexOfEntityIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_identifier");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStopPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_position");
      final int _cursorIndexOfPositionSelector = CursorUtil.getColumnIndexOrThrow(_cursor, "position_selector");
      final int _cursorIndexOfPositionRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "position_ratio");
      final int _cursorIndexOfPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "position_type");
      final ProgressEntity _result;
      // Only the first row is mapped. If several rows share identifier, type and user, the rest
      // are ignored; with no row the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpProgressId;
        if (_cursor.isNull(_cursorIndexOfProgressId)) {
          _tmpProgressId = null;
        } else {
          _tmpProgressId = _cursor.getString(_cursorIndexOfProgressId);
        }
        final Date _tmpDateChanged;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateChanged)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateChanged);
        }
        // A NULL date_changed is passed to fromTimestamp as null, so the converter decides what a
        // missing date becomes.
        _tmpDateChanged = dateConverter.fromTimestamp(_tmp);
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        final String _tmpEntityIdentifier;
        if (_cursor.isNull(_cursorIndexOfEntityIdentifier)) {
          _tmpEntityIdentifier = null;
        } else {
          _tmpEntityIdentifier = _cursor.getString(_cursorIndexOfEntityIdentifier);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Integer _tmpStopPosition;
        if (_cursor.isNull(_cursorIndexOfStopPosition)) {
          _tmpStopPosition = null;
        } else {
          // Read with getInt to match the Integer type used when writing stop_position.
          _tmpStopPosition = _cursor.getInt(_cursorIndexOfStopPosition);
        }
        final String _tmpPositionSelector;
        if (_cursor.isNull(_cursorIndexOfPositionSelector)) {
          _tmpPositionSelector = null;
        } else {
          _tmpPositionSelector = _cursor.getString(_cursorIndexOfPositionSelector);
        }
        final Float _tmpPositionRatio;
        if (_cursor.isNull(_cursorIndexOfPositionRatio)) {
          _tmpPositionRatio = null;
        } else {
          _tmpPositionRatio = _cursor.getFloat(_cursorIndexOfPositionRatio);
        }
        final String _tmpPositionType;
        if (_cursor.isNull(_cursorIndexOfPositionType)) {
          _tmpPositionType = null;
        } else {
          _tmpPositionType = _cursor.getString(_cursorIndexOfPositionType);
        }
        // Constructor arguments follow the table column order, starting with progress_id.
        _result = new ProgressEntity(_tmpProgressId,_tmpDateChanged,_tmpEntityType,_tmpEntityIdentifier,_tmpUserId,_tmpStopPosition,_tmpPositionSelector,_tmpPositionRatio,_tmpPositionType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converters that must be supplied to this DAO; the DateConverter it uses is created
  // by its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
