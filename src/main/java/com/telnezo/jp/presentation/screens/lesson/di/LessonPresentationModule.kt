/*
 * Tells Dagger how to build the lesson screen objects: the lesson loader, the lessons list for the
 * slider, the two view model factories, the lesson splitter and its click handlers. Each provider
 * takes inputs that Dagger resolves from this module or from the component's dependencies, and
 * passes them into a constructor. The context given to the module is the only state held here, and
 * it goes to the PDF and report handlers. No provider carries a scope annotation, so Dagger calls
 * a provider again for each request.
 */
package com.telnezo.jp.presentation.screens.lesson.di

import android.content.Context

import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.common_views.dialogs.InnDialogs
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.repository.newest.GetNewestRequest
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest
import com.telnezo.jp.data.repository.path.GetPathRequest
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.level.UserLevelManager
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.presentation.screens.lesson.LessonLoader
import com.telnezo.jp.presentation.screens.lesson.slider.LessonsListForSlider
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonToUnitsSplitter
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LineByLineClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.MediaClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.PdfClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ReportClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.VocabularyClickHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel.LessonPageViewModelFactory
import com.telnezo.jp.presentation.screens.lesson.slider.viewModel.SliderLessonsViewModelFactory
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.telnezo.jp.utils.Logger

import dagger.Module
import dagger.Provides
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ExpansionClickHandler

@Module
class LessonPresentationModule(
    private val context: Context
) {

    /**
     * Only the service's download queue reaches the loader, not the service itself. Storage is
     * passed before the queue, which does not follow the parameter order here.
     */
    @Provides
    fun provideLessonLoader(
        lessonDetailsRepository: LessonDetailsRepository,
        pathsRepository: PathsRepository,
        downloader: DownloadLessonService,
        storage: Storage,
    ): LessonLoader {
        return LessonLoader(
            lessonDetailsRepository,
            pathsRepository,
            storage,
            downloader.queue,
        )
    }

    /**
     * Unlike the loader, this factory receives the whole download service rather than its queue.
     * The arguments follow the parameter order.
     */
    @Provides
    fun provideLessonPageViewModelFactory(
        storage: Storage,
        downloader: DownloadLessonService,
        completionRepository: CompletionRepository,
        logger: Logger,
        mediaServiceConnection: MediaServiceConnection,
        mediaPlayerManager: MediaPlayerManager,
    ): LessonPageViewModelFactory {
        return LessonPageViewModelFactory(
            storage,
            downloader,
            completionRepository,
            logger,
            mediaServiceConnection,
            mediaPlayerManager,
        )
    }

    /**
     * The six click handlers come from providers in this module.
     */
    @Provides
    fun provideLessonToItemsSplitter(
        reportSender: ReportClickHandler,
        mediaClickHandler: MediaClickHandler,
        lineByLineClickHandler: LineByLineClickHandler,
        vocabularyClickHandler: VocabularyClickHandler,
        pdfClickHandler: PdfClickHandler,
        expansionClickHandler: ExpansionClickHandler,
    ): LessonToUnitsSplitter {
        // Each handler has its own type, so Dagger can resolve every parameter without qualifiers;
        // the argument order only has to match the splitter's constructor.
        return LessonToUnitsSplitter(
            reportSender,
            mediaClickHandler,
            lineByLineClickHandler,
            vocabularyClickHandler,
            pdfClickHandler,
            expansionClickHandler,
        )
    }

    /**
     * Paths and newest lessons each arrive as a request handler and a cache keyed by the same
     * request type, plus a separate handler for downloaded paths. Each generic combination needs
     * its own binding in the graph, or Dagger fails at compile time.
     */
    @Provides
    fun provideLessonsListForSlider(
        pathsRH: RequestHandler<GetPathRequest, Path>,
        pathsCache: Cache<GetPathRequest, Path>,
        getDownloadedPathRequestHandler: RequestHandler<GetDownloadedPathRequest, Path>,
        newestRH: RequestHandler<GetNewestRequest, List<NewestLesson>>,
        newestCache: Cache<GetNewestRequest, List<NewestLesson>>,
        lessonLoader: LessonLoader,
        sessionController: RequestsSessionController,
        preferences: Preferences,
        levelManager: UserLevelManager,
    ): LessonsListForSlider {
        // The session controller goes last here, although it is listed before preferences and the
        // level manager among the parameters. This call follows the constructor, not the parameter
        // list.
        return LessonsListForSlider(
            pathsRH,
            pathsCache,
            getDownloadedPathRequestHandler,
            newestRH,
            newestCache,
            lessonLoader,
            preferences,
            levelManager,
            sessionController,
        )
    }

    @Provides
    fun provideExpansionClickHandler(): ExpansionClickHandler {
        // Has no dependencies, like the line-by-line handler below.
        return ExpansionClickHandler()
    }

    @Provides
    fun provideLineByLineClickHandler(): LineByLineClickHandler {
        return LineByLineClickHandler()
    }

    /**
     * The current lesson holder, named mainLogin here, is not provided by this module. Both it and
     * the media connection are also exposed directly by the component.
     */
    @Provides
    fun provideMediaClickHandler(
        urlHelper: UrlHelper,
        mainLogin: CurrentLessonHolder,
        logTracker: LogTracker,
        mediaServiceConnection: MediaServiceConnection,
    ): MediaClickHandler {
        return MediaClickHandler(
            urlHelper,
            mainLogin,
            logTracker,
            mediaServiceConnection,
        )
    }

    @Provides
    fun providePdfClickHandler(
        storage: Storage,
        account: Account,
        mainLogin: CurrentLessonHolder,
        language: Language,
        logTracker: LogTracker,
        urlHelper: UrlHelper,
    ): PdfClickHandler {
        // Each call builds a new InnDialogs from the module's context. That is the context of the
        // first build since the last release, so the handler and its dialogs share it.
        return PdfClickHandler(
            context,
            storage,
            account,
            mainLogin,
            language,
            InnDialogs(context),
            logTracker,
            urlHelper,
        )
    }

    @Provides
    fun provideReportClickHandler(
        mainLogin: CurrentLessonHolder,
        language: Language,
    ): ReportClickHandler {
        // Like the PDF handler, this one gets the module's context directly; the lesson holder and
        // language come from the graph.
        return ReportClickHandler(context, mainLogin, language)
    }

    @Provides
    fun provideSliderLessonsViewModelFactory(
        lessonsListForSlider: LessonsListForSlider,
        downloader: DownloadLessonService,
    ): SliderLessonsViewModelFactory {
        // Like the loader, this factory receives only the download service's queue, not the
        // service.
        return SliderLessonsViewModelFactory(
            lessonsListForSlider,
            downloader.queue,
        )
    }

    @Provides
    fun provideVocabularyClickHandler(): VocabularyClickHandler {
        return VocabularyClickHandler()
    }

}
