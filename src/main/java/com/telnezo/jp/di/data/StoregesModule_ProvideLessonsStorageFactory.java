/*
 * Turns a Storage into a LessonsStorage by calling StoregesModule.provideLessonsStorage, taking
 * the Storage from its provider each time get() is called. Unlike the device and SD lessons
 * storage factories, it needs no Context, Language, Account or Logger.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage;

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
public final class StoregesModule_ProvideLessonsStorageFactory implements Factory<LessonsStorage> {
  private final StoregesModule module;

  private final Provider<Storage> storageProvider;

  public StoregesModule_ProvideLessonsStorageFactory(StoregesModule module,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public LessonsStorage get() {
    // Going through the static helper keeps the null check in one place for both entry points.
    return provideLessonsStorage(module, storageProvider.get());
  }

  public static StoregesModule_ProvideLessonsStorageFactory create(StoregesModule module,
      Provider<Storage> storageProvider) {
    return new StoregesModule_ProvideLessonsStorageFactory(module, storageProvider);
  }

  public static LessonsStorage provideLessonsStorage(StoregesModule instance, Storage storage) {
    // A null LessonsStorage from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonsStorage(storage));
  }
}
