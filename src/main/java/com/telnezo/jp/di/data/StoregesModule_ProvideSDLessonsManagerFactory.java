/*
 * Creates a LessonsManager from a LessonsStorage, a LessonDetailsRepository and a UrlHelper
 * through StoregesModule.provideSDLessonsManager. Its inputs match those of the device lessons
 * manager factory one for one. So the storage the manager works over is set by the LessonsStorage
 * provider passed in, not by this class. Each get() reads all three providers again and calls the
 * module again.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager;
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage;
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository;
import com.telnezo.jp.domain.services.url.UrlHelper;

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
public final class StoregesModule_ProvideSDLessonsManagerFactory implements Factory<LessonsManager> {
  private final StoregesModule module;

  // Provider for the storage the manager works over; the field name says storage manager, but the
  // type is LessonsStorage.
  private final Provider<LessonsStorage> storageManagerProvider;

  private final Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  public StoregesModule_ProvideSDLessonsManagerFactory(StoregesModule module,
      Provider<LessonsStorage> storageManagerProvider,
      Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider,
      Provider<UrlHelper> urlHelperProvider) {
    this.module = module;
    this.storageManagerProvider = storageManagerProvider;
    this.lessonDetailsRepositoryProvider = lessonDetailsRepositoryProvider;
    this.urlHelperProvider = urlHelperProvider;
  }

  @Override
  public LessonsManager get() {
    // Providers are resolved storage first, then repository, then URL helper.
    return provideSDLessonsManager(module, storageManagerProvider.get(), lessonDetailsRepositoryProvider.get(), urlHelperProvider.get());
  }

  public static StoregesModule_ProvideSDLessonsManagerFactory create(StoregesModule module,
      Provider<LessonsStorage> storageManagerProvider,
      Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider,
      Provider<UrlHelper> urlHelperProvider) {
    return new StoregesModule_ProvideSDLessonsManagerFactory(module, storageManagerProvider, lessonDetailsRepositoryProvider, urlHelperProvider);
  }

  public static LessonsManager provideSDLessonsManager(StoregesModule instance,
      LessonsStorage storageManager, LessonDetailsRepository lessonDetailsRepository,
      UrlHelper urlHelper) {
    // A null manager from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSDLessonsManager(storageManager, lessonDetailsRepository, urlHelper));
  }
}
