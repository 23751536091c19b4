/*
 * Dagger provider that obtains the AutoplayViewModelFactory from a held AutoplayPresentationModule
 * instance. Both get and the static provideAutoplayModulaFactory route through the module's own
 * provideAutoplayModulaFactory method. create builds the provider instance that the generated
 * component wraps for caching.
 */
package com.telnezo.jp.presentation.screens.autoplay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoplayPresentationModule_ProvideAutoplayModulaFactoryFactory implements Factory<AutoplayViewModelFactory> {
  private final AutoplayPresentationModule module;

  public AutoplayPresentationModule_ProvideAutoplayModulaFactoryFactory(
      AutoplayPresentationModule module) {
    this.module = module;
  }

  @Override
  public AutoplayViewModelFactory get() {
    return provideAutoplayModulaFactory(module);
  }

  public static AutoplayPresentationModule_ProvideAutoplayModulaFactoryFactory create(
      AutoplayPresentationModule module) {
    return new AutoplayPresentationModule_ProvideAutoplayModulaFactoryFactory(module);
  }

  public static AutoplayViewModelFactory provideAutoplayModulaFactory(
      AutoplayPresentationModule instance) {
    AutoplayViewModelFactory factory = instance.provideAutoplayModulaFactory();
    // checkNotNullFromProvides throws if the module method returned null, so get never hands a
    // null factory to callers.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
