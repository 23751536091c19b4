/*
 * Supplies a CampaignNotificationValidator by taking an Account and a Language from two providers
 * and passing them to FirebaseNotificationsModule.provideCampaignNotificationValidator. The
 * instance method get() and the static methods share one path: get() resolves both providers, then
 * the static provideCampaignNotificationValidator calls the module and rejects a null result.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationValidator;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FirebaseNotificationsModule_ProvideCampaignNotificationValidatorFactory implements Factory<CampaignNotificationValidator> {
  // This is the module whose provider method builds the validator; this class only forwards the
  // arguments to it.
  private final FirebaseNotificationsModule module;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public FirebaseNotificationsModule_ProvideCampaignNotificationValidatorFactory(
      FirebaseNotificationsModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public CampaignNotificationValidator get() {
    // Java evaluates arguments left to right, so the Account is fetched before the Language. If
    // either provider throws, the module is never called. Nothing is cached here, so every call
    // repeats both lookups.
    return provideCampaignNotificationValidator(module, accountProvider.get(), languageProvider.get());
  }

  public static FirebaseNotificationsModule_ProvideCampaignNotificationValidatorFactory create(
      FirebaseNotificationsModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new FirebaseNotificationsModule_ProvideCampaignNotificationValidatorFactory(module, accountProvider, languageProvider);
  }

  public static CampaignNotificationValidator provideCampaignNotificationValidator(
      FirebaseNotificationsModule module, Account account, Language language) {
    // If the module returns null, this throws a NullPointerException with this message, so the
    // null never reaches the injection site.
    return Preconditions.checkNotNull(module.provideCampaignNotificationValidator(account, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
