/*
 * Declares the app-wide Dagger graph: the listed modules build the objects, and the two component
 * dependencies add the bindings that CoreComponent and AudioPlayerComponent expose. Read-only
 * properties and the one provider function let code that is not injected pull objects straight
 * from the graph, while the inject functions fill the @Inject members of specific fragments.
 * Bindings marked @Singleton in the modules live once per component instance, so they are only
 * shared if the app builds and keeps a single component. Unscoped bindings run their provider
 * again on every read.
 */
package com.telnezo.jp.di

import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.core.data.networking.downloading.FileDownloader
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.FlowableCache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestSendersManager
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.data.request_handler.wrappers.RefreshOncePerSessionFlowableRH
import com.telnezo.jp.core.di.CoreComponent
import com.telnezo.jp.data.database.AppDatabase
import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest
import com.telnezo.jp.data.repository.completion.ChangeCompletionRequest
import com.telnezo.jp.data.repository.library.GetLibraryRequest
import com.telnezo.jp.data.repository.newest.GetNewestRequest
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest
import com.telnezo.jp.data.repository.path.GetPathRequest
import com.telnezo.jp.data.request.GetMyAssignmentsCache
import com.telnezo.jp.data.request.GetMyAssignmentsRequest
import com.telnezo.jp.data.response.MyAssignmentsUpdate
import com.telnezo.jp.di.data.DataModule
import com.telnezo.jp.di.data.DatabaseModule
import com.telnezo.jp.di.data.DownloadingModule
import com.telnezo.jp.di.data.MappersModule
import com.telnezo.jp.di.data.NetworkModule
import com.telnezo.jp.di.data.RepositoryModule
import com.telnezo.jp.di.data.StoregesModule
import com.telnezo.jp.di.data.repositories.AllLessonsDataModule
import com.telnezo.jp.di.data.repositories.AssignmentsDataModule
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule
import com.telnezo.jp.di.data.repositories.NewestRepositoryModule
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule
import com.telnezo.jp.di.logic.LevelsModule
import com.telnezo.jp.di.logic.LogicModule
import com.telnezo.jp.di.logic.WordBankModule
import com.telnezo.jp.di.marketing.MarketingModule
import com.telnezo.jp.di.myPathways.MyPathwaysModule
import com.telnezo.jp.di.presentation.PresentationModule
import com.telnezo.jp.domain.data.files.lessonsMoving.LessonsMover
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.MyPathwaysAPI
import com.telnezo.jp.domain.data.repository.AppCampaignRequestHandler
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.data.repository.LibraryRepository
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.data.repository.PlaylistRepository
import com.telnezo.jp.domain.data.repository.SubscriptionRepository
import com.telnezo.jp.domain.data.repository.TimeTrackingRepository
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.ilEvents.EventsOwner
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.purchases.AppProductsProvider
import com.telnezo.jp.domain.purchases.CampaignDialogsManager
import com.telnezo.jp.domain.purchases.CampaignsProvider
import com.telnezo.jp.domain.purchases.CampaignsStatusStorage
import com.telnezo.jp.domain.purchases.SubscriptionsStore
import com.telnezo.jp.domain.services.EmailVerificator
import com.telnezo.jp.domain.services.RateEventsObserver
import com.telnezo.jp.domain.services.account.AuthService
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.level.UserLevelManager
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.purchase.PurchaseService
import com.telnezo.jp.domain.services.settings.NotificationSettings
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimer
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimerLogic
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.download.DownloadDialogFragment
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsFragment
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragment
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger
import com.telnezo.jp.presentation.screens.wordbank.words.WordBankWordsFragment
import com.telnezo.jp.presentation.screens.wotd.WordOfTheDayFragment
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.telnezo.jp.services.media.shortaudio.ShortAudioPlayer
import com.telnezo.jp.simple_audio_player.di.AudioPlayerComponent
import com.telnezo.jp.utils.SessionKeysLogger
import com.squareup.picasso.Picasso

import dagger.Component

import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
@Component(
    dependencies = [CoreComponent::class, AudioPlayerComponent::class],
    modules = [
        ApplicationModule::class,
        InnovativeModule::class,
        NetworkModule::class,
        StoregesModule::class,
        RepositoryModule::class,
        CompletionRepositoryModule::class,
        LibraryRepositoryModule::class,
        AllLessonsDataModule::class,
        PathsRepositoryModule::class,
        NewestRepositoryModule::class,
        AssignmentsDataModule::class,
        DataModule::class,
        MappersModule::class,
        DatabaseModule::class,
        LogicModule::class,
        DownloadingModule::class,
        WordBankModule::class,
        LevelsModule::class,
        MyPathwaysModule::class,
        LoggerModule::class,
        PresentationModule::class,
        MarketingModule::class,
        AudioModule::class]
)
/**
 * Extending both dependency interfaces means their provision members are exposed through this
 * component too, and Dagger fills them from this graph. Callers holding an ApplicationComponent
 * can therefore reach core and audio-player objects without a separate reference.
 */
interface ApplicationComponent: CoreComponent, AudioPlayerComponent {

    /**
     * Each property is a provision method: Dagger implements the getter to return the bound
     * instance, matched by exact type including generic arguments.
     */
    val appDatabase: AppDatabase

