/*
 * Stores and reads short assignment records in the assignments_short_info table through Room.
 * insert writes rows with INSERT OR REPLACE, so a row whose key already exists is overwritten.
 * delete removes rows matched on id, path, login and language. getByPathId maps every matching row
 * back into an entity, and countOfCompletedInPath counts the completed ones. Each write call runs
 * in one transaction, so a batch either commits fully or not at all.
 */
package com.telnezo.jp.data.database.dao.assignment;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows are told apart by assignment_id together with login and language, as the table's key shows.
 * The same assignment can therefore be stored once per user and language; the delete also matches
 * the path, so it removes the row only while the assignment is stored under that path.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignmentShortInfoEntitiesDao_Impl implements AssignmentShortInfoEntitiesDao {
  // The database that every adapter and query in this class runs against; it also owns the
  // transactions opened below.
  private final RoomDatabase __db;

  // Reused for each insert; its statement text comes from createQuery and its values from bind.
  private final EntityInsertionAdapter<AssignmentShortInfoEntity> __insertionAdapterOfAssignmentShortInfoEntity;

  private final EntityDeletionOrUpdateAdapter<AssignmentShortInfoEntity> __deletionAdapterOfAssignmentShortInfoEntity;

  public AssignmentShortInfoEntitiesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions in bind follow the column list of createQuery one for one, so adding or
    // reordering a column means changing both together, and the read loop in getByPathId as well.
    this.__insertionAdapterOfAssignmentShortInfoEntity = new EntityInsertionAdapter<AssignmentShortInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assignments_short_info` (`assignment_id`,`path_id`,`Title`,`Locked`,`HandGraded`,`Number`,`Hash`,`Completed`,`CompletionDate`,`Status`,`MultipleChoiceQuestionsOnly`,`RetakeAllowed`,`TotalCountOfQuestions`,`Points`,`MaxPoints`,`login`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final AssignmentShortInfoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPathId());
        if (value.get_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.get_title());
        }
        // Booleans become integers: true binds 1 and false binds 0, which is what the Completed =
        // 1 filter in countOfCompletedInPath relies on.
        final int _tmp;
        _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHandGraded() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getNumber());
        if (value.getHash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHash());
        }
        final int _tmp_2;
        _tmp_2 = value.getCompleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getCompletionDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompletionDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        final int _tmp_3;
        _tmp_3 = value.getMultipleChoiceQuestionsOnly() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getRetakeAllowed() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // The getter name differs from the column; the questions count is stored in
        // TotalCountOfQuestions.
        stmt.bindLong(13, value.getQuestionsCount());
        // Float points are widened to double for binding and read back as float in getByPathId, so
        // a value such as 7.5 comes back unchanged.
        stmt.bindDouble(14, value.getPoints());
        stmt.bindDouble(15, value.getMaxPoints());
        // A null login or language is stored as NULL; such rows are never found by the queries
        // below, because an SQL equality with NULL is never true.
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
    // Deletes match on four columns, so an entity whose path_id differs from the stored row
    // deletes nothing.
    this.__deletionAdapterOfAssignmentShortInfoEntity = new EntityDeletionOrUpdateAdapter<AssignmentShortInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `assignments_short_info` WHERE `assignment_id` = ? AND `path_id` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final AssignmentShortInfoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPathId());
        // With a null login or language, the WHERE clause compares against NULL and matches no
        // row, so nothing is deleted for that entity.
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
      }
    };
  }

  // Returns one row id per entity in argument order; if any insert throws, endTransaction runs
  // without setTransactionSuccessful and the whole batch rolls back.
  @Override
  public List<Long> insert(final AssignmentShortInfoEntity... assignmentShortInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAssignmentShortInfoEntity.insertAndReturnIdsList(assignmentShortInfoEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AssignmentShortInfoEntity... assignmentShortInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per entity inside this single transaction;
      // an entity that matches no row is passed over without error.
      __deletionAdapterOfAssignmentShortInfoEntity.handleMultiple(assignmentShortInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AssignmentShortInfoEntity> getByPathId(final int pathId, final String login,
      final String language) {
    // The SQL takes path, language, login in that order, unlike the method's login, language
    // order, and the bindings below follow the SQL. There is no ORDER BY, so row order is not
    // specified.
    final String _sql = "SELECT * FROM assignments_short_info WHERE path_id = ? AND language = ? AND login = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, pathId);
    // Binding null makes the filter language = NULL, which matches no row, so a null argument
    // yields an empty list.
    if (language == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, language);
    }
    if (login == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, login);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once before the loop; a missing column throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
      final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
      final int _cursorIndexOfHandGraded = CursorUtil.getColumnIndexOrThrow(_cursor, "HandGraded");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "Hash");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "Completed");
      final int _cursorIndexOfCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletionDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfMultipleChoiceQuestionsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "MultipleChoiceQuestionsOnly");
      final int _cursorIndexOfRetakeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "RetakeAllowed");
      final int _cursorIndexOfQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCountOfQuestions");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "Points");
      final int _cursorIndexOfMaxPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPoints");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // Presized from the cursor's row count; no matching rows gives an empty list, never null.
      final List<AssignmentShortInfoEntity> _result = new ArrayList<AssignmentShortInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssignmentShortInfoEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final String _tmp_title;
        if (_cursor.isNull(_cursorIndexOf_title)) {
          _tmp_title = null;
        } else {
          _tmp_title = _cursor.getString(_cursorIndexOf_title);
        }
        final boolean _tmpLocked;
        final int _tmp;
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        final boolean _tmpHandGraded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHandGraded);
        _tmpHandGraded = _tmp_1 != 0;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final boolean _tmpCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_2 != 0;
        final String _tmpCompletionDate;
        if (_cursor.isNull(_cursorIndexOfCompletionDate)) {
          _tmpCompletionDate = null;
        } else {
          _tmpCompletionDate = _cursor.getString(_cursorIndexOfCompletionDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final boolean _tmpMultipleChoiceQuestionsOnly;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMultipleChoiceQuestionsOnly);
        _tmpMultipleChoiceQuestionsOnly = _tmp_3 != 0;
        final boolean _tmpRetakeAllowed;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRetakeAllowed);
        _tmpRetakeAllowed = _tmp_4 != 0;
        final int _tmpQuestionsCount;
        _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
        final float _tmpPoints;
        _tmpPoints = _cursor.getFloat(_cursorIndexOfPoints);
        final float _tmpMaxPoints;
        _tmpMaxPoints = _cursor.getFloat(_cursorIndexOfMaxPoints);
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
        // Arguments are positional, so swapping two same-typed values such as Number and
        // TotalCountOfQuestions would compile but mix up the fields.
        _item = new AssignmentShortInfoEntity(_tmpId,_tmpPathId,_tmp_title,_tmpLocked,_tmpHandGraded,_tmpNumber,_tmpHash,_tmpCompleted,_tmpCompletionDate,_tmpStatus,_tmpMultipleChoiceQuestionsOnly,_tmpRetakeAllowed,_tmpQuestionsCount,_tmpPoints,_tmpMaxPoints,_tmpLogin,_tmpLanguage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and returning the query object to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countOfCompletedInPath(final int pathId, final String login, final String language) {
    // COUNT(*) always yields one row. For path 5 with three stored assignments, two of them with
    // Completed stored as 1, the result is 2.
    final String _sql = "SELECT COUNT(*) FROM assignments_short_info WHERE path_id = ? AND Completed = 1 AND language = ? AND login = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, pathId);
    if (language == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, language);
    }
    if (login == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, login);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // The fallback to 0 applies only if the cursor has no row at all.
      if(_cursor.moveToFirst()) {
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

  // None of this table's columns needs a custom converter class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
