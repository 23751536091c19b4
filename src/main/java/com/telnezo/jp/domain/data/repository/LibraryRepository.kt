/*
 * Declares library access: a Flow of item lists to observe, a local read, a refresh that returns a
 * list, and a lookup of a single item by path id that may return null.
 */
package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.domain.models.library.LibraryItem
import kotlinx.coroutines.flow.Flow

interface LibraryRepository {
    suspend fun getLibrary(): Flow<List<LibraryItem>>
    suspend fun getLibraryFromLocal(): List<LibraryItem>
    suspend fun refreshLibrary(): List<LibraryItem>
    suspend fun getLibraryItem(pathId: Int): LibraryItem?
}
