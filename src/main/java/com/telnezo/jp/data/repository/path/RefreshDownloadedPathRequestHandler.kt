/*
 * Refreshes a downloaded path and returns its stored copy. Without internet, it returns the
 * downloaded copy as it is. With internet, it first runs getPathRequestHandler for the same id and
 * then reads the downloaded copy again, so the order of those two calls matters.
 */
package com.telnezo.jp.data.repository.path

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH
import com.telnezo.jp.domain.models.library.path.Path

class RefreshDownloadedPathRequestHandler(
    private val getPathRequestHandler: CachebleRH<GetPathRequest, Path>,
    private val getDownloadedPathRequestHandler: RequestHandler<GetDownloadedPathRequest, Path>,
    private val internetConnectionService: InternetConnectionService,
) : RequestHandler<RefreshDownloadedPathRequest, Path> {
    override suspend fun handle(request: RefreshDownloadedPathRequest): Path {
        // One request object is built up front and reused in both return branches.
        val getDownloadedPathRequest = GetDownloadedPathRequest(pathId = request.pathId)
        if (!internetConnectionService.isInternetAvailable()) {
            return getDownloadedPathRequestHandler.handle(request = getDownloadedPathRequest)
        }
        // The Path this returns is ignored; only the later downloaded read is returned.
        getPathRequestHandler.handle(request = GetPathRequest(request.pathId))
        return getDownloadedPathRequestHandler.handle(request = getDownloadedPathRequest)
    }
}
