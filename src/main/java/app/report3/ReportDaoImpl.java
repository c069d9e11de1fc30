/*
 * Reads and writes two SQLite tables through Room: reports holds full Report rows, and
 * dispatch_info holds a retry count per report id. The constructor prepares reusable insert,
 * delete and update statements once. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs the database work and resumes the Continuation with the
 * result. Writes run inside an explicit transaction and release their pooled statement in finally.
 * The two reads build their query per call, map at most one cursor row, and return null when
 * nothing matches. removeReport runs the interface's default cleanup inside Room's
 * withTransaction.
 */
package app.report3;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import entity.DispatchInfo;
import entity.Report;

import kotlin.coroutines.Continuation;

public final class ReportDaoImpl implements ReportDao {
  /**
   * Shared by every statement and query below; every transaction begins and ends on this object.
   */
  private final RoomDatabase db;

  /**
   * Writes whole Report rows. The order of its binds must match the column list in its query,
   * position for position.
   */
  private final EntityInsertionAdapter<Report> reportInserter;

  /**
   * Writes dispatch_info rows as a report id plus a retry attempt, using the same
   * replace-on-conflict insert as reports.
   */
  private final EntityInsertionAdapter<DispatchInfo> dispatchInserter;

  /**
   * Pooled DELETE for one report's row in reports. Each use acquires it before binding and
   * releases it afterwards, as the write methods below do.
   */
  private final SharedSQLiteStatement reportDeleter;

  /**
   * Pooled DELETE for a report's row in dispatch_info, with the same acquire and release pattern.
   */
  private final SharedSQLiteStatement dispatchDeleter;

  /**
   * Sets a report's retry_attempt. The new count binds first and the id second, following the
   * placeholder order in its SQL.
   */
  private final SharedSQLiteStatement retryUpdater;

