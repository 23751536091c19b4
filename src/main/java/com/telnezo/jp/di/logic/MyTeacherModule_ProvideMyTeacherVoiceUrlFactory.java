/*
 * Supplies the voice URL String by calling MyTeacherModule with a Context. get() resolves the
 * Context provider each time and passes the result to the static provide method, which delegates
 * to the module and rejects null. No URL is cached between calls.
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
public final class MyTeacherModule_ProvideMyTeacherVoiceUrlFactory implements Factory<String> {
  private final MyTeacherModule module;

  /**
   * Resolved inside each get(), never when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public MyTeacherModule_ProvideMyTeacherVoiceUrlFactory(MyTeacherModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideMyTeacherVoiceUrl(module, contextProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherVoiceUrlFactory create(MyTeacherModule module,
      Provider<Context> contextProvider) {
    return new MyTeacherModule_ProvideMyTeacherVoiceUrlFactory(module, contextProvider);
  }

  public static String provideMyTeacherVoiceUrl(MyTeacherModule module, Context context) {
    String voiceUrl = module.provideMyTeacherVoiceUrl(context);
    // Throws NullPointerException on a null result, so consumers always receive a non-null voice
    // URL.
    Preconditions.checkNotNullFromProvides(voiceUrl);
    return voiceUrl;
  }
}
