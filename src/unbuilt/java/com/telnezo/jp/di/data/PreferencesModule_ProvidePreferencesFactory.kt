/*
 * Provides the Preferences wrapper by combining three injected dependencies: the SharedPreferences
 * store, a Context and MainLogic. Each get() call asks every provider once and builds a new
 * Preferences from the results.
 */
package com.telnezo.jp.di.data

import android.content.Context
import android.content.SharedPreferences
import com.telnezo.jp.MainLogic
import com.telnezo.jp.data.Preferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PreferencesModule_ProvidePreferencesFactory(
  private val module: PreferencesModule,
  private val sharedPreferencesProvider: Provider<SharedPreferences>,
  private val contextProvider: Provider<Context>,
  private val mainLogicProvider: Provider<MainLogic>
) : Factory<Any> {
  override fun get(): Any {
    val preferences: SharedPreferences = sharedPreferencesProvider.get()
    val context: Context = contextProvider.get()
    val mainLogic: MainLogic = mainLogicProvider.get()
    // Arguments are positional, so they must follow the Preferences constructor order: store,
    // context, then MainLogic.
    val instance = Preferences(preferences, context, mainLogic)
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
