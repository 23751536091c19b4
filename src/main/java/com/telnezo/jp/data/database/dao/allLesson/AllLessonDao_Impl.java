/*
 * Stores and reads lesson rows in the SQLite table all_lesson through Room. Inserts go through an
 * adapter that binds seventeen columns in a fixed order and replaces any existing row that
 * conflicts on a key. clear empties the table. Three reads filter by login and language: one
 * returns a list directly, one returns a Flow that re-runs when all_lesson changes, and one caps
 * the row count with LIMIT. The AppearsIn integer list passes through the shared converter field
 * when written and when read back.
 */
package com.telnezo.jp.data.database.dao.allLesson;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnezo.jp.utils.typeConvertors.IntListTypeConvertor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class AllLessonDao_Impl implements AllLessonDao {
  // One converter instance is shared by the insert binding and by every read method, turning the
  // AppearsIn list into the stored string and back again.
  private final IntListTypeConvertor __intListTypeConvertor = new IntListTypeConvertor();

  // Every statement and query runs on this database, and its transaction state and table-change
  // tracking apply to all of them.
  private final RoomDatabase __db;

  // Built once in the constructor so the compiled INSERT statement can be reused across
  // insertLesson calls instead of being prepared each time.
  private final EntityInsertionAdapter<AllLessonEntity> __insertionAdapterOfAllLessonEntity;

  // Shared DELETE statement; each acquire in clear must be matched by a release so the statement
  // can be handed out again later.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Both reusable statements are set up here and tied to the same database, so they must be
  // created before any DAO method runs.
  public AllLessonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllLessonEntity = new EntityInsertionAdapter<AllLessonEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 17, and bind below must use the same
        // positions. For example, AppearsIn is the twelfth column, so it is bound at index 12. OR
        // REPLACE deletes a conflicting row and inserts the new one instead of failing the insert.
        return "INSERT OR REPLACE INTO `all_lesson` (`LessonId`,`Title`,`Focus`,`LayoutType`,`PostDate`,`Duration`,`OrderNumber`,`Number`,`Thumbnail`,`Locked`,`IsCompleted`,`AppearsIn`,`PathTitle`,`OriginalOrder`,`LEVEL`,`login`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable string fields are bound as SQL NULL instead of a string. Primitive ints are bound
      // as longs, and booleans are bound as 1 or 0, so each placeholder gets a value.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final AllLessonEntity value) {
        // LessonId is an int widened to long for binding; reads narrow it back with getInt.
        stmt.bindLong(1, value.getLessonId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFocus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFocus());
        }
        if (value.getLayoutType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLayoutType());
        }
        if (value.getPostDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPostDate());
        }
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getOrderNumber());
        stmt.bindLong(8, value.getNumber());
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        final int _tmp;
        // Locked is stored as an integer: true becomes 1 and false becomes 0. Reads treat any
        // non-zero value as true.
        _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        // IsCompleted is encoded the same way as Locked, at position 11.
        _tmp_1 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // The list is converted to a single string first. If the converter returns null, the
        // column gets SQL NULL instead of a string.
        final String _tmp_2 = __intListTypeConvertor.to(value.getAppearsIn());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getPathTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPathTitle());
        }
        // OriginalOrder is a primitive, so it is always bound and never NULL.
        stmt.bindLong(14, value.getOriginalOrder());
        if (value.getLevel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLevel());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLanguage());
        }
      }
    };
    // The DELETE has no WHERE clause, so it removes the rows of every login and language, not just
    // the current user's rows.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM all_lesson;";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    // This check stops the blocking call from running inside a coroutine transaction that Room has
    // open on another context.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally. It goes
    // back to the pool even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is returned by executeUpdateDelete but is not used.
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // All given entities are inserted in one transaction, so a failure on any of them rolls back the
  // whole batch. The returned row ids follow the input order: three entities give three ids, and
  // no arguments give an empty list.
  @Override
  public List<Long> insertLesson(final AllLessonEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When OR REPLACE removes a conflicting row, the id returned for that entity is the rowid of
      // the newly inserted row.
      List<Long> _result = __insertionAdapterOfAllLessonEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of every row that matches both login and language, in no defined order because
  // the SQL has no ORDER BY. A null argument binds NULL, and since login = NULL is never true in
  // SQL, a null login or language returns an empty list.
  @Override
  public List<AllLessonEntity> queryLessons(final String login, final String language) {
    final String _sql = "SELECT * FROM all_lesson WHERE login = ? AND language = ?;";
    // The pooled query is acquired with room for two arguments and is released in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag requests the cursor as it is, without copying it first. Rows are read one at
    // a time while the cursor stays open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once by name before the loop, so the column order of SELECT *
      // does not matter. A missing column makes the lookup throw before any row is read.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "Focus");
      final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "LayoutType");
      final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostDate");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "Thumbnail");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCompleted");
      final int _cursorIndexOfAppearsIn = CursorUtil.getColumnIndexOrThrow(_cursor, "AppearsIn");
      final int _cursorIndexOfPathTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "PathTitle");
      final int _cursorIndexOfOriginalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "OriginalOrder");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "LEVEL");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // The list is presized to the cursor's row count, so adding every row does not make it grow.
      final List<AllLessonEntity> _result = new ArrayList<AllLessonEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AllLessonEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final String _tmpTitle;
        // The null check keeps a NULL column as a Java null instead of reading it through
        // getString.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFocus;
        if (_cursor.isNull(_cursorIndexOfFocus)) {
          _tmpFocus = null;
        } else {
          _tmpFocus = _cursor.getString(_cursorIndexOfFocus);
        }
        final String _tmpLayoutType;
        if (_cursor.isNull(_cursorIndexOfLayoutType)) {
          _tmpLayoutType = null;
        } else {
          _tmpLayoutType = _cursor.getString(_cursorIndexOfLayoutType);
        }
        final String _tmpPostDate;
        if (_cursor.isNull(_cursorIndexOfPostDate)) {
          _tmpPostDate = null;
        } else {
          _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
        }
        final int _tmpDuration;
        // Duration, OrderNumber and Number are read as ints, matching the longs bound from int
        // fields at insert time.
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        // Any non-zero stored value means true. For example, 1 gives true and 0 gives false.
        _tmpLocked = _tmp != 0;
        final boolean _tmpIsCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
        _tmpIsCompleted = _tmp_1 != 0;
        final List<Integer> _tmpAppearsIn;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAppearsIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAppearsIn);
        }
        // The converter gets either the stored string or null and returns the list that goes
        // straight into the entity.
        _tmpAppearsIn = __intListTypeConvertor.from(_tmp_2);
        final String _tmpPathTitle;
        if (_cursor.isNull(_cursorIndexOfPathTitle)) {
          _tmpPathTitle = null;
        } else {
          _tmpPathTitle = _cursor.getString(_cursorIndexOfPathTitle);
        }
        final int _tmpOriginalOrder;
        _tmpOriginalOrder = _cursor.getInt(_cursorIndexOfOriginalOrder);
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        // Constructor arguments follow the same column order used by the insert, from LessonId
        // through language.
        _item = new AllLessonEntity(_tmpLessonId,_tmpTitle,_tmpFocus,_tmpLayoutType,_tmpPostDate,_tmpDuration,_tmpOrderNumber,_tmpNumber,_tmpThumbnail,_tmpLocked,_tmpIsCompleted,_tmpAppearsIn,_tmpPathTitle,_tmpOriginalOrder,_tmpLevel,_tmpLogin,_tmpLanguage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building an entity throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that runs the login and language query when collected and runs it again each
  // time Room sees a write to all_lesson, such as insertLesson or clear. A null argument gives
  // empty lists, for the same reason as in queryLessons.
  @Override
  public Flow<List<AllLessonEntity>> queryLessonsFlow(final String login, final String language) {
    final String _sql = "SELECT * FROM all_lesson WHERE login = ? AND language = ?;";
    // This query is bound once here and reused for every re-run of the callable, so it is not
    // released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The table array names all_lesson as the only table watched for changes. The false flag means
    // the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"all_lesson"}, new Callable<List<AllLessonEntity>>() {
      @Override
      @NonNull
      public List<AllLessonEntity> call() throws Exception {
        // Each re-run opens a new cursor and closes it in finally, but the bound statement stays
        // alive for later emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "Focus");
          final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "LayoutType");
          final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostDate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "Thumbnail");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCompleted");
          final int _cursorIndexOfAppearsIn = CursorUtil.getColumnIndexOrThrow(_cursor, "AppearsIn");
          final int _cursorIndexOfPathTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "PathTitle");
          final int _cursorIndexOfOriginalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "OriginalOrder");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "LEVEL");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Each emission builds a new list, presized to that run's row count.
          final List<AllLessonEntity> _result = new ArrayList<AllLessonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AllLessonEntity _item;
            final int _tmpLessonId;
            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFocus;
            if (_cursor.isNull(_cursorIndexOfFocus)) {
              _tmpFocus = null;
            } else {
              _tmpFocus = _cursor.getString(_cursorIndexOfFocus);
            }
            final String _tmpLayoutType;
            if (_cursor.isNull(_cursorIndexOfLayoutType)) {
              _tmpLayoutType = null;
            } else {
              _tmpLayoutType = _cursor.getString(_cursorIndexOfLayoutType);
            }
            final String _tmpPostDate;
            if (_cursor.isNull(_cursorIndexOfPostDate)) {
              _tmpPostDate = null;
            } else {
              _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            final boolean _tmpIsCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_1 != 0;
            final List<Integer> _tmpAppearsIn;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAppearsIn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAppearsIn);
            }
            // AppearsIn is decoded through the same converter field used by the blocking reads.
            _tmpAppearsIn = __intListTypeConvertor.from(_tmp_2);
            final String _tmpPathTitle;
            if (_cursor.isNull(_cursorIndexOfPathTitle)) {
              _tmpPathTitle = null;
            } else {
              _tmpPathTitle = _cursor.getString(_cursorIndexOfPathTitle);
            }
            final int _tmpOriginalOrder;
            _tmpOriginalOrder = _cursor.getInt(_cursorIndexOfOriginalOrder);
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            // Each emitted list holds new entity objects built from the current table contents.
            _item = new AllLessonEntity(_tmpLessonId,_tmpTitle,_tmpFocus,_tmpLayoutType,_tmpPostDate,_tmpDuration,_tmpOrderNumber,_tmpNumber,_tmpThumbnail,_tmpLocked,_tmpIsCompleted,_tmpAppearsIn,_tmpPathTitle,_tmpOriginalOrder,_tmpLevel,_tmpLogin,_tmpLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is finalized, so its lifetime
      // follows the Flow's callable and not any single query run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read, despite the Flow in its name: it returns at most number rows for the login and
  // language. For example, 5 gives up to five rows, and 0 gives an empty list. With no ORDER BY,
  // which rows fall inside the limit is not defined.
  @Override
  public List<AllLessonEntity> queryLessonsFlow(final String login, final String language,
      final int number) {
    final String _sql = "SELECT * FROM all_lesson WHERE login = ? AND language = ? LIMIT ?;";
    // Three arguments are reserved: login, language and the LIMIT value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 3;
    // The limit is bound as a long. In SQLite a negative LIMIT means no limit, so -1 returns every
    // matching row.
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "Focus");
      final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "LayoutType");
      final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PostDate");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "Thumbnail");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCompleted");
      final int _cursorIndexOfAppearsIn = CursorUtil.getColumnIndexOrThrow(_cursor, "AppearsIn");
      final int _cursorIndexOfPathTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "PathTitle");
      final int _cursorIndexOfOriginalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "OriginalOrder");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "LEVEL");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // Apart from the LIMIT, each row is mapped exactly as in queryLessons.
      final List<AllLessonEntity> _result = new ArrayList<AllLessonEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AllLessonEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFocus;
        if (_cursor.isNull(_cursorIndexOfFocus)) {
          _tmpFocus = null;
        } else {
          _tmpFocus = _cursor.getString(_cursorIndexOfFocus);
        }
        final String _tmpLayoutType;
        if (_cursor.isNull(_cursorIndexOfLayoutType)) {
          _tmpLayoutType = null;
        } else {
          _tmpLayoutType = _cursor.getString(_cursorIndexOfLayoutType);
        }
        final String _tmpPostDate;
        if (_cursor.isNull(_cursorIndexOfPostDate)) {
          _tmpPostDate = null;
        } else {
          _tmpPostDate = _cursor.getString(_cursorIndexOfPostDate);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        final boolean _tmpIsCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
        _tmpIsCompleted = _tmp_1 != 0;
        final List<Integer> _tmpAppearsIn;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAppearsIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAppearsIn);
        }
        // The stored AppearsIn string, or null, is turned back into the entity's list by the
        // shared converter.
        _tmpAppearsIn = __intListTypeConvertor.from(_tmp_2);
        final String _tmpPathTitle;
        if (_cursor.isNull(_cursorIndexOfPathTitle)) {
          _tmpPathTitle = null;
        } else {
          _tmpPathTitle = _cursor.getString(_cursorIndexOfPathTitle);
        }
        final int _tmpOriginalOrder;
        _tmpOriginalOrder = _cursor.getInt(_cursorIndexOfOriginalOrder);
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        // Arguments are passed in the same order as the insert columns, so a row written by
        // insertLesson reads back into the same fields.
        _item = new AllLessonEntity(_tmpLessonId,_tmpTitle,_tmpFocus,_tmpLayoutType,_tmpPostDate,_tmpDuration,_tmpOrderNumber,_tmpNumber,_tmpThumbnail,_tmpLocked,_tmpIsCompleted,_tmpAppearsIn,_tmpPathTitle,_tmpOriginalOrder,_tmpLevel,_tmpLogin,_tmpLanguage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released only after the cursor is closed, because the cursor depends on the
      // statement during the loop.
      _statement.release();
    }
  }

  // Returns an empty list, so the database has to supply no converters to this class; the list
  // converter is created directly in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
