/*
 * Supplies the InnovativeAPI by resolving a Retrofit instance from its provider and passing it to
 * NetworkModule.provideInnovativeAPI, with a null check on the result. Each get call resolves
 * Retrofit again and asks the module again.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.domain.data.network.InnovativeAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideInnovativeAPIFactory implements Factory<InnovativeAPI> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInnovativeAPIFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InnovativeAPI get() {
    // Retrofit is resolved here rather than in the constructor, so creating the factory does not
    // trigger building it.
    return provideInnovativeAPI(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideInnovativeAPIFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInnovativeAPIFactory(module, retrofitProvider);
  }

  public static InnovativeAPI provideInnovativeAPI(NetworkModule instance, Retrofit retrofit) {
    InnovativeAPI api = instance.provideInnovativeAPI(retrofit);
    // A null API from the module ends in NullPointerException instead of being injected.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
