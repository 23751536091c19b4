/*
 * Loads the playlists for a numeric path from the API using the account key, and fails fast with
 * TimeoutException when the connectivity check reports no internet.
 */
package com.telnezo.jp.data.repository

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.PlaylistRepository
import com.telnezo.jp.domain.exceptions.TimeoutException
import com.telnezo.jp.domain.models.playlist.Playlist

class PlaylistRepositoryImpl(
    private val innovativeAPI: InnovativeAPI,
    private val internetConnectionService: InternetConnectionService,
    private val account: Account
) : PlaylistRepository {

    override suspend fun getPlaylist(path: Int): List<Playlist> {
        // The check runs before any request, so callers that are offline get TimeoutException
        // instead of a network error.
        if (!internetConnectionService.isInternetAvailable()) throw TimeoutException()
        // Yields an empty list, not an exception, when the body, its data or its playlist is absent.
        return innovativeAPI.getPlaylist(path, account.key).body()?.data?.playlist ?: emptyList()
    }

}
