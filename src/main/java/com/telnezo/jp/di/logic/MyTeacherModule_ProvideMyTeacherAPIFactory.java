/*
 * Supplies a MyTeacherAPI by handing a Retrofit instance to MyTeacherModule.provideMyTeacherAPI.
 * The constructor stores the Retrofit provider, which is resolved on each get. The API object
 * therefore reflects whatever Retrofit instance that provider returns at that call.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI;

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
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyTeacherModule_ProvideMyTeacherAPIFactory implements Factory<MyTeacherAPI> {
  private final MyTeacherModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyTeacherModule_ProvideMyTeacherAPIFactory(MyTeacherModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyTeacherAPI get() {
    return provideMyTeacherAPI(module, retrofitProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherAPIFactory create(MyTeacherModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MyTeacherModule_ProvideMyTeacherAPIFactory(module, retrofitProvider);
  }

  // The MyTeacherAWSDatabaseImpl factory in this package takes a Provider<MyTeacherAPI>, the type
  // this factory implements.
  public static MyTeacherAPI provideMyTeacherAPI(MyTeacherModule instance, Retrofit retrofit) {
    MyTeacherAPI myTeacherAPI = instance.provideMyTeacherAPI(retrofit);
    // A null from the module becomes a NullPointerException.
    Preconditions.checkNotNullFromProvides(myTeacherAPI);
    return myTeacherAPI;
  }
}
