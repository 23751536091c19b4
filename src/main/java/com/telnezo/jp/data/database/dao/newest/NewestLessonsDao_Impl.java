/*
 * Implements the data access object for the newest_lessons table on a Room database, where update
 * and delete find a row by LessonId, Login and Language. The constructor builds four reusable
 * statements: insert-or-replace, delete, update, and a clear that removes all rows for one login
 * and language. Each public write method runs its statement inside a transaction. The bind methods
 * map every entity field to a numbered placeholder: a null string becomes SQL NULL, Locked becomes
 * 0 or 1, and AppearsIn becomes text through the shared PathIdAndOrderNumberTypeConverter.
 * queryLessons reverses that mapping row by row to rebuild entities.
 */
package com.telnezo.jp.data.database.dao.newest;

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

import com.telnezo.jp.domain.models.library.newest.PathIdAndOrderNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewestLessonsDao_Impl implements NewestLessonsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NewestLessonEntity> __insertionAdapterOfNewestLessonEntity;

    /**
     * One converter instance serves the insert binder, the update binder and queryLessons, so
     * AppearsIn text is always written by its to method and read back by its from method.
     */
    private final PathIdAndOrderNumberTypeConverter __pathIdAndOrderNumberTypeConverter = new PathIdAndOrderNumberTypeConverter();

    private final EntityDeletionOrUpdateAdapter<NewestLessonEntity> __deletionAdapterOfNewestLessonEntity;

    private final EntityDeletionOrUpdateAdapter<NewestLessonEntity> __updateAdapterOfNewestLessonEntity;

    /**
     * Acquired at the start of each clear call and released in that call's finally block, so the
     * compiled statement can be reused by later calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public NewestLessonsDao_Impl(@NonNull final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfNewestLessonEntity = new EntityInsertionAdapter<NewestLessonEntity>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means inserting a lesson whose key already exists overwrites that row
                // instead of failing. The placeholders 1 to 12 follow the column list, and the
                // bind indexes below must keep that order.
                return "INSERT OR REPLACE INTO `newest_lessons` (`LessonId`,`LessonTitle`,`PathTitle`,`PathId`,`Level`,`LayoutType`,`Locked`,`Duration`,`Url`,`AppearsIn`,`Login`,`Language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @Nullable final NewestLessonEntity entity) {
                // LessonId and PathId are primitives and go straight to bindLong. Each text getter
                // is checked first, so a null value is bound as SQL NULL instead of being passed
                // to bindString.
                statement.bindLong(1, entity.getLessonId());
                if (entity.getLessonTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLessonTitle());
                }
                if (entity.getPathTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPathTitle());
                }
                statement.bindLong(4, entity.getPathId());
                if (entity.getLevel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLevel());
                }
                if (entity.getLayoutType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLayoutType());
                }
                final int _tmp;
                // The boolean is stored as an integer: true binds 1 and false binds 0.
                // queryLessons reads any nonzero value back as true.
                _tmp = entity.getLocked() ? 1 : 0;
                statement.bindLong(7, _tmp);
                statement.bindLong(8, entity.getDuration());
                if (entity.getUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUrl());
                }
                // The AppearsIn list is turned into one string by the converter. If the converter
                // returns null, the column is stored as NULL.
                final String _tmp_1 = __pathIdAndOrderNumberTypeConverter.to(entity.getAppearsIn());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                if (entity.getLogin() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLogin());
                }
                if (entity.getLanguage() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getLanguage());
                }
            }
        };
        this.__deletionAdapterOfNewestLessonEntity = new EntityDeletionOrUpdateAdapter<NewestLessonEntity>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // A row must match all three key columns to be deleted. A null Login or Language
                // is bound as NULL, and because NULL = NULL is not true in SQL, such an entity
                // matches no row.
                return "DELETE FROM `newest_lessons` WHERE `LessonId` = ? AND `Login` = ? AND `Language` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @Nullable final NewestLessonEntity entity) {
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
        this.__updateAdapterOfNewestLessonEntity = new EntityDeletionOrUpdateAdapter<NewestLessonEntity>(db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholders 1 to 12 set the new values and 13 to 15 find the existing row. OR
                // ABORT stops the current statement if it breaks a constraint.
                return "UPDATE OR ABORT `newest_lessons` SET `LessonId` = ?,`LessonTitle` = ?,`PathTitle` = ?,`PathId` = ?,`Level` = ?,`LayoutType` = ?,`Locked` = ?,`Duration` = ?,`Url` = ?,`AppearsIn` = ?,`Login` = ?,`Language` = ? WHERE `LessonId` = ? AND `Login` = ? AND `Language` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @Nullable final NewestLessonEntity entity) {
                statement.bindLong(1, entity.getLessonId());
                if (entity.getLessonTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLessonTitle());
                }
                if (entity.getPathTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPathTitle());
                }
                statement.bindLong(4, entity.getPathId());
                if (entity.getLevel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLevel());
                }
                if (entity.getLayoutType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLayoutType());
                }
                final int _tmp;
                _tmp = entity.getLocked() ? 1 : 0;
                statement.bindLong(7, _tmp);
                statement.bindLong(8, entity.getDuration());
                if (entity.getUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUrl());
                }
                final String _tmp_1 = __pathIdAndOrderNumberTypeConverter.to(entity.getAppearsIn());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                if (entity.getLogin() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLogin());
                }
                if (entity.getLanguage() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getLanguage());
                }
                // Indexes 13 to 15 fill the WHERE clause from the same entity's key, so an update
                // can only reach the row whose LessonId, Login and Language already equal the
                // entity's own values.
                statement.bindLong(13, entity.getLessonId());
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
        this.__preparedStmtOfClear = new SharedSQLiteStatement(db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every row for this login and language pair, whatever its LessonId.
                final String _query = "DELETE FROM newest_lessons WHERE Login = ? AND Language = ?;";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertLessons(final NewestLessonEntity... lessons) {
        // Fails at once if called from inside a suspending transaction, before any transaction is
        // opened here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The list holds one row id per entity, in varargs order. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row from
            // this call.
            final List<Long> _result = this.__insertionAdapterOfNewestLessonEntity.insertAndReturnIdsList(lessons);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteLessons(final NewestLessonEntity... lessons) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The delete runs once per entity inside one transaction. An entity with no matching
            // row simply affects nothing and does not stop the others.
            this.__deletionAdapterOfNewestLessonEntity.handleMultiple(lessons);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateLessons(final NewestLessonEntity... lessons) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each entity is updated by its own key in a single transaction. An entity whose key
            // matches no row changes nothing, and none of them is inserted.
            this.__updateAdapterOfNewestLessonEntity.handleMultiple(lessons);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateLessons(final String userLogin, final String language, final NewestLessonEntity... lessons) {
        // The transaction opened here covers every step of the interface's default method, so
        // those steps commit together or roll back together if any of them throws.
        this.__db.beginTransaction();
        try {
            // Runs the interface's default implementation inside one transaction
            NewestLessonsDao.DefaultImpls.updateLessons(this, userLogin, language, lessons);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear(final String userLogin, final String language) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before binding and released in the outer finally, so it goes
        // back for reuse even when binding or execution throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        int _argIndex = 1;
        // A null login is bound as NULL, and Login = NULL matches no row, so clear with a null
        // login or language deletes nothing.
        if (userLogin == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userLogin);
        }
        _argIndex = 2;
        if (language == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, language);
        }
        try {
            this.__db.beginTransaction();
            try {
                // The count of affected rows is discarded, so clearing an empty set succeeds
                // quietly.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public List<NewestLessonEntity> queryLessons(final String userLogin, final String language) {
        final String _sql = "SELECT * FROM newest_lessons WHERE Login = ? AND Language = ?;";
        // Takes a pooled query with two bind slots. It is released in the finally block after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userLogin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userLogin);
        }
        _argIndex = 2;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop. If a column is missing
            // from the result, the lookup throws instead of reading a wrong column.
            final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonId");
            final int _cursorIndexOfLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "LessonTitle");
            final int _cursorIndexOfPathTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "PathTitle");
            final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "PathId");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
            final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "LayoutType");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "Duration");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
            final int _cursorIndexOfAppearsIn = CursorUtil.getColumnIndexOrThrow(_cursor, "AppearsIn");
            final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "Login");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
            // The list is sized to the cursor's row count, so an empty result gives an empty list
            // rather than null.
            final List<NewestLessonEntity> _result = new ArrayList<NewestLessonEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NewestLessonEntity _item;
                final int _tmpLessonId;
                // Numeric columns are read with getInt. Each nullable text column is tested with
                // isNull first, so a NULL cell becomes a null String.
                _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
                final String _tmpLessonTitle;
                if (_cursor.isNull(_cursorIndexOfLessonTitle)) {
                    _tmpLessonTitle = null;
                } else {
                    _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
                }
                final String _tmpPathTitle;
                if (_cursor.isNull(_cursorIndexOfPathTitle)) {
                    _tmpPathTitle = null;
                } else {
                    _tmpPathTitle = _cursor.getString(_cursorIndexOfPathTitle);
                }
                final int _tmpPathId;
                _tmpPathId = _cursor.getInt(_cursorIndexOfPathId);
                final String _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                }
                final String _tmpLayoutType;
                if (_cursor.isNull(_cursorIndexOfLayoutType)) {
                    _tmpLayoutType = null;
                } else {
                    _tmpLayoutType = _cursor.getString(_cursorIndexOfLayoutType);
                }
                final boolean _tmpLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLocked);
                // Any nonzero value counts as locked: a stored 1 gives true and a stored 0 gives
                // false.
                _tmpLocked = _tmp != 0;
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final List<PathIdAndOrderNumber> _tmpAppearsIn;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAppearsIn)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAppearsIn);
                }
                // When the column is NULL, the converter's from receives null, and what it returns
                // then depends on that converter.
                _tmpAppearsIn = this.__pathIdAndOrderNumberTypeConverter.from(_tmp_1);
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
                // The constructor arguments follow the table's column order, the same order the
                // insert binder uses for its placeholders.
                _item = new NewestLessonEntity(_tmpLessonId,_tmpLessonTitle,_tmpPathTitle,_tmpPathId,_tmpLevel,_tmpLayoutType,_tmpLocked,_tmpDuration,_tmpUrl,_tmpAppearsIn,_tmpLogin,_tmpLanguage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released back to its pool, and both
            // run even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Returns an empty list, so no converter instances have to be supplied from outside. The
        // single converter used here is created by the field initializer.
        return Collections.emptyList();
    }
}
