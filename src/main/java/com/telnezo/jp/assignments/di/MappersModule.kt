/*
 * Binds the mappers that convert assignments, questions and links to and from their database
 * entities. The two directions form chains: link mappers feed the question mappers, and the
 * question and link mappers feed the assignment mappers. The to-entity mappers are DoubleMapper,
 * which takes an extra Int input, and most of them also take the current Account and Language.
 * Dagger keys each binding on its full generic type, so the two Mapper<…, Link> bindings stay
 * separate, and changing a return type changes which consumers can find it. All of them are
 * scoped, so each component makes one of each.
 */
package com.telnezo.jp.assignments.di

import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentDescriptionLinkEntity
import com.telnezo.jp.assignments.data.database.dao.entities.AssignmentWithQuestions
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionLinkEntity
import com.telnezo.jp.assignments.data.database.dao.entities.QuestionWithLinks
import com.telnezo.jp.assignments.data.database.dao.mappers.AssignmentFromEntityMapper
import com.telnezo.jp.assignments.data.database.dao.mappers.AssignmentToEntityMapper
import com.telnezo.jp.assignments.data.database.dao.mappers.LinkFromEntityMapper
import com.telnezo.jp.assignments.data.database.dao.mappers.LinkFromQuestionLinkEntityMapper
import com.telnezo.jp.assignments.data.database.dao.mappers.LinkToAssignmentLinkEntityMapper
import com.telnezo.jp.assignments.data.database.dao.mappers.LinkToQuestionLinkEntityMapper
import com.telnezo.jp.assignments.data.database.dao.mappers.QuestionFromEntityMapper
import com.telnezo.jp.assignments.data.database.dao.mappers.QuestionToEntityMapper
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Link
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import dagger.Module
import dagger.Provides

@Module
internal class MappersModule {

    @AssignmentScope
    @Provides
    internal fun provideQuestionFromEntityMapper(linksMapper: Mapper<QuestionLinkEntity, Link>): Mapper<QuestionWithLinks,
            Question> {
        // Converts questions together with their links. It uses the question-link mapper bound
        // below to turn each QuestionLinkEntity into a Link.
        return QuestionFromEntityMapper(linksMapper)
    }

    @AssignmentScope
    @Provides
    internal fun provideQuestionToEntityMapper(
            account: Account,
            language: Language,
            linksMapper: DoubleMapper<Link, Int, QuestionLinkEntity>
    ): DoubleMapper<Question, Int, QuestionWithLinks> {
        // Converting a question to entities also converts its links, so this needs the
        // DoubleMapper<Link, Int, QuestionLinkEntity> binding as well as the account and language.
        return QuestionToEntityMapper(account, language, linksMapper)
    }

    @AssignmentScope
    @Provides
    internal fun provideLinkFromEntityMapper(): Mapper<AssignmentDescriptionLinkEntity, Link> {
        // Reads the links attached to an assignment's description; question links use the separate
        // binding below.
        return LinkFromEntityMapper()
    }

    @AssignmentScope
    @Provides
    internal fun provideLinkToEntityMapper(
            account: Account,
            language: Language
    ): DoubleMapper<Link, Int, AssignmentDescriptionLinkEntity> {
        // Builds description-link entities using the account and language.
        return LinkToAssignmentLinkEntityMapper(account, language)
    }

    @AssignmentScope
    @Provides
    internal fun provideLinkFromQuestionLinkEntityMapper(): Mapper<QuestionLinkEntity, Link> {
        // Reads links stored on questions; it is distinct from the description-link reader above
        // only by its input type.
        return LinkFromQuestionLinkEntityMapper()
    }

    @AssignmentScope
    @Provides
    internal fun provideLinkToQuestionLinkEntityMapper(
            account: Account,
            language: Language
    ): DoubleMapper<Link, Int, QuestionLinkEntity> {
        // Feeds provideQuestionToEntityMapper; its Int input is separate from the one in the
        // description-link binding.
        return LinkToQuestionLinkEntityMapper(account, language)
    }

    @AssignmentScope
    @Provides
    internal fun provideAssignmentFromEntityMapper(
            questionFromEntityMapper: Mapper<QuestionWithLinks, Question>,
            linkFromEntityMapper: Mapper<AssignmentDescriptionLinkEntity, Link>
    ): Mapper<AssignmentWithQuestions, Assignment> {
        // Top of the read chain: it combines the question mapper and the description-link mapper
        // to rebuild a full Assignment from AssignmentWithQuestions.
        return AssignmentFromEntityMapper(questionFromEntityMapper, linkFromEntityMapper)
    }

    @AssignmentScope
    @Provides
    internal fun provideAssignmentToEntityMapper(
            account: Account,
            language: Language,
            questionToEntityMapper: DoubleMapper<Question, Int, QuestionWithLinks>,
            linkToEntityMapper: DoubleMapper<Link, Int, AssignmentDescriptionLinkEntity>
    ): Mapper<Assignment, AssignmentWithQuestions> {
        // Top of the write chain: it returns a plain Mapper while its parts are DoubleMappers, so
        // it supplies their Int input itself.
        return AssignmentToEntityMapper(account, language, questionToEntityMapper, linkToEntityMapper)
    }


}
