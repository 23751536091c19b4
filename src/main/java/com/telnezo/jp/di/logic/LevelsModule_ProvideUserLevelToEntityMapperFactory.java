/*
 * Supplies the mapper that turns one user level into a pair made of a user level entity and a
 * recommended pathway entity. The levels module builds it from the current account and language.
 * The factory holds the module and two providers, resolves both on each get() call and forwards
 * them through the static provide method, which rejects a null result.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.level.RecommendedPathwayEntity;
import com.telnezo.jp.data.database.dao.level.UserLevelEntity;
import com.telnezo.jp.domain.services.level.UserLevel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Pair;

/**
 *  A {@link Factory} for creating a {@link Mapper} from {@link UserLevel} to a {@link Pair} of {@link UserLevelEntity} and {@link RecommendedPathwayEntity}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LevelsModule_ProvideUserLevelToEntityMapperFactory implements Factory<Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>>> {
  private final LevelsModule module;

  /**
   * Account passed to the module when the mapper is built.
   */
  private final Provider<Account> accountProvider;

  /**
   * Language passed to the module when the mapper is built, after the account.
   */
  private final Provider<Language> languageProvider;

  public LevelsModule_ProvideUserLevelToEntityMapperFactory(LevelsModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>> get() {
    // The account and language are read from their providers at each call, so the mapper is built
    // with whatever values the providers give at that moment.
    return provideUserLevelToEntityMapper(module, accountProvider.get(), languageProvider.get());
  }

  public static LevelsModule_ProvideUserLevelToEntityMapperFactory create(LevelsModule module,
      Provider<Account> accountProvider, Provider<Language> languageProvider) {
    return new LevelsModule_ProvideUserLevelToEntityMapperFactory(module, accountProvider, languageProvider);
  }

  public static Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>> provideUserLevelToEntityMapper(
      LevelsModule instance, Account account, Language language) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserLevelToEntityMapper(account, language));
  }
}
