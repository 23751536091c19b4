/*
 * Builds a FontBindingAdapter on demand by passing a FontsManager from the injected provider to
 * BindingModule.provideAFontBindingAdapter. get() forwards to the static method, which holds the
 * module call and the null check, so code that already has a FontsManager can call it directly.
 */
package com.telnezo.jp.common_views.di;

import com.telnezo.jp.common_views.binders.font.FontBindingAdapter;
import com.telnezo.jp.common_views.fonts.FontsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BindingModule_ProvideAFontBindingAdapterFactory implements Factory<FontBindingAdapter> {
  private final BindingModule module;

  /**
   * Read on every get() call rather than at construction, so the FontsManager is only requested
   * when an adapter is built.
   */
  private final Provider<FontsManager> fontsProvider;

  public BindingModule_ProvideAFontBindingAdapterFactory(BindingModule module,
      Provider<FontsManager> fontsProvider) {
    this.module = module;
    this.fontsProvider = fontsProvider;
  }

  @Override
  public FontBindingAdapter get() {
    return provideAFontBindingAdapter(module, fontsProvider.get());
  }

  public static BindingModule_ProvideAFontBindingAdapterFactory create(BindingModule module,
      Provider<FontsManager> fontsProvider) {
    return new BindingModule_ProvideAFontBindingAdapterFactory(module, fontsProvider);
  }

  public static FontBindingAdapter provideAFontBindingAdapter(BindingModule instance,
      FontsManager fonts) {
    FontBindingAdapter adapter = instance.provideAFontBindingAdapter(fonts);
    // Throws NullPointerException if the module returned null, so a missing adapter fails here
    // instead of later at its use.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
