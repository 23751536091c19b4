/*
 * Supplies a FlowableRequestHandler for GetDownloadedPathRequest and Path by wrapping a single
 * RequestHandler of the same types through
 * PathsRepositoryModule.provideGetDownloadedPathRequestHandler. get resolves that one dependency
 * and delegates to the static method, which checks that the module did not return null.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.request_handler.FlowableRequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest;
import com.telnezo.jp.domain.models.library.path.Path;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PathsRepositoryModule_ProvideGetDownloadedPathRequestHandlerFactory implements Factory<FlowableRequestHandler<GetDownloadedPathRequest, Path>> {
  private final PathsRepositoryModule module;

  // The handler being wrapped. Its request and result types must equal the
  // FlowableRequestHandler's, so the wrapper and its source both stay on GetDownloadedPathRequest
  // and Path.
  private final Provider<RequestHandler<GetDownloadedPathRequest, Path>> dataSourceProvider;

  public PathsRepositoryModule_ProvideGetDownloadedPathRequestHandlerFactory(
      PathsRepositoryModule module,
      Provider<RequestHandler<GetDownloadedPathRequest, Path>> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FlowableRequestHandler<GetDownloadedPathRequest, Path> get() {
    // Each get makes a fresh module call with whatever the provider returns at that moment.
    return provideGetDownloadedPathRequestHandler(module, dataSourceProvider.get());
  }

  public static PathsRepositoryModule_ProvideGetDownloadedPathRequestHandlerFactory create(
      PathsRepositoryModule module,
      Provider<RequestHandler<GetDownloadedPathRequest, Path>> dataSourceProvider) {
    return new PathsRepositoryModule_ProvideGetDownloadedPathRequestHandlerFactory(module, dataSourceProvider);
  }

  public static FlowableRequestHandler<GetDownloadedPathRequest, Path> provideGetDownloadedPathRequestHandler(
      PathsRepositoryModule instance,
      RequestHandler<GetDownloadedPathRequest, Path> dataSource) {
    FlowableRequestHandler<GetDownloadedPathRequest, Path> handler = instance.provideGetDownloadedPathRequestHandler(dataSource);
    // A null result from the module throws a NullPointerException here.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
