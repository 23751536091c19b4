/*
 * Serves the newest lessons from a strong in-memory cache and falls back to a network call with
 * the account key when the cache is empty. getNewest either wraps cached data in a new LiveData or
 * returns the LiveData produced by networkCall. The data callback passed to networkCall stores any
 * non-null result in the cache. refreshNewest empties the cache first, so its getNewest call goes
 * to the network rather than returning old data.
 */
package com.telnezo.jp.data.repository

import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.core.data.cache.memory.CacheController
import com.telnezo.jp.core.data.cache.memory.Cacher
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.NewestLessonsResponse
import com.telnezo.jp.domain.data.repository.NewestRepository
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.services.pathways.Resource
import com.telnezo.jp.domain.services.pathways.networkCall

class NewestRepositoryImpl(
        private val pathwaysService: InnovativeAPI,
        private val account: Account,
        cacheController: CacheController,
        private val internetConnectionService: InternetConnectionService
) : NewestRepository {
    private val newestCacher: Cacher<List<NewestLesson>> = cacheController.createStrongCacher()

    override fun getNewest(): MutableLiveData<Resource<List<NewestLesson>>> {
        val newest = newestCacher.cachedData

        return if (newest != null) {
            MutableLiveData<Resource<List<NewestLesson>>>().apply {
                // postValue hands the value to the main thread, so this works even when getNewest
                // is called from another thread.
                postValue(Resource.success(newest))
            }
        } else {
            networkCall<NewestLessonsResponse, List<NewestLesson>>(
                    internetConnectionService,
                    { loadedData -> if (loadedData != null) newestCacher.cacheData(loadedData) }, {
                client = pathwaysService.getNewest(account.key)
            }
            )
        }
    }

    override fun isThereCachedData(): Boolean {
        return newestCacher.cachedData != null
    }

    override fun refreshNewest(): MutableLiveData<Resource<List<NewestLesson>>> {
        newestCacher.clearCacheData()
        return getNewest()
    }
}
