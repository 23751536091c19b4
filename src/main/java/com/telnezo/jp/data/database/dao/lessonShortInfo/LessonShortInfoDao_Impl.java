/*
 * Stores and reads lesson summaries in the lesson_short_info_2 table through Room. insertShortInfo
 * writes a batch in one transaction with INSERT OR REPLACE. queryLessonsShortInfo returns the
 * lessons of one path for one login and language, sorted by OrderNumber, and clear empties the
 * whole table. AppearsIn is the only list field: it is turned into text by IntListTypeConvertor on
 * write and back into a list on read.
 */
package com.telnezo.jp.data.database.dao.lessonShortInfo;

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

import com.telnezo.jp.utils.typeConvertors.IntListTypeConvertor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonShortInfoDao_Impl implements LessonShortInfoDao {
  private final RoomDatabase __db;

  // One converter instance serves both the insert bind and the query mapping, so AppearsIn is
  // written and read in the same format.
  private final IntListTypeConvertor __intListTypeConvertor = new IntListTypeConvertor();

  private final EntityInsertionAdapter<LessonShortInfoEntity> __insertionAdapterOfLessonShortInfoEntity;

  // Compiled once and reused by every clear call; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LessonShortInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions follow the createQuery column list; a new column needs a matching position
    // here and in the read loop of queryLessonsShortInfo.
    this.__insertionAdapterOfLessonShortInfoEntity = new EntityInsertionAdapter<LessonShortInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lesson_short_info_2` (`LessonId`,`PathId`,`Title`,`LayoutType`,`Duration`,`OrderNumber`,`Number`,`Thumbnail`,`Locked`,`IsCompleted`,`AppearsIn`,`PathTitle`,`OriginalOrder`,`login`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final LessonShortInfoEntity value) {
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getPathId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getLayoutType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLayoutType());
        }
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getOrderNumber());
        stmt.bindLong(7, value.getNumber());
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        // true binds 1 and false binds 0; queryLessonsShortInfo reads any nonzero value back as
        // true.
        final int _tmp;
        _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // The list is turned into a string; when the converter returns null, the column gets NULL.
        final String _tmp_2 = __intListTypeConvertor.to(value.getAppearsIn());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getPathTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPathTitle());
        }
        // OriginalOrder is stored apart from OrderNumber; only OrderNumber drives the sort in
        // queryLessonsShortInfo.
        stmt.bindLong(13, value.getOriginalOrder());
        // A NULL login or language never satisfies the equality filters in queryLessonsShortInfo,
        // so such rows are never returned by it.
        if (value.getLogin() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLogin());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLanguage());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM lesson_short_info_2;";
        return _query;
      }
    };
  }

  // If any entity fails, endTransaction runs without setTransactionSuccessful and none of the
  // batch is kept; otherwise the list holds one row id per entity in argument order.
  @Override
  public List<Long> insertShortInfo(final LessonShortInfoEntity... lessonShortInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfLessonShortInfoEntity.insertAndReturnIdsList(lessonShortInfoEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LessonShortInfoEntity> queryLessonsShortInfo(final String userAppLogin,
      final String userAppLanguage, final int trainingPathId) {
    // Parameters are login, language, path, the same order as the method's arguments. Rows with
    // equal OrderNumber come back in no set order.
    final String _sql = "SELECT * FROM lesson_short_info_2 WHERE login = ? AND language = ? AND PathId = ? ORDER BY OrderNumber;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // A null argument binds NULL, and login = NULL is never true, so the result is then an empty
    // list.
    if (userAppLogin == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userAppLogin);
    }
    if (userAppLanguage == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userAppLanguage);
    }
    _statement.bindLong(3, trainingPathId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are resolved once by name; a missing column throws before any row is read.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "LayoutType");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNumber");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "Thumbnail");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCompleted");
      final int _cursorIndexOfAppearsIn = CursorUtil.getColumnIndexOrThrow(_cursor, "AppearsIn");
      final int _cursorIndexOfPathTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "PathTitle");
      final int _cursorIndexOfOriginalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "OriginalOrder");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final List<LessonShortInfoEntity> _result = new ArrayList<LessonShortInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LessonShortInfoEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpPathId;
        _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpLayoutType;
        if (_cursor.isNull(_cursorIndexOfLayoutType)) {
          _tmpLayoutType = null;
        } else {
          _tmpLayoutType = _cursor.getString(_cursorIndexOfLayoutType);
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
        // A NULL cell passes null to the converter's from, and whatever that returns becomes
        // AppearsIn.
        if (_cursor.isNull(_cursorIndexOfAppearsIn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAppearsIn);
        }
        _tmpAppearsIn = __intListTypeConvertor.from(_tmp_2);
        final String _tmpPathTitle;
        if (_cursor.isNull(_cursorIndexOfPathTitle)) {
          _tmpPathTitle = null;
        } else {
          _tmpPathTitle = _cursor.getString(_cursorIndexOfPathTitle);
        }
        final int _tmpOriginalOrder;
        _tmpOriginalOrder = _cursor.getInt(_cursorIndexOfOriginalOrder);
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
        // Arguments are positional, so the run of ints (Duration, OrderNumber, Number) must keep
        // the entity's declared order.
        _item = new LessonShortInfoEntity(_tmpLessonId,_tmpPathId,_tmpTitle,_tmpLayoutType,_tmpDuration,_tmpOrderNumber,_tmpNumber,_tmpThumbnail,_tmpLocked,_tmpIsCompleted,_tmpAppearsIn,_tmpPathTitle,_tmpOriginalOrder,_tmpLogin,_tmpLanguage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, closing the cursor and returning the query object to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // goes back even if the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row for all logins and languages, not only the current user's.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
