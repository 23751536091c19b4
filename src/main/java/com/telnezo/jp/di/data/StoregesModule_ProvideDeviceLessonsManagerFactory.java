/*
 * Builds a LessonsManager by taking a LessonsStorage, a LessonDetailsRepository and a UrlHelper
 * from their providers and passing them to StoregesModule.provideDeviceLessonsManager. The factory
 * stores only the module and the three providers and resolves nothing when it is built. Each get()
 * call therefore asks every provider again and calls the module method again. The static
 * provideDeviceLessonsManager lets a caller that already holds the three dependencies skip the
 * providers, and create builds the factory.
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
public final class StoregesModule_ProvideDeviceLessonsManagerFactory implements Factory<LessonsManager> {
  // Module whose provideDeviceLessonsManager does the actual construction; the factory keeps it
  // for its whole lifetime.
  private final StoregesModule module;

  private final Provider<LessonsStorage> storageManagerProvider;

  private final Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  public StoregesModule_ProvideDeviceLessonsManagerFactory(StoregesModule module,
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
    // Java evaluates arguments left to right, so the providers are read in order: storage, then
    // repository, then URL helper. If any provider throws, the module method never runs.
    return provideDeviceLessonsManager(module, storageManagerProvider.get(), lessonDetailsRepositoryProvider.get(), urlHelperProvider.get());
  }

  public static StoregesModule_ProvideDeviceLessonsManagerFactory create(StoregesModule module,
      Provider<LessonsStorage> storageManagerProvider,
      Provider<LessonDetailsRepository> lessonDetailsRepositoryProvider,
      Provider<UrlHelper> urlHelperProvider) {
    return new StoregesModule_ProvideDeviceLessonsManagerFactory(module, storageManagerProvider, lessonDetailsRepositoryProvider, urlHelperProvider);
  }

  public static LessonsManager provideDeviceLessonsManager(StoregesModule instance,
      LessonsStorage storageManager, LessonDetailsRepository lessonDetailsRepository,
      UrlHelper urlHelper) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // here, so code that asks for this LessonsManager never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLessonsManager(storageManager, lessonDetailsRepository, urlHelper));
  }
}
