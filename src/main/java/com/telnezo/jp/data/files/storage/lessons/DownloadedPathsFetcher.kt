/*
 * Provides the offline paths that are downloaded, both as an observable stream and by one-off
 * refresh and id lookups.
 */
package com.telnezo.jp.data.files.storage.lessons

import com.telnezo.jp.domain.models.library.path.OfflinePath
import kotlinx.coroutines.flow.Flow

interface DownloadedPathsFetcher {

    fun getDownloadedPaths(): Flow<List<OfflinePath>>

    suspend fun refreshDownloadedPaths(): List<OfflinePath>

    suspend fun getDownloadedPathIds(): List<Int>
}
