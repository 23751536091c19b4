/*
 * Builds the Room database once and hands out each of its DAOs as a singleton. Every DAO provider
 * here takes the AppDatabase binding, so requesting any DAO first builds the database, and all
 * DAOs then come from that one instance. The database is configured with a chain of schema
 * migrations from version 1 up to 14, and queries are allowed on the main thread.
 */
package com.telnezo.jp.di.data

import android.content.Context
import androidx.room.Room
import com.telnezo.jp.data.database.AppDatabase
import com.telnezo.jp.data.database.MIGRATION_10_11
import com.telnezo.jp.data.database.MIGRATION_11_12
import com.telnezo.jp.data.database.MIGRATION_12_13
import com.telnezo.jp.data.database.MIGRATION_13_14
import com.telnezo.jp.data.database.MIGRATION_1_2
import com.telnezo.jp.data.database.MIGRATION_2_3
import com.telnezo.jp.data.database.MIGRATION_3_4
import com.telnezo.jp.data.database.MIGRATION_4_5
import com.telnezo.jp.data.database.MIGRATION_5_6
import com.telnezo.jp.data.database.MIGRATION_6_7
import com.telnezo.jp.data.database.MIGRATION_7_8
import com.telnezo.jp.data.database.MIGRATION_8_9
import com.telnezo.jp.data.database.MIGRATION_9_10
import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedDao
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.level.LevelsDao
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideAllLessonDAO(database: AppDatabase): AllLessonDao {
        return database.getAllLessonDao()
    }

    @Singleton
    @Provides
    fun provideAppDatabase(context: Context): AppDatabase {
        // Room stores the database under the file name "name" in the app's database directory;
        // changing that string opens a different, empty database instead of migrating the existing
        // one. allowMainThreadQueries turns off Room's check that otherwise throws when a DAO call
        // runs on the main thread. The migrations must form an unbroken chain, each step listed;
        // with a gap, an installed database on an older version has no upgrade path, and Room
        // fails on open because no destructive fallback is set.
        return Room.databaseBuilder(context, AppDatabase::class.java, "name")
            .allowMainThreadQueries()
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14
            )
            .build()
    }


    /**
     * Like the other DAO providers, this one needs the AppDatabase binding above, so injecting it
     * first still triggers the database build.
     */
    @Singleton
    @Provides
    fun provideCompletedDao(database: AppDatabase): CompletedLessonsDao {
        return database.getCompletedLessonsDao()
    }

    @Singleton
    @Provides
    fun provideDownloadingLessonDao(database: AppDatabase): DownloadingLessonDao {
        return database.getDownloadingLessonDao()
    }

    @Singleton
    @Provides
    fun provideIsNewestLessonCheckedDao(database: AppDatabase): IsNewestLessonCheckedDao {
        return database.getIsNewestLessonsCheckedDao()
    }

    @Singleton
    @Provides
    fun provideLessonsDetailsDao(database: AppDatabase): LessonsDetailsDao {
        return database.getLessonsDetailsDao()
    }

    @Singleton
    @Provides
    fun provideLevelsDao(database: AppDatabase): LevelsDao {
        return database.getLevelsDao()
    }

    @Singleton
    @Provides
    fun provideLibraryDAO(database: AppDatabase): LibraryDao {
        return database.getLibraryDao()
    }

    @Singleton
    @Provides
    fun provideNewestDao(database: AppDatabase): NewestLessonsDao {
        return database.getNewestLessonsDao()
    }

    /**
     * The LessonShortInfoDao binding comes from the database's getPathDao().
     */
    @Singleton
    @Provides
    fun providePathDao(database: AppDatabase): LessonShortInfoDao {
        // Dagger matches this binding by its return type, so the provider's name plays no part in
        // which DAO gets injected.
        return database.getPathDao()
    }

    @Singleton
    @Provides
    fun provideWordOfTheDayDao(database: AppDatabase): WordOfTheDayDao {
        return database.getWordOfTheDayDao()
    }

}
