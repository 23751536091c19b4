/*
 * Supplies a String by asking MyTeacherModule for it with an Android Context, and implements
 * Dagger's Factory so a component can call get() whenever the value is needed. get() resolves the
 * Context provider and routes the result through the static provide method, which calls the module
 * and rejects a null value.
 */
package com.telnezo.jp.di.logic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyTeacherModule_ProvideMyTeacherBaseUrlFactory implements Factory<String> {
  /**
   * The module whose method builds the value; every get() call on this factory goes through this
   * same instance.
   */
  private final MyTeacherModule module;

  private final Provider<Context> contextProvider;

  public MyTeacherModule_ProvideMyTeacherBaseUrlFactory(MyTeacherModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideMyTeacherBaseUrl(module, contextProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherBaseUrlFactory create(MyTeacherModule module,
      Provider<Context> contextProvider) {
    return new MyTeacherModule_ProvideMyTeacherBaseUrlFactory(module, contextProvider);
  }

  public static String provideMyTeacherBaseUrl(MyTeacherModule module, Context context) {
    String baseUrl = module.provideMyTeacherBaseUrl(context);
    // Throws NullPointerException when the module returns null, so no null String reaches an
    // injection site.
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }
}