  /**
   * Only prepares the statement objects; nothing touches the database until one of the methods
   * runs.
   */
  public ReportDaoImpl(RoomDatabase database) {
    this.db = database;
    this.reportInserter = new EntityInsertionAdapter<Report>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Report entity) {
        // A null string goes through bindNull rather than bindString. The same check repeats for
        // each nullable text column below.
        if (entity.getReportId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReportId());
        }
        if (entity.getAction() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAction());
        }
        // Placeholders are 1-based and follow the column list, so version is third and time is
        // fourth.
        statement.bindLong(3, entity.getVersion());
        statement.bindLong(4, entity.getTime());
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeviceId());
        }
        // SQLite has no boolean type, so offline is stored as 1 or 0; getOldestReport reads any
        // non-zero value back as true.
        statement.bindLong(7, entity.getOffline() ? 1L : 0L);
        // speed is stored as a double here and read back with getFloat in getOldestReport.
        statement.bindDouble(8, entity.getSpeed());
        if (entity.getEntityType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEntityType());
        }
        if (entity.getEntityId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEntityId());
        }
        // Positions, length and sent time are primitive numbers, so they have no null case and are
        // always bound.
        statement.bindLong(11, entity.getStartPosition());
        statement.bindLong(12, entity.getStopPosition());
        statement.bindLong(13, entity.getTotalLen());
        statement.bindLong(14, entity.getSentTime());
        if (entity.getShop() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getShop());
        }
        // preview is a nullable Boolean with three states: null stays NULL, true becomes 1 and
        // false becomes 0. This keeps a missing value distinct from false.
        final Integer _tmp;
        if (entity.getPreview() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getPreview() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp);
        }
      }

      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row whose key clashes with an existing row replaces it instead
        // of failing. The sixteen placeholders match the sixteen binds above.
        return "INSERT OR REPLACE INTO `reports` (`report_id`,`action`,`version`,`time`,`user_id`,`device_id`,`offline`,`speed`,`entity_type`,`entity_id`,`start_position`,`stop_position`,`total_len`,`sent_time`,`shop`,`preview`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.dispatchInserter = new EntityInsertionAdapter<DispatchInfo>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, DispatchInfo entity) {
        if (entity.getReportId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReportId());
        }
        // retry_attempt is a primitive int, so it is always bound and never NULL.
        statement.bindLong(2, entity.getRetryAttempt());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dispatch_info` (`report_id`,`retry_attempt`) VALUES (?,?)";
      }
    };
    this.reportDeleter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // One placeholder, bound on each call; zero matching rows is not an error.
        final String _query = "DELETE FROM reports WHERE report_id = ?";
        return _query;
      }
    };
    this.dispatchDeleter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dispatch_info WHERE report_id = ?";
        return _query;
      }
    };
    this.retryUpdater = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The count is the first placeholder and the id the second, so binding must follow that
        // order.
        final String _query = "UPDATE dispatch_info SET retry_attempt = ? WHERE report_id = ?";
        return _query;
      }
    };
  }

  // Type converters this DAO needs; there are none.
  public static List<Class<?>> emptyClasses() {
    return Collections.emptyList();
  }

  /**
   * Removes the row in reports whose report_id matches; dispatch_info is not touched.
   */
  @Override
  public Object deleteReportInfo(final String reportId, final Continuation<? super Unit> $completion) {
    // The true flag tells Room the callable runs in a transaction, so Room uses its transaction
    // executor for it.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if the shared one is in
        // use. It must be released, which the finally below does.
        final SupportSQLiteStatement _stmt = reportDeleter.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and since NULL = NULL is not true in SQL, the delete then removes
        // nothing.
        if (reportId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, reportId);
        }
        // Binding happens before the transaction starts; the transaction wraps only the execution.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction would roll the delete back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally ends the transaction first and then releases the statement. Both steps run
          // even when execution throws, so the statement returns to the pool either way.
          db.endTransaction();
          reportDeleter.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up the dispatch_info row for a report id and resumes with a DispatchInfo, or with null
   * if none exists.
   */
  @Override
  public Object getReportInfo(final String reportId,
      final Continuation<? super DispatchInfo> $completion) {
    final String _sql = "SELECT * FROM dispatch_info WHERE report_id = ? LIMIT 1";
    // The query object is taken from Room's pool with room for one argument, and it is released in
    // the finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id leads to a null result, because report_id = NULL matches no row.
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportId);
    }
    // The signal lets cancelling the coroutine abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DispatchInfo>() {
      @Override
      public DispatchInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indices are resolved by name, so the order of columns from SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
          final int _cursorIndexOfRetryAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_attempt");
          final DispatchInfo _result;
          // With LIMIT 1 and moveToFirst, an empty cursor gives null; otherwise only the first row
          // is read.
          if (_cursor.moveToFirst()) {
            final String _tmpReportId;
            if (_cursor.isNull(_cursorIndexOfReportId)) {
              _tmpReportId = null;
            } else {
              _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
            }
            final int _tmpRetryAttempt;
            _tmpRetryAttempt = _cursor.getInt(_cursorIndexOfRetryAttempt);
            _result = new DispatchInfo(_tmpReportId,_tmpRetryAttempt);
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
   * Overwrites retry_attempt on an existing row. If no dispatch_info row has that id, nothing
   * changes and no row is created.
   */
  @Override
  public Object updateRetryCount(final String reportId, final int retryAttempt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = retryUpdater.acquire();
        int _argIndex = 1;
        // For example, updateRetryCount("r1", 3) binds 3 to the first placeholder and "r1" to the
        // second, giving SET retry_attempt = 3 WHERE report_id = 'r1'.
        _stmt.bindLong(_argIndex, retryAttempt);
        _argIndex = 2;
        if (reportId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, reportId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          retryUpdater.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes a DispatchInfo row; a row with a clashing key is replaced rather than rejected.
   */
  @Override
  public Object insertReportInfo(final DispatchInfo dispatchInfo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The adapter acquires and releases its own statement, so only the transaction is managed
        // here.
        db.beginTransaction();
        try {
          dispatchInserter.insert(dispatchInfo);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the dispatch_info row for the id; the reports table is not touched.
   */
  @Override
  public Object deleteDispatchInfo(final String reportId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dispatchDeleter.acquire();
        int _argIndex = 1;
        if (reportId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, reportId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          dispatchDeleter.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the earliest report by time for a user, or with null if the user has none.
   */
  @Override
  public Object getOldestReport(final String userId,
      final Continuation<? super Report> $completion) {
    // ORDER BY time ASC LIMIT 1 picks the smallest time. With times 200, 150 and 300 stored for
    // one user, the row with 150 comes back.
    final String _sql = "SELECT * FROM reports WHERE user_id = ? ORDER BY time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null user id matches no row, so the result is null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Report>() {
      @Override
      public Report call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // All sixteen columns are resolved by name before any row is read, so a schema missing
          // any of them fails here.
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "start_position");
          final int _cursorIndexOfStopPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_position");
          final int _cursorIndexOfTotalLen = CursorUtil.getColumnIndexOrThrow(_cursor, "total_len");
          final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_time");
          final int _cursorIndexOfShop = CursorUtil.getColumnIndexOrThrow(_cursor, "shop");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final Report _result;
          // Only the first row is mapped; an empty result leaves _result null.
          if (_cursor.moveToFirst()) {
            final String _tmpReportId;
            if (_cursor.isNull(_cursorIndexOfReportId)) {
              _tmpReportId = null;
            } else {
              _tmpReportId = _cursor.getString(_cursorIndexOfReportId);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final boolean _tmpOffline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOffline);
            // Any non-zero offline value reads as true, which matches the 1 or 0 written by the
            // insert adapter.
            _tmpOffline = _tmp != 0;
            final float _tmpSpeed;
            // speed was written as a double and is read as a float here.
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final int _tmpStartPosition;
            _tmpStartPosition = _cursor.getInt(_cursorIndexOfStartPosition);
            final int _tmpStopPosition;
            _tmpStopPosition = _cursor.getInt(_cursorIndexOfStopPosition);
            final int _tmpTotalLen;
            _tmpTotalLen = _cursor.getInt(_cursorIndexOfTotalLen);
            final long _tmpSentTime;
            _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
            final String _tmpShop;
            if (_cursor.isNull(_cursorIndexOfShop)) {
              _tmpShop = null;
            } else {
              _tmpShop = _cursor.getString(_cursorIndexOfShop);
            }
            // NULL in preview maps back to a null Boolean, so the three states written by the
            // insert adapter survive a round trip.
            final Boolean _tmpPreview;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPreview);
            }
            _tmpPreview = _tmp_1 == null ? null : _tmp_1 != 0;
            // The arguments must follow the Report constructor's parameter order; swapping two
            // values of the same type would compile silently.
            _result = new Report(_tmpReportId,_tmpAction,_tmpVersion,_tmpTime,_tmpUserId,_tmpDeviceId,_tmpOffline,_tmpSpeed,_tmpEntityType,_tmpEntityId,_tmpStartPosition,_tmpStopPosition,_tmpTotalLen,_tmpSentTime,_tmpShop,_tmpPreview);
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
   * Writes a whole Report row; a row with a clashing key is replaced rather than rejected.
   */
  @Override
  public Object insertReport(final Report report,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction wraps only the insert; it is marked successful before the finally ends
        // it, so the row is committed.
        db.beginTransaction();
        try {
          reportInserter.insert(report);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Unlike the other writes, this uses withTransaction, which suspends instead of blocking. DAO
   * calls that the cleanup makes through this instance join that transaction instead of opening
   * separate ones.
   */
  @Override
  public Object removeReport(final String reportId,
      final Continuation<? super Unit> $completion) {
    // The interface's default removal runs inside one database transaction.
    return RoomDatabaseKt.withTransaction(db,new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> it) {
        // Passing ReportDaoImpl.this gives the default implementation this DAO to call back into,
        // together with the report id and the transaction's continuation.
        return ReportDao.DefaultImpls.cleanupReportAndDispatchInfo(ReportDaoImpl.this, reportId, it);
      }
    }, $completion);
  }
}
