/*
 * Supplies the image URL String by calling MyTeacherModule with an Android Context. get() resolves
 * the Context on each call and routes it through the static provide method, which refuses null. No
 * value is kept between calls.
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
public final class MyTeacherModule_ProvideMyTeacherImageUrlFactory implements Factory<String> {
  private final MyTeacherModule module;

  /**
   * Asked for a Context on every get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  public MyTeacherModule_ProvideMyTeacherImageUrlFactory(MyTeacherModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideMyTeacherImageUrl(module, contextProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherImageUrlFactory create(MyTeacherModule module,
      Provider<Context> contextProvider) {
    return new MyTeacherModule_ProvideMyTeacherImageUrlFactory(module, contextProvider);
  }

  public static String provideMyTeacherImageUrl(MyTeacherModule module, Context context) {
    String imageUrl = module.provideMyTeacherImageUrl(context);
    // Throws NullPointerException if the module yields null, so consumers of the URL can rely on a
    // non-null value.
    Preconditions.checkNotNullFromProvides(imageUrl);
    return imageUrl;
  }
}
