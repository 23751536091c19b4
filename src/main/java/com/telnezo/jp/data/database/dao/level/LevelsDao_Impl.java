/*
 * Implements LevelsDao on Room for the levels and level_recommended_pathways tables, where every
 * query and clear filters on a language and a login. Insert, delete and update calls hand their
 * entities to adapters built once in the constructor and run each batch inside its own
 * transaction. Reads bind their arguments to a pooled RoomSQLiteQuery and turn each cursor row
 * into an entity through shared read helpers. The composite methods
 * queryLevelsAndRecommendedPathways, insertLevelsAndPathways and clear run LevelsDao's own default
 * bodies inside one outer transaction, so all the work those bodies do commits or rolls back
 * together.
 */
package com.telnezo.jp.data.database.dao.level;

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
public final class LevelsDao_Impl implements LevelsDao {
  // The single database that every adapter, shared statement and query here runs against; its
  // beginTransaction and endTransaction bracket each write.
  private final RoomDatabase __db;

  // Adapters for the levels table; the delete and update adapters match rows on level, language
  // and login.
  private final EntityInsertionAdapter<UserLevelEntity> __insertionAdapterOfUserLevelEntity;

  private final EntityDeletionOrUpdateAdapter<UserLevelEntity> __deletionAdapterOfUserLevelEntity;

  private final EntityDeletionOrUpdateAdapter<UserLevelEntity> __updateAdapterOfUserLevelEntity;

  // Adapters for the pathway table; the delete and update adapters match rows on id, language and
  // login rather than on level.
  private final EntityInsertionAdapter<RecommendedPathwayEntity> __insertionAdapterOfRecommendedPathwayEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendedPathwayEntity> __deletionAdapterOfRecommendedPathwayEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendedPathwayEntity> __updateAdapterOfRecommendedPathwayEntity;

  // Reusable DELETE statements for the two clear methods; each call acquires one, binds it and
  // releases it.
  private final SharedSQLiteStatement __preparedStmtOfClearLevels;

  private final SharedSQLiteStatement __preparedStmtOfClearRecommendedPathways;

