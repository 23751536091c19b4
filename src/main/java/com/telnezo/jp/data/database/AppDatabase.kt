/*
 * Defines the app's Room database: the entity list and converters fix the schema, the abstract
 * getters tell Room which DAOs to generate, and the top-level Migration objects lift an older
 * on-disk schema to version 14 one step at a time. When an older file is opened, Room runs the
 * needed migrations in order, so a version 9 database goes through 9→10, 10→11, 11→12, 12→13 and
 * 13→14. Each migration can therefore rely on the tables left by the ones before it. Room uses
 * only the migrations passed to its builder. Most tables key rows by login and language as well as
 * content IDs, so data for several accounts and languages can sit side by side.
 */
package com.telnezo.jp.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntitiesDao
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedDao
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao
import com.telnezo.jp.data.database.dao.lessonDetails.converters.TranscriptLineConverter
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.level.LevelsDao
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity
import com.telnezo.jp.data.database.dao.download.DownloadingLessonEntity
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedModel
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity
import com.telnezo.jp.data.database.dao.level.RecommendedPathwayEntity
import com.telnezo.jp.data.database.dao.level.UserLevelEntity
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentEntity
import com.telnezo.jp.data.database.dao.newest.NewestLessonEntity
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayEntity
import com.telnezo.jp.utils.typeConvertors.DateTypeConvertor
import com.telnezo.jp.utils.typeConvertors.StringStringTypeConvertor

/**
 * Room compares the stored schema with these entities when the database opens (version 14, the
 * twenty tables of AppDatabase_Impl). Adding, removing or changing one needs the version raised
 * and a matching migration, or an existing database will not open.
 */
@Database(
    entities = [
        IsNewestLessonCheckedModel::class,
        NewestLessonEntity::class,
        LibraryEntity::class,
        MyPathwayEntity::class,
        LessonShortInfoEntity::class,
        CompletedLessonEntity::class,
        AllLessonEntity::class,
        LessonDetailsEntity::class,
        DownloadingLessonEntity::class,
        AudioFileEntity::class,
        VideoFileEntity::class,
        PdfFileEntity::class,
        TranscriptItemEntity::class,
        ExpansionItemEntity::class,
        LessonDetailsVocabularyEntity::class,
        AssignmentShortInfoEntity::class,
        MyAssignmentEntity::class,
        UserLevelEntity::class,
        RecommendedPathwayEntity::class,
        WordOfTheDayEntity::class,
    ],
    version = 14
)
/**
 * Converters for the entity fields that name none of their own (the lesson's post date and images,
 * the video subtitles, the transcript lines); the other converters are declared on their fields.
 */
@TypeConverters(DateTypeConvertor::class, StringStringTypeConvertor::class, TranscriptLineConverter::class)
abstract class AppDatabase: RoomDatabase() {
    /**
     * Room generates the body of each abstract getter, returning a DAO that works on this
     * database; the getters take no arguments and differ only in the DAO type they return.
     */
    abstract fun getAllLessonDao(): AllLessonDao
    abstract fun getMyAssignmentDao(): MyAssignmentsDao
    /**
     * Despite the name, this returns the AssignmentShortInfoEntitiesDao, not an entity.
     */
    abstract fun getAssignmentShortInfoEntity(): AssignmentShortInfoEntitiesDao
    abstract fun getLessonsDetailsDao(): LessonsDetailsDao
    abstract fun getDownloadingLessonDao(): DownloadingLessonDao
    abstract fun getCompletedLessonsDao(): CompletedLessonsDao
    abstract fun getLibraryDao(): LibraryDao
    abstract fun getLevelsDao(): LevelsDao
    abstract fun getIsNewestLessonsCheckedDao(): IsNewestLessonCheckedDao
    abstract fun getNewestLessonsDao(): NewestLessonsDao
    abstract fun getWordOfTheDayDao(): WordOfTheDayDao
    abstract fun getMyPathwaysDao(): MyPathwaysDao
    /**
     * Returns the LessonShortInfoDao; the name does not match the DAO type, so search by type when
     * tracing callers.
     */
    abstract fun getPathDao(): LessonShortInfoDao
}

