/*
 * Downloads queued lessons on one background thread, one lesson at a time, with each lesson's
 * files fetched in parallel on a fixed thread pool. downloadLesson and unsuspendDownloads put
 * lessons into the DownloadingQueue and start the thread if none is running. For each lesson, the
 * runnable loads its details, estimates its size and checks free space. It then streams the
 * lesson's files through FileDownloadMapper, which sums the byte counts every half second into the
 * lesson and pushes each update to the queue. A DownloadInterrupter made for each lesson is shared
 * by the mappers, the filter and the queue callbacks: emptying the queue or removing the current
 * lesson interrupts it, and an error stored in it reaches the weakly held error listener.
 */
package com.telnezo.jp.services.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.rits.cloning.Cloner
import com.telnezo.jp.R
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.networking.downloading.DownloadInterrupter
import com.telnezo.jp.core.data.networking.downloading.FileDownloader
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.exceptions.NoFreeSpaceException
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonFile
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.download.lessons.DownloadingFilesFilter
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import com.telnezo.jp.domain.services.download.lessons.LessonSizeEstimator
import com.telnezo.jp.domain.services.download.lessons.OnDownloadingErrorListener
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.mb

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.apache.commons.io.FileUtils

/**
 * Acts both as the service and as a listener of its own queue, so queue edits made elsewhere come
 * back through onQueueChanged.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class DownloadLessonServiceImpl(

    private val context: Context,
    private val estimator: LessonSizeEstimator,
    private val storage: Storage,
    private val downloader: FileDownloader,
    private val downloadingFilesFilter: DownloadingFilesFilter,
    private val language: Language,
    override val queue: DownloadingQueue,
    private val lessonDetailsRepository: LessonDetailsRepository,
    private val urlBuilder: UrlHelper,
    private val account: Account,
    private val connectionService: InternetConnectionService,
    private val logger: Logger

) : DownloadLessonService, DownloadingQueueListener {

    /**
     * Files of one lesson fetched at the same time. The thread pool is sized once, from the value
     * at construction.
     */
    override var countOfParallelDownloads: Int = PARALLEL_DOWNLOADS

    override fun subscribeOnDownloadingErrors(listener: OnDownloadingErrorListener) {
        // Held weakly, so this service does not keep the listener alive; once it is collected,
        // errors are only logged.
        errorListener = WeakReference(listener)
    }

    override fun unsubscribeOnDownloadingErrors() {
        errorListener = null
    }

    /**
     * Kept so the queue, which holds its listeners weakly, keeps calling this service.
     */
    private val queueSubscription: DownloadingQueue.Unsubscriber = queue.subscribe(this)

    /**
     * Turns each lesson file into a stream of byte counts; totalBytes is shared by every file of
     * one lesson, so files running in parallel add into one counter.
     */
    private class FileDownloadMapper(
        val service: DownloadLessonServiceImpl,
        val downloadingLesson: DownloadingLesson,
        val totalBytes: AtomicLong
    ) : Function<LessonFile, Observable<Int>> {
        override fun apply(file: LessonFile): Observable<Int> {
            service.logger.debug("Start downloading file \n ($file)")
            // An interrupted lesson maps the file to a single 0 and never touches disk;
            // interrupter must already be set by the runnable.
            return if (service.interrupter!!.isInterrupted()) {
                Observable.just(0)
            } else {
                // The file name on disk is made from the URL as the server gives it.
                val dest = service.storage.lessonsStorage
                    .getFileForLessonFile(downloadingLesson.pathId, downloadingLesson.lessonId, file)

                // Relative URLs become full URLs first. PDF URLs then get the account key as
                // well.
                var url = service.urlBuilder.addBaseUrlIfNecessary(file.URL)

                // Only PDF files get the key, and only after the base URL has been added.
                if (file is PdfFile) {
                    url = service.urlBuilder.addAPIKey(url)
                }

                // Chunk sizes are collected in 500 ms windows and summed, so the queue is updated
                // about twice a second per file rather than on every chunk; a window with no
                // chunks yields an empty list, which sums to 0 and still sends an update.
                service.downloader.downloadToFile(url, dest, service.interrupter!!)
                    .subscribeOn(service.scheduler)
                    .buffer(NOTIFY_TIME_MS, TimeUnit.MILLISECONDS)
                    .map(BufferSumMapper(this))
                    .doOnComplete(SaveCompleteAction(this, dest, file))
            }
        }
    }

    private class BufferSumMapper(private val parent: FileDownloadMapper) : Function<List<Int>, Int> {
        override fun apply(t: List<Int>): Int {
            var sum = 0
            for (i in t) {
                sum += i
            }

            // addAndGet is atomic because several files' windows finish on pool threads at the
            // same time; for example, a total of 1000 and a window sum of 500 set downloadedBites
            // to 1500.
            parent.downloadingLesson.downloadedBites = parent.totalBytes.addAndGet(sum.toLong())

            // Notify
            parent.service.queue.updateItem(parent.downloadingLesson)
            return sum
        }
    }

    private class SaveCompleteAction(
        private val parent: FileDownloadMapper,
        private val file: File,
        private val lessonFile: LessonFile
    ) : Action {
        override fun run() {
            parent.service.logger.info("File saved as ${file.absolutePath}")
            // Runs only when the file completes. Because the files are deep clones, this rewrites
            // the clone's URL, not the stored lesson details.
            lessonFile.URL = file.absolutePath
        }
    }

    /**
     * Drops the remaining files once the lesson is interrupted, before they reach the mapper.
     */
    private class LessonFilter(private val service: DownloadLessonServiceImpl) : Predicate<LessonFile> {
        override fun test(t: LessonFile) =
            !service.interrupter!!.isInterrupted()
    }


    /**
     * The pool size is read once here; changing countOfParallelDownloads later only changes how
     * many files flatMap runs at once.
     */
    private val executor = Executors.newFixedThreadPool(countOfParallelDownloads)
    private val scheduler = Schedulers.from(executor)

    private val disposables = CompositeDisposable()
    /**
     * Holds the job from the latest downloadLessons call; a later call replaces it.
     */
    private var loadingJob: Job? = null
    /**
     * Read by onQueueChanged, which may run on another thread, to tell whether the lesson being
     * downloaded was removed.
     */
    private var currentLesson: DownloadingLesson? = null
    private var thread: Thread? = null
    private var interrupter: DownloadInterrupter? = null
    private var errorListener: WeakReference<OnDownloadingErrorListener>? = null

    // Downloads queued lessons one after another until the queue has no more active lessons
    private val downloadRunnable = Runnable {
        // The outer loop restarts after any exception and ends only through the locked check at
        // its bottom.
        while (true) {
            try {
                while (true) {
                    currentLesson = queue.getCurrentActiveItem()
                    // The inner loop stops once the queue has no active lesson.
                    val lesson = currentLesson ?: break
                    showDownloadNotification(lesson)
                    // A fresh interrupter per lesson keeps an interruption of the previous lesson
                    // from stopping this one.
                    interrupter = DownloadInterrupter()

                    runBlocking { downloadDownloadingLesson(lesson) }

                    // A lesson removed while downloading, whether stopped by the user or cleared
                    // for lack of space, is already gone from the queue, so it is not deleted a
                    // second time.
                    if (!queue.getItems().contains(lesson)) {
                        continue
                    }
                    // A suspended lesson stays queued, and the queue moves past it; any other
                    // lesson has finished and is removed.
                    if (lesson.isSuspended) {
                        queue.getNextActiveItem()
                    } else {
                        queue.deleteCurrentAndGetNext()
                    }
                }
                // Cancel the download notification once the queue is empty
                notificationManager.cancel(NOTIFICATION_ID)
                interrupter?.interrupt()
            } catch (e: Exception) {
                logger.log("Error while downloading lesson: " + e.message)
                e.printStackTrace()
                continue
            }
            // The error is checked on the last lesson's interrupter after the inner loop ends, so
            // the listener hears of it only once no active lesson is left.
            if (interrupter?.isThereError() == true) {
                disposables.clear()
                loadingJob?.cancel()
                val throwable = interrupter!!.error!!
                handleDownloadError(throwable)
            }
            // This uses the same lock as startDownloadThread. A lesson added just before the check
            // is found here; one added after it sees thread == null and starts a new thread.
            synchronized(this@DownloadLessonServiceImpl) {
                if (queue.getCurrentActiveItem() == null) {
                    thread = null
                    return@Runnable
                }
            }
        }
    }

    /**
     * Kept, like queueSubscription: lessons suspended for lack of a connection resume when it comes
     * back. Declared after the fields startDownloadThread uses, since the first check runs at once
     * on another thread.
     */
    private val connectionSubscription = connectionService.internetAvailabilityChanges()
        .subscribe { if (it && queue.hasSuspendedItems()) unsuspendDownloads() }

    /**
     * Ends in one of three ways: the lesson is downloaded, it is left suspended in the queue, or
     * the whole queue is cleared with an error.
     */
    private suspend fun downloadDownloadingLesson(lesson: DownloadingLesson) {
        logger.debug("Start downloading lesson \n($lesson)")
        // Without a connection the lesson is suspended and stays queued; unsuspendDownloads
        // resumes it when the connection comes back.
        if (!connectionService.isInternetAvailable()) {
            lesson.isSuspended = true
            queue.updateItem(lesson)
            return
        }
        val details = try {
            // Uses details preloaded by downloadLessons when present; any failure to fetch them is
            // logged and treated like missing details.
            lesson.lessonDetails ?: lessonDetailsRepository.get(lesson.lessonId, lesson.pathId)
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
        if (details == null) {
            lesson.isSuspended = true
            queue.updateItem(lesson)
            return
        }
        lesson.lessonDetails = details
        // The size is recomputed on every attempt, from the account login, the language name and
        // the details.
        lesson.totalBites = estimator.estimate(account.login, language.name, details)
        queue.updateItem(lesson)

        val freeSpace = storage.lessonsStorage.freeSpaceForLessons
        // A 10 MB margin is kept: an estimate of 95 MB with 100 MB free gives 105 > 100, so it
        // fails. The error is set before the interrupt so the runnable sees isThereError; clearing
        // the queue also makes onQueueChanged interrupt.
        if (lesson.totalBites + 10.mb > freeSpace) {
            queue.clearItems()
            interrupter!!.error = NoFreeSpaceException()
            logger.warning("No free space for lesson \n($lesson)")
            interrupter!!.interrupt()
            return
        }

        // The URL rewriting below works on these copies, so the lesson details stay as the server
        // sent them.
        val files = Cloner().deepClone(details).files

        // A new counter per attempt, so downloadedBites starts again from 0 on a retry.
        val currentDownloaded = AtomicLong()
        currentDownloaded.set(0L)

        val downloadFilesFlowable =
            Observable.fromIterable(downloadingFilesFilter.filterFilesForDownloading(files))
                .filter(LessonFilter(this))
                .flatMap(FileDownloadMapper(this, lesson, currentDownloaded), countOfParallelDownloads)

        // Blocks the download thread until every file stream has finished; the values are ignored
        // because progress already reaches the queue in BufferSumMapper.
        downloadFilesFlowable.blockingForEach(IgnoringIntegerConsumer)

        // An interruption arriving during the last file still takes the else branch, so the
        // details are not saved.
        if (!interrupter!!.isInterrupted()) {
            // The details are stored with the server's URLs; LessonsManager maps them to the saved
            // files when the lesson is opened.
            lessonDetailsRepository.update(details)

            logger.debug("Lesson is downloaded")

        } else {
            // A failed file leaves the lesson queued but suspended, so it is not reported as
            // downloaded and unsuspendDownloads can retry it.
            if (interrupter!!.isThereError() && queue.getItems().contains(lesson)) {
                lesson.isSuspended = true
                queue.updateItem(lesson)
            }
            // Reached on cancellation for any reason, including lack of free space or a failed
            // file.
            FileUtils
                .deleteDirectory(storage.lessonsStorage
                    .getLessonDirectory(lesson.pathId, lesson.lessonId))
        }
    }

    private fun handleDownloadError(throwable: Throwable) {
        logger.error("Error while downloading lesson ${throwable.message}")
        throwable.printStackTrace()
        // The listener is told after logging; if it is absent or collected, the error is only
        // logged.
        errorListener?.get()?.onDownloadingError(throwable)
    }

    /**
     * A fixed class name, so every instance subscribes under the same id.
     */
    override val listenerId: String get() = DownloadLessonServiceImpl::class.java.name

    /**
     * Looked up from the context on each access.
     */
    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * One notification names the lesson being downloaded; the runnable cancels it once the queue
     * is empty.
     */
    private fun showDownloadNotification(lesson: DownloadingLesson) {
        // Notification channels exist only from Android O; creating a channel that already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL,
                    context.getString(R.string.download_notification_channel),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(context.getString(R.string.download_notification_title))
            .setContentText("${lesson.lessonNumberInPath}. ${lesson.lessonName}")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // The fixed id makes each lesson's notification replace the previous one, and
        // setOnlyAlertOnce stops the replacements from alerting again.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    @Synchronized
    private fun startDownloadThread() {
        // A thread that has already finished is replaced, even though its reference is still set.
        if (thread == null || !thread!!.isAlive) {
            thread = Thread(downloadRunnable)
            thread!!.start()
        }
    }

    override fun downloadLesson(lessonForDownloading: DownloadingLesson) {
        // The size is estimated when the lesson's turn comes, once its details are loaded.
        queue.addItem(lessonForDownloading)
        startDownloadThread()
    }

    override fun stopDownloadingLessons(lessons: List<Pair<Int, Int>>) {
        // If the current lesson is among those removed, onQueueChanged interrupts its download.
        queue.deleteItems(lessons)
    }

    override fun unsuspendDownloads() {
        queue.unsuspendItems()
        // The thread may have exited once no lesson was active, so it is started again.
        startDownloadThread()
    }

    override fun onQueueChanged(items: MutableList<DownloadingLesson>) {
        // Any queue change that leaves it empty, or without the current lesson, stops that
        // lesson's remaining files.
        if (items.isEmpty()) interrupter?.interrupt()
        val lesson = currentLesson
        if (lesson != null && !items.contains(lesson)) {
            interrupter?.interrupt()
        }
    }

    private object IgnoringIntegerConsumer : Consumer<Int> {
        override fun accept(t: Int) {}
    }

    override fun downloadLessons(
        pathId: Int,
        pathTitle: String,
        lessons: List<LessonShortInfo>
    ) {
        // Details are fetched one lesson after another, and each lesson is queued as soon as its
        // details arrive, so downloading can begin before the whole list is loaded. A failure for
        // one lesson is logged, and the rest continue.
        loadingJob = GlobalScope.launch {
            lessons.forEach {
                try {
                    val details = lessonDetailsRepository.get(it.lessonId, pathId)
                    val lesson = DownloadingLesson(
                        lessonId = it.lessonId,
                        pathId = pathId,
                        lessonName = it.title,
                        lessonNumberInPath = it.number,
                        categoryTitle = pathTitle,
                        lessonDetails = details
                    )
                    downloadLesson(lesson)
                } catch (e: Exception) {
                    // Logs the caught exception itself.
                    logger.logException(e)
                }
            }
        }
    }

    companion object {
        private const val PARALLEL_DOWNLOADS = 3
        /**
         * The length of the window in which chunk sizes are summed before the queue is notified.
         */
        private const val NOTIFY_TIME_MS = 500L
        private const val NOTIFICATION_ID = 4324519
        private const val NOTIFICATION_CHANNEL = "com.telnezo.jp.DOWNLOADS"
    }

}
