/*
 * Implements LibraryRepository by sending whole-library requests to an injected cache and two
 * request handlers. Each call builds a new GetLibraryRequest, which is used as the key.
 * Single-item lookups go straight to LibraryItemFetcher, which reads only local data.
 */
package com.telnezo.jp.data.repository.library

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.LocalRepository
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH
import com.telnezo.jp.core.data.request_handler.wrappers.TryOriginThenCacheRH
import com.telnezo.jp.domain.data.repository.LibraryRepository
import com.telnezo.jp.domain.models.library.LibraryItem
import kotlinx.coroutines.flow.Flow

open class LibraryRepositoryImpl(
    private val cache: Cache<GetLibraryRequest, List<LibraryItem>>,
    private val cacheThenOrigin: CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>>,
    private val tryOriginThenCache: TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>>,
    private val libraryItemFetcher: LibraryItemFetcher,
) : LibraryRepository, LocalRepository, CloudRepository {

    /**
     * The request is handled by the cacheThenOrigin handler, which returns a Flow that the caller
     * collects.
     */
    override suspend fun getLibrary(): Flow<List<LibraryItem>> = cacheThenOrigin.handle(GetLibraryRequest())

    /**
     * When the cache holds nothing, an empty list is returned, so callers cannot tell a missing
     * cache from an empty library.
     */
    override suspend fun getLibraryFromLocal(): List<LibraryItem> =
        cache.get(GetLibraryRequest()) ?: emptyList()

    /**
     * Any NoDataFoundInLocalException from the fetcher passes through unchanged.
     */
    @Throws(LocalRepository.NoDataFoundInLocalException::class)
    override suspend fun getLibraryItem(pathId: Int): LibraryItem {
        return libraryItemFetcher.getLibraryItem(pathId)
    }

    /**
     * This refresh uses the tryOriginThenCache handler and returns a plain list.
     */
    override suspend fun refreshLibrary(): List<LibraryItem> = tryOriginThenCache.handle(GetLibraryRequest())
}
