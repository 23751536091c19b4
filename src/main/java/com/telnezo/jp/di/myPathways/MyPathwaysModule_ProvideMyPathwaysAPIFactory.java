/*
 * Creates MyPathwaysAPI from a Retrofit instance by calling MyPathwaysModule.provideMyPathwaysAPI.
 * get() reads the Retrofit provider and hands the value to the static helper, which rejects a null
 * result.
 */
package com.telnezo.jp.di.myPathways;

import com.telnezo.jp.domain.data.network.MyPathwaysAPI;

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
public final class MyPathwaysModule_ProvideMyPathwaysAPIFactory implements Factory<MyPathwaysAPI> {
  private final MyPathwaysModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyPathwaysModule_ProvideMyPathwaysAPIFactory(MyPathwaysModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyPathwaysAPI get() {
    // The Retrofit provider is read on every call, and the API object is not stored here.
    return provideMyPathwaysAPI(module, retrofitProvider.get());
  }

  public static MyPathwaysModule_ProvideMyPathwaysAPIFactory create(MyPathwaysModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MyPathwaysModule_ProvideMyPathwaysAPIFactory(module, retrofitProvider);
  }

  public static MyPathwaysAPI provideMyPathwaysAPI(MyPathwaysModule instance, Retrofit retrofit) {
    MyPathwaysAPI api = instance.provideMyPathwaysAPI(retrofit);
    // Throws Dagger's provides-null error if the module returns null for the API.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
