package com.telnezo.jp.assignments.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * ALTER TABLE ADD COLUMN keeps the existing rows and gives each one the new column's default.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // SQLite rejects adding a NOT NULL column without a non-null default, so every existing
        // question receives an empty AnswerType.
        db.execSQL("ALTER TABLE assignment_questions ADD COLUMN  `AnswerType` TEXT DEFAULT ''" + " NOT NULL")
        db.execSQL("ALTER TABLE assignment_questions ADD COLUMN  `Feedback` TEXT DEFAULT NULL")

        db.execSQL("ALTER TABLE assignments ADD COLUMN  `TutorName` TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE assignments ADD COLUMN  `TutorImage` TEXT DEFAULT NULL")
        // Existing questions get ViewMode 'unassigned_mode' and isSkippableQuestions 0; later
        // inserts take these defaults only when they omit the column.
        db.execSQL("ALTER TABLE assignment_questions ADD COLUMN  `ViewMode` TEXT DEFAULT 'unassigned_mode'")
        db.execSQL("ALTER TABLE assignment_questions ADD COLUMN  `isSkippableQuestions` INTEGER DEFAULT 0")
    }
}

/**
 * SQLite's ALTER TABLE cannot change a primary key or add a foreign key, so each table is
 * recreated with the new schema and its rows are copied over.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Reads at most one row only to learn the column names; the cursor reports them even for
        // an empty table, and getColumnIndex gives -1 for a name it lacks.
        val cursor = database.query("SELECT * FROM assignments LIMIT 0,1")

        // Older schemas may hold the tutor image column with a leading space in its name
        val columnIndex = cursor.getColumnIndex(" TutorImage")
        // Only columnIndex is needed afterwards, so the cursor is closed before any table is
        // changed.
        cursor.close()

        database.execSQL("PRAGMA foreign_keys = OFF")

        // The key (AssignmentId, login, language) lets the same assignment id be stored once per
        // login and language.
        database.execSQL(
            "CREATE TABLE assignments_tmp (" +
                    "`AssignmentId` INTEGER NOT NULL, " +
                    "`Title` TEXT NOT NULL, " +
                    "`Description` TEXT NOT NULL, " +
                    "`Status` TEXT DEFAULT NULL, " +
                    "`Hash` TEXT NOT NULL, " +
                    "`Locked` INTEGER NOT NULL DEFAULT 0, " +
                    "`HandGraded` INTEGER NOT NULL DEFAULT 0, " +
                    "`Completed` INTEGER NOT NULL DEFAULT 0, " +
                    "`IsRetake` INTEGER NOT NULL DEFAULT 0, " +
                    "`SkippableQuestions` INTEGER NOT NULL DEFAULT 0, " +
                    "`MultipleChoiceQuestionsOnly` INTEGER NOT NULL DEFAULT 0, " +
                    "`CompletionDate` TEXT DEFAULT NULL, " +
                    "`GradingDate` TEXT DEFAULT NULL, " +
                    "`AssignedDate` TEXT DEFAULT NULL, " +
                    "`TotalCountOfQuestions` INTEGER NOT NULL, " +
                    "`Points` REAL NOT NULL, " +
                    "`MaxPoints` REAL NOT NULL, " +
                    "`TutorName` TEXT DEFAULT NULL, " +
                    "`TutorImage` TEXT DEFAULT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`AssignmentId`, `login`, `language`)" +
                    ")"
        )
        // Columns are paired by position, so both lists must keep the same order. Only the
        // TutorImage source varies: if the spaced column was found, columnIndex is 0 or more and
        // the spaced name is read; otherwise the plain name is.
        database.execSQL(
            "INSERT INTO assignments_tmp (" +
                "`AssignmentId`, " +
                "`Title`, " +
                "`Description`, " +
                "`Status`, " +
                "`Hash`, " +
                "`Locked`, " +
                "`HandGraded`, " +
                "`Completed`, " +
                "`IsRetake`, " +
                "`SkippableQuestions`, " +
                "`MultipleChoiceQuestionsOnly`, " +
                "`CompletionDate`, " +
                "`GradingDate`, " +
                "`AssignedDate`, " +
                "`TotalCountOfQuestions`, " +
                "`Points`, " +
                "`MaxPoints`, " +
                "`TutorName`, " +
                "`TutorImage`, " +
                "`login`, " +
                "`language`" +
            ") SELECT " +
                "`AssignmentId`, " +
                "`Title`, " +
                "`Description`, " +
                "`Status`, " +
                "`Hash`, " +
                "`Locked`, " +
                "`HandGraded`, " +
                "`Completed`, " +
                "`IsRetake`, " +
                "`SkippableQuestions`, " +
                "`MultipleChoiceQuestionsOnly`, " +
                "`CompletionDate`, " +
                "`GradingDate`, " +
                "`AssignedDate`, " +
                "`TotalCountOfQuestions`, " +
                "`Points`, " +
                "`MaxPoints`, " +
                "`TutorName`, " +
                "${ if (columnIndex != -1 ) "` TutorImage`" else "`TutorImage`" }, " +
                "`login`, " +
                "`language` " +
            "FROM assignments")
        // The old table is dropped first so the name assignments is free for the rename.
        database.execSQL("DROP TABLE assignments")
        database.execSQL("ALTER TABLE assignments_tmp RENAME TO assignments")
        // The name follows Room's index_<table>_<columns> pattern, and the index covers the same
        // three columns as the primary key.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_assignments_AssignmentId_login_language` ON assignments (`AssignmentId`, `login`, `language`)")

        // Questions
        database.execSQL("ALTER TABLE assignment_questions RENAME TO assignment_questions_tmp")
        // The old questions were renamed aside, so the new table takes the original name. Its key
        // adds assignment_id, AnswerType becomes nullable, and the foreign key deletes a question
        // together with its assignment row.
        database.execSQL(
            "CREATE TABLE assignment_questions (" +
                    "`id` INTEGER NOT NULL, " +
                    "`assignment_id` INTEGER NOT NULL, " +
                    "`OrderNumber` INTEGER NOT NULL, " +
                    "`AnswerType` TEXT DEFAULT NULL, " +
                    "`Feedback` TEXT DEFAULT NULL, " +
                    "`Text` TEXT DEFAULT NULL, " +
                    "`Description` TEXT NOT NULL, " +
                    "`AudioUrl` TEXT DEFAULT NULL, " +
                    "`Answer` TEXT DEFAULT NULL, " +
                    "`CorrectAnswer` TEXT DEFAULT NULL, " +
                    "`Points` REAL NOT NULL, " +
                    "`PointsPossible` REAL NOT NULL, " +
                    "`Options` TEXT DEFAULT NULL, " +
                    "`ViewMode` TEXT DEFAULT " + "'unassigned_mode'" + ", " +
                    "`isSkippableQuestions` INTEGER NOT NULL DEFAULT 0, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`, `assignment_id`, `login`, `language`), " +
                    "FOREIGN KEY (`assignment_id`, `login`, `language`) REFERENCES assignments (`AssignmentId`, `login`, `language`) ON DELETE CASCADE" +
                    ")"
        )
        // Copies all fifteen columns by position, so AnswerType values set to an empty string by
        // MIGRATION_1_2 stay empty rather than becoming NULL.
        database.execSQL(
            "INSERT INTO assignment_questions (" +
                    "`id`, " +
                    "`assignment_id`, " +
                    "`OrderNumber`, " +
                    "`AnswerType`, " +
                    "`Feedback`, " +
                    "`Text`, " +
                    "`Description`, " +
                    "`AudioUrl`, " +
                    "`Answer`, " +
                    "`CorrectAnswer`, " +
                    "`Points`, " +
                    "`PointsPossible`, " +
                    "`Options`, " +
                    "`ViewMode`, " +
                    "`isSkippableQuestions`, " +
                    "`login`, " +
                    "`language`" +
            ") SELECT " +
                    "`id`, " +
                    "`assignment_id`, " +
                    "`OrderNumber`, " +
                    "`AnswerType`, " +
                    "`Feedback`, " +
                    "`Text`, " +
                    "`Description`, " +
                    "`AudioUrl`, " +
                    "`Answer`, " +
                    "`CorrectAnswer`, " +
                    "`Points`, " +
                    "`PointsPossible`, " +
                    "`Options`, " +
                    "`ViewMode`, " +
                    "`isSkippableQuestions`, " +
                    "`login`, " +
                    "`language` " +
            "FROM assignment_questions_tmp")
        // Dropped only after the copy, since it was the source of the rows.
        database.execSQL("DROP TABLE assignment_questions_tmp")
        // Unique over (id, login, language) without assignment_id, which lets
        // assignment_question_links reference those three columns, as SQLite needs a unique parent
        // key. If copied questions share an id, login and language, creating the index fails and
        // the migration throws.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_assignment_questions_id` ON assignment_questions (`id`, `login`, `language`)")

        // Description links
        database.execSQL("ALTER TABLE assignment_description_links RENAME TO assignment_description_links_tmp")
        // The key (src, assignment_id, login, language) allows one row per link source for each
        // assignment, login and language; lesson_id and path_id may be NULL.
        database.execSQL(
            "CREATE TABLE assignment_description_links (" +
                    "`assignment_id` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`src` TEXT NOT NULL, " +
                    "`lesson_id` INTEGER DEFAULT NULL, " +
                    "`path_id` INTEGER DEFAULT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY (`src`, `assignment_id`, `login`, `language`), " +
                    "FOREIGN KEY (`assignment_id`, `login`, `language`) REFERENCES assignments (`AssignmentId`, `login`, `language`) ON DELETE CASCADE" +
                    ")"
        )
        // Copies the seven columns in the same order on both sides.
        database.execSQL(
            "INSERT INTO assignment_description_links (" +
                    "`assignment_id`, " +
                    "`type`, " +
                    "`src`, " +
                    "`lesson_id`, " +
                    "`path_id`, " +
                    "`login`, " +
                    "`language`" +
            ") SELECT " +
                    "`assignment_id`, " +
                    "`type`, " +
                    "`src`, " +
                    "`lesson_id`, " +
                    "`path_id`, " +
                    "`login`, " +
                    "`language` " +
            "FROM assignment_description_links_tmp")
        database.execSQL("DROP TABLE assignment_description_links_tmp")

        // Question links
        database.execSQL("ALTER TABLE assignment_question_links RENAME TO assignment_question_links_tmp")
        // Each link points at a question through (id, login, language), backed by the unique index
        // above, and is deleted along with that question.
        database.execSQL(
            "CREATE TABLE assignment_question_links (" +
                    "`question_id` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`src` TEXT NOT NULL, " +
                    "`lesson_id` INTEGER DEFAULT NULL, " +
                    "`path_id` INTEGER DEFAULT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY (`src`, `question_id`, `login`, `language`), " +
                    "FOREIGN KEY (`question_id`, `login`, `language`) REFERENCES assignment_questions (`id`, `login`, `language`) ON DELETE CASCADE" +
                    ")"
        )
        // Copies the seven columns in the same order on both sides.
        database.execSQL(
            "INSERT INTO assignment_question_links (" +
                    "`question_id`, " +
                    "`type`, " +
                    "`src`, " +
                    "`lesson_id`, " +
                    "`path_id`, " +
                    "`login`, " +
                    "`language`" +
            ") SELECT " +
                    "`question_id`, " +
                    "`type`, " +
                    "`src`, " +
                    "`lesson_id`, " +
                    "`path_id`, " +
                    "`login`, " +
                    "`language` " +
            "FROM assignment_question_links_tmp")
        database.execSQL("DROP TABLE assignment_question_links_tmp")

        // Turns enforcement back on once all four tables hold their copied rows and the temporary
        // tables are gone.
        database.execSQL("PRAGMA foreign_keys = ON")
    }
}
