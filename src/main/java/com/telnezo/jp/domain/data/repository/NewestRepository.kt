/*
 * Contract for loading newest lessons as observable Resource values, checking whether cached data
 * exists, and asking for a refresh.
 */
package com.telnezo.jp.domain.data.repository

import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.services.pathways.Resource

interface NewestRepository {
    fun getNewest(): MutableLiveData<Resource<List<NewestLesson>>>

    fun isThereCachedData(): Boolean

    fun refreshNewest(): MutableLiveData<Resource<List<NewestLesson>>>
}
