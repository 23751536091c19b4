/*
 * Supplies the RequestHandler that answers a GetAllLessonsRequest with a list of AllLessonEntity.
 * The module builds it from the network API, the account, the internet connection service and the
 * item-to-entity mapper. That mapper has the same type the all-lessons cache factory requests, so
 * both take it from the same binding. Each get() resolves all four providers and calls
 * provideGetAllLessonRequestHandler. The static method of that name lets callers pass resolved
 * values directly, and create stores the providers without calling them.
 */
package com.telnezo.jp.di.data.repositories;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity;
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.models.library.AllLessonItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AllLessonsDataModule_ProvideGetAllLessonRequestHandlerFactory implements Factory<RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>> {
  private final AllLessonsDataModule module;

  // Passed to the module under the parameter name api.
  private final Provider<InnovativeAPI> innovativeAPIProvider;

  private final Provider<Account> accountProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  // This is the item-to-entity direction, the only mapper the handler receives. No entity-to-item
  // mapper is passed here.
  private final Provider<Mapper<AllLessonItem, AllLessonEntity>> toEntityMapperProvider;

  public AllLessonsDataModule_ProvideGetAllLessonRequestHandlerFactory(
      AllLessonsDataModule module, Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<Account> accountProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Mapper<AllLessonItem, AllLessonEntity>> toEntityMapperProvider) {
    this.module = module;
    this.innovativeAPIProvider = innovativeAPIProvider;
    this.accountProvider = accountProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.toEntityMapperProvider = toEntityMapperProvider;
  }

  @Override
  public RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>> get() {
    // The four providers are asked in order: API, account, connection service, then mapper. An
    // exception in an earlier one means the later ones are never called.
    return provideGetAllLessonRequestHandler(module, innovativeAPIProvider.get(), accountProvider.get(), internetConnectionServiceProvider.get(), toEntityMapperProvider.get());
  }

  public static AllLessonsDataModule_ProvideGetAllLessonRequestHandlerFactory create(
      AllLessonsDataModule module, Provider<InnovativeAPI> innovativeAPIProvider,
      Provider<Account> accountProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<Mapper<AllLessonItem, AllLessonEntity>> toEntityMapperProvider) {
    // Only stores the providers, so building the factory does not touch the network API or the
    // connection service.
    return new AllLessonsDataModule_ProvideGetAllLessonRequestHandlerFactory(module, innovativeAPIProvider, accountProvider, internetConnectionServiceProvider, toEntityMapperProvider);
  }

  public static RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>> provideGetAllLessonRequestHandler(
      AllLessonsDataModule instance, InnovativeAPI api, Account account,
      InternetConnectionService internetConnectionService,
      Mapper<AllLessonItem, AllLessonEntity> toEntityMapper) {
    // A null handler from the module throws a NullPointerException here rather than being handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAllLessonRequestHandler(api, account, internetConnectionService, toEntityMapper));
  }
}
