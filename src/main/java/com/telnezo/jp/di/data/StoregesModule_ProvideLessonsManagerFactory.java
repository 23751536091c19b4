/*
 * Derives a LessonsManager from a single Storage through StoregesModule.provideLessonsManager,
 * taking the Storage from its provider on every get() call. It yields the same type as the device
 * and SD lessons manager factories. Unlike them, it needs only a Storage, not a LessonsStorage,
 * repository or URL helper.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager;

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
public final class StoregesModule_ProvideLessonsManagerFactory implements Factory<LessonsManager> {
  private final StoregesModule module;

  private final Provider<Storage> storageProvider;

  public StoregesModule_ProvideLessonsManagerFactory(StoregesModule module,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public LessonsManager get() {
    // Going through the static helper means direct callers and provider-based callers hit the same
    // null check.
    return provideLessonsManager(module, storageProvider.get());
  }

  public static StoregesModule_ProvideLessonsManagerFactory create(StoregesModule module,
      Provider<Storage> storageProvider) {
    return new StoregesModule_ProvideLessonsManagerFactory(module, storageProvider);
  }

  public static LessonsManager provideLessonsManager(StoregesModule instance, Storage storage) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonsManager(storage));
  }
}
