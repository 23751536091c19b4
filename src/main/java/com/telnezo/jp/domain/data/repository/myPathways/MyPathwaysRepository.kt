/*
 * Suspending contract for reading pathways overall, locally or remotely, checking whether an id
 * exists, adding or removing by id or by item, and editing a list. Only add declares
 * LocalRepository.NoDataFoundInLocalException, and edit reports a Boolean.
 */
package com.telnezo.jp.domain.data.repository.myPathways

import com.telnezo.jp.core.data.LocalRepository
import com.telnezo.jp.domain.models.library.pathway.MyPathway

interface MyPathwaysRepository {

    suspend fun getAll(): List<MyPathway>

    suspend fun getAllFromLocal(): List<MyPathway>

    suspend fun getAllFromRemote(): List<MyPathway>

    suspend fun isExists(pathId: Int): Boolean

    suspend fun isExistsInLocal(pathId: Int): Boolean

    @Throws(LocalRepository.NoDataFoundInLocalException::class)
    suspend fun add(pathId: Int)

    suspend fun remove(pathId: Int)

    suspend fun remove(libraryItem: MyPathway)

    suspend fun edit(paths: List<MyPathway>): Boolean
}
