/*
 * Persists borrowed books in the `borrowed_books` table and reads them back together with their
 * rows from the `tracks` table, all through one RoomDatabase. Writes go through an insert adapter,
 * an update adapter and a set of reusable shared statements, each run inside its own transaction.
 * Reads map cursor columns by name into BookEntity objects. Track lists come from a second query:
 * the book ids are first gathered into an ArrayMap of empty lists, then one `IN (...)` query per
 * batch of ids fills those lists. Methods that take a Continuation run their work on Room's
 * coroutine executor. The blocking methods first assert that no suspending transaction is open,
 * then run on the caller's thread.
 */
package net.privevo.reader.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import net.privevo.reader.data.db.entity.BookEntity;
import net.privevo.reader.data.db.entity.TrackItemEntity;
import net.privevo.reader.data.model.BookAndTracks;
import net.privevo.reader.data.model.DownloadStatus;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import download.DownloadErrorType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements BooksDao against the RoomDatabase passed to the constructor. Every statement object
 * below is bound to that database, so an instance must not be shared across databases.
 */
public final class BooksDao_Impl implements BooksDao {
  /**
   * The database that all adapters, shared statements and raw queries run against; it also
   * supplies the begin/end transaction calls each write wraps itself in.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 36-column INSERT OR REPLACE used by addBook; it reuses one compiled
   * statement across calls.
   */
  private final EntityInsertionAdapter<BookEntity> __insertionAdapterOfBookEntity;

  /**
   * Builds and binds the full-row UPDATE used by updateBook, keyed on `book_id`.
   */
  private final EntityDeletionOrUpdateAdapter<BookEntity> __updateAdapterOfBookEntity;

  /**
   * Reusable statement that sets `download_progress` for one book id; both download-progress
   * methods acquire and release this same instance.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadProgressByBookId;

  /**
   * Reusable statement that writes reading progress, chapter and position in one UPDATE.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadingProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOpenTime;

  /**
   * Reusable single-book DELETE, acquired inside the delete coroutine's callable.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Single Converters instance shared by every bind and read path for Date/Long conversion and for
   * the two download enums read from `tracks`.
   */
  private final Converters __converters = new Converters();

