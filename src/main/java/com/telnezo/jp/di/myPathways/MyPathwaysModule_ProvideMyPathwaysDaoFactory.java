/*
 * Obtains MyPathwaysDao from AppDatabase through MyPathwaysModule.provideMyPathwaysDao. get()
 * reads the database provider and passes it to the static helper, which calls the module and fails
 * on a null DAO.
 */
package com.telnezo.jp.di.myPathways;

import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPathwaysModule_ProvideMyPathwaysDaoFactory implements Factory<MyPathwaysDao> {
  private final MyPathwaysModule module;

  private final Provider<AppDatabase> databaseProvider;

  public MyPathwaysModule_ProvideMyPathwaysDaoFactory(MyPathwaysModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MyPathwaysDao get() {
    // Each call reads the database provider again and asks the module for the DAO, with no caching
    // at this level.
    return provideMyPathwaysDao(module, databaseProvider.get());
  }

  public static MyPathwaysModule_ProvideMyPathwaysDaoFactory create(MyPathwaysModule module,
      Provider<AppDatabase> databaseProvider) {
    return new MyPathwaysModule_ProvideMyPathwaysDaoFactory(module, databaseProvider);
  }

  public static MyPathwaysDao provideMyPathwaysDao(MyPathwaysModule instance,
      AppDatabase database) {
    MyPathwaysDao dao = instance.provideMyPathwaysDao(database);
    // A null DAO from the module is turned into a thrown error here, not passed on.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
