/*
 * Declares fetching the playlists of a path by its Int id.
 */
package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.domain.exceptions.TimeoutException
import com.telnezo.jp.domain.models.playlist.Playlist

interface PlaylistRepository {
    @Throws(TimeoutException::class)
    suspend fun getPlaylist(path: Int): List<Playlist>
}
