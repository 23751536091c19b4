/*
 * Produces an OkHttp Interceptor by passing the resolved BuildSettings to MyTeacherModule. get()
 * fetches BuildSettings from its provider and forwards it to the static provide method, which
 * fails on a null interceptor. Nothing is cached here, so repeated get() calls ask the module
 * again.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.utils.BuildSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyTeacherModule_ProvideMyTeacherInterceptorFactory implements Factory<Interceptor> {
  private final MyTeacherModule module;

  /**
   * Resolved inside each get(), not when the factory is constructed.
   */
  private final Provider<BuildSettings> buildSettingsProvider;

  public MyTeacherModule_ProvideMyTeacherInterceptorFactory(MyTeacherModule module,
      Provider<BuildSettings> buildSettingsProvider) {
    this.module = module;
    this.buildSettingsProvider = buildSettingsProvider;
  }

  @Override
  public Interceptor get() {
    return provideMyTeacherInterceptor(module, buildSettingsProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherInterceptorFactory create(MyTeacherModule module,
      Provider<BuildSettings> buildSettingsProvider) {
    return new MyTeacherModule_ProvideMyTeacherInterceptorFactory(module, buildSettingsProvider);
  }

  public static Interceptor provideMyTeacherInterceptor(MyTeacherModule module,
      BuildSettings buildSettings) {
    Interceptor interceptor = module.provideMyTeacherInterceptor(buildSettings);
    // A null interceptor raises NullPointerException here rather than reaching whatever consumes
    // it.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
