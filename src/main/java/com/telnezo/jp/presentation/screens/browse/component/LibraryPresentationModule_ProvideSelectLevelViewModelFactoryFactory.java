/*
 * Supplies a SelectLevelsViewModelFactory by resolving a UserLevelManager and passing it to
 * LibraryPresentationModule.provideSelectLevelViewModelFactory, with get() doing the resolution
 * and a static method doing the call and null check.
 */
package com.telnezo.jp.presentation.screens.browse.component;

import com.telnezo.jp.domain.services.level.UserLevelManager;
import com.telnezo.jp.presentation.screens.browse.selectLevel.SelectLevelsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryPresentationModule_ProvideSelectLevelViewModelFactoryFactory implements Factory<SelectLevelsViewModelFactory> {
  private final LibraryPresentationModule module;

  private final Provider<UserLevelManager> userLevelManagerProvider;

  /**
   * Stores the module and provider; the manager is not fetched until get().
   */
  public LibraryPresentationModule_ProvideSelectLevelViewModelFactoryFactory(
      LibraryPresentationModule module,
      Provider<UserLevelManager> userLevelManagerProvider) {
    this.module = module;
    this.userLevelManagerProvider = userLevelManagerProvider;
  }

  @Override
  public SelectLevelsViewModelFactory get() {
    // Asks the provider for a manager on every call, so whether the same UserLevelManager is
    // reused depends on its scoping.
    return provideSelectLevelViewModelFactory(module, userLevelManagerProvider.get());
  }

  public static LibraryPresentationModule_ProvideSelectLevelViewModelFactoryFactory create(
      LibraryPresentationModule module,
      Provider<UserLevelManager> userLevelManagerProvider) {
    return new LibraryPresentationModule_ProvideSelectLevelViewModelFactoryFactory(module, userLevelManagerProvider);
  }

  public static SelectLevelsViewModelFactory provideSelectLevelViewModelFactory(
      LibraryPresentationModule instance, UserLevelManager userLevelManager) {
    SelectLevelsViewModelFactory factory = instance.provideSelectLevelViewModelFactory(userLevelManager);
    // Throws NullPointerException if the module returns null instead of passing a null factory on.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
