/*
 * Supplies the Mapper from MyAssignment to MyAssignmentEntity through
 * MappersModule.provideMyAssignmentToEntityMapper$innovative_googleRelease, which takes an Account
 * and a Language. get() resolves both providers and passes their values, with the stored module,
 * to the static method. The static method returns the module's mapper or throws a
 * NullPointerException if it is null.
 */
package com.telnezo.jp.di.data;

import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentEntity;
import com.telnezo.jp.domain.models.my_assignment.MyAssignment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MappersModule_ProvideMyAssignmentToEntityMapper$innovative_googleReleaseFactory implements Factory<Mapper<MyAssignment, MyAssignmentEntity>> {
  private final MappersModule module;

  /**
   * Account and Language are read from their providers when get() runs, not at construction. The
   * mapper is built from whatever those providers return at that call.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public MappersModule_ProvideMyAssignmentToEntityMapper$innovative_googleReleaseFactory(
      MappersModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public Mapper<MyAssignment, MyAssignmentEntity> get() {
    // accountProvider is called before languageProvider. If either throws, the module method is
    // not reached.
    return provideMyAssignmentToEntityMapper$innovative_googleRelease(module, accountProvider.get(), languageProvider.get());
  }

  public static MappersModule_ProvideMyAssignmentToEntityMapper$innovative_googleReleaseFactory create(
      MappersModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new MappersModule_ProvideMyAssignmentToEntityMapper$innovative_googleReleaseFactory(module, accountProvider, languageProvider);
  }

  public static Mapper<MyAssignment, MyAssignmentEntity> provideMyAssignmentToEntityMapper$innovative_googleRelease(
      MappersModule instance, Account account, Language language) {
    return Preconditions.checkNotNull(instance.provideMyAssignmentToEntityMapper$innovative_googleRelease(account, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
