/*
 * Supplies a MyTeacherNotificationValidator by giving an Account and a Language, fetched from
 * providers, to MyTeacherNotificationsModule.provideMyTeacherFirebaseNotificationValidator. get()
 * resolves both providers and calls the static method of the same name, which invokes the module
 * and rejects a null validator. The validator it produces is one of the inputs that the
 * FirebaseNotificationHandler factory in this package takes.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherNotificationValidator;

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
public final class MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationValidatorFactory implements Factory<MyTeacherNotificationValidator> {
  private final MyTeacherNotificationsModule module;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationValidatorFactory(
      MyTeacherNotificationsModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public MyTeacherNotificationValidator get() {
    // The Account is resolved before the Language, and an exception from either skips the module
    // call. Nothing is cached, so each call returns whatever the module gives for the values
    // fetched at that moment.
    return provideMyTeacherFirebaseNotificationValidator(module, accountProvider.get(), languageProvider.get());
  }

  public static MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationValidatorFactory create(
      MyTeacherNotificationsModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new MyTeacherNotificationsModule_ProvideMyTeacherFirebaseNotificationValidatorFactory(module, accountProvider, languageProvider);
  }

  public static MyTeacherNotificationValidator provideMyTeacherFirebaseNotificationValidator(
      MyTeacherNotificationsModule module, Account account, Language language) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMyTeacherFirebaseNotificationValidator(account, language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