// vvv Migrations

val MIGRATION_1_2 = object : Migration(1, 2) {
    // Creates the ten tables that version 2 adds, with no data copied. Every statement uses IF NOT
    // EXISTS, so a table that already exists is left as it is rather than failing the upgrade. The
    // per-lesson file and content tables share the key PathId, LessonId, Login and Language, plus
    // one extra column (Url, Heading, Term or VocabularyId). That extra column lets one lesson own
    // many rows.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create the new `libraries` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `libraries` (" +
                    "`PATH_ID` INTEGER NOT NULL, " +
                    "`TITLE` TEXT NOT NULL, " +
                    "`TYPE` TEXT NOT NULL, " +
                    "`LEVEL` TEXT NOT NULL, " +
                    "`LESSON_NUM` INTEGER NOT NULL, " +
                    "`IMAGE_URL` TEXT, " +
                    "`COMPLETED` INTEGER NOT NULL, " +
                    "`MODE` TEXT NOT NULL, " +
                    "`LOGIN` TEXT NOT NULL, " +
                    "`LANGUAGE` TEXT NOT NULL, " +
                    "PRIMARY KEY(`PATH_ID`, `LOGIN`, `LANGUAGE`))"
        )

        // Create the new `my_pathways` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `my_pathways` (" +
                    "`path_id` INTEGER NOT NULL, " +
                    "`ordinal` INTEGER NOT NULL, " +
                    "`last_change` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`level` TEXT NOT NULL, " +
                    "`lessons_num` INTEGER NOT NULL, " +
                    "`mode` TEXT NOT NULL, " +
                    "`icon_uri` TEXT, " +
                    "`completed_lessons_num` INTEGER NOT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`path_id`, `login`, `language`))"
        )

        // Create the new `lesson_short_info` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_short_info` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Title` TEXT NOT NULL, " +
                    "`LayoutType` TEXT, " +
                    "`Duration` INTEGER NOT NULL, " +
                    "`OrderNumber` INTEGER NOT NULL, " +
                    "`Thumbnail` TEXT NOT NULL, " +
                    "`Locked` INTEGER NOT NULL, " +
                    "`IsCompleted` INTEGER NOT NULL, " +
                    "`PathTitle` TEXT NOT NULL, " +
                    "`OriginalOrder` INTEGER NOT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`LessonId`, `PathId`, `login`, `language`))"
        )

        // Create the new `lesson_details` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_details` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "`LessonNumberInPath` INTEGER NOT NULL, " +
                    "`Title` TEXT NOT NULL, " +
                    "`Url` TEXT, " +
                    "`Description` TEXT, " +
                    "`PostDate` INTEGER NOT NULL, " +
                    "`LayoutType` TEXT NOT NULL, " +
                    "`AudioSize` INTEGER, " +
                    "`VideoSize` INTEGER, " +
                    "`PdfsSize` INTEGER, " +
                    "PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`))"
        )

        // Create the new `lesson_audio_files` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_audio_files` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "`Type` TEXT, " +
                    "`Url` TEXT NOT NULL, " +
                    "`Locked` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Url`))"
        )

        // Create the new `lesson_video_files` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_video_files` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "`Type` TEXT, " +
                    "`ImageUrl` TEXT, " +
                    "`Url` TEXT NOT NULL, " +
                    "`Subtitles` TEXT, " +
                    "`Locked` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Url`))"
        )

        // Create the new `lesson_pdf_files` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_pdf_files` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "`Type` TEXT, " +
                    "`Locked` INTEGER NOT NULL, " +
                    "`Url` TEXT NOT NULL, " +
                    "PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Url`))"
        )

        // Create the new `lesson_transcripts` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_transcripts` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "`Heading` TEXT NOT NULL, " +
                    "`Lines` TEXT NOT NULL, " +
                    "PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Heading`))"
        )

        // Create the new `lesson_expansions` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_expansions` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "`Term` TEXT NOT NULL, " +
                    "`Definition` TEXT, " +
                    "`Samples` TEXT NOT NULL, " +
                    "PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Term`))"
        )

        // Create the new `lessons_vocabulary` table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `lessons_vocabulary` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "`VocabularyId` TEXT NOT NULL, " +
                    "`Term` TEXT, " +
                    "`Definition` TEXT, " +
                    "`Url` TEXT, " +
                    "`AlternateUrl` TEXT, " +
                    "`DictionaryId` INTEGER NOT NULL, " +
                    "`Transcription` TEXT, " +
                    "`Pronunciation` TEXT, " +
                    "`Traditional` TEXT, " +
                    "`OtherUrls` TEXT, " +
                    "PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `VocabularyId`))"
        )
    }
}


