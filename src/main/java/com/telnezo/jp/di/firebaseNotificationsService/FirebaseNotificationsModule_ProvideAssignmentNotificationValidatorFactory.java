/*
 * Builds an AssignmentNotificationValidator by calling FirebaseNotificationsModule with the
 * current Account and Language. A result of null is turned into a NullPointerException. The
 * component wraps this factory in DoubleCheck, so get() normally runs once per component.
 */
package com.telnezo.jp.di.firebaseNotificationsService;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationValidator;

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
    "KotlinInternalInJava"
})
public final class FirebaseNotificationsModule_ProvideAssignmentNotificationValidatorFactory implements Factory<AssignmentNotificationValidator> {
  // The module instance whose provideAssignmentNotificationValidator method actually builds the
  // object.
  private final FirebaseNotificationsModule module;

  private final Provider<Account> accountProvider;

  private final Provider<Language> languageProvider;

  public FirebaseNotificationsModule_ProvideAssignmentNotificationValidatorFactory(
      FirebaseNotificationsModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.languageProvider = languageProvider;
  }

  // Both providers are resolved at call time, not when the factory is created, so each get() uses
  // whatever account and language they return then.
  @Override
  public AssignmentNotificationValidator get() {
    return provideAssignmentNotificationValidator(module, accountProvider.get(), languageProvider.get());
  }

  // Stores the module and providers without resolving anything. Nothing is built until get() is
  // called.
  public static FirebaseNotificationsModule_ProvideAssignmentNotificationValidatorFactory create(
      FirebaseNotificationsModule module, Provider<Account> accountProvider,
      Provider<Language> languageProvider) {
    return new FirebaseNotificationsModule_ProvideAssignmentNotificationValidatorFactory(module, accountProvider, languageProvider);
  }

  // Static entry point that also works without a factory. It throws NullPointerException if the
  // module method returns null.
  public static AssignmentNotificationValidator provideAssignmentNotificationValidator(
      FirebaseNotificationsModule instance, Account account, Language language) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentNotificationValidator(account, language));
  }
}
