/*
 * Builds the main Storage from two LessonsStorage instances (device and SD) and two LessonsManager
 * instances (internal and SD), together with a Context, Preferences and a Logger. All seven go to
 * StoregesModule.provideMainStorage. The storage and manager inputs have the types that the device
 * and SD factories here produce, so one get() can pull in that whole set of objects. Because each
 * pair shares a type, only the argument order decides which provider fills which role. Swapping
 * them still compiles but hands the module the wrong one.
 */
package com.telnezo.jp.di.data;

import android.content.Context;

import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager;
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoregesModule_ProvideMainStorageFactory implements Factory<Storage> {
  private final StoregesModule module;

  private final Provider<Context> contextProvider;

  // The device and SD LessonsStorage providers have the same type, so the only thing that tells
  // them apart is their position in the constructor and in create.
  private final Provider<LessonsStorage> deviceStorageProvider;

  private final Provider<LessonsStorage> sdStorageProvider;

  // The same position rule holds for the internal and SD LessonsManager providers.
  private final Provider<LessonsManager> internalLessonsManagerProvider;

  private final Provider<LessonsManager> sdLessonsManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Logger> loggerProvider;

  public StoregesModule_ProvideMainStorageFactory(StoregesModule module,
      Provider<Context> contextProvider, Provider<LessonsStorage> deviceStorageProvider,
      Provider<LessonsStorage> sdStorageProvider,
      Provider<LessonsManager> internalLessonsManagerProvider,
      Provider<LessonsManager> sdLessonsManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceStorageProvider = deviceStorageProvider;
    this.sdStorageProvider = sdStorageProvider;
    this.internalLessonsManagerProvider = internalLessonsManagerProvider;
    this.sdLessonsManagerProvider = sdLessonsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Storage get() {
    // All seven providers are queried in declaration order before the module runs. If a later one
    // fails, for example the SD manager, the earlier ones have already been resolved.
    return provideMainStorage(module, contextProvider.get(), deviceStorageProvider.get(), sdStorageProvider.get(), internalLessonsManagerProvider.get(), sdLessonsManagerProvider.get(), preferencesProvider.get(), loggerProvider.get());
  }

  public static StoregesModule_ProvideMainStorageFactory create(StoregesModule module,
      Provider<Context> contextProvider, Provider<LessonsStorage> deviceStorageProvider,
      Provider<LessonsStorage> sdStorageProvider,
      Provider<LessonsManager> internalLessonsManagerProvider,
      Provider<LessonsManager> sdLessonsManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<Logger> loggerProvider) {
    return new StoregesModule_ProvideMainStorageFactory(module, contextProvider, deviceStorageProvider, sdStorageProvider, internalLessonsManagerProvider, sdLessonsManagerProvider, preferencesProvider, loggerProvider);
  }

  public static Storage provideMainStorage(StoregesModule instance, Context context,
      LessonsStorage deviceStorage, LessonsStorage sdStorage,
      LessonsManager internalLessonsManager, LessonsManager sdLessonsManager,
      Preferences preferences, Logger logger) {
    // checkNotNullFromProvides throws NullPointerException if provideMainStorage returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainStorage(context, deviceStorage, sdStorage, internalLessonsManager, sdLessonsManager, preferences, logger));
  }
}
