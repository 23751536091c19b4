/*
 * Exposes the MyAssignmentsDao from the AppDatabase binding; the provider is unscoped, so Dagger
 * calls the getter on each injection.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.data.database.AppDatabase
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao
import dagger.Module
import dagger.Provides

@Module
class DataModule {

    @Provides
    fun provideDao(database: AppDatabase): MyAssignmentsDao = database.getMyAssignmentDao()

}
