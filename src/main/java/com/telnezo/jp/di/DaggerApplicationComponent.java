/*
 * Builds and holds the application's dependency graph with Dagger. A Builder collects module
 * instances and two upstream components, fills in default modules, and hands everything to
 * ApplicationComponentImpl. The constructor runs initialize and then initialize2, which assign
 * javax.inject Provider fields in dependency order and wrap most of them in DoubleCheck, so each
 * yields one shared instance per component. Objects owned by CoreComponent and
 * AudioPlayerComponent are reached through small adapter providers or direct delegation, and each
 * returned value is null-checked. Public getters and four inject methods then expose these
 * providers to the rest of the app.
 */
package com.telnezo.jp.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.telnezo.jp.CurrentLessonHolder;
import com.telnezo.jp.common_views.BottomMenuController;
import com.telnezo.jp.common_views.fonts.FontsManager;
import com.telnezo.jp.core.data.Preferences;
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy;
import com.telnezo.jp.core.data.mappers.DoubleMapper;
import com.telnezo.jp.core.data.mappers.Mapper;
import com.telnezo.jp.core.data.mappers.SevenToOneMapper;
import com.telnezo.jp.core.data.mappers.TripleMapper;
import com.telnezo.jp.core.data.networking.HttpManager;
import com.telnezo.jp.core.data.networking.InternetConnectionService;
import com.telnezo.jp.core.data.networking.downloading.FileDownloader;
import com.telnezo.jp.core.data.networking.interceptors.GoogleSubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.interceptors.SubscriptionInterceptor;
import com.telnezo.jp.core.data.networking.logs.LoggerInterceptor;
import com.telnezo.jp.core.data.networking.logs.RequestToLog;
import com.telnezo.jp.core.data.request_handler.FlowableCache;
import com.telnezo.jp.core.data.request_handler.RequestHandler;
import com.telnezo.jp.core.data.request_handler.RequestsSessionController;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestSendersManager;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender;
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH;
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH;
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH;
import com.telnezo.jp.core.data.request_handler.wrappers.RefreshOncePerSessionFlowableRH;
import com.telnezo.jp.core.data.request_handler.wrappers.StoredRH;
import com.telnezo.jp.core.data.request_handler.wrappers.TryOriginThenCacheRH;
import com.telnezo.jp.core.data.storage.temp.TempMediaStorage;
import com.telnezo.jp.core.di.CoreComponent;
import com.telnezo.jp.core.domain.account.Account;
import com.telnezo.jp.core.domain.account.AccountManager;
import com.telnezo.jp.core.domain.account.Permissions;
import com.telnezo.jp.core.domain.account.Subscription;
import com.telnezo.jp.core.domain.models.Language;
import com.telnezo.jp.core.domain.models.LanguageManager;
import com.telnezo.jp.data.database.AppDatabase;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonDao;
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDao;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntitiesDao;
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoEntity;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity;
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao;
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao;
import com.telnezo.jp.data.database.dao.lessonDetails.AudioFileEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonDetailsVocabularyEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.LessonsDetailsDao;
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity;
import com.telnezo.jp.data.database.dao.lessonDetails.VideoFileEntity;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao;
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity;
import com.telnezo.jp.data.database.dao.level.LevelsDao;
import com.telnezo.jp.data.database.dao.level.RecommendedPathwayEntity;
import com.telnezo.jp.data.database.dao.level.UserLevelEntity;
import com.telnezo.jp.data.database.dao.library.LibraryDao;
import com.telnezo.jp.data.database.dao.library.LibraryEntity;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwayEntity;
import com.telnezo.jp.data.database.dao.myPathways.MyPathwaysDao;
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentEntity;
import com.telnezo.jp.data.database.dao.my_assignment.MyAssignmentsDao;
import com.telnezo.jp.data.database.dao.newest.NewestLessonEntity;
import com.telnezo.jp.data.database.dao.newest.NewestLessonsDao;
import com.telnezo.jp.data.database.dao.wotd.WordOfTheDayDao;
import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher;
import com.telnezo.jp.data.network.InnovativeRequestInterceptor;
import com.telnezo.jp.data.network.KeyNotRecognizedErrorHandler;
import com.telnezo.jp.data.network.KeyNotRecognizedInterceptor;
import com.telnezo.jp.data.network.PathwaysInterceptor;
import com.telnezo.jp.data.repository.allLesson.GetAllLessonsRequest;
import com.telnezo.jp.data.repository.completion.ChangeCompletionRequest;
import com.telnezo.jp.data.repository.completion.GetCompletedLessonsRequest;
import com.telnezo.jp.data.repository.library.GetLibraryRequest;
import com.telnezo.jp.data.repository.library.LibraryCompletionUpdater;
import com.telnezo.jp.data.repository.library.LibraryItemFetcher;
import com.telnezo.jp.data.repository.newest.GetNewestRequest;
import com.telnezo.jp.data.repository.path.GetDownloadedPathRequest;
import com.telnezo.jp.data.repository.path.GetPathRequest;
import com.telnezo.jp.data.repository.path.RefreshDownloadedPathRequest;
import com.telnezo.jp.data.request.GetMyAssignmentsCache;
import com.telnezo.jp.data.request.GetMyAssignmentsRequest;
import com.telnezo.jp.data.response.MyAssignmentsUpdate;
import com.telnezo.jp.di.data.DataModule;
import com.telnezo.jp.di.data.DataModule_ProvideDaoFactory;
import com.telnezo.jp.di.data.DatabaseModule;
import com.telnezo.jp.di.data.DatabaseModule_ProvideAllLessonDAOFactory;
import com.telnezo.jp.di.data.DatabaseModule_ProvideAppDatabaseFactory;
import com.telnezo.jp.di.data.DatabaseModule_ProvideCompletedDaoFactory;
import com.telnezo.jp.di.data.DatabaseModule_ProvideDownloadingLessonDaoFactory;
import com.telnezo.jp.di.data.DatabaseModule_ProvideLessonsDetailsDaoFactory;
import com.telnezo.jp.di.data.DatabaseModule_ProvideLevelsDaoFactory;
import com.telnezo.jp.di.data.DatabaseModule_ProvideLibraryDAOFactory;
import com.telnezo.jp.di.data.DatabaseModule_ProvideNewestDaoFactory;
import com.telnezo.jp.di.data.DatabaseModule_ProvidePathDaoFactory;
import com.telnezo.jp.di.data.DatabaseModule_ProvideWordOfTheDayDaoFactory;
import com.telnezo.jp.di.data.DownloadingModule;
import com.telnezo.jp.di.data.DownloadingModule_ProvideDownloadingFilesFilterFactory;
import com.telnezo.jp.di.data.DownloadingModule_ProvideDownloadingQueueFactory;
import com.telnezo.jp.di.data.DownloadingModule_ProvideLessonDownloaderFactory;
import com.telnezo.jp.di.data.DownloadingModule_ProvideLessonSizeEstimatorFactory;
import com.telnezo.jp.di.data.DownloadingModule_ProvidePicassoFactory;
import com.telnezo.jp.di.data.MappersModule;
import com.telnezo.jp.di.data.MappersModule_ProvideFromEntityToLessonDetailsMapperFactory;
import com.telnezo.jp.di.data.MappersModule_ProvideFromLessonDetailsToEntityMapperFactory;
import com.telnezo.jp.di.data.MappersModule_ProvideMyAssignmentFromEntityMapper$innovative_googleReleaseFactory;
import com.telnezo.jp.di.data.MappersModule_ProvideMyAssignmentToEntityMapper$innovative_googleReleaseFactory;
import com.telnezo.jp.di.data.NetworkModule;
import com.telnezo.jp.di.data.NetworkModule_ProvideAPIOkHttpClientFactory;
import com.telnezo.jp.di.data.NetworkModule_ProvideInnovativeAPIFactory;
import com.telnezo.jp.di.data.NetworkModule_ProvideInnovativeRetrofitFactory;
import com.telnezo.jp.di.data.NetworkModule_ProvideInterceptorFactory;
import com.telnezo.jp.di.data.NetworkModule_ProvideKeyNotRecognizedErrorHandlerFactory;
import com.telnezo.jp.di.data.NetworkModule_ProvideKeyNotRecognizedInterceptorFactory;
import com.telnezo.jp.di.data.NetworkModule_ProvideRequestsSessionControllerFactory;
import com.telnezo.jp.di.data.RepositoryModule;
import com.telnezo.jp.di.data.RepositoryModule_ProvideEntityToLessonShortInfoMapperFactory;
import com.telnezo.jp.di.data.RepositoryModule_ProvideEntityToMyPathwayMapperFactory;
import com.telnezo.jp.di.data.RepositoryModule_ProvideLessonDetailsRepositoryFactory;
import com.telnezo.jp.di.data.RepositoryModule_ProvideLessonShortInfoRepositoryFactory;
import com.telnezo.jp.di.data.RepositoryModule_ProvideLessonShortInfoToEntityMapperFactory;
import com.telnezo.jp.di.data.RepositoryModule_ProvidePlaylistRepositoryFactory;
import com.telnezo.jp.di.data.RepositoryModule_ProvideSubscriptionRepositoryFactory;
import com.telnezo.jp.di.data.RepositoryModule_ProvideTimeTrackingRepositoryFactory;
import com.telnezo.jp.di.data.RepositoryModule_ProvideUnsuccessfulRequestsStorageFactory;
import com.telnezo.jp.di.data.RepositoryModule_ProvideWordOfTheDayRepositoryFactory;
import com.telnezo.jp.di.data.StoregesModule;
import com.telnezo.jp.di.data.StoregesModule_ProvideDeviceLessonsManagerFactory;
import com.telnezo.jp.di.data.StoregesModule_ProvideDeviceLessonsStorageFactory;
import com.telnezo.jp.di.data.StoregesModule_ProvideDownloadedPathsFetcherFactory;
import com.telnezo.jp.di.data.StoregesModule_ProvideLessonsManagerFactory;
import com.telnezo.jp.di.data.StoregesModule_ProvideLessonsMoverFactory;
import com.telnezo.jp.di.data.StoregesModule_ProvideMainStorageFactory;
import com.telnezo.jp.di.data.StoregesModule_ProvideSDLessonsManagerFactory;
import com.telnezo.jp.di.data.StoregesModule_ProvideSDLessonsStorageFactory;
import com.telnezo.jp.di.data.repositories.AllLessonsDataModule;
import com.telnezo.jp.di.data.repositories.AllLessonsDataModule_ProvideAllLessonCacheFactory;
import com.telnezo.jp.di.data.repositories.AllLessonsDataModule_ProvideAllLessonEntityToModelMapperFactory;
import com.telnezo.jp.di.data.repositories.AllLessonsDataModule_ProvideAllLessonToEntityMapperFactory;
import com.telnezo.jp.di.data.repositories.AllLessonsDataModule_ProvideGetAllLessonRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.AssignmentsDataModule;
import com.telnezo.jp.di.data.repositories.AssignmentsDataModule_ProvideAssignmentsDaoFactory;
import com.telnezo.jp.di.data.repositories.AssignmentsDataModule_ProvideAssignmentsEntitiesDaoFactory;
import com.telnezo.jp.di.data.repositories.AssignmentsDataModule_ProvideFromEntitiesMapperFactory;
import com.telnezo.jp.di.data.repositories.AssignmentsDataModule_ProvideToEntitiesMapperFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideCacheFirstCompletedRepositoryFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideChangeCompletionRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideCompletedLessonToEntityMapperFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideCompletedLessonsCacheFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideCompletedRepositoryFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideEntityToCompletedLessonMapperFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideGetCompletedLessonsCachebleRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideGetCompletedLessonsRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideSavedCompletionRequestsSenderFactory;
import com.telnezo.jp.di.data.repositories.CompletionRepositoryModule_ProvideStoredChangeCompletionRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideCacheFirstAndRefreshOncePerSessionRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideCacheFirstRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideGetCachableLibraryRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideGetLibraryRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideLibraryCacheFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideLibraryCompletionUpdaterFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideLibraryEntityToModelMapperFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideLibraryItemFetcherFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideLibraryModelToEntityMapperFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideLibraryRepositoryFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideMyPathwayEntityToLibraryItemMapperFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideMyPathwayToLibraryItemMapperFactory;
import com.telnezo.jp.di.data.repositories.LibraryRepositoryModule_ProvideTryOriginThenCacheRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.NewestRepositoryModule;
import com.telnezo.jp.di.data.repositories.NewestRepositoryModule_ProvideCacheFactory;
import com.telnezo.jp.di.data.repositories.NewestRepositoryModule_ProvideFromEntityMapperFactory;
import com.telnezo.jp.di.data.repositories.NewestRepositoryModule_ProvideRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.NewestRepositoryModule_ProvideToEntityMapperFactory;
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule;
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule_ProvideCachablePathDataSourceFactory;
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule_ProvideCachablePathRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule_ProvideDownloadedPathDataSourceFactory;
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule_ProvidePathCacheFactory;
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule_ProvidePathCacheFirstRequestHandlerFactory;
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule_ProvidePathDataSourceFactory;
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule_ProvidePathsRepositoryFactory;
import com.telnezo.jp.di.data.repositories.PathsRepositoryModule_ProvideRefreshDownloadedPathRequestHandlerFactory;
import com.telnezo.jp.di.logic.LevelsModule;
import com.telnezo.jp.di.logic.LevelsModule_ProvideChangeLevelRequestHandlerFactory;
import com.telnezo.jp.di.logic.LevelsModule_ProvideGetLevelsRequestHandlerFactory;
import com.telnezo.jp.di.logic.LevelsModule_ProvideLevelsManagerFactory;
import com.telnezo.jp.di.logic.LevelsModule_ProvideSavedRequestSendersFactory;
import com.telnezo.jp.di.logic.LevelsModule_ProvideUserLevelFromEntityMapperFactory;
import com.telnezo.jp.di.logic.LevelsModule_ProvideUserLevelToEntityMapperFactory;
import com.telnezo.jp.di.logic.LevelsModule_ProvideUserLevelsCacheFactory;
import com.telnezo.jp.di.logic.LogicModule;
import com.telnezo.jp.di.logic.LogicModule_ProvideAuthServiceFactory;
import com.telnezo.jp.di.logic.LogicModule_ProvideILEventsManagerFactory;
import com.telnezo.jp.di.logic.LogicModule_ProvideLogTrackerFactory;
import com.telnezo.jp.di.logic.LogicModule_ProvidePurchaseServiceFactory;
import com.telnezo.jp.di.logic.LogicModule_ProvideStudyingTimerFactory;
import com.telnezo.jp.di.logic.LogicModule_ProvideStudyingTimerLogicFactory;
import com.telnezo.jp.di.logic.LogicModule_ProvideUrlBuilderFactory;
import com.telnezo.jp.di.logic.WordBankModule;
import com.telnezo.jp.di.logic.WordBankModule_ProvideRequestHandlerFactory;
import com.telnezo.jp.di.logic.WordBankModule_ProvideWBCacheFactory;
import com.telnezo.jp.di.logic.WordBankModule_ProvideWBOfflineFactory;
import com.telnezo.jp.di.logic.WordBankModule_ProvideWBPreferencesFactory;
import com.telnezo.jp.di.logic.WordBankModule_ProvideWordBankFactory;
import com.telnezo.jp.di.logic.WordBankModule_ProvideWordBankLoggerFactory;
import com.telnezo.jp.di.marketing.MarketingModule;
import com.telnezo.jp.di.marketing.MarketingModule_GetAppCampaignRequestHandlerFactory;
import com.telnezo.jp.di.marketing.MarketingModule_GetAppProductsProviderFactory;
import com.telnezo.jp.di.marketing.MarketingModule_GetCampaignsManagerFactory;
import com.telnezo.jp.di.marketing.MarketingModule_GetCampaignsProviderFactory;
import com.telnezo.jp.di.marketing.MarketingModule_GetCampaignsStatusStorageFactory;
import com.telnezo.jp.di.marketing.MarketingModule_GetSubscriptionIDsFactory;
import com.telnezo.jp.di.marketing.MarketingModule_GetSubscriptionsStoreFactory;
import com.telnezo.jp.di.marketing.MarketingModule_GetUpgradeSliderItemsProviderFactory;
import com.telnezo.jp.di.myPathways.MyPathwaysModule;
import com.telnezo.jp.di.myPathways.MyPathwaysModule_LibraryEntityToMyPathwayFactory;
import com.telnezo.jp.di.myPathways.MyPathwaysModule_ProvideAddedNotSyncedFactory;
import com.telnezo.jp.di.myPathways.MyPathwaysModule_ProvideMyPathwaysAPIFactory;
import com.telnezo.jp.di.myPathways.MyPathwaysModule_ProvideMyPathwaysDaoFactory;
import com.telnezo.jp.di.myPathways.MyPathwaysModule_ProvideMyPathwaysLocalSaverFactory;
import com.telnezo.jp.di.myPathways.MyPathwaysModule_ProvideMyPathwaysRepositoryFactory;
import com.telnezo.jp.di.myPathways.MyPathwaysModule_ProvidePathwaysInterceptorFactory;
import com.telnezo.jp.di.myPathways.MyPathwaysModule_ProvideSyncerFactory;
import com.telnezo.jp.di.myPathways.MyPathwaysModule_ProvideToEntitityMapperFactory;
import com.telnezo.jp.di.presentation.PresentationModule;
import com.telnezo.jp.di.presentation.PresentationModule_ProvideMyAssignmentsCacheFactory;
import com.telnezo.jp.di.presentation.PresentationModule_ProvideMyAssignmentsRequestHandlerFactory;
import com.telnezo.jp.di.presentation.PresentationModule_ProvideRateEventsObserverFactory;
import com.telnezo.jp.domain.data.files.lessonsMoving.LessonsMover;
import com.telnezo.jp.domain.data.files.storage.Storage;
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager;
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage;
import com.telnezo.jp.domain.data.network.InnovativeAPI;
import com.telnezo.jp.domain.data.network.MyPathwaysAPI;
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson;
import com.telnezo.jp.domain.data.repository.AppCampaignRequestHandler;
import com.telnezo.jp.domain.data.repository.CompletionRepository;
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository;
import com.telnezo.jp.domain.data.repository.LessonShortInfoRepository;
import com.telnezo.jp.domain.data.repository.LibraryRepository;
import com.telnezo.jp.domain.data.repository.PathsRepository;
import com.telnezo.jp.domain.data.repository.PlaylistRepository;
import com.telnezo.jp.domain.data.repository.SubscriptionRepository;
import com.telnezo.jp.domain.data.repository.TimeTrackingRepository;
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository;
import com.telnezo.jp.domain.data.repository.myPathways.AddedNotSynced;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysLocalSaver;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository;
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysSyncer;
import com.telnezo.jp.domain.ilEvents.EventsOwner;
import com.telnezo.jp.domain.models.library.AllLessonItem;
import com.telnezo.jp.domain.models.library.LibraryItem;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo;
import com.telnezo.jp.domain.models.library.path.Path;
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo;
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails;
import com.telnezo.jp.domain.models.library.pathway.MyPathway;
import com.telnezo.jp.domain.models.my_assignment.MyAssignment;
import com.telnezo.jp.domain.models.wordbank.WBState;
import com.telnezo.jp.domain.purchases.AppProductsProvider;
import com.telnezo.jp.domain.purchases.CampaignDialogsManager;
import com.telnezo.jp.domain.purchases.CampaignsProvider;
import com.telnezo.jp.domain.purchases.CampaignsStatusStorage;
import com.telnezo.jp.domain.purchases.SubscriptionsStore;
import com.telnezo.jp.domain.purchases.models.SubscriptionIDs;
import com.telnezo.jp.domain.purchases.slider.UpgradeSliderItemsProvider;
import com.telnezo.jp.domain.services.EmailVerificator;
import com.telnezo.jp.domain.services.RateEventsObserver;
import com.telnezo.jp.domain.services.account.AuthService;
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService;
import com.telnezo.jp.domain.services.download.lessons.DownloadingFilesFilter;
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue;
import com.telnezo.jp.domain.services.download.lessons.LessonSizeEstimator;
import com.telnezo.jp.domain.services.level.UserLevel;
import com.telnezo.jp.domain.services.level.UserLevelManager;
import com.telnezo.jp.domain.services.level.requestHandlers.ChangeLevelRequest;
import com.telnezo.jp.domain.services.level.requestHandlers.GetLevelsRequest;
import com.telnezo.jp.domain.services.logs.LogTracker;
import com.telnezo.jp.domain.services.purchase.PurchaseService;
import com.telnezo.jp.domain.services.settings.NotificationSettings;
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimer;
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimerLogic;
import com.telnezo.jp.domain.services.url.UrlHelper;
import com.telnezo.jp.domain.services.wordbank.WBOffline;
import com.telnezo.jp.domain.services.wordbank.WBPreferences;
import com.telnezo.jp.domain.services.wordbank.WordBank;
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment;
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment_MembersInjector;
import com.telnezo.jp.presentation.screens.download.DownloadDialogFragment;
import com.telnezo.jp.presentation.screens.download.DownloadDialogFragment_MembersInjector;
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsFragment;
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsFragment_MembersInjector;
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment;
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment_MembersInjector;
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragment;
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger;
import com.telnezo.jp.presentation.screens.wordbank.words.WordBankWordsFragment;
import com.telnezo.jp.presentation.screens.wotd.WordOfTheDayFragment;
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager;
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection;
import com.telnezo.jp.services.media.shortaudio.ShortAudioPlayer;
import com.telnezo.jp.services.wordbank.GetWordBankRequest;
import com.telnezo.jp.simple_audio_player.assets_player.AssetsAudioPlayer;
import com.telnezo.jp.simple_audio_player.di.AudioPlayerComponent;
import com.telnezo.jp.simple_audio_player.player.AudioPlayer;
import com.telnezo.jp.utils.BuildSettings;
import com.telnezo.jp.utils.Logger;
import com.telnezo.jp.utils.SessionKeysLogger;
import com.telnezo.jp.utils.time.TimeUtil;
import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Pair;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Suppresses unchecked and rawtypes warnings for the whole class, including the nested Builder,
 * the component implementation and the adapter providers.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent {
  // Private and empty, so the outer class is never instantiated and only serves as the home of
  // builder() and the nested types.
  private DaggerApplicationComponent() {
  }

  // Returns a new Builder on each call, so two callers never share builder state unless they pass
  // the same module objects themselves.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the inputs for one component: twenty-three modules and two upstream components. Three
  // inputs are required, applicationModule, coreComponent and audioPlayerComponent. The other
  // twenty-two modules are optional and get a new instance from their no-argument constructor in
  // build when left unset. Calling a setter twice keeps only the last value.
  public static final class Builder {
    /**
     * Required: build fails if this is still null, because no default is created for the
     * application module.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional; it is kept by the finished component, because getNotificationSettings calls into
     * it after construction.
     */
    private InnovativeModule innovativeModule;

    /**
     * Optional; it provides the request interceptor, the key-not-recognized handler and
     * interceptor, the API OkHttp client, Retrofit, InnovativeAPI and the requests session
     * controller.
     */
    private NetworkModule networkModule;

    /**
     * Optional; it provides the device and SD lesson storages and managers, the main Storage, the
     * lessons manager, the lessons mover and the downloaded paths fetcher.
     */
    private StoregesModule storegesModule;

    private RepositoryModule repositoryModule;

    private CompletionRepositoryModule completionRepositoryModule;

    private LibraryRepositoryModule libraryRepositoryModule;

    private AllLessonsDataModule allLessonsDataModule;

    private PathsRepositoryModule pathsRepositoryModule;

    private NewestRepositoryModule newestRepositoryModule;

    private AssignmentsDataModule assignmentsDataModule;

    /**
     * Optional; it is kept by the component, because myAssignmentsDao asks it for a DAO on every
     * call.
     */
    private DataModule dataModule;

    /**
     * Optional; it is kept by the component, because the my-assignment mapper methods use it on
     * every call, in addition to the lesson details mappers built during initialization.
     */
    private MappersModule mappersModule;

    private DatabaseModule databaseModule;

    private LogicModule logicModule;

    private DownloadingModule downloadingModule;

    private WordBankModule wordBankModule;

    private LevelsModule levelsModule;

    private MyPathwaysModule myPathwaysModule;

    /**
     * Optional; its only binding here is the session keys logger, which is assigned in
     * initialize2.
     */
    private LoggerModule loggerModule;

    /**
     * Optional; it is kept by the component for the two my-assignment methods, and it also
     * provides the rate events observer during initialization.
     */
    private PresentationModule presentationModule;

    private MarketingModule marketingModule;

    /**
     * Optional; it is kept by the component, because provideMediaServiceConnection and
     * getMediaPlayerManager call it on each invocation; the short audio player it provides is
     * cached.
     */
    private AudioModule audioModule;

    /**
     * Required upstream component. Most shared services used here, such as the account, language,
     * logger, preferences and TLS objects, are read from it.
     */
    private CoreComponent coreComponent;

    /**
     * Required upstream component that supplies the asset and streaming audio players, the HTTP
     * proxy cache objects and the media cache returned by the audio getters.
     */
    private AudioPlayerComponent audioPlayerComponent;

    /**
     * Private, so builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Every setter in this builder rejects null at once with Preconditions.checkNotNull, which
     * throws a NullPointerException, and returns this so calls can be chained. A module passed
     * here is used in place of the default instance that build would otherwise create.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder innovativeModule(InnovativeModule innovativeModule) {
      this.innovativeModule = Preconditions.checkNotNull(innovativeModule);
      return this;
    }

    /**
     * Replacing this module changes how the API client, Retrofit and both API interfaces are
     * built, and every repository that talks to the network depends on those.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder storegesModule(StoregesModule storegesModule) {
      this.storegesModule = Preconditions.checkNotNull(storegesModule);
      return this;
    }

    /**
     * Optional; it provides the lesson details, lesson short info, playlist, subscription, time
     * tracking and word of the day repositories, the unsuccessful requests storage and two lesson
     * and pathway mappers.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Optional; it provides the completion request handlers, the completed lessons cache, the
     * completion repository and the saved sender that resends stored completion changes.
     */
    public Builder completionRepositoryModule(
        CompletionRepositoryModule completionRepositoryModule) {
      this.completionRepositoryModule = Preconditions.checkNotNull(completionRepositoryModule);
      return this;
    }

    /**
     * Optional; it provides the library cache and the library request handlers in their
     * cache-then-origin, try-origin-then-cache, cache-first and refresh-once-per-session forms,
     * along with the library mappers and the item fetcher.
     */
    public Builder libraryRepositoryModule(LibraryRepositoryModule libraryRepositoryModule) {
      this.libraryRepositoryModule = Preconditions.checkNotNull(libraryRepositoryModule);
      return this;
    }

    /**
     * Optional; it provides the all-lessons cache, the all-lessons request handler and the mappers
     * between AllLessonItem and AllLessonEntity.
     */
    public Builder allLessonsDataModule(AllLessonsDataModule allLessonsDataModule) {
      this.allLessonsDataModule = Preconditions.checkNotNull(allLessonsDataModule);
      return this;
    }

    /**
     * Optional; it provides the path data sources, the path cache, the three path handlers and the
     * paths repository.
     */
    public Builder pathsRepositoryModule(PathsRepositoryModule pathsRepositoryModule) {
      this.pathsRepositoryModule = Preconditions.checkNotNull(pathsRepositoryModule);
      return this;
    }

    /**
     * Optional; it provides the newest lessons handler, its cache and its two mappers.
     */
    public Builder newestRepositoryModule(NewestRepositoryModule newestRepositoryModule) {
      this.newestRepositoryModule = Preconditions.checkNotNull(newestRepositoryModule);
      return this;
    }

    /**
     * Optional; it provides the assignment short info DAOs and their two mappers.
     */
    public Builder assignmentsDataModule(AssignmentsDataModule assignmentsDataModule) {
      this.assignmentsDataModule = Preconditions.checkNotNull(assignmentsDataModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder mappersModule(MappersModule mappersModule) {
      this.mappersModule = Preconditions.checkNotNull(mappersModule);
      return this;
    }

    /**
     * Optional; it provides the single AppDatabase and every DAO taken from it, except the
     * assignment, my-pathways and my-assignment DAOs, which other modules supply.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Optional; it provides the URL helper, the events owner, the log tracker, the auth and
     * purchase services and the studying timer pair.
     */
    public Builder logicModule(LogicModule logicModule) {
      this.logicModule = Preconditions.checkNotNull(logicModule);
      return this;
    }

    /**
     * Optional; it provides the lesson size estimator, the file filter, the downloading queue, the
     * lesson downloader and Picasso.
     */
    public Builder downloadingModule(DownloadingModule downloadingModule) {
      this.downloadingModule = Preconditions.checkNotNull(downloadingModule);
      return this;
    }

    /**
     * Optional; it provides the word bank and its preferences, logger, offline store, cache and
     * request handler.
     */
    public Builder wordBankModule(WordBankModule wordBankModule) {
      this.wordBankModule = Preconditions.checkNotNull(wordBankModule);
      return this;
    }

    /**
     * Optional; it provides the level request handlers, the level mappers and cache, the levels
     * manager and the saved sender for level changes.
     */
    public Builder levelsModule(LevelsModule levelsModule) {
      this.levelsModule = Preconditions.checkNotNull(levelsModule);
      return this;
    }

    /**
     * Optional; it provides the my-pathways DAO, API, mappers, local saver, syncer and repository,
     * and the pathways interceptor that joins the API OkHttp client.
     */
    public Builder myPathwaysModule(MyPathwaysModule myPathwaysModule) {
      this.myPathwaysModule = Preconditions.checkNotNull(myPathwaysModule);
      return this;
    }

    public Builder loggerModule(LoggerModule loggerModule) {
      this.loggerModule = Preconditions.checkNotNull(loggerModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    /**
     * Optional; it provides the whole campaign and subscription-store chain, from the upgrade
     * slider items to the campaign dialogs manager.
     */
    public Builder marketingModule(MarketingModule marketingModule) {
      this.marketingModule = Preconditions.checkNotNull(marketingModule);
      return this;
    }

    public Builder audioModule(AudioModule audioModule) {
      this.audioModule = Preconditions.checkNotNull(audioModule);
      return this;
    }

    /**
     * Required; unlike the modules, it has no default and build throws if it is left unset.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Required as well; build checks it last, after every default module has been created.
     */
    public Builder audioPlayerComponent(AudioPlayerComponent audioPlayerComponent) {
      this.audioPlayerComponent = Preconditions.checkNotNull(audioPlayerComponent);
      return this;
    }

    /**
     * Checks and fills in defaults in a fixed order: applicationModule is checked first, then each
     * optional module that is still null gets a new instance, and only then are coreComponent and
     * audioPlayerComponent checked. Preconditions.checkBuilderRequirement throws
     * IllegalStateException naming the missing class. The defaults are written back into the
     * builder's fields, so a build that fails on a missing component still leaves them set, and
     * two successful builds from one builder share the same module objects while each gets its own
     * component.
     */
    public ApplicationComponent build() {
      // Checked before any defaults are created, so a missing application module fails without
      // changing the other fields.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (innovativeModule == null) {
        this.innovativeModule = new InnovativeModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (storegesModule == null) {
        this.storegesModule = new StoregesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (completionRepositoryModule == null) {
        this.completionRepositoryModule = new CompletionRepositoryModule();
      }
      if (libraryRepositoryModule == null) {
        this.libraryRepositoryModule = new LibraryRepositoryModule();
      }
      if (allLessonsDataModule == null) {
        this.allLessonsDataModule = new AllLessonsDataModule();
      }
      if (pathsRepositoryModule == null) {
        this.pathsRepositoryModule = new PathsRepositoryModule();
      }
      if (newestRepositoryModule == null) {
        this.newestRepositoryModule = new NewestRepositoryModule();
      }
      if (assignmentsDataModule == null) {
        this.assignmentsDataModule = new AssignmentsDataModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (mappersModule == null) {
        this.mappersModule = new MappersModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (logicModule == null) {
        this.logicModule = new LogicModule();
      }
      if (downloadingModule == null) {
        this.downloadingModule = new DownloadingModule();
      }
      if (wordBankModule == null) {
        this.wordBankModule = new WordBankModule();
      }
      if (levelsModule == null) {
        this.levelsModule = new LevelsModule();
      }
      if (myPathwaysModule == null) {
        this.myPathwaysModule = new MyPathwaysModule();
      }
      if (loggerModule == null) {
        this.loggerModule = new LoggerModule();
      }
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      if (marketingModule == null) {
        this.marketingModule = new MarketingModule();
      }
      if (audioModule == null) {
        this.audioModule = new AudioModule();
      }
      // The two upstream components are not defaulted, because nothing in this builder can
      // construct them.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(audioPlayerComponent, AudioPlayerComponent.class);
      // Passes all twenty-five inputs to the component. The component keeps no reference to the
      // builder, so setter calls made after this line do not affect the component that was
      // returned.
      return new ApplicationComponentImpl(applicationModule, innovativeModule, networkModule, storegesModule, repositoryModule, completionRepositoryModule, libraryRepositoryModule, allLessonsDataModule, pathsRepositoryModule, newestRepositoryModule, assignmentsDataModule, dataModule, mappersModule, databaseModule, logicModule, downloadingModule, wordBankModule, levelsModule, myPathwaysModule, loggerModule, presentationModule, marketingModule, audioModule, coreComponent, audioPlayerComponent);
    }
  }

  // Implements ApplicationComponent by holding one Provider field for each binding. The fields are
  // assigned once during construction. DoubleCheck-wrapped providers create their object on the
  // first get and return that same object afterwards, so each of them is a singleton within this
  // component. Adapter providers and some getters instead read the core or audio component again
  // on every call.
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Kept after construction, because many getters and all the adapter providers forward to it on
     * each call instead of caching what it returns.
     */
    private final CoreComponent coreComponent;

    /**
     * Kept for the five audio getters, which forward every call to it.
     */
    private final AudioPlayerComponent audioPlayerComponent;

    /**
     * Kept, like the next four fields, because methods called after construction use these modules
     * directly instead of going through stored providers. The remaining modules are needed only
     * while initialize and initialize2 run, and they are not stored.
     */
    private final AudioModule audioModule;

    /**
     * Used by getNotificationSettings each time it is called.
     */
    private final InnovativeModule innovativeModule;

    /**
     * Used by getMyAssignmentsCache and getMyAssignmentsRequestHandler each time they are called.
     */
    private final PresentationModule presentationModule;

    /**
     * Used by myAssignmentsDao each time it is called.
     */
    private final DataModule dataModule;

    /**
     * Used by mapperOfMyAssignmentAndMyAssignmentEntity and getMyAssignmentsCache each time they
     * are called.
     */
    private final MappersModule mappersModule;

    /**
     * Adapter over coreComponent.getAppContext(); it has no cache, so every get asks the core
     * component again.
     */
    private Provider<Context> getAppContextProvider;

    /**
     * Gson from the core component; the word bank offline store, the word bank cache and the
     * studying timer receive it.
     */
    private Provider<Gson> getGsonProvider;

    /**
     * okhttp3.Cache from the core component, handed to the API OkHttp client. It is a different
     * type from the request_handler Cache used by the repositories, which is why that type is
     * written with its full package name in the fields below.
     */
    private Provider<Cache> getCacheProvider;

    /**
     * Account adapter, passed to most factories in this class. Because it reads the core component
     * on each get, every object built from it gets whatever the core component returns at the
     * moment that object is first resolved.
     */
    private Provider<Account> getAccountProvider;

    private Provider<BuildSettings> getBuildSettingsProvider;

    /**
     * Interceptor built from the account and the build settings; it is the first of the six
     * interceptor providers given to the API OkHttp client.
     */
    private Provider<InnovativeRequestInterceptor> provideInterceptorProvider;

    private Provider<SubscriptionInterceptor> getSubscriptionInterceptorProvider;

    private Provider<GoogleSubscriptionInterceptor> getGoogleSubscriptionInterceptorProvider;

    private Provider<LoggerInterceptor> getLoggerInterceptorProvider;

    private Provider<RequestToLog> getRequestToLogProvider;

    /**
     * Trust manager and socket factory from the core component; both the API OkHttp client and
     * Picasso are built with this same pair.
     */
    private Provider<X509TrustManager> getX509TrustManagerProvider;

    private Provider<SSLSocketFactory> getSSLSocketFactoryProvider;

    /**
     * OkHttp client behind this component's Retrofit. It is separate from the client that
     * getOkHttpClient returns, which comes from the core component.
     */
    private Provider<OkHttpClient> provideAPIOkHttpClientProvider;

    private Provider<Logger> getLoggerProvider;

    /**
     * Declared among the network fields, but assigned only in initialize2, from the account, build
     * settings, language and internet connection service.
     */
    private Provider<SessionKeysLogger> provideSessionKeysLoggerModuleProvider;

    private Provider<SharedPreferences> getSharedPreferencesProvider;

    private Provider<Language> getLanguageProvider;

    /**
     * Error handler built from the logger, the account and the app context; the key-not-recognized
     * interceptor receives it.
     */
    private Provider<KeyNotRecognizedErrorHandler> provideKeyNotRecognizedErrorHandlerProvider;

    private Provider<KeyNotRecognizedInterceptor> provideKeyNotRecognizedInterceptorProvider;

    /**
     * Pathways interceptor. It depends on the my-pathways syncer, so building the API client also
     * builds the syncer, the my-pathways DAO and the app database.
     */
    private Provider<PathwaysInterceptor> providePathwaysInterceptorProvider;

    /**
     * Retrofit built from the language and the API OkHttp client. InnovativeAPI and MyPathwaysAPI
     * are both created from this instance, and getInnovativeAPIRetrofit returns it, while
     * getRetrofit returns the core component's Retrofit instead.
     */
    private Provider<Retrofit> provideInnovativeRetrofitProvider;

    /**
     * Single AppDatabase for the component; every DAO provider built here takes it, so all those
     * DAOs share one database instance.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<AllLessonDao> provideAllLessonDAOProvider;

    private Provider<InnovativeAPI> provideInnovativeAPIProvider;

    private Provider<InternetConnectionService> getInternetConnectionServiceProvider;

    private Provider<AssignmentShortInfoEntitiesDao> provideAssignmentsEntitiesDaoProvider;

    private Provider<Mapper<AssignmentShortInfoEntity, AssignmentShortInfo>> provideFromEntitiesMapperProvider;

    /**
     * Maps an AssignmentShortInfo together with an Integer to an entity; the factory that builds
     * it also receives the account and language providers.
     */
    private Provider<DoubleMapper<AssignmentShortInfo, Integer, AssignmentShortInfoEntity>> provideToEntitiesMapperProvider;

    private Provider<AssignmentShortInfoDao> provideAssignmentsDaoProvider;

    private Provider<LessonShortInfoDao> providePathDaoProvider;

    private Provider<DoubleMapper<LessonShortInfo, Integer, LessonShortInfoEntity>> provideLessonShortInfoToEntityMapperProvider;

    private Provider<Mapper<LessonShortInfoEntity, LessonShortInfo>> provideEntityToLessonShortInfoMapperProvider;

    private Provider<CompletedLessonsDao> provideCompletedDaoProvider;

    /**
     * Written with its full package name, because okhttp3.Cache is imported under the short name
     * Cache.
     */
    private Provider<com.telnezo.jp.core.data.request_handler.Cache<GetPathRequest, Path>> providePathCacheProvider;

    /**
     * Network-backed source for paths. It is the origin behind the cache-then-origin, cache-first
     * and cacheble path handlers, and getPathRequestHandler returns it without any of those
     * wrappers.
     */
    private Provider<RequestHandler<GetPathRequest, Path>> providePathDataSourceProvider;

    /**
     * This handler and the cache-first handler on the next field are built from the same path
     * source and the same path cache singletons, so both read and write one shared cache.
     */
    private Provider<CacheThenOriginRH<GetPathRequest, Path>> provideCachablePathRequestHandlerProvider;

    private Provider<CacheFirstRH<GetPathRequest, Path>> providePathCacheFirstRequestHandlerProvider;

    private Provider<LibraryDao> provideLibraryDAOProvider;

    private Provider<MyPathwaysDao> provideMyPathwaysDaoProvider;

    private Provider<LevelsDao> provideLevelsDaoProvider;

    /**
     * Completion repository; getCompletionRepository returns this instance.
     */
    private Provider<CompletionRepository> provideCompletedRepositoryProvider;

    private Provider<LibraryCompletionUpdater> provideLibraryCompletionUpdaterProvider;

    private Provider<Mapper<LibraryEntity, LibraryItem>> provideLibraryEntityToModelMapperProvider;

    private Provider<Mapper<MyPathway, LibraryItem>> provideMyPathwayToLibraryItemMapperProvider;

    private Provider<Mapper<MyPathwayEntity, LibraryItem>> provideMyPathwayEntityToLibraryItemMapperProvider;

    private Provider<LibraryItemFetcher> provideLibraryItemFetcherProvider;

    /**
     * The device and SD storage fields share the type LessonsStorage and are told apart only by
     * the field they are stored in, so swapping the two names would still compile.
     */
    private Provider<LessonsStorage> provideDeviceLessonsStorageProvider;

    private Provider<LessonsStorage> provideSDLessonsStorageProvider;

    private Provider<UrlHelper> provideUrlBuilderProvider;

    /**
     * Like the storages, the device and SD lesson managers share one type; each is built from its
     * own storage plus the same lesson details repository and URL helper.
     */
    private Provider<LessonsManager> provideDeviceLessonsManagerProvider;

    private Provider<LessonsManager> provideSDLessonsManagerProvider;

    private Provider<Preferences> getPreferencesProvider;

    /**
     * Main storage, built from both storages, both managers, the preferences and the logger. The
     * lesson downloader, downloaded paths fetcher, lessons manager, lessons mover and word bank
     * stores all depend on it.
     */
    private Provider<Storage> provideMainStorageProvider;

    private Provider<MyPathwaysAPI> provideMyPathwaysAPIProvider;

    private Provider<Mapper<MyPathway, MyPathwayEntity>> provideToEntitityMapperProvider;

    private Provider<AddedNotSynced> provideAddedNotSyncedProvider;

    private Provider<MyPathwaysLocalSaver> provideMyPathwaysLocalSaverProvider;

    /**
     * Syncer for my pathways, built from the pathway mapper, the local saver, the DAO, the
     * added-not-synced store, the logger, the account and the language.
     */
    private Provider<MyPathwaysSyncer> provideSyncerProvider;

    private Provider<Mapper<MyPathwayEntity, MyPathway>> provideEntityToMyPathwayMapperProvider;

    private Provider<PathsRepository> providePathsRepositoryProvider;

    private Provider<RequestHandler<GetDownloadedPathRequest, Path>> provideDownloadedPathDataSourceProvider;

    /**
     * A third wrapper over the same path source and cache; the refresh-downloaded-path handler is
     * built on top of it.
     */
    private Provider<CachebleRH<GetPathRequest, Path>> provideCachablePathDataSourceProvider;

    private Provider<RequestHandler<RefreshDownloadedPathRequest, Path>> provideRefreshDownloadedPathRequestHandlerProvider;

    private Provider<LessonsDetailsDao> provideLessonsDetailsDaoProvider;

    private Provider<TripleMapper<LessonDetails, String, String, LessonDetailsEntity>> provideFromLessonDetailsToEntityMapperProvider;

    /**
     * Builds one LessonDetails from a details entity together with its audio list (typed as
     * ArrayList), video, PDF, transcript, vocabulary and expansion item lists.
     */
    private Provider<SevenToOneMapper<LessonDetailsEntity, ArrayList<AudioFileEntity>, List<VideoFileEntity>, List<PdfFileEntity>, List<TranscriptItemEntity>, List<LessonDetailsVocabularyEntity>, List<ExpansionItemEntity>, LessonDetails>> provideFromEntityToLessonDetailsMapperProvider;

    private Provider<LessonShortInfoRepository> provideLessonShortInfoRepositoryProvider;

    private Provider<LessonDetailsRepository> provideLessonDetailsRepositoryProvider;

    private Provider<DoubleMapper<LibraryEntity, Integer, MyPathwayEntity>> libraryEntityToMyPathwayProvider;

    private Provider<Mapper<LibraryItem, LibraryEntity>> provideLibraryModelToEntityMapperProvider;

    private Provider<MyPathwaysRepository> provideMyPathwaysRepositoryProvider;

    private Provider<PlaylistRepository> providePlaylistRepositoryProvider;

    private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

    private Provider<TimeTrackingRepository> provideTimeTrackingRepositoryProvider;

    private Provider<RequestHandler<ChangeCompletionRequest, Boolean>> provideChangeCompletionRequestHandlerProvider;

    /**
     * Storage for requests that could not be sent. It is shared by the stored completion handler,
     * the levels manager and both saved request senders.
     */
    private Provider<UnsuccessfulRequestsStorage> provideUnsuccessfulRequestsStorageProvider;

    private Provider<StoredRH<ChangeCompletionRequest, Boolean>> provideStoredChangeCompletionRequestHandlerProvider;

    private Provider<RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> provideGetCompletedLessonsRequestHandlerProvider;

    private Provider<Mapper<PathwayCompletedLesson, CompletedLessonEntity>> provideCompletedLessonToEntityMapperProvider;

    private Provider<Mapper<CompletedLessonEntity, PathwayCompletedLesson>> provideEntityToCompletedLessonMapperProvider;

    private Provider<com.telnezo.jp.core.data.request_handler.Cache<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> provideCompletedLessonsCacheProvider;

    private Provider<CachebleRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> provideGetCompletedLessonsCachebleRequestHandlerProvider;

    private Provider<CacheFirstRH<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>> provideCacheFirstCompletedRepositoryProvider;

    private Provider<com.telnezo.jp.core.data.request_handler.Cache<GetLibraryRequest, List<LibraryItem>>> provideLibraryCacheProvider;

    private Provider<RequestHandler<GetLibraryRequest, List<LibraryItem>>> provideGetLibraryRequestHandlerProvider;

    private Provider<CacheThenOriginRH<GetLibraryRequest, List<LibraryItem>>> provideGetCachableLibraryRequestHandlerProvider;

    private Provider<TryOriginThenCacheRH<GetLibraryRequest, List<LibraryItem>>> provideTryOriginThenCacheRequestHandlerProvider;

    private Provider<LibraryRepository> provideLibraryRepositoryProvider;

    private Provider<WordOfTheDayDao> provideWordOfTheDayDaoProvider;

    private Provider<WordOfTheDayRepository> provideWordOfTheDayRepositoryProvider;

    private Provider<EventsOwner> provideILEventsManagerProvider;

    private Provider<WBPreferences> provideWBPreferencesProvider;

    private Provider<WBLogger> provideWordBankLoggerProvider;

    /**
     * Typed CurrentLessonHolder despite its field name; it is built from the application module
     * alone, the log tracker receives it, and getLessonHolder returns it.
     */
    private Provider<CurrentLessonHolder> provideMainLogicProvider;

    private Provider<LogTracker> provideLogTrackerProvider;

    private Provider<AccountManager> getAccountManagerProvider;

    /**
     * Unlike the other module-backed providers in this class, it is not wrapped in DoubleCheck, so
     * no single instance is cached for it at this level.
     */
    private Provider<NotificationSettings> provideNotificationSettingsProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<LanguageManager> getLanguageManagerProvider;

    private Provider<PurchaseService> providePurchaseServiceProvider;

    private Provider<LessonSizeEstimator> provideLessonSizeEstimatorProvider;

    private Provider<FileDownloader> getFileDownloaderProvider;

    private Provider<DownloadingFilesFilter> provideDownloadingFilesFilterProvider;

    private Provider<DownloadingLessonDao> provideDownloadingLessonDaoProvider;

    private Provider<DownloadingQueue> provideDownloadingQueueProvider;

    private Provider<DownloadLessonService> provideLessonDownloaderProvider;

    private Provider<DownloadedPathsFetcher> provideDownloadedPathsFetcherProvider;

    private Provider<LessonsManager> provideLessonsManagerProvider;

    private Provider<RequestsSessionController> provideRequestsSessionControllerProvider;

    private Provider<LessonsMover> provideLessonsMoverProvider;

    private Provider<WBOffline> provideWBOfflineProvider;

    /**
     * The word-bank request handler. The newest-lessons handler comes from a factory with the same
     * method name and is stored as provideRequestHandlerProvider2.
     */
    private Provider<RequestHandler<GetWordBankRequest, WBState>> provideRequestHandlerProvider;

    private Provider<com.telnezo.jp.core.data.request_handler.Cache<GetWordBankRequest, WBState>> provideWBCacheProvider;

    private Provider<WordBank> provideWordBankProvider;

    private Provider<StudyingTimerLogic> provideStudyingTimerLogicProvider;

    private Provider<StudyingTimer> provideStudyingTimerProvider;

    private Provider<RateEventsObserver> provideRateEventsObserverProvider;

    private Provider<ShortAudioPlayer> getShortAudioPlayerProvider;

    private Provider<EmailVerificator> provideEmailVerificatorProvider;

    private Provider<Subscription> getSubscriptionProvider;

    private Provider<UpgradeSliderItemsProvider> getUpgradeSliderItemsProvider;

    private Provider<SubscriptionIDs> getSubscriptionIDsProvider;

    private Provider<SubscriptionsStore> getSubscriptionsStoreProvider;

    private Provider<AppProductsProvider> getAppProductsProvider;

    private Provider<AppCampaignRequestHandler> getAppCampaignRequestHandlerProvider;

    private Provider<CampaignsProvider> getCampaignsProvider;

    private Provider<CampaignsStatusStorage> getCampaignsStatusStorageProvider;

    private Provider<CampaignDialogsManager> getCampaignsManagerProvider;

    private Provider<RequestHandler<GetLevelsRequest, List<UserLevel>>> provideGetLevelsRequestHandlerProvider;

    private Provider<Mapper<UserLevel, Pair<UserLevelEntity, RecommendedPathwayEntity>>> provideUserLevelToEntityMapperProvider;

    private Provider<DoubleMapper<UserLevelEntity, RecommendedPathwayEntity, UserLevel>> provideUserLevelFromEntityMapperProvider;

    private Provider<com.telnezo.jp.core.data.request_handler.Cache<GetLevelsRequest, List<UserLevel>>> provideUserLevelsCacheProvider;

    private Provider<RequestHandler<ChangeLevelRequest, Boolean>> provideChangeLevelRequestHandlerProvider;

    private Provider<UserLevelManager> provideLevelsManagerProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<CacheFirstRH<GetLibraryRequest, List<LibraryItem>>> provideCacheFirstRequestHandlerProvider;

    private Provider<RefreshOncePerSessionFlowableRH<GetLibraryRequest, List<LibraryItem>>> provideCacheFirstAndRefreshOncePerSessionRequestHandlerProvider;

    /**
     * Newest-lessons handler; the suffix separates it from the word-bank request handler field.
     */
    private Provider<RequestHandler<GetNewestRequest, List<NewestLesson>>> provideRequestHandlerProvider2;

    private Provider<NewestLessonsDao> provideNewestDaoProvider;

    private Provider<Mapper<NewestLesson, NewestLessonEntity>> provideToEntityMapperProvider;

    private Provider<Mapper<NewestLessonEntity, NewestLesson>> provideFromEntityMapperProvider;

    private Provider<com.telnezo.jp.core.data.request_handler.Cache<GetNewestRequest, List<NewestLesson>>> provideCacheProvider;

    private Provider<Mapper<AllLessonEntity, AllLessonItem>> provideAllLessonEntityToModelMapperProvider;

    private Provider<Mapper<AllLessonItem, AllLessonEntity>> provideAllLessonToEntityMapperProvider;

    /**
     * A FlowableCache, not a plain Cache, and it stores AllLessonEntity lists rather than
     * AllLessonItem models; the request handler on the next field returns the same entity lists.
     */
    private Provider<FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>>> provideAllLessonCacheProvider;

    private Provider<RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>>> provideGetAllLessonRequestHandlerProvider;

    private Provider<SavedRequestsSender<ChangeCompletionRequest>> provideSavedCompletionRequestsSenderProvider;

    private Provider<SavedRequestsSender<ChangeLevelRequest>> provideSavedRequestSendersProvider;

    /**
     * Manager over the saved completion and level senders; getSavedRequestSendersManager returns
     * it.
     */
    private Provider<SavedRequestSendersManager> provideSavedRequestSendersManagerProvider;

    /**
     * Stores the seven inputs that are used after construction, then runs initialize followed by
     * initialize2. That order is required: initialize2 passes fields that initialize assigned,
     * such as provideAppDatabaseProvider, provideMainStorageProvider and
     * provideLibraryRepositoryProvider, and a factory handed a field before its assignment would
     * hold null. DoubleCheck delays each wrapped object's creation until its first get, so
     * construction mostly wires providers together.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        InnovativeModule innovativeModuleParam, NetworkModule networkModuleParam,
        StoregesModule storegesModuleParam, RepositoryModule repositoryModuleParam,
        CompletionRepositoryModule completionRepositoryModuleParam,
        LibraryRepositoryModule libraryRepositoryModuleParam,
        AllLessonsDataModule allLessonsDataModuleParam,
        PathsRepositoryModule pathsRepositoryModuleParam,
        NewestRepositoryModule newestRepositoryModuleParam,
        AssignmentsDataModule assignmentsDataModuleParam, DataModule dataModuleParam,
        MappersModule mappersModuleParam, DatabaseModule databaseModuleParam,
        LogicModule logicModuleParam, DownloadingModule downloadingModuleParam,
        WordBankModule wordBankModuleParam, LevelsModule levelsModuleParam,
        MyPathwaysModule myPathwaysModuleParam, LoggerModule loggerModuleParam,
        PresentationModule presentationModuleParam, MarketingModule marketingModuleParam,
        AudioModule audioModuleParam, CoreComponent coreComponentParam,
        AudioPlayerComponent audioPlayerComponentParam) {
      this.coreComponent = coreComponentParam;
      this.audioPlayerComponent = audioPlayerComponentParam;
      this.audioModule = audioModuleParam;
      this.innovativeModule = innovativeModuleParam;
      this.presentationModule = presentationModuleParam;
      this.dataModule = dataModuleParam;
      this.mappersModule = mappersModuleParam;
      initialize(applicationModuleParam, innovativeModuleParam, networkModuleParam, storegesModuleParam, repositoryModuleParam, completionRepositoryModuleParam, libraryRepositoryModuleParam, allLessonsDataModuleParam, pathsRepositoryModuleParam, newestRepositoryModuleParam, assignmentsDataModuleParam, dataModuleParam, mappersModuleParam, databaseModuleParam, logicModuleParam, downloadingModuleParam, wordBankModuleParam, levelsModuleParam, myPathwaysModuleParam, loggerModuleParam, presentationModuleParam, marketingModuleParam, audioModuleParam, coreComponentParam, audioPlayerComponentParam);
      initialize2(applicationModuleParam, innovativeModuleParam, networkModuleParam, storegesModuleParam, repositoryModuleParam, completionRepositoryModuleParam, libraryRepositoryModuleParam, allLessonsDataModuleParam, pathsRepositoryModuleParam, newestRepositoryModuleParam, assignmentsDataModuleParam, dataModuleParam, mappersModuleParam, databaseModuleParam, logicModuleParam, downloadingModuleParam, wordBankModuleParam, levelsModuleParam, myPathwaysModuleParam, loggerModuleParam, presentationModuleParam, marketingModuleParam, audioModuleParam, coreComponentParam, audioPlayerComponentParam);
    }

    /**
     * Assigns the first part of the provider graph. Each line passes the current values of earlier
     * fields into a factory, so the order of the lines is a dependency order: moving a line above
     * the assignment of a provider it uses would pass null. Core-component adapters are created
     * just before their first use, for example getAppContextProvider just ahead of the database.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final InnovativeModule innovativeModuleParam, final NetworkModule networkModuleParam,
        final StoregesModule storegesModuleParam, final RepositoryModule repositoryModuleParam,
        final CompletionRepositoryModule completionRepositoryModuleParam,
        final LibraryRepositoryModule libraryRepositoryModuleParam,
        final AllLessonsDataModule allLessonsDataModuleParam,
        final PathsRepositoryModule pathsRepositoryModuleParam,
        final NewestRepositoryModule newestRepositoryModuleParam,
        final AssignmentsDataModule assignmentsDataModuleParam, final DataModule dataModuleParam,
        final MappersModule mappersModuleParam, final DatabaseModule databaseModuleParam,
        final LogicModule logicModuleParam, final DownloadingModule downloadingModuleParam,
        final WordBankModule wordBankModuleParam, final LevelsModule levelsModuleParam,
        final MyPathwaysModule myPathwaysModuleParam, final LoggerModule loggerModuleParam,
        final PresentationModule presentationModuleParam,
        final MarketingModule marketingModuleParam, final AudioModule audioModuleParam,
        final CoreComponent coreComponentParam,
        final AudioPlayerComponent audioPlayerComponentParam) {
      // The language and account adapters are created first, because nearly every factory below
      // takes one or both of them.
      this.getLanguageProvider = new GetLanguageProvider(coreComponentParam);
      this.getCacheProvider = new GetCacheProvider(coreComponentParam);
      this.getAccountProvider = new GetAccountProvider(coreComponentParam);
      this.getBuildSettingsProvider = new GetBuildSettingsProvider(coreComponentParam);
      // The factory receives the account and build-settings adapters themselves, not values read
      // from them.
      this.provideInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideInterceptorFactory.create(networkModuleParam, getAccountProvider, getBuildSettingsProvider));
      this.getSubscriptionInterceptorProvider = new GetSubscriptionInterceptorProvider(coreComponentParam);
      this.getGoogleSubscriptionInterceptorProvider = new GetGoogleSubscriptionInterceptorProvider(coreComponentParam);
      this.getLoggerProvider = new GetLoggerProvider(coreComponentParam);
      this.getRequestToLogProvider = new GetRequestToLogProvider(coreComponentParam);
      // The entity-to-pathway mapper is set this early because the syncer needs it, the syncer
      // feeds the pathways interceptor, and the OkHttp client needs that interceptor.
      this.provideEntityToMyPathwayMapperProvider = DoubleCheck.provider(RepositoryModule_ProvideEntityToMyPathwayMapperFactory.create(repositoryModuleParam));
      this.getAppContextProvider = new GetAppContextProvider(coreComponentParam);
      // The database is built from the app context adapter, which is why that adapter is assigned
      // on the line above.
      this.provideAppDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(databaseModuleParam, getAppContextProvider));
      this.provideMyPathwaysDaoProvider = DoubleCheck.provider(MyPathwaysModule_ProvideMyPathwaysDaoFactory.create(myPathwaysModuleParam, provideAppDatabaseProvider));
      this.provideToEntitityMapperProvider = DoubleCheck.provider(MyPathwaysModule_ProvideToEntitityMapperFactory.create(myPathwaysModuleParam, getAccountProvider, getLanguageProvider));
      // The local saver is built from the my-pathways DAO, the to-entity mapper, the account and
      // the language, so those are assigned on the lines above.
      this.provideMyPathwaysLocalSaverProvider = DoubleCheck.provider(MyPathwaysModule_ProvideMyPathwaysLocalSaverFactory.create(myPathwaysModuleParam, provideMyPathwaysDaoProvider, provideToEntitityMapperProvider, getAccountProvider, getLanguageProvider));
      this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(coreComponentParam);
      // Stores pathways that were added but not yet synced, backed by the core component's
      // SharedPreferences and keyed through the account and language providers.
      this.provideAddedNotSyncedProvider = DoubleCheck.provider(MyPathwaysModule_ProvideAddedNotSyncedFactory.create(myPathwaysModuleParam, getSharedPreferencesProvider, getAccountProvider, getLanguageProvider));
      this.provideSyncerProvider = DoubleCheck.provider(MyPathwaysModule_ProvideSyncerFactory.create(myPathwaysModuleParam, provideEntityToMyPathwayMapperProvider, provideMyPathwaysLocalSaverProvider, provideMyPathwaysDaoProvider, provideAddedNotSyncedProvider, getLoggerProvider, getAccountProvider, getLanguageProvider));
      // Must come after the syncer and before the OkHttp client, because it sits between the two
      // in the wiring.
      this.providePathwaysInterceptorProvider = DoubleCheck.provider(MyPathwaysModule_ProvidePathwaysInterceptorFactory.create(myPathwaysModuleParam, getLoggerProvider, getRequestToLogProvider, provideSyncerProvider));
      this.provideKeyNotRecognizedErrorHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideKeyNotRecognizedErrorHandlerFactory.create(networkModuleParam, getLoggerProvider, getAccountProvider, getAppContextProvider));
      // The interceptor wraps the error handler assigned on the line above, and both are in place
      // before the OkHttp client is built.
      this.provideKeyNotRecognizedInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideKeyNotRecognizedInterceptorFactory.create(networkModuleParam, getLoggerProvider, provideKeyNotRecognizedErrorHandlerProvider));
      this.getLoggerInterceptorProvider = new GetLoggerInterceptorProvider(coreComponentParam);
      this.getX509TrustManagerProvider = new GetX509TrustManagerProvider(coreComponentParam);
      this.getSSLSocketFactoryProvider = new GetSSLSocketFactoryProvider(coreComponentParam);
      // Every input of the API client has to be assigned by this point: the okhttp cache, six
      // interceptor providers, and the trust manager and socket factory.
      this.provideAPIOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideAPIOkHttpClientFactory.create(networkModuleParam, getCacheProvider, provideInterceptorProvider, getSubscriptionInterceptorProvider, getGoogleSubscriptionInterceptorProvider, providePathwaysInterceptorProvider, provideKeyNotRecognizedInterceptorProvider, getLoggerInterceptorProvider, getX509TrustManagerProvider, getSSLSocketFactoryProvider));
      this.provideInnovativeRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideInnovativeRetrofitFactory.create(networkModuleParam, getLanguageProvider, provideAPIOkHttpClientProvider));
      this.provideAllLessonDAOProvider = DoubleCheck.provider(DatabaseModule_ProvideAllLessonDAOFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      // InnovativeAPI and, on the next line, MyPathwaysAPI are both created from the one Retrofit
      // singleton, so they share its base setup and OkHttp client.
      this.provideInnovativeAPIProvider = DoubleCheck.provider(NetworkModule_ProvideInnovativeAPIFactory.create(networkModuleParam, provideInnovativeRetrofitProvider));
      this.provideMyPathwaysAPIProvider = DoubleCheck.provider(MyPathwaysModule_ProvideMyPathwaysAPIFactory.create(myPathwaysModuleParam, provideInnovativeRetrofitProvider));
      this.getInternetConnectionServiceProvider = new GetInternetConnectionServiceProvider(coreComponentParam);
      this.provideLessonsDetailsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideLessonsDetailsDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      this.provideFromLessonDetailsToEntityMapperProvider = DoubleCheck.provider(MappersModule_ProvideFromLessonDetailsToEntityMapperFactory.create(mappersModuleParam));
      this.provideFromEntityToLessonDetailsMapperProvider = DoubleCheck.provider(MappersModule_ProvideFromEntityToLessonDetailsMapperFactory.create(mappersModuleParam));
      // The lesson details repository combines the network API, the internet connection service,
      // the details DAO and both details mappers, and it is keyed by the account and language.
      this.provideLessonDetailsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLessonDetailsRepositoryFactory.create(repositoryModuleParam, getInternetConnectionServiceProvider, provideLessonsDetailsDaoProvider, provideInnovativeAPIProvider, getAccountProvider, getLanguageProvider, provideFromLessonDetailsToEntityMapperProvider, provideFromEntityToLessonDetailsMapperProvider));
      // Path source from the API, the account and the internet connection service; the cache and
      // downloaded-path handlers below are all built around it.
      this.providePathDataSourceProvider = DoubleCheck.provider(PathsRepositoryModule_ProvidePathDataSourceFactory.create(pathsRepositoryModuleParam, provideInnovativeAPIProvider, getAccountProvider, getInternetConnectionServiceProvider));
      this.providePathDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePathDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      this.provideLibraryDAOProvider = DoubleCheck.provider(DatabaseModule_ProvideLibraryDAOFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      this.provideLevelsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideLevelsDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      this.provideCompletedDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCompletedDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      // The completion updater reads the completed-lessons DAO, so the DAO on the line above must
      // exist first.
      this.provideLibraryCompletionUpdaterProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideLibraryCompletionUpdaterFactory.create(libraryRepositoryModuleParam, getLanguageProvider, getAccountProvider, provideCompletedDaoProvider));
      this.provideLibraryEntityToModelMapperProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideLibraryEntityToModelMapperFactory.create(libraryRepositoryModuleParam));
      this.provideMyPathwayToLibraryItemMapperProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideMyPathwayToLibraryItemMapperFactory.create(libraryRepositoryModuleParam));
      // Takes the entity-to-pathway and pathway-to-item mappers, whose types chain MyPathwayEntity
      // to MyPathway to LibraryItem, matching this provider's MyPathwayEntity-to-LibraryItem type.
      this.provideMyPathwayEntityToLibraryItemMapperProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideMyPathwayEntityToLibraryItemMapperFactory.create(libraryRepositoryModuleParam, provideEntityToMyPathwayMapperProvider, provideMyPathwayToLibraryItemMapperProvider));
      // The item fetcher draws on three DAOs, library, my pathways and levels, plus the completion
      // updater and two mappers; the path cache, the downloaded path source, the library
      // repository and the my-pathways repository all depend on it.
      this.provideLibraryItemFetcherProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideLibraryItemFetcherFactory.create(libraryRepositoryModuleParam, provideLibraryDAOProvider, provideMyPathwaysDaoProvider, provideLevelsDaoProvider, provideLibraryCompletionUpdaterProvider, provideLibraryEntityToModelMapperProvider, provideMyPathwayEntityToLibraryItemMapperProvider, getAccountProvider, getLanguageProvider));
      this.provideAssignmentsEntitiesDaoProvider = DoubleCheck.provider(AssignmentsDataModule_ProvideAssignmentsEntitiesDaoFactory.create(assignmentsDataModuleParam, provideAppDatabaseProvider));
      this.provideFromEntitiesMapperProvider = DoubleCheck.provider(AssignmentsDataModule_ProvideFromEntitiesMapperFactory.create(assignmentsDataModuleParam));
      this.provideToEntitiesMapperProvider = DoubleCheck.provider(AssignmentsDataModule_ProvideToEntitiesMapperFactory.create(assignmentsDataModuleParam, getAccountProvider, getLanguageProvider));
      // The assignments DAO wraps the entities DAO and both assignment mappers, so those are
      // assigned on the three lines above.
      this.provideAssignmentsDaoProvider = DoubleCheck.provider(AssignmentsDataModule_ProvideAssignmentsDaoFactory.create(assignmentsDataModuleParam, provideAssignmentsEntitiesDaoProvider, getAccountProvider, getLanguageProvider, provideFromEntitiesMapperProvider, provideToEntitiesMapperProvider));
      this.provideLessonShortInfoToEntityMapperProvider = DoubleCheck.provider(RepositoryModule_ProvideLessonShortInfoToEntityMapperFactory.create(repositoryModuleParam, getLanguageProvider, getAccountProvider));
      this.provideEntityToLessonShortInfoMapperProvider = DoubleCheck.provider(RepositoryModule_ProvideEntityToLessonShortInfoMapperFactory.create(repositoryModuleParam));
      // The path cache needs the item fetcher and the assignments DAO, so it comes after both. It
      // also takes the completed DAO and both lesson short info mappers.
      this.providePathCacheProvider = DoubleCheck.provider(PathsRepositoryModule_ProvidePathCacheFactory.create(pathsRepositoryModuleParam, providePathDaoProvider, provideLibraryItemFetcherProvider, provideAssignmentsDaoProvider, getAccountProvider, getLanguageProvider, provideLessonShortInfoToEntityMapperProvider, provideEntityToLessonShortInfoMapperProvider, provideCompletedDaoProvider));
      this.provideCachablePathRequestHandlerProvider = DoubleCheck.provider(PathsRepositoryModule_ProvideCachablePathRequestHandlerFactory.create(pathsRepositoryModuleParam, providePathDataSourceProvider, providePathCacheProvider));
      this.providePathCacheFirstRequestHandlerProvider = DoubleCheck.provider(PathsRepositoryModule_ProvidePathCacheFirstRequestHandlerFactory.create(pathsRepositoryModuleParam, providePathDataSourceProvider, providePathCacheProvider));
      // The device and SD storages are built from identical inputs and differ only in the factory
      // that creates them.
      this.provideDeviceLessonsStorageProvider = DoubleCheck.provider(StoregesModule_ProvideDeviceLessonsStorageFactory.create(storegesModuleParam, getAppContextProvider, getLanguageProvider, getAccountProvider, getLoggerProvider));
      this.provideSDLessonsStorageProvider = DoubleCheck.provider(StoregesModule_ProvideSDLessonsStorageFactory.create(storegesModuleParam, getAppContextProvider, getLanguageProvider, getAccountProvider, getLoggerProvider));
      this.provideUrlBuilderProvider = DoubleCheck.provider(LogicModule_ProvideUrlBuilderFactory.create(logicModuleParam, getLanguageProvider, getAccountProvider));
      this.provideDeviceLessonsManagerProvider = DoubleCheck.provider(StoregesModule_ProvideDeviceLessonsManagerFactory.create(storegesModuleParam, provideDeviceLessonsStorageProvider, provideLessonDetailsRepositoryProvider, provideUrlBuilderProvider));
      this.provideSDLessonsManagerProvider = DoubleCheck.provider(StoregesModule_ProvideSDLessonsManagerFactory.create(storegesModuleParam, provideSDLessonsStorageProvider, provideLessonDetailsRepositoryProvider, provideUrlBuilderProvider));
      this.getPreferencesProvider = new GetPreferencesProvider(coreComponentParam);
      // The main storage has to follow both lesson managers, which in turn follow the lesson
      // details repository and the URL helper.
      this.provideMainStorageProvider = DoubleCheck.provider(StoregesModule_ProvideMainStorageFactory.create(storegesModuleParam, getAppContextProvider, provideDeviceLessonsStorageProvider, provideSDLessonsStorageProvider, provideDeviceLessonsManagerProvider, provideSDLessonsManagerProvider, getPreferencesProvider, getLoggerProvider));
      // The downloaded path source needs the main storage, so it cannot move above the previous
      // line.
      this.provideDownloadedPathDataSourceProvider = DoubleCheck.provider(PathsRepositoryModule_ProvideDownloadedPathDataSourceFactory.create(pathsRepositoryModuleParam, provideInnovativeAPIProvider, providePathDaoProvider, provideCompletedDaoProvider, provideLibraryItemFetcherProvider, getAccountProvider, getLanguageProvider, getInternetConnectionServiceProvider, provideMainStorageProvider, provideEntityToLessonShortInfoMapperProvider));
      this.provideCachablePathDataSourceProvider = DoubleCheck.provider(PathsRepositoryModule_ProvideCachablePathDataSourceFactory.create(pathsRepositoryModuleParam, providePathDataSourceProvider, providePathCacheProvider));
      // The refresh handler takes the cacheble path source, the downloaded path source and the
      // internet connection service.
      this.provideRefreshDownloadedPathRequestHandlerProvider = DoubleCheck.provider(PathsRepositoryModule_ProvideRefreshDownloadedPathRequestHandlerFactory.create(pathsRepositoryModuleParam, provideCachablePathDataSourceProvider, provideDownloadedPathDataSourceProvider, getInternetConnectionServiceProvider));
      // The paths repository receives all four path handlers; the cache-then-origin and
      // cache-first handlers share one cache with the cacheble source.
      this.providePathsRepositoryProvider = DoubleCheck.provider(PathsRepositoryModule_ProvidePathsRepositoryFactory.create(pathsRepositoryModuleParam, provideCachablePathRequestHandlerProvider, providePathCacheFirstRequestHandlerProvider, provideDownloadedPathDataSourceProvider, provideRefreshDownloadedPathRequestHandlerProvider));
      this.libraryEntityToMyPathwayProvider = DoubleCheck.provider(MyPathwaysModule_LibraryEntityToMyPathwayFactory.create(myPathwaysModuleParam, getAccountProvider, getLanguageProvider));
      this.provideLibraryModelToEntityMapperProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideLibraryModelToEntityMapperFactory.create(libraryRepositoryModuleParam, getLanguageProvider, getAccountProvider));
      // The my-pathways repository ties together the API, two DAOs, the item fetcher, three
      // mappers, the completed DAO, the added-not-synced store and the local saver, so it follows
      // all of them.
      this.provideMyPathwaysRepositoryProvider = DoubleCheck.provider(MyPathwaysModule_ProvideMyPathwaysRepositoryFactory.create(myPathwaysModuleParam, provideMyPathwaysAPIProvider, provideMyPathwaysDaoProvider, provideLibraryDAOProvider, provideLibraryItemFetcherProvider, libraryEntityToMyPathwayProvider, provideEntityToMyPathwayMapperProvider, provideLibraryModelToEntityMapperProvider, getInternetConnectionServiceProvider, provideCompletedDaoProvider, getAccountProvider, getLanguageProvider, provideAddedNotSyncedProvider, provideMyPathwaysLocalSaverProvider));
      this.providePlaylistRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePlaylistRepositoryFactory.create(repositoryModuleParam, provideInnovativeAPIProvider, getInternetConnectionServiceProvider, getAccountProvider));
      this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSubscriptionRepositoryFactory.create(repositoryModuleParam, provideInnovativeAPIProvider, getInternetConnectionServiceProvider));
      this.provideTimeTrackingRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTimeTrackingRepositoryFactory.create(repositoryModuleParam, provideInnovativeAPIProvider, getInternetConnectionServiceProvider, getAccountProvider));
      // The completion change handler writes through the API and also receives the completed DAO.
      this.provideChangeCompletionRequestHandlerProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideChangeCompletionRequestHandlerFactory.create(completionRepositoryModuleParam, provideInnovativeAPIProvider, getAccountProvider, getLanguageProvider, provideCompletedDaoProvider, getInternetConnectionServiceProvider));
      // This storage is keyed by the app context, the account and the language; the stored
      // completion handler and, later, the level handlers and senders use it.
      this.provideUnsuccessfulRequestsStorageProvider = DoubleCheck.provider(RepositoryModule_ProvideUnsuccessfulRequestsStorageFactory.create(repositoryModuleParam, getAppContextProvider, getAccountProvider, getLanguageProvider));
      // Wraps the change handler with the unsuccessful requests storage; the completion repository
      // uses this stored form, not the plain handler.
      this.provideStoredChangeCompletionRequestHandlerProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideStoredChangeCompletionRequestHandlerFactory.create(completionRepositoryModuleParam, provideChangeCompletionRequestHandlerProvider, provideUnsuccessfulRequestsStorageProvider));
      this.provideGetCompletedLessonsRequestHandlerProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideGetCompletedLessonsRequestHandlerFactory.create(completionRepositoryModuleParam, provideInnovativeAPIProvider, getAccountProvider, getInternetConnectionServiceProvider));
      this.provideCompletedLessonToEntityMapperProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideCompletedLessonToEntityMapperFactory.create(completionRepositoryModuleParam, getAccountProvider, getLanguageProvider));
      this.provideEntityToCompletedLessonMapperProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideEntityToCompletedLessonMapperFactory.create(completionRepositoryModuleParam));
      // Completed-lessons cache over the completed DAO, with mappers in both directions and the
      // logger.
      this.provideCompletedLessonsCacheProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideCompletedLessonsCacheFactory.create(completionRepositoryModuleParam, provideCompletedDaoProvider, getAccountProvider, getLanguageProvider, provideCompletedLessonToEntityMapperProvider, provideEntityToCompletedLessonMapperProvider, getLoggerProvider));
      // The cacheble and cache-first handlers on this line and the next share the same network
      // handler and cache singletons.
      this.provideGetCompletedLessonsCachebleRequestHandlerProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideGetCompletedLessonsCachebleRequestHandlerFactory.create(completionRepositoryModuleParam, provideGetCompletedLessonsRequestHandlerProvider, provideCompletedLessonsCacheProvider));
      this.provideCacheFirstCompletedRepositoryProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideCacheFirstCompletedRepositoryFactory.create(completionRepositoryModuleParam, provideGetCompletedLessonsRequestHandlerProvider, provideCompletedLessonsCacheProvider));
      // The completion repository takes the DAO, the stored change handler and both read handlers.
      this.provideCompletedRepositoryProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideCompletedRepositoryFactory.create(completionRepositoryModuleParam, provideCompletedDaoProvider, getAccountProvider, getLanguageProvider, provideStoredChangeCompletionRequestHandlerProvider, provideGetCompletedLessonsCachebleRequestHandlerProvider, provideCacheFirstCompletedRepositoryProvider));
      this.provideLibraryCacheProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideLibraryCacheFactory.create(libraryRepositoryModuleParam, provideLibraryDAOProvider, getAccountProvider, getLanguageProvider, provideLibraryEntityToModelMapperProvider, provideLibraryModelToEntityMapperProvider, provideLibraryCompletionUpdaterProvider, getLoggerProvider));
      // The library request handler also takes the completed-lessons handler, the
      // completed-lessons cache and the completion updater, so loading the library reaches
      // completion data as well.
      this.provideGetLibraryRequestHandlerProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideGetLibraryRequestHandlerFactory.create(libraryRepositoryModuleParam, provideInnovativeAPIProvider, getAccountProvider, getInternetConnectionServiceProvider, provideGetCompletedLessonsRequestHandlerProvider, provideCompletedLessonsCacheProvider, provideLibraryCompletionUpdaterProvider));
      this.provideGetCachableLibraryRequestHandlerProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideGetCachableLibraryRequestHandlerFactory.create(libraryRepositoryModuleParam, provideGetLibraryRequestHandlerProvider, provideLibraryCacheProvider));
      // The cache-then-origin and try-origin-then-cache handlers wrap the same network handler and
      // library cache; the cache-first and refresh-once handlers are added in initialize2 over the
      // same pair.
      this.provideTryOriginThenCacheRequestHandlerProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideTryOriginThenCacheRequestHandlerFactory.create(libraryRepositoryModuleParam, provideGetLibraryRequestHandlerProvider, provideLibraryCacheProvider));
      // The library repository receives the cache, two of the wrapped handlers and the item
      // fetcher; the downloaded paths fetcher in initialize2 depends on it.
      this.provideLibraryRepositoryProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideLibraryRepositoryFactory.create(libraryRepositoryModuleParam, provideLibraryCacheProvider, provideGetCachableLibraryRequestHandlerProvider, provideTryOriginThenCacheRequestHandlerProvider, provideLibraryItemFetcherProvider));
      this.provideWordOfTheDayDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideWordOfTheDayDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      this.provideWordOfTheDayRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWordOfTheDayRepositoryFactory.create(repositoryModuleParam, provideInnovativeAPIProvider, getInternetConnectionServiceProvider, provideWordOfTheDayDaoProvider, getLanguageProvider, getAccountProvider));
      this.provideILEventsManagerProvider = DoubleCheck.provider(LogicModule_ProvideILEventsManagerFactory.create(logicModuleParam));
      this.provideWBPreferencesProvider = DoubleCheck.provider(WordBankModule_ProvideWBPreferencesFactory.create(wordBankModuleParam, getSharedPreferencesProvider));
      this.provideWordBankLoggerProvider = DoubleCheck.provider(WordBankModule_ProvideWordBankLoggerFactory.create(wordBankModuleParam, provideWBPreferencesProvider, getAccountProvider));
      // Comes from the application module with no other inputs, so it is ready for the log tracker
      // on the next line.
      this.provideMainLogicProvider = DoubleCheck.provider(ApplicationModule_ProvideMainLogicFactory.create(applicationModuleParam));
      this.provideLogTrackerProvider = DoubleCheck.provider(LogicModule_ProvideLogTrackerFactory.create(logicModuleParam, getAppContextProvider, provideMainLogicProvider, getLanguageProvider, getAccountProvider));
      this.getAccountManagerProvider = new GetAccountManagerProvider(coreComponentParam);
      // Not cached, so AuthService keeps a provider that may return a new settings object on each
      // get, while getNotificationSettings builds its own through the module.
      this.provideNotificationSettingsProvider = InnovativeModule_ProvideNotificationSettingsFactory.create(innovativeModuleParam, getInternetConnectionServiceProvider, getAccountProvider, getLoggerProvider, getPreferencesProvider);
      // The auth service sits on seven providers: the API, the events owner, the internet
      // connection service, the word bank logger, the log tracker, the account manager and the
      // notification settings.
      this.provideAuthServiceProvider = DoubleCheck.provider(LogicModule_ProvideAuthServiceFactory.create(logicModuleParam, provideInnovativeAPIProvider, provideILEventsManagerProvider, getInternetConnectionServiceProvider, provideWordBankLoggerProvider, provideLogTrackerProvider, getAccountManagerProvider, provideNotificationSettingsProvider));
      this.getLanguageManagerProvider = new GetLanguageManagerProvider(coreComponentParam);
      // The purchase service takes the language manager, the logger and the app context; the
      // subscriptions store in initialize2 depends on it.
      this.providePurchaseServiceProvider = DoubleCheck.provider(LogicModule_ProvidePurchaseServiceFactory.create(logicModuleParam, getLanguageManagerProvider, getLoggerProvider, getAppContextProvider));
      // This provider and the two on the next lines are assigned here, but initialize2 is where
      // they are first used, by the lesson downloader.
      this.provideLessonSizeEstimatorProvider = DoubleCheck.provider(DownloadingModule_ProvideLessonSizeEstimatorFactory.create(downloadingModuleParam));
      this.getFileDownloaderProvider = new GetFileDownloaderProvider(coreComponentParam);
      this.provideDownloadingFilesFilterProvider = DoubleCheck.provider(DownloadingModule_ProvideDownloadingFilesFilterFactory.create(downloadingModuleParam));
    }

    /**
     * Assigns the rest of the provider graph and depends on fields that initialize has already
     * assigned, including the database, the main storage, the API, the repositories and the
     * purchase and auth services.
     */
    private void initialize2(final ApplicationModule applicationModuleParam,
        final InnovativeModule innovativeModuleParam, final NetworkModule networkModuleParam,
        final StoregesModule storegesModuleParam, final RepositoryModule repositoryModuleParam,
        final CompletionRepositoryModule completionRepositoryModuleParam,
        final LibraryRepositoryModule libraryRepositoryModuleParam,
        final AllLessonsDataModule allLessonsDataModuleParam,
        final PathsRepositoryModule pathsRepositoryModuleParam,
        final NewestRepositoryModule newestRepositoryModuleParam,
        final AssignmentsDataModule assignmentsDataModuleParam, final DataModule dataModuleParam,
        final MappersModule mappersModuleParam, final DatabaseModule databaseModuleParam,
        final LogicModule logicModuleParam, final DownloadingModule downloadingModuleParam,
        final WordBankModule wordBankModuleParam, final LevelsModule levelsModuleParam,
        final MyPathwaysModule myPathwaysModuleParam, final LoggerModule loggerModuleParam,
        final PresentationModule presentationModuleParam,
        final MarketingModule marketingModuleParam, final AudioModule audioModuleParam,
        final CoreComponent coreComponentParam,
        final AudioPlayerComponent audioPlayerComponentParam) {
      // The downloading DAO comes from the shared database, and the downloading queue on the next
      // line is built on it.
      this.provideDownloadingLessonDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideDownloadingLessonDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      this.provideDownloadingQueueProvider = DoubleCheck.provider(DownloadingModule_ProvideDownloadingQueueFactory.create(downloadingModuleParam, getAccountProvider, getLanguageProvider, provideDownloadingLessonDaoProvider));
      // The lesson downloader combines the size estimator, the file downloader, the files filter,
      // the queue, the main storage, the lesson details repository, the URL helper, the account,
      // the internet connection service and the logger.
      this.provideLessonDownloaderProvider = DoubleCheck.provider(DownloadingModule_ProvideLessonDownloaderFactory.create(downloadingModuleParam, getAppContextProvider, provideLessonSizeEstimatorProvider, getFileDownloaderProvider, provideDownloadingFilesFilterProvider, getLanguageProvider, provideDownloadingQueueProvider, provideMainStorageProvider, provideLessonDetailsRepositoryProvider, provideUrlBuilderProvider, getAccountProvider, provideUrlBuilderProvider, getInternetConnectionServiceProvider, getLoggerProvider));
      // The fetcher needs the library and my-pathways repositories from initialize together with
      // the main storage.
      this.provideDownloadedPathsFetcherProvider = DoubleCheck.provider(StoregesModule_ProvideDownloadedPathsFetcherFactory.create(storegesModuleParam, provideMainStorageProvider, provideLibraryRepositoryProvider, provideMyPathwaysRepositoryProvider, getInternetConnectionServiceProvider));
      this.provideLessonsManagerProvider = DoubleCheck.provider(StoregesModule_ProvideLessonsManagerFactory.create(storegesModuleParam, provideMainStorageProvider));
      // A single session controller built from the account. The word bank, the levels manager and
      // the refresh-once library handler all take this same instance.
      this.provideRequestsSessionControllerProvider = DoubleCheck.provider(NetworkModule_ProvideRequestsSessionControllerFactory.create(networkModuleParam, getAccountProvider));
      // The lessons mover must follow the lesson downloader and the downloaded paths fetcher,
      // which it takes as inputs.
      this.provideLessonsMoverProvider = DoubleCheck.provider(StoregesModule_ProvideLessonsMoverFactory.create(storegesModuleParam, provideLessonDownloaderProvider, provideMainStorageProvider, provideDownloadedPathsFetcherProvider, getLoggerProvider));
      this.provideSessionKeysLoggerModuleProvider = DoubleCheck.provider(LoggerModule_ProvideSessionKeysLoggerModuleFactory.create(loggerModuleParam, getAccountProvider, getBuildSettingsProvider, getLanguageProvider, getInternetConnectionServiceProvider));
      // The Gson adapter is created here, right before the first factory that uses it.
      this.getGsonProvider = new GetGsonProvider(coreComponentParam);
      // The offline word bank and the word bank cache both persist through the main storage and
      // Gson.
      this.provideWBOfflineProvider = DoubleCheck.provider(WordBankModule_ProvideWBOfflineFactory.create(wordBankModuleParam, provideMainStorageProvider, getGsonProvider));
      this.provideRequestHandlerProvider = DoubleCheck.provider(WordBankModule_ProvideRequestHandlerFactory.create(wordBankModuleParam, getAccountProvider, getInternetConnectionServiceProvider, provideWordBankLoggerProvider, provideInnovativeAPIProvider));
      this.provideWBCacheProvider = DoubleCheck.provider(WordBankModule_ProvideWBCacheFactory.create(wordBankModuleParam, provideMainStorageProvider, getGsonProvider, getLoggerProvider));
      // The word bank takes the offline store, the request handler, the cache, the word bank
      // logger and preferences, the account and the session controller, so every one of them is
      // assigned above.
      this.provideWordBankProvider = DoubleCheck.provider(WordBankModule_ProvideWordBankFactory.create(wordBankModuleParam, provideWBOfflineProvider, getAppContextProvider, getLoggerProvider, provideInnovativeAPIProvider, provideWordBankLoggerProvider, provideWBPreferencesProvider, getAccountProvider, provideRequestHandlerProvider, provideWBCacheProvider, provideRequestsSessionControllerProvider));
      // The studying timer has to exist before the studying timer logic on the next line, which
      // wraps it together with the events owner and the account.
      this.provideStudyingTimerProvider = DoubleCheck.provider(LogicModule_ProvideStudyingTimerFactory.create(logicModuleParam, provideTimeTrackingRepositoryProvider, getInternetConnectionServiceProvider, getPreferencesProvider, getGsonProvider, getAccountProvider));
      this.provideStudyingTimerLogicProvider = DoubleCheck.provider(LogicModule_ProvideStudyingTimerLogicFactory.create(logicModuleParam, provideStudyingTimerProvider, provideILEventsManagerProvider, getAccountProvider));
      this.provideRateEventsObserverProvider = DoubleCheck.provider(PresentationModule_ProvideRateEventsObserverFactory.create(presentationModuleParam, getPreferencesProvider));
      // The short audio player is cached per component, unlike the media service connection and
      // media player manager, which the audio module supplies on each call.
      this.getShortAudioPlayerProvider = DoubleCheck.provider(AudioModule_GetShortAudioPlayerFactory.create(audioModuleParam, getAppContextProvider));
      this.provideEmailVerificatorProvider = DoubleCheck.provider(InnovativeModule_ProvideEmailVerificatorFactory.create(innovativeModuleParam, getAccountProvider, provideInnovativeAPIProvider, getInternetConnectionServiceProvider));
      this.getSubscriptionProvider = new GetSubscriptionProvider(coreComponentParam);
      this.getUpgradeSliderItemsProvider = DoubleCheck.provider(MarketingModule_GetUpgradeSliderItemsProviderFactory.create(marketingModuleParam, getAppContextProvider, getLanguageProvider));
      this.getSubscriptionIDsProvider = DoubleCheck.provider(MarketingModule_GetSubscriptionIDsFactory.create(marketingModuleParam, getLanguageProvider));
      // The subscriptions store needs the subscription IDs from the previous line, plus the
      // purchase and auth services from initialize.
      this.getSubscriptionsStoreProvider = DoubleCheck.provider(MarketingModule_GetSubscriptionsStoreFactory.create(marketingModuleParam, getAppContextProvider, getSubscriptionIDsProvider, getLanguageProvider, providePurchaseServiceProvider, getLoggerProvider, provideAuthServiceProvider, getAccountProvider));
      // The products provider combines the upgrade slider items, the subscriptions store, the
      // subscription and the subscription IDs.
      this.getAppProductsProvider = DoubleCheck.provider(MarketingModule_GetAppProductsProviderFactory.create(marketingModuleParam, getUpgradeSliderItemsProvider, getSubscriptionsStoreProvider, getSubscriptionProvider, getSubscriptionIDsProvider));
      this.getAppCampaignRequestHandlerProvider = DoubleCheck.provider(MarketingModule_GetAppCampaignRequestHandlerFactory.create(marketingModuleParam, provideInnovativeAPIProvider, getAccountProvider, getInternetConnectionServiceProvider));
      // The campaigns provider uses the products provider and the campaign request handler, so
      // both are assigned above it.
      this.getCampaignsProvider = DoubleCheck.provider(MarketingModule_GetCampaignsProviderFactory.create(marketingModuleParam, getAppProductsProvider, getSubscriptionProvider, getLanguageProvider, getAppCampaignRequestHandlerProvider));
      this.getCampaignsStatusStorageProvider = DoubleCheck.provider(MarketingModule_GetCampaignsStatusStorageFactory.create(marketingModuleParam, getAppContextProvider, getAccountProvider, getLanguageProvider));
      // The campaign dialogs manager is the end of the marketing chain; getting it builds every
      // marketing object above it that it reaches.
      this.getCampaignsManagerProvider = DoubleCheck.provider(MarketingModule_GetCampaignsManagerFactory.create(marketingModuleParam, getLoggerProvider, getSubscriptionProvider, getCampaignsProvider, getCampaignsStatusStorageProvider));
      // The lesson short info repository uses the path DAO and both lesson short info mappers;
      // MyAssignmentsFragment receives it.
      this.provideLessonShortInfoRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLessonShortInfoRepositoryFactory.create(repositoryModuleParam, providePathDaoProvider, getLanguageProvider, getAccountProvider, provideLessonShortInfoToEntityMapperProvider, provideEntityToLessonShortInfoMapperProvider));
      this.provideGetLevelsRequestHandlerProvider = DoubleCheck.provider(LevelsModule_ProvideGetLevelsRequestHandlerFactory.create(levelsModuleParam, getInternetConnectionServiceProvider, provideInnovativeAPIProvider, getAccountProvider));
      this.provideUserLevelToEntityMapperProvider = DoubleCheck.provider(LevelsModule_ProvideUserLevelToEntityMapperFactory.create(levelsModuleParam, getAccountProvider, getLanguageProvider));
      this.provideUserLevelFromEntityMapperProvider = DoubleCheck.provider(LevelsModule_ProvideUserLevelFromEntityMapperFactory.create(levelsModuleParam));
      // The levels cache reads the levels, completed and assignments DAOs through two level
      // mappers.
      this.provideUserLevelsCacheProvider = DoubleCheck.provider(LevelsModule_ProvideUserLevelsCacheFactory.create(levelsModuleParam, provideLevelsDaoProvider, getAccountProvider, getLanguageProvider, provideCompletedDaoProvider, provideAssignmentsDaoProvider, provideUserLevelToEntityMapperProvider, provideUserLevelFromEntityMapperProvider, getLoggerProvider));
      this.provideChangeLevelRequestHandlerProvider = DoubleCheck.provider(LevelsModule_ProvideChangeLevelRequestHandlerFactory.create(levelsModuleParam, provideInnovativeAPIProvider, getInternetConnectionServiceProvider, getAccountProvider, getPreferencesProvider));
      // The levels manager combines the get and change handlers, the levels cache, the
      // unsuccessful requests storage, the logger, the preferences and the session controller.
      this.provideLevelsManagerProvider = DoubleCheck.provider(LevelsModule_ProvideLevelsManagerFactory.create(levelsModuleParam, provideGetLevelsRequestHandlerProvider, provideUserLevelsCacheProvider, provideChangeLevelRequestHandlerProvider, provideUnsuccessfulRequestsStorageProvider, getLoggerProvider, getPreferencesProvider, provideRequestsSessionControllerProvider));
      // Picasso is built with the same trust manager and socket factory adapters as the API OkHttp
      // client.
      this.providePicassoProvider = DoubleCheck.provider(DownloadingModule_ProvidePicassoFactory.create(downloadingModuleParam, getAppContextProvider, getX509TrustManagerProvider, getSSLSocketFactoryProvider));
      this.provideCacheFirstRequestHandlerProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideCacheFirstRequestHandlerFactory.create(libraryRepositoryModuleParam, provideGetLibraryRequestHandlerProvider, provideLibraryCacheProvider));
      // Only this library handler takes the session controller; the cache-first handler on the
      // previous line uses the same network handler and cache without it.
      this.provideCacheFirstAndRefreshOncePerSessionRequestHandlerProvider = DoubleCheck.provider(LibraryRepositoryModule_ProvideCacheFirstAndRefreshOncePerSessionRequestHandlerFactory.create(libraryRepositoryModuleParam, provideGetLibraryRequestHandlerProvider, provideLibraryCacheProvider, provideRequestsSessionControllerProvider));
      this.provideRequestHandlerProvider2 = DoubleCheck.provider(NewestRepositoryModule_ProvideRequestHandlerFactory.create(newestRepositoryModuleParam, provideInnovativeAPIProvider, getAccountProvider, getInternetConnectionServiceProvider));
      this.provideNewestDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNewestDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      this.provideToEntityMapperProvider = DoubleCheck.provider(NewestRepositoryModule_ProvideToEntityMapperFactory.create(newestRepositoryModuleParam, getAccountProvider, getLanguageProvider));
      this.provideFromEntityMapperProvider = DoubleCheck.provider(NewestRepositoryModule_ProvideFromEntityMapperFactory.create(newestRepositoryModuleParam));
      // The newest-lessons cache uses the newest DAO and both newest mappers, which are assigned
      // on the three lines above.
      this.provideCacheProvider = DoubleCheck.provider(NewestRepositoryModule_ProvideCacheFactory.create(newestRepositoryModuleParam, provideNewestDaoProvider, getAccountProvider, getLanguageProvider, provideToEntityMapperProvider, provideFromEntityMapperProvider, getLoggerProvider));
      this.provideAllLessonEntityToModelMapperProvider = DoubleCheck.provider(AllLessonsDataModule_ProvideAllLessonEntityToModelMapperFactory.create(allLessonsDataModuleParam));
      this.provideAllLessonToEntityMapperProvider = DoubleCheck.provider(AllLessonsDataModule_ProvideAllLessonToEntityMapperFactory.create(allLessonsDataModuleParam, getLanguageProvider, getAccountProvider));
      // The all-lessons cache reads the all-lessons and completed DAOs; the request handler on the
      // next line reuses the to-entity mapper.
      this.provideAllLessonCacheProvider = DoubleCheck.provider(AllLessonsDataModule_ProvideAllLessonCacheFactory.create(allLessonsDataModuleParam, provideAllLessonDAOProvider, provideCompletedDaoProvider, getAccountProvider, getLanguageProvider, provideAllLessonEntityToModelMapperProvider, provideAllLessonToEntityMapperProvider, getLoggerProvider));
      this.provideGetAllLessonRequestHandlerProvider = DoubleCheck.provider(AllLessonsDataModule_ProvideGetAllLessonRequestHandlerFactory.create(allLessonsDataModuleParam, provideInnovativeAPIProvider, getAccountProvider, getInternetConnectionServiceProvider, provideAllLessonToEntityMapperProvider));
      // Both saved senders take the shared unsuccessful requests storage and the plain change
      // handler for their request type, not a stored wrapper.
      this.provideSavedCompletionRequestsSenderProvider = DoubleCheck.provider(CompletionRepositoryModule_ProvideSavedCompletionRequestsSenderFactory.create(completionRepositoryModuleParam, provideUnsuccessfulRequestsStorageProvider, provideChangeCompletionRequestHandlerProvider));
      this.provideSavedRequestSendersProvider = DoubleCheck.provider(LevelsModule_ProvideSavedRequestSendersFactory.create(levelsModuleParam, provideUnsuccessfulRequestsStorageProvider, provideChangeLevelRequestHandlerProvider));
      // The manager is assigned last because it needs both senders together with the internet
      // connection service, the logger and the account.
      this.provideSavedRequestSendersManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideSavedRequestSendersManagerFactory.create(applicationModuleParam, getInternetConnectionServiceProvider, getLoggerProvider, getAccountProvider, provideSavedCompletionRequestsSenderProvider, provideSavedRequestSendersProvider));
    }

    /**
     * Fills the fragment's fields through injectDashboardFragment.
     */
    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    /**
     * Sets the fonts manager and the lesson downloader on the dialog.
     */
    @Override
    public void inject(DownloadDialogFragment dialog) {
      injectDownloadDialogFragment(dialog);
    }

    /**
     * Sets the paths repository and the lesson short info repository on the fragment.
     */
    @Override
    public void inject(MyAssignmentsFragment myAssignmentsFragment) {
      injectMyAssignmentsFragment(myAssignmentsFragment);
    }

    /**
     * This fragment has no injected members, so the call returns without changing it; the two word
     * bank fragments are handled the same way.
     */
    @Override
    public void inject(WordOfTheDayFragment wordOfTheDayFragment) {
      // This class has no dependencies. 
    }

    @Override
    public void inject(WordBankLabelsFragment wordBankLabelsFragment) {
      // This class has no dependencies. 
    }

    /**
     * Sets only the internet connection service.
     */
    @Override
    public void inject(OfflineLessonsFragment offlineLessonsFragment) {
      injectOfflineLessonsFragment(offlineLessonsFragment);
    }

    @Override
    public void inject(WordBankWordsFragment wordBankWordsFragment) {
      // This class has no dependencies. 
    }

    /**
     * Forwards to the core component on every call and throws a NullPointerException if it returns
     * null; every getter here that wraps a coreComponent call in checkNotNullFromComponent behaves
     * the same way.
     */
    @Override
    public Context getAppContext() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAppContext());
    }

    @Override
    public TimeUtil getTimeUtil() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getTimeUtil());
    }

    @Override
    public Preferences getPreferences() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getPreferences());
    }

    @Override
    public Logger getLogger() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getLogger());
    }

    @Override
    public Account getAccount() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAccount());
    }

    /**
     * Returns the component-wide singleton; the first call builds the parts of the marketing chain
     * it depends on, including the subscriptions store and the purchase and auth services.
     */
    @Override
    public AppProductsProvider getAppProductsProvider() {
      return getAppProductsProvider.get();
    }

    /**
     * Returns the singleton that DashboardFragment also receives when it is injected.
     */
    @Override
    public CampaignDialogsManager getCampaignsManager() {
      return getCampaignsManagerProvider.get();
    }

    @Override
    public CampaignsProvider getCampaignsProvider() {
      return getCampaignsProvider.get();
    }

    @Override
    public CampaignsStatusStorage getCampaignsStatusStorage() {
      return getCampaignsStatusStorageProvider.get();
    }

    @Override
    public Subscription getSubscription() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getSubscription());
    }

    @Override
    public SubscriptionsStore getSubscriptionsStore() {
      return getSubscriptionsStoreProvider.get();
    }

    @Override
    public BuildSettings getBuildSettings() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getBuildSettings());
    }

    @Override
    public Language getLanguage() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getLanguage());
    }

    @Override
    public AccountManager getAccountManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAccountManager());
    }

    /**
     * Returns the same database instance that every DAO provider in this component was built from.
     */
    @Override
    public AppDatabase getAppDatabase() {
      return provideAppDatabaseProvider.get();
    }

    @Override
    public InternetConnectionService getInternetConnectionService() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getInternetConnectionService());
    }

    /**
     * The first call builds Retrofit, the API OkHttp client and its interceptors, and through the
     * pathways interceptor also the syncer and the database.
     */
    @Override
    public InnovativeAPI getInnovativeAPI() {
      return provideInnovativeAPIProvider.get();
    }

    @Override
    public AllLessonDao getAllLessonDao() {
      return provideAllLessonDAOProvider.get();
    }

    @Override
    public Permissions getPermissions() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getPermissions());
    }

    @Override
    public LoggerInterceptor getLoggerInterceptor() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getLoggerInterceptor());
    }

    /**
     * Returns the core component's client, not the API client that this component's Retrofit uses.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getOkHttpClient());
    }

    /**
     * Singleton built in initialize2; DashboardFragment receives the same instance.
     */
    @Override
    public SessionKeysLogger getSessionKeysLogger() {
      return provideSessionKeysLoggerModuleProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getSharedPreferences());
    }

    @Override
    public CompletionRepository getCompletionRepository() {
      return provideCompletedRepositoryProvider.get();
    }

    /**
     * Returns the bare network source, without the cache wrappers that the paths repository uses.
     */
    @Override
    public RequestHandler<GetPathRequest, Path> getPathRequestHandler() {
      return providePathDataSourceProvider.get();
    }

    /**
     * Returns the same cache singleton that the three path handlers read and write.
     */
    @Override
    public com.telnezo.jp.core.data.request_handler.Cache<GetPathRequest, Path> getPathCache() {
      return providePathCacheProvider.get();
    }

    @Override
    public PathsRepository getPathsRepository() {
      return providePathsRepositoryProvider.get();
    }

    @Override
    public DownloadedPathsFetcher getDownloadedPathsFetcher() {
      return provideDownloadedPathsFetcherProvider.get();
    }

    @Override
    public MyPathwaysRepository getMyPathwaysRepository() {
      return provideMyPathwaysRepositoryProvider.get();
    }

    @Override
    public MyPathwaysAPI getMyPathwaysAPI() {
      return provideMyPathwaysAPIProvider.get();
    }

    @Override
    public AssetsAudioPlayer getAssetsAudioPlayer() {
      return Preconditions.checkNotNullFromComponent(audioPlayerComponent.getAssetsAudioPlayer());
    }

    @Override
    public AudioPlayer getAudioPlayer() {
      return Preconditions.checkNotNullFromComponent(audioPlayerComponent.getAudioPlayer());
    }

    @Override
    public HttpDiskCacheProxy getHttpDiskCacheProxy() {
      return Preconditions.checkNotNullFromComponent(audioPlayerComponent.getHttpDiskCacheProxy());
    }

    @Override
    public HttpProxyCacheServer getHttpProxyCacheServer() {
      return Preconditions.checkNotNullFromComponent(audioPlayerComponent.getHttpProxyCacheServer());
    }

    @Override
    public SimpleCache getMediaCache() {
      return Preconditions.checkNotNullFromComponent(audioPlayerComponent.getMediaCache());
    }

    /**
     * The first call builds both saved senders, their request handlers and the shared unsuccessful
     * requests storage.
     */
    @Override
    public SavedRequestSendersManager getSavedRequestSendersManager() {
      return provideSavedRequestSendersManagerProvider.get();
    }

    @Override
    public SavedRequestsSender<ChangeCompletionRequest> getCompletionSavedRequestsSender() {
      return provideSavedCompletionRequestsSenderProvider.get();
    }

    @Override
    public RefreshOncePerSessionFlowableRH<GetLibraryRequest, List<LibraryItem>> getCacheFirstAndRefreshOncePerSessionRequestHandler(
        ) {
      return provideCacheFirstAndRefreshOncePerSessionRequestHandlerProvider.get();
    }

    /**
     * Returns this component's Retrofit, which InnovativeAPI and MyPathwaysAPI are built from;
     * getRetrofit returns a different one.
     */
    @Override
    public Retrofit getInnovativeAPIRetrofit() {
      return provideInnovativeRetrofitProvider.get();
    }

    @Override
    public UrlHelper getUrlHelper() {
      return provideUrlBuilderProvider.get();
    }

    /**
     * Returns the same downloader instance that DownloadDialogFragment receives and that the
     * lessons mover is built on.
     */
    @Override
    public DownloadLessonService getLessonDownloader() {
      return provideLessonDownloaderProvider.get();
    }

    @Override
    public UserLevelManager getUserLevelManager() {
      return provideLevelsManagerProvider.get();
    }

    @Override
    public CacheFirstRH<GetLibraryRequest, List<LibraryItem>> getLibraryCacheFirstRequestHandler() {
      return provideCacheFirstRequestHandlerProvider.get();
    }

    @Override
    public GoogleSubscriptionInterceptor getGoogleSubscriptionInterceptor() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getGoogleSubscriptionInterceptor());
    }

    @Override
    public SubscriptionInterceptor getSubscriptionInterceptor() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getSubscriptionInterceptor());
    }

    /**
     * Returns the core component's Retrofit, not the one this component builds for InnovativeAPI.
     */
    @Override
    public Retrofit getRetrofit() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getRetrofit());
    }

    @Override
    public ShortAudioPlayer getShortAudioPlayer() {
      return getShortAudioPlayerProvider.get();
    }

    @Override
    public LanguageManager getLanguageManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getLanguageManager());
    }

    @Override
    public TimeTrackingRepository getTimeTrackingRepository() {
      return provideTimeTrackingRepositoryProvider.get();
    }

    @Override
    public Resources getResources() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getResources());
    }

    @Override
    public RateEventsObserver getRateEventsObserver() {
      return provideRateEventsObserverProvider.get();
    }

    @Override
    public StudyingTimer getStudyingTimer() {
      return provideStudyingTimerProvider.get();
    }

    @Override
    public StudyingTimerLogic getStudyingTimerLogic() {
      return provideStudyingTimerLogicProvider.get();
    }

    /**
     * Returns the CurrentLessonHolder that the log tracker was built with.
     */
    @Override
    public CurrentLessonHolder getLessonHolder() {
      return provideMainLogicProvider.get();
    }

    @Override
    public SubscriptionRepository getSubscriptionRepository() {
      return provideSubscriptionRepositoryProvider.get();
    }

    @Override
    public RequestToLog getRequestToLog() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getRequestToLog());
    }

    @Override
    public WordOfTheDayRepository getWordOfTheDayRepository() {
      return provideWordOfTheDayRepositoryProvider.get();
    }

    @Override
    public PlaylistRepository getPlaylistRepository() {
      return providePlaylistRepositoryProvider.get();
    }

    @Override
    public EventsOwner getILEventsOwner() {
      return provideILEventsManagerProvider.get();
    }

    @Override
    public WBLogger getWordBankLogger() {
      return provideWordBankLoggerProvider.get();
    }

    @Override
    public EmailVerificator getEmailVerificator() {
      return provideEmailVerificatorProvider.get();
    }

    @Override
    public LogTracker getLogTracker() {
      return provideLogTrackerProvider.get();
    }

    @Override
    public AuthService getAuthService() {
      return provideAuthServiceProvider.get();
    }

    @Override
    public PurchaseService getPurchaseService() {
      return providePurchaseServiceProvider.get();
    }

    /**
     * This getter and getDownloadFileService both forward to coreComponent.getFileDownloader(), so
     * they return whatever that one call returns.
     */
    @Override
    public FileDownloader getFileDownloader() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getFileDownloader());
    }

    @Override
    public FileDownloader getDownloadFileService() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getFileDownloader());
    }

    @Override
    public HttpManager getHttpManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getHttpManager());
    }

    @Override
    public X509TrustManager getX509TrustManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getX509TrustManager());
    }

    @Override
    public FontsManager getFontsManager() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getFontsManager());
    }

    @Override
    public Cache getCache() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getCache());
    }

    @Override
    public BottomMenuController getBottomMenuController() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getBottomMenuController());
    }

    @Override
    public TempMediaStorage getTempVideoStorage() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getTempVideoStorage());
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getSSLSocketFactory());
    }

    @Override
    public WordBank getWordBank() {
      return provideWordBankProvider.get();
    }

    /**
     * Not cached here: each call runs the audio module again with the core component's app
     * context.
     */
    @Override
    public MediaServiceConnection provideMediaServiceConnection() {
      return AudioModule_ProvideMediaServiceConnectionFactory.provideMediaServiceConnection(audioModule, Preconditions.checkNotNullFromComponent(coreComponent.getAppContext()));
    }

    /**
     * Like the previous method, it calls into the audio module on each invocation, here with the
     * app context and the logger.
     */
    @Override
    public MediaPlayerManager getMediaPlayerManager() {
      return AudioModule_GetMediaPlayerManagerFactory.getMediaPlayerManager(audioModule, Preconditions.checkNotNullFromComponent(coreComponent.getAppContext()), Preconditions.checkNotNullFromComponent(coreComponent.getLogger()));
    }

    /**
     * Forwards a primitive, so no null check applies; getTimeCaching below behaves the same way.
     */
    @Override
    public long getCacheAmount() {
      return coreComponent.getCacheAmount();
    }

    @Override
    public int getTimeCaching() {
      return coreComponent.getTimeCaching();
    }

    /**
     * Calls into the module on each invocation with values read from the core component. Nothing
     * here makes the result the same object that AuthService gets from its own uncached provider.
     */
    @Override
    public NotificationSettings getNotificationSettings() {
      return InnovativeModule_ProvideNotificationSettingsFactory.provideNotificationSettings(innovativeModule, Preconditions.checkNotNullFromComponent(coreComponent.getInternetConnectionService()), Preconditions.checkNotNullFromComponent(coreComponent.getAccount()), Preconditions.checkNotNullFromComponent(coreComponent.getLogger()), Preconditions.checkNotNullFromComponent(coreComponent.getPreferences()));
    }

    /**
     * Returns the bare library network handler, without any of the four cache wrappers built
     * around it.
     */
    @Override
    public RequestHandler<GetLibraryRequest, List<LibraryItem>> getLibraryRequestHandler() {
      return provideGetLibraryRequestHandlerProvider.get();
    }

    @Override
    public com.telnezo.jp.core.data.request_handler.Cache<GetLibraryRequest, List<LibraryItem>> getLibraryCache(
        ) {
      return provideLibraryCacheProvider.get();
    }

    @Override
    public LibraryRepository getLibraryRepository() {
      return provideLibraryRepositoryProvider.get();
    }

    /**
     * Returns the newest-lessons handler stored in the field with the numeric suffix.
     */
    @Override
    public RequestHandler<GetNewestRequest, List<NewestLesson>> getNewestRequestHandler() {
      return provideRequestHandlerProvider2.get();
    }

    @Override
    public com.telnezo.jp.core.data.request_handler.Cache<GetNewestRequest, List<NewestLesson>> getNewestCache(
        ) {
      return provideCacheProvider.get();
    }

    /**
     * Returns entity lists, not AllLessonItem models, so callers have to map them themselves.
     */
    @Override
    public FlowableCache<GetAllLessonsRequest, List<AllLessonEntity>> getAllLessonsCache() {
      return provideAllLessonCacheProvider.get();
    }

    @Override
    public RequestHandler<GetAllLessonsRequest, List<AllLessonEntity>> getAllLessonsRequestHandler(
        ) {
      return provideGetAllLessonRequestHandlerProvider.get();
    }

    @Override
    public Gson getGson() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getGson());
    }

    @Override
    public RequestsSessionController getRequestsSessionController() {
      return provideRequestsSessionControllerProvider.get();
    }

    /**
     * Returns the main storage that the downloader, the lessons manager, the lessons mover and the
     * word bank stores are built on.
     */
    @Override
    public Storage getMainStorage() {
      return provideMainStorageProvider.get();
    }

    @Override
    public LessonsManager getLessonsManager() {
      return provideLessonsManagerProvider.get();
    }

    @Override
    public LessonsMover getLessonMover() {
      return provideLessonsMoverProvider.get();
    }

    @Override
    public RequestHandler<GetDownloadedPathRequest, Path> getDownloadedPathRequestHandler() {
      return provideDownloadedPathDataSourceProvider.get();
    }

    /**
     * Picasso is built with the same TLS trust manager and socket factory as the API OkHttp
     * client.
     */
    @Override
    public Picasso getPicasso() {
      return providePicassoProvider.get();
    }

    @Override
    public AppCampaignRequestHandler getAppCampaignRequestHandler() {
      return getAppCampaignRequestHandlerProvider.get();
    }

    @Override
    public LessonDetailsRepository getLessonDetailsRepository() {
      return provideLessonDetailsRepositoryProvider.get();
    }

    /**
     * Sets seven members through the fragment's members injector. The verificator, session keys
     * logger, auth service and campaigns manager are component singletons, while the internet
     * service, build settings and subscription are read from the core component at injection time.
     * It returns the same instance, which the caller here ignores.
     */
    @CanIgnoreReturnValue
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectEmailVerificator(instance, provideEmailVerificatorProvider.get());
      DashboardFragment_MembersInjector.injectSessionKeysLogger(instance, provideSessionKeysLoggerModuleProvider.get());
      DashboardFragment_MembersInjector.injectInternetConnectionService(instance, Preconditions.checkNotNullFromComponent(coreComponent.getInternetConnectionService()));
      DashboardFragment_MembersInjector.injectBuildSettings(instance, Preconditions.checkNotNullFromComponent(coreComponent.getBuildSettings()));
      DashboardFragment_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
      DashboardFragment_MembersInjector.injectSubscription(instance, Preconditions.checkNotNullFromComponent(coreComponent.getSubscription()));
      DashboardFragment_MembersInjector.injectCampaignsManager(instance, getCampaignsManagerProvider.get());
      return instance;
    }

    /**
     * The fonts manager is read from the core component at injection time; the downloader is the
     * component singleton.
     */
    @CanIgnoreReturnValue
    private DownloadDialogFragment injectDownloadDialogFragment(DownloadDialogFragment instance) {
      DownloadDialogFragment_MembersInjector.injectFontsManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getFontsManager()));
      DownloadDialogFragment_MembersInjector.injectDownloader(instance, provideLessonDownloaderProvider.get());
      return instance;
    }

    /**
     * Both repositories are component singletons, so every injected fragment shares them.
     */
    @CanIgnoreReturnValue
    private MyAssignmentsFragment injectMyAssignmentsFragment(MyAssignmentsFragment instance) {
      MyAssignmentsFragment_MembersInjector.injectPathRepository(instance, providePathsRepositoryProvider.get());
      MyAssignmentsFragment_MembersInjector.injectLessonRepository(instance, provideLessonShortInfoRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the internet connection service is injected, read from the core component at the moment
     * of injection.
     */
    @CanIgnoreReturnValue
    private OfflineLessonsFragment injectOfflineLessonsFragment(OfflineLessonsFragment instance) {
      OfflineLessonsFragment_MembersInjector.injectInet(instance, Preconditions.checkNotNullFromComponent(coreComponent.getInternetConnectionService()));
      return instance;
    }

    /**
     * Not cached: each call asks DataModule for a DAO from the shared database singleton.
     */
    private MyAssignmentsDao myAssignmentsDao() {
      return DataModule_ProvideDaoFactory.provideDao(dataModule, provideAppDatabaseProvider.get());
    }

    /**
     * Builds the to-entity mapper through the mappers module on every call, with the account and
     * language read from the core component at that moment.
     */
    private Mapper<MyAssignment, MyAssignmentEntity> mapperOfMyAssignmentAndMyAssignmentEntity() {
      return MappersModule_ProvideMyAssignmentToEntityMapper$innovative_googleReleaseFactory.provideMyAssignmentToEntityMapper$innovative_googleRelease(mappersModule, Preconditions.checkNotNullFromComponent(coreComponent.getAccount()), Preconditions.checkNotNullFromComponent(coreComponent.getLanguage()));
    }

    /**
     * Assembled on every call from a new DAO call, the account, the language and both mappers.
     * This component keeps no reference to the result, so two calls are not tied to one object
     * here.
     */
    @Override
    public GetMyAssignmentsCache getMyAssignmentsCache() {
      return PresentationModule_ProvideMyAssignmentsCacheFactory.provideMyAssignmentsCache(presentationModule, myAssignmentsDao(), Preconditions.checkNotNullFromComponent(coreComponent.getAccount()), Preconditions.checkNotNullFromComponent(coreComponent.getLanguage()), MappersModule_ProvideMyAssignmentFromEntityMapper$innovative_googleReleaseFactory.provideMyAssignmentFromEntityMapper$innovative_googleRelease(mappersModule), mapperOfMyAssignmentAndMyAssignmentEntity());
    }

    /**
     * Also built on every call, from the InnovativeAPI singleton together with the internet
     * service, preferences and account read from the core component.
     */
    @Override
    public RequestHandler<GetMyAssignmentsRequest, MyAssignmentsUpdate> getMyAssignmentsRequestHandler(
        ) {
      return PresentationModule_ProvideMyAssignmentsRequestHandlerFactory.provideMyAssignmentsRequestHandler(presentationModule, provideInnovativeAPIProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.getInternetConnectionService()), Preconditions.checkNotNullFromComponent(coreComponent.getPreferences()), Preconditions.checkNotNullFromComponent(coreComponent.getAccount()));
    }

    /**
     * Turns the core component's getter into a Provider; get forwards on every call without
     * caching and throws a NullPointerException if the core component returns null. Every
     * Get...Provider class below has this same shape.
     */
    public static final class GetLanguageProvider implements Provider<Language> {
      private final CoreComponent coreComponent;

      public GetLanguageProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Language get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getLanguage());
      }
    }

    /**
     * Supplies the okhttp Cache that only the API OkHttp client factory receives.
     */
    public static final class GetCacheProvider implements Provider<Cache> {
      private final CoreComponent coreComponent;

      public GetCacheProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Cache get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getCache());
      }
    }

    /**
     * The most widely shared adapter; factories across almost every module are handed this one
     * instance.
     */
    public static final class GetAccountProvider implements Provider<Account> {
      private final CoreComponent coreComponent;

      public GetAccountProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Account get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getAccount());
      }
    }

    /**
     * Used by the request interceptor and the session keys logger factories.
     */
    public static final class GetBuildSettingsProvider implements Provider<BuildSettings> {
      private final CoreComponent coreComponent;

      public GetBuildSettingsProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public BuildSettings get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getBuildSettings());
      }
    }

    /**
     * This adapter and the Google one below feed the API OkHttp client, and the component's own
     * getters return the same core objects.
     */
    public static final class GetSubscriptionInterceptorProvider implements Provider<SubscriptionInterceptor> {
      private final CoreComponent coreComponent;

      public GetSubscriptionInterceptorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public SubscriptionInterceptor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getSubscriptionInterceptor());
      }
    }

    public static final class GetGoogleSubscriptionInterceptorProvider implements Provider<GoogleSubscriptionInterceptor> {
      private final CoreComponent coreComponent;

      public GetGoogleSubscriptionInterceptorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public GoogleSubscriptionInterceptor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getGoogleSubscriptionInterceptor());
      }
    }

    /**
     * Handed to most caches, storages and managers that log, and to the syncer and pathways
     * interceptor.
     */
    public static final class GetLoggerProvider implements Provider<Logger> {
      private final CoreComponent coreComponent;

      public GetLoggerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Logger get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getLogger());
      }
    }

    /**
     * Used only by the pathways interceptor factory in this component.
     */
    public static final class GetRequestToLogProvider implements Provider<RequestToLog> {
      private final CoreComponent coreComponent;

      public GetRequestToLogProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RequestToLog get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getRequestToLog());
      }
    }

    /**
     * Needed before the database can be built; the storages, log tracker, purchase service,
     * downloader, Picasso and marketing objects also use it.
     */
    public static final class GetAppContextProvider implements Provider<Context> {
      private final CoreComponent coreComponent;

      public GetAppContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getAppContext());
      }
    }

    /**
     * Backs the added-not-synced store and the word bank preferences.
     */
    public static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponent coreComponent;

      public GetSharedPreferencesProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getSharedPreferences());
      }
    }

    /**
     * Feeds the logger interceptor into the API OkHttp client.
     */
    public static final class GetLoggerInterceptorProvider implements Provider<LoggerInterceptor> {
      private final CoreComponent coreComponent;

      public GetLoggerInterceptorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LoggerInterceptor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getLoggerInterceptor());
      }
    }

    /**
     * Shared by the API OkHttp client and Picasso.
     */
    public static final class GetX509TrustManagerProvider implements Provider<X509TrustManager> {
      private final CoreComponent coreComponent;

      public GetX509TrustManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public X509TrustManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getX509TrustManager());
      }
    }

    /**
     * Shared by the API OkHttp client and Picasso, paired with the trust manager adapter above.
     */
    public static final class GetSSLSocketFactoryProvider implements Provider<SSLSocketFactory> {
      private final CoreComponent coreComponent;

      public GetSSLSocketFactoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public SSLSocketFactory get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getSSLSocketFactory());
      }
    }

    /**
     * Given to nearly every network-backed handler, so connectivity is always read through the
     * core component.
     */
    public static final class GetInternetConnectionServiceProvider implements Provider<InternetConnectionService> {
      private final CoreComponent coreComponent;

      public GetInternetConnectionServiceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public InternetConnectionService get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getInternetConnectionService());
      }
    }

    /**
     * Used by the main storage, notification settings, studying timer, rate events observer, level
     * handlers and levels manager.
     */
    public static final class GetPreferencesProvider implements Provider<Preferences> {
      private final CoreComponent coreComponent;

      public GetPreferencesProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Preferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getPreferences());
      }
    }

    /**
     * Used only by the auth service factory.
     */
    public static final class GetAccountManagerProvider implements Provider<AccountManager> {
      private final CoreComponent coreComponent;

      public GetAccountManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AccountManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getAccountManager());
      }
    }

    /**
     * Used only by the purchase service factory.
     */
    public static final class GetLanguageManagerProvider implements Provider<LanguageManager> {
      private final CoreComponent coreComponent;

      public GetLanguageManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LanguageManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getLanguageManager());
      }
    }

    /**
     * Used only by the lesson downloader factory; getFileDownloader and getDownloadFileService
     * bypass this adapter and call the core component directly.
     */
    public static final class GetFileDownloaderProvider implements Provider<FileDownloader> {
      private final CoreComponent coreComponent;

      public GetFileDownloaderProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public FileDownloader get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getFileDownloader());
      }
    }

    /**
     * Assigned in initialize2, just before the word bank and studying timer factories that use it.
     */
    public static final class GetGsonProvider implements Provider<Gson> {
      private final CoreComponent coreComponent;

      public GetGsonProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getGson());
      }
    }

    /**
     * Used by the products provider, the campaigns provider and the campaign dialogs manager.
     */
    public static final class GetSubscriptionProvider implements Provider<Subscription> {
      private final CoreComponent coreComponent;

      public GetSubscriptionProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Subscription get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.getSubscription());
      }
    }
  }
}