/**
 * Adds completed_lessons keyed by lesson, path, login and language. The 3→4 step drops this table
 * again and replaces it with completed_lessons_2, so on an upgrade from version 2 it lives for
 * only one step.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `completed_lessons` (" +
                    "`lessonId` INTEGER NOT NULL, " +
                    "`pathId` INTEGER NOT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`lessonId`, `pathId`, `login`, `language`))"
        )
    }
}

/**
 * Adds the levels, recommended-pathway and newest-lesson tables, and replaces two tables with new
 * "_2" versions. The replaced tables are dropped without copying their rows, so lesson short info
 * and completed-lesson records start empty after this step.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // One row per level name per language and login; level_number is stored but is not part of
        // the key, so two rows may share a number.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `levels` (" +
                    "`level_number` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`level` TEXT NOT NULL, " +
                    "`you_can` TEXT NOT NULL, " +
                    "`words_you_know` TEXT NOT NULL, " +
                    "`is_hidden` INTEGER NOT NULL, " +

                    "`language` TEXT NOT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "PRIMARY KEY(`level`, `language`, `login`))"
        )

        // Recommended pathways are keyed by id per language and login. Their level column is plain
        // TEXT with no foreign key to levels, so nothing in the schema keeps the two tables
        // consistent.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `level_recommended_pathways` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`level` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`lessons_count` INTEGER NOT NULL, " +
                    "`assignments_count` INTEGER NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +
                    "`audiovideo` TEXT NOT NULL, " +
                    "`complete` INTEGER NOT NULL, " +
                    "`total` INTEGER NOT NULL, " +
                    "`percent` INTEGER NOT NULL, " +
                    "`image_url` TEXT NOT NULL, " +

                    "`language` TEXT NOT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`, `language`, `login`))"
        )

        // Keyed by LessonId, Login and Language without PathId, so a lesson is stored once even if
        // it belongs to several paths. AppearsIn holds where it appears as a single TEXT value.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `newest_lessons` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`LessonTitle` TEXT NOT NULL, " +
                    "`PathTitle` TEXT NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Level` TEXT NOT NULL, " +
                    "`LayoutType` TEXT NOT NULL, " +
                    "`Locked` INTEGER NOT NULL, " +
                    "`Duration` INTEGER NOT NULL, " +
                    "`Url` TEXT, " +
                    "`AppearsIn` TEXT NOT NULL, " +

                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`LessonId`, `Login`, `Language`))"
        )

        // Same columns and key as the old lesson_short_info plus AppearsIn. A new name is used so
        // the new table can be created before the old one is dropped.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_short_info_2` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Title` TEXT NOT NULL, " +
                    "`LayoutType` TEXT, " +
                    "`Duration` INTEGER NOT NULL, " +
                    "`OrderNumber` INTEGER NOT NULL, " +
                    "`Thumbnail` TEXT NOT NULL, " +
                    "`Locked` INTEGER NOT NULL, " +
                    "`IsCompleted` INTEGER NOT NULL, " +

                    "`AppearsIn` TEXT NOT NULL, " +
                    "`PathTitle` TEXT NOT NULL, " +
                    "`OriginalOrder` INTEGER NOT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`LessonId`, `PathId`, `login`, `language`))"
        )
        // Runs after the replacement exists; later migrations and the entities refer only to
        // lesson_short_info_2.
        db.execSQL("DROP TABLE IF EXISTS `lesson_short_info`;")

        // PathId leaves the key and appearsIn is added. A lesson completed under one login and
        // language is now one row, whichever path it was done in.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `completed_lessons_2` (" +

                    "`lessonId` INTEGER NOT NULL, " +
                    "`appearsIn` TEXT NOT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`lessonId`, `login`, `language`))"
        )
        // Dropped only after completed_lessons_2 is created; the rows in this table are discarded.
        db.execSQL("DROP TABLE IF EXISTS `completed_lessons`;")
    }
}

/**
 * Adds a layout type to the three pathway-like tables. SQLite accepts ADD COLUMN ... NOT NULL only
 * with a non-null DEFAULT, so every existing row is filled with 'Series'.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE libraries ADD COLUMN  `LAYOUT_TYPE` TEXT DEFAULT 'Series' NOT NULL"
        )

        // Lower-case column name to match the my_pathways naming; the value and default are the
        // same as for libraries.
        db.execSQL(
            "ALTER TABLE my_pathways ADD COLUMN `layout_type` TEXT DEFAULT 'Series' NOT NULL"
        )

        // Same default as the other two tables, so all three report 'Series' for rows cached
        // before version 5.
        db.execSQL(
            "ALTER TABLE level_recommended_pathways ADD COLUMN `layout_type` TEXT DEFAULT 'Series' NOT NULL"
        )
    }
}

/**
 * Adds the assignment short-info table and a zero-based lesson Number to lesson_short_info_2.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Keyed by assignment_id, login and language; path_id is stored but is not in the key, so
        // an assignment has one row even if several paths list it. Points and MaxPoints are REAL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `assignments_short_info` (" +
                    "`assignment_id` INTEGER NOT NULL, " +
                    "`path_id` INTEGER NOT NULL, " +
                    "`Title` TEXT NOT NULL, " +
                    "`Locked` INTEGER NOT NULL, " +
                    "`HandGraded` INTEGER NOT NULL, " +
                    "`Number` INTEGER NOT NULL, " +
                    "`Hash` TEXT, " +
                    "`Completed` INTEGER NOT NULL, " +

                    "`CompletionDate` TEXT, " +
                    "`Status` TEXT, " +
                    "`MultipleChoiceQuestionsOnly` INTEGER NOT NULL, " +
                    "`RetakeAllowed` INTEGER NOT NULL, " +
                    "`TotalCountOfQuestions` INTEGER NOT NULL, " +
                    "`Points` REAL NOT NULL, " +
                    "`MaxPoints` REAL NOT NULL, " +
                    "`login` TEXT NOT NULL, " +

                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`assignment_id`, `login`, `language`))"
        )
        // The DEFAULT 0 is needed for NOT NULL on existing rows; the next statement overwrites it
        // with the real value.
        db.execSQL("ALTER TABLE lesson_short_info_2 ADD COLUMN `Number` INTEGER DEFAULT 0 NOT NULL")
        // Must run after the ADD COLUMN. It derives Number from the one-based OrderNumber; for
        // example, OrderNumber 3 gives Number 2 and OrderNumber 1 gives 0. Rows inserted later get
        // Number from the entity, not from this formula.
        db.execSQL("UPDATE lesson_short_info_2 SET `Number` = (lesson_short_info_2.OrderNumber - 1)")
    }
}

/**
 * Adds all_lesson and the assignment counters on libraries and my_pathways.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Keyed by LessonId, login and language only, so each lesson appears once per account and
        // language. PostDate here is nullable TEXT, unlike the INTEGER PostDate in lesson_details.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `all_lesson` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`Title` TEXT NOT NULL, " +
                    "`Focus` TEXT NOT NULL, " +
                    "`LayoutType` TEXT, " +
                    "`PostDate` TEXT, " +
                    "`Duration` INTEGER NOT NULL, " +
                    "`OrderNumber` INTEGER NOT NULL, " +
                    "`Number` INTEGER NOT NULL, " +
                    "`Thumbnail` TEXT NOT NULL, " +
                    "`Locked` INTEGER NOT NULL, " +

                    "`IsCompleted` INTEGER NOT NULL, " +
                    "`AppearsIn` TEXT NOT NULL, " +
                    "`PathTitle` TEXT NOT NULL, " +
                    "`OriginalOrder` INTEGER NOT NULL, " +
                    "`LEVEL` TEXT NOT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`LessonId`, `login`, `language`))"
        )

        // The defaults let NOT NULL apply to existing rows: an empty description and zero
        // assignments until the data is refreshed.
        db.execSQL("ALTER TABLE libraries ADD COLUMN `DESCRIPTION` TEXT DEFAULT '' NOT NULL")
        db.execSQL("ALTER TABLE libraries ADD COLUMN `ASSIGNMENTS_NUM` INTEGER DEFAULT 0 NOT NULL")
        // Starts at 0 for existing rows, so the completed count never exceeds ASSIGNMENTS_NUM
        // until both are rewritten.
        db.execSQL("ALTER TABLE libraries ADD COLUMN `COMPLETED_ASSIGNMENTS_NUM` INTEGER DEFAULT 0 NOT NULL")

        // Same counters as on libraries, in lower case to match the rest of the my_pathways
        // columns.
        db.execSQL("ALTER TABLE my_pathways ADD COLUMN `assignments_num` INTEGER DEFAULT 0 NOT NULL")
        db.execSQL("ALTER TABLE my_pathways ADD COLUMN `completed_assignments_num` INTEGER DEFAULT 0 NOT NULL")
    }
}

/**
 * Adds three flags to lesson_details; existing rows get 0 for each through the NOT NULL default.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Unquoted upper-case names; SQLite stores the name as written here, and the entity column
        // must match it.
        db.execSQL("ALTER TABLE lesson_details ADD COLUMN IS_TRANSCRIPT_NULL INTEGER DEFAULT 0 NOT NULL")
        db.execSQL("ALTER TABLE lesson_details ADD COLUMN IS_EXPANSION_NULL INTEGER DEFAULT 0 NOT NULL")
        db.execSQL("ALTER TABLE lesson_details ADD COLUMN IS_VOCABULARY_NULL INTEGER DEFAULT 0 NOT NULL")
    }
}

/**
 * Adds durations to audio and video files, the download-tracking table, the my-assignments table
 * and a lesson Images column.
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing audio and video rows get a Duration of 0 because NOT NULL needs a default;
        // lesson_pdf_files gets no Duration.
        db.execSQL("ALTER TABLE lesson_audio_files ADD COLUMN Duration INTEGER DEFAULT 0 NOT NULL")
        db.execSQL("ALTER TABLE lesson_video_files ADD COLUMN Duration INTEGER DEFAULT 0 NOT NULL")
        // One row per lesson, path, login and language; a second insert for the same lesson
        // collides with the existing key.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `downloading_lesson` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`login` TEXT NOT NULL, " +
                    "`language` TEXT NOT NULL, " +
                    "`LessonName` TEXT NOT NULL, " +

                    "`LessonNumberInPath` INTEGER NOT NULL, " +
                    "`CategoryTitle` TEXT NOT NULL, " +
                    "PRIMARY KEY(`LessonId`, `PathId`, `login`, `language`))"
        )
        // Nullable dates and Progress can be stored as NULL; IsReadGraded is NOT NULL with no
        // default, which is allowed because the table is new and empty.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `my_assignments` (" +
                    "`AssignmentId` INTEGER NOT NULL," +
                    "`Title` TEXT NOT NULL, " +
                    "`Status` TEXT, " +
                    "`CompletionDate` TEXT, " +
                    "`GradingDate` TEXT, " +

                    "`OpeningDate` TEXT , " +
                    "`CreationDate` TEXT, " +
                    "`Progress` INTEGER, " +
                    "`IsReadGraded` INTEGER NOT NULL," +
                    "`login` TEXT NOT NULL, " +

                    "`language` TEXT NOT NULL, " +
                    "PRIMARY KEY(`AssignmentId`, `login`, `language`))"
        )
        // Nullable TEXT defaulting to '', so existing lesson_details rows read back an empty
        // string and newly inserted rows may also hold NULL.
        db.execSQL("ALTER TABLE lesson_details ADD COLUMN Images TEXT DEFAULT ''")
    }
}

/**
 * Adds word details to lessons_vocabulary.
 */
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // WordClass and Gender are nullable with no default, so existing rows hold NULL for both.
        db.execSQL("ALTER TABLE lessons_vocabulary ADD COLUMN `WordClass` TEXT")
        db.execSQL("ALTER TABLE lessons_vocabulary ADD COLUMN `Gender` TEXT")
        // Nullable, but existing rows start as '' rather than NULL because of the default.
        db.execSQL("ALTER TABLE lessons_vocabulary ADD COLUMN `Samples` TEXT DEFAULT ''")
    }
}

