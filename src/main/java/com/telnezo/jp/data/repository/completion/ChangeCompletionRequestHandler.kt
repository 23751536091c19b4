/*
 * Records a change to a lesson's completion, first in the local database and then on the server.
 * handle writes to the DAO before it sends anything, so the local change stays even when the
 * server call gives no result. The request is sent through makeRequest with the connection
 * service, and a null result is returned as false.
 */
package com.telnezo.jp.data.repository.completion

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.domain.data.network.InnovativeAPI
import org.json.JSONArray
import org.json.JSONObject

class ChangeCompletionRequestHandler(
    private val innovativeAPI: InnovativeAPI,
    private val account: Account,
    private val language: Language,
    private val completionLessonsDao: CompletedLessonsDao,
    private val internetConnectionService: InternetConnectionService,
) : RequestHandler<ChangeCompletionRequest, Boolean>, CloudRepository {

    override suspend fun handle(request: ChangeCompletionRequest): Boolean {
        saveDataInDb(request)
        return sendRequest(request)
    }

    /**
     * When the request is completed, the entity is inserted; otherwise an entity built the same
     * way is passed to delete.
     */
    private fun saveDataInDb(request: ChangeCompletionRequest) {
        val entity = requestToEntity(request)
        if (request.isCompleted) completionLessonsDao.insert(entity)
        else completionLessonsDao.delete(entity)
    }

    /**
     * The entity holds only this request's path id, scoped to the current account login and
     * language name.
     */
    private fun requestToEntity(request: ChangeCompletionRequest): CompletedLessonEntity {
        return CompletedLessonEntity(
            request.lessonId,
            listOf(request.pathId),
            account.login,
            language.name
        )
    }

    private suspend fun sendRequest(request: ChangeCompletionRequest): Boolean {
        return makeRequest(internetConnectionService) {
            // These keys name the fields of the single change object sent to the API.
            val parameters = mapOf(
                "LessonId" to request.lessonId,
                "Completed" to request.isCompleted,
                "DtTapped" to request.tappedDateTime
            )

            val jsonObject = JSONObject(parameters)

            // The payload is a JSON array with exactly one change object, sent as a string
            // together with the account key.
            val jsonArray = JSONArray().put(jsonObject)

            innovativeAPI.suspend_markComplete(
                account.key,
                jsonArray.toString()
            )
        } ?: false
    }
}
