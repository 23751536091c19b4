/*
 * Binds TimeUtil to one TimeUtilImpl per component, which has no dependencies.
 */
package com.telnezo.jp.core.di

import com.telnezo.jp.utils.time.TimeUtil
import com.telnezo.jp.utils.time.TimeUtilImpl

import dagger.Module
import dagger.Provides

@Module
internal class UtilsModule {

    @[Provides CoreScope]
    fun provideTimeUtil(): TimeUtil = TimeUtilImpl()

}
