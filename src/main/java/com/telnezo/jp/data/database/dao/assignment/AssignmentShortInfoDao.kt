/*
 * Declares storage of assignment summaries grouped by path id: counting completed ones, inserting,
 * deleting and reading them back.
 */
package com.telnezo.jp.data.database.dao.assignment

import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo

interface AssignmentShortInfoDao {

    fun countOfCompleted(pathId: Int): Int

    fun delete(assignments: List<AssignmentShortInfo>, pathId: Int)

    fun insert(assignments: List<AssignmentShortInfo>, pathId: Int): List<Long>

    fun getByPathId(pathId: Int): List<AssignmentShortInfo>

}
