/*
 * Supplies a CachebleRH typed from GetAssignmentRequest to Assignment by pairing a plain
 * RequestHandler with a Cache of the same two types. get() takes one of each from its providers
 * and passes them, with the stored DataModule, to the static provide method. That method calls the
 * module's provideCachebleAssignmentRequestHandler$obvefen101 and rejects null. Both input types
 * are the ones returned by the handler and cache factories in this package.
 */
package com.telnezo.jp.assignments.di;

import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest;
import com.telnezo.jp.assignments.domain.models.Assignment;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideCachebleAssignmentRequestHandler$assignments_releaseFactory implements Factory<CachebleRH<GetAssignmentRequest, Assignment>> {
  private final DataModule module;

  /**
   * Shares its type arguments with cacheProvider, so the wrapper receives a handler and a cache
   * that are both over GetAssignmentRequest and Assignment.
   */
  private final Provider<RequestHandler<GetAssignmentRequest, Assignment>> rhProvider;

  private final Provider<Cache<GetAssignmentRequest, Assignment>> cacheProvider;

  public DataModule_ProvideCachebleAssignmentRequestHandler$assignments_releaseFactory(
      DataModule module,
      Provider<RequestHandler<GetAssignmentRequest, Assignment>> rhProvider,
      Provider<Cache<GetAssignmentRequest, Assignment>> cacheProvider) {
    this.module = module;
    this.rhProvider = rhProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CachebleRH<GetAssignmentRequest, Assignment> get() {
    // The handler is resolved before the cache. Both are requested on every get(), and no wrapper
    // is kept in this class.
    return provideCachebleAssignmentRequestHandler$assignments_release(module, rhProvider.get(), cacheProvider.get());
  }

  public static DataModule_ProvideCachebleAssignmentRequestHandler$assignments_releaseFactory create(
      DataModule module, Provider<RequestHandler<GetAssignmentRequest, Assignment>> rhProvider,
      Provider<Cache<GetAssignmentRequest, Assignment>> cacheProvider) {
    return new DataModule_ProvideCachebleAssignmentRequestHandler$assignments_releaseFactory(module, rhProvider, cacheProvider);
  }

  public static CachebleRH<GetAssignmentRequest, Assignment> provideCachebleAssignmentRequestHandler$assignments_release(
      DataModule instance, RequestHandler<GetAssignmentRequest, Assignment> rh,
      Cache<GetAssignmentRequest, Assignment> cache) {
    CachebleRH<GetAssignmentRequest, Assignment> cachebleRh = instance.provideCachebleAssignmentRequestHandler$obvefen101(rh, cache);
    // A null wrapper from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(cachebleRh);
    return cachebleRh;
  }
}
