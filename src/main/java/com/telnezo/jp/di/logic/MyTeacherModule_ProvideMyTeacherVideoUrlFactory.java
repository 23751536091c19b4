/*
 * Supplies the video URL String from MyTeacherModule, using a Context resolved from its provider
 * on each get(). The static provide method makes the same module call for callers that already
 * hold a Context, and it throws if the module returns null.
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
public final class MyTeacherModule_ProvideMyTeacherVideoUrlFactory implements Factory<String> {
  private final MyTeacherModule module;

  /**
   * Queried on every get(), so the URL is computed from the Context that the provider returns at
   * that moment.
   */
  private final Provider<Context> contextProvider;

  public MyTeacherModule_ProvideMyTeacherVideoUrlFactory(MyTeacherModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideMyTeacherVideoUrl(module, contextProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherVideoUrlFactory create(MyTeacherModule module,
      Provider<Context> contextProvider) {
    return new MyTeacherModule_ProvideMyTeacherVideoUrlFactory(module, contextProvider);
  }

  public static String provideMyTeacherVideoUrl(MyTeacherModule module, Context context) {
    String videoUrl = module.provideMyTeacherVideoUrl(context);
    // A null from the module becomes a NullPointerException here instead of being injected.
    Preconditions.checkNotNullFromProvides(videoUrl);
    return videoUrl;
  }
}
