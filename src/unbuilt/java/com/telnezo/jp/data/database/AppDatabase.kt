package com.telnezo.jp.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntitiesDao
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedDao
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.level.LevelsDao
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao

/**
 * Room compares the stored schema with these entities when the database opens. Adding, removing or
 * changing one needs the version raised above 3 and a matching migration, or an existing database
 * will not open.
 */
@Database(
    entities = [
        AllLessonEntity::class,
        AssignmentShortInfoEntity::class,
        LessonDetailsEntity::class,
        myAssignmentEntityDB::class,
        DownloadingLessonEntity::class,
        CompletedLessonEntity::class,
        LibraryEntity::class,
        LevelsEntity::class,
        CheckedNewestEntity::class,
        NewestLessonsEntity::class,
        WordOfTheDayEntity::class,
        MyPathwaysEntityDB::class,
        com.telnezo.jp.data.database.entities.path.LessonShortInfoEntity::class,
    ],
    version = 3
)
/**
 * No converter classes are listed, so every entity field must already be a type Room can store.
 */
@TypeConverters
abstract class AppDatabase: RoomDatabase() {
    /**
     * Room generates these accessors, and checks each DAO's queries at build time against the
     * entity tables listed above.
     */
    abstract val allLessonDao: AllLessonDao
    abstract val myAssignmentDao: MyAssignmentsDao
    abstract val assignmentShortInfoEntity: AssignmentShortInfoEntitiesDao
    abstract val lessonsDetailsDao: LessonsDetailsDao
    abstract val downloadingLessonDao: DownloadingLessonDao
    abstract val completedLessonsDao: CompletedLessonsDao
    abstract val libraryDao: LibraryDao
    abstract val levelsDao: LevelsDao
    abstract val isNewestLessonsCheckedDao: IsNewestLessonCheckedDao
    abstract val newestLessonsDao: NewestLessonsDao
    abstract val wordOfTheDayDao: WordOfTheDayDao
    abstract val myPathwaysDao: MyPathwaysDao
    abstract val pathDao: LessonShortInfoDao
}
