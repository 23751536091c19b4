/*
 * Lists the lesson paths that have files on the device by scanning the lesson directories in main
 * storage and reading a path id from each directory name. Each id is resolved to an OfflinePath
 * from the locally cached library, or else by a single-item repository lookup. The local library
 * is loaded if empty before directories are read. getDownloadedPaths emits twice: first the paths
 * before sizes are set, then the same objects with sizes from lessonsManager.
 * refreshDownloadedPaths first refreshes the library and pathways when online.
 */
package com.telnezo.jp.data.files.storage.lessons

import androidx.annotation.VisibleForTesting
import com.telnezo.jp.core.data.LocalRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.LibraryRepository
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.path.OfflinePath
import com.telnezo.jp.utils.Log
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class DownloadedPathsFetcherImpl(
    private val mainStorage: Storage,
    private val libraryRepository: LibraryRepository,
    private val myPathwaysRepository: MyPathwaysRepository,
    private val internetConnectionService: InternetConnectionService,
) : DownloadedPathsFetcher {

    private suspend fun fetchOfflinePathFromDirectories(
        pathId: Int,
        library: List<LibraryItem>,
    ): OfflinePath? {
        // The already loaded list is tried first; the repository is queried only on a miss, and a
        // NoDataFoundInLocalException is logged and yields null, so the caller skips that
        // directory.
        var libraryItem = library.firstOrNull { it.pathId == pathId }

        if (libraryItem != null) {
            return OfflinePath.fromLibraryItem(libraryItem)
        }

        try {
            libraryItem = libraryRepository.getLibraryItem(pathId)
        } catch (e: LocalRepository.NoDataFoundInLocalException) {
            Log.logException(e)
        }

        return libraryItem?.let { item -> OfflinePath.fromLibraryItem(item) }
    }

    private fun fetchPathIdFromLessonDirectory(lessonDir: File): Int? {
        try {
            // The id is the text before the first '-', e.g. "12-intro" gives 12; a non-numeric
            // prefix returns null.
            return lessonDir.name.substring(0, lessonDir.name.indexOf('-')).toInt()
        } catch (e: NumberFormatException) {
            // just ignore
        }
        return null
    }

    private suspend fun getDownloadedPathWithZeroSize(): List<OfflinePath> {
        loadLibraryIfNeed() // call before get lessonsStorage.lessonsDirectories;
        val lessonDirs = mainStorage.lessonsStorage.lessonsDirectories
        return loadPaths(lessonDirs)
    }

    private suspend fun loadLibraryIfNeed() {
        if (libraryRepository.getLibraryFromLocal().isEmpty()) {
            tryLoadLibrary()
        }
    }

    private suspend fun loadPaths(directories: List<File>): java.util.ArrayList<OfflinePath> {
        val result = ArrayList<OfflinePath>()
        // Several lesson directories can share one path id; only ids that resolved are recorded,
        // so an unresolved id is looked up again for each of its directories.
        val checkedPaths = ArrayList<Int>()
        val library = libraryRepository.getLibraryFromLocal() // call it once;
        for (file in directories) {
            val pathID = fetchPathIdFromLessonDirectory(file) ?: continue

            if (checkedPaths.contains(pathID))
                continue

            if (!File(file.absolutePath).exists())
                continue

            val path = fetchOfflinePathFromDirectories(pathID, library) ?: continue
            result.add(path)
            checkedPaths.add(pathID) // don't get info for the same path again
        }
        return result
    }

    private suspend fun tryLoadLibrary() {
        try {
            // Collecting the flow to completion drives the load; any failure is rethrown as
            // IllegalStateException, which escapes both public fetch methods.
            libraryRepository.getLibrary().collect()
        } catch (e: Exception) {
            throw IllegalStateException("Library was never loaded")
        }
    }

    override suspend fun getDownloadedPathIds(): List<Int> {
        // The set drops ids repeated across directories; unlike loadPaths, no library lookup is
        // done here.
        val result = HashSet<Int>()

        for (file in mainStorage.lessonsStorage.lessonsDirectories) {
            val pathID = fetchPathIdFromLessonDirectory(file) ?: continue

            if (!File(file.absolutePath).exists())
                continue

            result.add(pathID)
        }

        return result.toList()
    }

    override fun getDownloadedPaths(): Flow<List<OfflinePath>> = flow {
        val pathsWithZeroSize = getDownloadedPathWithZeroSize()
        emit(pathsWithZeroSize)
        // The map returns the same objects after setting filesSize, so elements of the first
        // emitted list also end up sized.
        val pathsWithSize = updateSizeOfOfflinePaths(pathsWithZeroSize)
        emit(pathsWithSize)
    }

    override suspend fun refreshDownloadedPaths(): List<OfflinePath> {
        // When offline, cached library data is used unchanged.
        if (internetConnectionService.isInternetAvailable()) {
            libraryRepository.refreshLibrary()
            myPathwaysRepository.getAllFromRemote()
        }
        val pathsWithZeroSize = getDownloadedPathWithZeroSize()
        return updateSizeOfOfflinePaths(pathsWithZeroSize)
    }

    @VisibleForTesting
    suspend fun updateSizeOfOfflinePaths(paths: List<OfflinePath>): List<OfflinePath> {
        return paths
            .map { path ->
                val pathSize = mainStorage.lessonsManager.getSizeOfPathFiles(path.pathId)
                path.filesSize = pathSize.toLong()
                path
            }
    }
}
