/*
 * Saves and loads word-of-the-day records in the word_of_the_day table through Room, looked up by
 * a language and date pair. The Word column holds a string that a shared WOTDWordConverter makes
 * from the entity's word on insert and turns back into a word on read. Five flags are stored as 1
 * or 0 and read back as true when non-zero. insertWord writes one entity with INSERT OR REPLACE
 * inside a transaction. selectWord returns the first matching row, or null when none match.
 */
package com.telnezo.jp.data.database.dao.wotd;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnezo.jp.data.database.dao.wotd.converters.WOTDWordConverter;

import java.util.Collections;
import java.util.List;

public final class WordOfTheDayDao_Impl implements WordOfTheDayDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<WordOfTheDayEntity> __insertionAdapterOfWordOfTheDayEntity;
    /**
     * One converter instance serves both directions: the insertion adapter reaches it through
     * WordOfTheDayDao_Impl.this, and selectWord calls it directly.
     */
    private final WOTDWordConverter __wOTDWordConverter = new WOTDWordConverter();

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public WordOfTheDayDao_Impl(@NonNull RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfWordOfTheDayEntity = new EntityInsertionAdapter<WordOfTheDayEntity>(__db2) {
            @Override
            @NonNull
            public String createQuery() {
                // The eight placeholders map by position to this column list, so the bind slots in
                // bind() must change with it.
                return "INSERT OR REPLACE INTO `word_of_the_day` (`Language`,`Date`,`Word`,`HasKana`,`HasRomanization`,`HasSimplified`,`HasGender`,`HasVowelled`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @Nullable WordOfTheDayEntity entity) {
                if (entity.getLanguage() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLanguage());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDate());
                }
                // The word is turned into a string before binding. If the converter returns null,
                // slot 3 gets SQL NULL.
                String _tmp = WordOfTheDayDao_Impl.this.__wOTDWordConverter.from(entity.getWord());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // The five flags fill slots 4 to 8 as 1 for true and 0 for false.
                statement.bindLong(4, entity.getHasKana() ? 1 : 0);
                statement.bindLong(5, entity.getHasRomanization() ? 1 : 0);
                statement.bindLong(6, entity.getHasSimplified() ? 1 : 0);
                statement.bindLong(7, entity.getHasGender() ? 1 : 0);
                statement.bindLong(8, entity.getHasVowelled() ? 1 : 0);
            }
        };
    }

    @Override
    public void insertWord(WordOfTheDayEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A single entity is written in its own transaction. A clashing row is overwritten
            // because of OR REPLACE.
            this.__insertionAdapterOfWordOfTheDayEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public WordOfTheDayEntity selectWord(String language, String date) {
        WordOfTheDayEntity _result;
        // The query has no ORDER BY or LIMIT, and only the first row the cursor returns is used.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM word_of_the_day WHERE Language = ? AND Date = ?", 2);
        if (language == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, language);
        }
        if (date == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, date);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "Language");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "Word");
            int _cursorIndexOfHasKana = CursorUtil.getColumnIndexOrThrow(_cursor, "HasKana");
            int _cursorIndexOfHasRomanization = CursorUtil.getColumnIndexOrThrow(_cursor, "HasRomanization");
            int _cursorIndexOfHasSimplified = CursorUtil.getColumnIndexOrThrow(_cursor, "HasSimplified");
            int _cursorIndexOfHasGender = CursorUtil.getColumnIndexOrThrow(_cursor, "HasGender");
            int _cursorIndexOfHasVovelled = CursorUtil.getColumnIndexOrThrow(_cursor, "HasVowelled");
            // moveToFirst is false when nothing matches, which makes the method return null
            // instead of throwing.
            if (_cursor.moveToFirst()) {
                String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
                // The raw Word string, or null for a NULL column, is passed to the converter's
                // to() to rebuild the word for the entity.
                String _tmp = _cursor.isNull(_cursorIndexOfWord) ? null : _cursor.getString(_cursorIndexOfWord);
                WordOfTheDayEntity wordOfTheDayEntity = new WordOfTheDayEntity(_tmpLanguage, _tmpDate, this.__wOTDWordConverter.to(_tmp), _cursor.getInt(_cursorIndexOfHasKana) != 0, _cursor.getInt(_cursorIndexOfHasRomanization) != 0, _cursor.getInt(_cursorIndexOfHasSimplified) != 0, _cursor.getInt(_cursorIndexOfHasGender) != 0, _cursor.getInt(_cursorIndexOfHasVovelled) != 0);
                _result = wordOfTheDayEntity;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if the converter or the
            // constructor throws.
            _cursor.close();
            _statement.release();
        }
    }
}
