/*
 * Looks up one pathway as a LibraryItem for the current account login and language by trying three
 * local sources in turn. It tries the library DAO first, then the user's pathways DAO, then the
 * levels DAO. Each private lookup returns null when it finds nothing, and getLibraryItem chains
 * them with the elvis operator so that the first non-null result wins. Only the item found in the
 * library is passed through LibraryCompletionUpdater. All three queries are scoped by the same
 * account and language given to the constructor.
 */
package com.telnezo.jp.data.repository.library

import com.telnezo.jp.core.data.LocalRepository
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.level.LevelsDao
import com.telnezo.jp.data.database.dao.library.LibraryDao
import com.telnezo.jp.data.database.dao.library.LibraryEntity
import com.telnezo.jp.data.database.dao.library.LibraryEntityToModelMapper
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao
import com.telnezo.jp.domain.models.library.LibraryItem

/**
 * The account and language are fixed at construction, so a fetcher built for one login and
 * language never returns items for another. The library entity mapper defaults to
 * LibraryEntityToModelMapper, while the pathway mapper must always be supplied.
 */
class LibraryItemFetcher(
    private val libraryDAO: LibraryDao,
    private val myPathwaysDao: MyPathwaysDao,
    private val levelsDao: LevelsDao,
    private val libraryCompletionUpdater: LibraryCompletionUpdater,
    private val libraryEntityToModelMapper: Mapper<LibraryEntity, LibraryItem> = LibraryEntityToModelMapper(),
    private val myPathwayEntityToLibraryItemMapper: Mapper<MyPathwayEntity, LibraryItem>,
    private val account: Account,
    private val language: Language
) {

    /**
     * Loads every level with its recommended pathways and keeps the first whose pathway id
     * matches. The LibraryItem is built by position from the pathway's fields, with an empty
     * string and 0 in the third and ninth positions, and it skips the completion updater.
     */
    private suspend fun getFromRecommendedForLevels(pathId: Int): LibraryItem? {
        return levelsDao.queryLevelsAndRecommendedPathways(language.name, account.login)
            .find { it.pathway.id == pathId }
            ?.pathway?.run {
                LibraryItem(
                    id,
                    title,
                    "",
                    audioVideo,
                    layoutType,
                    level,
                    lessonsCount,
                    assignmentsCount,
                    0,
                    imageUrl,
                    complete
                )
            }
    }

    private suspend fun getItemFromLibrary(pathId: Int): LibraryItem? {
        // A missing row returns null so the chain moves on to the user's pathways.
        val libraryEntity = libraryDAO.queryLibraryEntity(account.login, language.name, pathId) ?: return null
        val libraryItem = libraryEntityToModelMapper.map(libraryEntity)
        // The completion updater is called on the mapped item before it is returned.
        libraryCompletionUpdater.update(libraryItem)

        return libraryItem
    }

    private suspend fun getItemFromMyPathways(pathId: Int): LibraryItem? {
        // All pathways for the account and language are loaded and filtered in memory. If pathIds
        // repeat, the first one in the DAO's order wins.
        val myPathway = myPathwaysDao.queryPathways(account.login, language.name)
            .find { it.pathId == pathId } ?: return null

        return myPathwayEntityToLibraryItemMapper.map(myPathway)
    }

    // Searches the library first, then the user's pathways, then the recommended pathways of levels.
    @Throws(LocalRepository.NoDataFoundInLocalException::class)
    suspend fun getLibraryItem(pathId: Int): LibraryItem {
        // If all three sources return null, NoDataFoundInLocalException is thrown with the pathId
        // in its message.
        return getItemFromLibrary(pathId)
            ?: getItemFromMyPathways(pathId)
            ?: getFromRecommendedForLevels(pathId)
            ?: throw LocalRepository.NoDataFoundInLocalException("Was not found LibraryItem with pathId = $pathId")
    }
}
