package com.telnezo.jp.assignments.data.database.dao.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads the assignment row, then fills both relation lists with separate queries.
 */
data class AssignmentWithQuestions(
    @Embedded var assignment: AssignmentEntity,
    @Relation var questions: List<QuestionWithLinks>,
    @Relation var links: List<AssignmentDescriptionLinkEntity>
)
