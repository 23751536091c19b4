/*
 * A Dagger factory that hands out the app database built by DatabaseModule, fetching a Context
 * from its provider on each get. The static create builds the factory, and the static
 * provideAppDatabase lets generated components call the module without one.
 */
package com.telnezo.jp.di.data;

import android.content.Context;

import com.telnezo.jp.data.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded here for Dagger. Keeping a single instance is done by the
 * component wrapping this factory; get calls the module every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
    // checkNotNullFromProvides throws when the module method returns null, so get never hands out
    // a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
