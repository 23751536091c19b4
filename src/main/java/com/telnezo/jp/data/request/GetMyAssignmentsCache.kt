/*
 * Reads and writes my-assignment rows through the DAO. Every DAO call is scoped by the account
 * login and the language name, so each pair keeps its own set of rows. The injected mappers turn
 * entities into domain models on read and back on save. save and delete make no DAO call for empty
 * input.
 */
package com.telnezo.jp.data.request

import android.util.Log
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentEntity
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao
import com.telnezo.jp.domain.models.my_assignment.MyAssignment

class GetMyAssignmentsCache(
    private val assignmentsDao: MyAssignmentsDao,
    private val account: Account,
    private val language: Language,
    private val fromEntityMapper: Mapper<MyAssignmentEntity, MyAssignment>,
    private val toEntityMapper: Mapper<MyAssignment, MyAssignmentEntity>
) : Cache<GetMyAssignmentsRequest, List<MyAssignment>>,
    CloudRepository {

    /**
     * Removes every stored assignment for this login and language, not just selected ids.
     */
    override fun clear() {
        Log.d("GetMyAssignmentsCache", "clear")
        assignmentsDao.clearMyAssignments(
            language = language.name,
            login = account.login
        )
    }

    /**
     * An empty id list makes no DAO call and logs nothing.
     */
    suspend fun delete(ids: List<Int>) {
        if (ids.isNotEmpty()) {
            Log.d("GetMyAssignmentsCache", "delete")
            assignmentsDao.deleteMyAssignments(
                language = language.name,
                login = account.login,
                ids = ids
            )
        }
    }

    /**
     * Loads all rows for this login and language, logs each title, and then maps the whole list to
     * domain models.
     */
    override suspend fun get(request: GetMyAssignmentsRequest): List<MyAssignment> {
        val assignments = assignmentsDao.queryMyAssignments(
            language = language.name,
            login = account.login
        )
        assignments.forEach { assignment ->
            Log.d("GetMyAssignmentsCache", "get: ${assignment.title}")
        }
        return fromEntityMapper.map(from = assignments)
    }

    override suspend fun save(data: List<MyAssignment>) {
        // An empty list skips both the mapping and the insert, so existing rows stay unchanged.
        if (data.isNotEmpty()) {
            val assignments = toEntityMapper.map(from = data)
            assignments.forEach { assignment ->
                Log.d("GetMyAssignmentsCache", "save: ${assignment.title}")
            }
            assignmentsDao.insertMyAssignments(myAssignments = assignments)
        }
    }
}
