/*
 * Supplies the Retrofit instance by combining a Language and an OkHttpClient through
 * CoreNetworkModule.provideRetrofit. get() resolves the Language and then the OkHttpClient and
 * runs the module method, and the factory caches nothing between calls.
 */
package com.telnezo.jp.core.di;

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
public final class CoreNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CoreNetworkModule module;

  /**
   * Language is resolved on each get(), so a Retrofit obtained later reflects the Language the
   * provider returns at that later time.
   */
  private final Provider<Language> languageProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CoreNetworkModule_ProvideRetrofitFactory(CoreNetworkModule module,
      Provider<Language> languageProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, languageProvider.get(), okHttpClientProvider.get());
  }

  public static CoreNetworkModule_ProvideRetrofitFactory create(CoreNetworkModule module,
      Provider<Language> languageProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new CoreNetworkModule_ProvideRetrofitFactory(module, languageProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(CoreNetworkModule instance, Language language,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
    // a Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(language, okHttpClient));
  }
}
