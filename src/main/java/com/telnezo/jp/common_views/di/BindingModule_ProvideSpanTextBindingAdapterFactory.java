/*
 * Builds a SpanTextBindingAdapter on demand by handing a FontsManager from the injected provider
 * to BindingModule.provideSpanTextBindingAdapter. get() forwards to the static method, which holds
 * both the module call and the null check, so code that already holds a FontsManager can use it
 * without a factory instance.
 */
package com.telnezo.jp.common_views.di;

import com.telnezo.jp.common_views.binders.SpanTextBindingAdapter;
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
public final class BindingModule_ProvideSpanTextBindingAdapterFactory implements Factory<SpanTextBindingAdapter> {
  private final BindingModule module;

  /**
   * Resolved on each get(), not when the factory is created, so the FontsManager is fetched only
   * once an adapter is actually requested.
   */
  private final Provider<FontsManager> fontsProvider;

  public BindingModule_ProvideSpanTextBindingAdapterFactory(BindingModule module,
      Provider<FontsManager> fontsProvider) {
    this.module = module;
    this.fontsProvider = fontsProvider;
  }

  @Override
  public SpanTextBindingAdapter get() {
    return provideSpanTextBindingAdapter(module, fontsProvider.get());
  }

  public static BindingModule_ProvideSpanTextBindingAdapterFactory create(BindingModule module,
      Provider<FontsManager> fontsProvider) {
    return new BindingModule_ProvideSpanTextBindingAdapterFactory(module, fontsProvider);
  }

  public static SpanTextBindingAdapter provideSpanTextBindingAdapter(BindingModule instance,
      FontsManager fonts) {
    SpanTextBindingAdapter adapter = instance.provideSpanTextBindingAdapter(fonts);
    // A null from the module throws NullPointerException here rather than surfacing at a later
    // binding.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
