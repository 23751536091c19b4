/*
 * Combines one assignment row with the question and description-link rows that Room attaches to it
 * by matching their assignment id.
 */
package com.telnezo.jp.assignments.data.database.dao.entities

import androidx.room.Embedded
import androidx.room.Relation

data class AssignmentWithQuestions(
    @Embedded var assignment: AssignmentEntity,
    @Relation(parentColumn = AssignmentEntity.ID, entityColumn = QuestionEntity.ASSIGNMENT_ID, entity = QuestionEntity::class)
    var questions: List<QuestionWithLinks>,
    @Relation(parentColumn = AssignmentEntity.ID, entityColumn = AssignmentDescriptionLinkEntity.ASSIGNMENT_ID)
    var links: List<AssignmentDescriptionLinkEntity>
)