    val logTracker: LogTracker

    val notificationSettings: NotificationSettings

    fun inject(dashboardFragment: DashboardFragment)

    fun inject(offlineLessonsFragment: OfflineLessonsFragment)

    fun inject(wordOfTheDayFragment: WordOfTheDayFragment)

    fun inject(downloadDialogFragment: DownloadDialogFragment)

    fun inject(myAssignmentsFragment: MyAssignmentsFragment)

    fun inject(wordbankWordsFragment: WordBankWordsFragment)

    fun inject(wordbankLabelsFragment: WordBankLabelsFragment)

    val lessonDownloader: DownloadLessonService

    val downloadedPathsFetcher: DownloadedPathsFetcher

    val appCampaignRequestHandler: AppCampaignRequestHandler

    val picasso: Picasso

    val emailVerificator: EmailVerificator

    val playlistRepository: PlaylistRepository

    val authService: AuthService

    val subscriptionsStore: SubscriptionsStore

    val libraryRepository: LibraryRepository

    val subscriptionRepository: SubscriptionRepository

    val lessonDetailsRepository: LessonDetailsRepository

    val pathsRepository: PathsRepository

    val appProductsProvider: AppProductsProvider

    val campaignsProvider: CampaignsProvider

    val campaignsManager: CampaignDialogsManager

    val campaignsStatusStorage: CampaignsStatusStorage

    val lessonsManager: LessonsManager

    val lessonHolder: CurrentLessonHolder

    val iLEventsOwner: EventsOwner

    val downloadFileService: FileDownloader

    val innovativeAPI: InnovativeAPI

    /**
     * Without a qualifier, the graph can hold only one Retrofit binding. A second unqualified
     * Retrofit provider in any listed module would be a duplicate-binding error.
     */
    val innovativeAPIRetrofit: Retrofit

    val purchaseService: PurchaseService

    /**
     * Library data is exposed in three layers: the plain handler, a cache-first wrapper and the
     * cache itself. Each is bound by its full generic type, so asking with different type
     * arguments finds no binding.
     */
    val libraryRequestHandler: RequestHandler<GetLibraryRequest, List<LibraryItem>>

    val libraryCacheFirstRequestHandler: CacheFirstRH<GetLibraryRequest, List<LibraryItem>>

    val libraryCache: Cache<GetLibraryRequest, List<LibraryItem>>

    val newestRequestHandler: RequestHandler<GetNewestRequest, List<NewestLesson>>

    val newestCache: Cache<GetNewestRequest, List<NewestLesson>>

    val pathRequestHandler: RequestHandler<GetPathRequest, Path>

    val pathCache: Cache<GetPathRequest, Path>

    /**
     * Bound separately from libraryCacheFirstRequestHandler even though both serve
     * GetLibraryRequest; the type RefreshOncePerSessionFlowableRH alone selects this binding.
     */
    val cacheFirstAndRefreshOncePerSessionRequestHandler: RefreshOncePerSessionFlowableRH<GetLibraryRequest, List<LibraryItem>>

    val downloadedPathRequestHandler: RequestHandler<GetDownloadedPathRequest, Path>

    val allLessonsRequestHandler: RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>

    /**
     * This is a FlowableCache, not a Cache, so it is a distinct binding from the library, newest
     * and path caches.
     */
    val allLessonsCache: FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>

    val allLessonDao: AllLessonDao

    val wordOfTheDayRepository: WordOfTheDayRepository

    val shortAudioPlayer: ShortAudioPlayer

    val urlHelper: UrlHelper

    val sessionKeysLogger: SessionKeysLogger

    /**
     * Yields MyAssignmentsUpdate, the type GetMyAssignmentsResponse carries under "data"; its
     * cache is exposed separately as myAssignmentsCache.
     */
    val myAssignmentsRequestHandler: RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate>

    val myPathwaysAPI: MyPathwaysAPI

    val myPathwaysRepository: MyPathwaysRepository

    /**
     * AudioModule's provider for MediaPlayerManager is unscoped, so every read calls
     * MediaPlayerManager.getInstance again; whether callers share one manager depends on that
     * method.
     */
    val mediaPlayerManager: MediaPlayerManager

    /**
     * Declared as a function rather than a property, but Dagger treats it the same way. The
     * binding is unscoped and calls MediaServiceConnection.getInstance on each call.
     */
    fun provideMediaServiceConnection(): MediaServiceConnection

    val completionRepository: CompletionRepository

    /**
     * This is the same binding type that ApplicationModule passes into SavedRequestSendersManager,
     * so if the binding is scoped, the manager and direct readers share one sender.
     */
    val completionSavedRequestsSender: SavedRequestsSender<ChangeCompletionRequest>

    val mainStorage: Storage

    val wordBank: WordBank

    val wordBankLogger: WBLogger

    val timeTrackingRepository: TimeTrackingRepository

    val myAssignmentsCache: GetMyAssignmentsCache

    val rateEventsObserver: RateEventsObserver

    val userLevelManager: UserLevelManager

    val studyingTimer: StudyingTimer

    val studyingTimerLogic: StudyingTimerLogic

    val lessonMover: LessonsMover

    val savedRequestSendersManager: SavedRequestSendersManager

    val requestsSessionController: RequestsSessionController
}
