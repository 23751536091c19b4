/*
 * Supplies the Api object to a Dagger graph. get() takes a Retrofit instance from its provider and
 * passes it, with the stored DataModule, to the static provide method, which calls the module and
 * rejects a null result.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.Api;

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
public final class DataModule_ProvideApi$assignments_releaseFactory implements Factory<Api> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideApi$assignments_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Retrofit is fetched on every get() call and not at construction, so the provider is
    // consulted lazily.
    return provideApi$assignments_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideApi$assignments_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideApi$assignments_releaseFactory(module, retrofitProvider);
  }

  public static Api provideApi$assignments_release(DataModule instance, Retrofit retrofit) {
    Api api = instance.provideApi$obvefen101(retrofit);
    // Throws NullPointerException if the module method returned null, because a provides method
    // must not return null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
