/*
 * Contract for newest-lesson data, which reads the list as observable Resource values or through a
 * suspending call, refreshes it, and writes per-user state keyed by login and language. That state
 * covers adding lessons, marking one or all as checked, counting unchecked lessons and clearing.
 * Write methods return RxJava Completable values, which signal only completion or an error.
 */
package com.telnezo.jp.domain.data.repository

import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.services.pathways.Resource
import io.reactivex.Completable

interface NewestLessonsRepository {

    fun getAllNewestLessons(): MutableLiveData<Resource<List<NewestLesson>>>

    /**
     * The suspending variant reports failure by throwing these cloud-repository exceptions instead
     * of wrapping the error in a Resource.
     */
    @Throws(
            CloudRepository.ApiRequestException::class,
            CloudRepository.InternetConnectionException::class,
            CloudRepository.NoDataInResponseException::class,
            CloudRepository.ResponseHasErrorsException::class,
            CloudRepository.UnknownException::class
    )
    suspend fun suspend_getAllNewestLessons(): List<NewestLesson>

    fun refreshAllNewestLessons(): MutableLiveData<Resource<List<NewestLesson>>>

    fun addNewestLessons(login: String, language: String, list: List<NewestLesson>): Completable

    fun addNewestLessonsPathway(login: String, language: String, list: List<NewestLesson>): Completable

    fun markAsChecked(login: String, language: String, model: NewestLesson): Completable

    fun markAllAsChecked(login: String, language: String): Completable

    fun markAsChecked(login: String, language: String, pathId: Int, lessonId: Int): Completable

    fun getCountOfUncheckedLessons(login: String, language: String): MutableLiveData<Int>
    fun clear(login: String, language: String): Completable
}
