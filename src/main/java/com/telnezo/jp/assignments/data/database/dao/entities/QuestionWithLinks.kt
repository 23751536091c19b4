/*
 * Room relation that loads a question row together with all link rows whose question_id equals the
 * question's id column; a question with no link rows gets an empty links list.
 */
package com.telnezo.jp.assignments.data.database.dao.entities

import androidx.room.Embedded
import androidx.room.Relation

class QuestionWithLinks(
    @Embedded var question: QuestionEntity,
    @Relation(parentColumn = "id", entityColumn = QuestionLinkEntity.QUESTION_ID)
    var links: List<QuestionLinkEntity>,
)
