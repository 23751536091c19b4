/*
 * Dagger factory for CompletedLessonsDAO. Each get() resolves a Context and asks
 * DatabaseModule.provideCompletedLessonsDAO for the DAO.
 */
package com.telnezo.jp.di.data

import android.content.Context
import com.telnezo.jp.data.database.CompletedLessonsDAO
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DatabaseModule_ProvideCompletedLessonsDAOFactory(
    private val module: DatabaseModule,
    private val contextProvider: Provider<Context>
) : Factory<CompletedLessonsDAO> {
    /**
     * The module is called again on every get(), and a null result throws NullPointerException
     * with this message.
     */
    override fun get(): CompletedLessonsDAO =
            Preconditions.checkNotNull(module.provideCompletedLessonsDAO(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
}
