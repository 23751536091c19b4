/*
 * Turns a domain assignment into a table row. Each row is stamped with the login of the account
 * and the name of the language given at construction, so all rows from one mapper share that
 * scope.
 */
package com.telnezo.jp.data.database.dao.my_assignment

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.models.my_assignment.MyAssignment

class MyAssignmentToEntityMapper(private val account: Account, private val language: Language) : Mapper<MyAssignment, MyAssignmentEntity> {
    /**
     * Login and language.name come last, matching the entity's parameter order.
     */
    override fun map(to: MyAssignment): MyAssignmentEntity {
        return MyAssignmentEntity(
                to.id,
                to.title,
                to.status,
                to.completionDate,
                to.gradingDate,
                to.openingDate,
                to.creationDate,
                to.progress,
                to.isReadGraded,
                account.login,
                language.name
        )
    }
}
