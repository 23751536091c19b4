/*
 * Sets up the Room database that stores the app's lesson, pathway, assignment, level and
 * word-of-the-day data by implementing the abstract AppDatabase. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops and validates twenty tables at schema version 14,
 * and that forwards create, open and destructive-migration events to any callbacks registered on
 * the database. The same twenty table names appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding or renaming a table
 * means editing all five places as well as the matching entity. Thirteen DAO implementations are
 * built lazily on first request, and each one receives this database instance to run its
 * statements against.
 */
package com.telnezo.jp.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao
import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao_Impl
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntitiesDao
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntitiesDao_Impl
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao_Impl
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao_Impl
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedDao
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedDao_Impl
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao_Impl
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao_Impl
import com.telnezo.jp.data.database.dao.level.LevelsDao
import com.telnezo.jp.data.database.dao.level.LevelsDao_Impl
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.library.LibraryDao_Impl
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao_Impl
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao_Impl
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao_Impl
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao_Impl

import java.util.HashMap
import java.util.HashSet

/**
 * Concrete subclass that Room's builder instantiates for AppDatabase. Every table definition here
 * must agree with the entity class named in that table's validation message, or opening the
 * database fails schema validation.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field wraps its implementation in a Kotlin lazy block, whose default mode is
   * synchronized. The DAO is therefore constructed once per database instance, even when several
   * threads ask for it at the same moment. Passing this gives the DAO the database whose
   * connection and transactions it uses.
   */
  private val _isNewestLessonCheckedDao: Lazy<IsNewestLessonCheckedDao> = lazy {
    IsNewestLessonCheckedDao_Impl(this)
  }

  private val _newestLessonsDao: Lazy<NewestLessonsDao> = lazy {
    NewestLessonsDao_Impl(this)
  }

  private val _libraryDao: Lazy<LibraryDao> = lazy {
    LibraryDao_Impl(this)
  }

  private val _myPathwaysDao: Lazy<MyPathwaysDao> = lazy {
    MyPathwaysDao_Impl(this)
  }

  /**
   * Exposed through getPathDao rather than through a getter named after its type, so search by the
   * LessonShortInfoDao type when tracing its callers.
   */
  private val _lessonShortInfoDao: Lazy<LessonShortInfoDao> = lazy {
    LessonShortInfoDao_Impl(this)
  }

  private val _completedLessonsDao: Lazy<CompletedLessonsDao> = lazy {
    CompletedLessonsDao_Impl(this)
  }

  private val _allLessonDao: Lazy<AllLessonDao> = lazy {
    AllLessonDao_Impl(this)
  }

  private val _lessonsDetailsDao: Lazy<LessonsDetailsDao> = lazy {
    LessonsDetailsDao_Impl(this)
  }

  private val _downloadingLessonDao: Lazy<DownloadingLessonDao> = lazy {
    DownloadingLessonDao_Impl(this)
  }

  /**
   * Exposed through getAssignmentShortInfoEntity. That is the only getter in this class whose name
   * does not end in Dao, although it returns one.
   */
  private val _assignmentShortInfoEntitiesDao: Lazy<AssignmentShortInfoEntitiesDao> = lazy {
    AssignmentShortInfoEntitiesDao_Impl(this)
  }

  private val _myAssignmentsDao: Lazy<MyAssignmentsDao> = lazy {
    MyAssignmentsDao_Impl(this)
  }

  private val _levelsDao: Lazy<LevelsDao> = lazy {
    LevelsDao_Impl(this)
  }

  private val _wordOfTheDayDao: Lazy<WordOfTheDayDao> = lazy {
    WordOfTheDayDao_Impl(this)
  }

  /**
   * RoomDatabase calls this during initialisation with the builder's configuration. The returned
   * helper opens the file only when a readable or writable database is first requested. At that
   * point the delegate below runs its create, upgrade or open logic.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(14) sets the schema version. A file whose stored version is lower is upgraded
    // through migrations from config, or is rebuilt through dropAllTables and then createAllTables
    // if destructive fallback is allowed. The first trailing string must equal the value that
    // createAllTables inserts into room_master_table. On each open, RoomOpenHelper reads the
    // stored value and throws unless it equals the first or the second trailing string.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(14) {
      // RoomOpenHelper runs this for a brand-new file, and again after dropAllTables during a
      // destructive migration. IF NOT EXISTS makes each statement skip a table that is already
      // present. Every column list, NOT NULL flag and primary key order here must match the
      // TableInfo built in onValidateSchema, because any difference makes validation fail.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // A row is unique per categoryId, lessonNumber, login and language. isChecked is the only
        // column outside the key and is stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LessonNewest` (`categoryId` INTEGER NOT NULL, `lessonNumber` INTEGER NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`, `lessonNumber`, `login`, `language`))")
        // Url is the only nullable column. Every other value must be supplied on insert, or SQLite
        // rejects the row with a NOT NULL constraint error. PathId is stored but is not part of
        // the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `newest_lessons` (`LessonId` INTEGER NOT NULL, `LessonTitle` TEXT NOT NULL, `PathTitle` TEXT NOT NULL, `PathId` INTEGER NOT NULL, `Level` TEXT NOT NULL, `LayoutType` TEXT NOT NULL, `Locked` INTEGER NOT NULL, `Duration` INTEGER NOT NULL, `Url` TEXT, `AppearsIn` TEXT NOT NULL, `Login` TEXT NOT NULL, `Language` TEXT NOT NULL, PRIMARY KEY(`LessonId`, `Login`, `Language`))")
        // The key is PATH_ID plus LOGIN and LANGUAGE, so the same path is stored once for each
        // login and language pair. IMAGE_URL is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `libraries` (`PATH_ID` INTEGER NOT NULL, `TITLE` TEXT NOT NULL, `DESCRIPTION` TEXT NOT NULL, `TYPE` TEXT NOT NULL, `LAYOUT_TYPE` TEXT NOT NULL, `LEVEL` TEXT NOT NULL, `LESSON_NUM` INTEGER NOT NULL, `ASSIGNMENTS_NUM` INTEGER NOT NULL, `IMAGE_URL` TEXT, `COMPLETED` INTEGER NOT NULL, `COMPLETED_ASSIGNMENTS_NUM` INTEGER NOT NULL, `MODE` TEXT NOT NULL, `LOGIN` TEXT NOT NULL, `LANGUAGE` TEXT NOT NULL, PRIMARY KEY(`PATH_ID`, `LOGIN`, `LANGUAGE`))")
        // ordinal and last_change are NOT NULL integers with no DEFAULT, so every insert must
        // supply them. icon_uri is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_pathways` (`path_id` INTEGER NOT NULL, `ordinal` INTEGER NOT NULL, `last_change` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `layout_type` TEXT NOT NULL, `level` TEXT NOT NULL, `lessons_num` INTEGER NOT NULL, `mode` TEXT NOT NULL, `icon_uri` TEXT, `assignments_num` INTEGER NOT NULL, `completed_assignments_num` INTEGER NOT NULL, `completed_lessons_num` INTEGER NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`path_id`, `login`, `language`))")
        // PathId is part of the key, so one lesson can have a separate row for each path it is
        // stored under. LayoutType is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_short_info_2` (`LessonId` INTEGER NOT NULL, `PathId` INTEGER NOT NULL, `Title` TEXT NOT NULL, `LayoutType` TEXT, `Duration` INTEGER NOT NULL, `OrderNumber` INTEGER NOT NULL, `Number` INTEGER NOT NULL, `Thumbnail` TEXT NOT NULL, `Locked` INTEGER NOT NULL, `IsCompleted` INTEGER NOT NULL, `AppearsIn` TEXT NOT NULL, `PathTitle` TEXT NOT NULL, `OriginalOrder` INTEGER NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`LessonId`, `PathId`, `login`, `language`))")
        // One row per lessonId, login and language. appearsIn is outside the key, so a lesson
        // cannot be stored twice with different appearsIn values for the same login and language.
        db.execSQL("CREATE TABLE IF NOT EXISTS `completed_lessons_2` (`lessonId` INTEGER NOT NULL, `appearsIn` TEXT NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`lessonId`, `login`, `language`))")
        // Unlike lesson_short_info_2, PathId is absent and the key is LessonId, login and
        // language. Each lesson therefore has at most one row per login and language. LayoutType
        // and PostDate are nullable, and PostDate is TEXT in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_lesson` (`LessonId` INTEGER NOT NULL, `Title` TEXT NOT NULL, `Focus` TEXT NOT NULL, `LayoutType` TEXT, `PostDate` TEXT, `Duration` INTEGER NOT NULL, `OrderNumber` INTEGER NOT NULL, `Number` INTEGER NOT NULL, `Thumbnail` TEXT NOT NULL, `Locked` INTEGER NOT NULL, `IsCompleted` INTEGER NOT NULL, `AppearsIn` TEXT NOT NULL, `PathTitle` TEXT NOT NULL, `OriginalOrder` INTEGER NOT NULL, `LEVEL` TEXT NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`LessonId`, `login`, `language`))")
        // The key lists PathId before LessonId, which is why onValidateSchema gives PathId
        // position 1 and LessonId position 2. Images carries a DEFAULT clause that validation also
        // expects. The three IS_*_NULL integers are NOT NULL, so inserts must set them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_details` (`LessonId` INTEGER NOT NULL, `PathId` INTEGER NOT NULL, `Login` TEXT NOT NULL, `Language` TEXT NOT NULL, `LessonNumberInPath` INTEGER NOT NULL, `Title` TEXT NOT NULL, `Url` TEXT, `Description` TEXT, `PostDate` INTEGER NOT NULL, `LayoutType` TEXT NOT NULL, `AudioSize` INTEGER, `VideoSize` INTEGER, `PdfsSize` INTEGER, `Images` TEXT DEFAULT '', `IS_TRANSCRIPT_NULL` INTEGER NOT NULL, `IS_EXPANSION_NULL` INTEGER NOT NULL, `IS_VOCABULARY_NULL` INTEGER NOT NULL, PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`))")
        // The key is LessonId, PathId, login and language, in the same order as
        // lesson_short_info_2. All seven columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloading_lesson` (`LessonId` INTEGER NOT NULL, `PathId` INTEGER NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, `LessonName` TEXT NOT NULL, `LessonNumberInPath` INTEGER NOT NULL, `CategoryTitle` TEXT NOT NULL, PRIMARY KEY(`LessonId`, `PathId`, `login`, `language`))")
        // Url is the fifth key column, so one lesson can hold several audio rows that differ only
        // by Url. Type and Level may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_audio_files` (`LessonId` INTEGER NOT NULL, `PathId` INTEGER NOT NULL, `Login` TEXT NOT NULL, `Language` TEXT NOT NULL, `Type` TEXT, `Url` TEXT NOT NULL, `Locked` INTEGER NOT NULL, `Duration` INTEGER NOT NULL, `Level` TEXT, PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Url`))")
        // Uses the same five-part key as lesson_audio_files. ImageUrl, Subtitles, Type and Level
        // are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_video_files` (`LessonId` INTEGER NOT NULL, `PathId` INTEGER NOT NULL, `Login` TEXT NOT NULL, `Language` TEXT NOT NULL, `Type` TEXT, `ImageUrl` TEXT, `Url` TEXT NOT NULL, `Subtitles` TEXT, `Locked` INTEGER NOT NULL, `Duration` INTEGER NOT NULL, `Level` TEXT, PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Url`))")
        // The key has six columns, ending in Url and then Type, so the same Url can be stored once
        // for each Type. Unlike in the audio and video tables, Type here is NOT NULL and part of
        // the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_pdf_files` (`LessonId` INTEGER NOT NULL, `PathId` INTEGER NOT NULL, `Login` TEXT NOT NULL, `Language` TEXT NOT NULL, `Type` TEXT NOT NULL, `Locked` INTEGER NOT NULL, `Url` TEXT NOT NULL, `Level` TEXT, PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Url`, `Type`))")
        // Heading is the fifth key column, so two transcript rows with the same Heading for the
        // same path, lesson, login and language collide. Lines is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_transcripts` (`LessonId` INTEGER NOT NULL, `PathId` INTEGER NOT NULL, `Login` TEXT NOT NULL, `Language` TEXT NOT NULL, `Heading` TEXT NOT NULL, `Lines` TEXT NOT NULL, PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Heading`))")
        // Term is the fifth key column. Definition may be null, but Samples must always be
        // present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_expansions` (`LessonId` INTEGER NOT NULL, `PathId` INTEGER NOT NULL, `Login` TEXT NOT NULL, `Language` TEXT NOT NULL, `Term` TEXT NOT NULL, `Definition` TEXT, `Samples` TEXT NOT NULL, PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Term`))")
        // DictionaryId completes the five-column key, so vocabulary rows are told apart by that
        // number rather than by Term. Term itself may be null, and every column outside the key is
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lessons_vocabulary` (`LessonId` INTEGER NOT NULL, `PathId` INTEGER NOT NULL, `Login` TEXT NOT NULL, `Language` TEXT NOT NULL, `DictionaryId` INTEGER NOT NULL, `Term` TEXT, `Definition` TEXT, `Url` TEXT, `AlternateUrl` TEXT, `Transcription` TEXT, `Pronunciation` TEXT, `Traditional` TEXT, `OtherUrls` TEXT, `WordClass` TEXT, `Gender` TEXT, `Samples` TEXT, PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `DictionaryId`))")
        // path_id is stored but is not part of the key. A second row with the same assignment_id,
        // login and language therefore collides with the first, whatever its path_id. Points and
        // MaxPoints are REAL, the only floating-point columns in these tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignments_short_info` (`assignment_id` INTEGER NOT NULL, `path_id` INTEGER NOT NULL, `Title` TEXT NOT NULL, `Locked` INTEGER NOT NULL, `HandGraded` INTEGER NOT NULL, `Number` INTEGER NOT NULL, `Hash` TEXT, `Completed` INTEGER NOT NULL, `CompletionDate` TEXT, `Status` TEXT, `MultipleChoiceQuestionsOnly` INTEGER NOT NULL, `RetakeAllowed` INTEGER NOT NULL, `TotalCountOfQuestions` INTEGER NOT NULL, `Points` REAL NOT NULL, `MaxPoints` REAL NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`assignment_id`, `login`, `language`))")
        // Status and the four date columns are nullable TEXT, and Progress is a nullable INTEGER.
        // Title and IsReadGraded must always be supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_assignments` (`AssignmentId` INTEGER NOT NULL, `Title` TEXT NOT NULL, `Status` TEXT, `CompletionDate` TEXT, `GradingDate` TEXT, `OpeningDate` TEXT, `CreationDate` TEXT, `Progress` INTEGER, `IsReadGraded` INTEGER NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`AssignmentId`, `login`, `language`))")
        // The key is the text column level, not level_number, and it lists language before login.
        // level_number is an ordinary NOT NULL column, so two rows may share the same number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `levels` (`level_number` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` TEXT NOT NULL, `you_can` TEXT NOT NULL, `words_you_know` TEXT NOT NULL, `is_hidden` INTEGER NOT NULL, `language` TEXT NOT NULL, `login` TEXT NOT NULL, PRIMARY KEY(`level`, `language`, `login`))")
        // The key is id, language and login. level is plain NOT NULL TEXT outside the key, and
        // every column in this table is NOT NULL, image_url included.
        db.execSQL("CREATE TABLE IF NOT EXISTS `level_recommended_pathways` (`id` INTEGER NOT NULL, `level` TEXT NOT NULL, `title` TEXT NOT NULL, `lessons_count` INTEGER NOT NULL, `assignments_count` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `audiovideo` TEXT NOT NULL, `layout_type` TEXT NOT NULL, `complete` INTEGER NOT NULL, `total` INTEGER NOT NULL, `percent` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `language` TEXT NOT NULL, `login` TEXT NOT NULL, PRIMARY KEY(`id`, `language`, `login`))")
        // This is the only table without a login column. Its key is Language and Date, so there is
        // one row per language and date no matter which login is active. clearAllTables and
        // dropAllTables still remove it together with the login-scoped tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `word_of_the_day` (`Language` TEXT NOT NULL, `Date` TEXT NOT NULL, `Word` TEXT NOT NULL, `HasKana` INTEGER NOT NULL, `HasRomanization` INTEGER NOT NULL, `HasSimplified` INTEGER NOT NULL, `HasGender` INTEGER NOT NULL, `HasVowelled` INTEGER NOT NULL, PRIMARY KEY(`Language`, `Date`))")
        // Room's bookkeeping table, which holds the identity hash that RoomOpenHelper checks on
        // every open. It is not listed in dropAllTables, clearAllTables or the invalidation
        // tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row even when createAllTables runs again after a
        // destructive migration, because room_master_table survives dropAllTables. This string
        // must stay equal to the first hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50552db08899ac8ae5fa420ed86aabbb')")
      }

      // RoomOpenHelper calls this when destructive fallback applies, and createAllTables then
      // rebuilds the schema. Only the twenty entity tables are dropped, and IF EXISTS lets a
      // partly built file be dropped without error.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `LessonNewest`")
        db.execSQL("DROP TABLE IF EXISTS `newest_lessons`")
        db.execSQL("DROP TABLE IF EXISTS `libraries`")
        db.execSQL("DROP TABLE IF EXISTS `my_pathways`")
        db.execSQL("DROP TABLE IF EXISTS `lesson_short_info_2`")
        db.execSQL("DROP TABLE IF EXISTS `completed_lessons_2`")
        db.execSQL("DROP TABLE IF EXISTS `all_lesson`")
        db.execSQL("DROP TABLE IF EXISTS `lesson_details`")
        db.execSQL("DROP TABLE IF EXISTS `downloading_lesson`")
        db.execSQL("DROP TABLE IF EXISTS `lesson_audio_files`")
        db.execSQL("DROP TABLE IF EXISTS `lesson_video_files`")
        db.execSQL("DROP TABLE IF EXISTS `lesson_pdf_files`")
        db.execSQL("DROP TABLE IF EXISTS `lesson_transcripts`")
        db.execSQL("DROP TABLE IF EXISTS `lesson_expansions`")
        db.execSQL("DROP TABLE IF EXISTS `lessons_vocabulary`")
        db.execSQL("DROP TABLE IF EXISTS `assignments_short_info`")
        db.execSQL("DROP TABLE IF EXISTS `my_assignments`")
        db.execSQL("DROP TABLE IF EXISTS `levels`")
        db.execSQL("DROP TABLE IF EXISTS `level_recommended_pathways`")
        db.execSQL("DROP TABLE IF EXISTS `word_of_the_day`")
        // mCallbacks holds the RoomDatabase.Callback objects added through the builder and may be
        // null, in which case nothing is notified. Each callback is told about the wipe only after
        // all drops have run on this same connection.
        if (this@AppDatabase_Impl.mCallbacks != null) {
          for (i in this@AppDatabase_Impl.mCallbacks!!.indices) {
            this@AppDatabase_Impl.mCallbacks!![i].onDestructiveMigration(db)
          }
        }
      }

      // RoomOpenHelper calls this only after createAllTables has run for a new file. Registered
      // callbacks can therefore seed rows into tables that already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (this@AppDatabase_Impl.mCallbacks != null) {
          for (i in this@AppDatabase_Impl.mCallbacks!!.indices) {
            this@AppDatabase_Impl.mCallbacks!![i].onCreate(db)
          }
        }
      }

      // Runs each time the underlying connection is opened, after RoomOpenHelper has checked the
      // identity hash against room_master_table.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Storing the connection is what RoomDatabase uses to treat the database as open. It is
        // set before any user callback runs, so work started by a callback sees an open database.
        this@AppDatabase_Impl.mDatabase = db
        // Prepares the invalidation tracker on this connection before the callbacks run. Observed
        // queries over the twenty tables named in createInvalidationTracker depend on this setup.
        this@AppDatabase_Impl.internalInitInvalidationTracker(db)
        // Callbacks are notified in the order they were registered, each receiving the same open
        // connection.
        if (this@AppDatabase_Impl.mCallbacks != null) {
          for (i in this@AppDatabase_Impl.mCallbacks!!.indices) {
            this@AppDatabase_Impl.mCallbacks!![i].onOpen(db)
          }
        }
      }

      // Runs before any migration step and removes the FTS content-sync triggers that Room
      // manages, so that table rewrites inside a migration do not fire them.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Has no work to do after migrations succeed; the schema check is done in onValidateSchema
      // instead.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the twenty tables one by one, in the same order as createAllTables, against the
      // layout the entities expect. It returns at the first mismatch with a message naming the
      // table, its entity class, and the expected and found layouts. RoomOpenHelper calls it after
      // migrations, after creating a file that already held tables, and on open when
      // room_master_table is missing, and it turns a false result into an exception.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The initial capacity 5 matches the five columns put below. It is only a sizing hint, so
        // adding a column without changing the number still works.
        val _columnsLessonNewest: HashMap<String, TableInfo.Column> = HashMap(5)
        // The Column arguments are name, SQL type, notNull, primary key position and default
        // value. Position 0 means the column is outside the key. A positive value is the column's
        // 1-based place in the PRIMARY KEY clause, so categoryId is 1, lessonNumber 2, login 3 and
        // language 4.
        _columnsLessonNewest.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNewest.put("lessonNumber", TableInfo.Column("lessonNumber", "INTEGER", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNewest.put("login", TableInfo.Column("login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonNewest.put("language", TableInfo.Column("language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        // isChecked is outside the key, hence position 0. Putting it into the map last has no
        // effect, because map equality ignores order and columns are matched by name.
        _columnsLessonNewest.put("isChecked", TableInfo.Column("isChecked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty because none of these tables declares foreign keys or indices.
        // Adding a REFERENCES clause or an index to a CREATE statement would require a matching
        // entry in these sets, or the comparison fails.
        val _foreignKeysLessonNewest: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLessonNewest: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLessonNewest: TableInfo = TableInfo("LessonNewest", _columnsLessonNewest,
            _foreignKeysLessonNewest, _indicesLessonNewest)
        val _existingLessonNewest: TableInfo = TableInfo.read(db, "LessonNewest")
        // Column equality compares type affinity rather than exact type text, but a change in
        // nullability, key position or column set makes the tables unequal.
        if (!_infoLessonNewest.equals(_existingLessonNewest)) {
          // trimMargin drops each literal's blank first line and everything up to each bar. A
          // mismatch here therefore yields a first line with the table and
          // IsNewestLessonCheckedModel, then " Expected:", the expected TableInfo, " Found:", and
          // finally the TableInfo read from disk.
          return RoomOpenHelper.ValidationResult(false, """
              |LessonNewest(com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedModel).
              | Expected:
              |""".trimMargin() + _infoLessonNewest + """
              |
              | Found:
              |""".trimMargin() + _existingLessonNewest)
        }
        // Twelve columns. LessonId, Login and Language take key positions 1 to 3, matching PRIMARY
        // KEY(LessonId, Login, Language), while PathId gets position 0. Url alone has notNull
        // false.
        val _columnsNewestLessons: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsNewestLessons.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("LessonTitle", TableInfo.Column("LessonTitle", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("PathTitle", TableInfo.Column("PathTitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("Level", TableInfo.Column("Level", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("LayoutType", TableInfo.Column("LayoutType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("Locked", TableInfo.Column("Locked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("Duration", TableInfo.Column("Duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("Url", TableInfo.Column("Url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("AppearsIn", TableInfo.Column("AppearsIn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("Login", TableInfo.Column("Login", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestLessons.put("Language", TableInfo.Column("Language", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewestLessons: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNewestLessons: HashSet<TableInfo.Index> = HashSet(0)
        val _infoNewestLessons: TableInfo = TableInfo("newest_lessons", _columnsNewestLessons,
            _foreignKeysNewestLessons, _indicesNewestLessons)
        val _existingNewestLessons: TableInfo = TableInfo.read(db, "newest_lessons")
        if (!_infoNewestLessons.equals(_existingNewestLessons)) {
          return RoomOpenHelper.ValidationResult(false, """
              |newest_lessons(com.telnezo.jp.data.database.dao.newest.NewestLessonEntity).
              | Expected:
              |""".trimMargin() + _infoNewestLessons + """
              |
              | Found:
              |""".trimMargin() + _existingNewestLessons)
        }
        // The upper-case column names are kept exactly as in the CREATE statement. PATH_ID 1,
        // LOGIN 2 and LANGUAGE 3 mirror the key order, and IMAGE_URL is the only entry with
        // notNull false.
        val _columnsLibraries: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsLibraries.put("PATH_ID", TableInfo.Column("PATH_ID", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("TITLE", TableInfo.Column("TITLE", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("DESCRIPTION", TableInfo.Column("DESCRIPTION", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("TYPE", TableInfo.Column("TYPE", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("LAYOUT_TYPE", TableInfo.Column("LAYOUT_TYPE", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("LEVEL", TableInfo.Column("LEVEL", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("LESSON_NUM", TableInfo.Column("LESSON_NUM", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("ASSIGNMENTS_NUM", TableInfo.Column("ASSIGNMENTS_NUM", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("IMAGE_URL", TableInfo.Column("IMAGE_URL", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("COMPLETED", TableInfo.Column("COMPLETED", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("COMPLETED_ASSIGNMENTS_NUM", TableInfo.Column(
            "COMPLETED_ASSIGNMENTS_NUM", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("MODE", TableInfo.Column("MODE", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("LOGIN", TableInfo.Column("LOGIN", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLibraries.put("LANGUAGE", TableInfo.Column("LANGUAGE", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLibraries: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLibraries: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLibraries: TableInfo = TableInfo("libraries", _columnsLibraries, _foreignKeysLibraries,
            _indicesLibraries)
        val _existingLibraries: TableInfo = TableInfo.read(db, "libraries")
        if (!_infoLibraries.equals(_existingLibraries)) {
          return RoomOpenHelper.ValidationResult(false, """
              |libraries(com.telnezo.jp.data.database.dao.library.LibraryEntity).
              | Expected:
              |""".trimMargin() + _infoLibraries + """
              |
              | Found:
              |""".trimMargin() + _existingLibraries)
        }
        // Fifteen columns, with path_id, login and language at positions 1, 2 and 3. ordinal and
        // last_change are checked as NOT NULL INTEGER, so any change to their type affinity or
        // nullability fails here.
        val _columnsMyPathways: HashMap<String, TableInfo.Column> = HashMap(15)
        _columnsMyPathways.put("path_id", TableInfo.Column("path_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("ordinal", TableInfo.Column("ordinal", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("last_change", TableInfo.Column("last_change", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("layout_type", TableInfo.Column("layout_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("level", TableInfo.Column("level", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("lessons_num", TableInfo.Column("lessons_num", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("mode", TableInfo.Column("mode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("icon_uri", TableInfo.Column("icon_uri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("assignments_num", TableInfo.Column("assignments_num", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("completed_assignments_num", TableInfo.Column(
            "completed_assignments_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("completed_lessons_num", TableInfo.Column("completed_lessons_num",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("login", TableInfo.Column("login", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyPathways.put("language", TableInfo.Column("language", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMyPathways: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMyPathways: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMyPathways: TableInfo = TableInfo("my_pathways", _columnsMyPathways,
            _foreignKeysMyPathways, _indicesMyPathways)
        val _existingMyPathways: TableInfo = TableInfo.read(db, "my_pathways")
        if (!_infoMyPathways.equals(_existingMyPathways)) {
          return RoomOpenHelper.ValidationResult(false, """
              |my_pathways(com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity).
              | Expected:
              |""".trimMargin() + _infoMyPathways + """
              |
              | Found:
              |""".trimMargin() + _existingMyPathways)
        }
        // The key has four parts in the order LessonId, PathId, login, language, giving positions
        // 1 to 4. LayoutType is the only entry with notNull false, matching the nullable column in
        // createAllTables.
        val _columnsLessonShortInfo: HashMap<String, TableInfo.Column> = HashMap(15)
        _columnsLessonShortInfo.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("Title", TableInfo.Column("Title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("LayoutType", TableInfo.Column("LayoutType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("Duration", TableInfo.Column("Duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("OrderNumber", TableInfo.Column("OrderNumber", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("Number", TableInfo.Column("Number", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("Thumbnail", TableInfo.Column("Thumbnail", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("Locked", TableInfo.Column("Locked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("IsCompleted", TableInfo.Column("IsCompleted", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("AppearsIn", TableInfo.Column("AppearsIn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("PathTitle", TableInfo.Column("PathTitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("OriginalOrder", TableInfo.Column("OriginalOrder", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("login", TableInfo.Column("login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonShortInfo.put("language", TableInfo.Column("language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLessonShortInfo: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLessonShortInfo: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLessonShortInfo: TableInfo = TableInfo("lesson_short_info_2", _columnsLessonShortInfo,
            _foreignKeysLessonShortInfo, _indicesLessonShortInfo)
        val _existingLessonShortInfo: TableInfo = TableInfo.read(db, "lesson_short_info_2")
        if (!_infoLessonShortInfo.equals(_existingLessonShortInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |lesson_short_info_2(com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity).
              | Expected:
              |""".trimMargin() + _infoLessonShortInfo + """
              |
              | Found:
              |""".trimMargin() + _existingLessonShortInfo)
        }
        // Four columns, with lessonId, login and language at positions 1 to 3. appearsIn is NOT
        // NULL and outside the key.
        val _columnsCompletedLessons: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsCompletedLessons.put("lessonId", TableInfo.Column("lessonId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompletedLessons.put("appearsIn", TableInfo.Column("appearsIn", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompletedLessons.put("login", TableInfo.Column("login", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompletedLessons.put("language", TableInfo.Column("language", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCompletedLessons: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCompletedLessons: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCompletedLessons: TableInfo = TableInfo("completed_lessons_2", _columnsCompletedLessons,
            _foreignKeysCompletedLessons, _indicesCompletedLessons)
        val _existingCompletedLessons: TableInfo = TableInfo.read(db, "completed_lessons_2")
        if (!_infoCompletedLessons.equals(_existingCompletedLessons)) {
          return RoomOpenHelper.ValidationResult(false, """
              |completed_lessons_2(com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity).
              | Expected:
              |""".trimMargin() + _infoCompletedLessons + """
              |
              | Found:
              |""".trimMargin() + _existingCompletedLessons)
        }
        // Seventeen columns. The key is LessonId, login and language at positions 1 to 3, and
        // LayoutType and PostDate are the two entries with notNull false.
        val _columnsAllLesson: HashMap<String, TableInfo.Column> = HashMap(17)
        _columnsAllLesson.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("Title", TableInfo.Column("Title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("Focus", TableInfo.Column("Focus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("LayoutType", TableInfo.Column("LayoutType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("PostDate", TableInfo.Column("PostDate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("Duration", TableInfo.Column("Duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("OrderNumber", TableInfo.Column("OrderNumber", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("Number", TableInfo.Column("Number", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("Thumbnail", TableInfo.Column("Thumbnail", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("Locked", TableInfo.Column("Locked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("IsCompleted", TableInfo.Column("IsCompleted", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("AppearsIn", TableInfo.Column("AppearsIn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("PathTitle", TableInfo.Column("PathTitle", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("OriginalOrder", TableInfo.Column("OriginalOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("LEVEL", TableInfo.Column("LEVEL", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("login", TableInfo.Column("login", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAllLesson.put("language", TableInfo.Column("language", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAllLesson: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAllLesson: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAllLesson: TableInfo = TableInfo("all_lesson", _columnsAllLesson, _foreignKeysAllLesson,
            _indicesAllLesson)
        val _existingAllLesson: TableInfo = TableInfo.read(db, "all_lesson")
        if (!_infoAllLesson.equals(_existingAllLesson)) {
          return RoomOpenHelper.ValidationResult(false, """
              |all_lesson(com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity).
              | Expected:
              |""".trimMargin() + _infoAllLesson + """
              |
              | Found:
              |""".trimMargin() + _existingAllLesson)
        }
        // Key positions follow the PRIMARY KEY clause, not the order in which columns are
        // declared. LessonId is declared first but gets position 2, because the clause reads
        // PathId, LessonId, Login, Language, so PathId is 1, Login 3 and Language 4. Swapping
        // these numbers would fail validation even though the columns themselves are unchanged.
        val _columnsLessonDetails: HashMap<String, TableInfo.Column> = HashMap(17)
        _columnsLessonDetails.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("Login", TableInfo.Column("Login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("Language", TableInfo.Column("Language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("LessonNumberInPath", TableInfo.Column("LessonNumberInPath",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("Title", TableInfo.Column("Title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("Url", TableInfo.Column("Url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("Description", TableInfo.Column("Description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("PostDate", TableInfo.Column("PostDate", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("LayoutType", TableInfo.Column("LayoutType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("AudioSize", TableInfo.Column("AudioSize", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("VideoSize", TableInfo.Column("VideoSize", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("PdfsSize", TableInfo.Column("PdfsSize", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Images is the only column in these tables with a default. Its expected default text must
        // match the DEFAULT clause in the lesson_details CREATE statement, or the comparison of
        // default values can fail.
        _columnsLessonDetails.put("Images", TableInfo.Column("Images", "TEXT", false, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("IS_TRANSCRIPT_NULL",
            TableInfo.Column("IS_TRANSCRIPT_NULL", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("IS_EXPANSION_NULL",
            TableInfo.Column("IS_EXPANSION_NULL", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLessonDetails.put("IS_VOCABULARY_NULL",
            TableInfo.Column("IS_VOCABULARY_NULL", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLessonDetails: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLessonDetails: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLessonDetails: TableInfo = TableInfo("lesson_details", _columnsLessonDetails,
            _foreignKeysLessonDetails, _indicesLessonDetails)
        val _existingLessonDetails: TableInfo = TableInfo.read(db, "lesson_details")
        if (!_infoLessonDetails.equals(_existingLessonDetails)) {
          return RoomOpenHelper.ValidationResult(false, """
              |lesson_details(com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity).
              | Expected:
              |""".trimMargin() + _infoLessonDetails + """
              |
              | Found:
              |""".trimMargin() + _existingLessonDetails)
        }
        // Seven columns with key positions LessonId 1, PathId 2, login 3 and language 4. This is
        // the reverse of the PathId-first order used by lesson_details and the media tables.
        val _columnsDownloadingLesson: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsDownloadingLesson.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingLesson.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingLesson.put("login", TableInfo.Column("login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingLesson.put("language", TableInfo.Column("language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingLesson.put("LessonName", TableInfo.Column("LessonName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingLesson.put("LessonNumberInPath", TableInfo.Column("LessonNumberInPath",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadingLesson.put("CategoryTitle", TableInfo.Column("CategoryTitle", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadingLesson: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDownloadingLesson: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDownloadingLesson: TableInfo = TableInfo("downloading_lesson", _columnsDownloadingLesson,
            _foreignKeysDownloadingLesson, _indicesDownloadingLesson)
        val _existingDownloadingLesson: TableInfo = TableInfo.read(db, "downloading_lesson")
        if (!_infoDownloadingLesson.equals(_existingDownloadingLesson)) {
          return RoomOpenHelper.ValidationResult(false, """
              |downloading_lesson(com.telnezo.jp.data.database.dao.download.DownloadingLessonEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadingLesson + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadingLesson)
        }
        // The audio, video and PDF tables share the key prefix PathId 1, LessonId 2, Login 3,
        // Language 4. Url at position 5 completes the audio key, and Type and Level are nullable.
        val _columnsAudioFiles: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsAudioFiles.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioFiles.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioFiles.put("Login", TableInfo.Column("Login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioFiles.put("Language", TableInfo.Column("Language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioFiles.put("Type", TableInfo.Column("Type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioFiles.put("Url", TableInfo.Column("Url", "TEXT", true, 5, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioFiles.put("Locked", TableInfo.Column("Locked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioFiles.put("Duration", TableInfo.Column("Duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAudioFiles.put("Level", TableInfo.Column("Level", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudioFiles: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAudioFiles: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAudioFiles: TableInfo = TableInfo("lesson_audio_files", _columnsAudioFiles,
            _foreignKeysAudioFiles, _indicesAudioFiles)
        val _existingAudioFiles: TableInfo = TableInfo.read(db, "lesson_audio_files")
        if (!_infoAudioFiles.equals(_existingAudioFiles)) {
          return RoomOpenHelper.ValidationResult(false, """
              |lesson_audio_files(com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity).
              | Expected:
              |""".trimMargin() + _infoAudioFiles + """
              |
              | Found:
              |""".trimMargin() + _existingAudioFiles)
        }
        // Same key as the audio table, with Url at position 5. Type, ImageUrl, Subtitles and Level
        // are the four nullable columns.
        val _columnsVideoFiles: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsVideoFiles.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("Login", TableInfo.Column("Login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("Language", TableInfo.Column("Language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("Type", TableInfo.Column("Type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("ImageUrl", TableInfo.Column("ImageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("Url", TableInfo.Column("Url", "TEXT", true, 5, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("Subtitles", TableInfo.Column("Subtitles", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("Locked", TableInfo.Column("Locked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("Duration", TableInfo.Column("Duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoFiles.put("Level", TableInfo.Column("Level", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoFiles: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesVideoFiles: HashSet<TableInfo.Index> = HashSet(0)
        val _infoVideoFiles: TableInfo = TableInfo("lesson_video_files", _columnsVideoFiles,
            _foreignKeysVideoFiles, _indicesVideoFiles)
        val _existingVideoFiles: TableInfo = TableInfo.read(db, "lesson_video_files")
        if (!_infoVideoFiles.equals(_existingVideoFiles)) {
          return RoomOpenHelper.ValidationResult(false, """
              |lesson_video_files(com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity).
              | Expected:
              |""".trimMargin() + _infoVideoFiles + """
              |
              | Found:
              |""".trimMargin() + _existingVideoFiles)
        }
        // The PDF key runs to six parts: PathId 1, LessonId 2, Login 3, Language 4, Url 5, Type 6.
        // Type is declared before Url in the table, but it comes last in the key. Only Level is
        // nullable.
        val _columnsPdfFiles: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsPdfFiles.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfFiles.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfFiles.put("Login", TableInfo.Column("Login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfFiles.put("Language", TableInfo.Column("Language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfFiles.put("Type", TableInfo.Column("Type", "TEXT", true, 6, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfFiles.put("Locked", TableInfo.Column("Locked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfFiles.put("Url", TableInfo.Column("Url", "TEXT", true, 5, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPdfFiles.put("Level", TableInfo.Column("Level", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPdfFiles: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPdfFiles: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPdfFiles: TableInfo = TableInfo("lesson_pdf_files", _columnsPdfFiles,
            _foreignKeysPdfFiles, _indicesPdfFiles)
        val _existingPdfFiles: TableInfo = TableInfo.read(db, "lesson_pdf_files")
        if (!_infoPdfFiles.equals(_existingPdfFiles)) {
          return RoomOpenHelper.ValidationResult(false, """
              |lesson_pdf_files(com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity).
              | Expected:
              |""".trimMargin() + _infoPdfFiles + """
              |
              | Found:
              |""".trimMargin() + _existingPdfFiles)
        }
        // Heading takes key position 5 after the shared four-part prefix. Lines is NOT NULL and
        // outside the key.
        val _columnsTranscripts: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsTranscripts.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscripts.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscripts.put("Login", TableInfo.Column("Login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscripts.put("Language", TableInfo.Column("Language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscripts.put("Heading", TableInfo.Column("Heading", "TEXT", true, 5, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranscripts.put("Lines", TableInfo.Column("Lines", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranscripts: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTranscripts: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTranscripts: TableInfo = TableInfo("lesson_transcripts", _columnsTranscripts,
            _foreignKeysTranscripts, _indicesTranscripts)
        val _existingTranscripts: TableInfo = TableInfo.read(db, "lesson_transcripts")
        if (!_infoTranscripts.equals(_existingTranscripts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |lesson_transcripts(com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity).
              | Expected:
              |""".trimMargin() + _infoTranscripts + """
              |
              | Found:
              |""".trimMargin() + _existingTranscripts)
        }
        // Term holds key position 5. Definition is the only column with notNull false, and Samples
        // must be present.
        val _columnsExpansions: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsExpansions.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpansions.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpansions.put("Login", TableInfo.Column("Login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpansions.put("Language", TableInfo.Column("Language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpansions.put("Term", TableInfo.Column("Term", "TEXT", true, 5, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpansions.put("Definition", TableInfo.Column("Definition", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExpansions.put("Samples", TableInfo.Column("Samples", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpansions: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesExpansions: HashSet<TableInfo.Index> = HashSet(0)
        val _infoExpansions: TableInfo = TableInfo("lesson_expansions", _columnsExpansions,
            _foreignKeysExpansions, _indicesExpansions)
        val _existingExpansions: TableInfo = TableInfo.read(db, "lesson_expansions")
        if (!_infoExpansions.equals(_existingExpansions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |lesson_expansions(com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity).
              | Expected:
              |""".trimMargin() + _infoExpansions + """
              |
              | Found:
              |""".trimMargin() + _existingExpansions)
        }
        // Sixteen columns. The five key columns, ending with DictionaryId at position 5, are NOT
        // NULL, and all eleven others, Term included, are checked with notNull false.
        val _columnsVocabulary: HashMap<String, TableInfo.Column> = HashMap(16)
        _columnsVocabulary.put("LessonId", TableInfo.Column("LessonId", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("PathId", TableInfo.Column("PathId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Login", TableInfo.Column("Login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Language", TableInfo.Column("Language", "TEXT", true, 4, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("DictionaryId", TableInfo.Column("DictionaryId", "INTEGER", true, 5,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Term", TableInfo.Column("Term", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Definition", TableInfo.Column("Definition", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Url", TableInfo.Column("Url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("AlternateUrl", TableInfo.Column("AlternateUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Transcription", TableInfo.Column("Transcription", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Pronunciation", TableInfo.Column("Pronunciation", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Traditional", TableInfo.Column("Traditional", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("OtherUrls", TableInfo.Column("OtherUrls", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("WordClass", TableInfo.Column("WordClass", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Gender", TableInfo.Column("Gender", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVocabulary.put("Samples", TableInfo.Column("Samples", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVocabulary: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesVocabulary: HashSet<TableInfo.Index> = HashSet(0)
        val _infoVocabulary: TableInfo = TableInfo("lessons_vocabulary", _columnsVocabulary,
            _foreignKeysVocabulary, _indicesVocabulary)
        val _existingVocabulary: TableInfo = TableInfo.read(db, "lessons_vocabulary")
        if (!_infoVocabulary.equals(_existingVocabulary)) {
          return RoomOpenHelper.ValidationResult(false, """
              |lessons_vocabulary(com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity).
              | Expected:
              |""".trimMargin() + _infoVocabulary + """
              |
              | Found:
              |""".trimMargin() + _existingVocabulary)
        }
        // path_id gets position 0 because it is outside PRIMARY KEY(assignment_id, login,
        // language). Points and MaxPoints are checked as REAL, so storing them as INTEGER would
        // fail.
        val _columnsAssignmentShortInfo: HashMap<String, TableInfo.Column> = HashMap(17)
        _columnsAssignmentShortInfo.put("assignment_id", TableInfo.Column("assignment_id", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("path_id", TableInfo.Column("path_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("Title", TableInfo.Column("Title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("Locked", TableInfo.Column("Locked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("HandGraded", TableInfo.Column("HandGraded", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("Number", TableInfo.Column("Number", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("Hash", TableInfo.Column("Hash", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("Completed", TableInfo.Column("Completed", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("CompletionDate", TableInfo.Column("CompletionDate", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("Status", TableInfo.Column("Status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("MultipleChoiceQuestionsOnly",
            TableInfo.Column("MultipleChoiceQuestionsOnly", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("RetakeAllowed", TableInfo.Column("RetakeAllowed", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("TotalCountOfQuestions",
            TableInfo.Column("TotalCountOfQuestions", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("Points", TableInfo.Column("Points", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("MaxPoints", TableInfo.Column("MaxPoints", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("login", TableInfo.Column("login", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentShortInfo.put("language", TableInfo.Column("language", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAssignmentShortInfo: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAssignmentShortInfo: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAssignmentShortInfo: TableInfo = TableInfo("assignments_short_info",
            _columnsAssignmentShortInfo, _foreignKeysAssignmentShortInfo,
            _indicesAssignmentShortInfo)
        val _existingAssignmentShortInfo: TableInfo = TableInfo.read(db, "assignments_short_info")
        if (!_infoAssignmentShortInfo.equals(_existingAssignmentShortInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |assignments_short_info(com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity).
              | Expected:
              |""".trimMargin() + _infoAssignmentShortInfo + """
              |
              | Found:
              |""".trimMargin() + _existingAssignmentShortInfo)
        }
        // Eleven columns. AssignmentId, login and language are key positions 1 to 3, and Progress
        // is checked as a nullable INTEGER.
        val _columnsMyAssignments: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsMyAssignments.put("AssignmentId", TableInfo.Column("AssignmentId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("Title", TableInfo.Column("Title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("Status", TableInfo.Column("Status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("CompletionDate", TableInfo.Column("CompletionDate", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("GradingDate", TableInfo.Column("GradingDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("OpeningDate", TableInfo.Column("OpeningDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("CreationDate", TableInfo.Column("CreationDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("Progress", TableInfo.Column("Progress", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("IsReadGraded", TableInfo.Column("IsReadGraded", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("login", TableInfo.Column("login", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyAssignments.put("language", TableInfo.Column("language", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMyAssignments: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMyAssignments: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMyAssignments: TableInfo = TableInfo("my_assignments", _columnsMyAssignments,
            _foreignKeysMyAssignments, _indicesMyAssignments)
        val _existingMyAssignments: TableInfo = TableInfo.read(db, "my_assignments")
        if (!_infoMyAssignments.equals(_existingMyAssignments)) {
          return RoomOpenHelper.ValidationResult(false, """
              |my_assignments(com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentEntity).
              | Expected:
              |""".trimMargin() + _infoMyAssignments + """
              |
              | Found:
              |""".trimMargin() + _existingMyAssignments)
        }
        // level_number gets position 0, while the text level is 1, language 2 and login 3,
        // following PRIMARY KEY(level, language, login). Here language comes before login, whereas
        // most other tables put login first.
        val _columnsLevels: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsLevels.put("level_number", TableInfo.Column("level_number", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLevels.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLevels.put("level", TableInfo.Column("level", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLevels.put("you_can", TableInfo.Column("you_can", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLevels.put("words_you_know", TableInfo.Column("words_you_know", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLevels.put("is_hidden", TableInfo.Column("is_hidden", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLevels.put("language", TableInfo.Column("language", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLevels.put("login", TableInfo.Column("login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLevels: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLevels: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLevels: TableInfo = TableInfo("levels", _columnsLevels, _foreignKeysLevels,
            _indicesLevels)
        val _existingLevels: TableInfo = TableInfo.read(db, "levels")
        if (!_infoLevels.equals(_existingLevels)) {
          return RoomOpenHelper.ValidationResult(false, """
              |levels(com.telnezo.jp.data.database.dao.level.UserLevelEntity).
              | Expected:
              |""".trimMargin() + _infoLevels + """
              |
              | Found:
              |""".trimMargin() + _existingLevels)
        }
        // id, language and login hold positions 1 to 3, and every one of the fourteen columns is
        // checked as NOT NULL.
        val _columnsRecommendedPathways: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsRecommendedPathways.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("level", TableInfo.Column("level", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("lessons_count", TableInfo.Column("lessons_count", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("assignments_count",
            TableInfo.Column("assignments_count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("audiovideo", TableInfo.Column("audiovideo", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("layout_type", TableInfo.Column("layout_type", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("complete", TableInfo.Column("complete", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("total", TableInfo.Column("total", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("percent", TableInfo.Column("percent", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("language", TableInfo.Column("language", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedPathways.put("login", TableInfo.Column("login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecommendedPathways: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesRecommendedPathways: HashSet<TableInfo.Index> = HashSet(0)
        val _infoRecommendedPathways: TableInfo = TableInfo("level_recommended_pathways",
            _columnsRecommendedPathways, _foreignKeysRecommendedPathways,
            _indicesRecommendedPathways)
        val _existingRecommendedPathways: TableInfo = TableInfo.read(db,
            "level_recommended_pathways")
        if (!_infoRecommendedPathways.equals(_existingRecommendedPathways)) {
          return RoomOpenHelper.ValidationResult(false, """
              |level_recommended_pathways(com.telnezo.jp.data.database.dao.level.RecommendedPathwayEntity).
              | Expected:
              |""".trimMargin() + _infoRecommendedPathways + """
              |
              | Found:
              |""".trimMargin() + _existingRecommendedPathways)
        }
        // Language and Date are key positions 1 and 2. With no login column, this table is checked
        // against just eight columns.
        val _columnsWordOfTheDay: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsWordOfTheDay.put("Language", TableInfo.Column("Language", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWordOfTheDay.put("Date", TableInfo.Column("Date", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWordOfTheDay.put("Word", TableInfo.Column("Word", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWordOfTheDay.put("HasKana", TableInfo.Column("HasKana", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWordOfTheDay.put("HasRomanization", TableInfo.Column("HasRomanization", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWordOfTheDay.put("HasSimplified", TableInfo.Column("HasSimplified", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWordOfTheDay.put("HasGender", TableInfo.Column("HasGender", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWordOfTheDay.put("HasVowelled", TableInfo.Column("HasVowelled", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWordOfTheDay: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWordOfTheDay: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWordOfTheDay: TableInfo = TableInfo("word_of_the_day", _columnsWordOfTheDay,
            _foreignKeysWordOfTheDay, _indicesWordOfTheDay)
        val _existingWordOfTheDay: TableInfo = TableInfo.read(db, "word_of_the_day")
        if (!_infoWordOfTheDay.equals(_existingWordOfTheDay)) {
          return RoomOpenHelper.ValidationResult(false, """
              |word_of_the_day(com.telnezo.jp.data.database.dao.wotd.WordOfTheDayEntity).
              | Expected:
              |""".trimMargin() + _infoWordOfTheDay + """
              |
              | Found:
              |""".trimMargin() + _existingWordOfTheDay)
        }
        // Reached only after all twenty tables have matched. A valid result carries no message,
        // hence the null.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "50552db08899ac8ae5fa420ed86aabbb", "f9c8b85ee7910a81dd17262a60b77424")
    // The configuration combines the context, the file name from the builder and the callback
    // built above. SupportSQLiteOpenHelper treats a null name as an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory comes from the builder's configuration, so the returned helper may be the
    // framework SQLite implementation or any other factory the app configured.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists the twenty tables whose writes are reported to query observers. A table left out here
   * would never trigger a refresh of the queries that read it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables and no views, so both maps stay empty. A view added later
    // would need an entry naming the tables it reads, so that changes to them invalidate it.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LessonNewest",
        "newest_lessons", "libraries", "my_pathways", "lesson_short_info_2", "completed_lessons_2",
        "all_lesson", "lesson_details", "downloading_lesson", "lesson_audio_files",
        "lesson_video_files", "lesson_pdf_files", "lesson_transcripts", "lesson_expansions",
        "lessons_vocabulary", "assignments_short_info", "my_assignments", "levels",
        "level_recommended_pathways", "word_of_the_day")
  }

  /**
   * Deletes every row from the twenty entity tables in one transaction, then compacts the file.
   * The tables themselves and room_master_table are kept.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All deletes share one transaction, so a failure partway through rolls back every table. No
      // table declares foreign keys, so the order of the deletes meets no constraint.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `LessonNewest`")
      _db.execSQL("DELETE FROM `newest_lessons`")
      _db.execSQL("DELETE FROM `libraries`")
      _db.execSQL("DELETE FROM `my_pathways`")
      _db.execSQL("DELETE FROM `lesson_short_info_2`")
      _db.execSQL("DELETE FROM `completed_lessons_2`")
      _db.execSQL("DELETE FROM `all_lesson`")
      _db.execSQL("DELETE FROM `lesson_details`")
      _db.execSQL("DELETE FROM `downloading_lesson`")
      _db.execSQL("DELETE FROM `lesson_audio_files`")
      _db.execSQL("DELETE FROM `lesson_video_files`")
      _db.execSQL("DELETE FROM `lesson_pdf_files`")
      _db.execSQL("DELETE FROM `lesson_transcripts`")
      _db.execSQL("DELETE FROM `lesson_expansions`")
      _db.execSQL("DELETE FROM `lessons_vocabulary`")
      _db.execSQL("DELETE FROM `assignments_short_info`")
      _db.execSQL("DELETE FROM `my_assignments`")
      _db.execSQL("DELETE FROM `levels`")
      _db.execSQL("DELETE FROM `level_recommended_pathways`")
      _db.execSQL("DELETE FROM `word_of_the_day`")
      // Marking the transaction successful is what makes endTransaction commit. An exception
      // thrown before this line leaves it unmarked, and endTransaction rolls the deletes back.
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs even when a delete throws, and that exception still propagates once
      // the finally block completes.
      super.endTransaction()
      // A FULL checkpoint copies write-ahead log content into the main file before VACUUM. The
      // cursor is closed at once because only the side effect matters. This step runs after a
      // rollback too.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction above does not close that transaction, so the vacuum is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each of the thirteen DAO interfaces to the converter classes its implementation reports
   * needing. RoomDatabase checks these against the type converter instances supplied through the
   * builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Keys are the DAO interfaces rather than the implementations, matching the types the getters
    // below return.
    _typeConvertersMap.put(IsNewestLessonCheckedDao::class.java,
        IsNewestLessonCheckedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewestLessonsDao::class.java, NewestLessonsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LibraryDao::class.java, LibraryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MyPathwaysDao::class.java, MyPathwaysDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LessonShortInfoDao::class.java,
        LessonShortInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CompletedLessonsDao::class.java,
        CompletedLessonsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AllLessonDao::class.java, AllLessonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LessonsDetailsDao::class.java,
        LessonsDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadingLessonDao::class.java,
        DownloadingLessonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AssignmentShortInfoEntitiesDao::class.java,
        AssignmentShortInfoEntitiesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MyAssignmentsDao::class.java,
        MyAssignmentsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LevelsDao::class.java, LevelsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WordOfTheDayDao::class.java,
        WordOfTheDayDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so the builder has no auto-migration spec instances to supply.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no auto-migrations. An upgrade from a version below 14 therefore relies on migrations
   * added through the builder, and without a path for the old version, opening fails unless
   * destructive fallback is enabled.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter reads its lazy field. The first call on any thread constructs the DAO, and every
   * later call returns that same instance.
   */
  public override fun getIsNewestLessonsCheckedDao(): IsNewestLessonCheckedDao =
      _isNewestLessonCheckedDao.value

  public override fun getNewestLessonsDao(): NewestLessonsDao = _newestLessonsDao.value

  public override fun getLibraryDao(): LibraryDao = _libraryDao.value

  public override fun getMyPathwaysDao(): MyPathwaysDao = _myPathwaysDao.value

  public override fun getPathDao(): LessonShortInfoDao = _lessonShortInfoDao.value

  public override fun getCompletedLessonsDao(): CompletedLessonsDao = _completedLessonsDao.value

  public override fun getAllLessonDao(): AllLessonDao = _allLessonDao.value

  public override fun getLessonsDetailsDao(): LessonsDetailsDao = _lessonsDetailsDao.value

  public override fun getDownloadingLessonDao(): DownloadingLessonDao = _downloadingLessonDao.value

  public override fun getAssignmentShortInfoEntity(): AssignmentShortInfoEntitiesDao =
      _assignmentShortInfoEntitiesDao.value

  public override fun getMyAssignmentDao(): MyAssignmentsDao = _myAssignmentsDao.value

  public override fun getLevelsDao(): LevelsDao = _levelsDao.value

  public override fun getWordOfTheDayDao(): WordOfTheDayDao = _wordOfTheDayDao.value
}
