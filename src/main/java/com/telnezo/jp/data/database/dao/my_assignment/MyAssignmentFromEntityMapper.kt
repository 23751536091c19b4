/*
 * Turns a stored assignment row back into the domain model, leaving out the login and language
 * columns that only scope the row.
 */
package com.telnezo.jp.data.database.dao.my_assignment

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.domain.models.my_assignment.MyAssignment

class MyAssignmentFromEntityMapper : Mapper<MyAssignmentEntity, MyAssignment> {
    /**
     * Arguments are passed by position, so their order must match the MyAssignment constructor.
     */
    override fun map(from: MyAssignmentEntity): MyAssignment {
        return MyAssignment(
                from.id,
                from.title,
                from.status,
                from.completionDate,
                from.gradingDate,
                from.openingDate,
                from.creationDate,
                from.progress,
                from.isReadGraded
        )
    }
}
