/*
 * Produces the Retrofit instance for the Innovative API from a Language and an OkHttpClient, which
 * get resolves from their providers on every call before passing them to
 * NetworkModule.provideInnovativeRetrofit. How the Language shapes the Retrofit setup is decided
 * by the module; this factory only forwards it and checks the result for null.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.domain.models.Language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideInnovativeRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Language> languageProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideInnovativeRetrofitFactory(NetworkModule module,
      Provider<Language> languageProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Language is resolved before the client, so if resolving Language throws, no OkHttpClient is
    // requested and no Retrofit is built.
    return provideInnovativeRetrofit(module, languageProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideInnovativeRetrofitFactory create(NetworkModule module,
      Provider<Language> languageProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideInnovativeRetrofitFactory(module, languageProvider, okHttpClientProvider);
  }

  public static Retrofit provideInnovativeRetrofit(NetworkModule instance, Language language,
      OkHttpClient okHttpClient) {
    Retrofit retrofit = instance.provideInnovativeRetrofit(language, okHttpClient);
    // Throws NullPointerException when the module returns null, so a null Retrofit is never handed
    // on.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