  // Builds each adapter and shared statement once for the given database; the anonymous classes
  // supply the SQL and the binding of one entity.
  public LevelsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserLevelEntity = new EntityInsertionAdapter<UserLevelEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT: a row that breaks a table constraint makes the insert throw, and because the
        // caller then skips setTransactionSuccessful, rows already inserted in the same batch are
        // rolled back too.
        return "INSERT OR ABORT INTO `levels` (`level_number`,`name`,`level`,`you_can`,`words_you_know`,`is_hidden`,`language`,`login`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final UserLevelEntity entity) {
        bindUserLevelEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfUserLevelEntity = new EntityDeletionOrUpdateAdapter<UserLevelEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key columns are bound, so a row whose other fields differ from the passed
        // entity is still deleted.
        return "DELETE FROM `levels` WHERE `level` = ? AND `language` = ? AND `login` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final UserLevelEntity entity) {
        // The key starts at slot 1 because this DELETE has no SET values ahead of its WHERE.
        bindUserLevelEntityKey(statement, entity, 1);
      }
    };
    this.__updateAdapterOfUserLevelEntity = new EntityDeletionOrUpdateAdapter<UserLevelEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE key comes from the same entity as the SET values, so an update cannot move a
        // row to a new key; an entity with no stored match changes nothing.
        return "UPDATE OR ABORT `levels` SET `level_number` = ?,`name` = ?,`level` = ?,`you_can` = ?,`words_you_know` = ?,`is_hidden` = ?,`language` = ?,`login` = ? WHERE `level` = ? AND `language` = ? AND `login` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final UserLevelEntity entity) {
        bindUserLevelEntity(statement, entity);
        // The eight SET values take slots 1 to 8, so the key follows at 9: level at 9, language at
        // 10, login at 11.
        bindUserLevelEntityKey(statement, entity, 9);
      }
    };
    this.__insertionAdapterOfRecommendedPathwayEntity = new EntityInsertionAdapter<RecommendedPathwayEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fourteen placeholders, filled in this column order by bindRecommendedPathwayEntity; OR
        // ABORT behaves as it does for levels.
        return "INSERT OR ABORT INTO `level_recommended_pathways` (`id`,`level`,`title`,`lessons_count`,`assignments_count`,`duration`,`audiovideo`,`layout_type`,`complete`,`total`,`percent`,`image_url`,`language`,`login`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final RecommendedPathwayEntity entity) {
        bindRecommendedPathwayEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfRecommendedPathwayEntity = new EntityDeletionOrUpdateAdapter<RecommendedPathwayEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Pathway rows are deleted by id, language and login; their level column plays no part in
        // the match.
        return "DELETE FROM `level_recommended_pathways` WHERE `id` = ? AND `language` = ? AND `login` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final RecommendedPathwayEntity entity) {
        bindRecommendedPathwayEntityKey(statement, entity, 1);
      }
    };
    this.__updateAdapterOfRecommendedPathwayEntity = new EntityDeletionOrUpdateAdapter<RecommendedPathwayEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `level_recommended_pathways` SET `id` = ?,`level` = ?,`title` = ?,`lessons_count` = ?,`assignments_count` = ?,`duration` = ?,`audiovideo` = ?,`layout_type` = ?,`complete` = ?,`total` = ?,`percent` = ?,`image_url` = ?,`language` = ?,`login` = ? WHERE `id` = ? AND `language` = ? AND `login` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final RecommendedPathwayEntity entity) {
        bindRecommendedPathwayEntity(statement, entity);
        // Fourteen SET values fill slots 1 to 14, so the key lands at 15, 16 and 17.
        bindRecommendedPathwayEntityKey(statement, entity, 15);
      }
    };
    this.__preparedStmtOfClearLevels = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all levels for one language and login. A null argument binds NULL, and because
        // NULL = NULL is not true in SQL, nothing is then deleted.
        final String _query = "DELETE FROM levels WHERE language = ? AND login = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRecommendedPathways = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same scoping for the pathway table; the two tables are cleared by separate statements.
        final String _query = "DELETE FROM level_recommended_pathways WHERE language = ? AND login = ?";
        return _query;
      }
    };
  }

  // A statement's bindString does not take null, so a null value is bound as SQL NULL; every
  // string binding here, query arguments included, goes through this.
  private static void bindString(final SupportSQLiteProgram statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Writes the eight levels columns into slots 1 to 8 in the INSERT column order; the insert and
  // update adapters both rely on that order, so a new column must be added to both SQL strings and
  // here.
  private static void bindUserLevelEntity(final SupportSQLiteStatement statement, final UserLevelEntity entity) {
    statement.bindLong(1, entity.getNum());
    bindString(statement, 2, entity.getName());
    bindString(statement, 3, entity.getLevel());
    bindString(statement, 4, entity.getYouCan());
    bindString(statement, 5, entity.getWordsYouKnow());
    // is_hidden is bound as a number, and readUserLevelEntity reads it back with getInt.
    statement.bindLong(6, entity.isHidden());
    bindString(statement, 7, entity.getLanguage());
    bindString(statement, 8, entity.getLogin());
  }

  // Binds level, language and login at first, first+1 and first+2, which lets the delete (first =
  // 1) and the update (first = 9) share it.
  private static void bindUserLevelEntityKey(final SupportSQLiteStatement statement, final UserLevelEntity entity,
      final int first) {
    bindString(statement, first, entity.getLevel());
    bindString(statement, first + 1, entity.getLanguage());
    bindString(statement, first + 2, entity.getLogin());
  }

  // Writes the fourteen pathway columns into slots 1 to 14 in the order of the INSERT and UPDATE
  // column lists; counts, duration and progress values are bound as longs.
  private static void bindRecommendedPathwayEntity(final SupportSQLiteStatement statement, final RecommendedPathwayEntity entity) {
    statement.bindLong(1, entity.getId());
    bindString(statement, 2, entity.getLevel());
    bindString(statement, 3, entity.getTitle());
    statement.bindLong(4, entity.getLessonsCount());
    statement.bindLong(5, entity.getAssignmentsCount());
    statement.bindLong(6, entity.getDuration());
    bindString(statement, 7, entity.getAudioVideo());
    bindString(statement, 8, entity.getLayoutType());
    statement.bindLong(9, entity.getComplete());
    statement.bindLong(10, entity.getTotal());
    statement.bindLong(11, entity.getPercent());
    bindString(statement, 12, entity.getImageUrl());
    bindString(statement, 13, entity.getLanguage());
    bindString(statement, 14, entity.getLogin());
  }

  // Binds id, language and login at first to first+2; the delete passes 1 and the update passes
  // 15.
  private static void bindRecommendedPathwayEntityKey(final SupportSQLiteStatement statement, final RecommendedPathwayEntity entity,
      final int first) {
    statement.bindLong(first, entity.getId());
    bindString(statement, first + 1, entity.getLanguage());
    bindString(statement, first + 2, entity.getLogin());
  }

  // Inserts every given level in one transaction and returns one row id per argument, in argument
  // order; with no arguments nothing is written and the list is empty.
  @Override
  public List<Long> insertLevels(final UserLevelEntity... levels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserLevelEntity.insertAndReturnIdsList(levels);
      // Reached only when every insert succeeded; endTransaction in the finally block commits when
      // this was set and rolls back otherwise.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given level by its key in one transaction; an entity with no stored match deletes
  // nothing, and an error rolls back the whole batch.
  @Override
  public void deleteLevels(final UserLevelEntity... level) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserLevelEntity.handleMultiple(level);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites each given level, matched by its key, in one transaction; the count of changed rows
  // that handleMultiple returns is dropped.
  @Override
  public void updateLevels(final UserLevelEntity... levels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserLevelEntity.handleMultiple(levels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as insertLevels for pathway rows: one transaction, one row id per argument, all or
  // nothing.
  @Override
  public List<Long> insertRecommendedPathways(final RecommendedPathwayEntity... pathways) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRecommendedPathwayEntity.insertAndReturnIdsList(pathways);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes pathways by id, language and login in one transaction, as deleteLevels does for
  // levels.
  @Override
  public void deleteRecommendedPathways(final RecommendedPathwayEntity... pathways) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecommendedPathwayEntity.handleMultiple(pathways);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates pathways matched by id, language and login in one transaction; the key columns keep
  // their values.
  @Override
  public void updateRecommendedPathways(final RecommendedPathwayEntity... pathways) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecommendedPathwayEntity.handleMultiple(pathways);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // LevelsDao.DefaultImpls holds the interface's own body for this method; calling it with this
  // instance lets that body use the methods here, all inside this one transaction.
  @Override
  public List<LevelAndRecommendedPathway> queryLevelsAndRecommendedPathways(final String language,
      final String login) {
    __db.beginTransaction();
    try {
      final List<LevelAndRecommendedPathway> _result = LevelsDao.DefaultImpls.queryLevelsAndRecommendedPathways(LevelsDao_Impl.this, language, login);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // If the default body throws partway, endTransaction runs without success and everything it
  // already wrote is rolled back together.
  @Override
  public void insertLevelsAndPathways(final List<UserLevelEntity> levels,
      final List<RecommendedPathwayEntity> pathways) {
    __db.beginTransaction();
    try {
      LevelsDao.DefaultImpls.insertLevelsAndPathways(LevelsDao_Impl.this, levels, pathways);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default clear inside one transaction, so any deletes it makes commit or
  // roll back as a unit.
  @Override
  public void clear(final String language, final String login) {
    __db.beginTransaction();
    try {
      LevelsDao.DefaultImpls.clear(LevelsDao_Impl.this, language, login);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared DELETE, binds language then login, and runs it in its own transaction; the
  // outer finally releases the statement even when the delete throws, so later calls can reuse it.
  @Override
  public void clearLevels(final String language, final String login) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLevels.acquire();
    bindString(_stmt, 1, language);
    bindString(_stmt, 2, login);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLevels.release(_stmt);
    }
  }

  // Same steps as clearLevels, on the pathway table.
  @Override
  public void clearRecommendedPathways(final String language, final String login) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecommendedPathways.acquire();
    bindString(_stmt, 1, language);
    bindString(_stmt, 2, login);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearRecommendedPathways.release(_stmt);
    }
  }

  // Returns every levels row for the language and login, in no fixed order since the SQL has no
  // ORDER BY; no match gives an empty list rather than null.
  @Override
  public List<UserLevelEntity> queryLevels(final String language, final String login) {
    final String _sql = "SELECT * FROM levels WHERE language = ? AND login = ?";
    // Takes a pooled query object sized for two arguments; the finally returns it to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, language);
    bindString(_statement, 2, login);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<UserLevelEntity> _result = new ArrayList<UserLevelEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readUserLevelEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecommendedPathwayEntity> queryRecommendedPathways(final String language, final String login) {
    final String _sql = "SELECT * FROM level_recommended_pathways WHERE language = ? AND login = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, language);
    bindString(_statement, 2, login);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<RecommendedPathwayEntity> _result = new ArrayList<RecommendedPathwayEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readRecommendedPathwayEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserLevelEntity queryLevel(final String language, final String login, final String level) {
    // The SQL names level first, so level binds to slot 1 although it is the method's last
    // argument; language and login follow in slots 2 and 3.
    final String _sql = "SELECT * FROM levels WHERE level = ? AND language = ? AND login = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    bindString(_statement, 1, level);
    bindString(_statement, 2, language);
    bindString(_statement, 3, login);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Only the first row is read; when no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
        return readUserLevelEntity(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecommendedPathwayEntity queryRecommendedPathway(final String language, final String login, final String level) {
    // Filters on level, a column outside the key the pathway delete and update use; when more than
    // one row matches, only the first cursor row is returned, and without ORDER BY which row that
    // is is not fixed.
    final String _sql = "SELECT * FROM level_recommended_pathways WHERE level = ? AND language = ? AND login = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    bindString(_statement, 1, level);
    bindString(_statement, 2, language);
    bindString(_statement, 3, login);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      if (_cursor.moveToFirst()) {
        return readRecommendedPathwayEntity(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A NULL column comes back as null without going through getString.
  private static String readString(final Cursor _cursor, final int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  // Finds each column by name, so the column order that SELECT * returns does not matter; a column
  // missing from the cursor makes getColumnIndexOrThrow throw.
  private static UserLevelEntity readUserLevelEntity(final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "level_number");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "you_can");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "words_you_know");
    final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
    final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
    final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
    return new UserLevelEntity(_cursor.getInt(_cursorIndexOf0), readString(_cursor, _cursorIndexOf1), readString(_cursor, _cursorIndexOf2), readString(_cursor, _cursorIndexOf3), readString(_cursor, _cursorIndexOf4), _cursor.getInt(_cursorIndexOf5), readString(_cursor, _cursorIndexOf6), readString(_cursor, _cursorIndexOf7));
  }

  // Reads one pathway row the same way; id, the counts, duration, complete, total and percent use
  // getInt, and the rest use readString.
  private static RecommendedPathwayEntity readRecommendedPathwayEntity(final Cursor _cursor) {
    final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
    final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "lessons_count");
    final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "assignments_count");
    final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "audiovideo");
    final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
    final int _cursorIndexOf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
    final int _cursorIndexOf9 = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
    final int _cursorIndexOf10 = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
    final int _cursorIndexOf11 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
    final int _cursorIndexOf12 = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
    final int _cursorIndexOf13 = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
    return new RecommendedPathwayEntity(_cursor.getInt(_cursorIndexOf0), readString(_cursor, _cursorIndexOf1), readString(_cursor, _cursorIndexOf2), _cursor.getInt(_cursorIndexOf3), _cursor.getInt(_cursorIndexOf4), _cursor.getInt(_cursorIndexOf5), readString(_cursor, _cursorIndexOf6), readString(_cursor, _cursorIndexOf7), _cursor.getInt(_cursorIndexOf8), _cursor.getInt(_cursorIndexOf9), _cursor.getInt(_cursorIndexOf10), readString(_cursor, _cursorIndexOf11), readString(_cursor, _cursorIndexOf12), readString(_cursor, _cursorIndexOf13));
  }

  // Neither entity here needs a TypeConverter, so this reports an empty list.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
