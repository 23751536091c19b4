/*
 * Supplies an MTUnreadObserver built by MyTeacherModule.provideMTUnreadObserver from an
 * MTNewEventsObserver and an MTUnreadFetcher.
 * MyTeacherModule_ProvideMyTeacherAWSDatabaseImplFactory in this package yields the
 * MTNewEventsObserver type, so the two factories form a chain when wired together. Both providers
 * stay unresolved until get, which resolves them on every call and routes them through the static
 * provideMTUnreadObserver and its null check.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.services.myTeacher.MTNewEventsObserver;
import com.telnezo.jp.services.myTeacher.MTUnreadFetcher;
import com.telnezo.jp.services.myTeacher.MTUnreadObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyTeacherModule_ProvideMTUnreadObserverFactory implements Factory<MTUnreadObserver> {
  private final MyTeacherModule module;

  private final Provider<MTNewEventsObserver> mtNewEventsObserverProvider;

  private final Provider<MTUnreadFetcher> mtUnreadFetcherProvider;

  public MyTeacherModule_ProvideMTUnreadObserverFactory(MyTeacherModule module,
      Provider<MTNewEventsObserver> mtNewEventsObserverProvider,
      Provider<MTUnreadFetcher> mtUnreadFetcherProvider) {
    this.module = module;
    this.mtNewEventsObserverProvider = mtNewEventsObserverProvider;
    this.mtUnreadFetcherProvider = mtUnreadFetcherProvider;
  }

  // Resolves the new-events observer first, then the fetcher.
  @Override
  public MTUnreadObserver get() {
    return provideMTUnreadObserver(module, mtNewEventsObserverProvider.get(), mtUnreadFetcherProvider.get());
  }

  public static MyTeacherModule_ProvideMTUnreadObserverFactory create(MyTeacherModule module,
      Provider<MTNewEventsObserver> mtNewEventsObserverProvider,
      Provider<MTUnreadFetcher> mtUnreadFetcherProvider) {
    return new MyTeacherModule_ProvideMTUnreadObserverFactory(module, mtNewEventsObserverProvider, mtUnreadFetcherProvider);
  }

  // Public so callers that already hold both dependencies can build the observer without a factory
  // instance.
  public static MTUnreadObserver provideMTUnreadObserver(MyTeacherModule instance,
      MTNewEventsObserver mtNewEventsObserver, MTUnreadFetcher mtUnreadFetcher) {
    MTUnreadObserver mtUnreadObserver = instance.provideMTUnreadObserver(mtNewEventsObserver, mtUnreadFetcher);
    // A null observer from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(mtUnreadObserver);
    return mtUnreadObserver;
  }
}
