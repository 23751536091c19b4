/*
 * Assembles a MyTeacherService from language, MyTeacherAPI, account, logger, a MyTeacherFileSender
 * and a FirebaseNotificationsSubscriber by delegating to MyTeacherModule. get() resolves each of
 * the six providers in that order. Resolving the file sender provider may in turn build a sender
 * along with its own dependencies. The static provide method forwards the values to the module and
 * fails on null. Because the factory holds providers only, each get() yields a service built from
 * freshly resolved arguments.
 */
package com.telnezo.jp.di.logic;

import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService;
import com.telnezo.jp.services.myTeacher.data.MyTeacherAPI;
import com.telnezo.jp.services.myTeacher.uploading.MyTeacherFileSender;
import com.telnezo.jp.services.notifications.FirebaseNotificationsSubscriber;
import com.telnezo.jp.utils.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyTeacherModule_ProvideMyTeacherServiceFactory implements Factory<MyTeacherService> {
  private final MyTeacherModule module;

  private final Provider<Language> languageProvider;

  private final Provider<MyTeacherAPI> myTeacherAPIProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Held as a Provider rather than a sender, so a sender is only obtained when get() runs.
   */
  private final Provider<MyTeacherFileSender> myTeacherFileSenderProvider;

  /**
   * Resolved last, after the file sender, because Java evaluates the arguments in get() left to
   * right.
   */
  private final Provider<FirebaseNotificationsSubscriber> firebaseNotificationsSubscriberProvider;

  public MyTeacherModule_ProvideMyTeacherServiceFactory(MyTeacherModule module,
      Provider<Language> languageProvider, Provider<MyTeacherAPI> myTeacherAPIProvider,
      Provider<Account> accountProvider, Provider<Logger> loggerProvider,
      Provider<MyTeacherFileSender> myTeacherFileSenderProvider,
      Provider<FirebaseNotificationsSubscriber> firebaseNotificationsSubscriberProvider) {
    // Stores the providers without calling them, so construction has no side effects.
    this.module = module;
    this.languageProvider = languageProvider;
    this.myTeacherAPIProvider = myTeacherAPIProvider;
    this.accountProvider = accountProvider;
    this.loggerProvider = loggerProvider;
    this.myTeacherFileSenderProvider = myTeacherFileSenderProvider;
    this.firebaseNotificationsSubscriberProvider = firebaseNotificationsSubscriberProvider;
  }

  @Override
  public MyTeacherService get() {
    return provideMyTeacherService(module, languageProvider.get(), myTeacherAPIProvider.get(), accountProvider.get(), loggerProvider.get(), myTeacherFileSenderProvider.get(), firebaseNotificationsSubscriberProvider.get());
  }

  public static MyTeacherModule_ProvideMyTeacherServiceFactory create(MyTeacherModule module,
      Provider<Language> languageProvider, Provider<MyTeacherAPI> myTeacherAPIProvider,
      Provider<Account> accountProvider, Provider<Logger> loggerProvider,
      Provider<MyTeacherFileSender> myTeacherFileSenderProvider,
      Provider<FirebaseNotificationsSubscriber> firebaseNotificationsSubscriberProvider) {
    return new MyTeacherModule_ProvideMyTeacherServiceFactory(module, languageProvider, myTeacherAPIProvider, accountProvider, loggerProvider, myTeacherFileSenderProvider, firebaseNotificationsSubscriberProvider);
  }

  /**
   * Can be called directly with values already in hand; the parameter order mirrors the module
   * method.
   */
  public static MyTeacherService provideMyTeacherService(MyTeacherModule module, Language language,
      MyTeacherAPI myTeacherAPI, Account account, Logger logger,
      MyTeacherFileSender myTeacherFileSender,
      FirebaseNotificationsSubscriber firebaseNotificationsSubscriber) {
    MyTeacherService service = module.provideMyTeacherService(language, myTeacherAPI, account, logger, myTeacherFileSender, firebaseNotificationsSubscriber);
    // Throws NullPointerException if the module returns null, so no injection site receives a null
    // service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
