/*
 * Declares the Room database holding assignments, their questions, description links, question
 * links and chosen options, at the schema version kept in CurrentVersion, and exposes its single
 * DAO for all of these tables.
 */
package com.telnezo.jp.assignments.data.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentEntity
import com.telnezo.jp.assignments.data.database.dao.entities.ChosenOptionEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity
import com.telnezo.jp.utils.typeConvertors.StringListTypeConvertor

@androidx.room.Database(
    entities = [
        AssignmentEntity::class,
        QuestionEntity::class,

        AssignmentDescriptionLinkEntity::class,
        QuestionLinkEntity::class,
        ChosenOptionEntity::class],
    version = CurrentVersion.currentDbVersion
)
/**
 * Registers the converter of the questions' option lists.
 */
@TypeConverters(StringListTypeConvertor::class)
abstract class AssignmentsDatabase : RoomDatabase() {

    abstract fun getAssignmentsDao(): AssignmentsDao

}

object CurrentVersion {
    /**
     * Must be raised whenever an entity's schema changes, each step needing a matching Migration;
     * MIGRATION_1_2 and MIGRATION_2_3 carry existing databases up to this value of 3.
     */
    const val currentDbVersion = 3
}
