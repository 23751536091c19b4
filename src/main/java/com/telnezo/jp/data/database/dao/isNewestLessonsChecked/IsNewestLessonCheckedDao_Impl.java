/*
 * Keeps a checked flag per lesson in the LessonNewest table, with rows identified by category,
 * lesson number, login and language. Insert, delete and update each take a batch of rows and run
 * it in one transaction. Every bulk statement and query filters on login and language, so each
 * user and language has a separate set of rows. Reads return RxJava Flowables built by
 * createFlowable, which run their query at subscription and again whenever the table changes.
 */
package com.telnezo.jp.data.database.dao.isNewestLessonsChecked;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IsNewestLessonCheckedDao_Impl implements IsNewestLessonCheckedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IsNewestLessonCheckedModel> __insertionAdapterOfIsNewestLessonCheckedModel;

  private final EntityDeletionOrUpdateAdapter<IsNewestLessonCheckedModel> __deletionAdapterOfIsNewestLessonCheckedModel;

  private final EntityDeletionOrUpdateAdapter<IsNewestLessonCheckedModel> __updateAdapterOfIsNewestLessonCheckedModel;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsChecked;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLessons;

  public IsNewestLessonCheckedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a row that breaks a table constraint throw. Because insertLessons then skips
    // setTransactionSuccessful, the whole batch is rolled back.
    this.__insertionAdapterOfIsNewestLessonCheckedModel = new EntityInsertionAdapter<IsNewestLessonCheckedModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `LessonNewest` (`categoryId`,`lessonNumber`,`login`,`language`,`isChecked`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final IsNewestLessonCheckedModel entity) {
        // Parameters 1 to 4 take the key columns in the order of the column list, and parameter 5
        // takes the flag as 0 or 1.
        bindKey(statement, entity, 1);
        statement.bindLong(5, entity.isChecked() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfIsNewestLessonCheckedModel = new EntityDeletionOrUpdateAdapter<IsNewestLessonCheckedModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `LessonNewest` WHERE `categoryId` = ? AND `lessonNumber` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final IsNewestLessonCheckedModel entity) {
        // Only the four key values are bound, so each entity deletes the row that matches its key
        // exactly.
        bindKey(statement, entity, 1);
      }
    };
    this.__updateAdapterOfIsNewestLessonCheckedModel = new EntityDeletionOrUpdateAdapter<IsNewestLessonCheckedModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `LessonNewest` SET `categoryId` = ?,`lessonNumber` = ?,`login` = ?,`language` = ?,`isChecked` = ? WHERE `categoryId` = ? AND `lessonNumber` = ? AND `login` = ? AND `language` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final IsNewestLessonCheckedModel entity) {
        // Parameters 1 to 5 take the new column values and 6 to 9 the WHERE key. Both come from
        // the same entity, so the key is matched against itself and in effect only isChecked
        // changes.
        bindKey(statement, entity, 1);
        statement.bindLong(5, entity.isChecked() ? 1 : 0);
        bindKey(statement, entity, 6);
      }
    };
    // One statement sets every row of the given login and language to checked. Its compiled form
    // is shared and reused between calls.
    this.__preparedStmtOfMarkAllAsChecked = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LessonNewest SET isChecked = 1 WHERE login == ? AND language == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLessons = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM LessonNewest WHERE login == ? AND language == ?";
        return _query;
      }
    };
  }

  // A null value binds SQL NULL. In the WHERE clauses below, login == NULL is never true, so a
  // null login or language matches no row.
  private static void bindString(final SupportSQLiteProgram statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the four key columns starting at parameter first, so the same code fills positions 1 to
  // 4 for insert and delete and 6 to 9 for update's WHERE.
  private static void bindKey(final SupportSQLiteStatement statement,
      final IsNewestLessonCheckedModel entity, final int first) {
    statement.bindLong(first, entity.getCategoryId());
    statement.bindLong(first + 1, entity.getLessonNumber());
    bindString(statement, first + 2, entity.getLogin());
    bindString(statement, first + 3, entity.getLanguage());
  }

  /**
   * Room's RxJava2 Flowable: runs the query on the database's query executor at subscription and
   * again after every change to the given tables, until it is cancelled.
   */
  private static <T> Flowable<T> createFlowable(final RoomDatabase db, final String[] tables,
      final Callable<T> callable) {
    // The database's query executor drives subscribing, emitting and running the query, so none of
    // it happens on the subscriber's thread.
    final Scheduler scheduler = Schedulers.from(db.getQueryExecutor());
    // When the callable returns null, the Maybe completes empty and no item is emitted for that
    // run.
    final Maybe<T> maybe = Maybe.fromCallable(callable);
    // Each emitted item is only a signal. flatMapMaybe turns every signal into a fresh run of the
    // query. LATEST keeps just the newest pending signal when changes arrive faster than the query
    // runs.
    return Flowable.<Object>create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
        @Override
        public void onInvalidated(@NonNull Set<String> invalidated) {
          if (!emitter.isCancelled()) {
            emitter.onNext(Boolean.TRUE);
          }
        }
      };
      // The observer is registered only while the subscriber is still there, and the disposable
      // removes it on cancel, so a cancelled stream leaves no observer behind.
      if (!emitter.isCancelled()) {
        db.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposables.fromAction(() -> db.getInvalidationTracker().removeObserver(observer)));
      }
      // The first signal makes the subscriber receive the current rows without waiting for a
      // change.
      if (!emitter.isCancelled()) {
        emitter.onNext(Boolean.TRUE);
      }
    }, BackpressureStrategy.LATEST)
        .subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
        .flatMapMaybe(o -> maybe);
  }

  @Override
  public List<Long> insertLessons(final IsNewestLessonCheckedModel... lessons) {
    // The whole batch shares one transaction. A failure on any row skips setTransactionSuccessful,
    // so endTransaction rolls back every row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as the arguments.
      final List<Long> _result = __insertionAdapterOfIsNewestLessonCheckedModel.insertAndReturnIdsList(lessons);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLessons(final IsNewestLessonCheckedModel... lessons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is dropped, so entities that match no row go unnoticed.
      __deletionAdapterOfIsNewestLessonCheckedModel.handleMultiple(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLessons(final IsNewestLessonCheckedModel... lessons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIsNewestLessonCheckedModel.handleMultiple(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markAllAsChecked(final String login, final String language) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the outer finally, so it
    // returns for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsChecked.acquire();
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
      __preparedStmtOfMarkAllAsChecked.release(_stmt);
    }
  }

  @Override
  public void deleteAllLessons(final String login, final String language) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLessons.acquire();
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
      __preparedStmtOfDeleteAllLessons.release(_stmt);
    }
  }

  @Override
  public Flowable<List<IsNewestLessonCheckedModel>> queryAllLessons(final String login,
      final String language) {
    final String _sql = "SELECT * FROM LessonNewest WHERE login == ? AND language == ?";
    // The statement is bound once here and reused by every rerun of the callable, since the
    // parameters stay fixed for the life of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, login);
    bindString(_statement, 2, language);
    return createFlowable(__db, new String[] {"LessonNewest"}, new Callable<List<IsNewestLessonCheckedModel>>() {
      @Override
      @NonNull
      public List<IsNewestLessonCheckedModel> call() throws Exception {
        // Each run opens a new cursor and looks up the column indexes by name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonNumber");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          // When no row matches, the result is an empty list, not null.
          final List<IsNewestLessonCheckedModel> _result = new ArrayList<IsNewestLessonCheckedModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new IsNewestLessonCheckedModel(_cursor.getInt(_cursorIndexOfCategoryId),
                _cursor.getInt(_cursorIndexOfLessonNumber),
                _cursor.isNull(_cursorIndexOfLogin) ? null : _cursor.getString(_cursorIndexOfLogin),
                _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage),
                _cursor.getInt(_cursorIndexOfIsChecked) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query when the callable is collected, after no further reruns can use
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> queryCountOfUncheckedLessons(final String login, final String language) {
    // COUNT(*) without GROUP BY returns exactly one row, so this yields 0 when no unchecked row
    // matches instead of null.
    final String _sql = "SELECT COUNT (*) FROM LessonNewest  WHERE isChecked = 0 AND login == ? AND language == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, login);
    bindString(_statement, 2, language);
    return createFlowable(__db, new String[] {"LessonNewest"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> queryCountAllLessons(final String login, final String language) {
    // Counts the rows of this login and language whatever their flag.
    final String _sql = "SELECT COUNT(*) FROM LessonNewest WHERE login == ? AND language == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, login);
    bindString(_statement, 2, language);
    return createFlowable(__db, new String[] {"LessonNewest"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> queryCountOfCheckedLessons(final String login, final String language) {
    // Counts only rows whose flag is 1, which markAllAsChecked and the write adapters are the ones
    // to set.
    final String _sql = "SELECT COUNT (*) FROM LessonNewest  WHERE isChecked = 1 AND login == ? AND language == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, login);
    bindString(_statement, 2, language);
    return createFlowable(__db, new String[] {"LessonNewest"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are listed for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
