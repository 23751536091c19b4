/*
 * Stores and reads pathway rows in the my_pathways SQLite table through Room, scoping reads,
 * clears and keyed writes by login and language. The constructor builds three entity adapters and
 * two reusable delete statements, all over the one shared RoomDatabase. The adapters do
 * insert-or-replace, delete and update. Each public method binds its arguments, runs its writes
 * inside a transaction, and hands back the statement or cursor it borrowed. Deletes and updates
 * match rows on the trio path_id, login and language, and reads rebuild MyPathwayEntity objects
 * column by column.
 */
package com.telnezo.jp.data.database.dao.myPathways;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyPathwaysDao_Impl implements MyPathwaysDao {
  // Shared database handle: every adapter and statement below compiles against it, and every
  // method opens its transactions on it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so an entity that conflicts with an existing
  // row's unique key replaces that row instead of failing.
  private final EntityInsertionAdapter<MyPathwayEntity> __insertionAdapterOfMyPathwayEntity;

  // Deletes by the path_id, login and language taken from each entity; the entity's other fields
  // are not bound.
  private final EntityDeletionOrUpdateAdapter<MyPathwayEntity> __deletionAdapterOfMyPathwayEntity;

  // Rewrites all fifteen columns of the row whose path_id, login and language match the entity; OR
  // ABORT makes a constraint violation abort the statement.
  private final EntityDeletionOrUpdateAdapter<MyPathwayEntity> __updateAdapterOfMyPathwayEntity;

  // Reusable compiled statement for deleting one pathway by login, language and id without
  // building an entity.
  private final SharedSQLiteStatement __preparedStmtOfDeletePathway;

  // Reusable compiled statement that wipes one login and language pair.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MyPathwaysDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyPathwayEntity = new EntityInsertionAdapter<MyPathwayEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes in bind(). The title column takes getName()
        // and completed_lessons_num takes getCompleted(), so reordering this list means
        // renumbering every bind call below.
        return "INSERT OR REPLACE INTO `my_pathways` (`path_id`,`ordinal`,`last_change`,`title`,`type`,`layout_type`,`level`,`lessons_num`,`mode`,`icon_uri`,`assignments_num`,`completed_assignments_num`,`completed_lessons_num`,`login`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final MyPathwayEntity entity) {
        // Numeric fields bind directly. Each nullable String is checked first because bindString
        // rejects null, so absent values are stored as SQL NULL.
        statement.bindLong(1, entity.getPathId());
        statement.bindLong(2, entity.getOrdinal());
        statement.bindLong(3, entity.getLastChange());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getLayoutType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLayoutType());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLevel());
        }
        statement.bindLong(8, entity.getLessonNum());
        if (entity.getMode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMode());
        }
        if (entity.getIconUri() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIconUri());
        }
        statement.bindLong(11, entity.getAssignmentsNum());
        statement.bindLong(12, entity.getCompletedAssignmentsNum());
        statement.bindLong(13, entity.getCompleted());
        if (entity.getLogin() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLanguage());
        }
      }
    };
    this.__deletionAdapterOfMyPathwayEntity = new EntityDeletionOrUpdateAdapter<MyPathwayEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders run path_id, login, language, and the bind indexes 1 to 3 follow that
        // order.
        return "DELETE FROM `my_pathways` WHERE `path_id` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final MyPathwayEntity entity) {
        statement.bindLong(1, entity.getPathId());
        // A null login binds NULL, and in SQL `login = NULL` is never true, so such an entity
        // deletes nothing.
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
    this.__updateAdapterOfMyPathwayEntity = new EntityDeletionOrUpdateAdapter<MyPathwayEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first fifteen placeholders set new values and the last three repeat the key for the
        // WHERE clause. So an entity with path_id 7 binds 7 at both index 1 and index 16.
        return "UPDATE OR ABORT `my_pathways` SET `path_id` = ?,`ordinal` = ?,`last_change` = ?,`title` = ?,`type` = ?,`layout_type` = ?,`level` = ?,`lessons_num` = ?,`mode` = ?,`icon_uri` = ?,`assignments_num` = ?,`completed_assignments_num` = ?,`completed_lessons_num` = ?,`login` = ?,`language` = ? WHERE `path_id` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final MyPathwayEntity entity) {
        statement.bindLong(1, entity.getPathId());
        statement.bindLong(2, entity.getOrdinal());
        statement.bindLong(3, entity.getLastChange());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getLayoutType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLayoutType());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLevel());
        }
        statement.bindLong(8, entity.getLessonNum());
        if (entity.getMode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMode());
        }
        if (entity.getIconUri() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIconUri());
        }
        statement.bindLong(11, entity.getAssignmentsNum());
        statement.bindLong(12, entity.getCompletedAssignmentsNum());
        statement.bindLong(13, entity.getCompleted());
        if (entity.getLogin() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLanguage());
        }
        // Indexes 16 to 18 take the same key values as indexes 1, 14 and 15. Because the key comes
        // from the entity itself, this update never moves a row to a different path_id, login or
        // language.
        statement.bindLong(16, entity.getPathId());
        if (entity.getLogin() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLogin());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLanguage());
        }
      }
    };
    this.__preparedStmtOfDeletePathway = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter order is login, language, path_id, unlike the deletion adapter;
        // deletePathway(int, ...) binds in this order.
        final String _query = "DELETE FROM my_pathways WHERE login = ? AND language = ? AND path_id = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row for one login and language pair, whatever its path_id.
        final String _query = "DELETE FROM my_pathways WHERE login = ? AND language = ?;";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear(final String login, final String language) {
    // Room checks that no suspending transaction is in progress before this blocking call runs.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE; it must be released once finished, which the outer
    // finally below guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    // Arguments bind in the query's order: login at 1, language at 2, with null sent as SQL NULL.
    if (login == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, login);
    }
    _argIndex = 2;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    // The outer finally hands the statement back to its SharedSQLiteStatement even if the delete
    // or the transaction throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction commits. An exception skips this line, and
        // endTransaction then rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deletePathway(final MyPathwayEntity... pathway) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the compiled DELETE once per entity in the array. All deletions share one
      // transaction, so a failure part-way undoes the earlier ones.
      __deletionAdapterOfMyPathwayEntity.handleMultiple(pathway);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertPathway(final MyPathwayEntity... pathway) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in array order; an empty array yields an empty list.
      final List<Long> _result = __insertionAdapterOfMyPathwayEntity.insertAndReturnIdsList(pathway);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MyPathwayEntity> queryPathways(final String login, final String language) {
    // Two placeholders, login then language; the 2 passed to acquire is that argument count.
    final String _sql = "SELECT * FROM my_pathways WHERE login = ? AND language = ?;";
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
    // Column positions are looked up by name once before the loop; getColumnIndexOrThrow fails at
    // once if the table lacks a named column.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
      final int _cursorIndexOfOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal");
      final int _cursorIndexOfLastChange = CursorUtil.getColumnIndexOrThrow(_cursor, "last_change");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfLessonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lessons_num");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uri");
      final int _cursorIndexOfAssignmentsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "assignments_num");
      final int _cursorIndexOfCompletedAssignmentsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_assignments_num");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_lessons_num");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      // Sized from the row count so the list does not grow inside the loop. No matching rows gives
      // an empty list, not null.
      final List<MyPathwayEntity> _result = new ArrayList<MyPathwayEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyPathwayEntity _item;
        final int _tmpPathId;
        // Integer and long columns are read without a null check, so a NULL stored there comes
        // back from the cursor as 0.
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final int _tmpOrdinal;
        _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal);
        final long _tmpLastChange;
        _tmpLastChange = _cursor.getLong(_cursorIndexOfLastChange);
        final String _tmpName;
        // Each String column is tested with isNull so a stored NULL stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLayoutType;
        if (_cursor.isNull(_cursorIndexOfLayoutType)) {
          _tmpLayoutType = null;
        } else {
          _tmpLayoutType = _cursor.getString(_cursorIndexOfLayoutType);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final int _tmpLessonNum;
        _tmpLessonNum = _cursor.getInt(_cursorIndexOfLessonNum);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpIconUri;
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _tmpIconUri = null;
        } else {
          _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        final int _tmpAssignmentsNum;
        _tmpAssignmentsNum = _cursor.getInt(_cursorIndexOfAssignmentsNum);
        final int _tmpCompletedAssignmentsNum;
        _tmpCompletedAssignmentsNum = _cursor.getInt(_cursorIndexOfCompletedAssignmentsNum);
        final int _tmpCompleted;
        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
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
        // Arguments follow the entity constructor's order. The title column goes in as the name
        // and completed_lessons_num as the completed count, matching the getters used in the
        // adapters.
        _item = new MyPathwayEntity(_tmpPathId,_tmpOrdinal,_tmpLastChange,_tmpName,_tmpType,_tmpLayoutType,_tmpLevel,_tmpLessonNum,_tmpMode,_tmpIconUri,_tmpAssignmentsNum,_tmpCompletedAssignmentsNum,_tmpCompleted,_tmpLogin,_tmpLanguage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally runs even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updatePathway(final MyPathwayEntity... pathway) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates only the row with its own key. An entity with no matching row changes
      // nothing and raises no error, and the count of updated rows is dropped.
      __updateAdapterOfMyPathwayEntity.handleMultiple(pathway);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePathways(final String login, final String language,
      final MyPathwayEntity... pathways) {
    // Runs the interface's default updatePathways body inside one transaction so its work commits
    // or rolls back as a unit. If that body calls back into this DAO, those methods' own begin and
    // end pairs nest inside this outer transaction.
    __db.beginTransaction();
    try {
      MyPathwaysDao.DefaultImpls.updatePathways(this, login, language, pathways);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePathway(final int pathway, final String login, final String language) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE; the outer finally always releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePathway.acquire();
    int _argIndex = 1;
    if (login == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, login);
    }
    _argIndex = 2;
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    _argIndex = 3;
    // path_id goes last at index 3 to match the query text, so pathway 42 for login L and language
    // en binds L, en, 42.
    _stmt.bindLong(_argIndex, pathway);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePathway.release(_stmt);
    }
  }
}