  /**
   * Only creates the adapter and statement objects; each one holds its SQL in createQuery and is
   * compiled when it is first acquired, not here.
   */
  public BooksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookEntity = new EntityInsertionAdapter<BookEntity>(__db) {
      @Override
      public String createQuery() {
        // Columns and the 36 placeholders must stay in the same order as the bind indices in bind
        // below. OR REPLACE means that when an insert clashes with an existing row on a uniqueness
        // constraint, SQLite deletes the old row and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `borrowed_books` (`book_id`,`title`,`subtitle`,`imprint`,`reading_progress`,`ebook_chapter`,`ebook_position`,`download_progress`,`rating`,`rating_count`,`publishing_year`,`printed_pages_count`,`authors`,`speakers`,`cover_image_id`,`cover_image_url`,`cover_image_aspect_ratio`,`cover_image_placeholder_color`,`about`,`language`,`soft_withdraw_date`,`hard_withdraw_date`,`is_part_of_series`,`series_id`,`series_index`,`is_professional`,`public_url`,`bio`,`is_not_interesting`,`is_marked`,`is_read`,`is_selected`,`media_type`,`release_id`,`audiobook_length`,`open_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookEntity value) {
        if (value.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getImprint() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImprint());
        }
        // Float fields go through bindDouble and int fields through bindLong, so
        // `reading_progress` 0.5f is stored as REAL 0.5 and `ebook_chapter` 3 as INTEGER 3.
        stmt.bindDouble(5, value.getReadingProgress());
        stmt.bindLong(6, value.getEbookChapter());
        stmt.bindLong(7, value.getEbookPosition());
        stmt.bindDouble(8, value.getDownloadProgress());
        stmt.bindDouble(9, value.getRating());
        stmt.bindLong(10, value.getRatingCount());
        stmt.bindLong(11, value.getPublishingYear());
        stmt.bindLong(12, value.getPrintedPagesCount());
        if (value.getAuthors() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthors());
        }
        if (value.getSpeakers() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSpeakers());
        }
        if (value.getCoverImageId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCoverImageId());
        }
        if (value.getCoverImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoverImageUrl());
        }
        // Aspect ratio and placeholder colour are wrapper types, so unlike the primitives above
        // they can be stored as NULL.
        if (value.getCoverImageAspectRatio() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getCoverImageAspectRatio());
        }
        if (value.getCoverImagePlaceholderColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCoverImagePlaceholderColor());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAbout());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLanguage());
        }
        final Long _tmp;
        // Dates pass through the shared converter first; whenever it yields null, the column
        // receives SQL NULL rather than a number.
        _tmp = __converters.dateToTimestamp(value.getSoftWithdrawDate());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.getHardWithdrawDate());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_1);
        }
        final int _tmp_2;
        // Booleans are stored as INTEGER 1 or 0; the read paths turn any nonzero value back into
        // true.
        _tmp_2 = value.isPartOfSeries() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        if (value.getSeriesId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSeriesId());
        }
        if (value.getSeriesIndex() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getSeriesIndex());
        }
        final int _tmp_3;
        _tmp_3 = value.isProfessional() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        if (value.getPublicUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPublicUrl());
        }
        if (value.getBio() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBio());
        }
        final int _tmp_4;
        _tmp_4 = value.isNotInteresting() ? 1 : 0;
        stmt.bindLong(29, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isMarked() ? 1 : 0;
        stmt.bindLong(30, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isRead() ? 1 : 0;
        stmt.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSelected() ? 1 : 0;
        stmt.bindLong(32, _tmp_7);
        // Media type is a plain int with no null check, so it always gets a concrete number.
        stmt.bindLong(33, value.getMediaType());
        if (value.getReleaseId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getReleaseId());
        }
        if (value.getAudiobookLength() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getAudiobookLength());
        }
        // The open timestamp is converted the same way as the two withdraw dates, which keeps all
        // three Date columns in one stored form.
        final Long _tmp_8;
        _tmp_8 = __converters.dateToTimestamp(value.getOpenTimestamp());
        if (_tmp_8 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_8);
        }
      }
    };
    this.__updateAdapterOfBookEntity = new EntityDeletionOrUpdateAdapter<BookEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all 36 columns, `book_id` included, and matches the row by `book_id`. When no row
        // has that id, nothing is updated and no row is inserted. OR ABORT makes a constraint
        // violation abort this statement.
        return "UPDATE OR ABORT `borrowed_books` SET `book_id` = ?,`title` = ?,`subtitle` = ?,`imprint` = ?,`reading_progress` = ?,`ebook_chapter` = ?,`ebook_position` = ?,`download_progress` = ?,`rating` = ?,`rating_count` = ?,`publishing_year` = ?,`printed_pages_count` = ?,`authors` = ?,`speakers` = ?,`cover_image_id` = ?,`cover_image_url` = ?,`cover_image_aspect_ratio` = ?,`cover_image_placeholder_color` = ?,`about` = ?,`language` = ?,`soft_withdraw_date` = ?,`hard_withdraw_date` = ?,`is_part_of_series` = ?,`series_id` = ?,`series_index` = ?,`is_professional` = ?,`public_url` = ?,`bio` = ?,`is_not_interesting` = ?,`is_marked` = ?,`is_read` = ?,`is_selected` = ?,`media_type` = ?,`release_id` = ?,`audiobook_length` = ?,`open_timestamp` = ? WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookEntity value) {
        if (value.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getImprint() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImprint());
        }
        stmt.bindDouble(5, value.getReadingProgress());
        stmt.bindLong(6, value.getEbookChapter());
        stmt.bindLong(7, value.getEbookPosition());
        stmt.bindDouble(8, value.getDownloadProgress());
        stmt.bindDouble(9, value.getRating());
        stmt.bindLong(10, value.getRatingCount());
        stmt.bindLong(11, value.getPublishingYear());
        stmt.bindLong(12, value.getPrintedPagesCount());
        if (value.getAuthors() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthors());
        }
        if (value.getSpeakers() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSpeakers());
        }
        if (value.getCoverImageId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCoverImageId());
        }
        if (value.getCoverImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoverImageUrl());
        }
        if (value.getCoverImageAspectRatio() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getCoverImageAspectRatio());
        }
        if (value.getCoverImagePlaceholderColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCoverImagePlaceholderColor());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAbout());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLanguage());
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.getSoftWithdrawDate());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.getHardWithdrawDate());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isPartOfSeries() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        if (value.getSeriesId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSeriesId());
        }
        if (value.getSeriesIndex() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getSeriesIndex());
        }
        final int _tmp_3;
        _tmp_3 = value.isProfessional() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        if (value.getPublicUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPublicUrl());
        }
        if (value.getBio() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBio());
        }
        final int _tmp_4;
        _tmp_4 = value.isNotInteresting() ? 1 : 0;
        stmt.bindLong(29, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isMarked() ? 1 : 0;
        stmt.bindLong(30, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isRead() ? 1 : 0;
        stmt.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSelected() ? 1 : 0;
        stmt.bindLong(32, _tmp_7);
        stmt.bindLong(33, value.getMediaType());
        if (value.getReleaseId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getReleaseId());
        }
        if (value.getAudiobookLength() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getAudiobookLength());
        }
        final Long _tmp_8;
        _tmp_8 = __converters.dateToTimestamp(value.getOpenTimestamp());
        if (_tmp_8 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_8);
        }
        // Parameter 37 feeds `WHERE book_id = ?`, so the row found is the one whose id equals the
        // entity's id.
        if (value.getBookId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getBookId());
        }
      }
    };
    // Parameter 1 is the progress value and parameter 2 the book id, which matches the bind order
    // used in both download-progress methods.
    this.__preparedStmtOfUpdateDownloadProgressByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE borrowed_books \n"
                + "        SET download_progress = ?\n"
                + "        WHERE book_id = ?\n"
                + "        ";
        return _query;
      }
    };
    // Four placeholders in order: progress, chapter, position, then book id. updateReadingProgress
    // binds them in exactly that order.
    this.__preparedStmtOfUpdateReadingProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE borrowed_books \n"
                + "        SET reading_progress = ?, ebook_chapter = ?, ebook_position = ?\n"
                + "        WHERE book_id = ?\n"
                + "        ";
        return _query;
      }
    };
    // Writes only `open_timestamp`; the value is converted with the same Date converter as the
    // entity binds.
    this.__preparedStmtOfUpdateOpenTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE borrowed_books \n"
                + "        SET open_timestamp = ?\n"
                + "        WHERE book_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM borrowed_books WHERE book_id = ?";
        return _query;
      }
    };
    // Deletes every row in `borrowed_books` with no parameters; rows in `tracks` are not touched
    // by this statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM borrowed_books";
        return _query;
      }
    };
  }

  /**
   * No converter classes need to be supplied from outside; the only one used is created directly
   * in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object addBook(final BookEntity book, final Continuation<? super Unit> arg1) {
    // The second argument true makes Room run the callable with its transaction executor rather
    // than the plain query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
        // endTransaction in finally rolls the insert back and the exception reaches the caller
        // through the coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookEntity.insert(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateBook(final BookEntity book, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBookEntity.handle(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void updateDownloadProgressByBookId(final String bookId, final float progress) {
    // Throws if the call is made while a coroutine-based transaction is open, because this
    // blocking path would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed out by acquire and must be given back by release; the finally
    // block below does that even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadProgressByBookId.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, progress);
    _argIndex = 2;
    // A null id binds NULL, and `book_id = NULL` is never true in SQL, so a null id updates zero
    // rows without raising an error.
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    // Even a single UPDATE runs inside an explicit transaction here, and it is committed only
    // after executeUpdateDelete returns.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadProgressByBookId.release(_stmt);
    }
  }

  @Override
  public void updateEbookDownloadProgressByBookId(final String bookId, final float progress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadProgressByBookId.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, progress);
    _argIndex = 2;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadProgressByBookId.release(_stmt);
    }
  }

  @Override
  public void updateReadingProgress(final String bookId, final int chapter, final int position,
      final float progress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadingProgress.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, chapter);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 4;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadingProgress.release(_stmt);
    }
  }

  @Override
  public void updateOpenTime(final String bookId, final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpenTime.acquire();
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __converters.dateToTimestamp(date);
    // Parameter 1 is the converted date and parameter 2 the id; this order must match the
    // SET-then-WHERE layout of the statement's SQL.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOpenTime.release(_stmt);
    }
  }

  @Override
  public Object delete(final String bookId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so binding and execution happen on the
        // database thread rather than the caller's.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (bookId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public BookAndTracks findById(final String bookId) {
    final String _sql = "SELECT * FROM borrowed_books WHERE book_id = ? LIMIT 1";
    // Takes a pooled query object sized for one argument; the finally block at the end returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    // The true flag allows Room to hand back an in-memory copy of the cursor, which matters here
    // because the rows are walked twice: once to collect ids and once to build the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Column positions are looked up by name once before any row is read; a missing column
      // throws instead of yielding a wrong position.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfImprint = CursorUtil.getColumnIndexOrThrow(_cursor, "imprint");
      final int _cursorIndexOfReadingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_progress");
      final int _cursorIndexOfEbookChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "ebook_chapter");
      final int _cursorIndexOfEbookPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ebook_position");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_count");
      final int _cursorIndexOfPublishingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing_year");
      final int _cursorIndexOfPrintedPagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "printed_pages_count");
      final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
      final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
      final int _cursorIndexOfCoverImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_id");
      final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_url");
      final int _cursorIndexOfCoverImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_aspect_ratio");
      final int _cursorIndexOfCoverImagePlaceholderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_placeholder_color");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfSoftWithdrawDate = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_withdraw_date");
      final int _cursorIndexOfHardWithdrawDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_withdraw_date");
      final int _cursorIndexOfIsPartOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "is_part_of_series");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfSeriesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "series_index");
      final int _cursorIndexOfIsProfessional = CursorUtil.getColumnIndexOrThrow(_cursor, "is_professional");
      final int _cursorIndexOfPublicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "public_url");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfIsNotInteresting = CursorUtil.getColumnIndexOrThrow(_cursor, "is_not_interesting");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_marked");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
      final int _cursorIndexOfAudiobookLength = CursorUtil.getColumnIndexOrThrow(_cursor, "audiobook_length");
      final int _cursorIndexOfOpenTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "open_timestamp");
      // Maps each book id to an initially empty track list; the relation fetch fills these lists
      // in place.
      final ArrayMap<String, ArrayList<TrackItemEntity>> _collectiontracks = new ArrayMap<String, ArrayList<TrackItemEntity>>();
      // First pass over the rows only registers keys; `getString` is called without a null check,
      // so a NULL `book_id` becomes a null key in the map.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfBookId);
        ArrayList<TrackItemEntity> _tmpTracksCollection = _collectiontracks.get(_tmpKey);
        if (_tmpTracksCollection == null) {
          _tmpTracksCollection = new ArrayList<TrackItemEntity>();
          _collectiontracks.put(_tmpKey, _tmpTracksCollection);
        }
      }
      // Rewinds to before the first row so that moveToFirst below starts the second pass from the
      // top.
      _cursor.moveToPosition(-1);
      // Must run before the book is built, because the list taken from the map below is only
      // filled by this call.
      __fetchRelationshiptracksAsnetPrivevoReaderDataDbEntityTrackItemEntity(_collectiontracks);
      final BookAndTracks _result;
      // LIMIT 1 means at most one row, so only the first row is ever read; an empty cursor yields
      // null.
      if(_cursor.moveToFirst()) {
        final BookEntity _tmpBook;
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpImprint;
        if (_cursor.isNull(_cursorIndexOfImprint)) {
          _tmpImprint = null;
        } else {
          _tmpImprint = _cursor.getString(_cursorIndexOfImprint);
        }
        // Primitive columns are read without an isNull check; on Android a NULL read through
        // getFloat or getInt comes back as 0.
        final float _tmpReadingProgress;
        _tmpReadingProgress = _cursor.getFloat(_cursorIndexOfReadingProgress);
        final int _tmpEbookChapter;
        _tmpEbookChapter = _cursor.getInt(_cursorIndexOfEbookChapter);
        final int _tmpEbookPosition;
        _tmpEbookPosition = _cursor.getInt(_cursorIndexOfEbookPosition);
        final float _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getFloat(_cursorIndexOfDownloadProgress);
        final float _tmpRating;
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        final int _tmpRatingCount;
        _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
        final int _tmpPublishingYear;
        _tmpPublishingYear = _cursor.getInt(_cursorIndexOfPublishingYear);
        final int _tmpPrintedPagesCount;
        _tmpPrintedPagesCount = _cursor.getInt(_cursorIndexOfPrintedPagesCount);
        final String _tmpAuthors;
        if (_cursor.isNull(_cursorIndexOfAuthors)) {
          _tmpAuthors = null;
        } else {
          _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
        }
        final String _tmpSpeakers;
        if (_cursor.isNull(_cursorIndexOfSpeakers)) {
          _tmpSpeakers = null;
        } else {
          _tmpSpeakers = _cursor.getString(_cursorIndexOfSpeakers);
        }
        final String _tmpCoverImageId;
        if (_cursor.isNull(_cursorIndexOfCoverImageId)) {
          _tmpCoverImageId = null;
        } else {
          _tmpCoverImageId = _cursor.getString(_cursorIndexOfCoverImageId);
        }
        final String _tmpCoverImageUrl;
        if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
          _tmpCoverImageUrl = null;
        } else {
          _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl);
        }
        final Double _tmpCoverImageAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCoverImageAspectRatio)) {
          _tmpCoverImageAspectRatio = null;
        } else {
          _tmpCoverImageAspectRatio = _cursor.getDouble(_cursorIndexOfCoverImageAspectRatio);
        }
        final Integer _tmpCoverImagePlaceholderColor;
        if (_cursor.isNull(_cursorIndexOfCoverImagePlaceholderColor)) {
          _tmpCoverImagePlaceholderColor = null;
        } else {
          _tmpCoverImagePlaceholderColor = _cursor.getInt(_cursorIndexOfCoverImagePlaceholderColor);
        }
        final String _tmpAbout;
        if (_cursor.isNull(_cursorIndexOfAbout)) {
          _tmpAbout = null;
        } else {
          _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        // The withdraw and open dates are read as nullable Long first, so a NULL column is passed
        // to fromTimestamp as null rather than as 0.
        final Date _tmpSoftWithdrawDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfSoftWithdrawDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfSoftWithdrawDate);
        }
        _tmpSoftWithdrawDate = __converters.fromTimestamp(_tmp);
        final Date _tmpHardWithdrawDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHardWithdrawDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfHardWithdrawDate);
        }
        _tmpHardWithdrawDate = __converters.fromTimestamp(_tmp_1);
        final boolean _tmpIsPartOfSeries;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPartOfSeries);
        // Any nonzero stored value counts as true, so 1 gives true and 0 gives false.
        _tmpIsPartOfSeries = _tmp_2 != 0;
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final Integer _tmpSeriesIndex;
        if (_cursor.isNull(_cursorIndexOfSeriesIndex)) {
          _tmpSeriesIndex = null;
        } else {
          _tmpSeriesIndex = _cursor.getInt(_cursorIndexOfSeriesIndex);
        }
        final boolean _tmpIsProfessional;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsProfessional);
        _tmpIsProfessional = _tmp_3 != 0;
        final String _tmpPublicUrl;
        if (_cursor.isNull(_cursorIndexOfPublicUrl)) {
          _tmpPublicUrl = null;
        } else {
          _tmpPublicUrl = _cursor.getString(_cursorIndexOfPublicUrl);
        }
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        final boolean _tmpIsNotInteresting;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotInteresting);
        _tmpIsNotInteresting = _tmp_4 != 0;
        final boolean _tmpIsMarked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMarked);
        _tmpIsMarked = _tmp_5 != 0;
        final boolean _tmpIsRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_6 != 0;
        final boolean _tmpIsSelected;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_7 != 0;
        final int _tmpMediaType;
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
        final String _tmpReleaseId;
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          _tmpReleaseId = null;
        } else {
          _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
        }
        final Integer _tmpAudiobookLength;
        if (_cursor.isNull(_cursorIndexOfAudiobookLength)) {
          _tmpAudiobookLength = null;
        } else {
          _tmpAudiobookLength = _cursor.getInt(_cursorIndexOfAudiobookLength);
        }
        final Date _tmpOpenTimestamp;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOpenTimestamp)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfOpenTimestamp);
        }
        _tmpOpenTimestamp = __converters.fromTimestamp(_tmp_8);
        // The 36 constructor arguments follow the same order as the table's column list.
        _tmpBook = new BookEntity(_tmpBookId,_tmpTitle,_tmpSubtitle,_tmpImprint,_tmpReadingProgress,_tmpEbookChapter,_tmpEbookPosition,_tmpDownloadProgress,_tmpRating,_tmpRatingCount,_tmpPublishingYear,_tmpPrintedPagesCount,_tmpAuthors,_tmpSpeakers,_tmpCoverImageId,_tmpCoverImageUrl,_tmpCoverImageAspectRatio,_tmpCoverImagePlaceholderColor,_tmpAbout,_tmpLanguage,_tmpSoftWithdrawDate,_tmpHardWithdrawDate,_tmpIsPartOfSeries,_tmpSeriesId,_tmpSeriesIndex,_tmpIsProfessional,_tmpPublicUrl,_tmpBio,_tmpIsNotInteresting,_tmpIsMarked,_tmpIsRead,_tmpIsSelected,_tmpMediaType,_tmpReleaseId,_tmpAudiobookLength,_tmpOpenTimestamp);
        // Fetches the list that the relation pass filled for this id. The fallback to a new empty
        // list applies only when the id is not in the map.
        ArrayList<TrackItemEntity> _tmpTracksCollection_1 = _collectiontracks.get(_cursor.getString(_cursorIndexOfBookId));
        if (_tmpTracksCollection_1 == null) {
          _tmpTracksCollection_1 = new ArrayList<TrackItemEntity>();
        }
        _result = new BookAndTracks(_tmpBook,_tmpTracksCollection_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit path, including
      // exceptions thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Date getOpenTimestamp(final String bookId) {
    final String _sql = "SELECT open_timestamp FROM borrowed_books WHERE book_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag disables the copy option because this single-column cursor is read at most
    // once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Date _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // Column 0 is `open_timestamp`, since it is the only selected column.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = __converters.fromTimestamp(_tmp);
      } else {
        // Null is returned both when the book is absent and when its timestamp is NULL, so a
        // caller cannot tell those two cases apart from this value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getBooksAndTracks(final Continuation<? super List<BookAndTracks>> arg0) {
    final String _sql = "SELECT * FROM borrowed_books";
    // The query object is created before dispatch with no arguments and released in the callable's
    // finally block once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is linked to the coroutine, so cancelling the coroutine can
    // interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the work is not wrapped in a transaction; the book query and the track
    // query run as separate reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookAndTracks>>() {
      @Override
      public List<BookAndTracks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfImprint = CursorUtil.getColumnIndexOrThrow(_cursor, "imprint");
          final int _cursorIndexOfReadingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_progress");
          final int _cursorIndexOfEbookChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "ebook_chapter");
          final int _cursorIndexOfEbookPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ebook_position");
          final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_count");
          final int _cursorIndexOfPublishingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing_year");
          final int _cursorIndexOfPrintedPagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "printed_pages_count");
          final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
          final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
          final int _cursorIndexOfCoverImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_id");
          final int _cursorIndexOfCoverImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_url");
          final int _cursorIndexOfCoverImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_aspect_ratio");
          final int _cursorIndexOfCoverImagePlaceholderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image_placeholder_color");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfSoftWithdrawDate = CursorUtil.getColumnIndexOrThrow(_cursor, "soft_withdraw_date");
          final int _cursorIndexOfHardWithdrawDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hard_withdraw_date");
          final int _cursorIndexOfIsPartOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "is_part_of_series");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfSeriesIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "series_index");
          final int _cursorIndexOfIsProfessional = CursorUtil.getColumnIndexOrThrow(_cursor, "is_professional");
          final int _cursorIndexOfPublicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "public_url");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfIsNotInteresting = CursorUtil.getColumnIndexOrThrow(_cursor, "is_not_interesting");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_marked");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "release_id");
          final int _cursorIndexOfAudiobookLength = CursorUtil.getColumnIndexOrThrow(_cursor, "audiobook_length");
          final int _cursorIndexOfOpenTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "open_timestamp");
          // Same two-pass scheme as findById: gather every book id with an empty list, fetch all
          // tracks for those ids, then build one result per row.
          final ArrayMap<String, ArrayList<TrackItemEntity>> _collectionTracks = new ArrayMap<String, ArrayList<TrackItemEntity>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfBookId);
            ArrayList<TrackItemEntity> _tmpTracksCollection = _collectionTracks.get(_tmpKey);
            if (_tmpTracksCollection == null) {
              _tmpTracksCollection = new ArrayList<TrackItemEntity>();
              _collectionTracks.put(_tmpKey, _tmpTracksCollection);
            }
          }
          // Rewind before the second pass; the while(moveToNext) loop below then starts again at
          // row 0.
          _cursor.moveToPosition(-1);
          __fetchRelationshiptracksAsnetPrivevoReaderDataDbEntityTrackItemEntity(_collectionTracks);
          // Pre-sized to the row count, so three books give a list with capacity 3 that grows no
          // further.
          final List<BookAndTracks> _result = new ArrayList<BookAndTracks>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookEntity _tmpBook;
            final String _tmpBookId;
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpImprint;
            if (_cursor.isNull(_cursorIndexOfImprint)) {
              _tmpImprint = null;
            } else {
              _tmpImprint = _cursor.getString(_cursorIndexOfImprint);
            }
            final float _tmpReadingProgress;
            _tmpReadingProgress = _cursor.getFloat(_cursorIndexOfReadingProgress);
            final int _tmpEbookChapter;
            _tmpEbookChapter = _cursor.getInt(_cursorIndexOfEbookChapter);
            final int _tmpEbookPosition;
            _tmpEbookPosition = _cursor.getInt(_cursorIndexOfEbookPosition);
            final float _tmpDownloadProgress;
            _tmpDownloadProgress = _cursor.getFloat(_cursorIndexOfDownloadProgress);
            final float _tmpRating;
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            final int _tmpPublishingYear;
            _tmpPublishingYear = _cursor.getInt(_cursorIndexOfPublishingYear);
            final int _tmpPrintedPagesCount;
            _tmpPrintedPagesCount = _cursor.getInt(_cursorIndexOfPrintedPagesCount);
            final String _tmpAuthors;
            if (_cursor.isNull(_cursorIndexOfAuthors)) {
              _tmpAuthors = null;
            } else {
              _tmpAuthors = _cursor.getString(_cursorIndexOfAuthors);
            }
            final String _tmpSpeakers;
            if (_cursor.isNull(_cursorIndexOfSpeakers)) {
              _tmpSpeakers = null;
            } else {
              _tmpSpeakers = _cursor.getString(_cursorIndexOfSpeakers);
            }
            final String _tmpCoverImageId;
            if (_cursor.isNull(_cursorIndexOfCoverImageId)) {
              _tmpCoverImageId = null;
            } else {
              _tmpCoverImageId = _cursor.getString(_cursorIndexOfCoverImageId);
            }
            final String _tmpCoverImageUrl;
            if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
              _tmpCoverImageUrl = null;
            } else {
              _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl);
            }
            final Double _tmpCoverImageAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCoverImageAspectRatio)) {
              _tmpCoverImageAspectRatio = null;
            } else {
              _tmpCoverImageAspectRatio = _cursor.getDouble(_cursorIndexOfCoverImageAspectRatio);
            }
            final Integer _tmpCoverImagePlaceholderColor;
            if (_cursor.isNull(_cursorIndexOfCoverImagePlaceholderColor)) {
              _tmpCoverImagePlaceholderColor = null;
            } else {
              _tmpCoverImagePlaceholderColor = _cursor.getInt(_cursorIndexOfCoverImagePlaceholderColor);
            }
            final String _tmpAbout;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final Date _tmpSoftWithdrawDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfSoftWithdrawDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfSoftWithdrawDate);
            }
            _tmpSoftWithdrawDate = __converters.fromTimestamp(_tmp);
            final Date _tmpHardWithdrawDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHardWithdrawDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfHardWithdrawDate);
            }
            _tmpHardWithdrawDate = __converters.fromTimestamp(_tmp_1);
            final boolean _tmpIsPartOfSeries;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPartOfSeries);
            _tmpIsPartOfSeries = _tmp_2 != 0;
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final Integer _tmpSeriesIndex;
            if (_cursor.isNull(_cursorIndexOfSeriesIndex)) {
              _tmpSeriesIndex = null;
            } else {
              _tmpSeriesIndex = _cursor.getInt(_cursorIndexOfSeriesIndex);
            }
            final boolean _tmpIsProfessional;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsProfessional);
            _tmpIsProfessional = _tmp_3 != 0;
            final String _tmpPublicUrl;
            if (_cursor.isNull(_cursorIndexOfPublicUrl)) {
              _tmpPublicUrl = null;
            } else {
              _tmpPublicUrl = _cursor.getString(_cursorIndexOfPublicUrl);
            }
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            final boolean _tmpIsNotInteresting;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotInteresting);
            _tmpIsNotInteresting = _tmp_4 != 0;
            final boolean _tmpIsMarked;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMarked);
            _tmpIsMarked = _tmp_5 != 0;
            final boolean _tmpIsRead;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_6 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_7 != 0;
            final int _tmpMediaType;
            _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
            final String _tmpReleaseId;
            if (_cursor.isNull(_cursorIndexOfReleaseId)) {
              _tmpReleaseId = null;
            } else {
              _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
            }
            final Integer _tmpAudiobookLength;
            if (_cursor.isNull(_cursorIndexOfAudiobookLength)) {
              _tmpAudiobookLength = null;
            } else {
              _tmpAudiobookLength = _cursor.getInt(_cursorIndexOfAudiobookLength);
            }
            final Date _tmpOpenTimestamp;
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOpenTimestamp)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfOpenTimestamp);
            }
            _tmpOpenTimestamp = __converters.fromTimestamp(_tmp_8);
            _tmpBook = new BookEntity(_tmpBookId,_tmpTitle,_tmpSubtitle,_tmpImprint,_tmpReadingProgress,_tmpEbookChapter,_tmpEbookPosition,_tmpDownloadProgress,_tmpRating,_tmpRatingCount,_tmpPublishingYear,_tmpPrintedPagesCount,_tmpAuthors,_tmpSpeakers,_tmpCoverImageId,_tmpCoverImageUrl,_tmpCoverImageAspectRatio,_tmpCoverImagePlaceholderColor,_tmpAbout,_tmpLanguage,_tmpSoftWithdrawDate,_tmpHardWithdrawDate,_tmpIsPartOfSeries,_tmpSeriesId,_tmpSeriesIndex,_tmpIsProfessional,_tmpPublicUrl,_tmpBio,_tmpIsNotInteresting,_tmpIsMarked,_tmpIsRead,_tmpIsSelected,_tmpMediaType,_tmpReleaseId,_tmpAudiobookLength,_tmpOpenTimestamp);
            // Books whose ids got no tracks still end up with a list: the empty one placed in the
            // map by the first pass.
            ArrayList<TrackItemEntity> _tmpTracksCollection_1 = _collectionTracks.get(_cursor.getString(_cursorIndexOfBookId));
            if (_tmpTracksCollection_1 == null) {
              _tmpTracksCollection_1 = new ArrayList<TrackItemEntity>();
            }
            final BookAndTracks _item;
            _item = new BookAndTracks(_tmpBook,_tmpTracksCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Fills the lists in `_map` with TrackItemEntity rows whose `book_id` is among the map's keys.
   * It works in place through the lists it is given and returns nothing.
   */
  private void __fetchRelationshiptracksAsnetPrivevoReaderDataDbEntityTrackItemEntity(
      final ArrayMap<String, ArrayList<TrackItemEntity>> _map) {
    ArrayMap<String, ArrayList<TrackItemEntity>> __tmpInnerMap = null;
    int __tmpIndex = 0;
    int __mapIndex = 0;
    int __limit = 0;
    final Set<String> _keySet = _map.keySet();
    // With no ids there is nothing to query, and an `IN ()` with zero placeholders is never built.
    if (_keySet.isEmpty()) {
      return;
    }
    // Too many keys would exceed SQLite's bind-parameter limit, so the keys are split into chunks
    // of at most MAX_BIND_PARAMETER_CNT. With that constant at 999, 2100 keys become chunks of
    // 999, 999 and 102, each handled by a recursive call that takes the else branch.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively load in batches of at most MAX_BIND_PARAMETER_CNT keys
      __tmpInnerMap = new ArrayMap<String, ArrayList<TrackItemEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      __mapIndex = 0;
      __limit = _map.size();
      while (__mapIndex < __limit) {
        // The inner map stores the same list objects as `_map`, so tracks added during a batch
        // land directly in the caller's lists.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        // When a chunk is full it is fetched, and a fresh map starts the next chunk with its
        // counter reset to 0.
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptracksAsnetPrivevoReaderDataDbEntityTrackItemEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<TrackItemEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // Fetches the last, partial chunk; when the key count is an exact multiple of the limit, the
      // counter is 0 here and nothing more is sent.
      if (__tmpIndex > 0) {
        __fetchRelationshiptracksAsnetPrivevoReaderDataDbEntityTrackItemEntity(__tmpInnerMap);
      }
    } else {
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Columns are listed explicitly in a fixed order; the hard-coded cursor indices below depend
      // on exactly this order.
      _stringBuilder.append("SELECT `track_id`,`book_id`,`release_id`,`title`,`duration_enc`,`track_number`,`release_tracks_count`,`offline_url`,`duration`,`local_file_path`,`download_status`,`download_failure_reason`,`download_attempt`,`added_at` FROM `tracks` WHERE `book_id` IN (");
      final int _inputSize = _keySet.size();
      // Appends one placeholder per key with commas between them, so three keys give `IN (?,?,?)`.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // The argument count equals the key count, because the IN list holds the only placeholders
      // in the query.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Keys are bound in the set's iteration order; this does not affect the IN match. A null key
      // binds NULL, which IN never matches, so its list stays empty.
      for (String _item : _keySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      // The copy option is off because this cursor is read in a single forward pass.
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        // Looked up by name and not with the throwing variant; if the column is absent, the method
        // returns and every list stays as it was.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "book_id");
        if (_itemKeyIndex == -1) {
          return;
        }
        // Fixed positions 0–13 follow the SELECT column list one to one, so they need no name
        // lookup.
        final int _cursorIndexOfTrackId = 0;
        final int _cursorIndexOfBookId = 1;
        final int _cursorIndexOfReleaseId = 2;
        final int _cursorIndexOfTitle = 3;
        final int _cursorIndexOfDurationEnc = 4;
        final int _cursorIndexOfTrackNumber = 5;
        final int _cursorIndexOfReleaseTracksCount = 6;
        final int _cursorIndexOfOfflineUrl = 7;
        final int _cursorIndexOfDuration = 8;
        final int _cursorIndexOfLocalFilePath = 9;
        final int _cursorIndexOfDownloadStatus = 10;
        final int _cursorIndexOfDownloadFailureReason = 11;
        final int _cursorIndexOfDownloadAttempt = 12;
        final int _cursorIndexOfAddedAt = 13;
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row is kept only if its id is a key in the map this call received; otherwise the row
          // is skipped.
          final ArrayList<TrackItemEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TrackItemEntity _item_1;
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
            // Duration is a primitive long, so a NULL column is read as 0; the string-typed
            // duration column before it keeps NULL as null.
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
            // Status and failure reason are stored as text and turned into enum values by the
            // shared converter; a NULL column is passed on as null.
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
            // The added-at time goes through the same Long-to-Date conversion as the book dates.
            _tmpAddedAt = __converters.fromTimestamp(_tmp_2);
            // The 14 arguments match the 14 selected columns in order.
            _item_1 = new TrackItemEntity(_tmpTrackId,_tmpBookId,_tmpReleaseId,_tmpTitle,_tmpDurationEnc,_tmpTrackNumber,_tmpReleaseTracksCount,_tmpOfflineUrl,_tmpDuration,_tmpLocalFilePath,_tmpDownloadStatus,_tmpDownloadFailureReason,_tmpDownloadAttempt,_tmpAddedAt);
            // Tracks are appended in cursor order; the query has no ORDER BY, so their order
            // within a list is whatever order SQLite returns them in.
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        // Only the cursor is closed in this finally block, on every exit path including the early
        // return when the key column is absent.
        _cursor.close();
      }
    }
  }
}
