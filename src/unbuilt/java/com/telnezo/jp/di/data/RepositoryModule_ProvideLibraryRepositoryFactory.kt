/*
 * Provides the library repository. get() resolves seven dependencies and builds a mapper chain for
 * pathway entities. It then reads the current language from MainLogic and passes everything to
 * LibraryRepositoryImpl. Only the language string reaches the repository, not MainLogic itself, so
 * the language is fixed at the moment get() runs. The three mappers are created here instead of
 * being injected, so each repository gets its own set.
 */
package com.telnezo.jp.di.data

import com.telnezo.jp.MainLogic
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.data.repository.LibraryRepositoryImpl
import com.telnezo.jp.data.repository.myPathways.EntityToMyPathwayMapper
import com.telnezo.jp.data.repository.myPathways.MyPathwayEntityToLibraryItemMapper
import com.telnezo.jp.data.repository.myPathways.MyPathwayToLibraryItemMapper
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.domain.services.internet.InternetConnectionService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RepositoryModule_ProvideLibraryRepositoryFactory(
  private val module: RepositoryModule,
  private val libraryDaoProvider: Provider<LibraryDao>,
  private val internetConnectionServiceProvider: Provider<InternetConnectionService>,
  private val myPathwaysDaoProvider: Provider<MyPathwaysDao>,
  private val accountProvider: Provider<Account>,
  private val mainLogicProvider: Provider<MainLogic>,
  private val innovativeApiProvider: Provider<InnovativeAPI>,
  private val completionRepositoryProvider: Provider<CompletionRepository>
) : Factory<Any> {
  override fun get(): Any {
    val libraryDao: LibraryDao = libraryDaoProvider.get()
    val internetConnectionService: InternetConnectionService = internetConnectionServiceProvider.get()
    val myPathwaysDao: MyPathwaysDao = myPathwaysDaoProvider.get()
    val account: Account = accountProvider.get()
    val mainLogic: MainLogic = mainLogicProvider.get()
    val api: InnovativeAPI = innovativeApiProvider.get()
    val completionRepository: CompletionRepository = completionRepositoryProvider.get()
    // These two mappers are created first because MyPathwayEntityToLibraryItemMapper takes both of
    // them as constructor arguments.
    val entityToMyPathwayMapper = EntityToMyPathwayMapper()
    val myPathwayToLibraryItemMapper = MyPathwayToLibraryItemMapper()
    val myPathwayEntityToLibraryItemMapper =
        MyPathwayEntityToLibraryItemMapper(entityToMyPathwayMapper, myPathwayToLibraryItemMapper)
    // The language is read once here, so a later language change in MainLogic is not seen by this
    // repository instance.
    val currentLanguage: String = mainLogic.currentLanguage
    // the two parameters after internetConnectionService keep their default values
    val instance = LibraryRepositoryImpl(libraryDao, myPathwaysDao, internetConnectionService,
        myPathwayEntityToLibraryItemMapper = myPathwayEntityToLibraryItemMapper,
        account = account,
        currentLanguage = currentLanguage,
        api = api,
        completionRepository = completionRepository)
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
