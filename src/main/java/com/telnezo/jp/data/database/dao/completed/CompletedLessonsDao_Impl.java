/*
 * Stores and queries completed-lesson rows in the completed_lessons_2 table, each tied to a login
 * and language pair, on the Room database passed to the constructor. The constructor builds two
 * entity adapters and two shared delete statements once, and later calls reuse them. Each write
 * runs in its own transaction, which is marked successful only if every step finishes. Reads bind
 * language and login, walk a cursor and rebuild entities, and one IntListTypeConvertor turns the
 * appearsIn list to and from its stored text. The update and path methods hand their work to
 * CompletedLessonsDao.DefaultImpls and pass this object, so those defaults call back into the
 * queries here.
 */
package com.telnezo.jp.data.database.dao.completed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class CompletedLessonsDao_Impl implements CompletedLessonsDao {
  private final RoomDatabase __db;

  /**
   * One converter instance serves the insert binding, all() and countOfCompleted(), so appearsIn
   * is written and read back through the same object.
   */
  private final IntListTypeConvertor __intListTypeConvertor = new IntListTypeConvertor();

  /**
   * Built once in the constructor and reused by every insert call; the adapter binds each entity
   * into its compiled INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter<CompletedLessonEntity> __insertionAdapterOfCompletedLessonEntity;

  private final EntityDeletionOrUpdateAdapter<CompletedLessonEntity> __deletionAdapterOfCompletedLessonEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClear_1;

  public CompletedLessonsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompletedLessonEntity = new EntityInsertionAdapter<CompletedLessonEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key overwrite it instead of
        // failing, so inserting an already completed lesson again does not throw.
        return "INSERT OR REPLACE INTO `completed_lessons_2` (`lessonId`,`appearsIn`,`login`,`language`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final CompletedLessonEntity entity) {
        // Bind indexes 1 to 4 must follow the column list above. A null appearsIn text, login or
        // language is bound as SQL NULL rather than skipped.
        statement.bindLong(1, entity.getLessonId());
        final String _tmp = __intListTypeConvertor.to(entity.getAppearsIn());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getLogin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLanguage());
        }
      }
    };
    this.__deletionAdapterOfCompletedLessonEntity = new EntityDeletionOrUpdateAdapter<CompletedLessonEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on lessonId, login and language only, so appearsIn plays no part in deletion.
        // Because NULL = NULL is not true in SQL, an entity with a null login or language deletes
        // nothing.
        return "DELETE FROM `completed_lessons_2` WHERE `lessonId` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final CompletedLessonEntity entity) {
        statement.bindLong(1, entity.getLessonId());
        if (entity.getLogin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLanguage());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Language comes first here, so clear(login, language) binds its second argument to index
        // 1.
        final String _query = "DELETE FROM completed_lessons_2 WHERE language = ? AND login = ?;";
        return _query;
      }
    };
    // Both the stored value and the argument are wrapped in the separator, so every id, the first
    // and last included, sits between two separators. For pathId 3 the pattern is %, separator, 3,
    // separator, %, which cannot match inside 13 or 31.
    this.__preparedStmtOfClear_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is pathId, language, login. A row goes when pathId is one of the ids
        // in its stored appearsIn list, which IntListTypeConvertor joins with |-*-*-*|.
        final String _query = "DELETE FROM completed_lessons_2 WHERE '|-*-*-*|' || appearsIn || '|-*-*-*|' LIKE '%|-*-*-*|' || ? || '|-*-*-*|%' AND language = ? AND login = ?;";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final CompletedLessonEntity... lessons) {
    // Room's check that this blocking call is not made inside a suspending transaction, done
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList gives one SQLite row id per entity, in argument order; with no
      // arguments the list is empty.
      final List<Long> _result = __insertionAdapterOfCompletedLessonEntity.insertAndReturnIdsList(lessons);
      // The transaction commits only if setTransactionSuccessful runs; if insert throws,
      // endTransaction in finally rolls back every row of this call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CompletedLessonEntity... lessons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed DELETE once per entity within this single transaction, so
      // either all given lessons are removed or none are.
      __deletionAdapterOfCompletedLessonEntity.handleMultiple(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final String login, final String language,
      final CompletedLessonEntity... lessons) {
    // Wraps the default interface logic in one transaction so its several DAO calls commit
    // together; no suspending-transaction assertion is made here.
    __db.beginTransaction();
    try {
      CompletedLessonsDao.DefaultImpls.update(this, login, language, lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePath(final int pathId, final List<CompletedLessonEntity> lessons,
      final String login, final String language) {
    // The default updatePath body runs with this DAO, and any exception it throws skips
    // setTransactionSuccessful, so the whole path update rolls back.
    __db.beginTransaction();
    try {
      CompletedLessonsDao.DefaultImpls.updatePath(this, pathId, lessons, login, language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CompletedLessonEntity> allForPath(final int pathId, final String login,
      final String language) {
    // Runs the default body directly, with no transaction of its own; its reads go through the
    // query methods of this class.
    return CompletedLessonsDao.DefaultImpls.allForPath(this, pathId, login, language);
  }

  @Override
  public List<CountOfCompletedLessonsInPath> allGroupByPathId(final String login,
      final String language) {
    return CompletedLessonsDao.DefaultImpls.allGroupByPathId(this, login, language);
  }

  @Override
  public void clear(final String login, final String language) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the outer finally, so it
    // goes back even when execution or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    // Index 1 is language and index 2 is login, matching the SQL order rather than the parameter
    // order.
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, login);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void clear(final int pathId, final String login, final String language) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear_1.acquire();
    int _argIndex = 1;
    // pathId is bound as an integer; SQLite turns it into text for the || concatenation, so 3
    // takes part in the pattern as the string 3.
    _stmt.bindLong(_argIndex, pathId);
    _argIndex = 2;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 3;
    if (login == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, login);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear_1.release(_stmt);
    }
  }

  @Override
  public List<CompletedLessonEntity> all(final String login, final String language) {
    final String _sql = "SELECT * FROM completed_lessons_2 WHERE language = ? AND login = ?;";
    // Pooled query with two argument slots, released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of giving -1.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfAppearsIn = CursorUtil.getColumnIndexOrThrow(_cursor, "appearsIn");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // Presized to the row count; an empty result gives an empty list, not null.
      final List<CompletedLessonEntity> _result = new ArrayList<CompletedLessonEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompletedLessonEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final List<Integer> _tmpAppearsIn;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAppearsIn)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAppearsIn);
        }
        // A NULL appearsIn column reaches the converter as null, and the converter decides what
        // that becomes.
        _tmpAppearsIn = __intListTypeConvertor.from(_tmp);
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
        _item = new CompletedLessonEntity(_tmpLessonId,_tmpAppearsIn,_tmpLogin,_tmpLanguage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countOfCompleted(final int pathId, final String login, final String language) {
    // Each stored appearsIn value is converted back to its list, and a row is counted when that
    // list contains pathId.
    final String _sql = "SELECT appearsIn FROM completed_lessons_2 WHERE language = ? AND login = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      int _result = 0;
      // An empty cursor gives 0.
      while (_cursor.moveToNext()) {
        // Column 0 is the only selected column, appearsIn.
        final List<Integer> _tmpAppearsIn = __intListTypeConvertor.from(_cursor.isNull(0) ? null : _cursor.getString(0));
        // Rows whose text converts to null are skipped. contains compares with Integer.equals on
        // the autoboxed pathId, so a list holding 2 and 5 counts for pathId 5 but not for 4.
        if (_tmpAppearsIn != null && _tmpAppearsIn.contains(pathId)) {
          _result++;
        }
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isCompleted(final int lessonId, final String login, final String language) {
    // COUNT(*) always yields exactly one row, so the result is the number of rows for that lesson,
    // language and login, 0 when there are none.
    final String _sql = "SELECT COUNT(*) FROM completed_lessons_2 WHERE lessonId = ? AND language = ? AND login = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 3;
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // The 0 fallback covers a cursor that has no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the converter used here is created directly as a field.
    return Collections.emptyList();
  }
}
