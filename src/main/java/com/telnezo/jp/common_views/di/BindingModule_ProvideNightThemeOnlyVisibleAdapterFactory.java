/*
 * Supplies the VisibleIfThemeIsAdapter built by BindingModule.provideNightThemeOnlyVisibleAdapter,
 * which takes no other dependency. get() delegates to the static method, and that method rejects a
 * null result from the module with a NullPointerException.
 */
package com.telnezo.jp.common_views.di;

import com.telnezo.jp.common_views.binders.VisibleIfThemeIsAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BindingModule_ProvideNightThemeOnlyVisibleAdapterFactory implements Factory<VisibleIfThemeIsAdapter> {
  /**
   * Each get() calls the module again, so any caching is left to the wrapper, as DoubleCheck does
   * in DaggerAutoBindingComponent.
   */
  private final BindingModule module;

  public BindingModule_ProvideNightThemeOnlyVisibleAdapterFactory(BindingModule module) {
    this.module = module;
  }

  @Override
  public VisibleIfThemeIsAdapter get() {
    return provideNightThemeOnlyVisibleAdapter(module);
  }

  public static BindingModule_ProvideNightThemeOnlyVisibleAdapterFactory create(
      BindingModule module) {
    return new BindingModule_ProvideNightThemeOnlyVisibleAdapterFactory(module);
  }

  public static VisibleIfThemeIsAdapter provideNightThemeOnlyVisibleAdapter(BindingModule instance) {
    VisibleIfThemeIsAdapter adapter = instance.provideNightThemeOnlyVisibleAdapter();
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
