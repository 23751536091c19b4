/*
 * Builds the assignment short-info storage chain. AppDatabase yields the entities DAO, and
 * AssignmentShortInfoDaoImpl combines that DAO with account, language and a mapper in each
 * direction. The to-entity mapper is a DoubleMapper that takes an Int alongside each
 * AssignmentShortInfo. Every provider is a singleton, so the database is asked for the entities
 * DAO only once per component.
 */
package com.telnezo.jp.di.data.repositories

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.AppDatabase
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDao
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDaoImpl
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntitiesDao
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortIntoFromEntityMapper
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortIntoToEntityMapper
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AssignmentsDataModule {

    @Singleton
    @Provides
    fun provideAssignmentsDao(
        entitiesDao: AssignmentShortInfoEntitiesDao,
        account: Account,
        language: Language,
        fromEntityMapper: Mapper<AssignmentShortInfoEntity, AssignmentShortInfo>,
        toEntityMapper: DoubleMapper<AssignmentShortInfo, Int, AssignmentShortInfoEntity>
    ): AssignmentShortInfoDao {
        // Arguments are passed by position, not by name as in the other modules. This call must
        // therefore follow the exact parameter order of AssignmentShortInfoDaoImpl's constructor.
        return AssignmentShortInfoDaoImpl(
            entitiesDao,
            account,
            language,
            fromEntityMapper,
            toEntityMapper
        )
    }

    @Singleton
    @Provides
    fun provideFromEntitiesMapper(): Mapper<AssignmentShortInfoEntity, AssignmentShortInfo> {
        return AssignmentShortIntoFromEntityMapper()
    }

    @Singleton
    @Provides
    fun provideToEntitiesMapper(
        account: Account,
        language: Language
    ): DoubleMapper<AssignmentShortInfo, Int, AssignmentShortInfoEntity> {
        // This mapper receives the Account and Language objects themselves. The all-lessons
        // to-entity mapper, by contrast, is given login and language-name strings read once.
        return AssignmentShortIntoToEntityMapper(account, language)
    }

    @Singleton
    @Provides
    fun provideAssignmentsEntitiesDao(database: AppDatabase): AssignmentShortInfoEntitiesDao {
        // The DAO is taken from AppDatabase.getAssignmentShortInfoEntity(). Because this is
        // @Singleton, provideAssignmentsDao always receives that same DAO object.
        return database.getAssignmentShortInfoEntity()
    }

}