/**
 * Changes the lessons_vocabulary key from VocabularyId to DictionaryId. ALTER TABLE cannot change
 * a primary key in SQLite, so the table is rebuilt: create a copy, fill it, drop the old table and
 * rename the copy. VocabularyId is not carried over.
 */
val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL("PRAGMA foreign_keys = OFF")


        // Same columns as before minus VocabularyId, with DictionaryId in the key. Samples has no
        // default here, so the copy keeps whatever the old rows held.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS lessons_vocabulary_tmp (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "`DictionaryId` INTEGER NOT NULL, " +
                    "`Term` TEXT, " +

                    "`Definition` TEXT, " +
                    "`Url` TEXT, " +
                    "`AlternateUrl` TEXT, " +
                    "`Transcription` TEXT, " +
                    "`Pronunciation` TEXT, " +

                    "`Traditional` TEXT, " +
                    "`OtherUrls` TEXT, " +
                    "`WordClass` TEXT, " +
                    "`Gender` TEXT, " +
                    "`Samples` TEXT, " +
                    "PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `DictionaryId`))"
        )

        // Grouping by the new key merges old rows that shared a DictionaryId but had different
        // VocabularyIds, avoiding key conflicts on insert. MAX picks each column on its own and
        // ignores NULL; for example, Term 'a' and NULL give 'a'. Columns of one merged row may
        // therefore come from different source rows. SQLite matches table names without regard to
        // case, so `lessonS_vocabulary` reads lessons_vocabulary.
        db.execSQL(
            "INSERT INTO lessons_vocabulary_tmp (" +
                    "`LessonId`, `PathId`, `Login`, `Language`, `DictionaryId`, `Term`, `Definition`, `Url`, `AlternateUrl`, " +
                    "`Transcription`, `Pronunciation`, `Traditional`, `OtherUrls`, `WordClass`, `Gender`, `Samples`) " +
                    "SELECT `LessonId`, `PathId`, `Login`, `Language`, `DictionaryId`, " +
                    "MAX(`Term`), MAX(`Definition`), MAX(`Url`), MAX(`AlternateUrl`), " +
                    "MAX(`Transcription`), MAX(`Pronunciation`), MAX(`Traditional`), MAX(`OtherUrls`), " +
                    "MAX(`WordClass`), MAX(`Gender`), MAX(`Samples`) " +
                    "FROM `lessonS_vocabulary` GROUP BY " +
                    "`LessonId`, `PathId`, `Login`, `Language`, `DictionaryId`"
        )


        // The old table must be gone before the rename, because the target name has to be free.
        db.execSQL("DROP TABLE IF EXISTS lessons_vocabulary")


        // Puts the rebuilt table under the name the entity uses.
        db.execSQL("ALTER TABLE lessons_vocabulary_tmp RENAME TO lessons_vocabulary")

        db.execSQL("PRAGMA foreign_keys = ON")
    }
}

