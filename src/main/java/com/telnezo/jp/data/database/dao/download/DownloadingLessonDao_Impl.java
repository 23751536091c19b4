/*
 * Keeps lessons that are being downloaded in the downloading_lesson table, scoped by login and
 * language, on the Room database given to the constructor. One insertion adapter and two shared
 * delete statements are built once in the constructor and reused on every call. Each write binds
 * its statement, runs it in its own transaction and returns any shared statement in a finally
 * block. selectDownloadingLessons reads every matching row back into DownloadingLessonEntity
 * objects with all seven columns.
 */
package com.telnezo.jp.data.database.dao.download;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadingLessonDao_Impl implements DownloadingLessonDao {
  private final RoomDatabase __db;

  /**
   * Reused by every insertDownloadingLesson call; binds seven columns in the order of the INSERT.
   */
  private final EntityInsertionAdapter<DownloadingLessonEntity> __insertionAdapterOfDownloadingLessonEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadingLesson;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DownloadingLessonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadingLessonEntity = new EntityInsertionAdapter<DownloadingLessonEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE lets a repeated insert that conflicts on the table's key overwrite the stored
        // row, so inserting the same download again does not throw.
        return "INSERT OR REPLACE INTO `downloading_lesson` (`LessonId`,`PathId`,`login`,`language`,`LessonName`,`LessonNumberInPath`,`CategoryTitle`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final DownloadingLessonEntity entity) {
        // LessonId, PathId and LessonNumberInPath are ints bound with bindLong, and the string
        // fields are bound as SQL NULL when null. Indexes 1 to 7 must stay in step with the column
        // list.
        statement.bindLong(1, entity.getLessonId());
        statement.bindLong(2, entity.getPathId());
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
        if (entity.getLessonName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLessonName());
        }
        statement.bindLong(6, entity.getLessonNumberInPath());
        if (entity.getCategoryTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategoryTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteDownloadingLesson = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Argument order is pathId, lessonId, language, login, which differs from the method's
        // parameter order; deleteDownloadingLesson binds to match this SQL.
        final String _query = "DELETE FROM downloading_lesson WHERE PathId = ? AND LessonId = ? AND language = ? AND login = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row for one language and login pair.
        final String _query = "DELETE FROM downloading_lesson WHERE language = ? AND login = ?;";
        return _query;
      }
    };
  }

  @Override
  public void insertDownloadingLesson(final DownloadingLessonEntity... lesson) {
    // All entities of one call go into a single transaction, so a failure on any of them rolls
    // back the others.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This insert returns nothing, so row ids are not reported back.
      __insertionAdapterOfDownloadingLessonEntity.insert(lesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownloadingLesson(final int pathId, final int lessonsId, final String login,
          final String language) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in the outer finally, so the shared statement goes back
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadingLesson.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pathId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lessonsId);
    _argIndex = 3;
    // A null language or login is bound as NULL, and since NULL = NULL is not true in SQL, such a
    // call deletes no rows.
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 4;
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
      __preparedStmtOfDeleteDownloadingLesson.release(_stmt);
    }
  }

  @Override
  public void clear(final String login, final String language) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    // Binds language to index 1 and login to index 2, the SQL order, though the method takes login
    // first.
    int _argIndex = 1;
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
  public List<DownloadingLessonEntity> selectDownloadingLessons(final String login,
          final String language) {
    // Here login comes before language, so binding runs login then language, the reverse of the
    // two delete statements.
    final String _sql = "SELECT * FROM downloading_lesson WHERE login = ? AND language = ?";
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are found once by column name, including the capitalised LessonId and PathId;
      // getColumnIndexOrThrow fails at once if a column is missing.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonName");
      final int _cursorIndexOfLessonNumberInPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonNumberInPath");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryTitle");
      // An empty cursor yields an empty list.
      final List<DownloadingLessonEntity> _result = new ArrayList<DownloadingLessonEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadingLessonEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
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
        final String _tmpLessonName;
        if (_cursor.isNull(_cursorIndexOfLessonName)) {
          _tmpLessonName = null;
        } else {
          _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
        }
        final int _tmpLessonNumberInPath;
        _tmpLessonNumberInPath = _cursor.getInt(_cursorIndexOfLessonNumberInPath);
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        // Arguments follow the entity constructor order, which matches the insert column order.
        _item = new DownloadingLessonEntity(_tmpLessonId,_tmpPathId,_tmpLogin,_tmpLanguage,_tmpLessonName,_tmpLessonNumberInPath,_tmpCategoryTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to an int or a String.
    return Collections.emptyList();
  }
}
