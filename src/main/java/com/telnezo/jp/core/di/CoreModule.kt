/*
 * Binds the app-wide core objects: logger, account chain, resources, build settings, Gson, Context
 * and the language manager. Construction follows the dependencies: Context leads to
 * SharedPreferences and then, with FontsManager, to the LanguageManager. That manager is also
 * bound as Language, which Preferences needs, and Preferences feeds Account, then Subscription,
 * then Permissions. Every binding here is CoreScope, so each is created at most once per component
 * instance.
 */
package com.telnezo.jp.core.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.core.domain.account.InnAccount
import com.telnezo.jp.core.domain.account.InnAccountManager
import com.telnezo.jp.core.domain.account.InnPermissions
import com.telnezo.jp.core.domain.account.InnSubscription
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.core.domain.account.Subscription
import com.telnezo.jp.core.domain.models.ObveFenManager
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.core.domain.models.LanguageManager
import com.telnezo.jp.utils.AppBuildSettings
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.ProdLogger

import dagger.Module
import dagger.Provides

import java.lang.reflect.Modifier

@Module
internal class CoreModule(
    private val context: Context
) {

    @[Provides CoreScope]
    fun provideLogger(): Logger {
        // The same ProdLogger is returned whatever the build settings are.
        return ProdLogger()
    }

    @[Provides CoreScope]
    fun provideAccount(preferences: Preferences): Account {
        return InnAccount(preferences = preferences)
    }

    @[Provides CoreScope]
    fun provideSubscription(account: Account): Subscription {
        return InnSubscription(account = account)
    }

    @[Provides CoreScope]
    fun providePermissions(subscription: Subscription): Permissions {
        return InnPermissions(subscription = subscription)
    }

    @[Provides CoreScope]
    fun provideAccountManager(account: Account, preferences: Preferences): AccountManager {
        return InnAccountManager(account, preferences)
    }

    @[Provides CoreScope]
    /**
     * The Context parameter resolves to provideContext below, so these are the constructor
     * context's resources.
     */
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    @[Provides CoreScope]
    fun provideBuildSettings(context: Context): BuildSettings {
        return AppBuildSettings(context)
    }

    @[Provides CoreScope]
    fun provideGson(): Gson {
        // This replaces Gson's default exclusions with the same two, so Kotlin val backing fields
        // are serialized and parsed.
        return GsonBuilder()
            .excludeFieldsWithModifiers(
                Modifier.TRANSIENT,
                Modifier.STATIC
            )
            .create()
    }

    @[Provides CoreScope]
    /**
     * The return type is inferred as Context, and this binding is the source of every Context
     * injected in the component.
     */
    fun provideContext() = context

    @[Provides CoreScope]
    fun provideLanguagesManager(
        context: Context,
        preferences: SharedPreferences,
        fontsManager: FontsManager
    ) : LanguageManager {
        return ObveFenManager(context, fontsManager, preferences)
    }

    @[Provides CoreScope]
    /**
     * This returns the manager object itself, typed as Language, so Language and LanguageManager
     * resolve to one shared instance.
     */
    fun provideLanguages(languageManager: LanguageManager) : Language {
        return languageManager
    }
}
