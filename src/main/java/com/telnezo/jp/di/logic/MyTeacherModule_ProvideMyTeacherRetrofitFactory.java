/*
 * Builds a Retrofit instance from a base URL String and an OkHttpClient by delegating to
 * MyTeacherModule. get() resolves the URL first, then the client, and passes both to the static
 * provide method, which calls the module and rejects a null result. Which URL and client arrive
 * depends entirely on the providers given to create or the constructor.
 */
package com.telnezo.jp.di.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyTeacherModule_ProvideMyTeacherRetrofitFactory implements Factory<Retrofit> {
  private final MyTeacherModule module;

  /**
   * Typed only as Provider<String>, so the compiler cannot tell a base URL from any other String
   * provider; the caller of create must pass the right one.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public MyTeacherModule_ProvideMyTeacherRetrofitFactory(MyTeacherModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideMyTeacherRetrofit(module, baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherRetrofitFactory create(MyTeacherModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new MyTeacherModule_ProvideMyTeacherRetrofitFactory(module, baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit provideMyTeacherRetrofit(MyTeacherModule module, String baseUrl,
      OkHttpClient okHttpClient) {
    Retrofit retrofit = module.provideMyTeacherRetrofit(baseUrl, okHttpClient);
    // NullPointerException if the module returns null, so a Retrofit instance is always present
    // after this call.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
