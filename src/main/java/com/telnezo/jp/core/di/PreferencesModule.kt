/*
 * Provides the SharedPreferences file and the Preferences wrapper built on it. The file's name
 * comes from the app_name string, so changing that string points to another file and earlier
 * values go unread.
 */
package com.telnezo.jp.core.di

import android.content.Context
import android.content.SharedPreferences

import com.telnezo.jp.core.R
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.Logger

import dagger.Module
import dagger.Provides

@Module
internal class PreferencesModule {

    @[Provides CoreScope]
    fun providePreferences(
        preferences: SharedPreferences,
        language: Language,
        logger: Logger
    ) : Preferences {
        return Preferences(preferences, language, logger)
    }

    @[Provides CoreScope]
    fun provideSharedPreferences(context: Context) : SharedPreferences {
        return context.getSharedPreferences(context.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
    }
}
