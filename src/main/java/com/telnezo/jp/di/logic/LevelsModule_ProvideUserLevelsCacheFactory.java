/*
 * Supplies the cache that stores and returns the user level lists produced for levels requests.
 * The levels module builds it from the levels DAO, the account, the language, the
 * completed-lessons and assignment-info DAOs, the two user level mappers and a logger. The factory
 * keeps the module and eight providers. Each get() call resolves all of them in field order and
 * forwards them through the static provide method, which calls the module and throws if it returns
 * null. The mapper types match those produced by the to-entity and from-entity mapper factories,
 * and the cache type matches what the levels manager factory asks for.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.request_handler.Cache;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDao;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.database.dao.level.LevelsDao;
import com.telnezo.jp.data.database.dao.level.RecommendedPathwayEntity;
import com.telnezo.jp.data.database.dao.level.UserLevelEntity;
import com.telnezo.jp.domain.services.level.UserLevel;
import com.telnezo.jp.domain.services.level.requestHandlers.GetLevelsRequest;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

/**
 *  A {@link Factory} for creating a {@link Cache} of {@link GetLevelsRequest} requests and
 *  {@link List} of {@link UserLevel} responses.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LevelsModule_ProvideUserLevelsCacheFactory implements Factory<Cache<GetLevelsRequest, List<UserLevel>>> {
  private final LevelsModule module;

  /**
   * Provides the levels DAO handed to the module as the first cache argument.
   */
  private final Provider<LevelsDao> daoProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  /**
   * Provides the completed-lessons DAO passed to the module together with the levels DAO.
   */
  private final Provider<CompletedLessonsDao> completedLessonsDaoProvider;

  /**
   * Provides the assignment short-info DAO, passed after the completed-lessons DAO.
   */
  private final Provider<AssignmentShortInfoDao> assignmentShortInfoDaoProvider;

  /**
   * Provides the mapper that splits a user level into the entity and pathway pair.
   */
  private final Provider<Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>>> toEntityMapperProvider;

  /**
   * Provides the mapper that joins an entity and a pathway back into a user level, the reverse
   * direction of the previous mapper.
   */
  private final Provider<DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel>> fromEntityMapperProvider;

  private final Provider<Logger> loggerProvider;

  public LevelsModule_ProvideUserLevelsCacheFactory(LevelsModule module,
      Provider<LevelsDao> daoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<CompletedLessonsDao> completedLessonsDaoProvider,
      Provider<AssignmentShortInfoDao> assignmentShortInfoDaoProvider,
      Provider<Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>>> toEntityMapperProvider,
      Provider<DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel>> fromEntityMapperProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
    this.completedLessonsDaoProvider = completedLessonsDaoProvider;
    this.assignmentShortInfoDaoProvider = assignmentShortInfoDaoProvider;
    this.toEntityMapperProvider = toEntityMapperProvider;
    this.fromEntityMapperProvider = fromEntityMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Cache<GetLevelsRequest, List<UserLevel>> get() {
    // All eight providers are resolved on every call and a new cache is requested from the module
    // each time; this factory keeps nothing between calls.
    return provideUserLevelsCache(module, daoProvider.get(), accountProvider.get(), languageProvider.get(), completedLessonsDaoProvider.get(), assignmentShortInfoDaoProvider.get(), toEntityMapperProvider.get(), fromEntityMapperProvider.get(), loggerProvider.get());
  }

  public static LevelsModule_ProvideUserLevelsCacheFactory create(LevelsModule module,
      Provider<LevelsDao> daoProvider, Provider<Account> accountProvider,
      Provider<Language> languageProvider,
      Provider<CompletedLessonsDao> completedLessonsDaoProvider,
      Provider<AssignmentShortInfoDao> assignmentShortInfoDaoProvider,
      Provider<Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>>> toEntityMapperProvider,
      Provider<DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel>> fromEntityMapperProvider,
      Provider<Logger> loggerProvider) {
    return new LevelsModule_ProvideUserLevelsCacheFactory(module, daoProvider, accountProvider, languageProvider, completedLessonsDaoProvider, assignmentShortInfoDaoProvider, toEntityMapperProvider, fromEntityMapperProvider, loggerProvider);
  }

  /**
   * Arguments go to the module unchanged and in the same order, so the order must match the module
   * method's parameters.
   */
  public static Cache<GetLevelsRequest, List<UserLevel>> provideUserLevelsCache(LevelsModule instance,
      LevelsDao dao, Account account, Language language,
      CompletedLessonsDao completedLessonsDao,
      AssignmentShortInfoDao assignmentShortInfoDao,
      Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>> toEntityMapper,
      DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel> fromEntityMapper,
      Logger logger) {
    // A null cache from the module is turned into a NullPointerException, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserLevelsCache(dao, account, language, completedLessonsDao, assignmentShortInfoDao, toEntityMapper, fromEntityMapper, logger));
  }
}
