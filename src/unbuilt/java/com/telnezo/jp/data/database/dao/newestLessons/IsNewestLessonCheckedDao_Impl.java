/*
 * Room data access for the LessonNewest table, whose rows record, for each category, lesson
 * number, login and language, whether a lesson is checked. The constructor prepares reusable
 * statement adapters once. insertModels and updateModels run them over many models inside one
 * transaction, deleteByLoginAndLanguage reuses a pooled delete statement, and the two count
 * methods return Flowables that Room re-queries whenever LessonNewest changes. Each write commits
 * only if every step finishes, since setTransactionSuccessful is reached only at the end of its
 * try block.
 */
package com.telnezo.jp.data.database.dao.newestLessons;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

public class IsNewestLessonCheckedDao_Impl implements IsNewestLessonCheckedDao {
    /**
     * Shared by every adapter and query; all transactions and reads go through it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement setCheckedStatement;
    private final SharedSQLiteStatement deleteStatement;

    public IsNewestLessonCheckedDao_Impl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new EntityInsertionAdapter<IsNewestLessonCheckedModel>(roomDatabase) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes used below. OR IGNORE makes a row
                // that hits an existing constraint be skipped instead of raising an error.
                return "INSERT OR IGNORE INTO `LessonNewest`(`categoryId`,`lessonNumber`,`login`,`language`,`isChecked`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IsNewestLessonCheckedModel value) {
                statement.bindLong(1, value.getCategoryId());
                statement.bindLong(2, value.getLessonNumber());
                // Android's bindString rejects null, so a null login or language is bound as SQL
                // NULL explicitly; the same pattern repeats in every binder below.
                if (value.getLogin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLogin());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLanguage());
                }
                // SQLite has no boolean type, so isChecked is stored as 1 for true and 0 for
                // false, which the isChecked = 0 filter further down relies on.
                statement.bindLong(5, value.isChecked() ? 1 : 0);
            }
        };
        new EntityDeletionOrUpdateAdapter<IsNewestLessonCheckedModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LessonNewest` WHERE `categoryId` = ? AND `lessonNumber` = ? AND `login` = ? AND `language` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IsNewestLessonCheckedModel value) {
                statement.bindLong(1, value.getCategoryId());
                statement.bindLong(2, value.getLessonNumber());
                if (value.getLogin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLogin());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLanguage());
                }
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<IsNewestLessonCheckedModel>(roomDatabase) {
            @Override
            public String createQuery() {
                // Indexes 1 to 5 set the new values and 6 to 9 select the row by the same four key
                // columns. Since both sets come from one model, in effect only isChecked changes.
                // OR ABORT makes a constraint violation throw.
                return "UPDATE OR ABORT `LessonNewest` SET `categoryId` = ?,`lessonNumber` = ?,`login` = ?,`language` = ?,`isChecked` = ? WHERE `categoryId` = ? AND `lessonNumber` = ? AND `login` = ? AND `language` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IsNewestLessonCheckedModel value) {
                statement.bindLong(1, value.getCategoryId());
                statement.bindLong(2, value.getLessonNumber());
                if (value.getLogin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLogin());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLanguage());
                }
                statement.bindLong(5, value.isChecked() ? 1 : 0);
                // The WHERE keys reuse the model's own values, so a model with a null login or
                // language matches no row, because NULL = NULL is not true in SQL.
                statement.bindLong(6, value.getCategoryId());
                statement.bindLong(7, value.getLessonNumber());
                if (value.getLogin() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLogin());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLanguage());
                }
            }
        };
        setCheckedStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE LessonNewest SET isChecked = 1 WHERE  login = ? AND language = ?;";
            }
        };
        deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Filters on login and language only, so one call removes every category and
                // lesson stored for that pair.
                return "DELETE FROM LessonNewest WHERE  login = ? AND language = ?;";
            }
        };
    }

    @Override
    public List<Long> insertModels(IsNewestLessonCheckedModel... models) {
        // One transaction covers the whole batch: if any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls everything back.
        database.beginTransaction();
        try {
            // Holds one row id per model, in argument order.
            List ids = insertionAdapter.insertAndReturnIdsList(models);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateModels(IsNewestLessonCheckedModel... models) {
        database.beginTransaction();
        try {
            // handleMultiple runs the update once per model. A model that matches no row changes
            // nothing and raises no error.
            updateAdapter.handleMultiple(models);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<Integer> observeCheckedCount(String login, String language) {
        // Counts rows whose isChecked is 0, meaning not yet checked. For example, rows with flags
        // 0, 0 and 1 for one login and language give 2.
        final RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LessonNewest WHERE isChecked = 0 AND  login = ? AND language = ?;", 2);
        if (login == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, login);
        }
        if (language == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, language);
        }
        // The query is bound once here, and the callable re-runs it each time Room reports a
        // change to LessonNewest, emitting the new count.
        return RxRoom.createFlowable(database, new String[] { "LessonNewest" }, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = database.query(query);
                try {
                    // Stays null if the cursor has no first row or its value is NULL.
                    Integer integer = null;
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            integer = cursor.getInt(0);
                        }
                    }
                    return integer;
                } finally {
                    // Closing in finally frees the cursor even when reading throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is handed back only when the callable is garbage collected,
                // because it must stay bound for every re-run.
                query.release();
            }
        });
    }

    /**
     * Runs the statement built as deleteStatement in one transaction. A null argument matches
     * no rows.
     */
    @Override
    public void deleteByLoginAndLanguage(String login, String language) {
        // The statement is taken from the shared pool before the transaction and released in
        // finally, so the next caller can reuse it even after a failure.
        SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            if (login == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, login);
            }
            if (language == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, language);
            }
            // Deletes each row matching both values; zero matches is not an error.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    @Override
    public Flowable<Integer> countCheckedLessons(String login, String language) {
        // Unlike the query above, this one has no isChecked filter, so every row for the pair
        // counts: flags 0, 0 and 1 give 3.
        final RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LessonNewest WHERE login = ? AND language = ?;", 2);
        if (login == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, login);
        }
        if (language == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, language);
        }
        // Re-emits whenever LessonNewest changes, just as observeCheckedCount does.
        return RxRoom.createFlowable(database, new String[] { "LessonNewest" }, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = database.query(query);
                try {
                    Integer integer = null;
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            integer = cursor.getInt(0);
                        }
                    }
                    return integer;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }
}
