/*
 * Writes, deletes and reads rows of the my_assignments SQLite table through Room, with every
 * delete and read limited to one language and login pair. The constructor builds two reusable
 * helpers. One is an insertion adapter whose INSERT OR REPLACE statement binds an entity's eleven
 * fields to columns. The other is a shared DELETE statement that removes every row for a pair.
 * Each write first asserts it is not inside a suspending transaction, then runs inside
 * beginTransaction, setTransactionSuccessful and endTransaction, so a thrown exception leaves the
 * transaction unmarked and it rolls back. The read binds the same pair, walks a cursor ordered by
 * Title and rebuilds entities from named columns.
 */
package com.telnezo.jp.data.database.dao.my_assignment;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MyAssignmentsDao_Impl implements MyAssignmentsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MyAssignmentEntity> __insertionAdapterOfMyAssignmentEntity;
    /**
     * One compiled DELETE shared across calls of clearMyAssignments; each call must acquire it and
     * release it afterwards so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearMyAssignments;

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are listed, and every column here is bound directly as a string or a
        // number.
        return Collections.emptyList();
    }

    public MyAssignmentsDao_Impl(@NonNull RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfMyAssignmentEntity = new EntityInsertionAdapter<MyAssignmentEntity>(__db2) {
            @Override
            @NonNull
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing key overwrites it instead
                // of failing the insert. The eleven placeholders map by position to this column
                // list, so bind slot numbers must move together with any column change.
                return "INSERT OR REPLACE INTO `my_assignments` (`AssignmentId`,`Title`,`Status`,`CompletionDate`,`GradingDate`,`OpeningDate`,`CreationDate`,`Progress`,`IsReadGraded`,`login`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @Nullable MyAssignmentEntity value) {
                // Slot 1 is the id and is bound without a null check, unlike the string fields
                // that follow.
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStatus());
                }
                if (value.getCompletionDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCompletionDate());
                }
                if (value.getGradingDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getGradingDate());
                }
                if (value.getOpeningDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOpeningDate());
                }
                if (value.getCreationDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCreationDate());
                }
                if (value.getProgress() == null) {
                    statement.bindNull(8);
                } else {
                    // A null Progress is stored as SQL NULL rather than 0, so the read path can
                    // tell no progress apart from zero progress.
                    statement.bindLong(8, (long) value.getProgress().intValue());
                }
                // The boolean is stored as 1 or 0, and queryMyAssignments turns any non-zero value
                // back into true.
                statement.bindLong(9, value.isReadGraded() ? 1 : 0);
                if (value.getLogin() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLogin());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getLanguage());
                }
            }
        };
        this.__preparedStmtOfClearMyAssignments = new SharedSQLiteStatement(__db2) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM my_assignments WHERE language = ? AND login = ?;";
            }
        };
    }

    @Override
    public void insertMyAssignments(List<MyAssignmentEntity> assignments) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the adapter's statement once per list element, all inside the one transaction,
            // so either every row is written or none. An empty list commits with nothing written.
            this.__insertionAdapterOfMyAssignmentEntity.insert(assignments);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteMyAssignments(String language, String login, List<Integer> assignmentsIds) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        // This SQL is built on each call because the IN list length depends on the number of ids,
        // so it cannot use a shared statement like the one in clearMyAssignments.
        _stringBuilder.append("DELETE FROM my_assignments WHERE language = ? AND login = ? AND AssignmentId IN (");
        // Writes one comma-separated ? per id. For example, ids [4, 9, 12] give "IN (?,?,?);" and
        // bind to slots 3, 4 and 5.
        StringUtil.appendPlaceholders(_stringBuilder, assignmentsIds.size());
        _stringBuilder.append(");");
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        if (language == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, language);
        }
        if (login == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, login);
        }
        // Slots 1 and 2 hold language and login, so the ids start at slot 3 and follow the list
        // order.
        int _argIndex = 3;
        for (Integer _item : assignmentsIds) {
            if (_item == null) {
                // A null id is bound as NULL, and "AssignmentId IN (NULL)" is never true in SQL,
                // so that entry matches no row.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, (long) _item.intValue());
            }
            _argIndex++;
        }
        // Compiling and binding happen before the transaction starts, and only the execution runs
        // inside it.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearMyAssignments(String language, String login) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearMyAssignments.acquire();
        if (language == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, language);
        }
        if (login == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, login);
        }
        // The outer try releases the shared statement even if beginTransaction or the delete
        // throws. Without it, a failure would leave the statement checked out.
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearMyAssignments.release(_stmt);
        }
    }

    @Override
    public List<MyAssignmentEntity> queryMyAssignments(String language, String login) {
        // Takes a pooled query object sized for two bind arguments. It is handed back with release
        // in the finally block below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM my_assignments WHERE language = ? AND login = ? ORDER BY Title;", 2);
        if (language == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, language);
        }
        if (login == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, login);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter. A column missing from the table makes the lookup throw.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignmentId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
            int _cursorIndexOfCompletionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CompletionDate");
            int _cursorIndexOfGradingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "GradingDate");
            int _cursorIndexOfOpeningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "OpeningDate");
            int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreationDate");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "Progress");
            int _cursorIndexOfIsReadByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "IsReadGraded");
            int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
            int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            // The list is pre-sized to the row count, and no matching rows gives an empty list
            // rather than null.
            List<MyAssignmentEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each nullable column is checked with isNull before reading, so SQL NULL becomes
                // Java null. Progress is wrapped with Integer.valueOf only when non-null, so a
                // missing value stays null instead of becoming 0. IsReadGraded becomes true for
                // any non-zero value.
                MyAssignmentEntity _item = new MyAssignmentEntity(_cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus), _cursor.isNull(_cursorIndexOfCompletionDate) ? null : _cursor.getString(_cursorIndexOfCompletionDate), _cursor.isNull(_cursorIndexOfGradingDate) ? null : _cursor.getString(_cursorIndexOfGradingDate), _cursor.isNull(_cursorIndexOfOpeningDate) ? null : _cursor.getString(_cursorIndexOfOpeningDate), _cursor.isNull(_cursorIndexOfCreationDate) ? null : _cursor.getString(_cursorIndexOfCreationDate), _cursor.isNull(_cursorIndexOfProgress) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProgress)), _cursor.getInt(_cursorIndexOfIsReadByUser) != 0, _cursor.isNull(_cursorIndexOfLogin) ? null : _cursor.getString(_cursorIndexOfLogin), _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object returned to its pool even if building an
            // entity throws.
            _cursor.close();
            _statement.release();
        }
    }
}
