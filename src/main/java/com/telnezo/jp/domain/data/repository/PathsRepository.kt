/*
 * Declares loading a path by id. It offers an observable Flow, single reads that skip refreshing,
 * and reads and refreshes of downloaded paths, each of which may yield null.
 */
package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.domain.models.library.path.Path
import kotlinx.coroutines.flow.Flow

interface PathsRepository {
    suspend fun getPath(id: Int, isOffline: Boolean): Flow<Path?>
    /**
     * getPath and getPathWithoutRefreshing each come in two overloads, one with an isOffline flag
     * and one without.
     */
    suspend fun getPathWithoutRefreshing(id: Int, isOffline: Boolean): Path?
    suspend fun getDownloadedPath(id: Int): Path?
    suspend fun getPathWithoutRefreshing(id: Int): Path?
    suspend fun refreshDownloadedPath(id: Int): Path?
    suspend fun getPath(id: Int): Flow<Path?>
}
