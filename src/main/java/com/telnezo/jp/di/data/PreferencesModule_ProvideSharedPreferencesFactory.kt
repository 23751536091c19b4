/*
 * Opens the app's private SharedPreferences file, named by a string resource read through the
 * injected Context, and provides that store to the graph.
 */
package com.telnezo.jp.di.data

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PreferencesModule_ProvideSharedPreferencesFactory(
  private val module: PreferencesModule,
  private val contextProvider: Provider<Context>
) : Factory<Any> {
  override fun get(): Any {
    val context: Context = contextProvider.get()
    // MODE_PRIVATE limits the file to this app, and Android returns the same object for the same
    // name.
    val instance: SharedPreferences = context.getSharedPreferences(
        context.resources.getString(2131623991), Context.MODE_PRIVATE)
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
