/*
 * Maps each path lookup to one of four injected request handlers, wrapping the id in a
 * GetPathRequest, GetDownloadedPathRequest or RefreshDownloadedPathRequest. The isOffline
 * overloads choose the downloaded read when offline and otherwise fall back to the one-argument
 * methods. No state is kept beyond the handlers.
 */
package com.telnezo.jp.data.repository.path

import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.models.library.path.Path
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class PathsRepositoryImpl(
    private val getPathRequestHandler: CacheThenOriginRH<GetPathRequest, Path>,
    private val cacheFirstRequestHandler: CacheFirstRH<GetPathRequest, Path>,
    private val downloadedPathRequestHandler: RequestHandler<GetDownloadedPathRequest, Path>,
    private val refreshDownloadedPathRequestHandler: RequestHandler<RefreshDownloadedPathRequest, Path>
) : PathsRepository {

    override suspend fun getPath(id: Int): Flow<Path> {
        return getPathRequestHandler.handle(GetPathRequest(pathId = id))
    }

    override suspend fun getPathWithoutRefreshing(id: Int): Path {
        return cacheFirstRequestHandler.handle(GetPathRequest(pathId = id))
    }

    override suspend fun getPath(id: Int, isOffline: Boolean): Flow<Path> {
        if (isOffline) {
            // The single downloaded Path is wrapped in a one-item flow, so offline callers get the
            // same Flow type as the online path.
            return flowOf(getDownloadedPath(id = id))
        }
        return getPath(id = id)
    }

    override suspend fun getPathWithoutRefreshing(id: Int, isOffline: Boolean): Path {
        if (isOffline) {
            return getDownloadedPath(id = id)
        }
        // Online, this is the same as the one-argument overload, which uses
        // cacheFirstRequestHandler.
        return getPathWithoutRefreshing(id = id)
    }

    override suspend fun getDownloadedPath(id: Int): Path {
        return downloadedPathRequestHandler.handle(
            GetDownloadedPathRequest(pathId = id)
        )
    }

    override suspend fun refreshDownloadedPath(id: Int): Path {
        return refreshDownloadedPathRequestHandler.handle(
            RefreshDownloadedPathRequest(pathId = id)
        )
    }
}
