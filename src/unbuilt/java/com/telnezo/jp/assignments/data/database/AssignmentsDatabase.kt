package com.telnezo.jp.assignments.data.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao

@androidx.room.Database(
    entities = [
        Assignment::class,
        AssignmentQuestion::class,

        AssignmentDescriptionLink::class,
        AssignmentQuestionLink::class],
    version = CurrentVersion.currentDbVersion
)
/**
 * No converter classes are listed here, so this annotation registers no converters.
 */
@TypeConverters
abstract class AssignmentsDatabase : RoomDatabase() {

    abstract val assignmentsDao: AssignmentsDao

}
