/*
 * Puts the assignment screens' view-model factories into the Dagger graph. Each @Provides method
 * takes its dependencies from the graph and passes them into one factory constructor. The database
 * goes to every factory. The request handlers, audio player, logger, preferences, time tracker and
 * HTTP manager go only to the screens that list them. The intro provider is the only one that
 * changes a dependency: it wraps its assignment request handler with the cache. Every other
 * argument is passed through unchanged.
 */
package com.telnezo.jp.assignments.di

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.preferences.Preferences
import com.telnezo.jp.assignments.data.requests.CompleteAssignmentRequest
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.assignments.data.requests.GradeAssignmentRequest
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest
import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.data.responses.CompleteAssignmentResponse
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import com.telnezo.jp.assignments.domain.AssignmentTaker
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.assignments.screens.delete_retake.DeleteAndRetakeViewModelFactory
import com.telnezo.jp.assignments.screens.grading.GradingViewModelFactory
import com.telnezo.jp.assignments.screens.intro.IntroViewModelFactory
import com.telnezo.jp.assignments.screens.questions.results.DetailResultsViewModelFactory
import com.telnezo.jp.assignments.screens.questions.testing.TestingViewModelFactory
import com.telnezo.jp.assignments.screens.questions.testing_detail.TestingDetailViewModelFactory
import com.telnezo.jp.assignments.screens.results.ResultsViewModelFactory
import com.telnezo.jp.assignments.screens.retake.RetakeViewModelFactory
import com.telnezo.jp.assignments.screens.submit.SubmitViewModelFactory
import com.telnezo.jp.core.data.networking.HttpManager
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.utils.Logger

import dagger.Module
import dagger.Provides

/**
 * None of the providers has a scope annotation, so Dagger calls a provider again for each place
 * that injects its factory, and each call builds a new factory.
 */
@Module
internal class PresentationModule {

    /**
     * The handler is wrapped here through builder(cache) and then build(), so the intro factory
     * gets the cache-backed handler rather than the raw one. Both the raw handler and the cache
     * must be bound elsewhere in the graph, or Dagger fails at compile time.
     */
    @Provides
    internal fun provideIntroViewModelFactory(
        requestHandler: RequestHandler<GetAssignmentRequest, Assignment>,
        cache: Cache<GetAssignmentRequest, Assignment>,
        assignmentTaker: AssignmentTaker,
        database: Database,
        timeTracker: TimeTracker
    ) = IntroViewModelFactory(
        requestHandler = requestHandler
            .builder(cache)
            .cacheFirstThenLoadFreshForNextTime()
            .build(),
        assignmentTaker = assignmentTaker,
        database = database,
        timeTracker = timeTracker
    )

    /**
     * Grading, results and testing detail each need only the database. This one passes it by
     * position, not by name.
     */
    @Provides
    internal fun provideTestingDetailViewModelFactory(
        database: Database
    ) = TestingDetailViewModelFactory(database)

    /**
     * The testing, submit and detail-results providers all ask for the upload-media handler by the
     * same generic type, so all three receive whatever single binding the graph holds for it.
     */
    @Provides
    internal fun provideTestingViewModelFactory(
        player: AudioPlayer,
        database: Database,
        logger: Logger,
        preferences: Preferences,
        getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>
    ) = TestingViewModelFactory(
        player = player,
        database = database,
        logger = logger,
        preferences = preferences,
        getUploadMediaDataRequestHandler = getUploadMediaDataRequestHandler
    )

    /**
     * Dagger tells the two result handlers apart only by their full generic types. Changing a type
     * argument here changes which binding is injected, or breaks the build if no binding matches.
     */
    @Provides
    internal fun provideSubmitViewModelFactory(
        gradeRequestHandler: RequestHandler<GradeAssignmentRequest, AssignmentResult>,
        completeRequestHandler: RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data>,
        database: Database,
        logger: Logger,
        timeTracker: TimeTracker,
        httpManager: HttpManager,
        getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>
    ) = SubmitViewModelFactory(
        gradeRequestHandler = gradeRequestHandler,
        completeRequestHandler = completeRequestHandler,
        database = database,
        logger = logger,
        timeTracker = timeTracker,
        httpManager = httpManager,
        getUploadMediaDataRequestHandler = getUploadMediaDataRequestHandler
    )

    @Provides
    internal fun provideGradingViewModelFactory(
        database: Database
    ) = GradingViewModelFactory(
        database = database
    )

    @Provides
    internal fun provideResultsViewModelFactory(
        database: Database
    ) = ResultsViewModelFactory(
        database = database
    )

    /**
     * Takes the same five dependencies as the testing provider. The player arrives under the name
     * audioPlayer and is handed to the factory's player argument.
     */
    @Provides
    internal fun provideDetailResultsViewModelFactory(
        audioPlayer: AudioPlayer,
        database: Database,
        logger: Logger,
        preferences: Preferences,
        getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>
    ) = DetailResultsViewModelFactory(
        player = audioPlayer,
        database = database,
        logger = logger,
        preferences = preferences,
        getUploadMediaDataRequestHandler = getUploadMediaDataRequestHandler
    )

    /**
     * Takes exactly the same dependencies as the delete-and-retake provider below, including the
     * same take-assignment handler binding. The two differ only in which factory they build.
     */
    @Provides
    internal fun provideRetakeViewModelFactory(
        takeAssignmentRequestHandler: RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>,
        logger: Logger,
        database: Database,
        timeTracker: TimeTracker
    ) = RetakeViewModelFactory(
        takeAssignmentRequestHandler = takeAssignmentRequestHandler,
        logger = logger,
        database = database,
        timeTracker = timeTracker
    )

    @Provides
    internal fun provideDeleteAndRetakeViewModelFactory(
        takeAssignmentRequestHandler: RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>,
        logger: Logger,
        database: Database,
        timeTracker: TimeTracker
    ) = DeleteAndRetakeViewModelFactory(
        takeAssignmentRequestHandler = takeAssignmentRequestHandler,
        logger = logger,
        database = database,
        timeTracker = timeTracker
    )
}