/**
 * Rebuilds lesson_pdf_files so that Type becomes NOT NULL and part of the key, letting the same
 * Url appear once per Type.
 */
val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys = OFF")

        // Same columns as the old table, with Type tightened to NOT NULL and added to the primary
        // key.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_pdf_files_tmp` (" +
                    "`LessonId` INTEGER NOT NULL, " +
                    "`PathId` INTEGER NOT NULL, " +
                    "`Login` TEXT NOT NULL, " +
                    "`Language` TEXT NOT NULL, " +
                    "`Type` TEXT NOT NULL, " +
                    "`Locked` INTEGER NOT NULL, " +
                    "`Url` TEXT NOT NULL, " +
                    "PRIMARY KEY(`PathId`, `LessonId`, `Login`, `Language`, `Url`, `Type`))"
        )

        // Rows with a NULL Type are left out, because the new column rejects NULL, so those PDF
        // entries are lost. The old key is contained in the new one, so the copied rows cannot
        // collide.
        db.execSQL(
            "INSERT INTO lesson_pdf_files_tmp (" +
                    "`LessonId`, `PathId`, `Login`, `Language`, " +
                    "`Type`, `Locked`, `Url`) " +
                    "SELECT `LessonId`, `PathId`, `Login`, `Language`, " +
                    "`Type`, `Locked`, `Url` " +
                    "FROM `lesson_pdf_files` " +
                    "WHERE `Type` IS NOT NULL"
        )

        // Dropping frees the name for the rename that follows.
        db.execSQL("DROP TABLE IF EXISTS lesson_pdf_files")


        // The rebuilt table takes the entity's name. The Level column is added afterwards by the
        // 12→13 step.
        db.execSQL("ALTER TABLE lesson_pdf_files_tmp RENAME TO lesson_pdf_files")

        db.execSQL("PRAGMA foreign_keys = ON")
    }
}

