/*
 * Fetches playlists for the integer path in a GetPlaylistRequest, sending the account key with it,
 * by wrapping the API call in makeRequest. The result type is nullable, so callers must handle
 * null as well as an empty list.
 */
package com.telnezo.jp.data.request

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.models.playlist.Playlist

class GetPlaylistRequestHandler(
    private val api: InnovativeAPI,
    private val internetConnectionService: InternetConnectionService,
    private val account: Account
) : RequestHandler<GetPlaylistRequest, List<Playlist>?>, CloudRepository {
    /**
     * Failures from makeRequest propagate.
     */
    override suspend fun handle(request: GetPlaylistRequest): List<Playlist>? {
        return makeRequest(internetConnectionService) {
            api.getPlaylist(request.path, account.key)
        }
    }
}
