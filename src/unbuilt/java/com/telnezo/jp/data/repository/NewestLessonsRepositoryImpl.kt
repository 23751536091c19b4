/*
 * Keeps per-login, per-language records of the newest lessons in a local table, tracks which ones
 * the user has checked, and fetches the lesson list from the network. A strong in-memory cacher
 * holds a fetched list. The read methods check it first and call the service only when it is
 * empty, and refreshAllNewestLessons empties it to force a fetch. getCountOfUncheckedLessons joins
 * both sides: without cached data it fetches, stores the unlocked lessons, then posts the
 * unchecked count from the table. Every write returns a Completable that does nothing until
 * subscribed.
 */
package com.telnezo.jp.data.repository

import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.cache.memory.CacheController
import com.telnezo.jp.core.data.mappers.TripleMapper
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.data.database.AppDatabase
import com.telnezo.jp.data.database.dao.isNewestLessonsChecked.IsNewestLessonCheckedModel
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.NewestLessonsRepository
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.services.pathways.Resource
import com.telnezo.jp.domain.services.pathways.networkCall
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NewestLessonsRepositoryImpl(
    private val account: Account,
    private val pathwaysService: InnovativeAPI,
    appDatabase: AppDatabase,
    private val mapper: TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel>,
    private val mapperPathway: TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel>,
    cacheController: CacheController,
    private val internetConnectionService: InternetConnectionService
) : NewestLessonsRepository, CloudRepository {

    private val dao = appDatabase.getIsNewestLessonsCheckedDao()
    private val cacher = cacheController.createStrongCacher<List<NewestLesson>>()
    /**
     * Holds the count subscriptions made by getCountOfUncheckedLessons when cached data exists.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun addNewestLessons(login: String, language: String, list: List<NewestLesson>): Completable {
        return Completable.create { emitter ->
            val countAllLesson = getCountOfAllNewestLessonsFromDB(login, language).blockingGet()
            // Locked lessons are dropped before mapping, so they never reach the table or any
            // count.
            val mapList = mapper.map(list.filter { !it.locked }, login, language)
            dao.insertLessons(*mapList.toTypedArray())
            // Nothing was stored before: the first batch counts as already checked
            if (countAllLesson == 0){
                // The emitter completes only after the marking succeeds, and a marking failure is
                // passed on as the Completable's error.
                markAllAsChecked(login, language)
                    .subscribe({emitter.onComplete()}){emitter.onError(it)}
            } else emitter.onComplete()
        }
    }

    override fun addNewestLessonsPathway(login: String, language: String, list: List<NewestLesson>): Completable {
        return Completable.create { emitter ->
            val countAllLesson = getCountOfAllNewestLessonsFromDB(login, language).blockingGet()
            // Same flow as addNewestLessons, but the rows are built with mapperPathway.
            val mapList = mapperPathway.map(list.filter { !it.locked }, login, language)
            dao.insertLessons(*mapList.toTypedArray())
            // Nothing was stored before: the first batch counts as already checked
            if (countAllLesson == 0){
                markAllAsChecked(login, language)
                    .subscribe({emitter.onComplete()}){emitter.onError(it)}
            } else emitter.onComplete()
        }
    }

    override fun clear(login: String, language: String): Completable {
        // Deletes rows for this login and language only.
        return Completable.fromAction { dao.deleteAllLessons(login, language) }
    }

    override fun getAllNewestLessons(): MutableLiveData<Resource<List<NewestLesson>>> {
        // On a cache hit a new LiveData is returned; postValue delivers the value later on the
        // main thread, not by the time of return.
        cacher.getCachedData()?.let{result ->
            return MutableLiveData<Resource<List<NewestLesson>>>().apply {
                postValue(Resource.success(result))
            }
        }
        // This path does not write the result into the cacher.
        return networkCall(internetConnectionService){
            setClient(pathwaysService.getNewest(account.key))
        }
    }

    override fun getCountOfUncheckedLessons(login: String, language: String): MutableLiveData<Int> {
        val result = MutableLiveData<Int>()
        // Cached data means the lessons were fetched before, so only the count is queried.
        if (cacher.getCachedData() != null) {
            compositeDisposable.add(
                getCountOfUncheckedNewestLessonsFromDB(login, language)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result.postValue(it) }, { it.printStackTrace() })
            )
        } else {
            // The observer has no lifecycle owner, so it reacts to every emission of the returned
            // LiveData.
            getAllNewestLessons().observeForever {
                // Posts the unchecked count, or 0 if the query fails.
                fun getCountAndNotifyCallback() {
                    getCountOfUncheckedNewestLessonsFromDB(login, language)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ count -> result.postValue(count) }, { result.postValue(0) })
                }
                // Only status 1000 leads to storing and counting; any other status posts nothing
                // to result.
                if (it?.status == 1000){
                    addNewestLessonsPathway(account.login, language, it.data!!)
                        .subscribeOn(Schedulers.io())
                        .subscribe({getCountAndNotifyCallback()}, {getCountAndNotifyCallback()})
                }
            }
        }
        return result
    }

    override fun markAllAsChecked(login: String, language: String): Completable {
        return Completable.fromAction { dao.markAllAsChecked(login, language) }
    }

    override fun markAsChecked(login: String, language: String, model: NewestLesson): Completable {
        return Completable.fromAction{
            // The row is rebuilt from the lesson, set to checked, and passed to updateLessons.
            val markedModel = mapper.map(model, login, language)
            markedModel.checked = true
            dao.updateLessons(markedModel)
        }
    }

    override fun refreshAllNewestLessons(): MutableLiveData<Resource<List<NewestLesson>>> {
        // With the cache empty, getAllNewestLessons always goes to the service.
        cacher.clearCacheData()
        return getAllNewestLessons()
    }

    override suspend fun suspend_getAllNewestLessons(): List<NewestLesson> {
        // .also binds to the fetch alone, so only a freshly fetched list is cached, and a cached
        // list is returned as it is.
        return cacher.getCachedData() ?: makeRequest(internetConnectionService) {
            pathwaysService.suspend_getNewest(account.key)
        }.also {
            cacher.cacheData(it)
        }
    }

    /**
     * firstOrError turns the first emission of the DAO stream into a Single, which errors if the
     * stream ends without emitting.
     */
    private fun getCountOfAllNewestLessonsFromDB(login: String, language: String) =
        dao.queryCountAllLessons(login, language).firstOrError()

    private fun getCountOfCheckedNewestLessonsFromDB(login: String, language: String) =
        dao.queryCountOfCheckedLessons(login, language).firstOrError()

    private fun getCountOfUncheckedNewestLessonsFromDB(login: String, language: String) =
        dao.queryCountOfUncheckedLessons(login, language).firstOrError()


    override fun markAsChecked(login: String, language: String, pathId: Int, lessonId: Int): Completable {
        return Completable.fromAction{
            // Builds the row from the path and lesson ids directly, without a mapper.
            val markedModel = IsNewestLessonCheckedModel(pathId, lessonId, login, language, true)
            markedModel.checked = true
            dao.updateLessons(markedModel)
        }
    }
}
