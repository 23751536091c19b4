/*
 * Implements LibraryDao on Room for the libraries table, whose rows are matched on PATH_ID, LOGIN
 * and LANGUAGE. Inserts, deletes and updates hand their entities to adapters built in the
 * constructor, each batch in its own transaction. Reads bind their arguments to a pooled query and
 * turn cursor rows into LibraryEntity objects through readEntity. Unlike the levels tables,
 * inserts here replace a conflicting row instead of failing.
 */
package com.telnezo.jp.data.database.dao.library;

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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LibraryDao_Impl implements LibraryDao {
  private final RoomDatabase __db;

  // Adapters for the libraries table; the delete and update adapters match rows on PATH_ID, LOGIN
  // and LANGUAGE.
  private final EntityInsertionAdapter<LibraryEntity> __insertionAdapterOfLibraryEntity;

  private final EntityDeletionOrUpdateAdapter<LibraryEntity> __deletionAdapterOfLibraryEntity;

  private final EntityDeletionOrUpdateAdapter<LibraryEntity> __updateAdapterOfLibraryEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LibraryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibraryEntity = new EntityInsertionAdapter<LibraryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE: when a new row conflicts with a stored row on a key or unique column, the
        // stored row is removed and this one is written, so the insert does not throw on a
        // conflict.
        return "INSERT OR REPLACE INTO `libraries` (`PATH_ID`,`TITLE`,`DESCRIPTION`,`TYPE`,`LAYOUT_TYPE`,`LEVEL`,`LESSON_NUM`,`ASSIGNMENTS_NUM`,`IMAGE_URL`,`COMPLETED`,`COMPLETED_ASSIGNMENTS_NUM`,`MODE`,`LOGIN`,`LANGUAGE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final LibraryEntity entity) {
        bindEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfLibraryEntity = new EntityDeletionOrUpdateAdapter<LibraryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key columns are bound, so other fields that differ from the stored row do not
        // stop the delete.
        return "DELETE FROM `libraries` WHERE `PATH_ID` = ? AND `LOGIN` = ? AND `LANGUAGE` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final LibraryEntity entity) {
        bindKey(statement, entity, 1);
      }
    };
    this.__updateAdapterOfLibraryEntity = new EntityDeletionOrUpdateAdapter<LibraryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `libraries` SET `PATH_ID` = ?,`TITLE` = ?,`DESCRIPTION` = ?,`TYPE` = ?,`LAYOUT_TYPE` = ?,`LEVEL` = ?,`LESSON_NUM` = ?,`ASSIGNMENTS_NUM` = ?,`IMAGE_URL` = ?,`COMPLETED` = ?,`COMPLETED_ASSIGNMENTS_NUM` = ?,`MODE` = ?,`LOGIN` = ?,`LANGUAGE` = ? WHERE `PATH_ID` = ? AND `LOGIN` = ? AND `LANGUAGE` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final LibraryEntity entity) {
        bindEntity(statement, entity);
        // The fourteen SET values fill slots 1 to 14, so the key from the same entity lands at 15,
        // 16 and 17 and cannot be changed by an update.
        bindKey(statement, entity, 15);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Takes LOGIN then LANGUAGE, the reverse of the argument order in the levels clear
        // methods; a null argument matches no row.
        final String _query = "DELETE FROM libraries WHERE LOGIN = ? AND LANGUAGE = ?";
        return _query;
      }
    };
  }

  private static void bindString(final SupportSQLiteProgram statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Fills slots 1 to 14 in the column order of the INSERT and UPDATE strings; here LOGIN comes
  // before LANGUAGE.
  private static void bindEntity(final SupportSQLiteStatement statement, final LibraryEntity entity) {
    statement.bindLong(1, entity.getPathId());
    bindString(statement, 2, entity.getTitle());
    bindString(statement, 3, entity.getDescription());
    bindString(statement, 4, entity.getType());
    bindString(statement, 5, entity.getLayoutType());
    bindString(statement, 6, entity.getLevel());
    statement.bindLong(7, entity.getLessonNum());
    statement.bindLong(8, entity.getAssignmentsNum());
    bindString(statement, 9, entity.getImageUrl());
    statement.bindLong(10, entity.getCompleted());
    statement.bindLong(11, entity.getCompletedAssignmentsNum());
    bindString(statement, 12, entity.getMode());
    bindString(statement, 13, entity.getLogin());
    bindString(statement, 14, entity.getLanguage());
  }

  // Binds PATH_ID, LOGIN and LANGUAGE at first to first+2; the delete passes 1 and the update
  // passes 15.
  private static void bindKey(final SupportSQLiteStatement statement, final LibraryEntity entity,
      final int first) {
    statement.bindLong(first, entity.getPathId());
    bindString(statement, first + 1, entity.getLogin());
    bindString(statement, first + 2, entity.getLanguage());
  }

  // Inserts or replaces every given row in one transaction and returns one row id per argument; a
  // failure rolls back the whole batch.
  @Override
  public List<Long> insertLessons(final LibraryEntity... lessons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfLibraryEntity.insertAndReturnIdsList(lessons);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given row by its key in one transaction; an entity with no stored match deletes
  // nothing.
  @Override
  public void deleteLessons(final LibraryEntity... lessons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLibraryEntity.handleMultiple(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each given row matched by its key in one transaction; a row with no stored match is
  // not inserted.
  @Override
  public void updateLessons(final LibraryEntity... lessons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLibraryEntity.handleMultiple(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row for this login and language through the shared statement in its own
  // transaction; the outer finally releases the statement whether or not the delete succeeds.
  @Override
  public void clear(final String login, final String language) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    bindString(_stmt, 1, login);
    bindString(_stmt, 2, language);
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

  // Returns all rows for the login and language in no fixed order; no match gives an empty list.
  @Override
  public List<LibraryEntity> queryLibrary(final String login, final String language) {
    final String _sql = "SELECT * FROM libraries WHERE LOGIN = ? AND LANGUAGE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, login);
    bindString(_statement, 2, language);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<LibraryEntity> _result = new ArrayList<LibraryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LibraryEntity queryLibraryEntity(final String login, final String language,
      final int pathId) {
    // PATH_ID is bound as a number in slot 3 after the two strings; the first matching row is
    // returned, or null when none matches.
    final String _sql = "SELECT * FROM libraries WHERE LOGIN = ? AND LANGUAGE = ? AND PATH_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    bindString(_statement, 1, login);
    bindString(_statement, 2, language);
    _statement.bindLong(3, pathId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      if (_cursor.moveToFirst()) {
        return readEntity(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static String readString(final Cursor _cursor, final int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  // Resolves each upper-case column name on the cursor, so column order does not matter; a missing
  // column makes getColumnIndexOrThrow throw.
  private static LibraryEntity readEntity(final Cursor _cursor) {
    final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PATH_ID");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
    final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT_TYPE");
    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "LEVEL");
    final int _cursorIndexOfLessonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "LESSON_NUM");
    final int _cursorIndexOfAssignmentsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSIGNMENTS_NUM");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_URL");
    final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPLETED");
    final int _cursorIndexOfCompletedAssignmentsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPLETED_ASSIGNMENTS_NUM");
    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
    final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGIN");
    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "LANGUAGE");
    return new LibraryEntity(_cursor.getInt(_cursorIndexOfPathId),
        readString(_cursor, _cursorIndexOfTitle), readString(_cursor, _cursorIndexOfDescription),
        readString(_cursor, _cursorIndexOfType), readString(_cursor, _cursorIndexOfLayoutType),
        readString(_cursor, _cursorIndexOfLevel), _cursor.getInt(_cursorIndexOfLessonNum),
        _cursor.getInt(_cursorIndexOfAssignmentsNum), readString(_cursor, _cursorIndexOfImageUrl),
        _cursor.getInt(_cursorIndexOfCompleted), _cursor.getInt(_cursorIndexOfCompletedAssignmentsNum),
        readString(_cursor, _cursorIndexOfMode), readString(_cursor, _cursorIndexOfLogin),
        readString(_cursor, _cursorIndexOfLanguage));
  }

  // LibraryEntity needs no TypeConverter, so this reports an empty list.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
