/*
 * Keeps lesson completion state in a local DAO, an in-memory cached list and the server.
 * setCompletion hands callPathway two blocks: one writes the change to the database and cache, and
 * the other posts it to the API as a JSON array. getCompletedLessons empties the cache and
 * rebuilds it from the server, storing the result in the database and then the cache. The add and
 * remove helpers keep that cached list in step with local changes, while isCompleted and
 * getCompletedCount read the database directly.
 */
package com.telnezo.jp.data.repository

import android.arch.lifecycle.MutableLiveData
import com.telnezo.jp.MainLogic
import com.telnezo.jp.data.database.CompletedLessonsDAO
import com.telnezo.jp.domain.data.cache.memory.CacheController
import com.telnezo.jp.domain.data.cache.memory.Cacher
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.models.library.path.lesson.CompletedLesson
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.domain.services.internet.InternetConnectionService
import com.telnezo.jp.domain.services.pathways.Resource
import com.telnezo.jp.domain.services.pathways.callPathway
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeoutException

class CompletionRepositoryImpl(
    private val database: CompletedLessonsDAO,
    private val mainLogic: MainLogic,
    private val account: Account,
    private val internetConnectionService: InternetConnectionService,
    private val api: InnovativeAPI,
    cacheController: CacheController
) : CompletionRepository{
    private val cache: Cacher<ArrayList<CompletedLesson>> = cacheController.createCacher()

    override fun getAllChecked(): Map<Int, Int> = database.allChecked()
    override suspend fun isCompletedSuspend(lessonId: Int) = database.isCompleted(lessonId)

    override fun setCompletion(lesson: LessonDetails, completed: Boolean): MutableLiveData<Resource<Boolean>> {
        // Both blocks loop over this one-item list, so the request always carries a one-element
        // array.
        val lessons = listOf(lesson)

        return callPathway(
            internetConnectionService,
            {
                for (lessonDetails in lessons) {
                    if (completed) {
                        database.addCompleted(lessonDetails.lessonId, lessonDetails.pathId)
                        addToCache(lessonDetails)
                    } else {
                        database.removeCompleted(lessonDetails.lessonId)
                        removeFromCache(lessonDetails)
                    }
                }
            },
            {
                val jsonArray = JSONArray()
                for (lessonDetails in lessons) {
                    // Each entry sends the lesson id, the requested state and mainLogic's current
                    // date-time under the server's field names.
                    jsonArray.put(
                        JSONObject(
                            mapOf(
                                "LessonId" to lessonDetails.lessonId,
                                "Completed" to completed,
                                "DtTapped" to mainLogic.currentDateTime()
                            )
                        )
                    )
                }

                val markCompleteResponse = api.markComplete(account.key, jsonArray.toString())
                handle(markCompleteResponse)
            }
        )
    }


    override fun isCompleted(lessonId: Int): Boolean {
        return database.isCompleted(lessonId)
    }

    override fun getCompletedCount(pathId: Int): Int {
        return database.getCompletedCount(pathId)
    }

    override suspend fun getCompletedLessons(): List<CompletedLesson> {
        // Clearing first makes fetchCompletedLessons skip the cache, so every call here goes to
        // the server.
        cache.clear()
        return fetchCompletedLessons()
    }

    suspend fun fetchCompletedLessons(): List<CompletedLesson> = cache.get() ?: run {
        val response = api.getSuspendCompletedLessons(account.key)
        when {
            // A failed HTTP status or an empty body surfaces as a TimeoutException, and a
            // non-empty errors list as a message-less Exception; in both cases the database and
            // cache stay unchanged.
            !response.isSuccessful || response.body() == null -> throw TimeoutException()
            else -> {
                val body = response.body()
                if (body!!.errors != null && body.errors.isNotEmpty()) {
                    throw Exception()
                } else {
                    val completedLessonsData = body.data
                    val lessons = ArrayList<CompletedLesson>()
                    for (completedLesson in completedLessonsData.completed) {
                        // Lessons with null appearsIn are skipped; otherwise there is one entry
                        // per category, so lesson 5 appearing in categories 2 and 7 yields (5,2)
                        // and (5,7).
                        for (catId in completedLesson.appearsIn ?: continue) {
                            val completedLessonTemp = CompletedLesson(completedLesson.lessonId,catId)
                            lessons.add(completedLessonTemp)
                        }

                    }

                    // The database is written before the cache, so if that write throws, the cache
                    // stays empty.
                    database.set(lessons)
                    cache.set(lessons)
                    lessons
                }
            }
        }
    }

    private fun addToCache(lessonDetails: LessonDetails) {
        // Presence is judged by lesson id only, so a lesson cached under another category is not
        // added again; with no cached list, nothing is added.
        if (!containsLesson(lessonDetails.lessonId)) {
            val lessonToAdd = lessonDetails.toCompletedLesson()
            cache.get()?.add(lessonToAdd)
        }
    }

    private fun removeFromCache(lessonDetails: LessonDetails) {
        if (containsLesson(lessonDetails.lessonId)) {
            val lessonToRemove = lessonDetails.toCompletedLesson()
            cache.get()?.remove(lessonToRemove)
        }
    }

    private fun containsLesson(id: Int): Boolean {
        val cached = cache.get()
        // Same as any { it.lessonId == id }; the isNotEmpty check only short-circuits the empty
        // case.
        return cached != null && cached.isNotEmpty() && !cached.none { it.lessonId == id }
    }

    /**
     * The lesson's pathId becomes the categoryId, pairing the lesson with a category the way
     * fetched entries do.
     */
    private fun LessonDetails.toCompletedLesson() = CompletedLesson().apply {
        lessonId = this@toCompletedLesson.lessonId
        categoryId = pathId
    }
}