/**
 * Adds a nullable Level to the three lesson file tables; existing rows hold NULL until they are
 * rewritten.
 */
val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No default and no NOT NULL, so the entity's Level field must accept null.
        db.execSQL("ALTER TABLE lesson_audio_files ADD COLUMN `Level` TEXT")
        db.execSQL("ALTER TABLE lesson_pdf_files ADD COLUMN `Level` TEXT")
        db.execSQL("ALTER TABLE lesson_video_files ADD COLUMN `Level` TEXT")
    }
}

/**
 * Adds the word-of-the-day cache.
 */
val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Keyed by Language and Date only, with no login, so one word per language and date is
        // shared by every account on the device. Date is TEXT, and the Has* flags are INTEGER
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `word_of_the_day` (" +
                "`Language` TEXT NOT NULL, " +
                "`Date` TEXT NOT NULL, " +
                "`Word` TEXT NOT NULL, " +
                "`HasKana` INTEGER NOT NULL, " +
                "`HasRomanization` INTEGER NOT NULL, " +
                "`HasSimplified` INTEGER NOT NULL, " +
                "`HasGender` INTEGER NOT NULL, " +
                "`HasVowelled` INTEGER NOT NULL, " +
                "PRIMARY KEY (`Language`, `Date`))")
    }
}
