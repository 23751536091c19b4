/*
 * Reads and writes assignments in the local database through AssignmentsDao. Mappers convert
 * between the domain Assignment and the AssignmentWithQuestions entity in both directions. Reads
 * and clears are scoped by the current language name and account login, so each language and login
 * keeps its own rows.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.assignments.data.database.dao.AssignmentsDao
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language

class GetAssignmentCache(
    private val assignmentsDao: AssignmentsDao,
    private val account: Account,
    private val language: Language,
    private val fromEntityMapper: Mapper<AssignmentWithQuestions, Assignment>,
    private val toEntityMapper: Mapper<Assignment, AssignmentWithQuestions>
) : Cache<GetAssignmentRequest, Assignment>, CloudRepository {

    override suspend fun get(request: GetAssignmentRequest): Assignment? {
        return assignmentsDao.query(
                id = request.assignmentId,
                language = language.name,
                login = account.login
        )?.let { fromEntityMapper.map(it) }
    }

    override suspend fun save(data: Assignment) {
        val entity = toEntityMapper.map(data)
        assignmentsDao.insertAssignments(entity)
    }

    override fun clear() {
        assignmentsDao.clear(language.name, account.login)
    }
}
