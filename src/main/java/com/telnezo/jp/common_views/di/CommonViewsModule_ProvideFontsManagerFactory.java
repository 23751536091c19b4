/*
 * Produces a FontsManager by calling CommonViewsModule.provideFontsManager on every get(). The
 * static method performs the call and the null check, so it can also be used without creating a
 * factory.
 */
package com.telnezo.jp.common_views.di;

import com.telnezo.jp.common_views.fonts.FontsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommonViewsModule_ProvideFontsManagerFactory implements Factory<FontsManager> {
  private final CommonViewsModule module;

  public CommonViewsModule_ProvideFontsManagerFactory(CommonViewsModule module) {
    this.module = module;
  }

  @Override
  public FontsManager get() {
    return provideFontsManager(module);
  }

  public static CommonViewsModule_ProvideFontsManagerFactory create(CommonViewsModule module) {
    return new CommonViewsModule_ProvideFontsManagerFactory(module);
  }

  public static FontsManager provideFontsManager(CommonViewsModule instance) {
    FontsManager manager = instance.provideFontsManager();
    // A null from the module throws NullPointerException here instead of reaching the adapters
    // that consume the FontsManager.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
