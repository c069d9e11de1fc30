/*
 * Keeps per-user progress rows in the SQLite table `progress` through Room, and looks each row up
 * by the triple entity_identifier, entity_type and user_id. The two position updates set
 * pending_dispatch to 1. updateProgressId stores a progress id and sets the flag back to 0.
 * getNextPendingProgress returns the oldest flagged row for a user, so a caller can work through
 * the flagged rows one at a time. Each interface method hands its SQL to CoroutinesRoom.execute
 * and finishes through the given Continuation. Statements are built once here and acquired and
 * released on each call, while a shared DateConverter turns Date values into longs on write and
 * back into Date values on read.
 */
package app.progress2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import converters.DateConverter;


import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProgressDaoImpl implements ProgressDao {
   /**
    * Database that every statement, query and transaction below runs on; CoroutinesRoom.execute
    * also takes it so the work runs on the database's executors rather than on the calling thread.
    */
   private final RoomDatabase __db;

   /**
    * Binds one ProgressEntity into a single INSERT OR REPLACE, so an insert that conflicts with a
    * key or unique constraint of the table replaces the existing row instead of failing.
    */
   private final EntityInsertionAdapter<ProgressEntity> __insertionAdapterOfProgressEntity;

   /**
    * One converter instance used for every date_changed value, Date to Long when binding and Long
    * to Date when reading rows back.
    */
   private final DateConverter __dateConverter = new DateConverter();

   /**
    * SharedSQLiteStatement compiles its SQL once and hands the same statement out through acquire,
    * so every acquire below is paired with a release in a finally block.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteProgress;

   /**
    * Statement used only by updateStopPosition; it marks the row pending while it writes the stop
    * position.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdateStopPosition;

   /**
    * Statement used only by updatePosition; it marks the row pending while it writes the selector
    * and ratio.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

   /**
    * Statement used only by updateProgressId, the one write that sets the pending flag back to 0.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdateProgressId;

   private final SharedSQLiteStatement __preparedStmtOfClearPendingDispatch;

   /**
    * Prepares the insertion adapter and the shared write statements against the given database;
    * the two read methods instead build a fresh pooled RoomSQLiteQuery on each call.
    */
   public ProgressDaoImpl(RoomDatabase __db) {
      super();
      this.__db = __db;

      __insertionAdapterOfProgressEntity = new EntityInsertionAdapter<ProgressEntity>(__db) {
         @Override
         public String createQuery() {
            // The ten column names here are in the same order as bind indexes 1 to 10 below, so
            // adding or moving a column means changing both lists together.
            return "INSERT OR REPLACE INTO `progress` (`progress_id`,`date_changed`,`entity_type`,`entity_identifier`,`user_id`,`stop_position`,`pending_dispatch`,`position_selector`,`position_ratio`,`position_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ProgressEntity entity) {
            // Each nullable field binds SQL NULL when it is null, because bindString and bindLong
            // need a non-null value.
            if (entity.getProgressId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getProgressId());
            }

            // The Date is bound only after conversion; when the converter yields null,
            // date_changed is stored as NULL.
            final Long _tmp = __dateConverter.toLong(entity.getDateChanged());
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, _tmp.longValue());
            }

            if (entity.getEntityType() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getEntityType());
            }

            if (entity.getEntityIdentifier() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getEntityIdentifier());
            }

            if (entity.getUserId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getUserId());
            }

            // The stop position is a boxed Integer; when it is present it is widened to a long, so
            // 120 is stored as 120.
            if (entity.getStopPosition() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getStopPosition());
            }

            // pendingDispatch is a primitive boolean with no null case, so the column holds 1 for
            // true and 0 for false, and the read paths turn any non-zero value back into true.
            statement.bindLong(7, entity.isPendingDispatch() ? 1L : 0L);

            if (entity.getPositionSelector() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getPositionSelector());
            }

            // The Float ratio is widened to double for binding; getFloat narrows it again when
            // read, so a value such as 0.5f comes back unchanged.
            if (entity.getPositionRatio() == null) {
               statement.bindNull(9);
            } else {
               statement.bindDouble(9, entity.getPositionRatio());
            }

            if (entity.getPositionType() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getPositionType());
            }
         }
      };

      __preparedStmtOfDeleteProgress = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Deletes every row that matches all three keys. Under SQL equality a NULL argument
            // never matches, so a null key deletes nothing.
            return "\n        DELETE FROM progress \n        WHERE entity_identifier = ?\n            AND entity_type = ?\n            AND user_id = ?\n        ";
         }
      };

      __preparedStmtOfUpdateStopPosition = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Changes only stop_position, position_type and date_changed, and marks the row
            // pending; position_selector and position_ratio keep their values. If no row matches,
            // nothing is written and no row is created.
            return "\n        UPDATE progress \n        SET stop_position = ?,\n            position_type = ?,\n            date_changed = ?,\n            pending_dispatch = 1\n        WHERE entity_identifier = ?\n            AND entity_type = ?\n            AND user_id = ?\n        ";
         }
      };

      __preparedStmtOfUpdatePosition = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Changes the selector, ratio, type and date, and marks the row pending; stop_position
            // keeps its value. Like the other updates, it never inserts a missing row.
            return "\n        UPDATE progress \n        SET position_selector = ?,\n            position_ratio = ?,\n            position_type = ?,\n            date_changed = ?,\n            pending_dispatch = 1\n        WHERE entity_identifier = ?\n            AND entity_type = ?\n            AND user_id = ?\n        ";
         }
      };

      __preparedStmtOfUpdateProgressId = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Stores the progress id and sets pending_dispatch back to 0, the opposite of what the
            // two position updates do to the flag.
            return "\n        UPDATE progress \n        SET progress_id = ?,\n            pending_dispatch = 0\n        WHERE entity_identifier = ?\n            AND entity_type = ?\n            AND user_id = ?\n        ";
         }
      };

      __preparedStmtOfClearPendingDispatch = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "\n        UPDATE progress \n        SET pending_dispatch = 0\n        WHERE entity_identifier = ?\n            AND entity_type = ?\n            AND user_id = ?\n        ";
         }
      };
   }

   @Override
   public Object updateProgressId(final String entityIdentifier, final String entityType,
         final String userId, final String progressId,
         Continuation<? super Unit> $completion) {
      // The argument true runs the block as a write transaction on the database's transaction
      // executor; the Unit result resumes $completion.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Values are bound in placeholder order: progressId first for the SET clause, then the
            // three WHERE keys.
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressId.acquire();
            int _argIndex = 1;
            if (progressId == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, progressId);
            }
            _argIndex = 2;
            if (entityIdentifier == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, entityIdentifier);
            }
            _argIndex = 3;
            if (entityType == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, entityType);
            }
            _argIndex = 4;
            if (userId == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, userId);
            }
            // Binding happens before the transaction begins. setTransactionSuccessful is reached
            // only if the update returns, so an exception rolls the change back. The finally block
            // ends the transaction and releases the statement so the next acquire can reuse it.
            __db.beginTransaction();
            try {
               // The affected-row count is dropped, so a call whose keys match no row completes
               // normally without any sign that nothing changed.
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
               __preparedStmtOfUpdateProgressId.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object updatePosition(final String entityIdentifier, final String entityType,
         final String userId, final String positionSelector, final float positionRatio,
         final String positionType, final Date dateChanged,
         Continuation<? super Unit> $completion) {
      // The write runs in a transaction, like the other update methods.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
            int _argIndex = 1;
            // Bind order follows the SET list of selector, ratio, type and date, then the three
            // WHERE keys at indexes 5 to 7.
            if (positionSelector == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, positionSelector);
            }
            _argIndex = 2;
            // positionRatio is a primitive float and cannot be null; 0.25f is bound as the double
            // 0.25.
            _stmt.bindDouble(_argIndex, positionRatio);
            _argIndex = 3;
            if (positionType == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, positionType);
            }
            _argIndex = 4;
            // A null Date writes NULL into date_changed. In getNextPendingProgress's ascending
            // sort, SQLite puts NULLs first, so such a row becomes the next pending one.
            final Long _tmp = __dateConverter.toLong(dateChanged);
            if (_tmp == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindLong(_argIndex, _tmp.longValue());
            }
            _argIndex = 5;
            if (entityIdentifier == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, entityIdentifier);
            }
            _argIndex = 6;
            if (entityType == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, entityType);
            }
            _argIndex = 7;
            if (userId == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, userId);
            }
            __db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
               __preparedStmtOfUpdatePosition.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object updateStopPosition(final String entityIdentifier, final String entityType,
         final String userId, final int stopPosition, final String positionType,
         final Date dateChanged, Continuation<? super Unit> $completion) {
      // The write runs in a transaction; the order of stop position, type, date and then keys must
      // match the placeholders of the shared statement.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopPosition.acquire();
            int _argIndex = 1;
            // The int stop position is bound as a long, so 300 becomes 300 with no null branch.
            _stmt.bindLong(_argIndex, stopPosition);
            _argIndex = 2;
            if (positionType == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, positionType);
            }
            _argIndex = 3;
            // The date is converted the same way as in updatePosition; a null result stores NULL.
            final Long _tmp = __dateConverter.toLong(dateChanged);
            if (_tmp == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindLong(_argIndex, _tmp.longValue());
            }
            _argIndex = 4;
            if (entityIdentifier == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, entityIdentifier);
            }
            _argIndex = 5;
            if (entityType == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, entityType);
            }
            _argIndex = 6;
            if (userId == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, userId);
            }
            // Same commit-or-roll-back pattern as the other writes, and the statement is released
            // even when the delete or update throws.
            __db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
               __preparedStmtOfUpdateStopPosition.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteProgress(final String entityIdentifier, final String entityType,
         final String userId, Continuation<? super Unit> $completion) {
      // The delete runs in a write transaction; all three keys must match for a row to be removed.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProgress.acquire();
            int _argIndex = 1;
            if (entityIdentifier == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, entityIdentifier);
            }
            _argIndex = 2;
            if (entityType == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, entityType);
            }
            _argIndex = 3;
            if (userId == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, userId);
            }
            __db.beginTransaction();
            try {
               // The count of removed rows is dropped, so deleting a row that does not exist is
               // not reported.
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
               __preparedStmtOfDeleteProgress.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getProgress(final String entityIdentifier, final String entityType,
         final String userId, Continuation<? super ProgressEntity> $completion) {
      // Reads the row for the three keys; there is no ORDER BY, so if several rows share the keys,
      // the query does not fix which one comes back.
      final String _sql = "\n        SELECT * FROM progress \n        WHERE entity_identifier = ?\n            AND entity_type = ?\n            AND user_id = ?\n        ";
      // Takes a pooled query object sized for three arguments; it is bound here on the caller's
      // thread and released in the finally block after the read.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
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
      // The signal lets cancelling the coroutine also cancel the running query.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // false means no transaction is opened, because this call only reads.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProgressEntity>() {
         @Override
         public ProgressEntity call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column positions are looked up by name, so the SELECT * order does not matter; a
               // missing column throws before any row is read.
               final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_id");
               final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
               final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
               final int _cursorIndexOfEntityIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_identifier");
               final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
               final int _cursorIndexOfStopPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_position");
               final int _cursorIndexOfPendingDispatch = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_dispatch");
               final int _cursorIndexOfPositionSelector = CursorUtil.getColumnIndexOrThrow(_cursor, "position_selector");
               final int _cursorIndexOfPositionRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "position_ratio");
               final int _cursorIndexOfPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "position_type");
               final ProgressEntity _result;
               // Only the first row is mapped; when no row matches, the method resumes with null
               // instead of throwing.
               if (_cursor.moveToFirst()) {
                  final String _tmpProgressId;
                  if (_cursor.isNull(_cursorIndexOfProgressId)) {
                     _tmpProgressId = null;
                  } else {
                    _tmpProgressId = _cursor.getString(_cursorIndexOfProgressId);
                  }
                  final Long _tmp;
                  // A NULL date is kept as a null Long, so the converter can return null rather
                  // than treating it as 0.
                  if (_cursor.isNull(_cursorIndexOfDateChanged)) {
                     _tmp = null;
                  } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDateChanged);
                  }
                  final Date _tmpDateChanged = __dateConverter.toDate(_tmp);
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
                    _tmpStopPosition = _cursor.getInt(_cursorIndexOfStopPosition);
                  }
                  final boolean _tmpPendingDispatch;
                  // The pending flag is read as an int with no null check; 0 maps to false and any
                  // other value to true.
                  _tmpPendingDispatch = _cursor.getInt(_cursorIndexOfPendingDispatch) != 0;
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
                    // The ratio is read back as a float to match the Float field it was written
                    // from.
                    _tmpPositionRatio = _cursor.getFloat(_cursorIndexOfPositionRatio);
                  }
                  final String _tmpPositionType;
                  if (_cursor.isNull(_cursorIndexOfPositionType)) {
                     _tmpPositionType = null;
                  } else {
                    _tmpPositionType = _cursor.getString(_cursorIndexOfPositionType);
                  }
                  // Arguments are passed in the order the ProgressEntity constructor takes them,
                  // which is also the column order of the insert.
                  _result = new ProgressEntity(_tmpProgressId,_tmpDateChanged,_tmpEntityType,_tmpEntityIdentifier,_tmpUserId,_tmpStopPosition,_tmpPendingDispatch,_tmpPositionSelector,_tmpPositionRatio,_tmpPositionType);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               // The cursor is closed and the pooled query released even if mapping a column
               // throws.
               _cursor.close();
                _statement.release();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertProgress(final ProgressEntity entity,
         Continuation<? super Unit> $completion) {
      // The insert runs in a write transaction; the adapter acquires and releases its own
      // statement inside it.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            __db.beginTransaction();
            try {
               // Because of INSERT OR REPLACE, inserting a row that conflicts with an existing one
               // replaces that row rather than raising a constraint error.
               __insertionAdapterOfProgressEntity.insert(entity);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object getNextPendingProgress(final String userId,
         Continuation<? super ProgressEntity> $completion) {
      // Picks the user's single oldest row with pending_dispatch = 1. NULL dates sort first, and
      // the order among rows with equal timestamps is not fixed by the query.
      final String _sql = "\n        SELECT * FROM progress \n        WHERE pending_dispatch = 1 AND user_id = ?\n        ORDER BY date_changed ASC LIMIT 1\n        ";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (userId == null) {
         _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, userId);
      }
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // Read-only and cancellable like getProgress; the pooled query is released after the read
      // finishes.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProgressEntity>() {
         @Override
         public ProgressEntity call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_id");
               final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "date_changed");
               final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
               final int _cursorIndexOfEntityIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_identifier");
               final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
               final int _cursorIndexOfStopPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_position");
               final int _cursorIndexOfPendingDispatch = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_dispatch");
               final int _cursorIndexOfPositionSelector = CursorUtil.getColumnIndexOrThrow(_cursor, "position_selector");
               final int _cursorIndexOfPositionRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "position_ratio");
               final int _cursorIndexOfPositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "position_type");
               final ProgressEntity _result;
               // No matching row means the user has nothing pending, and the method resumes with
               // null.
               if (_cursor.moveToFirst()) {
                  final String _tmpProgressId;
                  if (_cursor.isNull(_cursorIndexOfProgressId)) {
                     _tmpProgressId = null;
                  } else {
                    _tmpProgressId = _cursor.getString(_cursorIndexOfProgressId);
                  }
                  final Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfDateChanged)) {
                     _tmp = null;
                  } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDateChanged);
                  }
                  final Date _tmpDateChanged = __dateConverter.toDate(_tmp);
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
                    _tmpStopPosition = _cursor.getInt(_cursorIndexOfStopPosition);
                  }
                  final boolean _tmpPendingDispatch;
                  // Same flag mapping as in getProgress; a returned row has the flag set to true
                  // because the WHERE clause selects only those rows.
                  _tmpPendingDispatch = _cursor.getInt(_cursorIndexOfPendingDispatch) != 0;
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
                  // Built in the same field order as getProgress, so both reads return entities of
                  // the same shape.
                  _result = new ProgressEntity(_tmpProgressId,_tmpDateChanged,_tmpEntityType,_tmpEntityIdentifier,_tmpUserId,_tmpStopPosition,_tmpPendingDispatch,_tmpPositionSelector,_tmpPositionRatio,_tmpPositionType);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
                _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Reports that no auto-migration spec classes are needed; the returned list is immutable, so
    * callers cannot add entries to it.
    */
   public static List<Class<?>> getAutoMigrationSpecs() {
      return Collections.emptyList();
   }
}
