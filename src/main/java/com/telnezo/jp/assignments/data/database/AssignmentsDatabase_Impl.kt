/*
 * Implements AssignmentsDatabase on Room by supplying an open helper whose delegate creates,
 * drops, opens and validates five tables, a DAO built on first use, and the table list the
 * invalidation tracker watches. Room calls createOpenHelper while the database is built.
 * RoomOpenHelper then calls createAllTables and onCreate for a new file, migrations between
 * onPreMigrate and onPostMigrate for an older version, onValidateSchema to compare the file
 * against the expected layout, and onOpen on each open. Every table's key ends in login and
 * language, so the same ids can be stored once per login and language pair.
 */
package com.telnezo.jp.assignments.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao
import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao_Impl

public class AssignmentsDatabase_Impl : AssignmentsDatabase() {
  /**
   * Built on the first getAssignmentsDao call with this database as its owner. Kotlin's default
   * lazy is synchronized, so concurrent first calls still share one DAO instance.
   */
  private val _assignmentsDao: Lazy<AssignmentsDao> = lazy {
    AssignmentsDao_Impl(this)
  }

  /**
   * Only wraps the delegate and builds the helper; no file is opened here. The open happens later,
   * when the helper's readable or writable database is first requested.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The key is (AssignmentId, login, language). For example, assignment 7 saved for one
        // login in two languages gives two separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignments` (`AssignmentId` INTEGER NOT NULL, `Title` TEXT NOT NULL, `Description` TEXT NOT NULL, `Status` TEXT, `Hash` TEXT NOT NULL, `Locked` INTEGER NOT NULL, `HandGraded` INTEGER NOT NULL, `Completed` INTEGER NOT NULL, `IsRetake` INTEGER NOT NULL, `SkippableQuestions` INTEGER NOT NULL, `MultipleChoiceQuestionsOnly` INTEGER NOT NULL, `CompletionDate` TEXT, `GradingDate` TEXT, `AssignedDate` TEXT, `TotalCountOfQuestions` INTEGER NOT NULL, `Points` REAL NOT NULL, `MaxPoints` REAL NOT NULL, `TutorName` TEXT, `TutorImage` TEXT, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`AssignmentId`, `login`, `language`))")
        // Covers the same columns as the primary key. The expected index set built in
        // onValidateSchema lists it, so dropping it here alone makes validation fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_assignments_AssignmentId_login_language` ON `assignments` (`AssignmentId`, `login`, `language`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignment_questions` (`id` INTEGER NOT NULL, `assignment_id` INTEGER NOT NULL, `OrderNumber` INTEGER NOT NULL, `AnswerType` TEXT, `Feedback` TEXT, `Text` TEXT, `Description` TEXT NOT NULL, `AudioUrl` TEXT, `Answer` TEXT, `CorrectAnswer` TEXT, `Points` REAL NOT NULL, `PointsPossible` REAL NOT NULL, `Options` TEXT, `ViewMode` TEXT, `isSkippableQuestions` INTEGER NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`id`, `assignment_id`, `login`, `language`), FOREIGN KEY(`assignment_id`, `login`, `language`) REFERENCES `assignments`(`AssignmentId`, `login`, `language`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This unique index on (id, login, language) forbids one question id under two assignments
        // for the same login and language. It also supplies the unique key that
        // assignment_question_links references, which SQLite needs for that foreign key.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_assignment_questions_id_login_language` ON `assignment_questions` (`id`, `login`, `language`)")
        // A link is identified by src together with the owning assignment's key, and it is deleted
        // along with that assignment.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignment_description_links` (`assignment_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `src` TEXT NOT NULL, `lesson_id` INTEGER, `path_id` INTEGER, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`src`, `assignment_id`, `login`, `language`), FOREIGN KEY(`assignment_id`, `login`, `language`) REFERENCES `assignments`(`AssignmentId`, `login`, `language`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This table references questions through (id, login, language), so deleting an assignment
        // cascades to its questions and then to their links, two levels deep.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignment_question_links` (`question_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `src` TEXT NOT NULL, `lesson_id` INTEGER, `path_id` INTEGER, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`src`, `question_id`, `login`, `language`), FOREIGN KEY(`question_id`, `login`, `language`) REFERENCES `assignment_questions`(`id`, `login`, `language`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // No foreign key is declared, so these rows stay when their assignment is deleted. The key
        // allows at most one row per question for a given assignment, login and language.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignments_chosen_options` (`assignment_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `option` TEXT NOT NULL, `login` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`assignment_id`, `question_id`, `login`, `language`))")
        // Row 42 of room_master_table stores the identity hash that RoomOpenHelper reads on open.
        // A mismatch with the hash passed to it means the schema changed without a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92788098629a423cce334952c505de30')")
      }

      // Called for a destructive migration. It drops the five data tables, leaves
      // room_master_table in place, and only then notifies callbacks so they see the emptied
      // database.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `assignments`")
        db.execSQL("DROP TABLE IF EXISTS `assignment_questions`")
        db.execSQL("DROP TABLE IF EXISTS `assignment_description_links`")
        db.execSQL("DROP TABLE IF EXISTS `assignment_question_links`")
        db.execSQL("DROP TABLE IF EXISTS `assignments_chosen_options`")
        // mCallbacks may be null when no callbacks were registered. Reading it once into a local
        // lets the null check and the loop use the same list.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs only after createAllTables on a new database and simply forwards the event to each
      // registered callback in list order.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        // SQLite turns foreign key enforcement off for each new connection. Without this line the
        // cascades declared on three tables would not run.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up change tracking for the tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration step is applied.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing needs to happen after migrations finish.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file, and
      // returns a failure at the first table that differs. In TableInfo.Column the arguments are
      // name, type, not-null, position in the primary key (1-based, 0 when the column is not part
      // of the key), and default value. Here AssignmentId is 1, login 2 and language 3, matching
      // the PRIMARY KEY order in createAllTables.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsAssignments: HashMap<String, TableInfo.Column> = HashMap(21)
        _columnsAssignments.put("AssignmentId", TableInfo.Column("AssignmentId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("Title", TableInfo.Column("Title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("Description", TableInfo.Column("Description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("Status", TableInfo.Column("Status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("Hash", TableInfo.Column("Hash", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("Locked", TableInfo.Column("Locked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("HandGraded", TableInfo.Column("HandGraded", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("Completed", TableInfo.Column("Completed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("IsRetake", TableInfo.Column("IsRetake", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("SkippableQuestions", TableInfo.Column("SkippableQuestions",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("MultipleChoiceQuestionsOnly",
            TableInfo.Column("MultipleChoiceQuestionsOnly", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("CompletionDate", TableInfo.Column("CompletionDate", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("GradingDate", TableInfo.Column("GradingDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("AssignedDate", TableInfo.Column("AssignedDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("TotalCountOfQuestions", TableInfo.Column("TotalCountOfQuestions",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("Points", TableInfo.Column("Points", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("MaxPoints", TableInfo.Column("MaxPoints", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("TutorName", TableInfo.Column("TutorName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("TutorImage", TableInfo.Column("TutorImage", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("login", TableInfo.Column("login", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignments.put("language", TableInfo.Column("language", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The assignments table is only a parent table, so it has no foreign keys of its own.
        val _foreignKeysAssignments: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAssignments: HashSet<TableInfo.Index> = HashSet(1)
        _indicesAssignments.add(TableInfo.Index("index_assignments_AssignmentId_login_language",
            true, listOf("AssignmentId", "login", "language"), listOf("ASC", "ASC", "ASC")))
        val _infoAssignments: TableInfo = TableInfo("assignments", _columnsAssignments,
            _foreignKeysAssignments, _indicesAssignments)
        val _existingAssignments: TableInfo = read(db, "assignments")
        // equals compares columns, foreign keys and indices. A column added in the CREATE
        // statement but not added to this map, or the other way round, returns a failure that
        // carries both descriptions.
        if (!_infoAssignments.equals(_existingAssignments)) {
          return RoomOpenHelper.ValidationResult(false, """
              |assignments(com.telnezo.jp.assignments.data.database.dao.entities.AssignmentEntity).
              | Expected:
              |""".trimMargin() + _infoAssignments + """
              |
              | Found:
              |""".trimMargin() + _existingAssignments)
        }
        // The key positions are id 1, assignment_id 2, login 3 and language 4, in the same order
        // as this table's PRIMARY KEY.
        val _columnsAssignmentQuestions: HashMap<String, TableInfo.Column> = HashMap(17)
        _columnsAssignmentQuestions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("assignment_id", TableInfo.Column("assignment_id", "INTEGER",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("OrderNumber", TableInfo.Column("OrderNumber", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("AnswerType", TableInfo.Column("AnswerType", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("Feedback", TableInfo.Column("Feedback", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("Text", TableInfo.Column("Text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("Description", TableInfo.Column("Description", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("AudioUrl", TableInfo.Column("AudioUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("Answer", TableInfo.Column("Answer", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("CorrectAnswer", TableInfo.Column("CorrectAnswer", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("Points", TableInfo.Column("Points", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("PointsPossible", TableInfo.Column("PointsPossible", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("Options", TableInfo.Column("Options", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("ViewMode", TableInfo.Column("ViewMode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("isSkippableQuestions",
            TableInfo.Column("isSkippableQuestions", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("login", TableInfo.Column("login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestions.put("language", TableInfo.Column("language", "TEXT", true, 4,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAssignmentQuestions: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // The arguments are referenced table, on-delete action, on-update action, local columns
        // and referenced columns. They must match the FOREIGN KEY clause in createAllTables
        // exactly.
        _foreignKeysAssignmentQuestions.add(TableInfo.ForeignKey("assignments", "CASCADE",
            "NO ACTION", listOf("assignment_id", "login", "language"), listOf("AssignmentId",
            "login", "language")))
        val _indicesAssignmentQuestions: HashSet<TableInfo.Index> = HashSet(1)
        _indicesAssignmentQuestions.add(TableInfo.Index("index_assignment_questions_id_login_language",
            true, listOf("id", "login", "language"), listOf("ASC", "ASC", "ASC")))
        val _infoAssignmentQuestions: TableInfo = TableInfo("assignment_questions",
            _columnsAssignmentQuestions, _foreignKeysAssignmentQuestions,
            _indicesAssignmentQuestions)
        val _existingAssignmentQuestions: TableInfo = read(db, "assignment_questions")
        if (!_infoAssignmentQuestions.equals(_existingAssignmentQuestions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |assignment_questions(com.telnezo.jp.assignments.data.database.dao.entities.QuestionEntity).
              | Expected:
              |""".trimMargin() + _infoAssignmentQuestions + """
              |
              | Found:
              |""".trimMargin() + _existingAssignmentQuestions)
        }
        // src takes key position 1 and assignment_id position 2 because this table's PRIMARY KEY
        // starts with src.
        val _columnsAssignmentDescriptionLinks: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsAssignmentDescriptionLinks.put("assignment_id", TableInfo.Column("assignment_id",
            "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentDescriptionLinks.put("type", TableInfo.Column("type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentDescriptionLinks.put("src", TableInfo.Column("src", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentDescriptionLinks.put("lesson_id", TableInfo.Column("lesson_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentDescriptionLinks.put("path_id", TableInfo.Column("path_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentDescriptionLinks.put("login", TableInfo.Column("login", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentDescriptionLinks.put("language", TableInfo.Column("language", "TEXT", true,
            4, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAssignmentDescriptionLinks: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysAssignmentDescriptionLinks.add(TableInfo.ForeignKey("assignments", "CASCADE",
            "NO ACTION", listOf("assignment_id", "login", "language"), listOf("AssignmentId",
            "login", "language")))
        // No index is declared for this table, so the expected set is empty, and any index added
        // to the file would cause a mismatch.
        val _indicesAssignmentDescriptionLinks: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAssignmentDescriptionLinks: TableInfo = TableInfo("assignment_description_links",
            _columnsAssignmentDescriptionLinks, _foreignKeysAssignmentDescriptionLinks,
            _indicesAssignmentDescriptionLinks)
        val _existingAssignmentDescriptionLinks: TableInfo = read(db, "assignment_description_links")
        if (!_infoAssignmentDescriptionLinks.equals(_existingAssignmentDescriptionLinks)) {
          return RoomOpenHelper.ValidationResult(false, """
              |assignment_description_links(com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity).
              | Expected:
              |""".trimMargin() + _infoAssignmentDescriptionLinks + """
              |
              | Found:
              |""".trimMargin() + _existingAssignmentDescriptionLinks)
        }
        val _columnsAssignmentQuestionLinks: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsAssignmentQuestionLinks.put("question_id", TableInfo.Column("question_id", "INTEGER",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestionLinks.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestionLinks.put("src", TableInfo.Column("src", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestionLinks.put("lesson_id", TableInfo.Column("lesson_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestionLinks.put("path_id", TableInfo.Column("path_id", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestionLinks.put("login", TableInfo.Column("login", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentQuestionLinks.put("language", TableInfo.Column("language", "TEXT", true, 4,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAssignmentQuestionLinks: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // This foreign key points at assignment_questions.id rather than at assignments, which
        // gives the second cascade level.
        _foreignKeysAssignmentQuestionLinks.add(TableInfo.ForeignKey("assignment_questions",
            "CASCADE", "NO ACTION", listOf("question_id", "login", "language"), listOf("id",
            "login", "language")))
        val _indicesAssignmentQuestionLinks: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAssignmentQuestionLinks: TableInfo = TableInfo("assignment_question_links",
            _columnsAssignmentQuestionLinks, _foreignKeysAssignmentQuestionLinks,
            _indicesAssignmentQuestionLinks)
        val _existingAssignmentQuestionLinks: TableInfo = read(db, "assignment_question_links")
        if (!_infoAssignmentQuestionLinks.equals(_existingAssignmentQuestionLinks)) {
          return RoomOpenHelper.ValidationResult(false, """
              |assignment_question_links(com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity).
              | Expected:
              |""".trimMargin() + _infoAssignmentQuestionLinks + """
              |
              | Found:
              |""".trimMargin() + _existingAssignmentQuestionLinks)
        }
        // There are only two key positions before login and language here, assignment_id 1 and
        // question_id 2. The table has no foreign keys and no indices.
        val _columnsAssignmentsChosenOptions: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsAssignmentsChosenOptions.put("assignment_id", TableInfo.Column("assignment_id",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentsChosenOptions.put("question_id", TableInfo.Column("question_id",
            "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentsChosenOptions.put("option", TableInfo.Column("option", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentsChosenOptions.put("login", TableInfo.Column("login", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAssignmentsChosenOptions.put("language", TableInfo.Column("language", "TEXT", true,
            4, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAssignmentsChosenOptions: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAssignmentsChosenOptions: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAssignmentsChosenOptions: TableInfo = TableInfo("assignments_chosen_options",
            _columnsAssignmentsChosenOptions, _foreignKeysAssignmentsChosenOptions,
            _indicesAssignmentsChosenOptions)
        val _existingAssignmentsChosenOptions: TableInfo = read(db, "assignments_chosen_options")
        if (!_infoAssignmentsChosenOptions.equals(_existingAssignmentsChosenOptions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |assignments_chosen_options(com.telnezo.jp.assignments.data.database.dao.entities.ChosenOptionEntity).
              | Expected:
              |""".trimMargin() + _infoAssignmentsChosenOptions + """
              |
              | Found:
              |""".trimMargin() + _existingAssignmentsChosenOptions)
        }
        // Reached only when all five tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "92788098629a423cce334952c505de30", "b2e6dc344925d4d92b033e5d5aa524c8")
    // The file name comes from config.name. SQLiteOpenHelper treats a null name as an in-memory
    // database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No shadow tables or views are registered, so only direct writes to the five listed tables
   * notify observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "assignments",
        "assignment_questions", "assignment_description_links", "assignment_question_links",
        "assignments_chosen_options")
  }

  /**
   * assertNotMainThread throws when called on the main thread. All deletes run in one transaction,
   * so either every table is emptied or none is.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign key checks until commit, so the order of the deletes cannot cause a
      // constraint failure partway through the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `assignments`")
      _db.execSQL("DELETE FROM `assignment_questions`")
      _db.execSQL("DELETE FROM `assignment_description_links`")
      _db.execSQL("DELETE FROM `assignment_question_links`")
      _db.execSQL("DELETE FROM `assignments_chosen_options`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs even after a failed delete, which rolls the transaction back because
      // setTransactionSuccessful was not reached.
      super.endTransaction()
      // The cursor is closed at once, since only the checkpoint's side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps the DAO class to the converter classes its implementation reports, so Room can check that
   * they were supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(AssignmentsDao::class.java, AssignmentsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are needed, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * No auto migrations are declared, so only migrations registered elsewhere can move data
       * between versions.
       */
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Always returns the same DAO, created on the first call.
   */
  public override fun getAssignmentsDao(): AssignmentsDao = _assignmentsDao.value
}
