/*
 * Reloads the library on the IO dispatcher, then back on Main clears the fragment's data cache and
 * passes the list to handleAudioVideoData.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.domain.exceptions.OnErrorException
import com.telnezo.jp.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshAudioVideoTask(private val fragment: BrowseFragment) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            try {
                val list = withContext(Dispatchers.IO) { fragment.libraryRepository.loadLibrary() }
                // The cache is cleared only after a successful load, so a failed load leaves the
                // old cached data in place.
                fragment.dataCache.clear()
                fragment.handleAudioVideoData(list)
            } catch (ex: Exception) {
                Log.e("BrowseFragment Error loadPercentDataAndSwitchToNecessaryList ")
                fragment.showError(OnErrorException(""))
            } finally {
                // Runs on success and failure alike, so the pull-to-refresh spinner always stops.
                fragment.binder.refreshLayout.isRefreshing = false
            }
        }
    }
}
