/*
 * Supplies a CurrentLessonHolder through ApplicationModule.provideMainLogic, checking for null on
 * each request.
 */
package com.telnezo.jp.di;

import com.telnezo.jp.CurrentLessonHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideMainLogicFactory implements Factory<CurrentLessonHolder> {
  // Module that builds the holder. It is only dereferenced inside get() or provideMainLogic, so a
  // null module surfaces there rather than in the constructor.
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainLogicFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CurrentLessonHolder get() {
    // Delegates on every call with no caching of its own, so reuse of one holder is left to the
    // module.
    return provideMainLogic(module);
  }

  public static ApplicationModule_ProvideMainLogicFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainLogicFactory(module);
  }

  public static CurrentLessonHolder provideMainLogic(ApplicationModule instance) {
    // A null return from the module becomes a NullPointerException here instead of an empty
    // dependency further on.
    return Preconditions.checkNotNullFromProvides(instance.provideMainLogic());
  }
}
